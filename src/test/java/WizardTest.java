/*
 * Drives the event-insertion wizard through its URL tokens. Unknown tokens, anonymous tokens,
 * one-time login tokens and ordinary logins are each covered. The last test saves events through
 * two sessions and then waits for the timers to end the session. The seeded data are shared by all
 * the tests, and outcomes are checked both in the returned pages and in EVENTI and DISPOSIZIONI.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WizardTest extends AppTest {
  static final String START = "?CMD=startEventoWizard&INFO=";

  @BeforeAll
  static void data() throws Exception {
    // The test adds the anonymous-user column itself and points it at user 2, whose password is
    // empty. Mario's employee is 10.
    sql("alter table TAB_PARAMETRI add column ID_UTENTE_ANONYMOUS INT",
        "update TAB_PARAMETRI set ID_UTENTE_ANONYMOUS = 2",
        "insert into UTENTI (ID_UTENTE, USERNAME, PASSWORD) values (1, 'mario', 'secret'), (2, 'anonimo', ''), (3, 'luisa', 'pw')",
        "insert into V_UTENTI_DIPENDENTI values (1, 10)",
        "insert into CLASSI_EVENTO values (1, 'Reclami')",
        "insert into MODELLI_EVENTO values (1, 1, 'Reclamo cliente', 1), (2, 1, 'Reclamo fornitore', 1)",
        "insert into WKF_STEPS values (1, 1, 'Analisi', 'M', 77), (2, 2, 'Verifica', 'R', null)",
        "insert into WKF_FLOW values (1, 1, 'Y', 1), (2, 2, 'Y', 2)",
        "insert into URL_TOKEN (GUID, TOKEN_TYPE, MAIN_ID, ANONYMOUS_LOGIN) values ('MTOK', 'M', 1, 'N'), ('ATOK', 'M', 1, 'Y'), ('CTOK', 'C', 1, 'N')",
        "insert into LOGIN_TOKEN (TOKEN_VALUE, ID_UTENTE) values ('L1', 1), ('L3', 3)");
  }

  @Test
  void unknownTokenEndsTheSession() throws Exception {
    Browser b = new Browser();
    String page = b.get(START + "NOPE");
    assertTrue(page.contains("Invalid token") && page.contains("name=UserName"), page);
    // The browser must have ended on the bare base URL, showing the session restarted after the
    // invalid token.
    assertEquals(base, b.last.uri().toString());
  }

  @Test
  void anonymousTokenOpensTheFirstStepAtOnce() throws Exception {
    // With anonymous login allowed, no login form is shown and the first step opens straight away.
    String page = new Browser().get(START + "ATOK");
    assertTrue(page.contains("Inserimento 'Reclami'"), page);
    assertTrue(page.contains("effettuato dall'utente anonimo"), page);
  }

  @Test
  void loginTokenLogsInOnce() throws Exception {
    // AUTH=L3 logs luisa in without a form and marks her token consumed. The reuse below must
    // therefore fall back to the login form.
    assertTrue(new Browser().get(START + "MTOK&AUTH=L3").contains("effettuato dall'utente luisa"));
    assertEquals("Y", value("select CONSUMED from LOGIN_TOKEN where TOKEN_VALUE = 'L3'"));
    String again = new Browser().get(START + "MTOK&AUTH=L3");
    assertTrue(again.contains("name=UserName") && !again.contains("effettuato"), again);
  }

  @Test
  void withoutAnonymousLoginTheUserLogsIn() throws Exception {
    Browser b = new Browser();
    assertTrue(b.get(START + "MTOK").contains("name=UserName"));
    // A wrong password keeps the login form and must not reach the wizard.
    String wrong = b.post("WCI", "IWLogin", "UserName", "mario", "PassWord", "nope");
    assertTrue(wrong.contains("name=UserName") && !wrong.contains("effettuato"), wrong);
    assertTrue(b.post("WCI", "IWLogin", "UserName", "mario", "PassWord", "secret").contains("effettuato dall'utente mario"));
  }

  @Test
  void wizardSavesTheEventThenEndsTheSession() throws Exception {
    Browser b = new Browser();
    // A class token lists all the models of the class, and the date field defaults to today.
    String first = b.get(START + "CTOK&AUTH=L1");
    assertTrue(first.contains("Reclamo fornitore") && first.contains("type=date value=\"" + java.time.LocalDate.now()), first);
    // F3 picks model 2, F1 sets the date and F2 the title, and AVANTI moves to the second form.
    String second = b.post("WCI", "IWForm", "WCE", "" + MyGlb.FRM_EVEINSFISTFO, "F1", "2026-12-24", "F2", "Porta rotta",
        "F3", "2", "BTN", "AVANTI");
    assertTrue(second.contains("modello: 'Reclamo fornitore"), second);
    assertTrue(second.contains("Porta rotta") && second.contains("2026-12-24") && second.contains("<td>Verifica</td>"), second);
    // Model 2's step is type 'R', so its disposition goes to the responsible employee, mario's 10.
    assertTrue(second.contains("<td>10</td>"), "the responsible's employee executes an R step");
    String saved = b.post("WCI", "IWForm", "WCE", "" + MyGlb.FRM_EVENINSEFORM, "BTN", "SALVA");
    assertTrue(saved.contains("Evento salvato") && saved.contains("http-equiv=\"refresh\""), saved);
    // This second SALVA comes after the first one already succeeded, and the count of 2 below
    // shows it added no event.
    b.post("WCI", "IWForm", "WCE", "" + MyGlb.FRM_EVENINSEFORM, "BTN", "SALVA"); // a resubmitted post: the button is gone
    assertEquals("Porta rotta", value("select DESCR_TITOLO from EVENTI where ID_MODELLO = 2"));
    assertEquals("10", value("select ID_DIPENDENTE from EVENTI where ID_MODELLO = 2"));
    assertEquals("10", value("select D.ID_RESP_ATTIVITA from DISPOSIZIONI D join EVENTI E on E.ID_EVENTO = D.ID_EVENTO where E.ID_MODELLO = 2"));

    Browser other = new Browser();
    other.get(START + "ATOK");
    // Without F3 the anonymous session uses ATOK's model 1, whose 'M' step assigns employee 77.
    other.post("WCI", "IWForm", "WCE", "" + MyGlb.FRM_EVEINSFISTFO, "F2", "Altro", "BTN", "AVANTI");
    assertTrue(other.post("WCI", "IWForm", "WCE", "" + MyGlb.FRM_EVENINSEFORM, "BTN", "SALVA").contains("Evento salvato"));
    assertEquals("2", value("select count(*) from EVENTI"));
    assertEquals("77", value("select D.ID_RESP_ATTIVITA from DISPOSIZIONI D join EVENTI E on E.ID_EVENTO = D.ID_EVENTO where E.ID_MODELLO = 1"));
    // The anonymous user has no employee row, so 0 is stored.
    assertEquals("0", value("select ID_DIPENDENTE from EVENTI where ID_MODELLO = 1"), "the anonymous user has no employee");

    // Polls for up to 20 seconds, once a second, because the timers first close the saved page and
    // only later end the session.
    long end = System.currentTimeMillis() + 20000;
    String page = saved;
    while (!page.contains("name=UserName") && System.currentTimeMillis() < end) {
      Thread.sleep(1000);
      page = b.get("");
    }
    assertTrue(page.contains("name=UserName"), "the timers end the page and then the session");
  }
}
