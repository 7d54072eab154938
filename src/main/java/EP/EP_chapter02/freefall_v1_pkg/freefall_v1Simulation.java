/*
 * Connects the freefall model to its view and the runner, and gives the view its window names and
 * translated text. The constructor registers the model, builds the view, sets 25 frames per second
 * with the model's one step per display, resets, and then adds two description pages.
 * getWindowsList and getMainWindow name the windows. setViewLocale pushes titles, sizes, formats
 * and labels into named view elements, then hands over to the superclass.
 */
package EP.EP_chapter02.freefall_v1_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

class freefall_v1Simulation extends Simulation
{
  /**
   * The _ready flag only changes the order of the two calls at the end; autoplay ends up off
   * either way. The model passes its pause argument here: true from main and getModelPane, false
   * from the no-argument constructor.
   */
  public freefall_v1Simulation(freefall_v1 _model, String _viewName, Frame _frame, URL _codebase, boolean _ready)
  {
    super();
    translatorUtil = new TranslatorUtilClass(this);
    videoUtil = new VideoUtilClass();
    // Only the exact property value "true" turns on EJS mode; a missing property gives false, and
    // any exception during the lookup also falls back to false.
    try {
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception exc) {
      setUnderEjs(false);
    }
    setCodebase(_codebase);
    // The model's _simulation and _view fields are filled here, inside the constructor, so both
    // are set before reset is called below; the model's initialization code calls
    // _view.resetTraces.
    setModel(_model); _model._simulation = this;
    setView(_model._view = new freefall_v1View(this, _viewName, _frame));
    // In applet mode the applet captures the main window by name, so this must come after the view
    // exists.
    if (_model._isApplet())
      _model._getApplet().captureWindow(_model,"MainWindow");
    setFPS (25);
    // The model returns 1, so each displayed frame advances the ODE by one step of dt = 0.01 s.
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    if (_ready) { setAutoplay(false); reset(); } else { reset(); setAutoplay(false); }
    // Both pages use the same 558 by 355 size, and their file names contain spaces.
    addDescriptionPage("Freefall", "./freefall_v1_Intro 1.html",558,355);
    addDescriptionPage("Activities", "./freefall_v1_Intro 2.html",558,355);
  }

  /**
   * A new list is built on each call; "MainWindow" is also the name that getMainWindow returns.
   */
  public List<String> getWindowsList()
  {
    List<String> list = new ArrayList<String>();
    list.add("MainWindow");
    list.add("helpBox");
    return list;
  }

  public String getMainWindow()
  {
    return "MainWindow";
  }

  /**
  * Sets the locale for this simulation
  */
  protected void setViewLocale() 
  {
    // translateString takes a key and a default value; the defaults keep their escaped quotes as
    // part of the value.
    getView().getElement("MainWindow")
      .setProperty("title",translateString("View.MainWindow.title","\"Freefall\""))
      .setProperty("size",translateString("View.MainWindow.size","\"913,557\""));
    // Elements fetched with no chained setProperty are only looked up; no property is changed on
    // them.
    getView().getElement("RightPanel")
    ;
    getView().getElement("ButtonsPanel")
      .setProperty("size",translateString("View.ButtonsPanel.size","\"240,500\""));
    getView().getElement("playpause")
      .setProperty("textOn",translateString("View.playpause.textOn","Play"))
      .setProperty("textOff",translateString("View.playpause.textOff","Pause"));
    getView().getElement("stepforward")
      .setProperty("text",translateString("View.stepforward.text","Step Forward"));
    getView().getElement("restart")
      .setProperty("text",translateString("View.restart.text","Re-start"));
    getView().getElement("initialheight")
      .setProperty("format",translateString("View.initialheight.format","\"Initial height = 0.0 m\""));
    getView().getElement("initialvelocity")
      .setProperty("format",translateString("View.initialvelocity.format","\"Initial velocity = 0.0 m/s\""));
    getView().getElement("gslider")
      .setProperty("format",translateString("View.gslider.format","\"Gravitational acceleration = 0.0 m/s/s\""));
    getView().getElement("reset")
      .setProperty("text",translateString("View.reset.text","Reset Simulation"));
    getView().getElement("instructions")
    ;
    getView().getElement("timeField")
      .setProperty("format",translateString("View.timeField.format","\"t = 0.00 s\""));
    getView().getElement("yField")
      .setProperty("format",translateString("View.yField.format","\"y = 0.00 m\""));
    getView().getElement("vField")
      .setProperty("format",translateString("View.vField.format","\"v = 0.00 m/s\""));
    getView().getElement("centerpanel")
    ;
    getView().getElement("motion_diagram")
      .setProperty("title",translateString("View.motion_diagram.title","Motion Diagram"))
      .setProperty("titleX",translateString("View.motion_diagram.titleX","Position"));
    getView().getElement("particleSet")
    ;
    getView().getElement("particle")
    ;
    getView().getElement("ground")
    ;
    getView().getElement("graphpanel")
    ;
    getView().getElement("positiongraph")
      .setProperty("title",translateString("View.positiongraph.title","\"Graph of position vs. time\""))
      .setProperty("titleX",translateString("View.positiongraph.titleX","Time (s)"))
      .setProperty("titleY",translateString("View.positiongraph.titleY","\"Position (m)\""));
    getView().getElement("yplot")
    ;
    getView().getElement("velocitygraph")
      .setProperty("title",translateString("View.velocitygraph.title","\"Graph of velocity vs. time\""))
      .setProperty("titleX",translateString("View.velocitygraph.titleX","Time (s)"))
      .setProperty("titleY",translateString("View.velocitygraph.titleY","\"Velocity (m/s)\""));
    getView().getElement("vplot")
    ;
    getView().getElement("acceleration")
      .setProperty("title",translateString("View.acceleration.title","\"Graph of acceleration vs. time\""))
      .setProperty("titleX",translateString("View.acceleration.titleX","Time (s)"))
      .setProperty("titleY",translateString("View.acceleration.titleY","\"Acceleration (m/s/s)\""));
    getView().getElement("aplot")
    ;
    getView().getElement("helpBox")
      .setProperty("title",translateString("View.helpBox.title","Help"))
      .setProperty("size",translateString("View.helpBox.size","\"827,277\""));
    getView().getElement("line0")
      .setProperty("value",translateString("View.line0.value","\"When you press Reset Simulation, the simulation returns to the default settings.\""));
    getView().getElement("line1")
      .setProperty("value",translateString("View.line1.value","\"Use the sliders to set the initial height and initial velocity of the blue ball, and the acceleration due to gravity.\""));
    getView().getElement("line4")
      .setProperty("value",translateString("View.line4.value","The slider values adjust themselves to nice round numbers."));
    getView().getElement("line2")
      .setProperty("value",translateString("View.line2.value","If you move the sliders, the simulation re-starts."));
    getView().getElement("line10")
      .setProperty("value",translateString("View.line10.value","\"The graphs show the ball's position, velocity, and acceleration, all as functions of time.\""));
    // The 0.2 s in this text matches the model: counter grows at inversedt = 100 per second, so
    // each 0.01 s step adds 1, and after 20 steps counter = 20 ≥ maxCount 19.99, which advances
    // index by one.
    getView().getElement("line5")
      .setProperty("value",translateString("View.line5.value","\"In the motion diagram, the images of the object are left behind every 0.2 seconds.\""));
    // The superclass call runs only after all element properties above have been set.
    super.setViewLocale();
  }

}
