// Stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: a plotting
// panel element, written from the program's view.
package org.colos.ejs.library.control.swing;

import java.util.Arrays;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A plotting panel; its children are the elements it draws. It repaints on each view update. */
public class ControlPlottingPanel extends ControlElement {
  private static final List<String> LIMITS = Arrays.asList("minimumX", "maximumX", "minimumY", "maximumY");
  private String title = "", titleX = "", titleY = "";

  @Override
  protected Object createObject() {
    return new PlottingPanel2D();
  }

  @Override
  protected void addChild(ControlElement child) {
    ((PlottingPanel2D) getObject()).addElement((PlottingPanel2D.Element) child.getObject());
  }

  @Override
  protected void apply(String property, Object value) {
    PlottingPanel2D panel = (PlottingPanel2D) getObject();
    if (LIMITS.contains(property)) panel.setLimit(LIMITS.indexOf(property), toDouble(value));
    else if ("autoscaleX".equals(property)) panel.setAutoscale(0, toBoolean(value));
    else if ("autoscaleY".equals(property)) panel.setAutoscale(1, toBoolean(value));
    else if ("square".equals(property)) panel.setSquare(toBoolean(value));
    else if (property.startsWith("title")) {
      if ("title".equals(property)) title = value.toString();
      else if ("titleX".equals(property)) titleX = value.toString();
      else titleY = value.toString();
      panel.setTitles(title, titleX, titleY);
    }
    else super.apply(property, value);
  }

  @Override
  protected void refresh() {
    ((PlottingPanel2D) getObject()).repaint();
  }
}
