// Stand-in for the framework's timer handler: due timers run when a request comes.
package com.progamma.is;

import java.io.Serializable;

public class TimerHandler implements Serializable {
  /** Timer slots taken by the application and the components appended so far. */
  public static int FilledTo = 0;
  public WebEntryPoint MainFrm;
  public ATimer[] Timers;

  public TimerHandler(WebEntryPoint w) {
    MainFrm = w;
    Timers = new ATimer[Glb.AppConst(w, "MAX_TIMERS") + 1];
  }

  /** Overridden by the application's handler to append its timers to an owner's. */
  public void AppendTo(TimerHandler dst) { }

  /** Restarts the count of the enabled timers of a form (0: the global ones). */
  public void ActivateTimers(int formIdx, boolean active) {
    for (ATimer t : Timers)
      if (t != null && t.IdxForm == formIdx && t.Enabled && active) t.set_Enabled(true);
  }

  /** Runs each enabled timer that is due: a form's timer on its form, if open, the others on the entry point. */
  public void Tick(WebEntryPoint w) {
    long now = System.currentTimeMillis();
    for (int i = 1; i < Timers.length; i++) {
      ATimer t = Timers[i];
      if (t == null || !t.Enabled || now < t.NextTick) continue;
      t.NextTick = now + t.Period();
      WebForm f = t.IdxForm > 0 ? w.GetFormByIndex(t.IdxForm) : null;
      if (f != null) f.TimerTickCB(i);
      else if (t.IdxForm <= 0) w.TimerTickCB(i);
    }
  }

  /** Seconds until the next enabled timer is due, or -1 if none is enabled. */
  public int NextDue() {
    long min = Long.MAX_VALUE, now = System.currentTimeMillis();
    for (ATimer t : Timers) if (t != null && t.Enabled) min = Math.min(min, t.NextTick - now);
    return min == Long.MAX_VALUE ? -1 : (int) Math.max(1, (min + 999) / 1000);
  }
}
