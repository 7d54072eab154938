// Stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: the view's base
// class, written from the calls that the program's view makes on it.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * Keeps the view's variables, elements, action targets and listeners by name. Only a person's use of
 * an element writes a variable and runs actions (while updates of the simulation are on); values
 * that the model or the code set never run any.
 */
public abstract class EjsControl {
  private static final Pattern ACTION = Pattern.compile("\\s*(?:(\\w+)\\.)?(\\w+)\\((.*)\\)\\s*");
  private static int defaultScreen = 0;

  private final Simulation simulation;
  private final String viewName;
  private final Frame ownerFrame;
  private final Map<String, Value> variables = new HashMap<String, Value>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
  private boolean updateSimulation = true;
  private boolean reset = false;
  private URL userCodebase;

  /** The value a variable holds in the view. */
  public static final class Value {
    private final Object object;

    Value(Object object) {
      this.object = object;
    }

    public Object getObject() {
      return object;
    }
  }

  /**
   * With an owner frame, the element named viewName becomes a panel inside that frame instead of a
   * window of its own.
   */
  public EjsControl(Simulation simulation, String viewName, Frame ownerFrame) {
    this.simulation = simulation;
    this.viewName = viewName;
    this.ownerFrame = ownerFrame;
  }

  /** Stores each model value in its variable with setValue. */
  public abstract void propagateValues();

  /** Keeps the model from overwriting a variable that a person is changing. */
  public abstract void blockVariable(String name);

  /** The screen on which windows are placed, where it exists. */
  public static void setDefaultScreen(int screen) {
    defaultScreen = screen;
  }

  public static int getDefaultScreen() {
    return defaultScreen;
  }

  public void addTarget(String name, Object target) {
    targets.put(name, target);
  }

  /** Starts the view afresh: windows that wait for a reset wait again. */
  public void initialize() {
    reset = false;
  }

  /** Tells the view that the simulation has been reset: waiting windows show at the next update. */
  public void reset() {
    reset = true;
  }

  public boolean isReset() {
    return reset;
  }

  public void setUpdateSimulation(boolean update) {
    updateSimulation = update;
  }

  public boolean isUpdatingSimulation() {
    return updateSimulation;
  }

  public void setUserCodebase(URL codebase) {
    userCodebase = codebase;
  }

  public String getViewName() {
    return viewName;
  }

  public Frame getOwnerFrame() {
    return ownerFrame;
  }

  /** Stores the model's values and lets every element show them (plotting panels repaint). */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.attach(this, name);
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) {
    return elements.get(name);
  }

  public Component getComponent(String name) {
    Object object = elements.get(name).getObject();
    return object instanceof Component ? (Component) object : null;
  }

  /** Clears every trace of the view. */
  public void resetTraces() {
    for (ControlElement element : elements.values())
      if (element.getObject() instanceof InteractiveTrace) ((InteractiveTrace) element.getObject()).clear();
  }

  /**
   * Gives the main window a right-click menu with one entry for each description page of the
   * simulation; each entry opens its page.
   */
  public void addElementsMenuEntries() {
    JPopupMenu menu = new JPopupMenu() {
      @Override
      public void show(Component invoker, int x, int y) {
        removeAll();
        for (String page : simulation.getDescriptionPages())
          add(page).addActionListener(event -> simulation.showDescriptionPage(page));
        super.show(invoker, x, y);
      }
    };
    Component main = getComponent(simulation.getMainWindow());
    if (main instanceof RootPaneContainer) main = ((RootPaneContainer) main).getContentPane();
    ((JComponent) main).setComponentPopupMenu(menu);
    for (ControlElement element : elements.values())
      if (element.getObject() instanceof JComponent) ((JComponent) element.getObject()).setInheritsPopupMenu(true);
  }

  /** Runs the action each time a person changes the variable. */
  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, name -> new ArrayList<String>()).add(action);
  }

  public void setValue(String name, Object value) {
    variables.put(name, new Value(value));
  }

  public Value getValue(String name) {
    return variables.get(name);
  }

  public double getDouble(String name) {
    return ((Number) getValue(name).getObject()).doubleValue();
  }

  public int getInt(String name) {
    return ((Number) getValue(name).getObject()).intValue();
  }

  public String getString(String name) {
    return String.valueOf(getValue(name).getObject());
  }

  public boolean getBoolean(String name) {
    return (Boolean) getValue(name).getObject();
  }

  /** A person changed a variable: it is stored and blocked, then its listeners run. */
  void variableChanged(String name, Object value) {
    setValue(name, value);
    blockVariable(name);
    List<String> actions = listeners.get(name);
    if (actions != null) for (String action : actions) invoke(action);
  }

  /**
   * Runs an action such as "_model.restart()" on a target, or "apply(\"y\")" on the simulation; the
   * argument, if any, is one quoted String.
   */
  void invoke(String action) {
    if (action == null) return;
    Matcher matcher = ACTION.matcher(action);
    if (!matcher.matches()) throw new IllegalArgumentException("Not an action: " + action);
    Object target = matcher.group(1) == null ? simulation : targets.get(matcher.group(1));
    String argument = matcher.group(3).trim();
    try {
      if (argument.isEmpty()) target.getClass().getMethod(matcher.group(2)).invoke(target);
      else target.getClass().getMethod(matcher.group(2), String.class).invoke(target, unquote(argument));
    } catch (InvocationTargetException exc) {
      if (exc.getCause() instanceof RuntimeException) throw (RuntimeException) exc.getCause();
      throw new IllegalStateException(exc.getCause());
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("Cannot run " + action, exc);
    }
  }

  static String unquote(String text) {
    return text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"") ? text.substring(1, text.length() - 1) : text;
  }
}
