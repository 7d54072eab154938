// Stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: the view as the
// simulation and the model see it, written from their calls.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  /** Stores the model's values in the view and lets every element show them. */
  void update();

  /** Brings the view's elements back to their initial properties. */
  void reset();

  /** Copies the view's value of the named variable into the model. */
  void read(String name);

  ControlElement getElement(String name);

  Component getComponent(String name);
}
