// Stand-in for the framework's translation engine: it returns the text it is given.
package com.progamma.is;

import java.io.Serializable;

public class RTCEngine implements Serializable {
  public String AppGuid = "", PrjGuid = "";
  public boolean Enabled;

  public RTCEngine(WebEntryPoint w) { }
  public void LoadRTCConst() { }
  public String GetConst(String guid, String text) { return text; }
  public String GetConst(String guid, String text, boolean flag) { return text; }
}
