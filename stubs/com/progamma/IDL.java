// Stand-in for the framework's library of value functions.
package com.progamma;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public final class IDL {
  private IDL() {
  }

  /** Numbers are added; anything else is joined as text. */
  public static IDVariant Add(IDVariant a, IDVariant b) {
    if (a.isNumeric() && b.isNumeric())
      return a.getType() == IDVariant.INTEGER && b.getType() == IDVariant.INTEGER
          ? new IDVariant(a.longValue() + b.longValue()) : new IDVariant(a.dblValue() + b.dblValue());
    return new IDVariant(a.stringValue() + b.stringValue());
  }

  /** The value as an SQL literal of the given type (1 integer, 3 decimal, 5 string, 6 date). */
  public static String CSql(IDVariant v, int type, IDConnection db) {
    if (type == IDVariant.INTEGER) return Long.toString(v.longValue());
    if (type == IDVariant.FLOAT) return Double.toString(v.dblValue());
    if (type == IDVariant.DATETIME)
      return v.dateValue() == null ? "NULL" : "TIMESTAMP '" + java.sql.Timestamp.valueOf(v.dateValue()) + "'";
    return "'" + v.stringValue().replace("'", "''") + "'";
  }

  /** Formats a date with a mask made of yyyy, mm, dd, hh, nn, ss. */
  public static IDVariant Format(IDVariant v, IDVariant mask, Object mainFrm) {
    if (v.dateValue() == null) return new IDVariant(v.stringValue());
    String m = mask.stringValue().replace("mm", "MM").replace("hh", "HH").replace("nn", "mm");
    return new IDVariant(v.dateValue().format(DateTimeFormatter.ofPattern(m)));
  }

  public static IDVariant FormatMessage(IDVariant msg, IDVariant p1) {
    return FormatMessage(msg, p1, null);
  }

  /** Puts the parameters in place of |1 and |2. */
  public static IDVariant FormatMessage(IDVariant msg, IDVariant p1, IDVariant p2) {
    String s = msg.stringValue().replace("|1", p1 == null ? "" : p1.stringValue());
    return new IDVariant(p2 == null ? s : s.replace("|2", p2.stringValue()));
  }

  public static IDVariant Now() {
    return new IDVariant(LocalDateTime.now().withNano(0));
  }

  public static IDVariant Today() {
    return new IDVariant(LocalDate.now().atStartOfDay());
  }

  public static IDVariant Replace(IDVariant s, IDVariant what, IDVariant with) {
    return new IDVariant(s.stringValue().replace(what.stringValue(), with.stringValue()));
  }

  public static IDVariant ToInteger(IDVariant v) {
    return new IDVariant(v.longValue());
  }
}
