// Stand-in for the framework's indicator handler (status bar indicators).
package com.progamma.is;

import java.io.Serializable;

public class IndHandler implements Serializable {
  protected final WebEntryPoint MainFrm;
  public AIndicator[] Indicators;

  public IndHandler(WebEntryPoint w) {
    MainFrm = w;
    Indicators = new AIndicator[Glb.AppConst(w, "MAX_INDICATORS") + 1];
  }

  public boolean IsStatusBarPresent() {
    for (AIndicator i : Indicators) if (i != null) return true;
    return false;
  }

  public void Render() {
    for (AIndicator i : Indicators) if (i != null) MainFrm.WriteStr("<span>" + Glb.HTMLEncode(i.Code) + "</span>");
  }
}
