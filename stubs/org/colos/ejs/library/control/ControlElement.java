// Stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: the element that
// EjsControl.addElement, getElement and setProperty return, written from the program's calls on it.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/**
 * One element of a view. A property value that names a variable of the view binds the property to
 * it, "%name%" binds a text to a String variable, "\"...\"" is a quoted constant, and anything else
 * is a constant that the property reads. Action properties hold action strings for EjsControl.
 */
public abstract class ControlElement {
  private static final List<String> ACTIONS =
      Arrays.asList("action", "actionOn", "actionOff", "onExit", "onClosing", "_ejs_SecondAction_");

  protected EjsControl control;
  protected String name;
  private Object object;
  private String position;
  private ControlElement parent;
  private final Map<String, String> bindings = new LinkedHashMap<String, String>();
  private final Map<String, String> actions = new HashMap<String, String>();

  /** Creates the object this element shows, once the element has its view and name. */
  protected abstract Object createObject();

  void attach(EjsControl control, String name) {
    this.control = control;
    this.name = name;
    object = createObject();
  }

  public Object getObject() {
    return object;
  }

  public ControlElement setProperty(String property, String value) {
    if (ACTIONS.contains(property)) {
      actions.put(property, value);
      return this;
    }
    bindings.remove(property);
    if ("parent".equals(property)) {
      parent = control.getElement(value);
      parent.addChild(this);
      return this;
    }
    if ("position".equals(property)) {
      String p = value.trim().toLowerCase();
      position = Character.toUpperCase(p.charAt(0)) + p.substring(1);
      if (parent != null) parent.addChild(this);
      return this;
    }
    String variable = value.length() > 2 && value.startsWith("%") && value.endsWith("%")
        ? value.substring(1, value.length() - 1) : value;
    if (control.getValue(variable) != null) {
      bindings.put(property, variable);
      apply(property, control.getValue(variable).getObject());
    }
    else apply(property, EjsControl.unquote(value));
    return this;
  }

  /** Shows the values of the bound variables (one with no value leaves its property), then refreshes. */
  void update() {
    for (Map.Entry<String, String> binding : bindings.entrySet()) {
      Object value = control.getValue(binding.getValue()).getObject();
      if (value != null) apply(binding.getKey(), value);
    }
    refresh();
  }

  /** What an element does on each view update, after its bound properties got their values. */
  protected void refresh() {
  }

  /** Applies a property's value: a constant string or the value of its bound variable. */
  protected void apply(String property, Object value) {
    if (!(object instanceof Component)) return;
    Component component = (Component) object;
    if ("font".equals(property)) component.setFont(toFont(value));
    else if ("foreground".equals(property)) component.setForeground(toColor(value));
    else if ("background".equals(property)) component.setBackground(toColor(value));
    else if ("size".equals(property) && object instanceof JComponent)
      ((JComponent) object).setPreferredSize(toDimension(value));
    else if ("editable".equals(property) && object instanceof JTextComponent)
      ((JTextComponent) object).setEditable(toBoolean(value));
  }

  /** Places a child element's component inside this element. */
  protected void addChild(ControlElement child) {
    getContainer().add((Component) child.getObject(), child.position);
  }

  protected Container getContainer() {
    return (Container) object;
  }

  /** A person changed the value of a property: its variable is written, if it is bound to one. */
  protected void userChanged(String property, Object value) {
    String variable = bindings.get(property);
    if (variable != null && control.isUpdatingSimulation()) control.variableChanged(variable, value);
  }

  /** A person used the element: the named actions run, then the element's second action. */
  protected void userAction(String... properties) {
    if (!control.isUpdatingSimulation()) return;
    for (String property : properties) control.invoke(actions.get(property));
    control.invoke(actions.get("_ejs_SecondAction_"));
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
  }

  protected static int[] toInts(Object value) {
    String[] parts = value.toString().split(",");
    int[] ints = new int[parts.length];
    for (int i = 0; i < parts.length; i++) ints[i] = Integer.parseInt(parts[i].trim());
    return ints;
  }

  protected static Dimension toDimension(Object value) {
    int[] size = toInts(value);
    return new Dimension(size[0], size[1]);
  }

  /** A colour name such as BLUE, or "r,g,b". */
  protected static Color toColor(Object value) {
    String text = value.toString().trim();
    if (text.contains(",")) {
      int[] rgb = toInts(text);
      return new Color(rgb[0], rgb[1], rgb[2]);
    }
    try {
      return (Color) Color.class.getField(text.toUpperCase()).get(null);
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("Not a colour: " + text);
    }
  }

  /** "Name,STYLE,size", STYLE being PLAIN, BOLD, ITALIC or BOLD_ITALIC. */
  protected static Font toFont(Object value) {
    String[] parts = value.toString().split(",");
    String style = parts[1].trim().toUpperCase();
    int flags = (style.contains("BOLD") ? Font.BOLD : 0) | (style.contains("ITALIC") ? Font.ITALIC : 0);
    return new Font(parts[0].trim(), flags, Integer.parseInt(parts[2].trim()));
  }

  /** "border", or "grid:rows,columns,hgap,vgap". */
  protected static LayoutManager toLayout(Object value) {
    String text = value.toString().trim().toLowerCase();
    if (text.equals("border")) return new BorderLayout();
    if (!text.startsWith("grid:")) throw new IllegalArgumentException("Not a layout: " + text);
    int[] grid = toInts(text.substring(5));
    return new GridLayout(grid[0], grid[1], grid[2], grid[3]);
  }

  /**
   * Writes a value through a format such as "t = 0.00 s": the run of 0, #, '.' and ',' that starts at
   * the first 0 or # is the number's pattern, with '.' as the decimal separator; the text around it
   * stays as it is.
   */
  public static String format(String format, double value) {
    int start = 0;
    while (start < format.length() && "0#".indexOf(format.charAt(start)) < 0) start++;
    if (start == format.length()) return format;
    int end = start;
    while (end < format.length() && "0#.,".indexOf(format.charAt(end)) >= 0) end++;
    DecimalFormat number = new DecimalFormat(format.substring(start, end), DecimalFormatSymbols.getInstance(Locale.US));
    return format.substring(0, start) + number.format(value) + format.substring(end);
  }
}
