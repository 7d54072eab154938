// Stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: a slider
// element, written from the program's view.
package org.colos.ejs.library.control.swing;

import java.awt.Font;
import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.ControlElement;

/**
 * A slider of doubles whose title shows its value through the format. Moving it writes its
 * variable; letting it go runs its action too. A value set from code moves it and runs nothing.
 */
public class ControlSlider extends ControlElement {
  private final TitledBorder title = BorderFactory.createTitledBorder("");
  private JSliderDouble slider;
  private double value;
  private double minimum = 0.0;
  private double maximum = 1.0;
  private int ticks = 0;
  private boolean closest = false;
  private String format;
  private boolean fromCode = false;

  @Override
  protected Object createObject() {
    slider = new JSliderDouble();
    title.setTitleFont(slider.getFont().deriveFont(Font.PLAIN, 11f));
    slider.setBorder(title);
    slider.addChangeListener(event -> {
      if (fromCode) return;
      show(slider.getDoubleValue());
      userChanged("variable", value);
      if (!slider.getValueIsAdjusting()) userAction("action");
    });
    return slider;
  }

  @Override
  protected void apply(String property, Object value) {
    if ("variable".equals(property) || "value".equals(property)) show(toDouble(value));
    else if ("minimum".equals(property)) minimum = toDouble(value);
    else if ("maximum".equals(property)) maximum = toDouble(value);
    else if ("ticks".equals(property)) ticks = (int) toDouble(value);
    else if ("closest".equals(property)) closest = toBoolean(value);
    else if ("format".equals(property)) format = value.toString();
    else if ("orientation".equals(property))
      slider.setOrientation("VERTICAL".equalsIgnoreCase(value.toString()) ? JSlider.VERTICAL : JSlider.HORIZONTAL);
    else {
      super.apply(property, value);
      return;
    }
    show(this.value);
  }

  private void show(double value) {
    this.value = value;
    fromCode = true;
    slider.setRange(minimum, maximum);
    slider.setTicks(ticks, closest);
    slider.setDoubleValue(value);
    fromCode = false;
    title.setTitle(format == null ? "" : format(format, value));
    slider.repaint();
  }
}
