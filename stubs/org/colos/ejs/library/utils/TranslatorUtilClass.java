// Stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: the translator of
// a simulation's texts, written from its callers. No translations ship, so every text is its default.
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

public class TranslatorUtilClass {
  public TranslatorUtilClass(Simulation simulation) {
  }

  public String translateString(String key, String defaultValue) {
    return defaultValue;
  }
}
