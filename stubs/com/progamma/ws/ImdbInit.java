// Stand-in for the framework's ws in-memory database holder.
package com.progamma.ws;

import com.progamma.IMDBObj;

public class ImdbInit {
  public IMDBObj IMDB = new IMDBObj();
}
