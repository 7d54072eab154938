/*
 * Tests share the program's model, view and simulation through these fields, which start sets.
 * Every Swing call goes through onEdt, which returns the task's value to the test thread or
 * rethrows its exception there.
 */
package EP.EP_chapter02.freefall_v1_pkg;

import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;

/** Starts the program as main does, on the Swing event thread, and closes its windows afterwards. */
abstract class ProgramTest {
  freefall_v1 model;
  freefall_v1View view;
  freefall_v1Simulation simulation;

  interface EdtAction {
    void run() throws Exception;
  }

  /**
   * invokeAndWait blocks until the task has run. A caught Exception is rethrown as it is. An
   * Error, such as a failed assertion, escapes the Runnable and comes back wrapped in an
   * InvocationTargetException, so the test still fails.
   */
  static <T> T onEdt(Callable<T> task) throws Exception {
    AtomicReference<T> result = new AtomicReference<T>();
    AtomicReference<Exception> failure = new AtomicReference<Exception>();
    SwingUtilities.invokeAndWait(() -> {
      try {
        result.set(task.call());
      } catch (Exception exc) {
        failure.set(exc);
      }
    });
    if (failure.get() != null) throw failure.get();
    return result.get();
  }

  /**
   * Lets a void lambda that throws checked exceptions use the Callable version.
   */
  static void onEdt(EdtAction action) throws Exception {
    onEdt(() -> {
      action.run();
      return null;
    });
  }

  void start(String... args) throws Exception {
    onEdt(() -> {
      freefall_v1._common_initialization(args);
      model = new freefall_v1(args);
      view = model._view;
      simulation = model._simulation;
    });
  }

  /**
   * Pausing first stops the ticks. Disposing every window also removes the help and page windows
   * that a test opened. Tests that start the program twice call this between the two starts.
   */
  @AfterEach
  void closeWindows() throws Exception {
    onEdt(() -> {
      if (simulation != null) simulation.pause();
      for (Window window : Window.getWindows()) window.dispose();
    });
  }
}
