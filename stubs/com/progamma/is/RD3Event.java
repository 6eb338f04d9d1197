// Stand-in for the framework's event queued for the client script kit, which the plain pages do not use.
package com.progamma.is;

import java.io.Serializable;
import java.util.HashMap;

public class RD3Event implements Serializable {
  public String Name = "", Ident = "";
  public final HashMap<String, String> Attributes = new HashMap<>();

  public void SetAttribute(String name, String value) { Attributes.put(name, value); }
}
