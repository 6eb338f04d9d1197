/*
 * Checks that attaching MyWebEntryPoint to a host entry point moves the application's form,
 * command set, command, timer and IMDB constants after the host's own. It also checks that the
 * application's commands and timers land in the host's arrays, and that host clicks and ticks
 * reach the application. Saved offsets are checked to restore the constants of the moment they
 * were saved. save and restore handle MyGlb, MyCmdHandler and MyTimerHandler, and restore must
 * read them in the order save writes them.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.progamma.is.ACommand;
import com.progamma.is.ATimer;
import com.progamma.is.CmdHandler;
import com.progamma.is.Glb;
import com.progamma.is.ImdbInit;
import com.progamma.is.Params;
import com.progamma.is.TimerHandler;
import com.progamma.is.WebEntryPoint;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** The application attached as a component of a host; shifts static constants, so it runs in its own JVM. */
class ComponentTest {
  /** A host with 3 forms, 1 command set, 4 commands, 1 timer and 10 in-memory tables. */
  static class Host extends WebEntryPoint {
    String exitedTo;

    Host() {
      iParamsObj = new Params();
      CmdObj = new CmdHandler(this);
      CmdObj.CmdSets = new ACommand[2];
      CmdObj.CmdLin = new ACommand[5];
      TimerObj = new TimerHandler(this);
      TimerObj.Timers = new ATimer[2];
      IwImdb = new ImdbInit(this);
      IwImdb.IMDB.set_DBSize(10);
    }

    @Override
    public void ExitApp(String url) { exitedTo = url; }
  }

  @Test
  void appendsAfterTheHostAndShiftsItsConstants() throws Exception {
    System.setProperty("QualibusDB", AppTest.DB);
    // These static globals are set before the application is built and stay changed for the rest
    // of the JVM.
    WebEntryPoint.cmpInited = 2;
    Glb.FilledTo = 3;
    MyWebEntryPoint app = new MyWebEntryPoint(null);
    // base and savedBefore capture the constants and offsets before AttachCompTo shifts them, for
    // the restore checks at the end.
    int[] base = constants();
    byte[] savedBefore = save(app);
    Host host = new Host();
    app.CompNameSpace = "Qualibus";
    app.AttachCompTo(host);

    assertEquals(11, MyGlb.FRM_REPEXEWIZFOR);
    assertTrue(app.CreateFormByIndex(MyGlb.FRM_MAINFORM) instanceof MainForm);
    assertEquals(3, MyGlb.CMDS_MAINMENU);
    assertEquals("MAINMENU", host.CmdObj.CmdSets[MyGlb.CMDS_MAINMENU].Code);
    assertEquals(MyGlb.FRM_REPEXEWIZFOR, host.CmdObj.CmdSets[MyGlb.CMDS_FORMCOMMASET].IdxForm);
    assertEquals(7, MyGlb.CMD_CLIENTI);
    assertEquals("CLIENTI", host.CmdObj.CmdLin[MyGlb.CMD_CLIENTI].Code);
    assertEquals("CLOSESESSION", host.TimerObj.Timers[MyGlb.TIM_CLOSESESSION].Code);
    assertEquals(MyGlb.FRM_EVENINSEFORM, host.TimerObj.Timers[MyGlb.TIM_CLOSPAGETIME].IdxForm);
    assertEquals(23, IMDBDef1.PQRY_URLTOKEN);

    // The Qualibus database object is initialised before the click because the form it opens,
    // ClientiFornitori, reads its rows through that connection.
    app.QualibusDBObject.WebInit(app);
    host.CmdObj.CmdLin[MyGlb.CMD_CLIENTI].Visible = true;
    host.CmdObj.Click(MyGlb.CMD_CLIENTI);
    assertTrue(app.ActiveForm() instanceof ClientiFornitori, "the click reached Clienti()");
    ATimer t = host.TimerObj.Timers[MyGlb.TIM_CLOSESESSION];
    t.Enabled = true;
    host.TimerObj.Tick(host);
    assertEquals("???", host.exitedTo, "the tick reached CloseSession()");

    // A session saved before the merge, then one saved after it (offsets of 1 included), restore
    // the constants of their time.
    int[] shifted = constants();
    byte[] savedAfter = save(app);
    restore(app, savedBefore);
    // Restoring the bytes saved before attaching must give back the unshifted constants, even
    // after the attach has shifted them.
    assertArrayEquals(base, constants());
    restore(app, savedAfter);
    assertArrayEquals(shifted, constants());
  }

  static int[] constants() {
    return new int[] { MyGlb.FRM_REPEXEWIZFOR, MyGlb.CMDS_MAINMENU, MyGlb.CMD_CLIENTI, MyGlb.TIM_CLOSESESSION };
  }

  /** The offsets as MyWebEntryPoint.writeObject saves them. */
  static byte[] save(MyWebEntryPoint app) throws Exception {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(b)) {
      // The write order here is the read order in restore. Swapping one pair would read one
      // handler's offsets into another.
      MyGlb.writeObject(app, out);
      MyCmdHandler.writeObject(app, out);
      MyTimerHandler.writeObject(app, out);
    }
    return b.toByteArray();
  }

  static void restore(MyWebEntryPoint app, byte[] state) throws Exception {
    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(state))) {
      MyGlb.readObject(app, in);
      MyCmdHandler.readObject(app, in);
      MyTimerHandler.readObject(app, in);
    }
  }
}
