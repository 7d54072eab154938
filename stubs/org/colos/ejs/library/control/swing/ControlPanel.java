// Stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: a panel
// element, written from the program's view.
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  @Override
  protected Object createObject() {
    return new JPanel();
  }

  @Override
  protected void apply(String property, Object value) {
    if ("layout".equals(property)) ((JPanel) getObject()).setLayout(toLayout(value));
    else super.apply(property, value);
  }
}
