// Stand-in for the framework's row set: all rows read into memory, the cursor before the first.
package com.progamma;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IDCachedRowSet {
  private final List<Map<String, Object>> rows = new ArrayList<>();
  private final List<String> columns = new ArrayList<>();
  private int pos = -1;

  public IDCachedRowSet(ResultSet rs) throws SQLException {
    ResultSetMetaData md = rs.getMetaData();
    for (int i = 1; i <= md.getColumnCount(); i++) columns.add(md.getColumnLabel(i).toUpperCase());
    while (rs.next()) {
      Map<String, Object> row = new LinkedHashMap<>();
      for (int i = 1; i <= columns.size(); i++) row.put(columns.get(i - 1), rs.getObject(i));
      rows.add(row);
    }
  }

  /** True when no row is left: at once for an empty set, else after MoveNext passes the last row. */
  public boolean EOF() {
    return pos >= rows.size() || rows.isEmpty();
  }

  public void MoveNext() {
    pos++;
  }

  public IDVariant Get(String column, int type) {
    if (pos < 0 || pos >= rows.size()) return new IDVariant(0, type);
    IDVariant v = IDVariant.of(rows.get(pos).get(column.toUpperCase()));
    return v.isNull() ? new IDVariant(0, type) : v;
  }

  public List<String> Columns() {
    return columns;
  }

  public void Close() {
    rows.clear();
  }
}
