// Stand-in for the framework's application parameters, with the plain page mode (no client script kit).
package com.progamma.is;

import java.io.Serializable;

public class Params implements Serializable {
  public int ChangeRowDelay, HtmlConstraints, MAX_FORMS;
  public String IWCacheControl = "", Theme = "";
  public boolean TruePopup, UseClientMask, UseDecimalDot, UseDoubleClick, UseFK, UseFluid, UseRD, UseRD3, UseRD4;
}
