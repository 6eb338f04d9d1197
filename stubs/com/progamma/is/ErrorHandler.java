// Stand-in for the framework's error handler: errors of a procedure are kept and shown on the next page.
package com.progamma.is;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ErrorHandler implements Serializable {
  private final WebEntryPoint MainFrm;
  private final List<String> errors = new ArrayList<>();

  public ErrorHandler(WebEntryPoint w) { MainFrm = w; }
  public void Init() { errors.clear(); }
  public boolean IsError() { return !errors.isEmpty(); }

  public void ProcError(String obj, String proc, Exception e) {
    errors.add("Errore in " + obj + "." + proc + ": " + e);
    e.printStackTrace(System.err);
  }

  public void Render() {
    for (String s : errors) MainFrm.WriteStr("<div class=error>" + Glb.HTMLEncode(s) + "</div>");
    errors.clear();
  }
}
