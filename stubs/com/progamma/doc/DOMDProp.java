// Stand-in for the framework's property metadata.
package com.progamma.doc;

import java.io.Serializable;

public class DOMDProp implements Serializable {
  public int Index, DataType, MaxLength, vScale;
  public String ObjTag, Name, UIName, GUID, Concept, Group, DataTypeName, Domain, ChildrenName;
  public boolean Visible, Transient;
}
