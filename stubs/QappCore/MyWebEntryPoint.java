// Stand-in for the QappCore component's entry point: login checks against UTENTI.
package QappCore;

import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.is.WebEntryPoint;
import jakarta.servlet.ServletContext;

public class MyWebEntryPoint extends WebEntryPoint {
  public MyWebEntryPoint MainFrm = this;
  public Utente LOGGEDUSER;
  public IDVariant LOGGINFROQMO = new IDVariant(0, 1);

  public MyWebEntryPoint(ServletContext ctx) {
  }

  public IDConnection db() {
    return CompOwner.GetDBByName("QualibusDB");
  }

  /** True when an active user may log in with these credentials (NULL password = ""); that user becomes LOGGEDUSER. */
  public boolean checkCredentials(IDVariant userName, IDVariant password, IDVariant silent) {
    Utente u = QDocument.first(new Utente(this, IMDB), this, IMDB, "select * from UTENTI where USERNAME = ?"
        + " and coalesce(PASSWORD, '') = ? and ATTIVO = 'Y' and CAN_LOGIN = 'Y'", userName.stringValue(), password.stringValue());
    if (u != null) LOGGEDUSER = u;
    return u != null;
  }

  public void doLogin(IDVariant userName, IDVariant password, IDVariant dataValid, IDVariant errorMessage, IDVariant silent) {
    boolean ok = checkCredentials(userName, password, silent);
    dataValid.set(new IDVariant(ok));
    if (!ok) errorMessage.set(new IDVariant("Invalid user name or password"));
  }

  public void setLoginMessageForNextSession(IDVariant msg) {
    CompOwner.set_NextLoginMsg(msg.stringValue());
  }
}
