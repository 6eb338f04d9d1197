/*
 * Holds the application's numbered constants for forms, command sets, commands, timers and visual
 * attributes. It can shift the form, command-set and command numbers so they follow entries
 * already in use. The fields are public static and non-final because the shift methods here and in
 * MyCmdHandler rewrite them with Field.setInt, which throws on a static final field. ShiftFrmConst
 * applies the form shift once and keeps the amount in FRM_OFFSET; writeObject stores that amount,
 * and readObject undoes the current shift and reapplies the stored one.
 */
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;

public class MyGlb extends Glb {
  /**
   * Stays -1 until ShiftFrmConst first runs; after that, it is the amount added to every FRM_
   * constant.
   */
  static int FRM_OFFSET = -1;

  /**
   * Form numbers start at 1, and ShiftStaticConst adds FRM_OFFSET to each of them.
   */
  public static int FRM_COPYURLFORM = 1;
  public static int FRM_EVEINSFISTFO = 2;
  public static int FRM_EVENINSEFORM = 3;
  public static int FRM_CUSTOMDATA = 4;
  public static int FRM_RIFERIMENTI = 5;
  public static int FRM_REFERENCETAB = 6;
  public static int FRM_DISPOSIZIONI = 7;
  public static int FRM_REPEXEWIZFOR = 8;
  public static int FRM_CLIENTFORNIT = 9;
  public static int FRM_MAINFORM = 10;
  public static int FRM_PERSONALE = 11;
  public static int FRM_PROGETLOOKUP = 12;
  public static int FRM_PERSONLOOKUP = 13;
  public static int FRM_FUNZIOLOOKUP = 14;
  public static int FRM_EVENTILOOKUP = 15;
  public static int FRM_ARTICOLOOKUP = 16;
  public static int FRM_PRIVATLOOKUP = 17;
  public static int FRM_ALTRANAGLOOK = 18;
  public static int FRM_CLIEFORNLOOK = 19;
  public static int FRM_DOCDOCUMLOOK = 20;
  public static int FRM_CONTATLOOKUP = 21;

  /**
   * The FRM_ filter does not match this name, so it keeps its declared value when forms are
   * shifted.
   */
  public static int MAX_FORMS = 21;
  /**
   * MyCmdHandler's constructor uses these as array slots, and MyCmdHandler.ShiftStaticConstCmdSet
   * shifts them together with MAX_COMMAND_SETS.
   */
  public static int CMDS_FORMCOMMASET = 1;
  public static int CMDS_MAINMENU = 2;
  public static int MAX_COMMAND_SETS = 2;
  /**
   * MyCmdHandler.ShiftStaticConstCmdLin shifts these together with MAX_COMMANDS.
   */
  public static int CMD_REPLACE = 1;
  public static int CMD_CLOSE = 2;
  public static int CMD_CLIENTI = 3;
  public static int CMD_PERSONALE = 4;
  public static int CMD_WIZARDSOSTIT = 5;
  public static int MAX_COMMANDS = 5;
  public static int MAX_INDICATORS = 0;
  /**
   * None of the shift methods in these two classes touches the TIM_, VIS_ or MAX_INDICATORS
   * values, since their names match no filter.
   */
  public static int TIM_CLOSPAGETIME = 1;
  public static int TIM_CLOSFORMTIME = 2;
  public static int TIM_PROGFOCUTIME = 3;
  public static int TIM_PERSFOCUTIME = 4;
  public static int TIM_FUNZFOCUTIME = 5;
  public static int TIM_EVENFOCUTIME = 6;
  public static int TIM_ARTIFOCUTIME = 7;
  public static int TIM_PRIVFOCUTIME = 8;
  public static int TIM_ALTANAFOCTIM = 9;
  public static int TIM_CLIFORFOCTIM = 10;
  public static int TIM_DOCUFOCUTIME = 11;
  public static int TIM_CONTFOCUTIME = 12;
  public static int TIM_CLOSESESSION = 13;
  public static int MAX_TIMERS = 13;
  public static int VIS_DEFAPANESTYL = 1;
  public static int VIS_PRIMAKEYFIEL = 2;
  public static int VIS_FOREIKEYFIEL = 3;
  public static int VIS_BLOCKEFIELDS = 4;
  public static int VIS_LOOKUPFIELDS = 5;
  public static int VIS_NONNULLAFIEL = 6;
  public static int VIS_LABELFIELD = 7;
  public static int VIS_HYPERLIFIELD = 8;
  public static int VIS_IMAGEFIELD = 9;
  public static int VIS_STATICFIELD = 10;
  public static int VIS_COMMANBUTTO1 = 11;
  public static int VIS_CHECKSTYLE = 12;
  public static int VIS_PASSWORSTYLE = 13;
  public static int VIS_RADIOSTYLE = 14;
  public static int VIS_NORMALFIELDS = 15;
  public static int VIS_CUSTDATASTYL = 16;
  public static int VIS_CUSDATSTYBOO = 17;
  public static int VIS_CUSDATSTYCOM = 18;
  public static int VIS_HTMLEDITSTYL = 19;
  public static int VIS_CLICPANEICON = 20;
  public static int VIS_HTMLDISPSTYL = 21;
  public static int VIS_DEFAREPOSTYL = 22;
  public static int VIS_COMMANBUTTON = 23;
  public static int VIS_RIQUADGRIGIO = 24;
  public static int VIS_HYPERLINK = 25;
  public static int VIS_SINLEFDOTTOP = 26;
  public static int VIS_ICONAREPORT = 27;
  public static int VIS_BORDOASINIST = 28;
  public static int VIS_BORDSOPRPUNT = 29;
  public static int VIS_SINGLELEFT = 30;
  public static int VIS_DEFAMOBISTYL = 31;
  public static int VIS_PRIKEYFIEMOB = 32;
  public static int VIS_FORKEYFIEMOB = 33;
  public static int VIS_BLOCKFIELMOB = 34;
  public static int VIS_LOOKUFIELMOB = 35;
  public static int VIS_NONNULFIEMOB = 36;
  public static int VIS_LABELFIELMOB = 37;
  public static int VIS_HYPERFIELMOB = 38;
  public static int VIS_IMAGEFIELMOB = 39;
  public static int VIS_COMMABUTTMOB = 40;
  public static int VIS_CHECKSTYLMOB = 41;
  public static int VIS_PASSWSTYLMOB = 42;
  public static int VIS_RADIOSTYLMOB = 43;
  public static int VIS_NORMAFIELMOB = 44;
  public static int VIS_HTMEDISTYMOB = 45;
  public static int VIS_SIMPLICITY = 46;
  public static int VIS_CASUAL = 47;
  public static int VIS_SEATTLE = 48;
  public static int VIS_ZEN = 49;
  public static int VIS_BOOTSTRAP = 50;
  public static int VIS_IONIC = 51;
  public static int VIS_BOOTSTRAPZEN = 52;
  public static int VIS_QUADRO = 53;
  public static int MAX_VISATTR = 53;

  /**
   * Applies the form shift once. The first call takes Glb.FilledTo as the offset, shifts the
   * constants and returns true; any later call returns false and changes nothing. Example: with
   * Glb.FilledTo at 30, FRM_COPYURLFORM becomes 31 and FRM_CONTATLOOKUP becomes 51.
   */
  public static boolean ShiftFrmConst(WebEntryPoint w) {
    if (FRM_OFFSET==-1) {
      // A zero FilledTo still ends the -1 state, so later calls return false even though nothing
      // moved.
      FRM_OFFSET = Glb.FilledTo;
      ShiftStaticConst(w);
      return true;
    } else return false;
  }
  /**
   * Uses the same reflective lookup as MyCmdHandler's shift methods; a negative FRM_OFFSET undoes
   * an earlier shift.
   */
  public static void ShiftStaticConst(WebEntryPoint MainFrm) {
    if (FRM_OFFSET != 0) {
      try {
        String tn = Glb.ClassWithPackage(MainFrm.getClass()) ? MainFrm.getClass().getPackage().getName()+"." : "";
        Field[] props = Class.forName(tn+"MyGlb").getFields();
        for (int j = 0; j < props.length; j++) {
          Field field = props[j];
          // Only FRM_ names match, so MAX_FORMS is left unchanged.
          if (field.getName().startsWith("FRM_")) {
            field.setInt(null, field.getInt(null)+FRM_OFFSET);
          }
        }
      } catch (Exception e) {
        e.printStackTrace(System.err);
      }
    }
  }
  /**
   * Reverses the shift in force by negating the offset, then applies the saved offset; -1 (no shift
   * yet) is neither undone nor applied. The result is that the constants end up as they were when
   * written.
   */
  public static void readObject(WebEntryPoint MainFrm, ObjectInputStream in) throws Exception {
    if (FRM_OFFSET != -1) {
      FRM_OFFSET = -FRM_OFFSET;
      MyGlb.ShiftStaticConst(MainFrm);
    }
    FRM_OFFSET = in.readInt();
    if (FRM_OFFSET != -1) MyGlb.ShiftStaticConst(MainFrm);
  }

  /**
   * Writes the single offset that readObject reads back. Both methods are static and take an extra
   * parameter, so Java serialization calls neither of them by itself.
   */
  public static void writeObject(WebEntryPoint MainFrm, ObjectOutputStream out) throws Exception {
    out.writeInt(FRM_OFFSET);
  }
}
