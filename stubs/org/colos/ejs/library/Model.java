// Stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: the model's base
// class, written from the program's calls; the run itself is the simulation's.
package org.colos.ejs.library;

public abstract class Model {
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;

  public abstract View _getView();

  public abstract Simulation _getSimulation();

  /** Sets every variable back to its default. */
  public abstract void _resetModel();

  public abstract void _initializeModel();

  /** One evolution step. */
  public abstract void _stepModel();

  /** The constraints that follow each step. */
  public abstract void _updateModel();

  public abstract void _freeMemory();

  public void _play() {
    _getSimulation().play();
  }

  public void _pause() {
    _getSimulation().pause();
  }

  public void _step() {
    _getSimulation().step();
  }

  public void _reset() {
    _getSimulation().reset();
  }

  public void _onExit() {
    _getSimulation().onExit();
  }

  public boolean _isApplet() {
    return __theApplet != null;
  }

  public LauncherApplet _getApplet() {
    return __theApplet;
  }
}
