// Stand-in for the OSP ODE of an EJS model, with its own event solver.
package org.opensourcephysics.numerics;

public interface EJSODE extends ODE {
	void initializeSolver();
	ODEInterpolatorEventSolver getEventSolver();
	void setSolverClass(Class<?> theClass);
}
