// Stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: a window
// element, written from the program's view.
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

/**
 * A window on the default screen (where it exists). When the view was built with this element's name
 * and an owner frame, it is a panel inside that frame instead. A window that waits for the reset
 * shows only once the view has been reset; one whose content was moved elsewhere stays hidden.
 * Closing it by its title bar runs onClosing; with exit set, onExit too, and then the program ends.
 */
public class ControlFrame extends ControlElement {
  private JFrame frame;
  private JPanel content;
  private boolean visible;
  private boolean waitForReset;
  private boolean exit;

  @Override
  protected Object createObject() {
    if (name.equals(control.getViewName()) && control.getOwnerFrame() != null) {
      content = new JPanel();
      Container owner = control.getOwnerFrame() instanceof RootPaneContainer
          ? ((RootPaneContainer) control.getOwnerFrame()).getContentPane() : control.getOwnerFrame();
      owner.add(content);
      return content;
    }
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    int screen = EjsControl.getDefaultScreen();
    if (screen < 0 || screen >= screens.length) screen = 0;
    frame = new JFrame(screens[screen].getDefaultConfiguration());
    content = (JPanel) frame.getContentPane();
    frame.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        if (!exit) userAction("onClosing");
        else {
          userAction("onClosing", "onExit");
          System.exit(0);
        }
      }
    });
    return frame;
  }

  @Override
  protected Container getContainer() {
    return content;
  }

  @Override
  protected void apply(String property, Object value) {
    if ("title".equals(property)) {
      if (frame != null) frame.setTitle(value.toString());
    }
    else if ("layout".equals(property)) content.setLayout(toLayout(value));
    else if ("size".equals(property)) {
      if (frame != null) frame.setSize(toDimension(value));
      else content.setPreferredSize(toDimension(value));
    }
    else if ("location".equals(property)) {
      if (frame != null) {
        int[] point = toInts(value);
        Rectangle screen = frame.getGraphicsConfiguration().getBounds();
        frame.setLocation(new Point(screen.x + point[0], screen.y + point[1]));
      }
    }
    else if ("visible".equals(property)) {
      visible = toBoolean(value);
      refresh();
    }
    else if ("waitForReset".equals(property)) waitForReset = toBoolean(value);
    else if ("exit".equals(property)) exit = toBoolean(value);
    else super.apply(property, value);
  }

  @Override
  protected void refresh() {
    boolean show = visible && (!waitForReset || control.isReset());
    if (frame == null) content.setVisible(show);
    else {
      show = show && content.getTopLevelAncestor() == frame;
      if (frame.isVisible() != show) frame.setVisible(show);
    }
  }
}
