// Stand-in for the Open Source Physics library (org.opensourcephysics), which no registry serves: the
// runtime settings that the program calls, written from its callers.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  /** Programs here are started on their own, never from a launcher. */
  public static boolean isLauncherMode() {
    // Always false in this stub, unlike OSPRuntime, whose setLauncherMode sets the flag this
    // returns.
    return false;
  }

  /**
   * Sets the look and feel with this name (an installed one's name, in any case, or a class name) and
   * whether windows made from now on are decorated by it. An unknown name leaves the look and feel
   * as it is, and says so.
   */
  public static boolean setLookAndFeel(boolean decorated, String name) {
    String className = name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception exc) {
      System.err.println("Unknown look and feel " + name + ": " + exc);
      return false;
    }
    JFrame.setDefaultLookAndFeelDecorated(decorated);
    JDialog.setDefaultLookAndFeelDecorated(decorated);
    return true;
  }
}
