// Stand-in for the framework's database object: one named connection of the application.
package com.progamma;

import java.io.Serializable;
import java.sql.SQLException;

public abstract class IDBObject implements Serializable {
  public IDConnection DB;
  private final String url;

  /** url: the JDBC URL of this database. */
  protected IDBObject(String url) {
    this.url = url;
  }

  public void WebInit(Object mainFrm) {
    if (DB == null) DB = new IDConnection(url);
  }

  public IDConnection DBO() {
    return DB;
  }

  public void OpenConnection(String user, String password, String connStr) {
    try {
      DB.Open();
    } catch (SQLException e) {
      throw new IllegalStateException(e);
    }
  }

  public void CloseConnection() throws SQLException {
    if (DB != null) DB.Close();
  }
}
