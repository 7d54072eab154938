// Stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: the simulation that
// runs a model and its view, written from the program's calls.
package org.colos.ejs.library;

import java.io.IOException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Runs the model on the Swing event thread: each tick of the timer makes stepsPerDisplay steps
 * (_stepModel then _updateModel) and one update of the view.
 */
public abstract class Simulation {
  private static String pathToLibrary;

  protected TranslatorUtilClass translatorUtil;
  protected VideoUtilClass videoUtil;
  private Model model;
  private View view;
  private boolean underEjs;
  private URL codebase;
  private boolean autoplay = false;
  private int stepsPerDisplay = 1;
  private boolean ticking = false;
  private final Timer timer = new Timer(100, event -> tick());
  private final Map<String, Object[]> descriptionPages = new LinkedHashMap<String, Object[]>();

  /** Where the runtime's configuration lies; nothing in this program reads it. */
  public static void setPathToLibrary(String path) {
    pathToLibrary = path;
  }

  public void setUnderEjs(boolean underEjs) {
    this.underEjs = underEjs;
  }

  public void setCodebase(URL codebase) {
    this.codebase = codebase;
  }

  public void setModel(Model model) {
    this.model = model;
  }

  public Model getModel() {
    return model;
  }

  /** Sets the view, then its texts for the locale. */
  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() {
    return view;
  }

  /** The name of the view element that is the main window. */
  public abstract String getMainWindow();

  protected void setViewLocale() {
  }

  public String translateString(String key, String defaultValue) {
    return translatorUtil.translateString(key, defaultValue);
  }

  /** The runtime's own texts. */
  public String getEjsString(String key) {
    if ("ODEError.Continue".equals(key))
      return "The solver failed. Yes: ignore its errors from now on. No: go on this time. Cancel: pause.";
    return key;
  }

  /** The arguments this program knows are read by the model before it is built; none is left here. */
  public void processArguments(String[] args) {
  }

  public void setFPS(int framesPerSecond) {
    timer.setDelay(1000 / framesPerSecond);
    timer.setInitialDelay(1000 / framesPerSecond);
  }

  public void setStepsPerDisplay(int steps) {
    stepsPerDisplay = steps;
  }

  /** Whether a reset leaves the simulation playing. */
  public void setAutoplay(boolean autoplay) {
    this.autoplay = autoplay;
  }

  public boolean isPlaying() {
    return timer.isRunning();
  }

  public boolean isPaused() {
    return !timer.isRunning();
  }

  public void play() {
    timer.start();
  }

  public void pause() {
    timer.stop();
  }

  /** Pauses, makes exactly one step and updates the view. */
  public void step() {
    pause();
    model._stepModel();
    model._updateModel();
    view.update();
  }

  /** One tick at a time: a tick that a model's dialog holds up is not entered again by the next. */
  private void tick() {
    if (ticking) return;
    ticking = true;
    try {
      for (int i = 0; i < stepsPerDisplay && isPlaying(); i++) {
        model._stepModel();
        model._updateModel();
      }
      view.update();
    } finally {
      ticking = false;
    }
  }

  /** Pauses and brings back the model's defaults and the view's initial properties. */
  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    model._initializeModel();
    model._updateModel();
    view.update();
    if (autoplay) play();
  }

  /** Pauses and frees the model's memory. */
  public void onExit() {
    pause();
    model._freeMemory();
  }

  /** The second action of every element: the view shows what the model action changed. */
  public void updateAfterModelAction() {
    view.update();
  }

  /** A listener's action: copies the variable that a person changed back into the model. */
  public void apply(String variable) {
    view.read(variable);
  }

  /** Registers an HTML page, found through ResourceLoader, that the main window's menu opens. */
  public void addDescriptionPage(String title, String file, int width, int height) {
    descriptionPages.put(title, new Object[] {file, width, height});
  }

  public Set<String> getDescriptionPages() {
    return descriptionPages.keySet();
  }

  /** Opens the page in a window of its size, titled with its name. */
  public void showDescriptionPage(String title) {
    Object[] page = descriptionPages.get(title);
    URL url = ResourceLoader.getResource((String) page[0]);
    if (url == null) {
      System.err.println("Description page not found: " + page[0]);
      return;
    }
    JFrame window = new JFrame(title);
    try {
      JEditorPane text = new JEditorPane(url);
      text.setEditable(false);
      window.add(new JScrollPane(text));
    } catch (IOException exc) {
      System.err.println("Cannot read " + url + ": " + exc);
      return;
    }
    window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    window.setSize((Integer) page[1], (Integer) page[2]);
    window.setVisible(true);
  }
}
