// Stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: the applet that
// can hold a simulation's window, written from the program's call of captureWindow.
package org.colos.ejs.library;

import java.awt.Component;
import javax.swing.JApplet;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;

@SuppressWarnings("removal")
public class LauncherApplet extends JApplet {
  private static final long serialVersionUID = 1L;

  /** Moves the content of the model's window with that name into this applet and hides the window. */
  public void captureWindow(Model model, String name) {
    Component window = model._getView().getComponent(name);
    setContentPane(((RootPaneContainer) window).getContentPane());
    ((RootPaneContainer) window).setContentPane(new JPanel());
    window.setVisible(false);
  }
}
