// Stand-in for the Open Source Physics library (org.opensourcephysics), which no registry serves: a shape
// that a plotting panel draws, written from the program's view.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

/**
 * A filled rectangle (or ellipse) of sizeX by sizeY. Its position tells which of its points is at
 * (x, y): the centre, or the middle of the NORTH, SOUTH, EAST or WEST edge (or a corner, such as
 * NORTH_EAST).
 */
public class ElementShape implements PlottingPanel2D.Element {
  private double x, y, sizeX, sizeY;
  private boolean ellipse = false;
  private String position = "CENTERED";
  private Color fillColor = Color.BLUE;

  public void setX(double x) {
    this.x = x;
  }

  public void setY(double y) {
    this.y = y;
  }

  public void setSizeX(double sizeX) {
    this.sizeX = sizeX;
  }

  public void setSizeY(double sizeY) {
    this.sizeY = sizeY;
  }

  /** RECTANGLE or ELLIPSE. */
  public void setStyle(String style) {
    ellipse = "ELLIPSE".equalsIgnoreCase(style);
  }

  public void setElementPosition(String position) {
    this.position = position.toUpperCase();
  }

  public void setFillColor(Color fillColor) {
    this.fillColor = fillColor;
  }

  public double[] getBounds() {
    double centerX = x, centerY = y;
    if (position.contains("NORTH")) centerY -= sizeY / 2;
    if (position.contains("SOUTH")) centerY += sizeY / 2;
    if (position.contains("EAST")) centerX -= sizeX / 2;
    if (position.contains("WEST")) centerX += sizeX / 2;
    return new double[] {centerX - sizeX / 2, centerX + sizeX / 2, centerY - sizeY / 2, centerY + sizeY / 2};
  }

  public void draw(Graphics2D graphics, PlottingPanel2D panel) {
    double[] bounds = getBounds();
    double left = panel.toPixelX(bounds[0]), top = panel.toPixelY(bounds[3]);
    double width = panel.toPixelX(bounds[1]) - left, height = panel.toPixelY(bounds[2]) - top;
    graphics.setColor(fillColor);
    graphics.fill(ellipse ? new Ellipse2D.Double(left, top, width, height) : new Rectangle2D.Double(left, top, width, height));
  }
}
