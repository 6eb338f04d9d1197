// Stand-in for the QappCore component's event class document (table CLASSI_EVENTO).
package QappCore;

import com.progamma.*;

public class ClasseEvento extends QDocument {
  public static ClasseEvento GetClasse(IDVariant id, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
    return first(new ClasseEvento(), MainFrm, IMDB, "select * from CLASSI_EVENTO where ID_CLASSE = ?", id);
  }

  public IDVariant getDESCRCLASSE() { return str("DESCR_CLASSE"); }
}
