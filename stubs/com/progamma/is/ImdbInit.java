// Stand-in for the framework's holder of the in-memory database.
package com.progamma.is;

import com.progamma.IMDBObj;

import java.io.Serializable;

public class ImdbInit implements Serializable {
  public WebEntryPoint MainFrm;
  public IMDBObj IMDB = new IMDBObj();

  public ImdbInit(WebEntryPoint w) { MainFrm = w; }

  /** Overridden by the application's handler to append its tables to an owner's. */
  public void AppendTo(Object dst) { }
}
