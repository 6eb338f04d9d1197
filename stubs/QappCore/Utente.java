// Stand-in for the QappCore component's user document (table UTENTI).
package QappCore;

import com.progamma.*;

public class Utente extends QDocument {
  public Utente(MyWebEntryPoint MainFrm, IMDBObj IMDB) {
    super(MainFrm, IMDB);
  }

  public IDVariant getIDUTENTE() { return num("ID_UTENTE"); }
  public IDVariant getUSERNAME() { return str("USERNAME"); }
  public IDVariant getATTIVO() { return str("ATTIVO"); }
  public IDVariant getCANLOGIN() { return str("CAN_LOGIN"); }

  public static Utente GetUtente(IDVariant id, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
    return first(new Utente(MainFrm, IMDB), MainFrm, IMDB, "select * from UTENTI where ID_UTENTE = ?", id);
  }

  public static Utente retrieveAnonymousUser(MyWebEntryPoint MainFrm, IMDBObj IMDB) {
    return TabParametri.getAnonymousUser(MainFrm, IMDB);
  }
}
