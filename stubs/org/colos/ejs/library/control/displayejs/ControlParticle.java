// Stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: a ball
// element of a plotting panel, written from the program's view.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlParticle extends ControlElement {
  @Override
  protected Object createObject() {
    return new InteractiveParticle();
  }

  @Override
  protected void apply(String property, Object value) {
    InteractiveParticle particle = (InteractiveParticle) getObject();
    if ("x".equals(property)) particle.setX(toDouble(value));
    else if ("y".equals(property)) particle.setY(toDouble(value));
    else if ("sizex".equals(property)) particle.setSizeX(toDouble(value));
    else if ("sizey".equals(property)) particle.setSizeY(toDouble(value));
    else if ("color".equals(property)) particle.setFillColor(toColor(value));
  }
}
