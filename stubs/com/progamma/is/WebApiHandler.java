// Stand-in for the framework's web API dispatcher: this application publishes no web API.
package com.progamma.is;

import java.io.Serializable;

public class WebApiHandler implements Serializable {
  public boolean IsWebApiRequest;

  public String CheckUri() { return ""; }
  public boolean HandleRequest() { return false; }
}
