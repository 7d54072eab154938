/*
 * Opens each entry of the motion diagram's right-click menu and checks that a window titled with
 * that entry appears at 558 by 355 and shows the page's h2 heading.
 */
package EP.EP_chapter02.freefall_v1_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.Window;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

import org.junit.jupiter.api.Test;

class PagesTest extends ProgramTest {
  @Test
  void theRightClickMenuOpensEachDescriptionPage() throws Exception {
    start();
    String[] titles = {"Freefall", "Activities"};
    for (int i = 0; i < 2; i++) {
      // A copy of i, because the lambda can capture only an effectively final variable.
      int entry = i;
      JEditorPane text = onEdt(() -> {
        JPopupMenu menu = view.motion_diagram.getComponentPopupMenu();
        menu.show(view.motion_diagram, 10, 10);
        assertEquals(2, menu.getComponentCount());
        JMenuItem item = (JMenuItem) menu.getComponent(entry);
        assertEquals(titles[entry], item.getText());
        item.doClick(0);
        menu.setVisible(false);
        for (Window window : Window.getWindows())
          if (window.isShowing() && window != view.MainWindow && window instanceof JFrame && titles[entry].equals(((JFrame) window).getTitle())) {
            assertEquals(new Dimension(558, 355), window.getSize());
            return (JEditorPane) ((JScrollPane) ((JFrame) window).getContentPane().getComponent(0)).getViewport().getView();
          }
        return null;
      });
      // The page may still be loading after the click, so the test polls it from the test thread
      // every 50 ms, for up to 5 s, until an h2 appears. Whitespace is then collapsed before the
      // heading is compared.
      for (int wait = 0; wait < 100 && !onEdt(() -> text.getText().contains("<h2>")); wait++) Thread.sleep(50);
      assertTrue(onEdt(() -> text.getText().replaceAll("\\s+", " ").contains("<h2> " + titles[entry] + " </h2>")));
    }
  }
}
