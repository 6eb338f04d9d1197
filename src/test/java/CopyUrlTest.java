/*
 * Drives the copy-URL form over HTTP. A CMD=copyUrlButtonClicked request creates a URL token, a
 * post to the form saves the token's options, and row reads the stored token back as one string.
 * The data set once per class has an anonymous user and five models, and model 1 passes the
 * anonymous-login checks. The tests cover the stored flags, the refusal messages for models 2 to 5
 * and for a broken anonymous user, and that the URL starts the wizard.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CopyUrlTest extends AppTest {
  @BeforeAll
  static void data() throws Exception {
    // User 2 is made the anonymous user through the new column. The models differ only in their
    // step, flow and reference rows, and anonymousLoginRefusedByEachCheck lists the message each
    // of models 2 to 5 must be refused with.
    sql("alter table TAB_PARAMETRI add column ID_UTENTE_ANONYMOUS INT",
        "update TAB_PARAMETRI set ID_UTENTE_ANONYMOUS = 2",
        "insert into UTENTI (ID_UTENTE, USERNAME, PASSWORD) values (1, 'mario', 'secret'), (2, 'anonimo', '')",
        "insert into CLASSI_EVENTO values (1, 'Reclami')",
        "insert into MODELLI_EVENTO values (1, 1, 'Buono', 1), (2, 1, 'Senza responsabile', null), (3, 1, 'Esecutore X', 1),"
            + " (4, 1, 'M senza dipendente', 1), (5, 1, 'Riferimento obbligatorio', 1)",
        "insert into WKF_STEPS values (1, 1, 'a', 'M', 77), (2, 2, 'b', 'R', null), (3, 3, 'c', 'X', null),"
            + " (4, 4, 'd', 'M', null), (5, 5, 'e', 'R', null)",
        "insert into WKF_FLOW values (1, 1, 'Y', 1), (2, 2, 'Y', 2), (3, 3, 'Y', 3), (4, 4, 'Y', 4), (5, 5, 'Y', 5)",
        "insert into TIPI_RIFERIMENTO values (9, 'Cliente')",
        "insert into MODELLI_EVENTO_RIFERIMENTI values (5, 9, 1), (1, 9, 0)");
  }

  /** Opens the form for a model (or class) and saves it asking for anonymous login; returns the page. */
  static String copyUrl(Browser b, int model, String anonymous) throws Exception {
    b.get("?CMD=copyUrlButtonClicked&ID_MODELLO=" + model + "&ID_CLASSE=1");
    // The fields are posted by position: F1 view mode, F2 info, F3 anonymous login, F4 modifiable
    // date. Here -1 is the Yes value and 0 the No value, so F4 always asks for a modifiable date.
    return b.post("WCI", "IWForm", "WCE", "" + MyGlb.FRM_COPYURLFORM, "F1", "VIEW", "F2", "Info", "F3", anonymous,
        "F4", "-1", "BTN", "SALVA");
  }

  static String row(String guid) throws Exception {
    // Joins type, main id, anonymous flag, view mode, info and date flag into one string. For
    // example, 'M1NVIEWInfoY' is model 1 with no anonymous login, view mode VIEW, info Info and a
    // modifiable date.
    return value("select concat(TOKEN_TYPE, MAIN_ID, ANONYMOUS_LOGIN, CUSTOM_DATA_VIEW_MODE, HUMAN_READABLE_INFO, "
        + "ALLOW_CHANGE_DATE) from URL_TOKEN where GUID = '" + guid + "'");
  }

  @Test
  void urlOfANewTokenStartsTheWizard() throws Exception {
    Browser b = new Browser();
    String page = b.get("?CMD=copyUrlButtonClicked&ID_MODELLO=1&ID_CLASSE=1");
    // The page escapes & as &amp;. The GUID is taken as upper-case hex digits and dashes.
    String guid = find("\\?CMD=startEventoWizard&amp;INFO=([0-9A-F-]+)", page);
    assertNotNull(guid, page);
    // A fresh token has both flags N and an empty view mode and info, so the row reads 'M1NN'.
    assertEquals("M1NN", row(guid));
    page = b.post("WCI", "IWForm", "WCE", "" + MyGlb.FRM_COPYURLFORM, "F1", "VIEW", "F2", "Info", "F3", "0", "F4", "-1", "BTN", "SALVA");
    assertEquals("M1NVIEWInfoY", row(guid));
    // The first http link on the page is the generated URL. &amp; is turned back into & before the
    // URL is requested.
    String url = find("(http://[^<\"]+)", page).replace("&amp;", "&");
    Browser user = new Browser();
    user.http.send(java.net.http.HttpRequest.newBuilder(java.net.URI.create(url)).build(), java.net.http.HttpResponse.BodyHandlers.ofString());
    // A new browser opens the URL and then logs in as mario; the resulting page must carry the
    // wizard caption for the class Reclami.
    assertTrue(user.post("WCI", "IWLogin", "UserName", "mario", "PassWord", "secret").contains("Inserimento 'Reclami'"));
    String classPage = new Browser().get("?CMD=copyUrlButtonClicked&ID_MODELLO=0&ID_CLASSE=1");
    // Model id 0 makes a class token, so the row starts with C and class id 1.
    assertTrue(row(find("INFO=([0-9A-F-]+)", classPage)).startsWith("C1N"));
  }

  @Test
  void anonymousLoginForACompatibleModel() throws Exception {
    String page = copyUrl(new Browser(), 1, "-1");
    String guid = find("INFO=([0-9A-F-]+)", page);
    assertTrue(row(guid).startsWith("M1Y"), page);
    // Opening the URL in a browser that has not logged in must start the wizard as the anonymous
    // user.
    assertTrue(new Browser().get("?CMD=startEventoWizard&INFO=" + guid).contains("effettuato dall'utente anonimo"));
  }

  @Test
  void anonymousLoginRefusedByEachCheck() throws Exception {
    assertRefused(2, "Il responsabile del modello non");
    assertRefused(3, "esecutore della prima disposizione");
    assertRefused(4, "esecutore della prima disposizione");
    assertRefused(5, "tipi riferimento obbligatori");
    // Once model 5 has a reference of type 9, the same request is accepted and the token keeps Y.
    sql("insert into RIFERIMENTI (ID_TIPO_RIFERIMENTO, ID_EVENTO, IS_MODELLO) values (9, 5, 'Y')");
    assertTrue(row(find("INFO=([0-9A-F-]+)", copyUrl(new Browser(), 5, "-1"))).startsWith("M5Y"));
    // Each statement breaks the anonymous user in one way: inactive, unable to log in, or a
    // parameter naming no user. Each must refuse model 1. They run in order, so the second
    // statement also makes the user active again.
    for (String broken : new String[] { "update UTENTI set ATTIVO = 'N' where ID_UTENTE = 2",
        "update UTENTI set ATTIVO = 'Y', CAN_LOGIN = 'N' where ID_UTENTE = 2", "update TAB_PARAMETRI set ID_UTENTE_ANONYMOUS = 99" }) {
      sql(broken);
      assertRefused(1, "utente anonimo non");
    }
    // Puts the anonymous user back as it was set up, so tests run after this one see a working
    // anonymous user.
    sql("update UTENTI set CAN_LOGIN = 'Y' where ID_UTENTE = 2", "update TAB_PARAMETRI set ID_UTENTE_ANONYMOUS = 2");
  }

  static void assertRefused(int model, String message) throws Exception {
    String page = copyUrl(new Browser(), model, "-1");
    assertTrue(page.contains(message) && page.contains("un utente anonimo"), page);
    // A refused request still saves the token, but with the anonymous flag N.
    assertTrue(row(find("INFO=([0-9A-F-]+)", page)).startsWith("M" + model + "N"), page);
  }
}
