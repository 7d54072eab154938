// Stand-in for the Open Source Physics library (org.opensourcephysics), which no registry serves: a set of
// balls that a plotting panel draws, written from the program's view.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * A number of balls alike but for their place: ball i is at x[i], y[i], or at x[0], y[0] when only one
 * value is given.
 */
public class ElementSet implements PlottingPanel2D.Element {
  private final InteractiveParticle ball = new InteractiveParticle();
  private int number = 0;
  private double[] x = {0.0};
  private double[] y = {0.0};

  /** The ball whose size and colour every ball of the set takes. */
  public InteractiveParticle getBall() {
    return ball;
  }

  public void setNumberOfElements(int number) {
    this.number = number;
  }

  /** Copies the values, so that later changes to the array show only when it is set again. */
  public void setX(double[] x) {
    this.x = x.clone();
  }

  public void setY(double[] y) {
    this.y = y.clone();
  }

  private static double at(double[] values, int i) {
    return values.length == 1 ? values[0] : values[i];
  }

  public double[] getBounds() {
    double[] all = null;
    for (int i = 0; i < number; i++) {
      ball.setX(at(x, i));
      ball.setY(at(y, i));
      all = PlottingPanel2D.union(all, ball.getBounds());
    }
    return all;
  }

  public void draw(Graphics2D graphics, PlottingPanel2D panel) {
    for (int i = 0; i < number; i++) {
      ball.setX(at(x, i));
      ball.setY(at(y, i));
      ball.draw(graphics, panel);
    }
  }
}
