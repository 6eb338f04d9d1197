// Stand-in for the framework's in-memory database: only its table count is kept.
package com.progamma;

import java.io.Serializable;

public class IMDBObj implements Serializable {
  /** Tables already taken by the application and the components appended so far. */
  public static int FilledTo = 0;
  private int size;

  public int DBSize() { return size; }
  public void set_DBSize(int n) { size = n; }

  /** Appends the tables of a component after this database's own. */
  public void AppendTables(IMDBObj src, int offset) {
    size = Math.max(size, FilledTo) + src.DBSize() - offset;
    FilledTo = size;
  }

  public void Reset() { }
  public void ResetAllModified(int table) { }
  public void set_TblNumField(int table, int fields) { }
  public void set_Version(int version) { }
}
