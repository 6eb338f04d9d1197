import QappCore.UrlToken;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

/**
 * The URL that starts the event wizard for a model or a class, through a new URL token, with the
 * token's options. Anonymous login is allowed for a model only when the model passes
 * ModelloEventoWithExtraChecks.modelloIsCompatibleWithAnonymousUser.
 */
public class CopyUrlForm extends WebForm {
  private UrlToken token;
  private IDVariant url, anonymousLogin, allowChangeDate, customDataViewMode, humanReadableInfo;

  public CopyUrlForm() {
    FormIdx = MyGlb.FRM_COPYURLFORM;
    set_Caption(new IDVariant("Copia URL"));
  }

  public static void ImdbInit(IMDBObj IMDB) {
  }

  public void ShowForm(IDVariant idModello, IDVariant idClasse) throws Exception {
    MyWebEntryPoint m = (MyWebEntryPoint) MainFrm;
    // Any nonzero model id makes a model token. Otherwise the class id becomes the main id.
    boolean model = idModello.intValue() != 0;
    // each new token starts with the default options
    url = new IDVariant("");
    anonymousLogin = new IDVariant(0, IDVariant.INTEGER);
    allowChangeDate = new IDVariant(0, IDVariant.INTEGER);
    customDataViewMode = new IDVariant("");
    humanReadableInfo = new IDVariant("");
    token = new UrlToken(m.QappCoreObject.MainFrm, m.QappCoreObject.IMDB);
    token.setTOKENTYPE(new IDVariant(model ? "M" : "C"));
    token.setMAINID(model ? idModello : idClasse);
    // The token is saved at once, so its URL already shows on the first page, with the default
    // options.
    save();
    // -1 means yes and 0 means no, the values the two integer fields hold.
    String[][] yesNo = { { "-1", "Sì" }, { "0", "No" } };
    Fields.clear();
    AddField("URL", url, IDVariant.STRING, null, true);
    AddField("Modalità dati personalizzati", customDataViewMode, IDVariant.STRING, null, false);
    AddField("Informazioni", humanReadableInfo, IDVariant.STRING, null, false);
    AddField("Login anonimo", anonymousLogin, IDVariant.INTEGER, yesNo, false);
    AddField("Data modificabile", allowChangeDate, IDVariant.INTEGER, yesNo, false);
    AddButton("SALVA", "Salva");
    Show();
  }

  /** Stores the options in the token, refusing anonymous login for a model that does not allow it. */
  private void save() throws Exception {
    MyWebEntryPoint m = (MyWebEntryPoint) MainFrm;
    if (anonymousLogin.booleanValue() && token.getTOKENTYPE().equals(new IDVariant("M"))) {
      ModelloEventoWithExtraChecks mex = new ModelloEventoWithExtraChecks(m, m.IMDB);
      mex.setIDMODELLO(token.getMAINID());
      mex.LoadFromDB();
      IDVariant err = new IDVariant("");
      if (!mex.modelloIsCompatibleWithAnonymousUser(err)) {
        AddMessage(err.stringValue());
        // Anonymous login is switched off before the token is stored. A refused model is still
        // saved, with anonymous login off.
        anonymousLogin.set(new IDVariant(false));
      }
    }
    token.setANONYMOLOGIN(anonymousLogin);
    token.setALLOCHANDATE(allowChangeDate);
    token.setCUSDATVIEMOD(customDataViewMode);
    token.setHUMAREADINFO(humanReadableInfo);
    token.SaveToDB();
    // The URL is rebuilt from the token's GUID on every save. The GUID stays the same, so the URL
    // does not change.
    url.set(new IDVariant(m.GetAppUrl(true, false) + "?CMD=startEventoWizard&INFO=" + token.getGUID().stringValue()));
  }

  @Override
  public void OnButton(String name) {
    try {
      save();
    } catch (Exception e) {
      // OnButton cannot throw, so a failed save is handed to the error object.
      MainFrm.ErrObj.ProcError("CopyUrlForm", "save", e);
    }
  }
}
