// Stand-in for the QappCore component's URL token document (table URL_TOKEN).
package QappCore;

import com.progamma.*;

import java.util.UUID;

public class UrlToken extends QDocument {
  public UrlToken(MyWebEntryPoint MainFrm, IMDBObj IMDB) {
    super(MainFrm, IMDB);
  }

  public static UrlToken getByGuid(IDVariant guid, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
    return first(new UrlToken(MainFrm, IMDB), MainFrm, IMDB, "select * from URL_TOKEN where GUID = ?", guid.stringValue());
  }

  public IDVariant getANONYMOLOGIN() { return new IDVariant(yes("ANONYMOUS_LOGIN")); }
  public IDVariant getMAINID() { return num("MAIN_ID"); }
  public IDVariant getTOKENTYPE() { return str("TOKEN_TYPE"); }
  public IDVariant getGUID() { return str("GUID"); }

  public void setANONYMOLOGIN(IDVariant b) { put("ANONYMOUS_LOGIN", new IDVariant(b.booleanValue() ? "Y" : "N")); }
  public void setMAINID(IDVariant v) { put("MAIN_ID", v); }
  public void setTOKENTYPE(IDVariant v) { put("TOKEN_TYPE", v); }
  public void setCUSDATVIEMOD(IDVariant v) { put("CUSTOM_DATA_VIEW_MODE", v); }
  public void setHUMAREADINFO(IDVariant v) { put("HUMAN_READABLE_INFO", v); }
  public void setALLOCHANDATE(IDVariant b) { put("ALLOW_CHANGE_DATE", new IDVariant(b.booleanValue() ? "Y" : "N")); }

  /** Inserts a new token under a fresh upper-case GUID, or updates the row of its GUID. */
  @Override
  public void SaveToDB() {
    boolean isNew = getGUID().isNull();
    if (isNew) put("GUID", new IDVariant(UUID.randomUUID().toString().toUpperCase()));
    Object[] v = {val("TOKEN_TYPE"), val("MAIN_ID"), yes("ANONYMOUS_LOGIN") ? "Y" : "N", val("CUSTOM_DATA_VIEW_MODE"),
        val("HUMAN_READABLE_INFO"), yes("ALLOW_CHANGE_DATE") ? "Y" : "N", val("GUID")};
    exec(isNew ? "insert into URL_TOKEN (TOKEN_TYPE, MAIN_ID, ANONYMOUS_LOGIN, CUSTOM_DATA_VIEW_MODE, HUMAN_READABLE_INFO,"
        + " ALLOW_CHANGE_DATE, GUID) values (?, ?, ?, ?, ?, ?, ?)" : "update URL_TOKEN set TOKEN_TYPE = ?, MAIN_ID = ?,"
        + " ANONYMOUS_LOGIN = ?, CUSTOM_DATA_VIEW_MODE = ?, HUMAN_READABLE_INFO = ?, ALLOW_CHANGE_DATE = ? where GUID = ?", v);
  }

  private boolean yes(String col) {
    return str(col).stringValue().equals("Y");
  }
}
