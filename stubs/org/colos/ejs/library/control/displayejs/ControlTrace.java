// Stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: a trace
// element of a plotting panel, written from the program's view.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

/** A trace that takes the point (x, y) on each view update. */
public class ControlTrace extends ControlElement {
  private double x, y;

  @Override
  protected Object createObject() {
    return new InteractiveTrace();
  }

  @Override
  protected void apply(String property, Object value) {
    InteractiveTrace trace = (InteractiveTrace) getObject();
    if ("x".equals(property)) x = toDouble(value);
    else if ("y".equals(property)) y = toDouble(value);
    else if ("norepeat".equals(property)) trace.setNoRepeat(toBoolean(value));
    else if ("connected".equals(property)) trace.setConnected(toBoolean(value));
    else if ("color".equals(property)) trace.setColor(toColor(value));
    else if ("stroke".equals(property)) trace.setStroke((float) toDouble(value));
  }

  @Override
  protected void refresh() {
    ((InteractiveTrace) getObject()).addPoint(x, y);
  }
}
