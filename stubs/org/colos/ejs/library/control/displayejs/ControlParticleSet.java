// Stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: a set of
// balls of a plotting panel, written from the program's view.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.ElementSet;

/** x and y take an array (one value a ball) or one value for every ball. */
public class ControlParticleSet extends ControlElement {
  @Override
  protected Object createObject() {
    return new ElementSet();
  }

  @Override
  protected void apply(String property, Object value) {
    ElementSet set = (ElementSet) getObject();
    if ("elementnumber".equals(property)) set.setNumberOfElements((int) toDouble(value));
    else if ("x".equals(property)) set.setX(toArray(value));
    else if ("y".equals(property)) set.setY(toArray(value));
    else if ("sizex".equals(property)) set.getBall().setSizeX(toDouble(value));
    else if ("sizey".equals(property)) set.getBall().setSizeY(toDouble(value));
    else if ("color".equals(property)) set.getBall().setFillColor(toColor(value));
  }

  private static double[] toArray(Object value) {
    return value instanceof double[] ? (double[]) value : new double[] {toDouble(value)};
  }
}
