// Stand-in for the OSP event solver: steps its solver by the step size. No events are defined here, and
// the tolerance and interpolation settings have nothing to do for a fixed step.
package org.opensourcephysics.numerics;

public class ODEInterpolatorEventSolver {
	private final ODESolverInterpolator solver;
	private double time;

	public ODEInterpolatorEventSolver(ODESolverInterpolator solver) { this.solver = solver; }

	public ODESolverInterpolator getSolver() { return solver; }
	public double getIndependentVariableValue() { return time; }
	public void initialize(double stepSize) {
		time = 0;
		solver.setStepSize(stepSize);
	}
	public void setStepSize(double stepSize) { solver.setStepSize(stepSize); }
	public void setInternalStepSize(double stepSize) { solver.setStepSize(stepSize); }
	public void reinitialize() {}
	public double step() {
		double done = solver.step();
		time += done;
		return done;
	}
	public double maxStep() { return step(); }
	public int getErrorCode() { return 0; }
	public String getErrorMessage() { return ""; }
	public void removeAllEvents() {}
	public void setBestInterpolation(boolean best) {}
	public void setMaximumInternalSteps(int steps) {}
	public void setEstimateFirstStep(boolean estimate) {}
	public void setEnableExceptions(boolean enable) {}
	public void setTolerances(double absolute, double relative) {}
}
