// Stand-in for the framework's visual style: it keeps the attributes it is given and does no more.
package com.progamma.is;

import java.io.Serializable;
import java.util.HashMap;

public class VisAttrObj implements Serializable {
  public String iGuid = "";
  public VisAttrObj Derived;
  private final HashMap<String, Object> attrs = new HashMap<>();

  private void put(String name, int slot, Object v) { attrs.put(name + slot, v); }

  /** An int attribute of a slot, from this style or the one it derives from; -1 when unset. */
  public int Get(String name, int slot) {
    Object v = attrs.get(name + slot);
    return v instanceof Integer ? (Integer) v : Derived != null ? Derived.Get(name, slot) : -1;
  }

  public void set_Alignment(int slot, int v) { put("Alignment", slot, v); }
  public void set_BorderType(int slot, int v) { put("BorderType", slot, v); }
  public void set_CBorColor(int slot, int v) { put("CBorColor", slot, v); }
  public void set_CBorPadding(int slot, int v) { put("CBorPadding", slot, v); }
  public void set_CBorType(int slot, int v) { put("CBorType", slot, v); }
  public void set_CBorWidth(int slot, int v) { put("CBorWidth", slot, v); }
  public void set_Color(int slot, int v) { put("Color", slot, v); }
  public void set_GradCol(int slot, int v) { put("GradCol", slot, v); }
  public void set_GradDir(int slot, int v) { put("GradDir", slot, v); }
  public void set_Opacity(int slot, int v) { put("Opacity", slot, v); }
  public void set_Font(int slot, String v) { put("Font", slot, v); }
  public void set_ClassName(String v) { put("ClassName", 0, v); }
  public void set_Cursor(String v) { put("Cursor", 0, v); }
  public void set_Mask(String v) { put("Mask", 0, v); }
  public void set_ControlType(int v) { put("ControlType", 0, v); }
  public void set_Flags(int v) { put("Flags", 0, v); }
  public void set_HeaderOffset(int v) { put("HeaderOffset", 0, v); }
  public void set_HorizontalScale(int v) { put("HorizontalScale", 0, v); }
  public void set_LetterSpacing(int v) { put("LetterSpacing", 0, v); }
  public void set_RowOffset(int v) { put("RowOffset", 0, v); }
  public void set_WordSpacing(int v) { put("WordSpacing", 0, v); }
  public void set_Derived(VisAttrObj v) { Derived = v; }
}
