/*
 * Builds the application's command sets and commands, and merges them into another command handler
 * at free slots. The constructor fills CmdSets and CmdLin at the indices held in MyGlb's CMDS_ and
 * CMD_ constants and links each command to its set. On the first AppendTo the entries get new
 * slots, the shift is kept in the static CMDS_OFFSET and CMD_OFFSET, and it is added by reflection
 * to the matching MyGlb constants. writeObject and readObject save and restore those offsets and
 * the shared FilledTo counters, undoing the shift in force before applying the saved one.
 */
import com.progamma.is.ACommand;
import com.progamma.is.CmdHandler;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;

public final class MyCmdHandler extends CmdHandler implements Serializable {
  /**
   * Static, so every instance shares it. -1 means no AppendTo has run yet, so the next call picks
   * fresh slots; after that, calls take the copy-in-place branch. Otherwise it is the amount
   * already added to each CMDS_ constant and to MAX_COMMAND_SETS in MyGlb.
   */
  static int CMDS_OFFSET = -1;
  /**
   * Plays the same role as CMDS_OFFSET for the command array CmdLin, the MyGlb CMD_ constants and
   * MAX_COMMANDS.
   */
  static int CMD_OFFSET = -1;

  /**
   * Reads the MyGlb constants as they stand when it runs. Once they are shifted, the entries are
   * stored straight at their shifted slots, and the second branch of AppendTo copies from those
   * slots.
   */
  public MyCmdHandler(WebEntryPoint mainFrm) {
    super(mainFrm);

CmdSets[MyGlb.CMDS_MAINMENU] = new ACommand();
CmdSets[MyGlb.CMDS_MAINMENU].iGuid = "B2BDCB5D-7C05-4CC2-9025-37EA1AC8F0F7";
CmdSets[MyGlb.CMDS_MAINMENU].Index = MyGlb.CMDS_MAINMENU;
CmdSets[MyGlb.CMDS_MAINMENU].InitStatus(true, true, false);
// Sized for the three AddCommand calls on this set below.
CmdSets[MyGlb.CMDS_MAINMENU].SetNumCommands(3);
CmdSets[MyGlb.CMDS_MAINMENU].Caption = "main menu";
CmdSets[MyGlb.CMDS_MAINMENU].ToolTip = "";
CmdSets[MyGlb.CMDS_MAINMENU].Level = 1;
CmdSets[MyGlb.CMDS_MAINMENU].IsCmdSet = true;
CmdSets[MyGlb.CMDS_MAINMENU].IsMenu = true;
CmdSets[MyGlb.CMDS_MAINMENU].IsToolbar = false;
CmdSets[MyGlb.CMDS_MAINMENU].ShowNames = false;
CmdSets[MyGlb.CMDS_MAINMENU].Code = "MAINMENU";

CmdLin[MyGlb.CMD_CLIENTI] = new ACommand();
// Each command is linked both ways: it is added to its set and gets the set as Parent. Index
// starts as the slot given by the MyGlb constant, and the first AppendTo overwrites it when it
// moves the command.
CmdSets[MyGlb.CMDS_MAINMENU].AddCommand(CmdLin[MyGlb.CMD_CLIENTI]);
CmdLin[MyGlb.CMD_CLIENTI].Parent = CmdSets[MyGlb.CMDS_MAINMENU];
CmdLin[MyGlb.CMD_CLIENTI].iGuid = "F574EE12-F277-4144-92F8-80E6C37FE407";
CmdLin[MyGlb.CMD_CLIENTI].Caption = "Clienti";
CmdLin[MyGlb.CMD_CLIENTI].ToolTip = "";
CmdLin[MyGlb.CMD_CLIENTI].RequireConfirmation = false;
CmdLin[MyGlb.CMD_CLIENTI].IsMenu = true;
CmdLin[MyGlb.CMD_CLIENTI].IsToolbar = false;
CmdLin[MyGlb.CMD_CLIENTI].ShowNames = false;
CmdLin[MyGlb.CMD_CLIENTI].ToolName = "Clienti";
CmdLin[MyGlb.CMD_CLIENTI].UseHilight = false;
CmdLin[MyGlb.CMD_CLIENTI].Code = "CLIENTI";
CmdLin[MyGlb.CMD_CLIENTI].Index = MyGlb.CMD_CLIENTI;
CmdLin[MyGlb.CMD_CLIENTI].Level = 2;
CmdLin[MyGlb.CMD_CLIENTI].InitStatus(true, false, false);

CmdLin[MyGlb.CMD_PERSONALE] = new ACommand();
CmdSets[MyGlb.CMDS_MAINMENU].AddCommand(CmdLin[MyGlb.CMD_PERSONALE]);
CmdLin[MyGlb.CMD_PERSONALE].Parent = CmdSets[MyGlb.CMDS_MAINMENU];
CmdLin[MyGlb.CMD_PERSONALE].iGuid = "B3DCA23C-D164-4F7A-8F8B-7FFE1A61EDE5";
CmdLin[MyGlb.CMD_PERSONALE].Caption = "Personale";
CmdLin[MyGlb.CMD_PERSONALE].ToolTip = "";
CmdLin[MyGlb.CMD_PERSONALE].RequireConfirmation = false;
CmdLin[MyGlb.CMD_PERSONALE].IsMenu = true;
CmdLin[MyGlb.CMD_PERSONALE].IsToolbar = false;
CmdLin[MyGlb.CMD_PERSONALE].ShowNames = false;
CmdLin[MyGlb.CMD_PERSONALE].ToolName = "Personale";
CmdLin[MyGlb.CMD_PERSONALE].UseHilight = false;
CmdLin[MyGlb.CMD_PERSONALE].Code = "PERSONALE";
CmdLin[MyGlb.CMD_PERSONALE].Index = MyGlb.CMD_PERSONALE;
CmdLin[MyGlb.CMD_PERSONALE].Level = 2;
CmdLin[MyGlb.CMD_PERSONALE].InitStatus(true, false, false);

CmdLin[MyGlb.CMD_WIZARDSOSTIT] = new ACommand();
CmdSets[MyGlb.CMDS_MAINMENU].AddCommand(CmdLin[MyGlb.CMD_WIZARDSOSTIT]);
CmdLin[MyGlb.CMD_WIZARDSOSTIT].Parent = CmdSets[MyGlb.CMDS_MAINMENU];
CmdLin[MyGlb.CMD_WIZARDSOSTIT].iGuid = "02B0931E-F40E-49D6-8CBF-D0603CC32574";
CmdLin[MyGlb.CMD_WIZARDSOSTIT].Caption = "Wizard sostituzione";
CmdLin[MyGlb.CMD_WIZARDSOSTIT].ToolTip = "";
CmdLin[MyGlb.CMD_WIZARDSOSTIT].RequireConfirmation = false;
CmdLin[MyGlb.CMD_WIZARDSOSTIT].IsMenu = true;
CmdLin[MyGlb.CMD_WIZARDSOSTIT].IsToolbar = false;
CmdLin[MyGlb.CMD_WIZARDSOSTIT].ShowNames = false;
CmdLin[MyGlb.CMD_WIZARDSOSTIT].ToolName = "Wizard";
CmdLin[MyGlb.CMD_WIZARDSOSTIT].UseHilight = false;
CmdLin[MyGlb.CMD_WIZARDSOSTIT].Code = "WIZARDSOSTIT";
CmdLin[MyGlb.CMD_WIZARDSOSTIT].Index = MyGlb.CMD_WIZARDSOSTIT;
CmdLin[MyGlb.CMD_WIZARDSOSTIT].Level = 2;
CmdLin[MyGlb.CMD_WIZARDSOSTIT].InitStatus(true, true, false);

CmdSets[MyGlb.CMDS_FORMCOMMASET] = new ACommand();
CmdSets[MyGlb.CMDS_FORMCOMMASET].iGuid = "7B8010C9-802B-4A70-9432-CEDDAB0CA670";
// Binds the toolbar set to a form through IdxForm; because the value is positive, the first
// AppendTo adds Glb.FilledTo to it.
CmdSets[MyGlb.CMDS_FORMCOMMASET].IdxForm = MyGlb.FRM_REPEXEWIZFOR;
CmdSets[MyGlb.CMDS_FORMCOMMASET].ToolCont = 0;
CmdSets[MyGlb.CMDS_FORMCOMMASET].Index = MyGlb.CMDS_FORMCOMMASET;
CmdSets[MyGlb.CMDS_FORMCOMMASET].InitStatus(true, true, false);
// Sized for REPLACE and CLOSE below.
CmdSets[MyGlb.CMDS_FORMCOMMASET].SetNumCommands(2);
CmdSets[MyGlb.CMDS_FORMCOMMASET].Caption = "form command set";
CmdSets[MyGlb.CMDS_FORMCOMMASET].ToolTip = "Which commands will be included here?";
CmdSets[MyGlb.CMDS_FORMCOMMASET].Level = 1;
CmdSets[MyGlb.CMDS_FORMCOMMASET].IsCmdSet = true;
CmdSets[MyGlb.CMDS_FORMCOMMASET].IsMenu = false;
CmdSets[MyGlb.CMDS_FORMCOMMASET].IsToolbar = true;
CmdSets[MyGlb.CMDS_FORMCOMMASET].ShowNames = false;
CmdSets[MyGlb.CMDS_FORMCOMMASET].Code = "FORMCOMMASET";

CmdLin[MyGlb.CMD_REPLACE] = new ACommand();
CmdSets[MyGlb.CMDS_FORMCOMMASET].AddCommand(CmdLin[MyGlb.CMD_REPLACE]);
CmdLin[MyGlb.CMD_REPLACE].Parent = CmdSets[MyGlb.CMDS_FORMCOMMASET];
CmdLin[MyGlb.CMD_REPLACE].iGuid = "51E9B50A-D956-4FBB-955B-7C1A98DB7ACA";
CmdLin[MyGlb.CMD_REPLACE].Caption = "Sostiuisci";
CmdLin[MyGlb.CMD_REPLACE].ToolTip = "";
CmdLin[MyGlb.CMD_REPLACE].RequireConfirmation = false;
CmdLin[MyGlb.CMD_REPLACE].IsMenu = false;
CmdLin[MyGlb.CMD_REPLACE].IsToolbar = true;
CmdLin[MyGlb.CMD_REPLACE].ShowNames = false;
CmdLin[MyGlb.CMD_REPLACE].ToolName = "Replace";
CmdLin[MyGlb.CMD_REPLACE].UseHilight = false;
CmdLin[MyGlb.CMD_REPLACE].Code = "REPLACE";
CmdLin[MyGlb.CMD_REPLACE].Index = MyGlb.CMD_REPLACE;
CmdLin[MyGlb.CMD_REPLACE].Level = 2;
CmdLin[MyGlb.CMD_REPLACE].InitStatus(true, true, false);

CmdLin[MyGlb.CMD_CLOSE] = new ACommand();
CmdSets[MyGlb.CMDS_FORMCOMMASET].AddCommand(CmdLin[MyGlb.CMD_CLOSE]);
CmdLin[MyGlb.CMD_CLOSE].Parent = CmdSets[MyGlb.CMDS_FORMCOMMASET];
CmdLin[MyGlb.CMD_CLOSE].iGuid = "C69C1C30-2501-4C9F-8B7B-B3B01D593FE8";
CmdLin[MyGlb.CMD_CLOSE].Caption = "Chiudi";
CmdLin[MyGlb.CMD_CLOSE].ToolTip = "";
CmdLin[MyGlb.CMD_CLOSE].RequireConfirmation = false;
CmdLin[MyGlb.CMD_CLOSE].IsMenu = false;
CmdLin[MyGlb.CMD_CLOSE].IsToolbar = true;
CmdLin[MyGlb.CMD_CLOSE].ShowNames = false;
CmdLin[MyGlb.CMD_CLOSE].ToolName = "Close";
CmdLin[MyGlb.CMD_CLOSE].UseHilight = false;
CmdLin[MyGlb.CMD_CLOSE].Code = "CLOSE";
CmdLin[MyGlb.CMD_CLOSE].Index = MyGlb.CMD_CLOSE;
CmdLin[MyGlb.CMD_CLOSE].Level = 2;
CmdLin[MyGlb.CMD_CLOSE].InitStatus(true, true, false);

    mainFrm.MenuType = 2;
    ResetRoles(mainFrm);
  }
  /**
   * Moves this handler's command sets and commands into Dst. The ACommand objects themselves are
   * stored in Dst, so the Index and IdxForm rewritten here change for this handler too.
   */
  public void AppendTo(CmdHandler Dst) {
    if (CmdSets.length > 0) {
      if (CMDS_OFFSET==-1) {
        // Starts after whatever Dst already holds or the shared counter marks as taken, whichever
        // is further. Example: Dst has 4 slots and FilledTo[0] is 3, so idx is 4; if CmdSets has
        // length 3, the new array has 4+3-1=6 slots and entries 1 and 2 go to 4 and 5.
        int idx = Math.max(Dst.CmdSets.length, CmdHandler.FilledTo[0]);
        // The loop starts at 1, so slot 0 is never filled, and an empty destination still begins
        // at slot 1.
        if (idx == 0) idx = 1;
        ACommand[] oldCmdSets = Dst.CmdSets;
        Dst.CmdSets = new ACommand[idx+CmdSets.length-1];
        System.arraycopy(oldCmdSets, 0, Dst.CmdSets, 0, oldCmdSets.length);
        for (int i = 1; i < CmdSets.length; i++) {
          ACommand c = CmdSets[i];
          // Skips a null entry, which takes no slot.
          if (c!=null) {
            if (c.IdxForm > 0) c.IdxForm += Glb.FilledTo;
            // Index is rewritten so it matches the new slot. CMDS_OFFSET is derived from it below.
            c.Index = idx;
            Dst.CmdSets[idx++] = c;
          }
        }
      } else {
        // Here the constants, and so the constructor's slots, are already shifted. The array grows
        // to the longer of the two, and this handler's entries from CMDS_OFFSET+1 on are copied to
        // the same positions, overwriting what Dst holds there.
        ACommand[] oldCmdSets = Dst.CmdSets;
        Dst.CmdSets = new ACommand[Math.max(CmdSets.length, oldCmdSets.length)];
        System.arraycopy(oldCmdSets, 0, Dst.CmdSets, 0, oldCmdSets.length);
        System.arraycopy(CmdSets, CMDS_OFFSET+1, Dst.CmdSets, CMDS_OFFSET+1, CmdSets.length-(CMDS_OFFSET+1));
      }
      // Records the larger slot count in the static counter, so a later first-time append starts
      // past these slots.
      CmdHandler.FilledTo[0] = Math.max(Dst.CmdSets.length, CmdHandler.FilledTo[0]);
      if (CMDS_OFFSET==-1) {
        // Slot 1's new index minus one is the shift for every entry. In the example above it is
        // 4-1=3, so ShiftStaticConstCmdSet moves CMDS_FORMCOMMASET from 1 to 4, CMDS_MAINMENU from
        // 2 to 5 and MAX_COMMAND_SETS from 2 to 5. CmdSets[1] must be non-null here.
        CMDS_OFFSET = CmdSets[1].Index-1;
        ShiftStaticConstCmdSet(MainFrm);
      }
    }
    // Repeats the steps above for CmdLin, using FilledTo[1], CMD_OFFSET and the CMD_ constants.
    if (CmdLin.length > 0) {
      if (CMD_OFFSET==-1) {
        int idx = Math.max(Dst.CmdLin.length, CmdHandler.FilledTo[1]);
        if (idx == 0) idx = 1;
        ACommand[] oldCmdLin = Dst.CmdLin;
        Dst.CmdLin = new ACommand[idx+CmdLin.length-1];
        System.arraycopy(oldCmdLin, 0, Dst.CmdLin, 0, oldCmdLin.length);
        for (int i = 1; i < CmdLin.length; i++) {
          ACommand c = CmdLin[i];
          if (c!=null) {
            if (c.IdxForm > 0) c.IdxForm += Glb.FilledTo;
            c.Index = idx;
            Dst.CmdLin[idx++] = c;
          }
        }
      } else {
        ACommand[] oldCmdLin = Dst.CmdLin;
        Dst.CmdLin = new ACommand[Math.max(CmdLin.length, oldCmdLin.length)];
        System.arraycopy(oldCmdLin, 0, Dst.CmdLin, 0, oldCmdLin.length);
        System.arraycopy(CmdLin, CMD_OFFSET+1, Dst.CmdLin, CMD_OFFSET+1, CmdLin.length-(CMD_OFFSET+1));
      }
      CmdHandler.FilledTo[1] = Math.max(Dst.CmdLin.length, CmdHandler.FilledTo[1]);
      if (CMD_OFFSET==-1) {
        CMD_OFFSET = CmdLin[1].Index-1;
        ShiftStaticConstCmdLin(MainFrm);
      }
    }
  }
  /**
   * Adds CMDS_OFFSET to each public field of MyGlb named CMDS_* and to MAX_COMMAND_SETS. A zero
   * offset is skipped, and a negative offset undoes an earlier shift.
   */
  public static void ShiftStaticConstCmdSet(WebEntryPoint MainFrm) {
    if (CMDS_OFFSET != 0) {
      try {
        // Finds MyGlb by name: in the package of the entry point's class when Glb.ClassWithPackage
        // reports one, otherwise with no package prefix.
        String tn = Glb.ClassWithPackage(MainFrm.getClass()) ? MainFrm.getClass().getPackage().getName()+"." : "";
        Field[] props = Class.forName(tn+"MyGlb").getFields();
        for (int j = 0; j < props.length; j++) {
          Field field = props[j];
          if (field.getName().startsWith("CMDS_") || field.getName().equals("MAX_COMMAND_SETS")) {
            field.setInt(null, field.getInt(null)+CMDS_OFFSET);
          }
        }
      } catch (Exception e) {
        e.printStackTrace(System.err);
      }
    }
  }
  /**
   * Works like ShiftStaticConstCmdSet but with CMD_OFFSET. The CMD_ prefix does not match CMDS_
   * names, whose fourth character is S, so command-set constants are left alone.
   */
  public static void ShiftStaticConstCmdLin(WebEntryPoint MainFrm) {
    if (CMD_OFFSET != 0) {
      try {
        String tn = Glb.ClassWithPackage(MainFrm.getClass()) ? MainFrm.getClass().getPackage().getName()+"." : "";
        Field[] props = Class.forName(tn+"MyGlb").getFields();
        for (int j = 0; j < props.length; j++) {
          Field field = props[j];
          if (field.getName().startsWith("CMD_") || field.getName().equals("MAX_COMMANDS")) {
            field.setInt(null, field.getInt(null)+CMD_OFFSET);
          }
        }
      } catch (Exception e) {
        e.printStackTrace(System.err);
      }
    }
  }
  /**
   * It is static and takes an extra parameter, so Java serialization does not call it by itself;
   * it runs only when called directly, and it reads the four ints in the order writeObject wrote
   * them.
   */
  public static void readObject(WebEntryPoint MainFrm, ObjectInputStream in) throws Exception {
    if (CMDS_OFFSET != -1) {
      // Negating the offset in force and shifting again returns the constants to their declared
      // values. For example, an offset of 3 turns CMDS_MAINMENU 5 back to 2, and a saved 4 then
      // makes it 6.
      CMDS_OFFSET = -CMDS_OFFSET;
      ShiftStaticConstCmdSet(MainFrm);
    }
    if (CMD_OFFSET != -1) {
      CMD_OFFSET = -CMD_OFFSET;
      ShiftStaticConstCmdLin(MainFrm);
    }
    // A saved value of -1 leaves the constants at their unshifted values, because no shift is
    // applied for -1.
    CMDS_OFFSET = in.readInt();
    CMD_OFFSET = in.readInt();
    // Replaces the current FilledTo counters with the saved ones.
    CmdHandler.FilledTo[0] = in.readInt();
    CmdHandler.FilledTo[1] = in.readInt();
    if (CMDS_OFFSET != -1) MyCmdHandler.ShiftStaticConstCmdSet(MainFrm);
    if (CMD_OFFSET != -1) MyCmdHandler.ShiftStaticConstCmdLin(MainFrm);
  }

  /**
   * Writes the two offsets, then the two FilledTo counters; readObject reads them back in this
   * same order.
   */
  public static void writeObject(WebEntryPoint MainFrm, ObjectOutputStream out) throws Exception {
    out.writeInt(CMDS_OFFSET);
    out.writeInt(CMD_OFFSET);
    out.writeInt(CmdHandler.FilledTo[0]);
    out.writeInt(CmdHandler.FilledTo[1]);
  }
}
