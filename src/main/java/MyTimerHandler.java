/*
 * Registers a fixed set of timers and merges them into another TimerHandler's array, keeping the
 * MyGlb TIM_ index constants in step with where the timers end up. The constructor fills Timers at
 * the slots named by the MyGlb constants. AppendTo then moves them past the timers already in the
 * destination, records the shift in TIM_OFFSET and adds it to the constants through
 * ShiftStaticConst. TIM_OFFSET and FilledTo are static, so every instance shares them. writeObject
 * and readObject carry both values across serialization, and readObject undoes the current shift
 * before applying the one it reads back.
 */
import com.progamma.is.ATimer;
import com.progamma.is.Glb;
import com.progamma.is.TimerHandler;
import com.progamma.is.WebEntryPoint;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;

public final class MyTimerHandler extends TimerHandler implements Serializable {
  /**
   * A value of -1 means AppendTo has not run yet. Once set, it is the first destination slot minus
   * one, and that slot is at least 1, so a real offset is at least 0 and never clashes with -1.
   */
  static int TIM_OFFSET = -1;

  /**
   * Each timer goes into the slot given by its MyGlb constant, and its Index repeats that slot.
   * Once the constants have been shifted, later instances place their timers straight at the
   * shifted slots. Some timers set Interval and others set MilliSec.
   */
  public MyTimerHandler(WebEntryPoint entryPoint) {
    super(entryPoint);
    Timers[MyGlb.TIM_CLOSPAGETIME] = new ATimer();
    Timers[MyGlb.TIM_CLOSPAGETIME].iGuid = "6BDD1428-F736-4BB1-866B-97F2672A7811";
    Timers[MyGlb.TIM_CLOSPAGETIME].IdxForm = MyGlb.FRM_EVENINSEFORM;
    Timers[MyGlb.TIM_CLOSPAGETIME].Index = MyGlb.TIM_CLOSPAGETIME;
    Timers[MyGlb.TIM_CLOSPAGETIME].Code = "CLOSPAGETIME";
    Timers[MyGlb.TIM_CLOSPAGETIME].NumTicks = 0;
    Timers[MyGlb.TIM_CLOSPAGETIME].Interval = 5;
    Timers[MyGlb.TIM_CLOSFORMTIME] = new ATimer();
    Timers[MyGlb.TIM_CLOSFORMTIME].iGuid = "B9CADF51-BF1C-43C8-BC64-8439AB10E009";
    Timers[MyGlb.TIM_CLOSFORMTIME].IdxForm = MyGlb.FRM_REPEXEWIZFOR;
    Timers[MyGlb.TIM_CLOSFORMTIME].Index = MyGlb.TIM_CLOSFORMTIME;
    Timers[MyGlb.TIM_CLOSFORMTIME].Code = "CLOSFORMTIME";
    Timers[MyGlb.TIM_CLOSFORMTIME].NumTicks = 0;
    Timers[MyGlb.TIM_CLOSFORMTIME].Interval = 2;
    Timers[MyGlb.TIM_PROGFOCUTIME] = new ATimer();
    Timers[MyGlb.TIM_PROGFOCUTIME].iGuid = "9F98AAD3-33FA-4C31-8778-F281BADB6CEF";
    Timers[MyGlb.TIM_PROGFOCUTIME].IdxForm = MyGlb.FRM_PROGETLOOKUP;
    Timers[MyGlb.TIM_PROGFOCUTIME].Index = MyGlb.TIM_PROGFOCUTIME;
    Timers[MyGlb.TIM_PROGFOCUTIME].Code = "PROGFOCUTIME";
    Timers[MyGlb.TIM_PROGFOCUTIME].NumTicks = 0;
    Timers[MyGlb.TIM_PROGFOCUTIME].MilliSec = 500;
    Timers[MyGlb.TIM_PERSFOCUTIME] = new ATimer();
    Timers[MyGlb.TIM_PERSFOCUTIME].iGuid = "27BC41E4-A266-4227-A36F-7062E18E156D";
    Timers[MyGlb.TIM_PERSFOCUTIME].IdxForm = MyGlb.FRM_PERSONLOOKUP;
    Timers[MyGlb.TIM_PERSFOCUTIME].Index = MyGlb.TIM_PERSFOCUTIME;
    Timers[MyGlb.TIM_PERSFOCUTIME].Code = "PERSFOCUTIME";
    Timers[MyGlb.TIM_PERSFOCUTIME].NumTicks = 0;
    Timers[MyGlb.TIM_PERSFOCUTIME].MilliSec = 500;
    Timers[MyGlb.TIM_FUNZFOCUTIME] = new ATimer();
    Timers[MyGlb.TIM_FUNZFOCUTIME].iGuid = "0543B70E-3A82-404B-A443-97CA085DF2D5";
    Timers[MyGlb.TIM_FUNZFOCUTIME].IdxForm = MyGlb.FRM_FUNZIOLOOKUP;
    Timers[MyGlb.TIM_FUNZFOCUTIME].Index = MyGlb.TIM_FUNZFOCUTIME;
    Timers[MyGlb.TIM_FUNZFOCUTIME].Code = "FUNZFOCUTIME";
    Timers[MyGlb.TIM_FUNZFOCUTIME].NumTicks = 0;
    Timers[MyGlb.TIM_FUNZFOCUTIME].MilliSec = 500;
    Timers[MyGlb.TIM_EVENFOCUTIME] = new ATimer();
    Timers[MyGlb.TIM_EVENFOCUTIME].iGuid = "210814BE-A0BC-47A7-9FCD-A1E38395514B";
    Timers[MyGlb.TIM_EVENFOCUTIME].IdxForm = MyGlb.FRM_EVENTILOOKUP;
    Timers[MyGlb.TIM_EVENFOCUTIME].Index = MyGlb.TIM_EVENFOCUTIME;
    Timers[MyGlb.TIM_EVENFOCUTIME].Code = "EVENFOCUTIME";
    Timers[MyGlb.TIM_EVENFOCUTIME].NumTicks = 0;
    Timers[MyGlb.TIM_EVENFOCUTIME].MilliSec = 500;
    Timers[MyGlb.TIM_ARTIFOCUTIME] = new ATimer();
    Timers[MyGlb.TIM_ARTIFOCUTIME].iGuid = "24B17B89-B08F-4579-882F-F2FD7018452D";
    Timers[MyGlb.TIM_ARTIFOCUTIME].IdxForm = MyGlb.FRM_ARTICOLOOKUP;
    Timers[MyGlb.TIM_ARTIFOCUTIME].Index = MyGlb.TIM_ARTIFOCUTIME;
    Timers[MyGlb.TIM_ARTIFOCUTIME].Code = "ARTIFOCUTIME";
    Timers[MyGlb.TIM_ARTIFOCUTIME].NumTicks = 0;
    Timers[MyGlb.TIM_ARTIFOCUTIME].MilliSec = 500;
    Timers[MyGlb.TIM_PRIVFOCUTIME] = new ATimer();
    Timers[MyGlb.TIM_PRIVFOCUTIME].iGuid = "4C6C5AFB-CD48-46D7-A720-8029B22ECA85";
    Timers[MyGlb.TIM_PRIVFOCUTIME].IdxForm = MyGlb.FRM_PRIVATLOOKUP;
    Timers[MyGlb.TIM_PRIVFOCUTIME].Index = MyGlb.TIM_PRIVFOCUTIME;
    Timers[MyGlb.TIM_PRIVFOCUTIME].Code = "PRIVFOCUTIME";
    Timers[MyGlb.TIM_PRIVFOCUTIME].NumTicks = 0;
    Timers[MyGlb.TIM_PRIVFOCUTIME].MilliSec = 500;
    Timers[MyGlb.TIM_ALTANAFOCTIM] = new ATimer();
    Timers[MyGlb.TIM_ALTANAFOCTIM].iGuid = "00863575-9562-4889-9DA8-F66F57FCA6FC";
    Timers[MyGlb.TIM_ALTANAFOCTIM].IdxForm = MyGlb.FRM_ALTRANAGLOOK;
    Timers[MyGlb.TIM_ALTANAFOCTIM].Index = MyGlb.TIM_ALTANAFOCTIM;
    Timers[MyGlb.TIM_ALTANAFOCTIM].Code = "ALTANAFOCTIM";
    Timers[MyGlb.TIM_ALTANAFOCTIM].NumTicks = 0;
    Timers[MyGlb.TIM_ALTANAFOCTIM].MilliSec = 500;
    Timers[MyGlb.TIM_CLIFORFOCTIM] = new ATimer();
    Timers[MyGlb.TIM_CLIFORFOCTIM].iGuid = "6E0BE21E-8E4F-4276-9035-299178CA1EC0";
    Timers[MyGlb.TIM_CLIFORFOCTIM].IdxForm = MyGlb.FRM_CLIEFORNLOOK;
    Timers[MyGlb.TIM_CLIFORFOCTIM].Index = MyGlb.TIM_CLIFORFOCTIM;
    Timers[MyGlb.TIM_CLIFORFOCTIM].Code = "CLIFORFOCTIM";
    Timers[MyGlb.TIM_CLIFORFOCTIM].NumTicks = 0;
    Timers[MyGlb.TIM_CLIFORFOCTIM].MilliSec = 500;
    Timers[MyGlb.TIM_DOCUFOCUTIME] = new ATimer();
    Timers[MyGlb.TIM_DOCUFOCUTIME].iGuid = "7EAF126D-F27B-4B72-88E5-BE73910C3E04";
    Timers[MyGlb.TIM_DOCUFOCUTIME].IdxForm = MyGlb.FRM_DOCDOCUMLOOK;
    Timers[MyGlb.TIM_DOCUFOCUTIME].Index = MyGlb.TIM_DOCUFOCUTIME;
    Timers[MyGlb.TIM_DOCUFOCUTIME].Code = "DOCUFOCUTIME";
    Timers[MyGlb.TIM_DOCUFOCUTIME].NumTicks = 0;
    Timers[MyGlb.TIM_DOCUFOCUTIME].MilliSec = 500;
    Timers[MyGlb.TIM_CONTFOCUTIME] = new ATimer();
    Timers[MyGlb.TIM_CONTFOCUTIME].iGuid = "D12F4E6C-E0DF-4794-9267-51C3DC1C98BB";
    Timers[MyGlb.TIM_CONTFOCUTIME].IdxForm = MyGlb.FRM_CONTATLOOKUP;
    Timers[MyGlb.TIM_CONTFOCUTIME].Index = MyGlb.TIM_CONTFOCUTIME;
    Timers[MyGlb.TIM_CONTFOCUTIME].Code = "CONTFOCUTIME";
    Timers[MyGlb.TIM_CONTFOCUTIME].NumTicks = 0;
    Timers[MyGlb.TIM_CONTFOCUTIME].MilliSec = 500;
    // This timer sets no IdxForm, so it keeps the ATimer default and is left alone by the form
    // shift in AppendTo.
    Timers[MyGlb.TIM_CLOSESESSION] = new ATimer();
    Timers[MyGlb.TIM_CLOSESESSION].iGuid = "22F5E750-A3A1-4E0D-9938-5D6712514B0D";
    Timers[MyGlb.TIM_CLOSESESSION].Index = MyGlb.TIM_CLOSESESSION;
    Timers[MyGlb.TIM_CLOSESESSION].Code = "CLOSESESSION";
    Timers[MyGlb.TIM_CLOSESESSION].NumTicks = 0;
    Timers[MyGlb.TIM_CLOSESESSION].Interval = 5;
  }
// Accoda i timer di questo handler a quelli di Dst; alla prima chiamata ne ricalcola gli indici e sposta le costanti TIM_ di MyGlb.
  public void AppendTo(TimerHandler Dst) {
    // An empty array leaves the offset, the constants and FilledTo unchanged.
    if (Timers.length > 0) {
      if (TIM_OFFSET == -1) {
        // New timers start after whichever is larger, the destination length or FilledTo. Slot 0
        // is never used, which is why 0 is bumped to 1.
        int idx = Math.max(Dst.Timers.length, FilledTo);
        if (idx == 0) {
          idx = 1;
        }
        ATimer[] oldTimers = Dst.Timers;
        // Slot 0 of the local array is not copied, so only length-1 extra slots are needed. For
        // example, a destination length of 5, FilledTo of 3 and a local array of 4 give idx 5 and
        // a new length of 8, and local timers 1..3 move to slots 5..7.
        Dst.Timers = new ATimer[idx + Timers.length - 1];
        System.arraycopy(oldTimers, 0, Dst.Timers, 0, oldTimers.length);
        for (int i = 1; i < Timers.length; i++) {
          ATimer t = Timers[i];
          if (t != null) {
            if (t.IdxForm > 0) {
              // Form indexes are moved past the global form count; values of 0 or less are kept as
              // they are.
              t.IdxForm += Glb.FilledTo;
            }
            // TIM_OFFSET is derived from this rewritten Index after the loop, so the Index must be
            // set first.
            t.Index = idx;
            Dst.Timers[idx++] = t;
          }
        }
      } 
      else {
        // The constants are already shifted at this point, so this handler's timers sit at their
        // final slots. They are copied across from TIM_OFFSET+1 and overwrite those destination
        // positions, while the slots below keep the destination's timers.
        ATimer[] oldTimers = Dst.Timers;
        Dst.Timers = new ATimer[Math.max(Timers.length, oldTimers.length)];
        System.arraycopy(oldTimers, 0, Dst.Timers, 0, oldTimers.length);
        System.arraycopy(Timers, TIM_OFFSET + 1, Dst.Timers, TIM_OFFSET + 1
                , Timers.length - (TIM_OFFSET + 1));
      }
      // FilledTo only grows and marks where the next first-time append would start.
      FilledTo = Math.max(Dst.Timers.length, FilledTo);
      if (TIM_OFFSET == -1) {
        // The offset comes from the first timer's new slot. With idx starting at 5 the offset is
        // 4, so a constant that was 1 becomes 5 after the shift.
        TIM_OFFSET = Timers[1].Index - 1;
        ShiftStaticConst(MainFrm);
      }
    }
  }
// Somma TIM_OFFSET alle costanti TIM_ e MAX_TIMERS di MyGlb.
  public static void ShiftStaticConst(WebEntryPoint MainFrm) {
    // An offset of 0 leaves the constants untouched.
    if (TIM_OFFSET != 0)
      try {
        // MyGlb is looked up in the main form's package when Glb.ClassWithPackage returns true,
        // and otherwise with no package prefix.
        String tn = Glb.ClassWithPackage(MainFrm.getClass())
                ? MainFrm.getClass().getPackage().getName() + "." : "";
        Class cls = Class.forName(tn + "MyGlb");
        Field[] props = cls.getFields();
        for (int j = 0; j < props.length; j++) {
          Field f = props[j];
          // Only public fields are visited, and each match is read and written as a static int,
          // hence the null target. If a get or set throws, the loop stops, the fields already
          // shifted stay shifted, and the error is only printed.
          if (f.getName().startsWith("TIM_") || f.getName().equals("MAX_TIMERS"))
            f.setInt(null, f.getInt(null) + TIM_OFFSET);
        }
      } catch (Exception e) {
        e.printStackTrace(System.err);
      }
  }

  /**
   * Reads in the same order writeObject writes, offset first and then FilledTo. Any shift already
   * applied is undone by shifting with the negated offset, so the stored offset lands on the base
   * values. For example, a current offset of 4 and a stored 7 leave each constant 3 above where it
   * was. A stored -1 leaves the constants at their base values.
   */
  public static void readObject(WebEntryPoint MainFrm, ObjectInputStream in) throws Exception {
    if (TIM_OFFSET != -1) {
      TIM_OFFSET = -TIM_OFFSET;
      ShiftStaticConst(MainFrm);
    }
    TIM_OFFSET = in.readInt();
    FilledTo = in.readInt();
    if (TIM_OFFSET != -1) ShiftStaticConst(MainFrm);
  }

  /**
   * Only the two shared static values are written; the timer objects are not part of this stream.
   */
  public static void writeObject(WebEntryPoint MainFrm, ObjectOutputStream out) throws Exception {
    out.writeInt(TIM_OFFSET);
    out.writeInt(FilledTo);
  }
}
