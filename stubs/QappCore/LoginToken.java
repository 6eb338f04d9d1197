// Stand-in for the QappCore component's one-time login token document (table LOGIN_TOKEN).
package QappCore;

import com.progamma.*;

public class LoginToken extends QDocument {
  public LoginToken(MyWebEntryPoint MainFrm, IMDBObj IMDB) {
    super(MainFrm, IMDB);
  }

  public void setVALUE(IDVariant v) { put("TOKEN_VALUE", v); }
  public IDVariant getIDUTENTE() { return num("ID_UTENTE"); }

  /** Loads the token of its VALUE; fails when there is none or it was already used. */
  @Override
  public void LoadFromDB() throws Exception {
    if (!load("select * from LOGIN_TOKEN where TOKEN_VALUE = ? and coalesce(CONSUMED, 'N') <> 'Y'", val("TOKEN_VALUE")))
      throw new Exception("Login token not found or already consumed");
  }

  /** Marks the token as used (once only). */
  public void consume() throws Exception {
    LoadFromDB();
    exec("update LOGIN_TOKEN set CONSUMED = 'Y' where TOKEN_VALUE = ?", val("TOKEN_VALUE"));
  }
}
