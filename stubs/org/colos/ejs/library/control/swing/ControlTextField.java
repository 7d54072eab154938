// Stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: a text
// field element, written from the program's view.
package org.colos.ejs.library.control.swing;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

public class ControlTextField extends ControlElement {
  @Override
  protected Object createObject() {
    return new JTextField();
  }

  @Override
  protected void apply(String property, Object value) {
    if ("value".equals(property)) ((JTextField) getObject()).setText(value.toString());
    else super.apply(property, value);
  }
}
