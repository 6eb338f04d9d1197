// Stand-in for the framework's entry point of a session: request dispatch, plain HTML pages,
// login page, forms, commands, timers and attached components. One instance per HTTP session.
package com.progamma.is;

import com.progamma.IDBObject;
import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;

import jakarta.servlet.ServletContext;
import jakarta.servlet.http.Cookie;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpSession;
import jakarta.servlet.http.HttpSessionBindingEvent;
import jakarta.servlet.http.HttpSessionBindingListener;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.ListIterator;

public abstract class WebEntryPoint implements IWebEntryPoint, HttpSessionBindingListener, Serializable {
  /** 0 before the first session, 1 while it builds its components, 2 after. */
  public static int cmpInited = 0;
  private static final String LOGIN_MSG_COOKIE = "IWLoginMsg";

  public String AppName = "", AppPath = "", AppVersion = "", IDVer = "", RealPath = "", iTempPath = "", HelpFile = "";
  public String iLogoffURL = "", iWelcomeURL = "", MenuIdx = "", RDExitURL = "", URLData = "", FileToSend = "";
  public String RD3EntryPoint = "", SessionQueryString = "", CompNameSpace = "";
  public int RevNum, LastCheckIn, BaseCmdLinIdx, BaseTimerIdx, ClosingForm, GlbPanelFlags, GZipEnabled, IEVer;
  public int iAccentColor, iSecondaryColor, iDangerColor, iLightColor, iDarkColor, iBrightColor, iVibrantColor, iVisualFlags;
  public int IntSesNumber, LastDockType, MenuType, RDStatus, ResCount, ResIdx, ResTotal, TreeScrollTop;
  public boolean DeleteAfterDownload, DesktopRendered, DisableRender, RD3CompressFiles, RDClosePopup, RDDelayPopup;
  public boolean RDDockForm, RDForm, RDHeader, RDOpenPopup, RDPopupClosedForcibly, RDSB, RefreshNextClick;
  public boolean SharedInstance, ShowCalendar, UseRD, UTF8Encode, WidgetMode;
  public WebEntryPoint CompOwner;
  public IWebEntryPoint CompOwnerNT;
  public CmdHandler CmdObj;
  public TimerHandler TimerObj;
  public IndHandler IndObj;
  public ImdbInit IwImdb;
  public IMDBObj IMDB = new IMDBObj();
  public RoleHandler RolObj;
  public Params iParamsObj;
  public ErrorHandler ErrObj = new ErrorHandler(this);
  public DTTEngine DTTObj = new DTTEngine();
  public RTCEngine RTCObj = new RTCEngine(this);
  public VoiceHandler VoiceObj;
  public VisStyleList VisualStyleList = new VisStyleList();
  public SyncHandler SyncObject = new SyncHandler();
  public WebApiHandler WebApiObject = new WebApiHandler();
  public IDDocHelper DocHelper;
  public LinkedList DOModifiedList = new LinkedList();
  public HashMap SchemaCache = new HashMap();
  public HashMap<String, String> UrlParams = new HashMap<>();
  public ArrayList ConfStack = new ArrayList(), RD3Events = new ArrayList(), screenZones = new ArrayList();
  public LinkedList StackForm = new LinkedList();
  public StringBuffer ResBuf = new StringBuffer();
  public transient HttpServletRequest Request;
  public transient HttpServletResponse Response;
  public transient OutputStream OutStr;
  public transient PrintWriter Out;
  private transient ServletContext parent;
  private final ArrayList<WebEntryPoint> compList = new ArrayList<>();
  private WebForm activeForm, dockedForm;
  private IDVariant caption = new IDVariant(""), alertMessage = new IDVariant(""), redirectTo = new IDVariant(""),
      redirectFeatures = new IDVariant("");
  private boolean redirectNewWindow;
  private String loginMsg = "", exitURL;
  private int clickCounter;

  public WebEntryPoint() {
  }

  // ---- application hooks, overridden by the application's entry point
  public WebEntryPoint CreateWEP() { return null; }
  public void CreateComponents() { }
  public void CreateCompRoles() { }
  public boolean ShiftFrmConst() { return false; }
  public int IMDBOffset() { return 0; }
  public WebForm CreateFormByIndex(int idx) { return null; }
  public void InitApp() { }
  public void TerminateApp() { }
  public void AfterLogin() { }
  public void OnCommand(IDVariant cmd) { }
  public void OnGetDBByName(IDVariant name) { }
  public void OnLogoff(IDVariant skip, IDVariant cancel) { }
  public void CloseAllDBConnections() throws java.sql.SQLException { }
  public void RenderPage() { }
  public void RenderDifferences(boolean onlyForm) { }
  public String LogoffButton() { return ""; }
  public void Show(int formIdx, int openAs) { }
  public void CmdClickCB(int idx) { DispatchToComp("CmdClickCB", new Object[] { idx }); }
  public void TimerTickCB(int idx) { DispatchToComp("TimerTickCB", new Object[] { idx }); }

  // ---- request handling
  public void HandleRequest(HttpServletRequest req, HttpServletResponse resp) {
    if (cmpInited == 1) cmpInited = 2;
    exitURL = null;
    RD3Events.clear();
  }

  public void BeginRequest() { }
  public void BeginCompRequest() { }
  public void EndCompRequest() { }

  /** Sends the page written, or the redirect asked by ExitApp, which also ends the session. */
  public void EndRequest() throws Exception {
    HttpServletResponse r = Response;
    if (r == null) return;
    Response = null;
    if (exitURL != null) {
      String url = exitURL;
      exitURL = null;
      r.sendRedirect(url);
      HttpSession s = Request.getSession(false);
      if (s != null) s.invalidate();
    } else if (ResIdx > 0 && Out != null) {
      Out.print(ResBuf.substring(0, ResIdx));
      ResIdx = 0;
    }
  }

  public void FatalErrorResponse(Exception e) {
    if (Response != null && !Response.isCommitted()) Response.setStatus(500);
  }

  public void ExtractUrlParams() {
    UrlParams.clear();
    ExtractUrlParams2(Request.getQueryString());
  }

  /** Reads a query string (name=value&...) into the URL parameters. */
  public void ExtractUrlParams2(String qs) {
    if (qs == null) return;
    for (String p : qs.split("&")) {
      int i = p.indexOf('=');
      if (i > 0)
        UrlParams.put(URLDecoder.decode(p.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
    }
  }

  /** The CMD parameter of the URL. */
  public IDVariant GetUrlParam() { return GetUrlParam(new IDVariant("CMD")); }

  public IDVariant GetUrlParam(IDVariant name) {
    String v = UrlParams.get(name.stringValue());
    return new IDVariant(v == null ? "" : v);
  }

  /** Runs a URL command; a command that gives the session its first role completes a login. */
  public void HandleCommand(String cmd) {
    boolean hadRole = RolObj.CheckRole();
    OnCommand(new IDVariant(cmd));
    if (!hadRole && RolObj.CheckRole()) FireAfterLogin();
  }

  public void FireAfterLogin() {
    AfterLogin();
    TimerObj.ActivateTimers(0, true);
  }

  public void IWApp_UserEvent(String ev) { RenderPage(); }
  public void IWFormList_UserEvent(String ev) { RenderPage(); }
  public void IWBlob_UserEvent(String ev) { }
  public void IWUpload_UserEvent(String ev) { RenderPage(); }
  public void IWFiles_UserEvent(String ev) { RenderPage(); }
  public void IWTreeExp_UserEvent(String ev) { RenderPage(); }
  public void IWTreeClick_UserEvent(String ev) { RenderPage(); }
  public void IWTreeDrop_UserEvent(String ev) { RenderPage(); }
  public void IWGraphClick_UserEvent(String ev) { RenderPage(); }
  public void IWDTT_UserEvent(String ev) { RenderPage(); }
  public void IWTest_UserEvent(String ev) { RenderPage(); }
  public void IWHelp_UserEvent(String ev) { RenderPage(); }
  public void IWFrames_UserEvent(String ev) { RenderPage(); }
  public void IWRD_UserEvent(String ev) { RenderPage(); }
  public void IWRD3_UserEvent(String ev) { RenderPage(); }
  public void IWSync_UserEvent(String ev) { }
  public void IWStream_UserEvent(String ev) { }
  public void IWOwa_UserEvent(String ev) { RenderPage(); }
  public void IWOAuth_UserEvent(String ev) { RenderPage(); }
  public void IWQuery_UserEvent(String ev) { RenderPage(); }
  public void IWSSCmd_UserEvent(String ev) { RenderPage(); }

  /** A click on a menu or toolbar command; WCE is the command's index. */
  public void IWMenu_UserEvent(String ev) {
    try {
      CmdObj.Click(Integer.parseInt(ev));
    } catch (NumberFormatException e) {
      // not a command: just show the page again
    }
    RenderPage();
  }

  /** A post of a form's fields and button; WCE is the form's index. */
  public void IWForm_UserEvent(String ev) {
    try {
      WebForm f = GetFormByIndex(Integer.parseInt(ev));
      if (f != null) f.HandlePost(Request);
    } catch (NumberFormatException e) {
      // not a form: just show the page again
    }
    RenderPage();
  }

  // ---- page output
  public void WriteStr(String s) {
    ResBuf.setLength(ResIdx);
    ResBuf.append(s);
    ResIdx = ResBuf.length();
  }

  /** The login page: user name, password, and the message for this login (or left by the last session). */
  public void ShowLogin() {
    String msg = loginMsg;
    loginMsg = "";
    for (Cookie c : Request.getCookies() == null ? new Cookie[0] : Request.getCookies())
      if (c.getName().equals(LOGIN_MSG_COOKIE)) {
        msg = URLDecoder.decode(c.getValue(), StandardCharsets.UTF_8) + (msg.isEmpty() ? "" : " " + msg);
        Response.addCookie(loginCookie(""));
      }
    WriteStr("<html><head><meta charset=\"utf-8\"><title>" + Glb.HTMLEncode(GetPageTitle()) + "</title></head><body>");
    if (ErrObj.IsError()) ErrObj.Render();
    WriteStr("<h1>" + Glb.HTMLEncode(GetPageTitle()) + "</h1><div id=loginmsg>" + Glb.HTMLEncode(msg) + "</div>"
        + "<form method=post action=\"" + AppName + "\"><input type=hidden name=WCI value=" + Glb.ITEM_LOGIN + ">"
        + "<div><label>UserName <input name=UserName></label></div>"
        + "<div><label>PassWord <input type=password name=PassWord></label></div>"
        + "<button type=submit>Login</button></form></body></html>");
  }

  private Cookie loginCookie(String msg) {
    Cookie c = new Cookie(LOGIN_MSG_COOKIE, URLEncoder.encode(msg, StandardCharsets.UTF_8));
    c.setPath(AppPath.isEmpty() ? "/" : AppPath);
    if (msg.isEmpty()) c.setMaxAge(0);
    return c;
  }

  public void set_LoginMsg(String msg) { loginMsg = msg; }

  /** The next session of the same browser shows msg once on its login page. */
  public void set_NextLoginMsg(String msg) {
    if (CompOwner != null) CompOwner.set_NextLoginMsg(msg);
    else if (Response != null) Response.addCookie(loginCookie(msg));
  }

  /** Ends the session and sends the browser to url, or to the application's page for "???". */
  public void ExitApp(String url) {
    if (CompOwner != null) {
      CompOwner.ExitApp(url);
      return;
    }
    exitURL = url.equals("???") || url.isEmpty() ? AppName : url;
  }

  public String UrlFor(String item) { return UrlFor(item, ""); }
  public String UrlFor(String item, String event) { return AppName + "?WCI=" + item + "&WCE=" + event; }
  public String UrlForEnc(String item, String event) { return Glb.HTMLEncode(UrlFor(item, event)); }

  public String GetAppUrl(boolean defDoc, boolean defPort) {
    return CompOwner != null ? CompOwner.GetAppUrl(defDoc, defPort) : "";
  }

  /** Seconds until the next timer is due: the page asks the browser to come back then. */
  public IDVariant RefreshInterval() { return new IDVariant(TimerObj == null ? -1 : TimerObj.NextDue()); }

  public void RenderFormList() { WriteStr("<tr><td id=FormList>" + LogoffButton() + "</td></tr>"); }
  public void RenderDifferences() { RenderDifferences(false); }
  public void SendRenderCmd(String target) { SendRenderCmd(target, ""); }

  public void SendRenderCmd(String target, String kind) {
    Out.print(" rc(" + Glb.JSEncode(new IDVariant(target)) + "," + Glb.JSEncode(new IDVariant(ResBuf.substring(0, ResIdx))) + ");");
    ResIdx = 0;
  }

  public String GetPageTitle() { return caption.stringValue(); }
  public void set_Caption(IDVariant c) { caption = new IDVariant(c); }

  // ---- forms
  public WebForm ActiveForm() { return activeForm; }
  public void set_ActiveForm(WebForm f) { activeForm = f; }
  public WebForm DockedForm() { return dockedForm; }
  public void set_DockedForm(WebForm f) { dockedForm = f; }

  /** The open (or loaded) form with that index, or null. */
  public WebForm GetFormByIndex(int idx) {
    for (Object o : StackForm) if (((WebForm) o).FormIdx == idx) return (WebForm) o;
    return dockedForm != null && dockedForm.FormIdx == idx ? dockedForm : null;
  }

  /** The open form with that index; if none is open, it is created and loaded but not shown. */
  public WebForm GetForm(int idx, int flags) { return GetForm(idx, flags, true); }

  public WebForm GetForm(int idx, int flags, boolean create) {
    WebForm f = GetFormByIndex(idx);
    if (f == null && create) {
      f = CreateFormByIndex(idx);
      if (f == null) return null;
      f.Init(this, false, false);
      f.Visible = false;
      StackForm.addLast(f);
    }
    return f;
  }

  public void BringToFront(int idx) {
    WebForm f = GetFormByIndex(idx);
    StackForm.remove(f);
    StackForm.addFirst(f);
    f.Visible = true;
    activeForm = f;
    f.Form_Activate();
  }

  public void UnloadForm(int idx, boolean b) {
    WebForm f = GetFormByIndex(idx);
    if (f == null) return;
    StackForm.remove(f);
    if (f == dockedForm) dockedForm = null;
    if (f == activeForm) {
      activeForm = null;
      for (Object o : StackForm) if (((WebForm) o).Visible) { activeForm = (WebForm) o; break; }
    }
  }

  public void RenderDockedForm() {
    if (dockedForm != null) dockedForm.Render(false);
  }

  // ---- components
  public ArrayList GetCompList() { return compList; }
  public IWebEntryPoint GetApplication() { return CompOwner != null ? CompOwner.GetApplication() : this; }

  public WebEntryPoint GetCompFromNameSpace(String ns) {
    for (WebEntryPoint c : compList) if (ns.equals(c.CompNameSpace)) return c;
    return null;
  }

  /** Attaches this component to an owner: its forms, commands, timers and tables go after the owner's. */
  public void AttachCompTo(WebEntryPoint owner) {
    CompOwner = owner;
    owner.compList.add(this);
    boolean first = ShiftFrmConst();
    if (owner.CmdObj != null && CmdObj != null) CmdObj.AppendTo(owner.CmdObj);
    if (owner.TimerObj != null && TimerObj != null) TimerObj.AppendTo(owner.TimerObj);
    if (owner.IwImdb != null && IwImdb != null) IwImdb.AppendTo(owner.IwImdb);
    if (first) Glb.FilledTo += ParamsObj().MAX_FORMS;
  }

  /** Calls the method of that name, if it has one, on each component. */
  public void DispatchToComp(String name, Object[] args) {
    for (WebEntryPoint c : compList) invoke(c, name, args);
  }

  public void DispatchToOwner(String name, Object[] args) {
    if (CompOwner != null) invoke(CompOwner, name, args);
  }

  private static void invoke(Object o, String name, Object[] args) {
    for (Method m : o.getClass().getMethods())
      if (m.getName().equals(name) && m.getParameterCount() == args.length) {
        try {
          m.invoke(o, args);
        } catch (Exception e) {
          e.printStackTrace(System.err);
        }
        return;
      }
  }

  public IDConnection GetDBByName(String name) {
    IDBObject db = GetDBObjByName(name);
    return db == null ? null : db.DBO();
  }

  public IDBObject GetDBObjByName(String name) {
    return CompOwner != null ? CompOwner.GetDBObjByName(name) : null;
  }

  public IDDocument CreateDocument(String className) { return CreateDocument(className, new ArrayList()); }
  public IDDocument CreateDocument(String className, ArrayList notified) { return null; }
  public boolean CreateDocument(IDCollection coll, String className, ArrayList notified) { return false; }
  public DTTEngine getDTTObj() { return DTTObj; }

  // ---- session
  public void set_Parent(ServletContext ctx) { parent = ctx; }
  public ServletContext Parent() { return parent; }
  public Params ParamsObj() { return iParamsObj; }

  public void set_UserRole(IDVariant role) { RolObj.UserRole = new IDVariant(role); }

  /** The session ended: its connections are closed. */
  @Override
  public void valueUnbound(HttpSessionBindingEvent event) {
    try {
      CloseAllDBConnections();
    } catch (Exception e) {
      e.printStackTrace(System.err);
    }
  }

  // ---- state the plain pages keep but do not act on
  public IDVariant AlertMessage() { return alertMessage; }
  public void set_AlertMessage(IDVariant m) { alertMessage = new IDVariant(m); }
  public int AlertType() { return 0; }
  public IDVariant RedirectTo() { return redirectTo; }
  public void set_RedirectTo(IDVariant v) { redirectTo = new IDVariant(v); }
  public IDVariant RedirectFeatures() { return redirectFeatures; }
  public void set_RedirectFeatures(IDVariant v) { redirectFeatures = new IDVariant(v); }
  public boolean RedirectNewWindow() { return redirectNewWindow; }
  public void set_RedirectNewWindow(boolean b) { redirectNewWindow = b; }
  public int ClickCounter() { return clickCounter; }
  public void set_ClickCounter(int n) { clickCounter = n; }
  public String TempPath() { return iTempPath; }
  public String ActiveHelpFile() { return HelpFile; }
  public void SetHelpFile(String f) { HelpFile = f; }
  public String ProgrBarFileName() { return ""; }
  public boolean IsServerSession() { return false; }
  public boolean IsMobile() { return false; }
  public boolean IsSmartPhone() { return false; }
  public boolean IsBootstrap() { return false; }
  public boolean UseZones() { return false; }
  public boolean UseDecimalDot() { return iParamsObj != null && iParamsObj.UseDecimalDot; }
  public int RDLevel() { return 0; }
  public int ScreenW() { return 0; }
  public int ScreenH() { return 0; }
  public ScreenZone ScreenZone(int dockType) { return null; }
  public void ResizeClient(int w, int h, boolean b) { }
  public void set_RefreshUI(boolean b) { }
  public void set_Image(String img) { }
  public void set_SideMenuWidth(int w) { }
  public void AddToPreload(String img, boolean b) { }
  public void AddCaseInsensitive(ArrayList files, String f) { if (!files.contains(f)) files.add(f); }
  public void AddCustomToManifest(ArrayList files) { }
  public void GetFontsList(ArrayList fonts) { }
  public void CheckRestartWarning() { }
  public void UpdateIMDBState() { }
  public void DTTTrace() { }
  public void RenderPDFPrints() { }
  public void RenderTrayletCommand() { }
  public void RenderFormListInternal() { }
  public void RenderDifferences3() { }
  public void RenderAllImages(boolean b) { }
  public void StreamFile(String path) { }
  public void ResetRD() { }
  public void RD3Reset() { RD3Events.clear(); }

  public RD3Event RD3AddEvent(String name, String ident) {
    RD3Event e = new RD3Event();
    e.Name = name;
    e.Ident = ident;
    RD3Events.add(e);
    return e;
  }
}
