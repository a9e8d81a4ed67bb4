// Stand-in for the OSP ordinary differential equation: a state array and its rate of change.
package org.opensourcephysics.numerics;

public interface ODE {
	double[] getState();
	void getRate(double[] state, double[] rate);
}
