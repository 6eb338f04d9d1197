import QappCore.UrlToken;
import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import com.progamma.is.Params;
import com.progamma.is.WebEntryPoint;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpSessionBindingEvent;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.ListIterator;

public final class MyWebEntryPoint extends WebEntryPoint {
    public MyWebEntryPoint MainFrm = this;
    public QualibusDB QualibusDBObject;
    public CheckloginDB CheckloginDBObject;
    public CustomQualibus CustomQualibusObject;
    public QappAnalytics QappAnalyticsObject;
    public QappCore.MyWebEntryPoint QappCoreObject = null;
    public NESToolbox.MyWebEntryPoint NESToolboxObject = null;
    public EventoWizardManager EVENWIZAMANA = null;
    public UrlToken URLTOKEN = null;

    @Override
    public void valueUnbound(HttpSessionBindingEvent event) {
        try {
            super.valueUnbound(event);
            TerminateApp();
        } catch (Exception e) {
        } finally {
            try {
                EndRequest();
            } catch (Exception e1) {
            }
        }
    }

    public boolean ShiftFrmConst() {
        return MyGlb.ShiftFrmConst(this);
    }

    @Override
    public int IMDBOffset() {
        return MyImdbInit.IMDB_OFFSET == -1 ? 0 : MyImdbInit.IMDB_OFFSET;
    }

    public void CreateComponents() {
        QappCoreObject = (QappCore.MyWebEntryPoint) GetApplication().GetCompFromNameSpace("QappCore");
        if (QappCoreObject == null || !QappCoreObject.SharedInstance) {
            QappCoreObject = new QappCore.MyWebEntryPoint(null);
        }
        QappCoreObject.CompNameSpace = "QappCore";
        QappCoreObject.AttachCompTo(this);
        NESToolboxObject = (NESToolbox.MyWebEntryPoint) GetApplication().GetCompFromNameSpace("NESToolbox");
        if (NESToolboxObject == null || !NESToolboxObject.SharedInstance) {
            NESToolboxObject = new NESToolbox.MyWebEntryPoint(null);
        }
        NESToolboxObject.CompNameSpace = "NESToolbox";
        NESToolboxObject.AttachCompTo(this);
        EVENWIZAMANA = new EventoWizardManager(MainFrm, IMDB);
        URLTOKEN = new UrlToken(MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
    }

    @Override
    public void CreateCompRoles() {
        if (RolObj == null) {
            IDConnection iDB = null;
            RolObj = new MyRoles(this);
            QualibusDBObject.WebInit(this);
            iDB = null;
            if (CompOwner != null) {
                iDB = CompOwner.GetDBByName("QualibusDB");
            } else if (CompOwnerNT != null) {
                iDB = CompOwnerNT.GetDBByName("QualibusDB");
            }

            if (iDB != null) {
                QualibusDBObject.DB = iDB;
            }

            CheckloginDBObject.WebInit(this);
            iDB = null;
            if (CompOwner != null) {
                iDB = CompOwner.GetDBByName("CheckloginDB");
            } else if (CompOwnerNT != null) {
                iDB = CompOwnerNT.GetDBByName("CheckloginDB");
            }

            if (iDB != null) {
                CheckloginDBObject.DB = iDB;
            }

            CustomQualibusObject.WebInit(this);
            iDB = null;
            if (CompOwner != null) {
                iDB = CompOwner.GetDBByName("CustomQualibus");
            } else if (CompOwnerNT != null) {
                iDB = CompOwnerNT.GetDBByName("CustomQualibus");
            }

            if (iDB != null) {
                CustomQualibusObject.DB = iDB;
            }

            QappAnalyticsObject.WebInit(this);
            iDB = null;
            if (CompOwner != null) {
                iDB = CompOwner.GetDBByName("QappAnalytics");
            } else if (CompOwnerNT != null) {
                iDB = CompOwnerNT.GetDBByName("QappAnalytics");
            }

            if (iDB != null) {
                QappAnalyticsObject.DB = iDB;
            }

            RTCObj.AppGuid = "2F6D6698-C9F4-4D09-B3AE-796471D77A5D";
            RTCObj.PrjGuid = "374DA104-E99A-49DE-8601-5DE74FAB4290";
            super.CreateCompRoles();
            EVENWIZAMANA.SetMainFrm(MainFrm.MainFrm, MainFrm.IMDB);
            URLTOKEN.SetMainFrm(MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
            ListIterator pos = GetCompList().listIterator();

            while (pos.hasNext()) {
                WebEntryPoint cmp = (WebEntryPoint) pos.next();
                cmp.CreateCompRoles();
            }

        }
    }

    @Override
    public IDDocument CreateDocument(String ClassName, ArrayList compAlreadyNotified) {
        if (SharedInstance && compAlreadyNotified.indexOf(CompNameSpace) != -1) {
            return null;
        } else {
            compAlreadyNotified.add(CompNameSpace);
            IDDocument d = MyMDOInit.CreateDocument(ClassName, this);
            if (d == null) {
                ListIterator pos = GetCompList().listIterator();

                do {
                    if (!pos.hasNext()) {
                        break;
                    }

                    WebEntryPoint cmp = (WebEntryPoint) pos.next();
                    d = cmp.CreateDocument(ClassName, compAlreadyNotified);
                } while (d == null);
            }

            if (d != null) {
                d.SetMainFrm(this, IMDB);
            }

            return d;
        }
    }

    @Override
    public boolean CreateDocument(IDCollection IDColl, String ClassName, ArrayList compAlreadyNotified) {
        try {
            if (SharedInstance && compAlreadyNotified.indexOf(CompNameSpace) != -1) {
                return false;
            } else {
                compAlreadyNotified.add(CompNameSpace);
                IDDocument d = MyMDOInit.CreateDocument(ClassName, this);
                if (d == null) {
                    ListIterator pos = GetCompList().listIterator();

                    WebEntryPoint cmp;
                    do {
                        if (!pos.hasNext()) {
                            return false;
                        }

                        cmp = (WebEntryPoint) pos.next();
                    } while (!cmp.CreateDocument(IDColl, ClassName, compAlreadyNotified));

                    return true;
                } else {
                    d.SetMainFrm(MainFrm, IMDB);
                    d.Init();
                    d.set_Inserted(true);
                    IDColl.Add(d);
                    IDColl.MoveLast();
                    d.OnInserting();
                    if (d.Parent() != null) {
                        d.Parent().ReconnectChildren(9999);
                    }

                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
    }

    public IDDocument GetFromDNA(IDVariant DNA, boolean FromCache, int NumLevel, boolean SkipLoad) {
        return IDDocument.GetFromDNA(DNA, FromCache, NumLevel, this, this.IMDB, SkipLoad);
    }

    @Override
    public synchronized void HandleRequest(HttpServletRequest req, HttpServletResponse resp) {
        try {
            super.HandleRequest(req, resp);
            String WebItem = null;
            String WebEvent = null;
            String UrlData = null;
            if (RealPath.length() == 0) {
                if (req != null) {
                    AppPath = req.getContextPath();
                } else {
                    AppPath = "/Qualibus";
                }

                AppName = AppPath + '/' + "Qualibus" + ".htm";
                RealPath = Parent().getRealPath(AppPath + "/images/splash.act.gif");
                if (RealPath == null) {
                    RealPath = "";
                } else {
                    RealPath = RealPath.substring(0, RealPath.length() - (AppPath + "/images/splash.act.gif").length());
                }

                iTempPath = RealPath + File.separator + "temp";
                try {
                    File dirTemp = new File(TempPath());
                    if (!dirTemp.exists()) {
                        dirTemp.mkdir();
                    }

                    File dirLogs = new File(RealPath + File.separator + "logs");
                    if (DTTObj.Level > 0 && !dirLogs.exists()) {
                        dirLogs.mkdir();
                    }
                } catch (Exception e) {
                }

                RTCObj.LoadRTCConst();
                ErrObj.Init();
                VoiceObj.Init();
            }

            this.Request = req;
            this.Response = resp;
            this.DTTObj.AddRequest(this);
            if (this.Request != null) {
                this.ExtractUrlParams();
                boolean flCmd = true;
                if (this.ActiveForm() != null && this.ActiveForm().UploadingPanel != null) {
                    flCmd = false;
                }

                if (this.UrlParams.size() == 0 && flCmd) {
                    this.ExtractUrlParams2(this.Request.getParameter("cmd"));
                }

                if (this.UrlParams.size() == 0 && flCmd) {
                    this.ExtractUrlParams2(this.Request.getParameter("ss"));
                }
            } else if (this.IsServerSession()) {
                this.ExtractUrlParams2(this.SessionQueryString);
            }

            if (this.RolObj == null) {
                this.RolObj = new MyRoles(this);
                this.QualibusDBObject.WebInit(this);
                this.CheckloginDBObject.WebInit(this);
                this.CustomQualibusObject.WebInit(this);
                this.QappAnalyticsObject.WebInit(this);
                RTCObj.AppGuid = "2F6D6698-C9F4-4D09-B3AE-796471D77A5D";
                RTCObj.PrjGuid = "374DA104-E99A-49DE-8601-5DE74FAB4290";
                this.EVENWIZAMANA.SetMainFrm(this.MainFrm.MainFrm, this.MainFrm.IMDB);
                this.URLTOKEN.SetMainFrm(this.MainFrm.QappCoreObject.MainFrm, this.MainFrm.QappCoreObject.IMDB);
            }

            this.BeginCompRequest();
            this.BeginRequest();
            this.WebApiObject.IsWebApiRequest = this.WebApiObject.CheckUri().length() != 0;
            if (req != null && (req.getParameter("WCI") == null || !req.getParameter("WCI").equals(MyGlb.ITEM_TEST))
                    || this.IsServerSession()) {
                this.RolObj.InitRoles();
            }

            if (this.Request != null && this.MyParamsObj().ResponseBufferSize > 8) {
                this.Response.setBufferSize(this.MyParamsObj().ResponseBufferSize * 1024);
            }

            if (this.Request != null) {
                WebItem = req.getParameter("WCI");
                WebEvent = req.getParameter("WCE");
                UrlData = req.getParameter("WCU");
            }

            if (WebItem == null) {
                WebItem = "";
            }

            if (WebEvent == null) {
                WebEvent = "";
            }

            if (UrlData == null) {
                UrlData = "";
            }

            this.SetUrlData(UrlData);
            if (this.Request != null) {
                if (!WebItem.equals(MyGlb.ITEM_BLOB) && !WebItem.equals(MyGlb.ITEM_STREAM)) {
                    this.OpenResponse(false);
                    boolean useUTF8 = false;
                    if (((Params) this.ParamsObj()).UseRD3) {
                        useUTF8 = true;
                    }

                    if (WebItem.equals(MyGlb.ITEM_SYNC)) {
                        useUTF8 = true;
                        this.Response.setCharacterEncoding("UTF-8");
                    }

                    if (useUTF8) {
                        OutputStreamWriter osw = new OutputStreamWriter(this.OutStr, "UTF-8");
                        this.Out = new PrintWriter(osw);
                    } else {
                        this.Out = new PrintWriter(this.OutStr);
                    }

                    this.Response.setContentType("text/html");
                } else {
                    this.OpenResponse(true);
                }
            }

            this.BeginCompRequest();
            IDVariant Cmd = this.GetUrlParam();
            if (Cmd.stringValue().length() > 0) {
                this.HandleCommand(Cmd.stringValue());
            }

            if (WebItem.equals(MyGlb.ITEM_LOGIN) && this.RolObj.CheckRole()) {
                WebItem = "";
                WebEvent = "";
                UrlData = "";
                if (((Params) this.ParamsObj()).UseRD3) {
                    this.RD3Reset();
                }
            }

            if (!this.IsServerSession()) {
                try {
                    if (WebItem.equals(MyGlb.ITEM_APP)) {
                        this.IWApp_UserEvent(WebEvent);
                    } else if (WebItem.equals(MyGlb.ITEM_LOGIN)) {
                        this.IWLogin_UserEvent(WebEvent);
                    } else if (WebItem.equals(MyGlb.ITEM_LOGOFF)) {
                        this.IWLogoff_UserEvent(WebEvent);
                    } else if (WebItem.equals(MyGlb.ITEM_MENU)) {
                        this.IWMenu_UserEvent(WebEvent);
                    } else if (WebItem.equals(MyGlb.ITEM_SBIND)) {
                        this.IWSbInd_UserEvent(WebEvent);
                    } else if (WebItem.equals(MyGlb.ITEM_FORM)) {
                        this.IWForm_UserEvent(WebEvent);
                    } else if (WebItem.equals(MyGlb.ITEM_FORMLIST)) {
                        this.IWFormList_UserEvent(WebEvent);
                    } else if (WebItem.equals(MyGlb.ITEM_BLOB)) {
                        this.IWBlob_UserEvent(WebEvent);
                    } else if (WebItem.equals(MyGlb.ITEM_UPLOAD)) {
                        this.IWUpload_UserEvent(WebEvent);
                    } else if (WebItem.equals(MyGlb.ITEM_FILES)) {
                        this.IWFiles_UserEvent(WebEvent);
                    } else if (WebItem.equals(MyGlb.ITEM_TREE_EXP)) {
                        this.IWTreeExp_UserEvent(WebEvent);
                    } else if (WebItem.equals(MyGlb.ITEM_TREE_CLICK)) {
                        this.IWTreeClick_UserEvent(WebEvent);
                    } else if (WebItem.equals(MyGlb.ITEM_TREE_DROP)) {
                        this.IWTreeDrop_UserEvent(WebEvent);
                    } else if (WebItem.equals(MyGlb.ITEM_GRAPH_CLICK)) {
                        this.IWGraphClick_UserEvent(WebEvent);
                    } else if (WebItem.equals(MyGlb.ITEM_DTT)) {
                        this.IWDTT_UserEvent(WebEvent);
                    } else if (WebItem.equals(MyGlb.ITEM_TEST)) {
                        this.IWTest_UserEvent(WebEvent);
                    } else if (WebItem.equals(MyGlb.ITEM_HELP)) {
                        this.IWHelp_UserEvent(WebEvent);
                    } else if (WebItem.equals(MyGlb.ITEM_FRAMES)) {
                        this.IWFrames_UserEvent(WebEvent);
                    } else if (WebItem.equals(MyGlb.ITEM_RD)) {
                        this.IWRD_UserEvent(WebEvent);
                    } else if (WebItem.equals(MyGlb.ITEM_W3C)) {
                        this.IW3C_UserEvent(WebEvent);
                    } else if (WebItem.equals(MyGlb.ITEM_RD3)) {
                        this.IWRD3_UserEvent(WebEvent);
                    } else if (WebItem.equals(MyGlb.ITEM_SYNC)) {
                        this.IWSync_UserEvent(WebEvent);
                    } else if (WebItem.equals(MyGlb.ITEM_STREAM)) {
                        this.IWStream_UserEvent(WebEvent);
                    } else if (WebItem.equals(MyGlb.ITEM_OWA)) {
                        this.IWOwa_UserEvent(WebEvent);
                    } else if (WebItem.equals(MyGlb.ITEM_OAUTH)) {
                        this.IWOAuth_UserEvent(WebEvent);
                    } else if (WebItem.equals(MyGlb.ITEM_QUERY)) {
                        this.IWQuery_UserEvent(WebEvent);
                    } else if (WebItem.equals(MyGlb.ITEM_SSCMD)) {
                        this.IWSSCmd_UserEvent(WebEvent);
                    } else if (!this.WebApiObject.HandleRequest()) {
                        if (this.UseRD) {
                            if (this.DTTObj.TestEnabled || ((Params) this.iParamsObj).UseRD3) {
                                this.IWApp_UserEvent(WebEvent);
                            } else {
                                this.IWFrames_UserEvent(WebEvent);
                            }
                        } else {
                            this.IWApp_UserEvent(WebEvent);
                        }
                    }
                } catch (Exception ex) {
                    this.MainFrm.DTTObj.AddException("", "MainFrm", "Exception while handling event WCI=" + WebItem + " WCE=" + WebEvent + " URL=" + UrlData, ex);
                    this.MainFrm.ErrObj.ProcError("MainFrm", "WCI=" + WebItem + " WCE=" + WebEvent + " URL=" + UrlData, ex);
                    this.RenderPage();
                }
            }
        } catch (Exception e) {
            this.FatalErrorResponse(e);
            return;
        } finally {
            try {
                this.EndRequest();
            } catch (Exception e1) {
                e1.printStackTrace(System.err);
            }

            try {
                if (this.Out != null) {
                    this.Out.close();
                }

                if (this.OutStr != null) {
                    this.OutStr.flush();
                    this.OutStr.close();
                }
            } catch (Exception e) {
                e.printStackTrace(System.err);
            }

            this.Request = null;
            this.Response = null;
            this.OutStr = null;
            this.Out = null;
            this.EndCompRequest();
        }

    }

    @Override
    public void FireAfterLogin() {
        this.RolObj.ApplyRoles(0, null);
        this.DTTObj.AddMsg(3, "", 20, "MainFrm", "Fire AfterLogin event");
        this.AfterLogin();
        this.TimerObj.ActivateTimers(0, true);
    }

    public void IWLogin_UserEvent(String EventName) {
        this.RD3Reset();
        String uName = this.Request.getParameter("UserName");
        if (uName != null && this.UTF8Encode) {
            try {
                uName = new String(uName.getBytes("8859_1"), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace(System.err);
            }
        }

        String pwd = this.Request.getParameter("PassWord");
        if (pwd != null && this.UTF8Encode) {
            try {
                pwd = new String(pwd.getBytes("8859_1"), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace(System.err);
            }
        }

        IDVariant sUser = new IDVariant(uName);
        IDVariant sPass = new IDVariant(pwd);
        IDVariant Valid = new IDVariant(true);
        this.RolObj.glbUser = new IDVariant(sUser);
        this.DTTObj.SetRequestName("Login", "Login procedure", 10);
        this.DTTObj.AddMsg(3, "", 150, "MainFrm.Login", "Fire OnLogin event");
        this.DTTObj.AddTestItem("USERNAME", 1, sUser.stringValue(), "");
        if (sUser.stringValue().length() == 0) {
            this.DTTObj.AddHelpItem(0, 0, 0, 0, "Lascia vuoto il campo UserName");
        } else {
            this.DTTObj.AddHelpItem(0, 0, 0, 0, "Scrivi " + sUser.stringValue() + " nel campo UserName");
        }

        this.DTTObj.AddTestItem("PASSWORD", 1, sPass.stringValue(), "");
        if (sPass.stringValue().length() == 0) {
            this.DTTObj.AddHelpItem(0, 0, 0, 0, "Lascia vuoto il campo Password");
        } else {
            this.DTTObj.AddHelpItem(0, 0, 0, 0, "Scrivi " + sPass.stringValue() + " nel campo Password");
        }

        this.DTTObj.AddTestItem("LOGIN", 2, "", "");
        this.DTTObj.AddHelpItem(0, 0, 0, 0, "Clicca sul bottone LOGIN");
        this.MainFrm.Login(sUser, sPass, Valid);
        if (this.RolObj.CheckRole()) {
            this.FireAfterLogin();
        } else {
            this.DTTObj.AddMsg(2, "", 8, "MainFrm.Login", "Login failed (User Role not set)");
        }

        this.RenderPage();
    }
}
