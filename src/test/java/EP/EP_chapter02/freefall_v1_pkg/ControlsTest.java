/*
 * Checks how the freefall program's controls reach its model: sliders that snap and restart the
 * run, the help window and its toggle button, command-line options for look and feel, decoration
 * and screen, and properties bound to model variables. Each test starts the program with start and
 * then does all its Swing work inside onEdt.
 */
package EP.EP_chapter02.freefall_v1_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.colos.ejs.library.control.EjsControl;
import org.junit.jupiter.api.Test;

class ControlsTest extends ProgramTest {
  /**
   * The tests expect each slider's titled border to show the slider's current value.
   */
  private static String title(JSlider slider) {
    return ((TitledBorder) slider.getBorder()).getTitle();
  }

  /**
   * While the knob is being dragged, a new value is snapped and written into the model, but t
   * keeps its value and the run stays paused. On release the run starts over from t = 0. The
   * numbers imply 50 slider units per unit of the variable: 493 would be 9.86 m/s/s, lands on 9.9
   * and so on 495, and height 262, or 5.24 m, lands on 5.0 m.
   */
  @Test
  void slidersSnapToTheirTicksWriteTheirVariableAndRestartOnRelease() throws Exception {
    start();
    onEdt(() -> {
      assertEquals("Initial height = 20.0 m", title(view.initialheight));
      assertEquals("Gravitational acceleration = 10.0 m/s/s", title(view.gslider));
      // Five steps of 0.01 s give t = 0.05, so the next check can tell whether the drag reset the
      // time.
      for (int i = 0; i < 5; i++) view.stepforward.doClick(0);
      view.gslider.setValueIsAdjusting(true);
      view.gslider.setValue(493);
      assertEquals(9.9, model.g);
      assertEquals(495, view.gslider.getValue());
      assertEquals("Gravitational acceleration = 9.9 m/s/s", title(view.gslider));
      assertEquals(0.05, model.t, 1e-12);
      assertTrue(simulation.isPaused());
      view.gslider.setValueIsAdjusting(false);
      assertEquals(0.0, model.t);
      assertEquals(-9.9, model.ay);
      assertTrue(simulation.isPlaying());
      // A setValue with no adjusting flag counts as an immediate release, so both the initial
      // value and the current one change.
      view.initialvelocity.setValue(613);
      assertEquals(5.0, model.vyi);
      assertEquals(5.0, model.vy);
      view.initialheight.setValue(262);
      assertEquals(5.0, model.yi);
      assertEquals(5.0, model.y);
      assertEquals("Initial height = 5.0 m", title(view.initialheight));
      // A value that the model changes must move the slider without writing the variable back or
      // restarting, so y keeps 5.0 and the run stays paused.
      simulation.pause();
      model.yi = 12.0;
      view.update();
      assertEquals(600, view.initialheight.getValue());
      assertEquals(5.0, model.y);
      assertTrue(simulation.isPaused());
    });
  }

  /**
   * Each click toggles the window and swaps the label between Hide Help and Show Help. Closing
   * from the title bar must also clear helpFlag and put back Show Help.
   */
  @Test
  void showHelpOpensTheHelpWindowAndClosingItResetsTheButton() throws Exception {
    start();
    onEdt(() -> {
      JFrame help = (JFrame) view.helpBox;
      view.instructions.doClick(0);
      assertTrue(help.isShowing());
      assertEquals("Hide Help", view.instructions.getText());
      assertEquals("Help", help.getTitle());
      assertEquals(new Rectangle(15, 0, 827, 277), help.getBounds());
      assertEquals(6, help.getContentPane().getComponentCount());
      assertEquals("If you move the sliders, the simulation re-starts.", view.line2.getText());
      view.instructions.doClick(0);
      assertFalse(help.isShowing());
      assertEquals("Show Help", view.instructions.getText());
      view.instructions.doClick(0);
      // Sends the event that the title bar's close button sends, so the window's own close
      // handling runs instead of the button's action.
      help.dispatchEvent(new WindowEvent(help, WindowEvent.WINDOW_CLOSING));
      assertFalse(help.isShowing());
      assertFalse(model.helpFlag);
      assertEquals("Show Help", view.instructions.getText());
    });
  }

  /**
   * Look and feel, default decoration, the screen property and the default screen are global to
   * the JVM. The finally block restores them for later tests, even when an assertion fails.
   */
  @Test
  void argumentsSetTheLookAndFeelDecorationAndScreen() throws Exception {
    try {
      // With screen 7 set, the test still expects the main window at x = 0.
      System.setProperty("screen", "7");
      start("-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows");
      onEdt(() -> {
        assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
        assertFalse(JFrame.isDefaultLookAndFeelDecorated());
        assertEquals(0, ((JFrame) view.MainWindow).getX());
      });
      closeWindows();
      // The test expects an unknown look and feel to leave Nimbus from the first start in place,
      // and in that case -_decorateWindows leaves decoration off.
      start("-_lookAndFeel", "NoSuchLook", "-_decorateWindows");
      onEdt(() -> {
        assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
        assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      });
      closeWindows();
      start("-_lookAndFeel", "javax.swing.plaf.metal.MetalLookAndFeel", "-_decorateWindows");
      onEdt(() -> {
        assertEquals("Metal", UIManager.getLookAndFeel().getName());
        assertTrue(((JFrame) view.MainWindow).isUndecorated()); // decorated by the look and feel
      });
    } finally {
      System.clearProperty("screen");
      EjsControl.setDefaultScreen(0);
      UIManager.setLookAndFeel(new MetalLookAndFeel());
      JFrame.setDefaultLookAndFeelDecorated(false);
    }
  }

  /**
   * Constant properties such as font, colours, layout and editability are read once. Bound ones
   * follow the model on every view.update, so 1.234 shows as "t = 1.23 s". With simulation updates
   * off, clicks and slider moves leave the model alone: t stays 1.234 and yi stays 20.0.
   */
  @Test
  void propertiesBindVariablesAndReadConstants() throws Exception {
    start();
    onEdt(() -> {
      assertEquals(new Font("Tahoma", Font.BOLD, 15), view.playpause.getFont());
      assertEquals(Color.ORANGE, view.playpause.getBackground());
      assertEquals(Color.RED, view.reset.getForeground());
      assertTrue(((JFrame) view.MainWindow).getContentPane().getLayout() instanceof BorderLayout);
      GridLayout grid = (GridLayout) view.centerpanel.getLayout();
      assertEquals(1, grid.getRows());
      assertEquals(2, grid.getColumns());
      assertEquals("Show Help", view.instructions.getText());
      assertFalse(view.timeField.isEditable());
      model.helpLabel = "Label from the model";
      model.t = 1.234;
      view.update();
      assertEquals("Label from the model", view.instructions.getText());
      assertEquals("t = 1.23 s", view.timeField.getText());
      view.setUpdateSimulation(false);
      view.stepforward.doClick(0);
      view.initialheight.setValue(0);
      assertEquals(1.234, model.t);
      assertEquals(20.0, model.yi);
      assertEquals("When you press Reset Simulation, the simulation returns to the default settings.",
          ((JTextField) view.line0).getText());
    });
  }
}
