// Stand-in for the Open Source Physics library (org.opensourcephysics), which no registry serves: a ball
// that a plotting panel draws, written from the program's view.
package org.opensourcephysics.displayejs;

import org.opensourcephysics.drawing2d.ElementShape;

/** A filled ellipse of sizeX by sizeY around (x, y); blue unless given a colour. */
public class InteractiveParticle extends ElementShape {
  public InteractiveParticle() {
    setStyle("ELLIPSE");
  }
}
