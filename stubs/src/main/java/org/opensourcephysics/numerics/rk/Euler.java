// Stand-in for the OSP Euler solver: state += rate * stepSize on the ODE's own state array.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class Euler implements ODESolverInterpolator {
	private final ODE ode;
	private double stepSize;

	public Euler(ODE ode) { this.ode = ode; }

	public void setStepSize(double stepSize) { this.stepSize = stepSize; }
	public double getInternalStepSize() { return stepSize; }

	public double step() {
		double[] state = ode.getState(), rate = new double[state.length];
		ode.getRate(state, rate);
		for (int i = 0; i < state.length; i++) state[i] += stepSize * rate[i];
		return stepSize;
	}
}
