/*
 * Checks that the view can live outside its own main window: either in a pane that is added to a
 * caller's frame, or in an applet that takes over the main window's content. Buttons and the time
 * field are found by walking the component tree and matching their texts, not through view fields.
 */
package EP.EP_chapter02.freefall_v1_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTextField;

import org.colos.ejs.library.LauncherApplet;
import org.junit.jupiter.api.Test;

class EmbeddingTest extends ProgramTest {
  /**
   * Walks the tree depth first, adding every descendant, not only direct children, to found, and
   * returns that same list.
   */
  private static List<Component> all(Container container, List<Component> found) {
    for (Component component : container.getComponents()) {
      found.add(component);
      if (component instanceof Container) all((Container) component, found);
    }
    return found;
  }

  /**
   * Clicks every button in the tree that has this label, then walks the tree again for the first
   * text field whose text starts with "t = ". Returns null when there is no such field.
   */
  private static String pressAndRead(Container pane, String button) {
    for (Component component : all(pane, new ArrayList<Component>()))
      if (component instanceof AbstractButton && button.equals(((AbstractButton) component).getText()))
        ((AbstractButton) component).doClick(0);
    for (Component component : all(pane, new ArrayList<Component>()))
      if (component instanceof JTextField && ((JTextField) component).getText().startsWith("t = "))
        return ((JTextField) component).getText();
    return null;
  }

  @Test
  void theModelPaneShowsAndRunsTheSimulationInsideTheCallersFrame() throws Exception {
    onEdt(() -> {
      JFrame frame = new JFrame("Embedded");
      JComponent pane = freefall_v1.getModelPane(new String[0], frame);
      assertSame(frame.getContentPane(), pane.getParent());
      assertEquals("t = 0.01 s", pressAndRead(pane, "Step Forward"));
      assertEquals("t = 0.02 s", pressAndRead(pane, "Step Forward"));
    });
  }

  @Test
  void anAppletCapturesTheMainWindow() throws Exception {
    onEdt(() -> {
      LauncherApplet applet = new LauncherApplet();
      freefall_v1 model = new freefall_v1(null, null, null, applet, null, true);
      // The test expects the applet to become the top-level ancestor of the buttons panel, with
      // the main window hidden.
      assertSame(applet, ((JComponent) model._view.ButtonsPanel).getTopLevelAncestor());
      assertFalse(model._view.MainWindow.isVisible());
      assertEquals("t = 0.01 s", pressAndRead(applet.getContentPane(), "Step Forward"));
    });
  }
}
