// Stand-in for the framework's universal value type: an integer, decimal, string or date value.
package com.progamma;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class IDVariant implements Serializable, Comparable<IDVariant> {
  public static final int INTEGER = 1, FLOAT = 3, STRING = 5, DATETIME = 6;
  public static final IDVariant TRUE = new IDVariant(true);

  private Object value; // Long, Double, String, LocalDateTime or null (empty)
  private int type;

  public IDVariant() { this(0, STRING); }
  public IDVariant(IDVariant v) { set(v); }
  public IDVariant(String s) { value = s == null ? "" : s; type = STRING; }
  public IDVariant(boolean b) { value = b ? -1L : 0L; type = INTEGER; }
  public IDVariant(int i) { this((long) i); }
  public IDVariant(long l) { value = l; type = INTEGER; }
  public IDVariant(double d) { value = d; type = FLOAT; }
  public IDVariant(LocalDateTime d) { value = d; type = DATETIME; }

  /** An empty value of the given type: 0 for numbers, "" for strings, no date for dates. */
  public IDVariant(int v, int type) {
    this.type = type;
    value = type == STRING ? "" : type == DATETIME ? null : type == FLOAT ? (Object) (double) v : (Object) (long) v;
  }

  /** The value given as text, converted to the type: dates as yyyy-MM-dd[ HH:mm[:ss]]. */
  public static IDVariant parse(String s, int type) {
    s = s == null ? "" : s.trim();
    try {
      if (type == DATETIME)
        return s.isEmpty() ? new IDVariant(0, DATETIME) : new IDVariant(s.length() <= 10 ? LocalDate.parse(s).atStartOfDay()
            : LocalDateTime.parse(s.replace(' ', 'T')));
      if (type == INTEGER) return new IDVariant(s.isEmpty() ? 0L : Long.parseLong(s));
      if (type == FLOAT) return new IDVariant(s.isEmpty() ? 0d : Double.parseDouble(s));
    } catch (RuntimeException e) {
      return new IDVariant(0, type);
    }
    return new IDVariant(s);
  }

  /** A value read from JDBC. */
  public static IDVariant of(Object o) {
    if (o == null) return new IDVariant(0, STRING);
    if (o instanceof IDVariant) return new IDVariant((IDVariant) o);
    if (o instanceof Boolean) return new IDVariant((Boolean) o);
    if (o instanceof Double || o instanceof Float || o instanceof java.math.BigDecimal && ((java.math.BigDecimal) o).scale() > 0)
      return new IDVariant(((Number) o).doubleValue());
    if (o instanceof Number) return new IDVariant(((Number) o).longValue());
    if (o instanceof java.sql.Timestamp) return new IDVariant(((java.sql.Timestamp) o).toLocalDateTime());
    if (o instanceof java.sql.Date) return new IDVariant(((java.sql.Date) o).toLocalDate().atStartOfDay());
    if (o instanceof LocalDateTime) return new IDVariant((LocalDateTime) o);
    if (o instanceof LocalDate) return new IDVariant(((LocalDate) o).atStartOfDay());
    return new IDVariant(o.toString());
  }

  public void set(IDVariant v) {
    value = v == null ? "" : v.value;
    type = v == null ? STRING : v.type;
  }

  public int getType() { return type; }
  public boolean isNull() { return value == null || "".equals(value); }
  public boolean isNumeric() { return value instanceof Number; }

  /** The value as JDBC takes it. */
  public Object sqlValue() {
    if (value instanceof LocalDateTime) return java.sql.Timestamp.valueOf((LocalDateTime) value);
    return value;
  }

  public LocalDateTime dateValue() { return value instanceof LocalDateTime ? (LocalDateTime) value : null; }

  public double dblValue() {
    if (value instanceof Number) return ((Number) value).doubleValue();
    try { return Double.parseDouble(stringValue().trim()); } catch (RuntimeException e) { return 0; }
  }

  public long longValue() {
    if (value instanceof Number) return ((Number) value).longValue();
    return (long) dblValue();
  }

  public int intValue() { return (int) longValue(); }

  public boolean booleanValue() {
    if (value instanceof String) {
      String s = ((String) value).trim();
      return s.equalsIgnoreCase("true") || dblValue() != 0;
    }
    return value != null && dblValue() != 0;
  }

  public boolean isTrue() { return booleanValue(); }
  public boolean isFalse() { return !booleanValue(); }

  public String stringValue() {
    if (value == null) return "";
    if (value instanceof Double) {
      double d = (Double) value;
      return d == Math.rint(d) && Math.abs(d) < 1e15 ? Long.toString((long) d) : Double.toString(d);
    }
    if (value instanceof LocalDateTime) {
      LocalDateTime d = (LocalDateTime) value;
      return d.format(DateTimeFormatter.ofPattern(d.toLocalTime().toSecondOfDay() == 0 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss"));
    }
    return value.toString();
  }

  /** Numbers compare as numbers, dates as dates, anything else as text (ignoring case when asked). */
  public int compareTo(IDVariant o, boolean caseSensitive) {
    if (o == null) o = new IDVariant();
    if ((value instanceof Number || o.value instanceof Number) && numeric() && o.numeric())
      return Double.compare(dblValue(), o.dblValue());
    if (value instanceof LocalDateTime && o.value instanceof LocalDateTime)
      return ((LocalDateTime) value).compareTo((LocalDateTime) o.value);
    return caseSensitive ? stringValue().compareTo(o.stringValue()) : stringValue().compareToIgnoreCase(o.stringValue());
  }

  private boolean numeric() {
    if (value == null || value instanceof Number) return true;
    try { Double.parseDouble(stringValue().trim()); return true; } catch (RuntimeException e) { return stringValue().isEmpty(); }
  }

  public int compareTo(IDVariant o) { return compareTo(o, true); }
  public boolean equals(IDVariant o, boolean caseSensitive) { return compareTo(o, caseSensitive) == 0; }
  @Override public boolean equals(Object o) { return o instanceof IDVariant && compareTo((IDVariant) o, true) == 0; }
  @Override public int hashCode() { return stringValue().hashCode(); }
  @Override public String toString() { return stringValue(); }
}
