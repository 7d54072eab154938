// Stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: the handler of a
// model's external applications. Links to external applications are not rebuilt, so a handler has
// none and resetting their initial conditions has nothing to do.
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

public class ExternalAppsHandler {
  public ExternalAppsHandler(Model model) {
  }

  public void resetIC() {
  }
}
