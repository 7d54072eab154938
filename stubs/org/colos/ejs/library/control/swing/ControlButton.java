// Stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: a button
// element, written from the program's view.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/** A button; pressing it runs its action. */
public class ControlButton extends ControlElement {
  @Override
  protected Object createObject() {
    JButton button = new JButton();
    button.addActionListener(event -> userAction("action"));
    return button;
  }

  @Override
  protected void apply(String property, Object value) {
    if ("text".equals(property)) ((JButton) getObject()).setText(value.toString());
    else super.apply(property, value);
  }
}
