// Stand-in for the QappCore component's reference type document (table TIPI_RIFERIMENTO).
package QappCore;

import com.progamma.*;

public class ReferenceType extends QDocument {
  /** The reference type of that id; it holds the id even when the row is missing. */
  public static ReferenceType get(IDVariant id, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
    ReferenceType rt = first(new ReferenceType(), MainFrm, IMDB, "select * from TIPI_RIFERIMENTO where ID_TIPO_RIFERIMENTO = ?", id);
    if (rt == null) {
      rt = new ReferenceType();
      rt.SetMainFrm(MainFrm, IMDB);
      rt.put("ID_TIPO_RIFERIMENTO", id);
    }
    return rt;
  }

  public IDVariant getIDTIPORIFERI() { return num("ID_TIPO_RIFERIMENTO"); }
}
