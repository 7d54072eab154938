// Stand-in for the Open Source Physics library (org.opensourcephysics), which no registry serves: a
// one-step ODE solver, as the model creates it (a constructor that takes the ODE) and as
// ODEInterpolatorEventSolver drives it.
package org.opensourcephysics.numerics;

public interface ODESolverInterpolator {
  void initialize(double stepSize);

  /** Takes up the state again after something other than the solver changed it. */
  void reinitialize();

  void setStepSize(double stepSize);

  /** Advances the ODE's state by one step in place and returns the new time. */
  double step();

  ODE getODE();
}
