// Stand-in for the framework's voice handler: no voice here, it keeps nothing and does nothing.
package com.progamma.is;

import java.io.Serializable;

public class VoiceHandler implements Serializable {
  public VoiceHandler(WebEntryPoint w) { }
  public void Init() { }
}
