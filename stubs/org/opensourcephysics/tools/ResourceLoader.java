// Stand-in for the Open Source Physics library (org.opensourcephysics), which no registry serves: the
// loader of a program's resources, written from its callers.
package org.opensourcephysics.tools;

import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Set;

/** Finds resources on the class path, first by their own name, then under each search path. */
public class ResourceLoader {
  private static final Set<String> searchPaths = new LinkedHashSet<String>();

  public static void addSearchPath(String path) {
    searchPaths.add(path);
  }

  /** The resource with this name ("./" in front is dropped), or null if it is nowhere. */
  public static URL getResource(String name) {
    if (name.startsWith("./")) name = name.substring(2);
    // This stub searches only the class path and returns a URL; OSP's getResource returns a
    // Resource and also searches files.
    ClassLoader loader = ResourceLoader.class.getClassLoader();
    URL url = loader.getResource(name);
    for (String path : searchPaths) {
      if (url != null) break;
      url = loader.getResource(path.endsWith("/") ? path + name : path + "/" + name);
    }
    return url;
  }
}
