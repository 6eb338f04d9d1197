/*
 * Exercises the application's entry points without a logged-in user: the start page, the refused
 * login, the version command and the first-run setup. Each test gets its page from a fresh Browser
 * except where one browser's later requests must see earlier effects. The version and first-run
 * tests check TAB_PARAMETRI directly through sql and value.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FoundationTest extends AppTest {
  @Test
  void startGivesEachBrowserItsLoginPageAtOnce() throws Exception {
    String page = new Browser().get("");
    assertTrue(page.contains("name=UserName") && page.contains("name=PassWord"), page);
    // A second fresh browser must get its login page within five seconds of the first one being
    // served.
    long t = System.currentTimeMillis();
    assertTrue(new Browser().get("").contains("name=UserName"));
    assertTrue(System.currentTimeMillis() - t < 5000);
  }

  @Test
  void loginOutsideTheWizardIsRefused() throws Exception {
    Browser b = new Browser();
    b.get("");
    // The same refusal is expected for a named user and for empty credentials, so it does not
    // depend on what was typed.
    assertTrue(b.post("WCI", "IWLogin", "UserName", "mario", "PassWord", "x").contains("Login still not supported"));
    assertTrue(b.post("WCI", "IWLogin", "UserName", "", "PassWord", "").contains("Login still not supported"));
  }

  @Test
  void versionIsReadFromTheParameters() throws Exception {
    assertTrue(new Browser().get("?CMD=VERSION").contains("Versione: 7.1"));
    // The row changes between two requests, so the second page shows that the version is read
    // again and not kept from the first.
    sql("update TAB_PARAMETRI set VERSIONE = '7.2' where ID = 1");
    assertTrue(new Browser().get("?CMD=VERSION").contains("Versione: 7.2"));
  }

  @Test
  void firstRunAddsTheColumnsAndStoresTheUrlOnce() throws Exception {
    Browser b = new Browser();
    String page = b.get("?CMD=FIRST_RUN");
    assertTrue(page.contains("Qualibus web correctly initialized"), page);
    assertEquals(base, value("select QUALIBUS_WEB_BASE_URL from TAB_PARAMETRI"));
    // The first run adds the anonymous-user column but leaves it NULL.
    assertNull(value("select ID_UTENTE_ANONYMOUS from TAB_PARAMETRI"));
    assertTrue(!b.get("").contains("correctly initialized"), "the message shows once");
    // An older URL is planted so that the silent first run can be seen to leave a stored value
    // unchanged.
    sql("update TAB_PARAMETRI set QUALIBUS_WEB_BASE_URL = 'http://old/Qualibus.htm'");
    assertTrue(b.get("?CMD=FIRST_RUN_SILENT").contains("already initialized"));
    assertEquals("http://old/Qualibus.htm", value("select QUALIBUS_WEB_BASE_URL from TAB_PARAMETRI"));
  }
}
