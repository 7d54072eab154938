// Stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: a
// two-state button element, written from the program's view.
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A button whose state is its boolean variable. In state on it shows textOn, foreground and
 * background; off, textOff, foregroundOff and backgroundOff. Pressing it turns the state over,
 * writes the variable, and runs actionOn if the state was on, actionOff if it was off.
 */
public class ControlTwoStateButton extends ControlElement {
  private boolean on = true;
  private String textOn = "";
  private String textOff = "";
  private Color foregroundOn;
  private Color backgroundOn;
  private Color foregroundOff;
  private Color backgroundOff;

  @Override
  protected Object createObject() {
    JButton button = new JButton();
    button.addActionListener(event -> {
      boolean wasOn = on;
      on = !on;
      show();
      userChanged("variable", on);
      userAction(wasOn ? "actionOn" : "actionOff");
    });
    return button;
  }

  @Override
  protected void apply(String property, Object value) {
    if ("variable".equals(property)) on = toBoolean(value);
    else if ("textOn".equals(property)) textOn = value.toString();
    else if ("textOff".equals(property)) textOff = value.toString();
    else if ("foreground".equals(property)) foregroundOn = toColor(value);
    else if ("background".equals(property)) backgroundOn = toColor(value);
    else if ("foregroundOff".equals(property)) foregroundOff = toColor(value);
    else if ("backgroundOff".equals(property)) backgroundOff = toColor(value);
    else {
      super.apply(property, value);
      return;
    }
    show();
  }

  private void show() {
    JButton button = (JButton) getObject();
    button.setText(on ? textOn : textOff);
    button.setForeground(on ? foregroundOn : foregroundOff);
    button.setBackground(on ? backgroundOn : backgroundOff);
  }
}
