// Stand-in for the framework's database connection, over JDBC.
package com.progamma;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class IDConnection implements Serializable {
  private final String url;
  private transient Connection conn;

  public IDConnection(String url) {
    this.url = url;
  }

  public boolean IsOpen() {
    try {
      return conn != null && !conn.isClosed();
    } catch (SQLException e) {
      return false;
    }
  }

  public Connection Open() throws SQLException {
    if (!IsOpen()) conn = DriverManager.getConnection(url);
    return conn;
  }

  public void Close() throws SQLException {
    if (conn != null) conn.close();
    conn = null;
  }

  public IDCachedRowSet OpenRS(StringBuffer sql) throws SQLException {
    return OpenRS(sql.toString());
  }

  /** Runs a query whose ? marks take the given values, and reads all its rows. */
  public IDCachedRowSet OpenRS(String sql, Object... params) throws SQLException {
    try (PreparedStatement ps = prepare(sql, params, false); ResultSet rs = ps.executeQuery()) {
      return new IDCachedRowSet(rs);
    }
  }

  /** Runs a statement whose ? marks take the given values; returns the key an insert generated, else the row count. */
  public long Execute(String sql, Object... params) throws SQLException {
    boolean insert = sql.trim().toLowerCase().startsWith("insert");
    try (PreparedStatement ps = prepare(sql, params, insert)) {
      int n = ps.executeUpdate();
      try (ResultSet keys = ps.getGeneratedKeys()) {
        return insert && keys.next() ? keys.getLong(1) : n;
      }
    }
  }

  private PreparedStatement prepare(String sql, Object[] params, boolean keys) throws SQLException {
    PreparedStatement ps = keys ? Open().prepareStatement(sql, Statement.RETURN_GENERATED_KEYS) : Open().prepareStatement(sql);
    for (int i = 0; i < params.length; i++)
      ps.setObject(i + 1, params[i] instanceof IDVariant ? ((IDVariant) params[i]).sqlValue() : params[i]);
    return ps;
  }
}
