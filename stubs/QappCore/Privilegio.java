// Stand-in for the QappCore component's privilege document (table PRIVILEGI).
package QappCore;

import com.progamma.*;
import com.progamma.doc.IDCollection;

public class Privilegio extends QDocument {
  public Privilegio(MyWebEntryPoint MainFrm, IMDBObj IMDB) {
    super(MainFrm, IMDB);
  }

  public IDVariant getKORDAPP() { return num("KORDAPP"); }
  public IDVariant getPRIVEXECUTE() { return str("PRIV_EXECUTE"); }

  /** Adds one privilege per row matching where, a filter the caller has already formatted as SQL. */
  @Override
  public void LoadCollectionBE(IDCollection coll, boolean append, int levels, String where) {
    if (!append) coll.Clear();
    fill(coll, () -> new Privilegio(frm, mem), "select * from PRIVILEGI where " + where);
  }
}
