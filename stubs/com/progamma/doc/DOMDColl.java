// Stand-in for the framework's collection metadata.
package com.progamma.doc;

import java.io.Serializable;

public class DOMDColl implements Serializable {
  public int Index;
  public String Name, ChildrenName;
  public boolean Visible, Transient;
}
