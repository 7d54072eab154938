/*
 * Checks the state right after start: the Freefall window showing at 913 by 557 in the top left
 * corner, the run paused with Play on its button, the ball at 20 m, the time, position and
 * velocity fields at their zero-time texts, and the help window hidden.
 */
package EP.EP_chapter02.freefall_v1_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

class StartTest extends ProgramTest {
  @Test
  void startsPausedInTheFreefallWindowWithTheBallAt20m() throws Exception {
    start();
    onEdt(() -> {
      JFrame main = (JFrame) view.MainWindow;
      assertEquals("Freefall", main.getTitle());
      assertTrue(main.isShowing());
      assertEquals(new Rectangle(0, 0, 913, 557), main.getBounds());
      assertTrue(simulation.isPaused());
      assertEquals("Play", view.playpause.getText());
      assertEquals(20.0, model.y);
      assertEquals("t = 0.00 s", view.timeField.getText());
      assertEquals("y = 20.00 m", view.yField.getText());
      assertEquals("v = 0.00 m/s", view.vField.getText());
      assertEquals("Show Help", view.instructions.getText());
      assertFalse(view.helpBox.isShowing());
    });
  }
}
