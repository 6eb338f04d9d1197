/*
 * Tests the wizard that hands one user's open dispositions to another user's employee. Users reach
 * it after logging in through the event wizard. The replace helper posts commands to its form, and
 * the results are checked in DISPOSIZIONI. Users 1 and 2 map to employees 10 and 20, and user 3
 * has no employee.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ReplaceExecutorTest extends AppTest {
  @BeforeAll
  static void data() throws Exception {
    // Activity 1 is open ('A') for employee 10, activity 2 is closed ('C') for 10, and activity 3
    // is open for employee 30. Only activity 1 therefore qualifies for a move from user 1.
    sql("insert into UTENTI (ID_UTENTE, USERNAME, PASSWORD) values (1, 'mario', 'a'), (2, 'luisa', 'b'), (3, 'nino', 'c')",
        "insert into V_UTENTI_DIPENDENTI values (1, 10), (2, 20)",
        "insert into CLASSI_EVENTO values (1, 'Reclami')",
        "insert into URL_TOKEN (GUID, TOKEN_TYPE, MAIN_ID) values ('CTOK', 'C', 1)",
        "insert into DISPOSIZIONI (ID_ATTIVITA, ID_EVENTO, ID_RESP_ATTIVITA, STATO) values (1, 1, 10, 'A'), (2, 1, 10, 'C'), (3, 1, 30, 'A')");
  }

  static Browser login() throws Exception {
    Browser b = new Browser();
    b.get("?CMD=startEventoWizard&INFO=CTOK");
    b.post("WCI", "IWLogin", "UserName", "mario", "PassWord", "a");
    return b;
  }

  /**
   * Builds the post as six fixed entries, which address the replace form and carry CMD, followed
   * by the caller's name/value pairs. With F0=1 and F1=2 the array holds 10 strings.
   */
  static String replace(Browser b, String command, String... fields) throws Exception {
    String[] all = new String[fields.length + 6];
    System.arraycopy(new String[] { "WCI", "IWForm", "WCE", "" + MyGlb.FRM_REPEXEWIZFOR, "CMD", command }, 0, all, 0, 6);
    System.arraycopy(fields, 0, all, 6, fields.length);
    return b.post(all);
  }

  @Test
  void commandOrMenuOpensTheWizardOnlyWhenLoggedIn() throws Exception {
    String page = login().get("?CMD=startDuplicateExecutorWizard");
    assertTrue(page.contains(">Sostiuisci<") && page.contains(">Chiudi<") && page.contains("Utente destinazione"), page);
    assertTrue(login().get("?WCI=IWMenu&WCE=" + MyGlb.CMD_WIZARDSOSTIT).contains(">Sostiuisci<"));
    // This browser takes another command path but never logs in, so the wizard must not open for
    // it.
    Browser nobody = new Browser();
    nobody.get("?CMD=copyUrlButtonClicked&ID_MODELLO=0&ID_CLASSE=1");
    assertFalse(nobody.get("?CMD=startDuplicateExecutorWizard").contains("Sostiuisci"));
  }

  @Test
  void replaceMovesOpenDispositionsThenTheFormCloses() throws Exception {
    Browser b = login();
    b.get("?CMD=startDuplicateExecutorWizard");
    // F0 is the source user and F1 the destination. User 1 maps to employee 10 and user 2 to
    // employee 20, so only activity 1 moves, giving the count of 1.
    String page = replace(b, "" + MyGlb.CMD_REPLACE, "F0", "1", "F1", "2");
    assertTrue(page.contains("Disposizioni spostate: 1"), page);
    assertEquals("20", value("select ID_RESP_ATTIVITA from DISPOSIZIONI where ID_ATTIVITA = 1"));
    assertEquals("10", value("select ID_RESP_ATTIVITA from DISPOSIZIONI where ID_ATTIVITA = 2"));
    assertEquals("30", value("select ID_RESP_ATTIVITA from DISPOSIZIONI where ID_ATTIVITA = 3"));
    // User 3 has no row in V_UTENTI_DIPENDENTI, so the replace is refused with a message instead
    // of moving anything.
    assertTrue(replace(b, "" + MyGlb.CMD_REPLACE, "F0", "3", "F1", "2").contains("associati a un dipendente"));
    // A timer is expected to close the form after the successful replace; the test waits 2.5
    // seconds for it.
    Thread.sleep(2500);
    assertFalse(b.get("").contains("Sostiuisci"), "the timer closed the form");
    b.get("?CMD=startDuplicateExecutorWizard");
    // The close command shuts a freshly opened form at once, without the timer.
    assertFalse(replace(b, "" + MyGlb.CMD_CLOSE).contains("Sostiuisci"));
  }
}
