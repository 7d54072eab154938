// Stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: a shape
// element of a plotting panel, written from the program's view.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlElement {
  @Override
  protected Object createObject() {
    return new ElementShape();
  }

  @Override
  protected void apply(String property, Object value) {
    ElementShape shape = (ElementShape) getObject();
    if ("x".equals(property)) shape.setX(toDouble(value));
    else if ("y".equals(property)) shape.setY(toDouble(value));
    else if ("sizeX".equals(property)) shape.setSizeX(toDouble(value));
    else if ("sizeY".equals(property)) shape.setSizeY(toDouble(value));
    else if ("style".equals(property)) shape.setStyle(value.toString());
    else if ("elementposition".equals(property)) shape.setElementPosition(value.toString());
    else if ("fillColor".equals(property)) shape.setFillColor(toColor(value));
  }
}
