// Stand-in for the framework's form frame.
package com.progamma.is;

import com.progamma.Rect;

import java.io.Serializable;

public class WebFrame implements Serializable {
  public Rect GetTotalSize() { return new Rect(); }
  public static String GetCCFK() { return ""; }
}
