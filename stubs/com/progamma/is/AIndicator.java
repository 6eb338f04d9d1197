// Stand-in for the framework's status bar indicator.
package com.progamma.is;

import java.io.Serializable;

public class AIndicator implements Serializable {
  public String Code = "", iGuid = "";
}
