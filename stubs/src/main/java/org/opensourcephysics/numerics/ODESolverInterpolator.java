// Stand-in for the OSP solver interface: advances its ODE's state by one step.
package org.opensourcephysics.numerics;

public interface ODESolverInterpolator {
	void setStepSize(double stepSize);
	double getInternalStepSize();
	double step();
}
