// Stand-in for the framework's table of visual styles, indexed by the MyGlb VIS_ constants.
package com.progamma.is;

import java.io.Serializable;

public class VisStyleList implements Serializable {
  private VisAttrObj[] styles = new VisAttrObj[1];

  public void set_Size(int n) { styles = new VisAttrObj[n + 1]; }
  public void set_VisualAttribute(int i, VisAttrObj v) { styles[i] = v; }
  public VisAttrObj VisualAttribute(int i) { return styles[i]; }
  public int Color(int i, int slot) { return styles[i].Get("Color", slot); }
  public int GradCol(int i, int slot) { return styles[i].Get("GradCol", slot); }
  public int GradDir(int i, int slot) { return styles[i].Get("GradDir", slot); }
  public int Opacity(int i, int slot) { return styles[i].Get("Opacity", slot); }
}
