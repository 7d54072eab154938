// Stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: the slider
// of double values that ControlSlider shows, written from the program's view.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

/**
 * A slider between a minimum and a maximum double, in steps of a thousandth of the range. With
 * closest on and some ticks, its value is the tick closest to the knob.
 */
public class JSliderDouble extends JSlider {
  private static final long serialVersionUID = 1L;
  private static final int STEPS = 1000;

  private double minimum = 0.0;
  private double maximum = 1.0;
  private int ticks = 0;
  private boolean closest = false;

  JSliderDouble() {
    super(0, STEPS, 0);
  }

  void setRange(double minimum, double maximum) {
    this.minimum = minimum;
    this.maximum = maximum;
  }

  void setTicks(int ticks, boolean closest) {
    this.ticks = ticks;
    this.closest = closest;
    setPaintTicks(ticks > 1);
    if (ticks > 1) setMajorTickSpacing(Math.max(1, STEPS / (ticks - 1)));
  }

  double getDoubleValue() {
    double value = minimum + (maximum - minimum) * getValue() / STEPS;
    if (!closest || ticks < 2) return value;
    long tick = Math.round((value - minimum) * (ticks - 1) / (maximum - minimum));
    return minimum + tick * (maximum - minimum) / (ticks - 1);
  }

  void setDoubleValue(double value) {
    setValue((int) Math.round((value - minimum) * STEPS / (maximum - minimum)));
  }
}
