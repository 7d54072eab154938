/*
 * Runs the fall over time: play at a frame rate, single steps, restart and reset, closing the
 * program in a child JVM, replacing solvers, switching pages off by name, and the dialog shown
 * when a step fails. Tests that sleep make each read through a separate onEdt call, so the event
 * thread is free to tick in between.
 */
package EP.EP_chapter02.freefall_v1_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.rk.EulerRichardson;

class RunTest extends ProgramTest {
  /**
   * A fall from 20 m at g = 10 lasts 2 s, or 200 steps of 0.01 s. At 25 frames a second and one
   * step a frame, that is 8 s of wall time, accepted between 6.5 and 11 s. In the same way, 0.4 s
   * of play should give about 0.1 s of model time, accepted between 0.03 and 0.2. The run must
   * stop by itself on the ground with v = -20.
   */
  @Test
  void playFallsAt25FramesASecondAndStopsOnTheGround() throws Exception {
    start();
    onEdt(() -> view.playpause.doClick(0));
    assertTrue(onEdt(() -> simulation.isPlaying() && view.playpause.getText().equals("Pause")));
    Thread.sleep(400);
    onEdt(() -> view.playpause.doClick(0));
    double pausedAt = onEdt(() -> model.t);
    Thread.sleep(200);
    assertEquals(pausedAt, onEdt(() -> model.t));
    assertTrue(pausedAt > 0.03 && pausedAt < 0.2, "t after 0.4 s of play: " + pausedAt);
    long begin = System.nanoTime();
    onEdt(() -> view.playpause.doClick(0));
    while (onEdt(() -> simulation.isPlaying()) && System.nanoTime() - begin < 20e9) Thread.sleep(50);
    double seconds = (System.nanoTime() - begin) / 1e9;
    assertTrue(seconds > 6.5 && seconds < 11, "the fall took " + seconds + " s");
    onEdt(() -> {
      assertEquals("Play", view.playpause.getText());
      assertEquals("t = 2.00 s", view.timeField.getText());
      assertEquals("y = 0.00 m", view.yField.getText());
      assertEquals("v = -20.00 m/s", view.vField.getText());
      assertEquals(0.0, model.y);
      assertEquals(11, model.index);
    });
  }

  /**
   * One step from rest gives y = 20 - 0.5 * 10 * 0.01^2 = 19.9995 and v = -0.1. The y field rounds
   * this to 20.00. After 100 steps, t = 1, so y = 20 - 5 = 15 and v = -10.
   */
  @Test
  void stepForwardMakesOneExactStep() throws Exception {
    start();
    onEdt(() -> {
      view.stepforward.doClick(0);
      assertEquals(0.01, model.t, 1e-12);
      assertEquals(19.9995, model.y, 1e-12);
      assertEquals(-0.1, model.vy, 1e-12);
      assertEquals("t = 0.01 s", view.timeField.getText());
      assertEquals("y = 20.00 m", view.yField.getText());
      assertEquals("v = -0.10 m/s", view.vField.getText());
      assertTrue(simulation.isPaused());
      for (int i = 1; i < 100; i++) view.stepforward.doClick(0);
      assertEquals(15.0, model.y, 1e-9); // Euler-Richardson is exact for a constant acceleration
      assertEquals(-10.0, model.vy, 1e-9);
    });
  }

  /**
   * Restart must return to t = 0 and y = 20 with one image, the starting one, and leave the run
   * playing.
   */
  @Test
  void restartGoesBackToTheStartAndPlays() throws Exception {
    start();
    onEdt(() -> {
      for (int i = 0; i < 30; i++) view.stepforward.doClick(0);
      view.restart.doClick(0);
      assertEquals(0.0, model.t);
      assertEquals(20.0, model.y);
      assertEquals(1, model.index);
      assertTrue(simulation.isPlaying());
      assertEquals("Pause", view.playpause.getText());
    });
  }

  /**
   * Moving a slider restarts the run, so it is playing. Reset Simulation must pause it and restore
   * yi = 20, vyi = 0 and g = 10, with the sliders back at 1000, 500 and 500.
   */
  @Test
  void resetSimulationBringsBackEveryDefaultPaused() throws Exception {
    start();
    onEdt(() -> {
      view.initialheight.setValue(500);
      view.gslider.setValue(250);
      view.initialvelocity.setValue(750);
      assertTrue(simulation.isPlaying());
      view.reset.doClick(0);
      assertTrue(simulation.isPaused());
      assertEquals(20.0, model.yi);
      assertEquals(0.0, model.vyi);
      assertEquals(10.0, model.g);
      assertEquals(20.0, model.y);
      assertEquals(0.0, model.t);
      assertEquals(1000, view.initialheight.getValue());
      assertEquals(500, view.gslider.getValue());
      assertEquals(500, view.initialvelocity.getValue());
    });
  }

  /** Starts the program in its own process and closes its main window by the title bar. */
  public static void main(String[] args) throws Exception {
    // Starts the program as its main does. The shutdown hook prints whether motiony has been
    // released by the time the JVM ends.
    freefall_v1._common_initialization(args);
    freefall_v1 model = new freefall_v1(args);
    Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.println("freed " + (model.motiony == null))));
    // Queued on the event thread, so the close arrives after the construction above, as a
    // title-bar close would.
    SwingUtilities.invokeLater(() -> {
      JFrame main = (JFrame) model._view.MainWindow;
      main.dispatchEvent(new WindowEvent(main, WindowEvent.WINDOW_CLOSING));
    });
  }

  /**
   * Runs main above in a child JVM with the same Java and class path. Closing the window must end
   * the program within 60 s with exit code 0 and print "freed true". Error output is merged into
   * the output, so every failure message shows both.
   */
  @Test
  void closingTheMainWindowFreesTheModelAndEndsTheProgram() throws Exception {
    Process process = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
        "-cp", System.getProperty("java.class.path"), RunTest.class.getName()).redirectErrorStream(true).start();
    assertTrue(process.waitFor(60, TimeUnit.SECONDS), "the program did not end");
    String output = new String(process.getInputStream().readAllBytes());
    assertEquals(0, process.exitValue(), output);
    assertTrue(output.contains("freed true"), output);
  }

  /**
   * A replaced evolution solver must be used from the next step on, and that step still gives
   * 19.9995. For a page with no ODE, _getEventSolver returns null and _setSolverClass writes a
   * message to System.err. That global stream is restored in a finally block.
   */
  @Test
  void solverCallsAnswerForTheEvolutionPageOnly() throws Exception {
    start();
    PrintStream err = System.err;
    ByteArrayOutputStream messages = new ByteArrayOutputStream();
    onEdt(() -> {
      ODEInterpolatorEventSolver before = model._getEventSolver("Evol Page");
      model._setSolverClass("Evol Page", EulerRichardson.class);
      assertNotSame(before, model._getEventSolver("Evol Page"));
      view.stepforward.doClick(0);
      assertEquals(19.9995, model.y, 1e-12);
      assertNull(model._getEventSolver("Other Page"));
      System.setErr(new PrintStream(messages, true));
      try {
        model._setSolverClass("Other Page", EulerRichardson.class);
      } finally {
        System.setErr(err);
      }
    });
    assertTrue(messages.toString().contains("There is no ODE with this name Other Page"));
  }

  /**
   * With the evolution page off, a step leaves t at 0. With the constraints page off, 20 steps
   * reach t = 0.2, when the second image is due, yet index stays 1. Enabling a known page prints
   * nothing, and an unknown name prints exactly one warning to System.out.
   */
  @Test
  void pagesCanBeSwitchedOffByName() throws Exception {
    start();
    PrintStream out = System.out;
    ByteArrayOutputStream messages = new ByteArrayOutputStream();
    onEdt(() -> {
      model._setPageEnabled("Evol Page", false);
      view.stepforward.doClick(0);
      assertEquals(0.0, model.t);
      model._setPageEnabled("Evol Page", true);
      model._setPageEnabled("Cons Page", false);
      for (int i = 0; i < 20; i++) view.stepforward.doClick(0);
      assertEquals(1, model.index);
      System.setOut(new PrintStream(messages, true));
      try {
        model._setPageEnabled("Init Page", true);
        model._setPageEnabled("Other Page", false);
      } finally {
        System.setOut(out);
      }
    });
    assertEquals("_setPageEnabled() warning. Page not found: Other Page", messages.toString().trim());
  }

  /** Answers each dialog of the model with the option; counts the dialogs. */
  private static Timer answer(int option, AtomicInteger dialogs) {
    Timer timer = new Timer(50, event -> {
      for (Window window : Window.getWindows())
        if (window instanceof JDialog && window.isShowing()) {
          dialogs.incrementAndGet();
          ((JOptionPane) ((JDialog) window).getContentPane().getComponent(0)).setValue(option);
        }
    });
    timer.start();
    return timer;
  }

  /**
   * A NaN acceleration makes each step fail. During play, Cancel must pause the run after one
   * dialog, and the loop waits up to 5 s for that pause. Answering Yes on the first failing single
   * step must suppress the dialog on the second step, so the count ends at 2.
   */
  @Test
  void aFailedStepAsksWhetherToPauseOrIgnoreErrors() throws Exception {
    start();
    AtomicInteger dialogs = new AtomicInteger();
    Timer cancel = onEdt(() -> {
      model.ay = Double.NaN;
      view.playpause.doClick(0);
      return answer(JOptionPane.CANCEL_OPTION, dialogs);
    });
    for (int i = 0; i < 100 && onEdt(() -> simulation.isPlaying()); i++) Thread.sleep(50);
    onEdt(() -> cancel.stop());
    assertEquals(1, dialogs.get());
    assertTrue(onEdt(() -> simulation.isPaused()));
    onEdt(() -> {
      Timer yes = answer(JOptionPane.YES_OPTION, dialogs);
      view.stepforward.doClick(0);
      view.stepforward.doClick(0);
      yes.stop();
    });
    assertEquals(2, dialogs.get());
  }
}
