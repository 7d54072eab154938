// Stand-in for the Open Source Physics library (org.opensourcephysics), which no registry serves: the
// solver that the model steps, written from the model's calls.
package org.opensourcephysics.numerics;

/**
 * Advances an ODE by the step size in internal steps of a one-step solver. The model has no events.
 * The solver here takes fixed steps, so the tolerances, interpolation and first step estimate are
 * kept but change nothing; failures are told by NaN and getErrorMessage, not by exceptions.
 */
public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize;
  private double internalStepSize;
  private int maximumInternalSteps = 10000;
  private boolean bestInterpolation;
  private boolean estimateFirstStep;
  private boolean enableExceptions;
  private double absoluteTolerance;
  private double relativeTolerance;
  private String errorMessage = "";

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) {
    this.solver = solver;
  }

  /** Sets the step size, and the internal step size to the same, and prepares the solver. */
  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    internalStepSize = stepSize;
    solver.initialize(stepSize);
  }

  public void reinitialize() {
    solver.reinitialize();
  }

  public void setStepSize(double stepSize) {
    this.stepSize = stepSize;
  }

  public void setInternalStepSize(double internalStepSize) {
    this.internalStepSize = internalStepSize;
  }

  public void setMaximumInternalSteps(int steps) {
    maximumInternalSteps = steps;
  }

  public void setBestInterpolation(boolean best) {
    bestInterpolation = best;
  }

  public void setEstimateFirstStep(boolean estimate) {
    estimateFirstStep = estimate;
  }

  public void setEnableExceptions(boolean enable) {
    enableExceptions = enable;
  }

  public void setTolerances(double absolute, double relative) {
    absoluteTolerance = absolute;
    relativeTolerance = relative;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  /**
   * Advances the state by the step size, in internal steps of at most the internal step size, and
   * returns the new time; or NaN, with the error message set, when a state value is not finite or
   * the maximum number of internal steps is spent.
   */
  public double step() {
    double[] state = solver.getODE().getState();
    int time = state.length - 1;
    double end = state[time] + stepSize;
    for (int steps = 0; ; steps++) {
      double left = end - state[time];
      if (Math.abs(left) <= 1e-9 * Math.abs(stepSize)) return state[time];
      if (steps == maximumInternalSteps)
        return fail("the step needs more than " + maximumInternalSteps + " internal steps");
      solver.setStepSize(Math.signum(left) * Math.min(Math.abs(internalStepSize), Math.abs(left)));
      solver.step();
      for (double value : state)
        if (!Double.isFinite(value)) return fail("the state is not finite after t = " + state[time]);
    }
  }

  private double fail(String message) {
    errorMessage = "ODE solver error: " + message;
    return Double.NaN;
  }
}
