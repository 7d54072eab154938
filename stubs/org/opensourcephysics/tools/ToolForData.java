// Stand-in for the Open Source Physics library (org.opensourcephysics), which no registry serves: the
// place where a program registers its tool for data. The data tools themselves are not rebuilt; this
// program only registers one, and none of its jobs opens it.
package org.opensourcephysics.tools;

public class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData tool) {
    ToolForData.tool = tool;
  }
}
