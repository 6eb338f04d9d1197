// Stand-in for the framework's rectangle.
package com.progamma;

public class Rect {
  public int Width, Height;
}
