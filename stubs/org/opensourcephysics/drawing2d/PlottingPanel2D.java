// Stand-in for the Open Source Physics library (org.opensourcephysics), which no registry serves: the panel
// that plots a view's drawing elements, written from the program's view.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JPanel;

/**
 * Axes with tick labels, a title and axis titles around the elements it holds. The range shown on an
 * axis is its minimum and maximum or, with autoscale, what the elements cover (with a margin of a
 * twentieth on each side, or of 1 where they cover a single value). A square panel keeps one scale for
 * both axes and widens the range of the axis that has room to spare.
 */
public class PlottingPanel2D extends JPanel {
  private static final long serialVersionUID = 1L;
  private static final int LEFT = 55, RIGHT = 15, TOP = 25, BOTTOM = 45;

  /** What a plotting panel draws. */
  public interface Element {
    void draw(Graphics2D graphics, PlottingPanel2D panel);

    /** {minimum x, maximum x, minimum y, maximum y} of what it draws, or null when it draws nothing. */
    double[] getBounds();
  }

  private final List<Element> elements = new ArrayList<Element>();
  private final double[] limits = {0.0, 1.0, 0.0, 1.0};
  private final boolean[] autoscale = {false, false};
  private boolean square = false;
  private String title = "", titleX = "", titleY = "";
  private double[] range = limits.clone();
  private double scaleX = 1.0, scaleY = 1.0;

  public PlottingPanel2D() {
    setBackground(Color.WHITE);
  }

  public void addElement(Element element) {
    elements.add(element);
  }

  /** Sets the minimum (index 0 for x, 2 for y) or the maximum (1 for x, 3 for y) of an axis. */
  public void setLimit(int index, double value) {
    limits[index] = value;
  }

  /** Sets the autoscale of the x axis (0) or the y axis (1). */
  public void setAutoscale(int axis, boolean on) {
    autoscale[axis] = on;
  }

  public void setSquare(boolean square) {
    this.square = square;
  }

  public void setTitles(String title, String titleX, String titleY) {
    this.title = title;
    this.titleX = titleX;
    this.titleY = titleY;
  }

  public double toPixelX(double x) {
    return LEFT + (x - range[0]) * scaleX;
  }

  public double toPixelY(double y) {
    return getHeight() - BOTTOM - (y - range[2]) * scaleY;
  }

  /** Works out the range shown and the scale for the panel's present size. */
  private void scale() {
    double[] content = null;
    for (Element element : elements) content = union(content, element.getBounds());
    range = limits.clone();
    for (int i = 0; i < 4 && content != null; i += 2) {
      if (!autoscale[i / 2]) continue;
      double margin = content[i + 1] > content[i] ? (content[i + 1] - content[i]) / 20 : 1.0;
      range[i] = content[i] - margin;
      range[i + 1] = content[i + 1] + margin;
    }
    double width = Math.max(1, getWidth() - LEFT - RIGHT), height = Math.max(1, getHeight() - TOP - BOTTOM);
    scaleX = width / (range[1] - range[0]);
    scaleY = height / (range[3] - range[2]);
    if (!square) return;
    scaleX = scaleY = Math.min(scaleX, scaleY);
    widen(0, width / scaleX);
    widen(2, height / scaleY);
  }

  /** The bounds that cover both; either may be null, for nothing. */
  public static double[] union(double[] bounds, double[] other) {
    if (bounds == null || other == null) return bounds == null ? other : bounds;
    return new double[] {Math.min(bounds[0], other[0]), Math.max(bounds[1], other[1]),
        Math.min(bounds[2], other[2]), Math.max(bounds[3], other[3])};
  }

  private void widen(int index, double span) {
    double middle = (range[index] + range[index + 1]) / 2;
    range[index] = middle - span / 2;
    range[index + 1] = middle + span / 2;
  }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    scale();
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    int right = getWidth() - RIGHT, bottom = getHeight() - BOTTOM;
    FontMetrics metrics = g.getFontMetrics();
    g.setColor(Color.BLACK);
    g.drawRect(LEFT, TOP, right - LEFT, bottom - TOP);
    DecimalFormat label = new DecimalFormat("0.###");
    double step = tickStep(range[1] - range[0]);
    for (long k = (long) Math.ceil(range[0] / step); k * step <= range[1]; k++) {
      int x = (int) Math.round(toPixelX(k * step));
      String text = label.format(k * step);
      g.drawLine(x, bottom, x, bottom + 4);
      g.drawString(text, x - metrics.stringWidth(text) / 2, bottom + 4 + metrics.getAscent());
    }
    step = tickStep(range[3] - range[2]);
    for (long k = (long) Math.ceil(range[2] / step); k * step <= range[3]; k++) {
      int y = (int) Math.round(toPixelY(k * step));
      String text = label.format(k * step);
      g.drawLine(LEFT - 4, y, LEFT, y);
      g.drawString(text, LEFT - 6 - metrics.stringWidth(text), y + metrics.getAscent() / 2);
    }
    g.drawString(title, (getWidth() - metrics.stringWidth(title)) / 2, TOP - 8);
    g.drawString(titleX, (LEFT + right - metrics.stringWidth(titleX)) / 2, getHeight() - 6);
    Graphics2D vertical = (Graphics2D) g.create();
    vertical.translate(metrics.getAscent(), (TOP + bottom) / 2);
    vertical.rotate(-Math.PI / 2);
    vertical.drawString(titleY, -metrics.stringWidth(titleY) / 2, 0);
    g.clipRect(LEFT, TOP, right - LEFT, bottom - TOP);
    for (Element element : elements) element.draw(g, this);
  }

  /** 1, 2 or 5 times a power of ten, so that about four ticks span the range. */
  private static double tickStep(double span) {
    double power = Math.pow(10, Math.floor(Math.log10(span / 4)));
    double times = span / 4 / power;
    return (times < 2 ? 1 : times < 5 ? 2 : 5) * power;
  }
}
