/*
 * Builds and drives the window of a free-fall simulation: a column of buttons, three snapping
 * sliders bound to yi, vyi and g, and three read-only number fields, placed beside a motion
 * diagram, stacked position, velocity and acceleration graphs, and a separate help frame. Values
 * move by variable name. propagateValues copies model fields into the interface, read(String)
 * copies one interface value back into the model, and blockVariable stops propagateValues from
 * overwriting a value the interface has just changed. The constructor links the model and view,
 * resets the model and creates the controls before it registers listeners. reset restores fixed
 * properties and unblocks every variable.
 */
package EP.EP_chapter02.freefall_v1_pkg;

/**
 * Extends the EJS control base class, whose addElement, getElement, setValue, getDouble and
 * related calls are used throughout to register and reach every element and interface variable by
 * name.
 */
class freefall_v1View extends org.colos.ejs.library.control.EjsControl
		implements org.colos.ejs.library.View {
	/**
	 * The simulation this view belongs to. It is asked for its play and pause state in
	 * propagateValues, and it supplies every label text through translateString, given a key and a
	 * literal text.
	 */
	private freefall_v1Simulation _simulation = null;
	/**
	 * The model, obtained by casting the simulation's getModel() result. read(String) writes its
	 * fields and propagateValues reads them, so both depend on the field types used there: double,
	 * int, String, boolean and double[].
	 */
	private freefall_v1 _model = null;

	// Elements
	public java.awt.Component MainWindow;
	/**
	 * Each public element field holds the Swing or Open Source Physics object that createControl
	 * takes from its control element with getObject(). Each one stays null until createControl has
	 * run.
	 */
	public javax.swing.JPanel RightPanel;
	public javax.swing.JPanel ButtonsPanel;
	public javax.swing.JButton playpause;
	public javax.swing.JButton stepforward;
	public javax.swing.JButton restart;
	public org.colos.ejs.library.control.swing.JSliderDouble initialheight;
	public org.colos.ejs.library.control.swing.JSliderDouble initialvelocity;
	public org.colos.ejs.library.control.swing.JSliderDouble gslider;
	public javax.swing.JButton reset;
	public javax.swing.JButton instructions;
	public javax.swing.JTextField timeField;
	public javax.swing.JTextField yField;
	public javax.swing.JTextField vField;
	public javax.swing.JPanel centerpanel;
	public org.opensourcephysics.drawing2d.PlottingPanel2D motion_diagram;
	public org.opensourcephysics.displayejs.ElementSet particleSet;
	public org.opensourcephysics.displayejs.InteractiveParticle particle;
	public org.opensourcephysics.drawing2d.ElementShape ground;
	public javax.swing.JPanel graphpanel;
	public org.opensourcephysics.drawing2d.PlottingPanel2D positiongraph;
	public org.opensourcephysics.displayejs.InteractiveTrace yplot;
	public org.opensourcephysics.drawing2d.PlottingPanel2D velocitygraph;
	public org.opensourcephysics.displayejs.InteractiveTrace vplot;
	public org.opensourcephysics.drawing2d.PlottingPanel2D acceleration;
	public org.opensourcephysics.displayejs.InteractiveTrace aplot;
	public java.awt.Component helpBox;
	public javax.swing.JTextField line0;
	public javax.swing.JTextField line1;
	public javax.swing.JTextField line4;
	public javax.swing.JTextField line2;
	public javax.swing.JTextField line10;
	public javax.swing.JTextField line5;

	// Variables
	private boolean __y_canBeChanged__ = true, __vy_canBeChanged__ = true,
			__ay_canBeChanged__ = true, __g_canBeChanged__ = true, __t_canBeChanged__ = true,
			__dt_canBeChanged__ = true, __inversedt_canBeChanged__ = true,
			__helpLabel_canBeChanged__ = true, __helpFlag_canBeChanged__ = true,
			__yi_canBeChanged__ = true, __vyi_canBeChanged__ = true,
			__n_canBeChanged__ = true, __motiony_canBeChanged__ = true,
			__index_canBeChanged__ = true, __counter_canBeChanged__ = true,
			__maxCount_canBeChanged__ = true, __i_canBeChanged__ = true;

	/**
	 * The order of construction matters. The model gets a reference back to this view and is reset
	 * before initialize() and the first update(). The controls are built on the Swing event
	 * thread. Only after that are simulation updates turned back on and the seventeen variable
	 * listeners added.
	 */
	public freefall_v1View(freefall_v1Simulation _simulation, String _name, java.awt.Frame _frame) {
		super(_simulation, _name, _frame);
		this._simulation = _simulation;
		// The cast throws ClassCastException if the simulation's model is not a freefall_v1.
		this._model = (freefall_v1) _simulation.getModel();
		// The back-reference is set before _resetModel runs, so the model already holds this view
		// during its first reset.
		_model._view = this;
		// Registers the simulation and the model under the names "_simulation" and "_model". These
		// are the prefixes used by the action strings in createControl, such as
		// "_model._method_for_reset_action()".
		addTarget("_simulation", _simulation);
		addTarget("_model", _model);
		// The model is reset before any control exists, so the first update() works from freshly
		// reset model values.
		_model._resetModel();
		initialize();
		// Simulation updates stay off from here until the controls exist and the second update()
		// has run; they are switched back on further down.
		setUpdateSimulation(false);
		// When the jnlp.codebase property is not set, getProperty returns null and the URL
		// constructor throws. The empty catch swallows that, so outside Java Web Start the user
		// codebase simply stays unset.
		try {
			setUserCodebase(new java.net.URL(
					System.getProperty("jnlp.codebase")));
		} catch (Exception exc) {
		}
		// First refresh, made before any control element has been created.
		this.update();
		// createControl builds Swing components. It runs directly when already on the event
		// dispatch thread, and otherwise through invokeAndWait, which blocks until it finishes so
		// the following steps can rely on the controls existing.
		if (javax.swing.SwingUtilities.isEventDispatchThread())
			createControl();
		else
			try {
				javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
					@Override
					public void run() {
						createControl();
					}
				});
			} catch (java.lang.reflect.InvocationTargetException exc) {
				// If createControl throws, invokeAndWait wraps the exception. It is only printed,
				// and construction continues with whatever elements were added before the failure.
				exc.printStackTrace();
			} catch (InterruptedException exc) {
				// An interrupt while waiting is likewise only printed, and construction continues.
				exc.printStackTrace();
			}
		// Runs only after createControl, once every named element exists.
		addElementsMenuEntries();
		// Second refresh, now that the controls exist.
		this.update();
		setUpdateSimulation(true);
		// Adds one listener for each of the 17 model variables this view tracks, each with an
		// action string naming that same variable. These names must match the ones tested in read,
		// propagateValues and blockVariable.
		addListener("y", "apply(\"y\")");
		addListener("vy", "apply(\"vy\")");
		addListener("ay", "apply(\"ay\")");
		addListener("g", "apply(\"g\")");
		addListener("t", "apply(\"t\")");
		addListener("dt", "apply(\"dt\")");
		addListener("inversedt", "apply(\"inversedt\")");
		addListener("helpLabel", "apply(\"helpLabel\")");
		addListener("helpFlag", "apply(\"helpFlag\")");
		addListener("yi", "apply(\"yi\")");
		addListener("vyi", "apply(\"vyi\")");
		addListener("n", "apply(\"n\")");
		addListener("motiony", "apply(\"motiony\")");
		addListener("index", "apply(\"index\")");
		addListener("counter", "apply(\"counter\")");
		addListener("maxCount", "apply(\"maxCount\")");
		addListener("i", "apply(\"i\")");
	}

	/**
	 * Does nothing. Values are copied one variable at a time by read(String) instead.
	 */
	public void read() {
	}

	/**
	 * Copies the interface value of the named variable into the model
	 */
	public void read(java.lang.String _name) {
		// Each name is tested with its own if rather than else-if, but the names all differ, so at
		// most one branch runs. A null or unknown name matches nothing and leaves the model
		// unchanged. Every branch copies the value with the getter for the field's type, then sets
		// that variable's flag back to true. This ends any block set by blockVariable, so
		// propagateValues may write the variable again.
		if ("y".equals(_name)) {
			_model.y = getDouble("y");
			__y_canBeChanged__ = true;
		}
		if ("vy".equals(_name)) {
			_model.vy = getDouble("vy");
			__vy_canBeChanged__ = true;
		}
		if ("ay".equals(_name)) {
			_model.ay = getDouble("ay");
			__ay_canBeChanged__ = true;
		}
		if ("g".equals(_name)) {
			_model.g = getDouble("g");
			__g_canBeChanged__ = true;
		}
		if ("t".equals(_name)) {
			_model.t = getDouble("t");
			__t_canBeChanged__ = true;
		}
		if ("dt".equals(_name)) {
			_model.dt = getDouble("dt");
			__dt_canBeChanged__ = true;
		}
		if ("inversedt".equals(_name)) {
			_model.inversedt = getDouble("inversedt");
			__inversedt_canBeChanged__ = true;
		}
		if ("helpLabel".equals(_name)) {
			// helpLabel is the only String variable. It also supplies the instructions button's
			// text through "%helpLabel%" in createControl.
			_model.helpLabel = getString("helpLabel");
			__helpLabel_canBeChanged__ = true;
		}
		if ("helpFlag".equals(_name)) {
			// helpFlag is the only boolean variable. The help frame's visible property is bound to
			// it.
			_model.helpFlag = getBoolean("helpFlag");
			__helpFlag_canBeChanged__ = true;
		}
		if ("yi".equals(_name)) {
			_model.yi = getDouble("yi");
			__yi_canBeChanged__ = true;
		}
		if ("vyi".equals(_name)) {
			_model.vyi = getDouble("vyi");
			__vyi_canBeChanged__ = true;
		}
		if ("n".equals(_name)) {
			// n, index and i are read with getInt. Every other numeric variable, including counter
			// and maxCount, is read as a double. n is bound to the particle set's elementnumber
			// property.
			_model.n = getInt("n");
			__n_canBeChanged__ = true;
		}
		if ("motiony".equals(_name)) {
			// motiony is copied entry by entry into the model's existing array rather than
			// replacing it, and only as many entries as the shorter array holds. With 50 interface
			// values and a 30-entry model array, entries 0 to 29 are copied and the extra 20 are
			// ignored. With 10 interface values, model entries 10 to 29 keep their old values.
			double[] myArray = (double[]) getValue("motiony").getObject();
			int N = myArray.length;
			if (N > _model.motiony.length)
				N = _model.motiony.length;
			for (int i = 0; i < N; i++)
				_model.motiony[i] = myArray[i];
			__motiony_canBeChanged__ = true;
		}
		if ("index".equals(_name)) {
			_model.index = getInt("index");
			__index_canBeChanged__ = true;
		}
		if ("counter".equals(_name)) {
			_model.counter = getDouble("counter");
			__counter_canBeChanged__ = true;
		}
		if ("maxCount".equals(_name)) {
			_model.maxCount = getDouble("maxCount");
			__maxCount_canBeChanged__ = true;
		}
		if ("i".equals(_name)) {
			_model.i = getInt("i");
			__i_canBeChanged__ = true;
		}
	}

	/**
	 * It changes the interface values attending the values of the model
	 */
	@Override
	public void propagateValues() {
		// The play and pause states are pushed on every call, with no block flag, because the
		// playpause button is bound to _isPaused.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		// Each of the 17 variables is written only while its flag is true. A variable blocked by
		// blockVariable keeps the interface's value until read(String) copies it back and clears
		// the block.
		if (__y_canBeChanged__)
			setValue("y", _model.y);
		if (__vy_canBeChanged__)
			setValue("vy", _model.vy);
		if (__ay_canBeChanged__)
			setValue("ay", _model.ay);
		if (__g_canBeChanged__)
			setValue("g", _model.g);
		if (__t_canBeChanged__)
			setValue("t", _model.t);
		if (__dt_canBeChanged__)
			setValue("dt", _model.dt);
		if (__inversedt_canBeChanged__)
			setValue("inversedt", _model.inversedt);
		if (__helpLabel_canBeChanged__)
			setValue("helpLabel", _model.helpLabel);
		if (__helpFlag_canBeChanged__)
			setValue("helpFlag", _model.helpFlag);
		if (__yi_canBeChanged__)
			setValue("yi", _model.yi);
		if (__vyi_canBeChanged__)
			setValue("vyi", _model.vyi);
		if (__n_canBeChanged__)
			setValue("n", _model.n);
		// motiony feeds the particle set's y property, so this one call supplies the heights of
		// all the set's images.
		if (__motiony_canBeChanged__)
			setValue("motiony", _model.motiony);
		if (__index_canBeChanged__)
			setValue("index", _model.index);
		if (__counter_canBeChanged__)
			setValue("counter", _model.counter);
		if (__maxCount_canBeChanged__)
			setValue("maxCount", _model.maxCount);
		if (__i_canBeChanged__)
			setValue("i", _model.i);
	}

	/**
	 * Marks the named variable as changed in the interface, so that
	 * propagateValues does not overwrite it until it is read back.
	 */
	public void blockVariable(java.lang.String _name) {
		// Worked case: after blockVariable("yi"), __yi_canBeChanged__ is false and propagateValues
		// skips yi. The next read("yi") copies the interface value into the model and sets the
		// flag true again. A null or unknown name changes no flag, and reset sets all 17 flags
		// back to true.
		if ("y".equals(_name))
			__y_canBeChanged__ = false;
		if ("vy".equals(_name))
			__vy_canBeChanged__ = false;
		if ("ay".equals(_name))
			__ay_canBeChanged__ = false;
		if ("g".equals(_name))
			__g_canBeChanged__ = false;
		if ("t".equals(_name))
			__t_canBeChanged__ = false;
		if ("dt".equals(_name))
			__dt_canBeChanged__ = false;
		if ("inversedt".equals(_name))
			__inversedt_canBeChanged__ = false;
		if ("helpLabel".equals(_name))
			__helpLabel_canBeChanged__ = false;
		if ("helpFlag".equals(_name))
			__helpFlag_canBeChanged__ = false;
		if ("yi".equals(_name))
			__yi_canBeChanged__ = false;
		if ("vyi".equals(_name))
			__vyi_canBeChanged__ = false;
		if ("n".equals(_name))
			__n_canBeChanged__ = false;
		if ("motiony".equals(_name))
			__motiony_canBeChanged__ = false;
		if ("index".equals(_name))
			__index_canBeChanged__ = false;
		if ("counter".equals(_name))
			__counter_canBeChanged__ = false;
		if ("maxCount".equals(_name))
			__maxCount_canBeChanged__ = false;
		if ("i".equals(_name))
			__i_canBeChanged__ = false;
	}

	/**
	 * Creates every element by name with addElement, in a fixed order. Properties are set through
	 * chained setProperty calls, and the component is kept via getObject(). Each child's parent
	 * property names an element added earlier in this method. Properties given a variable name,
	 * such as variable, y, elementnumber or visible, tie the element to that variable. Action
	 * strings call the matching _model method, and every element shares the second action
	 * updateAfterModelAction(). The _TOP_SECRET_ frame is created with visible set to false.
	 */
	private void createControl() {
		// _TOP_SECRET_
		addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "_TOP_SECRET_")
				.setProperty("waitForReset", "true").setProperty("visible", "false")
				.setProperty("background", "green").setProperty("size", "100,100");
		// MainWindow
		MainWindow = (java.awt.Component) addElement(
				new org.colos.ejs.library.control.swing.ControlFrame(), "MainWindow")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("exit", "true").setProperty("onExit", "_model._onExit()")
				.setProperty("waitForReset", "true")
				.setProperty("title", _simulation.translateString("View.MainWindow.title", "\"Freefall\""))
				.setProperty("layout", "border").setProperty("visible", "true")
				.setProperty("location", "0,0")
				.setProperty("size", _simulation.translateString("View.MainWindow.size", "\"913,557\""))
				.getObject();
		// RightPanel
		RightPanel = (javax.swing.JPanel) addElement(
				new org.colos.ejs.library.control.swing.ControlPanel(), "RightPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "east").setProperty("parent", "MainWindow")
				.setProperty("layout", "border").getObject();
		// ButtonsPanel
		ButtonsPanel = (javax.swing.JPanel) addElement(
				new org.colos.ejs.library.control.swing.ControlPanel(), "ButtonsPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "north").setProperty("parent", "RightPanel")
				.setProperty("layout", "grid:0,1,0,0")
				.setProperty("size", _simulation.translateString("View.ButtonsPanel.size", "\"240,500\""))
				.getObject();
		// playpause
		playpause = (javax.swing.JButton) addElement(
				new org.colos.ejs.library.control.swing.ControlTwoStateButton(), "playpause")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "ButtonsPanel").setProperty("variable", "_isPaused")
				.setProperty("font", "Tahoma,BOLD,15")
				.setProperty("textOn", _simulation.translateString("View.playpause.textOn", "Play"))
				.setProperty("actionOn", "_model._method_for_playpause_actionOn()")
				.setProperty("foreground", "BLUE").setProperty("background", "ORANGE")
				.setProperty("textOff", _simulation.translateString("View.playpause.textOff", "Pause"))
				.setProperty("actionOff", "_model._method_for_playpause_actionOff()")
				.setProperty("foregroundOff", "BLUE").setProperty("backgroundOff", "ORANGE")
				.getObject();
		// stepforward
		stepforward = (javax.swing.JButton) addElement(
				new org.colos.ejs.library.control.swing.ControlButton(), "stepforward")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "ButtonsPanel")
				.setProperty("text", _simulation.translateString("View.stepforward.text", "Step Forward"))
				.setProperty("action", "_model._method_for_stepforward_action()")
				.setProperty("background", "ORANGE").setProperty("foreground", "BLUE")
				.setProperty("font", "Dialog,BOLD,16")
				.getObject();
		// restart
		restart = (javax.swing.JButton) addElement(
				new org.colos.ejs.library.control.swing.ControlButton(), "restart")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "ButtonsPanel")
				.setProperty("text", _simulation.translateString("View.restart.text", "Re-start"))
				.setProperty("action", "_model._method_for_restart_action()")
				.setProperty("background", "ORANGE").setProperty("foreground", "BLUE")
				.setProperty("font", "Dialog,BOLD,16")
				.getObject();
		// initialheight
		initialheight = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(
				new org.colos.ejs.library.control.swing.ControlSlider(), "initialheight")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "ButtonsPanel").setProperty("variable", "yi")
				.setProperty("value", "20.0").setProperty("minimum", "0.0")
				.setProperty("maximum", "20.0")
				.setProperty("format",
						_simulation.translateString("View.initialheight.format",
								"\"Initial height = 0.0 m\""))
				.setProperty("orientation", "HORIZONTAL").setProperty("ticks", "21")
				.setProperty("closest", "true")
				.setProperty("action", "_model._method_for_initialheight_action()")
				.getObject();
		// initialvelocity
		initialvelocity = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(
				new org.colos.ejs.library.control.swing.ControlSlider(), "initialvelocity")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "ButtonsPanel").setProperty("variable", "vyi")
				.setProperty("minimum", "-20.0").setProperty("maximum", "20.0")
				.setProperty("format",
						_simulation.translateString("View.initialvelocity.format",
								"\"Initial velocity = 0.0 m/s\""))
				.setProperty("orientation", "HORIZONTAL").setProperty("ticks", "41")
				.setProperty("closest", "true")
				.setProperty("action", "_model._method_for_initialvelocity_action()")
				.getObject();
		// gslider
		gslider = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(
				new org.colos.ejs.library.control.swing.ControlSlider(), "gslider")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "ButtonsPanel").setProperty("variable", "g")
				.setProperty("minimum", "0.0").setProperty("maximum", "20.0")
				.setProperty("format",
						_simulation.translateString("View.gslider.format",
								"\"Gravitational acceleration = 0.0 m/s/s\""))
				.setProperty("orientation", "HORIZONTAL").setProperty("ticks", "201")
				.setProperty("closest", "true")
				.setProperty("action", "_model._method_for_gslider_action()").getObject();
		// reset
		reset = (javax.swing.JButton) addElement(
				new org.colos.ejs.library.control.swing.ControlButton(), "reset")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "ButtonsPanel")
				.setProperty("text", _simulation.translateString("View.reset.text", "Reset Simulation"))
				.setProperty("action", "_model._method_for_reset_action()")
				.setProperty("background", "BLACK").setProperty("foreground", "RED")
				.setProperty("font", "Dialog,BOLD,16")
				.getObject();
		// instructions
		instructions = (javax.swing.JButton) addElement(
				new org.colos.ejs.library.control.swing.ControlButton(), "instructions")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "ButtonsPanel")
				.setProperty("text",
						_simulation.translateString("View.instructions.text", "%helpLabel%"))
				.setProperty("action", "_model._method_for_instructions_action()")
				.setProperty("background", "BLUE").setProperty("foreground", "YELLOW")
				.setProperty("font", "Dialog,BOLD,16")
				.getObject();
		// timeField
		timeField = (javax.swing.JTextField) addElement(
				new org.colos.ejs.library.control.swing.ControlParsedNumberField(), "timeField")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "ButtonsPanel").setProperty("variable", "t")
				.setProperty("format",
						_simulation.translateString("View.timeField.format", "\"t = 0.00 s\""))
				.setProperty("editable", "false").setProperty("font", "Arial,BOLD,16")
				.getObject();
		// yField
		yField = (javax.swing.JTextField) addElement(
				new org.colos.ejs.library.control.swing.ControlParsedNumberField(), "yField")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "ButtonsPanel").setProperty("variable", "y")
				.setProperty("format",
						_simulation.translateString("View.yField.format", "\"y = 0.00 m\""))
				.setProperty("editable", "false").setProperty("font", "Arial,BOLD,16")
				.getObject();
		// vField
		vField = (javax.swing.JTextField) addElement(
				new org.colos.ejs.library.control.swing.ControlParsedNumberField(), "vField")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "ButtonsPanel").setProperty("variable", "vy")
				.setProperty("format",
						_simulation.translateString("View.vField.format", "\"v = 0.00 m/s\""))
				.setProperty("editable", "false").setProperty("font", "Arial,BOLD,16")
				.getObject();
		// centerpanel
		centerpanel = (javax.swing.JPanel) addElement(
				new org.colos.ejs.library.control.swing.ControlPanel(), "centerpanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center").setProperty("parent", "MainWindow")
				.setProperty("layout", "GRID:1,2,0,0").getObject();
		// motion_diagram
		motion_diagram = (org.opensourcephysics.drawing2d.PlottingPanel2D) addElement(
				new org.colos.ejs.library.control.swing.ControlPlottingPanel(), "motion_diagram")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "centerpanel").setProperty("autoscaleX", "true")
				.setProperty("autoscaleY", "true").setProperty("minimumX", "-5.0")
				.setProperty("maximumX", "5.0").setProperty("minimumY", "0.0")
				.setProperty("maximumY", "22.0").setProperty("square", "true")
				.setProperty("title",
						_simulation.translateString("View.motion_diagram.title", "Motion Diagram"))
				.setProperty("titleX",
						_simulation.translateString("View.motion_diagram.titleX", "Position"))
				.setProperty("majorTicksX", "true").setProperty("majorTicksY", "true")
				.getObject();
		// particleSet
		particleSet = (org.opensourcephysics.displayejs.ElementSet) addElement(
				new org.colos.ejs.library.control.displayejs.ControlParticleSet(), "particleSet")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "motion_diagram").setProperty("elementnumber", "n")
				.setProperty("x", "0.0").setProperty("y", "motiony").setProperty("sizex", "0.5")
				.setProperty("sizey", "0.5").setProperty("enabled", "false")
				.setProperty("color", "100,100,255")
				.getObject();
		// particle
		particle = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(
				new org.colos.ejs.library.control.displayejs.ControlParticle(), "particle")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "motion_diagram").setProperty("x", "0.0")
				.setProperty("y", "y").setProperty("sizex", "0.5").setProperty("sizey", "0.5")
				.setProperty("enabled", "false")
				.getObject();
		// ground
		ground = (org.opensourcephysics.drawing2d.ElementShape) addElement(
				new org.colos.ejs.library.control.drawing2d.ControlShape2D(), "ground")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "motion_diagram").setProperty("x", "0.0")
				.setProperty("y", "0.0").setProperty("sizeX", "4.0").setProperty("sizeY", "0.5")
				.setProperty("style", "RECTANGLE").setProperty("elementposition", "NORTH")
				.setProperty("fillColor", "GRAY")
				.getObject();
		// graphpanel
		graphpanel = (javax.swing.JPanel) addElement(
				new org.colos.ejs.library.control.swing.ControlPanel(), "graphpanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "centerpanel").setProperty("layout", "GRID:3,1,0,0")
				.getObject();
		// positiongraph
		positiongraph = (org.opensourcephysics.drawing2d.PlottingPanel2D) addElement(
				new org.colos.ejs.library.control.swing.ControlPlottingPanel(), "positiongraph")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center").setProperty("parent", "graphpanel")
				.setProperty("autoscaleX", "true").setProperty("autoscaleY", "true")
				.setProperty("minimumX", "0.0").setProperty("maximumX", "1.0")
				.setProperty("minimumY", "0.0").setProperty("maximumY", "24.0")
				.setProperty("title",
						_simulation.translateString("View.positiongraph.title",
								"\"Graph of position vs. time\""))
				.setProperty("titleX",
						_simulation.translateString("View.positiongraph.titleX", "Time (s)"))
				.setProperty("titleY",
						_simulation.translateString("View.positiongraph.titleY",
								"\"Position (m)\""))
				.getObject();
		// yplot
		yplot = (org.opensourcephysics.displayejs.InteractiveTrace) addElement(
				new org.colos.ejs.library.control.displayejs.ControlTrace(), "yplot")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "positiongraph").setProperty("x", "t")
				.setProperty("y", "y").setProperty("norepeat", "true")
				.setProperty("connected", "true").setProperty("color", "BLUE")
				.setProperty("stroke", "2")
				.getObject();
		// velocitygraph
		velocitygraph = (org.opensourcephysics.drawing2d.PlottingPanel2D) addElement(
				new org.colos.ejs.library.control.swing.ControlPlottingPanel(), "velocitygraph")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "graphpanel").setProperty("autoscaleX", "true")
				.setProperty("autoscaleY", "true").setProperty("minimumX", "0.0")
				.setProperty("maximumX", "1.0").setProperty("minimumY", "-2.0")
				.setProperty("maximumY", "2.0")
				.setProperty("title",
						_simulation.translateString("View.velocitygraph.title",
								"\"Graph of velocity vs. time\""))
				.setProperty("titleX",
						_simulation.translateString("View.velocitygraph.titleX", "Time (s)"))
				.setProperty("titleY",
						_simulation.translateString("View.velocitygraph.titleY",
								"\"Velocity (m/s)\""))
				.getObject();
		// vplot
		vplot = (org.opensourcephysics.displayejs.InteractiveTrace) addElement(
				new org.colos.ejs.library.control.displayejs.ControlTrace(), "vplot")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "velocitygraph").setProperty("x", "t")
				.setProperty("y", "vy").setProperty("norepeat", "true")
				.setProperty("connected", "true").setProperty("color", "RED")
				.setProperty("stroke", "2")
				.getObject();
		// acceleration
		acceleration = (org.opensourcephysics.drawing2d.PlottingPanel2D) addElement(
				new org.colos.ejs.library.control.swing.ControlPlottingPanel(), "acceleration")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "graphpanel").setProperty("autoscaleX", "true")
				.setProperty("autoscaleY", "true").setProperty("minimumX", "0.0")
				.setProperty("maximumX", "1.0").setProperty("minimumY", "-12.0")
				.setProperty("maximumY", "0.0")
				.setProperty("title",
						_simulation.translateString("View.acceleration.title",
								"\"Graph of acceleration vs. time\""))
				.setProperty("titleX",
						_simulation.translateString("View.acceleration.titleX", "Time (s)"))
				.setProperty("titleY",
						_simulation.translateString("View.acceleration.titleY",
								"\"Acceleration (m/s/s)\""))
				.getObject();
		// aplot
		aplot = (org.opensourcephysics.displayejs.InteractiveTrace) addElement(
				new org.colos.ejs.library.control.displayejs.ControlTrace(), "aplot")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "acceleration").setProperty("x", "t")
				.setProperty("y", "ay").setProperty("norepeat", "true")
				.setProperty("connected", "true").setProperty("color", "128,0,192")
				.setProperty("stroke", "2")
				.getObject();
		// helpBox
		helpBox = (java.awt.Component) addElement(
				new org.colos.ejs.library.control.swing.ControlFrame(), "helpBox")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("waitForReset", "true")
				.setProperty("title", _simulation.translateString("View.helpBox.title", "Help"))
				.setProperty("layout", "grid:0,1,0,0").setProperty("visible", "helpFlag")
				.setProperty("onClosing", "_model._method_for_helpBox_onClosing()")
				.setProperty("location", "15,0")
				.setProperty("size", _simulation.translateString("View.helpBox.size", "\"827,277\""))
				.getObject();
		// line0
		line0 = (javax.swing.JTextField) addElement(
				new org.colos.ejs.library.control.swing.ControlTextField(), "line0")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "helpBox")
				.setProperty("value",
						_simulation.translateString("View.line0.value",
								"\"When you press Reset Simulation, the simulation returns to the default settings.\""))
				.setProperty("editable", "false").setProperty("font", "Dialog,BOLD,16")
				.getObject();
		// line1
		line1 = (javax.swing.JTextField) addElement(
				new org.colos.ejs.library.control.swing.ControlTextField(), "line1")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "helpBox")
				.setProperty("value",
						_simulation.translateString("View.line1.value",
								"\"Use the sliders to set the initial height and initial velocity of the blue ball, and the acceleration due to gravity.\""))
				.setProperty("editable", "false").setProperty("font", "Dialog,BOLD,16")
				.getObject();
		// line4
		line4 = (javax.swing.JTextField) addElement(
				new org.colos.ejs.library.control.swing.ControlTextField(), "line4")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "helpBox")
				.setProperty("value",
						_simulation.translateString("View.line4.value", "The slider values adjust themselves to nice round numbers."))
				.setProperty("editable", "false").setProperty("font", "Dialog,BOLD,16")
				.getObject();
		// line2
		line2 = (javax.swing.JTextField) addElement(
				new org.colos.ejs.library.control.swing.ControlTextField(), "line2")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "helpBox")
				.setProperty("value",
						_simulation.translateString("View.line2.value", "If you move the sliders, the simulation re-starts."))
				.setProperty("editable", "false").setProperty("font", "Dialog,BOLD,16")
				.getObject();
		// line10
		line10 = (javax.swing.JTextField) addElement(
				new org.colos.ejs.library.control.swing.ControlTextField(), "line10")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "helpBox")
				.setProperty("value",
						_simulation.translateString("View.line10.value",
								"\"The graphs show the ball's position, velocity, and acceleration, all as functions of time.\""))
				.setProperty("editable", "false").setProperty("font", "Dialog,BOLD,16")
				.getObject();
		// line5
		line5 = (javax.swing.JTextField) addElement(
				new org.colos.ejs.library.control.swing.ControlTextField(), "line5")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "helpBox")
				.setProperty("value",
						_simulation.translateString("View.line5.value",
								"\"In the motion diagram, the images of the object are left behind every 0.2 seconds.\""))
				.setProperty("editable", "false").setProperty("font", "Dialog,BOLD,16")
				.getObject();
	}

	/**
	 * This method should reset all the views to their initial values.
	 */
	@Override
	public void reset() {
		// Reapplies the fixed properties each element received in createControl, using the same
		// translated texts. Parents, actions and variable bindings are left alone, so properties
		// tied to a variable, such as the instructions button text or the particle heights, are
		// not touched here.
		getElement("MainWindow")
				.setProperty("title", _simulation.translateString("View.MainWindow.title", "\"Freefall\""))
				.setProperty("visible", "true");
		// RightPanel has no fixed properties to restore. It sits east in MainWindow's border
		// layout and holds ButtonsPanel at its north.
		getElement("RightPanel");
		// ButtonsPanel's grid:0,1 layout gives a single column with one row per child. The
		// buttons, sliders and fields therefore appear top to bottom in the order createControl
		// adds them.
		getElement("ButtonsPanel")
				.setProperty("size", _simulation.translateString("View.ButtonsPanel.size", "\"240,500\""));
		// Which text and action pair the button shows, "Play" with actionOn or "Pause" with
		// actionOff, follows _isPaused, which propagateValues sets on every call. Only the
		// colours, font and texts are restored here.
		getElement("playpause")
				.setProperty("font", "Tahoma,BOLD,15")
				.setProperty("textOn", _simulation.translateString("View.playpause.textOn", "Play"))
				.setProperty("foreground", "BLUE").setProperty("background", "ORANGE")
				.setProperty("textOff", _simulation.translateString("View.playpause.textOff", "Pause"))
				.setProperty("foregroundOff", "BLUE")
				.setProperty("backgroundOff", "ORANGE");
		// Its action, _model._method_for_stepforward_action(), was set in createControl and is
		// left as it is.
		getElement("stepforward")
				.setProperty("text", _simulation.translateString("View.stepforward.text", "Step Forward"))
				.setProperty("background", "ORANGE").setProperty("foreground", "BLUE")
				.setProperty("font", "Dialog,BOLD,16");
		getElement("restart")
				.setProperty("text", _simulation.translateString("View.restart.text", "Re-start"))
				.setProperty("background", "ORANGE").setProperty("foreground", "BLUE")
				.setProperty("font", "Dialog,BOLD,16");
		// The value property is set back to 20.0, its maximum. initialvelocity and gslider are
		// given no value, so their positions come only from vyi and g. With closest on, 21 ticks
		// over 0 to 20 space the snap points (20 − 0) / (21 − 1) = 1 apart, so heights land on
		// whole metres.
		getElement("initialheight")
				.setProperty("value", "20.0").setProperty("minimum", "0.0")
				.setProperty("maximum", "20.0")
				.setProperty("format",
						_simulation.translateString("View.initialheight.format", "\"Initial height = 0.0 m\""))
				.setProperty("orientation", "HORIZONTAL")
				.setProperty("ticks", "21").setProperty("closest", "true");
		// 41 ticks over −20 to 20 give snap points 40 / 40 = 1 apart, so both negative and
		// positive starting velocities land on whole numbers.
		getElement("initialvelocity")
				.setProperty("minimum", "-20.0")
				.setProperty("maximum", "20.0")
				.setProperty("format",
						_simulation.translateString("View.initialvelocity.format", "\"Initial velocity = 0.0 m/s\""))
				.setProperty("orientation", "HORIZONTAL")
				.setProperty("ticks", "41").setProperty("closest", "true");
		// 201 ticks over 0 to 20 give snap points 20 / 200 = 0.1 apart, so g lands on one decimal
		// place, matching the 0.0 in its format.
		getElement("gslider")
				.setProperty("minimum", "0.0")
				.setProperty("maximum", "20.0")
				.setProperty("format",
						_simulation.translateString("View.gslider.format",
								"\"Gravitational acceleration = 0.0 m/s/s\""))
				.setProperty("orientation", "HORIZONTAL")
				.setProperty("ticks", "201").setProperty("closest", "true");
		// This restores only the look of the button. Its action is the model method set in
		// createControl, not this reset() method.
		getElement("reset")
				.setProperty("text", _simulation.translateString("View.reset.text", "Reset Simulation"))
				.setProperty("background", "BLACK").setProperty("foreground", "RED")
				.setProperty("font", "Dialog,BOLD,16");
		// The text is not restored here. createControl set it to "%helpLabel%", tying it to the
		// helpLabel variable.
		getElement("instructions")
				.setProperty("background", "BLUE").setProperty("foreground", "YELLOW")
				.setProperty("font", "Dialog,BOLD,16");
		// The three number fields are non-editable displays of t, y and vy. The 0.00 in each
		// format gives two decimals.
		getElement("timeField")
				.setProperty("format",
						_simulation.translateString("View.timeField.format", "\"t = 0.00 s\""))
				.setProperty("editable", "false").setProperty("font", "Arial,BOLD,16");
		getElement("yField")
				.setProperty("format",
						_simulation.translateString("View.yField.format", "\"y = 0.00 m\""))
				.setProperty("editable", "false").setProperty("font", "Arial,BOLD,16");
		getElement("vField")
				.setProperty("format",
						_simulation.translateString("View.vField.format", "\"v = 0.00 m/s\""))
				.setProperty("editable", "false").setProperty("font", "Arial,BOLD,16");
		// centerpanel is a 1 by 2 grid in the center of MainWindow. The motion diagram, added
		// first, fills the left cell, and graphpanel fills the right.
		getElement("centerpanel");
		// Starting ranges are −5 to 5 across and 0 to 22 up. square keeps equal units on both
		// axes, and autoscale is on for both.
		getElement("motion_diagram")
				.setProperty("autoscaleX", "true").setProperty("autoscaleY", "true")
				.setProperty("minimumX", "-5.0").setProperty("maximumX", "5.0")
				.setProperty("minimumY", "0.0").setProperty("maximumY", "22.0")
				.setProperty("square", "true")
				.setProperty("title",
						_simulation.translateString("View.motion_diagram.title", "Motion Diagram"))
				.setProperty("titleX",
						_simulation.translateString("View.motion_diagram.titleX", "Position"))
				.setProperty("majorTicksX", "true").setProperty("majorTicksY", "true");
		// Only the constant x of 0.0, the size, the colour and the disabled state are restored.
		// The image count and heights stay bound to n and motiony, so every image is drawn on the
		// single vertical line x = 0.
		getElement("particleSet")
				.setProperty("x", "0.0").setProperty("sizex", "0.5").setProperty("sizey", "0.5")
				.setProperty("enabled", "false").setProperty("color", "100,100,255");
		// The particle shares x = 0 and the 0.5 size with the set, so it is drawn on the same
		// vertical line as the set's images. Its height stays bound to y.
		getElement("particle").setProperty("x", "0.0").setProperty("sizex", "0.5")
				.setProperty("sizey", "0.5").setProperty("enabled", "false");
		// A gray 4 by 0.5 rectangle whose NORTH point is placed at (0, 0), so the shape extends
		// below height zero, the bottom of the diagram's starting y range.
		getElement("ground")
				.setProperty("x", "0.0").setProperty("y", "0.0").setProperty("sizeX", "4.0")
				.setProperty("sizeY", "0.5").setProperty("style", "RECTANGLE")
				.setProperty("elementposition", "NORTH").setProperty("fillColor", "GRAY");
		// graphpanel is a 3 by 1 grid, so the position, velocity and acceleration graphs stack top
		// to bottom in the order they were added.
		getElement("graphpanel");
		// Starting ranges are 0 to 1 along the time axis and 0 to 24 up, with autoscale on both
		// axes.
		getElement("positiongraph")
				.setProperty("autoscaleX", "true").setProperty("autoscaleY", "true")
				.setProperty("minimumX", "0.0").setProperty("maximumX", "1.0")
				.setProperty("minimumY", "0.0").setProperty("maximumY", "24.0")
				.setProperty("title",
						_simulation.translateString("View.positiongraph.title",
								"\"Graph of position vs. time\""))
				.setProperty("titleX",
						_simulation.translateString("View.positiongraph.titleX", "Time (s)"))
				.setProperty("titleY",
						_simulation.translateString("View.positiongraph.titleY", "\"Position (m)\""));
		// yplot, vplot and aplot all take t as their x, so the three stacked graphs share a time
		// axis. Only their fixed look is restored here.
		getElement("yplot")
				.setProperty("norepeat", "true").setProperty("connected", "true")
				.setProperty("color", "BLUE").setProperty("stroke", "2");
		// The starting y range is −2 to 2, with autoscale on both axes; vplot draws vy against t
		// here.
		getElement("velocitygraph")
				.setProperty("autoscaleX", "true").setProperty("autoscaleY", "true")
				.setProperty("minimumX", "0.0").setProperty("maximumX", "1.0")
				.setProperty("minimumY", "-2.0").setProperty("maximumY", "2.0")
				.setProperty("title",
						_simulation.translateString("View.velocitygraph.title",
								"\"Graph of velocity vs. time\""))
				.setProperty("titleX",
						_simulation.translateString("View.velocitygraph.titleX", "Time (s)"))
				.setProperty("titleY",
						_simulation.translateString("View.velocitygraph.titleY", "\"Velocity (m/s)\""));
		getElement("vplot")
				.setProperty("norepeat", "true").setProperty("connected", "true")
				.setProperty("color", "RED").setProperty("stroke", "2");
		// The starting y range is −12 to 0, with autoscale on both axes; aplot draws ay against t
		// here.
		getElement("acceleration")
				.setProperty("autoscaleX", "true").setProperty("autoscaleY", "true")
				.setProperty("minimumX", "0.0").setProperty("maximumX", "1.0")
				.setProperty("minimumY", "-12.0").setProperty("maximumY", "0.0")
				.setProperty("title",
						_simulation.translateString("View.acceleration.title",
								"\"Graph of acceleration vs. time\""))
				.setProperty("titleX",
						_simulation.translateString("View.acceleration.titleX", "Time (s)"))
				.setProperty("titleY",
						_simulation.translateString("View.acceleration.titleY",
								"\"Acceleration (m/s/s)\""));
		// The colour is given as the RGB triple 128,0,192, where the other two traces use the
		// named colours BLUE and RED.
		getElement("aplot")
				.setProperty("norepeat", "true").setProperty("connected", "true")
				.setProperty("color", "128,0,192").setProperty("stroke", "2");
		// Only the title is restored. Visibility stays bound to helpFlag, and closing the frame
		// still calls _model._method_for_helpBox_onClosing(), both as set in createControl.
		getElement("helpBox")
				.setProperty("title", _simulation.translateString("View.helpBox.title", "Help"));
		// The six help lines are non-editable text fields in the help frame's one-column grid.
		// They appear in the order createControl adds them: line0, line1, line4, line2, line10,
		// line5, not in numeric order.
		getElement("line0")
				.setProperty("value",
						_simulation.translateString("View.line0.value",
								"\"When you press Reset Simulation, the simulation returns to the default settings.\""))
				.setProperty("editable", "false").setProperty("font", "Dialog,BOLD,16");
		getElement("line1")
				.setProperty("value",
						_simulation.translateString("View.line1.value",
								"\"Use the sliders to set the initial height and initial velocity of the blue ball, and the acceleration due to gravity.\""))
				.setProperty("editable", "false").setProperty("font", "Dialog,BOLD,16");
		getElement("line4")
				.setProperty("value",
						_simulation.translateString("View.line4.value", "The slider values adjust themselves to nice round numbers."))
				.setProperty("editable", "false").setProperty("font", "Dialog,BOLD,16");
		getElement("line2")
				.setProperty("value",
						_simulation.translateString("View.line2.value", "If you move the sliders, the simulation re-starts."))
				.setProperty("editable", "false").setProperty("font", "Dialog,BOLD,16");
		getElement("line10")
				.setProperty("value",
						_simulation.translateString("View.line10.value",
								"\"The graphs show the ball's position, velocity, and acceleration, all as functions of time.\""))
				.setProperty("editable", "false").setProperty("font", "Dialog,BOLD,16");
		getElement("line5")
				.setProperty("value",
						_simulation.translateString("View.line5.value",
								"\"In the motion diagram, the images of the object are left behind every 0.2 seconds.\""))
				.setProperty("editable", "false").setProperty("font", "Dialog,BOLD,16");
		// All 17 block flags are cleared before super.reset() runs. Any value the interface had
		// blocked loses that protection, and propagateValues writes every model variable again.
		__y_canBeChanged__ = true;
		__vy_canBeChanged__ = true;
		__ay_canBeChanged__ = true;
		__g_canBeChanged__ = true;
		__t_canBeChanged__ = true;
		__dt_canBeChanged__ = true;
		__inversedt_canBeChanged__ = true;
		__helpLabel_canBeChanged__ = true;
		__helpFlag_canBeChanged__ = true;
		__yi_canBeChanged__ = true;
		__vyi_canBeChanged__ = true;
		__n_canBeChanged__ = true;
		__motiony_canBeChanged__ = true;
		__index_canBeChanged__ = true;
		__counter_canBeChanged__ = true;
		__maxCount_canBeChanged__ = true;
		__i_canBeChanged__ = true;
		super.reset();
	}
}
