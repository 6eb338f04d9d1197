// Stand-in for the framework's screen zone of docked forms (not used by the plain pages).
package com.progamma.is;

import java.io.Serializable;

public class ScreenZone implements Serializable {
  public int SelectedForm;

  public ScreenZone(WebEntryPoint w, int idx, int dockType, int tabOrientation) { }
  public void set_SelectedForm(int formIdx) { SelectedForm = formIdx; }
}
