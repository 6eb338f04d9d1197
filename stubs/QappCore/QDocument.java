// Stand-in for the QappCore component's table-backed document: column values kept by column name.
package QappCore;

import com.progamma.*;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class QDocument extends IDDocument {
  protected MyWebEntryPoint frm;
  protected IMDBObj mem;
  protected final Map<String, IDVariant> cols = new HashMap<>();

  public QDocument() {
  }

  public QDocument(MyWebEntryPoint mainFrm, IMDBObj imdb) {
    frm = mainFrm;
    mem = imdb;
  }

  @Override
  public void SetMainFrm(Object mainFrm, Object imdb) {
    if (mainFrm instanceof MyWebEntryPoint) frm = (MyWebEntryPoint) mainFrm;
    if (imdb instanceof IMDBObj) mem = (IMDBObj) imdb;
  }

  /** The column value, or an empty value of the type when NULL or missing. */
  protected IDVariant get(String col, int type) {
    IDVariant v = cols.get(col);
    return v == null || v.isNull() ? new IDVariant(0, type) : new IDVariant(v);
  }

  protected IDVariant num(String col) { return get(col, IDVariant.INTEGER); }
  protected IDVariant str(String col) { return get(col, IDVariant.STRING); }
  protected void put(String col, IDVariant v) { cols.put(col, new IDVariant(v)); }

  /** The column value as JDBC takes it; null when empty. */
  protected Object val(String col) {
    IDVariant v = cols.get(col);
    return v == null || v.isNull() ? null : v.sqlValue();
  }

  protected IDConnection db() {
    return frm.db();
  }

  /** doc, attached to the main frame and holding the first row of the query; null when there is none. */
  static <T extends QDocument> T first(T doc, MyWebEntryPoint mainFrm, IMDBObj imdb, String sql, Object... params) {
    doc.frm = mainFrm;
    doc.mem = imdb;
    return doc.load(sql, params) ? doc : null;
  }

  /** Reads the first row of the query into this document; false (and nothing read) when there is none. */
  protected boolean load(String sql, Object... params) {
    IDCachedRowSet rs = query(sql, params);
    rs.MoveNext();
    if (rs.EOF()) return false;
    read(rs);
    return true;
  }

  /** Adds to coll one document per row of the query. */
  protected <T extends QDocument> void fill(IDCollection coll, Supplier<T> make, String sql, Object... params) {
    IDCachedRowSet rs = query(sql, params);
    while (true) {
      rs.MoveNext();
      if (rs.EOF()) break;
      T d = make.get();
      d.frm = frm;
      d.mem = mem;
      ((QDocument) d).read(rs);
      coll.Add(d);
    }
  }

  protected IDCachedRowSet query(String sql, Object... params) {
    try {
      return db().OpenRS(sql, params);
    } catch (SQLException e) {
      throw new IllegalStateException(e);
    }
  }

  protected long exec(String sql, Object... params) {
    try {
      return db().Execute(sql, params);
    } catch (SQLException e) {
      throw new IllegalStateException(e);
    }
  }

  private void read(IDCachedRowSet rs) {
    cols.clear();
    for (String c : rs.Columns()) cols.put(c, rs.Get(c, IDVariant.STRING));
  }
}
