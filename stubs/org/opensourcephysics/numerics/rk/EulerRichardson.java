// Stand-in for the Open Source Physics library (org.opensourcephysics), which no registry serves: the
// Euler-Richardson solver that the model chooses, written from its callers.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/** The Euler-Richardson (mid-point) method: the rate at the middle of the step moves the whole step. */
public class EulerRichardson implements ODESolverInterpolator {
  private final ODE ode;
  private double stepSize;
  private double[] rate;
  private double[] middle;

  public EulerRichardson(ODE ode) {
    this.ode = ode;
  }

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    reinitialize();
  }

  public void reinitialize() {
    rate = new double[ode.getState().length];
    middle = new double[rate.length];
  }

  public void setStepSize(double stepSize) {
    this.stepSize = stepSize;
  }

  public double step() {
    double[] state = ode.getState();
    ode.getRate(state, rate);
    for (int i = 0; i < state.length; i++) middle[i] = state[i] + 0.5 * stepSize * rate[i];
    ode.getRate(middle, rate);
    for (int i = 0; i < state.length; i++) state[i] += stepSize * rate[i];
    return state[state.length - 1];
  }

  public ODE getODE() {
    return ode;
  }
}
