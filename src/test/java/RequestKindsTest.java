/*
 * Checks how the session answers request kinds other than a plain page. A logoff must redirect,
 * unload the forms and end the session. Other kinds, including a session switched into RD mode,
 * must still render a page. Each test logs in through the event wizard and then inspects the
 * server-side session object of its browser.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.progamma.is.WebEntryPoint;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.net.http.HttpResponse;

class RequestKindsTest extends AppTest {
  @BeforeAll
  static void data() throws Exception {
    sql("insert into UTENTI (ID_UTENTE, USERNAME, PASSWORD) values (1, 'mario', 'a')",
        "insert into CLASSI_EVENTO values (1, 'Reclami')",
        "insert into URL_TOKEN (GUID, TOKEN_TYPE, MAIN_ID) values ('CTOK', 'C', 1)");
  }

  static Browser login() throws Exception {
    Browser b = new Browser();
    b.get("?CMD=startEventoWizard&INFO=CTOK");
    // The LOGOFF element only appears once the login succeeded, so a failed setup is caught here
    // rather than in the test.
    assertTrue(b.post("WCI", "IWLogin", "UserName", "mario", "PassWord", "a").contains("id=\"LOGOFF\""));
    return b;
  }

  /** A component that records that the application ended. */
  public static class Probe extends WebEntryPoint {
    boolean terminated;

    @Override
    public void TerminateApp() { terminated = true; }
  }

  @Test
  void logoffUnloadsTheFormsRedirectsAndEndsTheSession() throws Exception {
    Browser b = login();
    MyWebEntryPoint wep = b.session();
    Probe probe = new Probe();
    probe.AttachCompTo(wep);
    // The raw response is inspected, so the 302 and its Location header are seen rather than the
    // page they point to.
    HttpResponse<String> r = b.raw("?WCI=IWLogoff&WCE=");
    assertEquals(302, r.statusCode());
    assertEquals(wep.iLogoffURL, r.headers().firstValue("Location").orElse(""));
    assertTrue(wep.StackForm.isEmpty() && wep.ActiveForm() == null, "the forms are unloaded");
    assertTrue(probe.terminated && !wep.QualibusDBObject.DB.IsOpen(), "the ended session ran TerminateApp and closed its connections");
    // After the logoff the same browser is back at the login form.
    assertTrue(b.get("").contains("name=UserName"));
  }

  @Test
  void otherRequestKindsRenderThePage() throws Exception {
    Browser b = login();
    // The IW3C answer begins with HTML-escaped markup rather than with a live page.
    assertTrue(b.get("?WCI=IW3C").startsWith("&lt;html&gt;"));
    assertTrue(b.get("?WCI=IWSbInd&WCE=X").contains("id=\"LOGOFF\""));
    MyWebEntryPoint wep = b.session();
    // Setting the session into RD mode with status 2 must give the render script instead of the
    // login form.
    wep.UseRD = true;
    wep.RDStatus = 2;
    String rd = b.get("");
    assertTrue(rd.contains("function ApplyRender()") && rd.contains("NextRD()"), rd);
    assertFalse(rd.contains("name=UserName"));
  }
}
