/*
 * Checks that the main menu shows its entries according to each user's PRIVILEGI rows and that two
 * menu commands list their tables. All the users reach the menu by logging in from inside the
 * event wizard, because a login outside it is refused. The table test compares the rendered cells
 * with rows seeded once for the class.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MenuTest extends AppTest {
  @BeforeAll
  static void data() throws Exception {
    // mario's privileges are all 'Y', luisa has 'N' on the two values mario holds plus 'Y' on a
    // third, and nino has none. CTOK is a type 'C' token for event class 1.
    sql("insert into UTENTI (ID_UTENTE, USERNAME, PASSWORD) values (1, 'mario', 'a'), (2, 'luisa', 'b'), (3, 'nino', 'c')",
        "insert into PRIVILEGI values (1, 5, 'Y'), (1, 7, 'Y'), (2, 5, 'N'), (2, 7, 'N'), (2, 9, 'Y')",
        "insert into CLASSI_EVENTO values (1, 'Reclami')",
        "insert into URL_TOKEN (GUID, TOKEN_TYPE, MAIN_ID) values ('CTOK', 'C', 1)",
        "insert into CLIENTI_FORNITORI (RAGIONE_SOCIALE, COD_CONTO, COMUNE) values ('Alfa srl', 'C001', 'Roma'), ('Beta spa', 'F002', 'Milano')",
        "insert into PERSONALE (COGNOME, NOME, DATA_NASCITA) values ('Rossi', 'Anna', DATE '1980-02-03'), ('Verdi', 'Bruno', null)");
  }

  /**
   * Starts the wizard first because IWLogin is only accepted there. A failed login still returns
   * the browser, so callers check the page.
   */
  static Browser login(String user, String password) throws Exception {
    Browser b = new Browser();
    b.get("?CMD=startEventoWizard&INFO=CTOK");
    b.post("WCI", "IWLogin", "UserName", user, "PassWord", password);
    return b;
  }

  @Test
  void menuFollowsThePrivileges() throws Exception {
    String all = login("mario", "a").get("");
    assertTrue(all.contains(">Wizard sostituzione<") && all.contains(">Clienti<") && all.contains(">Personale<"), all);
    // The replace wizard entry is expected for every user, while Clienti and Personale stay hidden
    // both for 'N' privileges and for users with no rows.
    for (String[] u : new String[][] { { "luisa", "b" }, { "nino", "c" } }) {
      String none = login(u[0], u[1]).get("");
      assertTrue(none.contains(">Wizard sostituzione<"), none);
      assertFalse(none.contains(">Clienti<") || none.contains(">Personale<"), none);
    }
  }

  @Test
  void menuOpensTheTables() throws Exception {
    Browser b = login("mario", "a");
    String clienti = b.get("?WCI=IWMenu&WCE=" + MyGlb.CMD_CLIENTI);
    assertTrue(clienti.contains("RAGIONSOCIAL") && clienti.contains("<td>Alfa srl</td>") && clienti.contains("<td>Beta spa</td>"), clienti);
    String personale = b.get("?WCI=IWMenu&WCE=" + MyGlb.CMD_PERSONALE);
    // The birth date must appear in the ISO form it was inserted with.
    assertTrue(personale.contains("DATANASCITA") && personale.contains("<td>Rossi</td>") && personale.contains("<td>1980-02-03</td>"), personale);
    // Splitting on either surname cell yields one piece more than the number of matches. For
    // example, two matched cells give three pieces, so 2 means each person, Verdi with a NULL date
    // included, is listed exactly once.
    assertEquals(2, personale.split("<td>Rossi</td>|<td>Verdi</td>").length - 1);
  }
}
