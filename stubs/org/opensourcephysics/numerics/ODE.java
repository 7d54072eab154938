// Stand-in for the Open Source Physics library (org.opensourcephysics), which no registry serves: an
// ordinary differential equation, written from the model's ODE.
package org.opensourcephysics.numerics;

public interface ODE {
  /** The state; its last entry is the time. Solvers change it in place. */
  double[] getState();

  void getRate(double[] state, double[] rate);
}
