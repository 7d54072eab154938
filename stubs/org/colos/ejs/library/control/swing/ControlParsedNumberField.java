// Stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: a number
// field element, written from the program's view.
package org.colos.ejs.library.control.swing;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

/** A field that shows its variable's number through the format. */
public class ControlParsedNumberField extends ControlElement {
  private double value;
  private String format;

  @Override
  protected Object createObject() {
    return new JTextField();
  }

  @Override
  protected void apply(String property, Object value) {
    if ("variable".equals(property)) this.value = toDouble(value);
    else if ("format".equals(property)) format = value.toString();
    else {
      super.apply(property, value);
      return;
    }
    ((JTextField) getObject()).setText(format == null ? String.valueOf(this.value) : format(format, this.value));
  }
}
