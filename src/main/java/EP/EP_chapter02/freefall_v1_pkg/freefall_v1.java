package EP.EP_chapter02.freefall_v1_pkg;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.EulerRichardson;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class freefall_v1 extends Model
{
  public freefall_v1Simulation _simulation = null;
  public freefall_v1View _view = null;
  public freefall_v1 _model = this;

  private static String _ejsModel = "/EP/EP_chapter02/freefall_v1.xml";

  /**
   * Returns the name of the EJS source file for this simulation
   */
  public static String _getEjsModel()
  {
    return freefall_v1._ejsModel;
  }

  /**
   * Returns the directory of the EJS source file for this simulation
   */
  public static String _getModelDirectory()
  {
    return "EP/EP_chapter02/";
  }

  /**
   * Returns the suggested size for the applet for this simulation
   */
  public static Dimension _getEjsAppletDimension()
  {
    return new Dimension(913,580);
  }

  /**
   * Returns a list containing the names of the resources for this simulation
   */
  public static Set<String> _getEjsResources()
  {
    Set<String> list = new HashSet<String>();
    return list;
  }

  /**
   * Performs some common initialization for all entrance methods
   */
  public static boolean _common_initialization(String[] args)
  {
    boolean withDecoration = true;
    String lookAndFeel= null;
    if (args!=null) {
      for (int i=0;i<args.length;i++) {
        if (args[i].equals("-_lookAndFeel")) {
          // Consumes the following argument as the look-and-feel name. The decoration flags only
          // matter when a look and feel is given.
          lookAndFeel = args[++i];
          continue;
        }
        if (args[i].equals("-_decorateWindows")) {
          withDecoration = true;
          continue;
        }
        if (args[i].equals("-_doNotDecorateWindows")) {
          withDecoration = false;
          continue;
        }
      }
    }
    if (lookAndFeel!=null)
      OSPRuntime.setLookAndFeel (withDecoration,lookAndFeel);
    ResourceLoader.addSearchPath(_getModelDirectory());
    int kind = 0;
    try {
      // kind 1 means the "osp_ejs" property is set; both paths set the same library path.
      if (System.getProperty("osp_ejs")!=null) { kind = 1; Simulation.setPathToLibrary("C:/Documents and Settings/user/Desktop/Desktop Docs/EJS_4.2.7/bin/config/"); }
    } catch (Exception exc) { kind = 0; }
    // A missing or non-numeric "screen" property leaves the default screen unchanged.
    try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch (Exception exception) { }
    if (kind==0) Simulation.setPathToLibrary("C:/Documents and Settings/user/Desktop/Desktop Docs/EJS_4.2.7/bin/config/");
    return true;
  }

  /**
   * Entrance method from the command line
   */
  public static void main(String[] args)
  {
    if (!_common_initialization(args)) {
      if (OSPRuntime.isLauncherMode()) return;
      System.exit(-1);
    }
    new freefall_v1(args);
  }

  /**
   * Entrance method to obtain the model pane
   */
  public static JComponent getModelPane(String[] args, JFrame mainFrame)
  {
    if (!_common_initialization(args)) return null;
    freefall_v1 model = new freefall_v1("MainWindow", mainFrame, null, null, args,true);
    return (JComponent) model._getView().getComponent("MainWindow");
  }

  /**
   * Constructs the model:
   * 1 - with no given arguments 
   * 2 - with new arguments
   */
  public freefall_v1()
  {
    this(null, null, null, null, null, false);
  }

  public freefall_v1(String[] args)
  {
    this(null, null, null, null, args, true);
  }

  public freefall_v1(String viewName, Frame parent, URL codebase, LauncherApplet applet,
                    String[] model_arguments, boolean pause)
  {
    __theArguments = model_arguments; // Saves the arguments for future use
    __theApplet = applet;
    NumberFormat numberFormat = NumberFormat.getInstance();
    if (numberFormat instanceof DecimalFormat)
      ((DecimalFormat) numberFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
    _simulation = new freefall_v1Simulation(this, viewName, parent, codebase,pause);
    _view = (freefall_v1View) _simulation.getView(); // Gets the view
    _simulation.processArguments(model_arguments);
  }

  public View _getView()
  {
    return _view;
  }

  public Simulation _getSimulation()
  {
    return _simulation;
  }
  
  public int _getPreferredStepsPerDisplay()
  {
    return 1;
  }

  /**
   * Initialization method for the class Model.
   * It sets the default values of all the (public and private) variables
   */
  public void _resetModel()
  {
    _isEnabled_initialization1     = true;
    _isEnabled_evolution1     = true;
    _isEnabled_constraints1     = true;
    y     = 0.0;
    vy     = 0.0;
    ay     = 0.0;
    g     = 10.0;
    t     = 0.0;
    dt     = 0.01;
    // Derived from dt, so it must be set after it; dt 0.01 gives 100.
    inversedt     = 1.0/dt;
    // Help stuff
    helpLabel     =  "Show Help";
    helpFlag     = false;

    yi     = 20.0;
    vyi     = 0.0;
    n     = 200;
    // The loop below runs its body before testing, so it needs n of at least 1.
    motiony     = new double[n];
    i = 0;
    do {
      motiony[i] = 0.0;
      i = i + 1;
    } while(i<n);
  // Next position in the motion diagram array.
  index= 1;

  // Use to determine if a position in the array should be
  // blank (not drawn) or drawn.
  counter =  0.0;

  // Counter value at which the next position is recorded
  // in the array.
   maxCount =  19.99;

  // Use for loop
  i =  0;
    // This must come after y, vy, counter and t are set, because the constructor copies them into
    // the solver state. It also replaces the "Evol Page" entry in _privateOdesList. Being a new
    // object, it clears any earlier choice to ignore solver errors.
    _ODEi_evolution1     = new _ODE_evolution1();
  }

  /**
  * Initializes the solvers of the simulation
  */
  public void _initializeSolvers()
  {
     for (__PrivateODE ode : _privateOdesList.values())
       ode.__initializeSolver();
  }

  /**
   * Initialization method for the class Model.
   * 1- Subroutine called during the initialization of the simulation
   * 2- It initializes all the solvers for the simulation
   */
  public void _initializeModel()
  {
    if (_isEnabled_initialization1)     _initialization1(); // Initialization Subroutine
    _initializeSolvers();
  }

  /**
   * Resets the solvers of the simulation
   */
  public void _resetSolvers()
  {
    _ODEi_evolution1.__resetSolver();
    _external.resetIC();
  }

  /**
   * Evolution method for the class Model.
   * 1- Subroutine that performs the evolution operation
   */
  public void _stepModel()
  {
    if (_isEnabled_evolution1)     _ODEi_evolution1.__stepODE();     // ODE Subroutine
  }

  /**
   * Model computation method for the class Model.
   * 1- Subroutine where the simulation evaluates algebraic relations
   */
  public void _updateModel()
  {
    if (_isEnabled_constraints1)     _constraints1(); // Constraints Subroutine
  }

  /**
   * Frees the memory allocated by the solvers
   */
  public void _freeMemory()
  {
    motiony     = null;
    _ODEi_evolution1     = null;
    System.gc();
  }

  /**
  * Hashtable that contains the data for the odes:
  * 1- name of the ODE
  * 2- PrivateODE object
  */
  protected Hashtable<String,__PrivateODE> _privateOdesList      = new Hashtable<String,__PrivateODE>();

  /**
  * Returns the event solver for the ODE with the given name
  * @param name the name of the ODE
  * @return the ODE Event solver
  */
  public ODEInterpolatorEventSolver _getEventSolver(String name)
  {
    // Unknown names give null, because the failed lookup's exception is caught.
    try {return _privateOdesList.get(name).__getEventSolver();}
    catch (Exception exc) { return null; }
  }

  /**
  * Sets a new solver class for the ODE with the given name
  * @param name String the name of the ODE
  * @param solverClass the new class of solvers
  */
  public void _setSolverClass(String name, Class<?> solverClass)
  {
    try {_privateOdesList.get(name).__setSolverClass(solverClass);}
    catch (Exception exc) { System.err.println("There is no ODE with this name "+name); }
  }

  /**
   * Hook for external initialization command
   */
  public String _externalInitCommand(String command)
  {
  return null;
  }

  /**
   * Hook for external set of values
   */
  public void _externalSetValues(boolean fromExternal, ExternalApp externalApp)
  {
  }
  /**
   * Hook for external get of values
   */
  public void _externalGetValues(boolean fromExternal, ExternalApp externalApp)
  {
  }
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);
  public double     y          = 0.0;
  public double     vy          = 0.0;
  public double     ay          = 0.0;
  public double     g          = 10.0;
  public double     t          = 0.0;
  public double     dt          = 0.01;
  public double     inversedt          = 1.0/dt;
  public String     helpLabel          =  "Show Help";
  public boolean     helpFlag          = false;
  public double     yi          = 20.0;
  public double     vyi          = 0.0;
  public int     n          = 200;
  public double[] motiony          ;
  public int     index          = 1;
  public double     counter          =  0.0;
  public double     maxCount          =  19.99;
  public int     i          =  0;

  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;

  private _ODE_evolution1 _ODEi_evolution1;

  static {
    ToolForData.setTool(new ToolForDataFull());
  }

  /**
   * Enables or disables the page with the given name
   */
  public void _setPageEnabled(String _pageName, boolean _enabled)
  {
    boolean _pageFound = false;
    if ("Init Page".equals(_pageName)) { _pageFound = true; _isEnabled_initialization1 = _enabled; }
    // Changing the evolution page in either direction makes the solver reinitialize from the
    // current fields on the next step.
    if ("Evol Page".equals(_pageName)) { _pageFound = true; _isEnabled_evolution1 = _enabled; _resetSolvers(); }
    if ("Cons Page".equals(_pageName)) { _pageFound = true; _isEnabled_constraints1 = _enabled; }
    if (!_pageFound) System.out.println("_setPageEnabled() warning. Page not found: "+_pageName);
  }

  public void _initialization1() {
  _view.resetTraces();
   y =  yi;
   vy =  vyi;
   // Acceleration is copied from g only here and in restart, so a new g applies only after one of
   // them runs. getRate reads ay, not g.
   ay =  (-g);
   t =  0.0;

  // Fill the position array with the initial height.
   i = 0;
  while(i<n) {

    motiony[i] =  yi;
    i =  (i + 1);

  }

   counter =  0.0;
   index =  1;

  }

  private class _ODE_evolution1 implements __PrivateODE
  {
    private ODESolverInterpolator __solver     = null;
    private ODEInterpolatorEventSolver __eventSolver     = null;
    private Class<?> __solverClass     = null;
    private double[] __state     = null;
    private boolean __ignoreErrors     = false;
    private boolean __mustInitialize     = true;
    private boolean __mustReinitialize     = true;

    _ODE_evolution1()
    {
      __solverClass=EulerRichardson.class;
      __instantiateSolver();
      _privateOdesList.put("Evol Page",this);
    }

    public ODEInterpolatorEventSolver __getEventSolver()
    {
      return __eventSolver;
    }

    public void __setSolverClass(Class<?> solverClass)
    {
      this.__solverClass = solverClass;
      __instantiateSolver();
    }

    private void __instantiateSolver()
    {
      __state = new double[4];
      __pushState();
      try
      {
        Class<?>[] argsClass = new Class<?>[] {ODE.class};
        Object[] args = new Object[] {this};
        // The solver class needs a constructor taking an ODE. On failure the error is printed and
        // __solver keeps its earlier value.
        __solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(argsClass).newInstance(args);
      } catch (Exception exc)
      {
        exc.printStackTrace();
      }
      __eventSolver = new ODEInterpolatorEventSolver(__solver);
      __mustInitialize = true;
    }

    public void __initializeSolver()
    {
      __pushState();
      __eventSolver.initialize(dt);
      __eventSolver.setBestInterpolation(false);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setEstimateFirstStep(false);
      __eventSolver.setEnableExceptions(false);
      __eventSolver.setTolerances(0.001, 0.001);
      __mustReinitialize = true;
      __mustInitialize = false;
    }

    private void __pushState()
    {
      int i = 0;
      // The state layout is y, vy, counter, t, the same order getRate reads. Any field changed
      // since the last step (by sliders, constraints or restart) sets __mustReinitialize, so the
      // solver does not continue from stale values.
      if (__state[i] != y) __mustReinitialize = true;
      __state[i++] = y;
      if (__state[i] != vy) __mustReinitialize = true;
      __state[i++] = vy;
      if (__state[i] != counter) __mustReinitialize = true;
      __state[i++] = counter;
      if (__state[i] != t) __mustReinitialize = true;
      __state[i++] = t;
    }

    public void __resetSolver()
    {
      __mustReinitialize = true;
    }

    private void __errorAction()
    {
      // A YES answer silences errors for the life of this ODE object. NO continues this time only,
      // and CANCEL pauses.
      if (__ignoreErrors) return; // User said ignore all errors
      System.err.println(__eventSolver.getErrorMessage());
      Component parent = _view.getComponent(_simulation.getMainWindow()); // The parent in which to place the dialog)
      int opt = JOptionPane.showConfirmDialog(parent, _simulation.getEjsString("ODEError.Continue"), _simulation.getEjsString("Error"), JOptionPane.YES_NO_CANCEL_OPTION);
      if (opt == JOptionPane.YES_OPTION)
        __ignoreErrors = true; // Continue ignoring all errors
      else if (opt == JOptionPane.CANCEL_OPTION) _pause();
    }

    void __stepODE()
    {
      if (__mustInitialize)
        __initializeSolver();
      double tFinal = 0.0;
      // Step sizes and limits are applied again on every step, so a changed dt takes effect
      // without rebuilding the solver.
      __eventSolver.setStepSize(dt);
      __eventSolver.setInternalStepSize(dt);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setTolerances(0.001, 0.001);
      __pushState();
      if (__mustReinitialize)
      {
        __eventSolver.reinitialize();
        __mustReinitialize = false;
      }
      tFinal = __eventSolver.step();
      int i = 0;
      // Results are copied back to the fields before the NaN check, so after a failed step the
      // fields hold what that step produced.
      y = __state[i++];
      vy = __state[i++];
      counter = __state[i++];
      t = __state[i++];
      if (Double.isNaN(tFinal)) { __errorAction(); return; }
    }

    public double[] getState()
    {
      return __state;
    }

    public void getRate(double[] state, double[] rate)
    {
      rate[rate.length - 1] = 0.0;
      /* Rates */
      int i = 0;
      double Y     = state[i++];
      double Vy     = state[i++];
      double Counter     = state[i++];
      double T     = state[i++];
      i = 0;
      rate[i++] = Vy; // Y
      rate[i++] = ay; // Vy
      // Counter rises at 1/dt per second, so it gains exactly 1 per step: with dt 0.01, inversedt
      // is 100 and 100 × 0.01 = 1.
      rate[i++] = inversedt; // Counter
      rate[i++] = 1; // T
    }

  }
  private interface __PrivateODE extends ODE
  {
    public ODEInterpolatorEventSolver __getEventSolver();
    public void __setSolverClass(Class<?> solverClass);
    public void __initializeSolver();
  }
  /* The constraints1 event updates the motion diagram
   values and keeps the ball on the ground.
  Note: the loop starts at "index", not 0, so positions
  before "index" keep their earlier values.
   */

  public void _constraints1() {

  // If the ball is on the ground...
   if((y<=0.001)&&(vy<=0.0)) {

    // Set y = 0 and pause the simulation.
     y =  0.0;
     // y is forced to 0 but vy is left as it is. The vy<=0 test lets a ball launched upward from
     // the ground start without pausing.
     _pause();

  }

  // Update the motion diagram array.
   i =  index;

  // Only slots from index onward follow the ball, so earlier slots stay frozen as the images left
  // behind. Slot 0 always keeps the starting height, since index never drops below 1. Once index
  // reaches n (200 slots, about 40 s) this loop writes nothing.
  while(i<n) {

    motiony[i] =  y;
    i =  (i + 1);

  }


  // Determine if a blank space (no image should be drawn.)
   if(counter>=maxCount) {

    // With counter gaining 1 per step and maxCount 19.99, this runs every 20 steps, i.e. every 0.2
    // s at dt 0.01. Using 19.99 rather than 20 lets a sum that lands just under 20 through
    // rounding still trigger.
    index =  (index + 1);
    // Resetting counter changes a state value outside the solver. __pushState sees the difference
    // on the next step and forces a reinitialize.
    counter =  0;

  }

  }

  /**
   * Same steps as _initialization1, but this one also starts play.
   */
  public void restart() {
  // Clear all the traces, reset y, vy, ay, t, counter and index,
  // reset all position values in the motion diagram
  // and play the simulation.
  _view.resetTraces();
   y =  yi;
   vy =  vyi;
   ay =  (-g);
   t =  0.0;

  // Clear the position array.
   i = 0;
  while(i<n) {

    motiony[i] =  yi;
    i =  (i + 1);

  }

   counter =  0.0;
   index =  1;

   _play();

  }


  public void _method_for_playpause_actionOn() {

   _play();

  }


  public void _method_for_playpause_actionOff() {

   _pause();

  }


  public void _method_for_stepforward_action() {

   _step();

  }


  public void _method_for_restart_action() {

  // Call the restart method
   restart();

  }


  /**
   * Moving a slider restarts the run, so new yi, vyi and g apply and the ball plays again from its
   * start.
   */
  public void _method_for_initialheight_action() {

   restart();

  }


  public void _method_for_initialvelocity_action() {

  // Call the restart method
   restart();

  }


  public void _method_for_gslider_action() {

   restart();

  }


  public void _method_for_reset_action() {

   _reset();

  }


  public void _method_for_instructions_action() {
   if(helpFlag) {
     helpFlag = false;
     helpLabel =  "Show Help";
  }
   else {
     helpFlag = true;
     helpLabel =  "Hide Help";
  }

  }


  /**
   * Closing the help window resets the flag and label, so the button reads "Show Help" again.
   */
  public void _method_for_helpBox_onClosing() {

   helpFlag = false;
   helpLabel =  "Show Help";

  }



}
