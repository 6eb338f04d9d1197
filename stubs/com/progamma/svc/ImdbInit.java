// Stand-in for the framework's svc in-memory database holder.
package com.progamma.svc;

import com.progamma.IMDBObj;

public class ImdbInit {
  public IMDBObj IMDB = new IMDBObj();
}
