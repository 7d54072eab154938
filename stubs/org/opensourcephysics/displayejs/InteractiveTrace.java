// Stand-in for the Open Source Physics library (org.opensourcephysics), which no registry serves: a trace
// that a plotting panel draws, written from the program's view.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** The points added to it, joined by lines when connected; with noRepeat, a point equal to the last is dropped. */
public class InteractiveTrace implements PlottingPanel2D.Element {
  private final List<double[]> points = new ArrayList<double[]>();
  private boolean noRepeat = false;
  private boolean connected = true;
  private Color color = Color.BLACK;
  private float stroke = 1;

  public void addPoint(double x, double y) {
    double[] last = points.isEmpty() ? null : points.get(points.size() - 1);
    if (noRepeat && last != null && last[0] == x && last[1] == y) return;
    points.add(new double[] {x, y});
  }

  public void clear() {
    points.clear();
  }

  public void setNoRepeat(boolean noRepeat) {
    this.noRepeat = noRepeat;
  }

  public void setConnected(boolean connected) {
    this.connected = connected;
  }

  public void setColor(Color color) {
    this.color = color;
  }

  public void setStroke(float stroke) {
    this.stroke = stroke;
  }

  public double[] getBounds() {
    if (points.isEmpty()) return null;
    double[] bounds = {Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE};
    for (double[] point : points) {
      bounds[0] = Math.min(bounds[0], point[0]);
      bounds[1] = Math.max(bounds[1], point[0]);
      bounds[2] = Math.min(bounds[2], point[1]);
      bounds[3] = Math.max(bounds[3], point[1]);
    }
    return bounds;
  }

  public void draw(Graphics2D graphics, PlottingPanel2D panel) {
    graphics.setColor(color);
    graphics.setStroke(new BasicStroke(stroke));
    Path2D.Double line = new Path2D.Double();
    for (double[] point : points) {
      double x = panel.toPixelX(point[0]), y = panel.toPixelY(point[1]);
      if (!connected) graphics.fill(new Rectangle2D.Double(x - stroke, y - stroke, 2 * stroke, 2 * stroke));
      else if (line.getCurrentPoint() == null) line.moveTo(x, y);
      else line.lineTo(x, y);
    }
    graphics.draw(line);
  }
}
