// Stand-in for the framework's timer. Timers start disabled; the application enables the ones it needs.
package com.progamma.is;

import java.io.Serializable;

public class ATimer implements Serializable {
  public String Code = "", iGuid = "";
  public int IdxForm, Index, Interval, MilliSec, NumTicks;
  public boolean Enabled;
  public long NextTick;

  public int Period() { return MilliSec > 0 ? MilliSec : Interval * 1000; }

  /** Enabling (re)starts the count: the first tick is one period from now. */
  public void set_Enabled(boolean b) {
    Enabled = b;
    NextTick = System.currentTimeMillis() + Period();
  }
}
