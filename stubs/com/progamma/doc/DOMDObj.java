// Stand-in for the framework's document metadata.
package com.progamma.doc;

import java.io.Serializable;

public class DOMDObj implements Serializable {
  public String ObjTag, ObjGUID, UIName, FormName = "";
  public int Services, BaseProps, BaseOtherProps, BaseColls;
  public DOMDObj BaseMD;
  private DOMDProp[] props = new DOMDProp[1], otherProps = new DOMDProp[1];
  private DOMDColl[] colls = new DOMDColl[1];

  public void SetNumProp(int n) { props = new DOMDProp[n + 1]; }
  public void SetNumOtherProp(int n) { otherProps = new DOMDProp[n + 1]; }
  public void SetNumColl(int n) { colls = new DOMDColl[n + 1]; }
  public int GetNumProp() { return props.length - 1; }
  public int GetNumColl() { return colls.length - 1; }
  public void SetProp(int i, DOMDProp p) { props[i] = p; }
  public void SetOtherProp(int i, DOMDProp p) { otherProps[i] = p; }
  public void SetColl(int i, DOMDColl c) { colls[i] = c; }
  public DOMDProp GetProp(int i) { return props[i]; }
}
