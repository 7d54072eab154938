// Stand-in for the Open Source Physics library (org.opensourcephysics), which no registry serves: the
// full tool for data that the program registers. It is not rebuilt; see ToolForData.
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}
