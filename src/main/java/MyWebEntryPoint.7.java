import QappCore.LoginToken;
import QappCore.TabParametri;
import QappCore.UrlToken;
import QappCore.Utente;
import QappCore.VersionInfo;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

// Web entry point of the application: command dispatch, login and session start-up,
// and menu actions. Uses these members declared elsewhere in the class:
//   public MyParams MyParamsObj()
//   public int storeQualibusWebUrlInDatabaseIfNeeded(IDVariant silent)
public final class MyWebEntryPoint extends WebEntryPoint
{
    public MyWebEntryPoint MainFrm = this;
    public UrlToken URLTOKEN = null;
    public IDVariant STAEVEWIAFLO = new IDVariant(0, 1);
    public IDVariant SHOCOPURLFOR = new IDVariant(0, 1);
    public IDVariant REDIRECTURL = new IDVariant(0, 5);

    public void OnCommand(IDVariant Command)
    {
        DispatchToComp("OnCommand", new Object[] {Command});

        StringBuffer UndoActions = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;


        try {
            TransCount = 0;
            switch (1)
            {
            default:
                {
                    if (Command.equals(new IDVariant("FIRST_RUN")))
                    {
                        TabParametri.createQualibusWebBaseUrlFieldIfNeeded(MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB);
                        TabParametri.createIdUtenteAnonymousFieldIfNeeded(MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB);
                        storeQualibusWebUrlInDatabaseIfNeeded(new IDVariant(0L));
                    }
                    else if (Command.equals(new IDVariant("FIRST_RUN_SILENT"))){
                        TabParametri.createQualibusWebBaseUrlFieldIfNeeded(MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB);
                        TabParametri.createIdUtenteAnonymousFieldIfNeeded(MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB);
                        storeQualibusWebUrlInDatabaseIfNeeded(new IDVariant(-1L));
                    }
                    else if (Command.equals(new IDVariant("VERSION")))
                    {
                        IDVariant v_QAPPCOREVERS=null;
                        v_QAPPCOREVERS=VersionInfo.getQualibusVersion(MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB);
                        set_LoginMsg(IDL.FormatMessage(new IDVariant("Versione: |1"),v_QAPPCOREVERS).stringValue());
                    }
                    else if (Command.equals(new IDVariant("copyUrlButtonClicked")))
                    {
                        IDVariant v_IDMODELLO=null;
                        v_IDMODELLO = IDL.ToInteger(MainFrm.GetUrlParam(new IDVariant("ID_MODELLO")));
                        IDVariant v_IDCLASSE=null;
                        v_IDCLASSE = IDL.ToInteger(MainFrm.GetUrlParam(new IDVariant("ID_CLASSE")));
                        SHOCOPURLFOR = new IDVariant(-1L);
                        MainFrm.set_UserRole(new IDVariant(1L));
                        ((CopyUrlForm)MainFrm.GetForm(MyGlb.FRM_COPYURLFORM, 0)).ShowForm(v_IDMODELLO,v_IDCLASSE);
                    }
                    else if (Command.equals(new IDVariant("startEventoWizard")))
                    {
                        STAEVEWIAFLO = new IDVariant(-1L);
                        IDVariant v_INFOGUID=null;
                        v_INFOGUID = MainFrm.GetUrlParam(new IDVariant("INFO"));
                        UrlToken v_UT=null;
                        v_UT=UrlToken.getByGuid(v_INFOGUID,MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB);
                        IDVariant v_ERRORMESSAGE = new IDVariant(0, 5);
                        if (v_UT!=null)
                        {//ok, il token esiste
                            //assegno questa variabile per usarla successivamente
                            URLTOKEN = v_UT;
                            if (v_UT.getANONYMOLOGIN().booleanValue())
                            {
                                Utente v_ANONYMOUUSER=null;
                                v_ANONYMOUUSER=Utente.retrieveAnonymousUser(MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB);
                                IDVariant v_DATAVALID = new IDVariant(0, 1);
                                MainFrm.QappCoreObject.doLogin(v_ANONYMOUUSER.getUSERNAME(), new IDVariant(""), v_DATAVALID, v_ERRORMESSAGE, new IDVariant(-1L));
                                if (v_DATAVALID.booleanValue())
                                { //è consentito il login di questo utente
                                    //relazione locale usata per passare informazioni del utente autenticato (usati in vari form dopo essere autenticati)
                                    MainFrm.QappCoreObject.LOGGEDUSER = v_ANONYMOUUSER;
                                    MainFrm.set_UserRole(new IDVariant(1L));
                                    //per lanciare l'evento non ho bisogno di autenticarmi: si salta lo step del login
                                    return;
                                }
                            }
                        }
                        else
                        {
                            v_ERRORMESSAGE=new IDVariant("Invalid token");
                        }
                        //1) autenticazione
                        if (v_ERRORMESSAGE.compareTo(new IDVariant(""), true)!=0)
                        {//errore login: messaggio per la sessione successiva e uscita
                            MainFrm.QappCoreObject.setLoginMessageForNextSession(v_ERRORMESSAGE);
                            MainFrm.ExitApp("???");
                        }
                        IDVariant v_AUTHINFO=null;
                        v_AUTHINFO = MainFrm.GetUrlParam(new IDVariant("AUTH"));
                        IDVariant v_URLCONAUTINF = null;
                        v_URLCONAUTINF = new IDVariant(v_AUTHINFO.compareTo(new IDVariant(""), true)!=0);
                        if (v_URLCONAUTINF.booleanValue())
                        {//url contiene informazione di Autenticazione. La uso per autenticare.
                            MainFrm.DTTObj.Add(new IDVariant("since url contains AUTH on command come from Qmobile").stringValue(), new IDVariant(999L).intValue(), new IDVariant(3L).intValue());
                            LoginToken v_LT=null;
                            v_LT=new LoginToken(MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB);
                            v_LT.setVALUE(new IDVariant(v_AUTHINFO));
                            boolean v_AUTHOK = false;
                            try
                            {
                                v_LT.LoadFromDB();
                                v_LT.consume();
                                v_AUTHOK = true;
                            }
                            catch(Exception e16) {
                                MainFrm.DTTObj.Add(new IDVariant("Invalid auth info").stringValue(), new IDVariant(999L).intValue(), new IDVariant(1L).intValue());
                            }
                            if (v_AUTHOK)
                            {
                                Utente U=null;
                                U=Utente.GetUtente(v_LT.getIDUTENTE(),MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB);
                                //relazione locale usata per passare informazioni del utente autenticato (usati in vari form dopo essere autenticati)
                                MainFrm.QappCoreObject.LOGGEDUSER = U;
                                MainFrm.set_UserRole(new IDVariant(1L));
                            }
                        }
                        else {
                            //Autenticazione standard
                            MainFrm.DTTObj.Add(new IDVariant("The user needs to pass the login to continue").stringValue(), new IDVariant(999L).intValue(), new IDVariant(2L).intValue());
                        }
                    }
                    else if (Command.equals(new IDVariant("startDuplicateExecutorWizard"))){
                        if (MainFrm.QappCoreObject.LOGGEDUSER!=null){
                            ((ReplaceExecutorWizardForm)MainFrm.GetForm(MyGlb.FRM_REPEXEWIZFOR,0)).showForm();
                        }
                    }
                    REDIRECTURL=MainFrm.GetUrlParam(new IDVariant("REDIRECT_URL"));
                }
            }
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Qualibus", "OnCommand", _e);
        }
        finally {
        }

    }

    public void AfterLogin()
    {
        DispatchToComp("AfterLogin", new Object[0]);

        StringBuffer UndoActions = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;


        try {
            TransCount = 0;
            if (MainFrm.QappCoreObject.LOGGINFROQMO.booleanValue() && STAEVEWIAFLO.booleanValue() || STAEVEWIAFLO.booleanValue())
            {
                ((EventoInsertionFirstStepForm)MainFrm.GetForm(MyGlb.FRM_EVEINSFISTFO, 0)).ShowForm(MainFrm.QappCoreObject.LOGGEDUSER,URLTOKEN);
            }
            else if (!(SHOCOPURLFOR.booleanValue()))
            {
                MainFrm.QappCoreObject.setLoginMessageForNextSession(new IDVariant("Login non ancora supportato"));
                MainFrm.ExitApp("???");
            }
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Qualibus", "AfterLogin", _e);
        }
        finally {
        }

    }

    public void Form_Activate(WebForm Form)
    {
        DispatchToOwner("Form_Activate", new Object[] {Form});

        StringBuffer UndoActions = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;


        try {
            TransCount = 0;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Qualibus", "GlobalActivate", _e);
        }
        finally {
        }

    }

    public void Login(IDVariant UserName, IDVariant Password, IDVariant DataValid)
    {
        DispatchToComp("Login", new Object[] {UserName, Password, DataValid});

        StringBuffer UndoActions = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;


        try {
            TransCount = 0;
            //login reale solo nel flusso del wizard evento, altrimenti esco subito
            if (!(STAEVEWIAFLO.booleanValue()))
            {
                DataValid.set(new IDVariant(0L));
                set_LoginMsg(new IDVariant("Login still not supported").stringValue());
                
            }
            else {
                //test sul nome utente e password
                IDVariant v_OKCREDENTIAL = null;
                v_OKCREDENTIAL = new IDVariant(MainFrm.QappCoreObject.checkCredentials(UserName, Password, new IDVariant(-1L)));
                DataValid.set(new IDVariant(v_OKCREDENTIAL));
                if (DataValid.booleanValue() && STAEVEWIAFLO.booleanValue())
                {
                    MainFrm.set_UserRole(new IDVariant(1L));//user role online (loggato)
                }
            }
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Qualibus", "OnLogin", _e);
        }
        finally {
        }

    }

    public void InitApp()
    {
        DispatchToComp("InitApp", new Object[0]);

        StringBuffer UndoActions = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;


        try {
            TransCount = 0;
            MainFrm.DTTObj.Name = IDL.Add(new IDVariant("Session_"), IDL.Format(IDL.Now(), new IDVariant("hh:nn.ss"), MainFrm)).stringValue();
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Qualibus", "Initialize", _e);
        }
        finally {
        }

    }

    public void OnLogoff(IDVariant Skip, IDVariant Cancel)
    {
        DispatchToComp("OnLogoff", new Object[] {Skip, Cancel});

        StringBuffer UndoActions = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;


        try {
            TransCount = 0;
            //chiedo al MainForm se può essere chiuso
            MainFrm.GetForm(MyGlb.FRM_MAINFORM,0).SendMessage(new IDVariant("CANCLOSE"), this);
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Qualibus", "OnLogoff", _e);
        }
        finally {
        }

    }

    public int README()
    {

        StringBuffer UndoActions = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;


        TransCount = 0;
        return 0;
    }

    public int Clienti()
    {

        StringBuffer UndoActions = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;


        try {
            TransCount = 0;
            ((ClientiFornitori)MainFrm.GetForm(MyGlb.FRM_CLIENTFORNIT,0)).showForm();
            return ReturnStatus;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Qualibus", "Clienti", _e);
            return -1;
        }
        finally {
        }

    }

    public int Personale()
    {

        StringBuffer UndoActions = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;


        try {
            TransCount = 0;
            ((Personale)MainFrm.GetForm(MyGlb.FRM_PERSONALE,0)).showForm();
            return ReturnStatus;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Qualibus", "Personale", _e);
            return -1;
        }
        finally {
        }

    }

    public int Wizardsostituzione()
    {

        StringBuffer UndoActions = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;


        try {
            TransCount = 0;
            ((ReplaceExecutorWizardForm)MainFrm.GetForm(MyGlb.FRM_REPEXEWIZFOR,0)).showForm();
            MainFrm.GetForm(MyGlb.FRM_REPEXEWIZFOR,0).set_bVisualFlag(32, new IDVariant(-1L).booleanValue());
            return ReturnStatus;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Qualibus", "Wizardsostituzione", _e);
            return -1;
        }
        finally {
        }

    }

    public int CloseSession()
    {

        StringBuffer UndoActions = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;


        try {
            TransCount = 0;
            MainFrm.ExitApp("???");
            return ReturnStatus;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Qualibus", "CloseSession", _e);
            return -1;
        }
        finally {
        }

    }

    public void TerminateApp()
    {
        DispatchToComp("TerminateApp", new Object[0]);

    }

    public void ShowDesktop()
    {
        if (ParamsObj().UseFluid)
        {
            StreamFile(RealPath + (RD3CompressFiles ? "/DesktopFluid_sm.htm" : "/DesktopFluid.htm"));
            return;
        }

        if (RD3CompressFiles)
            RenderAllImages(true);
        else
            StreamFile(RealPath + "/Desktop.htm");
    }

    public String GetAppLanguage()
    {
        if (RTCObj.Enabled && RolObj.glbLanguage != ".")
            return RolObj.glbLanguage;

        MyParams params = MyParamsObj();

        return params.LANGUAGE;
    }

    @Override
    public String GetAppUrl(boolean defDoc, boolean defPort)
    {
        if (CompOwner != null)
            return CompOwner.GetAppUrl(defDoc, defPort);

        if (Request == null)
            return "";

        String url = Request.getScheme() + "://";

        url += Request.getServerName();

        if (Request.getServerPort() > 0 && (defPort
            || Request.getScheme().equals("http") && Request.getServerPort() != 80
            || Request.getScheme().equals("https") && Request.getServerPort() != 443))
            url += ":" + Request.getServerPort();

        url += Request.getContextPath();

        if (!url.endsWith("/"))
            url += "/";

        if (defDoc)
            url += RD3EntryPoint;

        return url;
    }

    @Override
    public void AddCustomToManifest(ArrayList CachedFiles)
    {
        super.AddCustomToManifest(CachedFiles);

        AddCaseInsensitive(CachedFiles, "images/memo.png");
        AddCaseInsensitive(CachedFiles, "images/closedstraint.png");
        AddCaseInsensitive(CachedFiles, "images/closedprogint.png");
        AddCaseInsensitive(CachedFiles, "images/openstraint.png");
        AddCaseInsensitive(CachedFiles, "images/openprogint.png");
        AddCaseInsensitive(CachedFiles, "images/program.png");
        AddCaseInsensitive(CachedFiles, "images/confirm.png");
        AddCaseInsensitive(CachedFiles, "images/opendisp.png");
        AddCaseInsensitive(CachedFiles, "images/closeddisp.png");
        AddCaseInsensitive(CachedFiles, "images/notificadisp.png");
        AddCaseInsensitive(CachedFiles, "images/closednotificadisp.png");
        AddCaseInsensitive(CachedFiles, "images/costo.png");
        AddCaseInsensitive(CachedFiles, "images/promopen.png");
        AddCaseInsensitive(CachedFiles, "images/promclosed.png");
        AddCaseInsensitive(CachedFiles, "images/promnoexec.png");
        AddCaseInsensitive(CachedFiles, "images/tag.png");
        AddCaseInsensitive(CachedFiles, "images/aeda.gif");
        AddCaseInsensitive(CachedFiles, "images/rsm.gif");
        AddCaseInsensitive(CachedFiles, "images/pdf.png");
        AddCaseInsensitive(CachedFiles, "images/docx.png");
        AddCaseInsensitive(CachedFiles, "images/xls.png");
        AddCaseInsensitive(CachedFiles, "images/file.png");
        AddCaseInsensitive(CachedFiles, "images/rtf.png");
        AddCaseInsensitive(CachedFiles, "images/cart.png");
        //Aggiungo refresh.gif all'elenco immagini
        AddCaseInsensitive(CachedFiles, "images/refresh.gif");
        AddCaseInsensitive(CachedFiles, "images/myes.gif");
        AddCaseInsensitive(CachedFiles, "images/empty1616.png");
        AddCaseInsensitive(CachedFiles, "images/a.bmp");
        AddCaseInsensitive(CachedFiles, "images/Qsorv180.png");
        AddCaseInsensitive(CachedFiles, "images/logo nes.png");
    }

    @Override
    public void GetFontsList(ArrayList Fonts)
    {
        super.GetFontsList(Fonts);
        
    }

    private void readObject(ObjectInputStream in)
    throws Exception
    {
        in.defaultReadObject();

        MyGlb.readObject(this, in);
        MyCmdHandler.readObject(this, in);
        MyTimerHandler.readObject(this, in);
        MyIndHandler.readObject(this, in);
    }

    private void writeObject(ObjectOutputStream out)
    throws Exception
    {
        out.defaultWriteObject();

        MyGlb.writeObject(this, out);
        MyCmdHandler.writeObject(this, out);
        MyTimerHandler.writeObject(this, out);
        MyIndHandler.writeObject(this, out);
    }

    class _DontSerialize {
    }

    private _DontSerialize ds = new _DontSerialize();
}
