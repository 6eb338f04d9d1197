// Stand-in for the QappCore component's parameters document (table TAB_PARAMETRI, row ID 1).
package QappCore;

import com.progamma.*;

public class TabParametri extends QDocument {
  /** The parameters row; columns not in the table (or no row at all) read as empty. */
  public static TabParametri getInstance(MyWebEntryPoint MainFrm, IMDBObj IMDB) {
    TabParametri tp = new TabParametri();
    tp.SetMainFrm(MainFrm, IMDB);
    tp.load("select * from TAB_PARAMETRI where ID = ?", 1);
    return tp;
  }

  public static void createQualibusWebBaseUrlFieldIfNeeded(MyWebEntryPoint MainFrm, IMDBObj IMDB) {
    getInstance(MainFrm, IMDB).exec("ALTER TABLE TAB_PARAMETRI ADD COLUMN IF NOT EXISTS QUALIBUS_WEB_BASE_URL VARCHAR(255)");
  }

  public static void createIdUtenteAnonymousFieldIfNeeded(MyWebEntryPoint MainFrm, IMDBObj IMDB) {
    getInstance(MainFrm, IMDB).exec("ALTER TABLE TAB_PARAMETRI ADD COLUMN IF NOT EXISTS ID_UTENTE_ANONYMOUS INT");
  }

  /** The anonymous user; null when the parameter is empty or the user is missing. */
  public static Utente getAnonymousUser(MyWebEntryPoint MainFrm, IMDBObj IMDB) {
    Object id = getInstance(MainFrm, IMDB).val("ID_UTENTE_ANONYMOUS");
    return id == null ? null : Utente.GetUtente(IDVariant.of(id), MainFrm, IMDB);
  }

  public IDVariant getQUAWEBBASURL() { return str("QUALIBUS_WEB_BASE_URL"); }
  public void setQUAWEBBASURL(IDVariant v) { put("QUALIBUS_WEB_BASE_URL", v); }

  @Override
  public void SaveToDB() {
    exec("MERGE INTO TAB_PARAMETRI (ID, QUALIBUS_WEB_BASE_URL) KEY(ID) VALUES (1, ?)", val("QUALIBUS_WEB_BASE_URL"));
  }
}
