// Stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: the video capture
// helper that a simulation creates. Capturing video is not rebuilt; the program only creates it.
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
