/*
 * Acts as the application's per-session web entry point. The constructor loads version data,
 * handlers, screen zones, four database wrappers and a table of visual styles. The synchronized
 * HandleRequest then resolves paths once, reads URL parameters, sets up roles, opens a possibly
 * compressed response and dispatches on the WCI parameter to an IW*_UserEvent handler; most
 * handlers finish through RenderPage or RenderDifferences. Forms, documents and callbacks are
 * tried here first and then handed to the attached QappCore and NESToolbox components. OnCommand
 * sets session flags from URL parameters, and Login and AfterLogin read them later, so that
 * command must come before the login.
 */
import NESToolbox.EX;
import QappCore.Evento;
import QappCore.LoginToken;
import QappCore.TabParametri;
import QappCore.UrlToken;
import QappCore.Utente;
import QappCore.VersionInfo;
import com.progamma.IDBObject;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.Rect;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import com.progamma.is.ACommand;
import com.progamma.is.AIndicator;
import com.progamma.is.ErrorHandler;
import com.progamma.is.Glb;
import com.progamma.is.RD3Event;
import com.progamma.is.RTCEngine;
import com.progamma.is.ScreenZone;
import com.progamma.is.VisAttrObj;
import com.progamma.is.VoiceHandler;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;
import com.progamma.is.WebFrame;
import jakarta.servlet.ServletContext;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpSessionBindingEvent;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Web entry point of the application.
 */
public final class MyWebEntryPoint extends com.progamma.is.WebEntryPoint {


	/**
	 * Returns a new entry point of this class on the servlet context from Parent(). The new object
	 * runs the whole constructor, so it gets its own handler objects and database wrappers instead
	 * of reusing this instance's.
	 */
	@Override
	public com.progamma.is.WebEntryPoint CreateWEP() {
		return new MyWebEntryPoint(Parent());
	}

	/**
	 * Rebuilds GlbPanelFlags from scratch on each call. It sets the base 40960 (0xA000), then ORs
	 * in one bit for each of four parameters whose value is exactly "YES"; a lowercase "yes"
	 * leaves the bit clear. Example: PanelsUseTab and PanelFreezeWhenHidden set to YES give 0xA000
	 * | 0x4000 | 0x100 = 0xE100 = 57600. The same call also resets the welcome and logoff targets,
	 * the image and seven theme colors.
	 */
	public void InitPanelGlbFlags() {
		super.GlbPanelFlags = 40960;

		if (MyParamsObj().PanelsUseTab.equals("YES"))
			super.GlbPanelFlags |= 0x4000;

		if (MyParamsObj().PanelsSortAlways.equals("YES"))
			super.GlbPanelFlags |= 0x1000;
		
		if (MyParamsObj().PanelNewInsertMode.equals("YES"))
			super.GlbPanelFlags |= 0x200;

		if (MyParamsObj().PanelFreezeWhenHidden.equals("YES"))
			super.GlbPanelFlags |= 0x100;
		

		// Fixed start and logoff targets. IWLogoff_UserEvent redirects to iLogoffURL unless it is
		// empty or "???". LogoffButton adds its close link only while iLogoffURL is non-empty.
		iWelcomeURL = "qhelp_eng.htm";
		iLogoffURL = "http://www.progamma.com";
		
		set_Image("");

		// Colors are given as RRGGBB and stored with red and blue swapped (BGR)
		try {
		    // Worked example for the accent color: "0081C2" parses to 0x0081C2. The red byte 0x00
		    // moves down 16 bits, green 0x8100 stays, and blue 0xC2 moves up 16 bits, giving
		    // 0xC28100. Every color below takes the same two steps. An exception in any step skips
		    // the assignments after it.
		    iAccentColor = Integer.parseInt("0081C2", 16);
		    iAccentColor = ((iAccentColor&0xff0000)>>16)+(iAccentColor&0xff00)+((iAccentColor&0xff)<<16);
		    iSecondaryColor = Integer.parseInt("32DB64", 16);
		    iSecondaryColor = ((iSecondaryColor&0xff0000)>>16)+(iSecondaryColor&0xff00)+((iSecondaryColor&0xff)<<16);
	    	iDangerColor = Integer.parseInt("F53D3D", 16);
	    	iDangerColor = ((iDangerColor&0xff0000)>>16)+(iDangerColor&0xff00)+((iDangerColor&0xff)<<16);
	    	iLightColor = Integer.parseInt("F4F4F4", 16);
	    	iLightColor = ((iLightColor&0xff0000)>>16)+(iLightColor&0xff00)+((iLightColor&0xff)<<16);
	    	iDarkColor = Integer.parseInt("222222", 16);
	    	iDarkColor = ((iDarkColor&0xff0000)>>16)+(iDarkColor&0xff00)+((iDarkColor&0xff)<<16);
	    	iBrightColor = Integer.parseInt("FFC125", 16);
	    	iBrightColor = ((iBrightColor&0xff0000)>>16)+(iBrightColor&0xff00)+((iBrightColor&0xff)<<16);
	    	iVibrantColor = Integer.parseInt("663399", 16);
	    	iVibrantColor = ((iVibrantColor&0xff0000)>>16)+(iVibrantColor&0xff00)+((iVibrantColor&0xff)<<16);
	    }catch(Exception e){}

	}
	
	/**
	 * Starts true, so the RD3 branch of RenderPage that writes a self-reloading stub page is
	 * skipped unless other code clears this flag. That branch sets it back to true, so the stub
	 * goes out once per clearing.
	 */
	boolean PreDesktopRendered = true;
	/**
	 * Refers to this same object, so calls written as MainFrm.X() in this class run on this
	 * instance. MainFrm.QappCoreObject.MainFrm, by contrast, is the QappCore component's own entry
	 * point.
	 */
	public MyWebEntryPoint MainFrm = this;
	
	/**
	 * Database wrappers built in the constructor. CreateCompRoles, or the first HandleRequest that
	 * finds no roles, calls WebInit on each. GetDBObjByName finds them by exact name,
	 * OpenConnection matches them by connection identity, and CloseAllDBConnections closes all
	 * four.
	 */
	public QualibusDB QualibusDBObject;
	public CheckloginDB CheckloginDBObject;
	public CustomQualibus CustomQualibusObject;
	public QappAnalytics QappAnalyticsObject;
	/**
	 * Entry points of the attached components, null until CreateComponents fills them. Many calls
	 * below pass QappCoreObject.MainFrm and QappCoreObject.IMDB, and
	 * storeQualibusWebUrlInDatabaseIfNeeded reaches NESToolboxObject the same way, so that code
	 * depends on CreateComponents having run.
	 */
	public QappCore.MyWebEntryPoint QappCoreObject = null;
	public NESToolbox.MyWebEntryPoint NESToolboxObject = null;
		
	/**
	 * Built in FireAfterLogin only when QappCore reports a logged-in user. Each later successful
	 * login replaces it with a fresh instance, and it stays null for sessions that never log in.
	 */
	public MenuManager MENUMANAGER = null;
	/**
	 * Created in CreateComponents with this entry point and its IMDB. CreateCompRoles and the lazy
	 * role setup in HandleRequest call SetMainFrm on it again with the same pair.
	 */
	public EventoWizardManager EVENWIZAMANA = null;
	
	/**
	 * Created in CreateComponents against QappCore's frame and IMDB. The startEventoWizard command
	 * replaces it with the token found by GUID, and AfterLogin hands it to the first step of the
	 * event wizard.
	 */
	public UrlToken URLTOKEN = null;		

	/**
	 * Event wizard flag, 0 until the startEventoWizard command sets it to -1. Login accepts
	 * credentials only while it is true, and AfterLogin opens the wizard's first step when it is
	 * true. No code in this class sets it back to 0.
	 */
	public IDVariant STAEVEWIAFLO = new IDVariant(0, IDVariant.INTEGER);   
	/**
	 * Copy-URL flag, set to -1 by the copyUrlButtonClicked command. AfterLogin exits with a "not
	 * yet supported" login message only when neither this flag nor STAEVEWIAFLO is true.
	 */
	public IDVariant SHOCOPURLFOR = new IDVariant(0, IDVariant.INTEGER);   
	/**
	 * Overwritten near the end of OnCommand with the REDIRECT_URL URL parameter. The successful
	 * anonymous-login branch of startEventoWizard returns before that step and keeps the earlier
	 * value.
	 */
	public IDVariant REDIRECTURL = new IDVariant(0, IDVariant.STRING);   
	
	public Evento EVENTO = null;
	public Utente ATTCALUTETES = null;

	/**
	 * Rebinds the servlet context and then clears the in-memory database, so IMDB must already be
	 * assigned. The constructor calls set_Parent directly instead, before IMDB exists.
	 */
	public void SetParent(ServletContext parent) {
		super.set_Parent(parent);
 	    IMDB.Reset();

	}
	


  /**
   * Runs the per-session setup in a fixed order. The parameters object comes first because the
   * compilation wait and InitPanelGlbFlags read it. The handlers and IwImdb come before IMDB is
   * copied from IwImdb, and the database wrappers exist before SyncObject points at one. Each base
   * visual style is registered before the styles that read it back through set_Derived.
   */
  public MyWebEntryPoint(ServletContext servletContext)
  {
    // Init version variables
    RevNum = 12193;
    IDVer = "22.5.8700";
    AppVersion = "1.0.0.0";
    LastCheckIn = 12330;
    // Init parameters object
    iParamsObj = new MyParams();
    // Waits until the compilation tables are ready
    if (!Glb.ClassWithPackage(this.getClass()))
    {
      // Only for classes without a package, cmpInited acts as a three-state value: 0 means nobody
      // has started, 1 means a first constructor has begun, 2 means ready. A constructor that sees
      // 1 polls every 50 ms until it reads 2. After 20000 ms it forces 2 itself, so its wait is
      // bounded at about 20 seconds.
      if (cmpInited == 1)
      {
        long dt = System.currentTimeMillis();
        // Waits for compilation ready
        while (cmpInited != 2)
        {
          try
          {
            // Waits 50 msecs
            Thread.sleep(50);
          }
          catch (Exception e)
          {
          }
          // Standby time (20 seconds)
          if(System.currentTimeMillis() - dt > 20000)
            cmpInited = 2;
        }
      }
      else if (cmpInited == 0)
      {
        // A constructor that finds 0 moves it to 1 without waiting and copies MAX_FORMS into
        // Glb.FilledTo. A constructor that finds 2 skips both branches.
        cmpInited = 1;
        Glb.FilledTo = ParamsObj().MAX_FORMS;
      }
    }
    // Binds the context with set_Parent rather than SetParent. SetParent would call IMDB.Reset(),
    // and IMDB is only assigned a few lines below from IwImdb.
    set_Parent(servletContext);
    // Create the handlers
    CmdObj = new MyCmdHandler(this);
    // Each handler receives this entry point. readObject and writeObject later carry the command,
    // timer and indicator handlers' state through their static helpers, in the order command,
    // timer, indicator.
    IndObj = new MyIndHandler(this);
    TimerObj = new MyTimerHandler(this);
    IwImdb = new MyImdbInit(this);
    RTCObj = new RTCEngine(this);
    RTCObj.AppGuid   = "2F6D6698-C9F4-4D09-B3AE-796471D77A5D";
    VoiceObj = new VoiceHandler(this);
    // IMDB is read from the MyImdbInit object created just above, so this line must stay after
    // that constructor call. IMDBOffset reads a separate static offset from the same class.
    IMDB = IwImdb.IMDB;
    // Four zones with indexes 0 to 3 are added only when UseZones() is true. Show looks a zone up
    // by a form's DockType through ScreenZone(...). With zones off, the RD3 path of Show instead
    // unloads any other open docked form of the same dock type.
    if (UseZones())
    {
      ScreenZone sz;
      sz = new ScreenZone(this, 0, 2, 2);
      screenZones.add(sz);
      sz = new ScreenZone(this, 1, 3, 4);
      screenZones.add(sz);
      sz = new ScreenZone(this, 2, 4, 1);
      screenZones.add(sz);
      sz = new ScreenZone(this, 3, 5, 3);
      screenZones.add(sz);
    }
    // The four wrappers are created here but not initialised. WebInit runs later in
    // CreateCompRoles or in the lazy setup of HandleRequest, and an owning component may then
    // replace each wrapper's DB connection.
    QualibusDBObject = new QualibusDB(this);
    CheckloginDBObject = new CheckloginDB(this);
    CustomQualibusObject = new CustomQualibus(this);
    QappAnalyticsObject = new QappAnalytics(this);
    // SyncObject is given the first wrapper before any request arrives. Requests with the sync WCI
    // value are handled by IWSync_UserEvent, and HandleRequest switches their output to UTF-8.
    SyncObject.SetSyncDB(QualibusDBObject);
    GZipEnabled = 1;
    // ResBuf starts with room for 20480 characters. IW3C_UserEvent prints ResBuf from 0 to ResIdx
    // after a render, and RenderDifferences zeroes ResIdx before each fragment it renders.
    ResBuf = new StringBuffer(20480);
    RDStatus = 0;
    set_Caption(new IDVariant("Qualibus"));
    // Called only after iParamsObj exists, because it reads four panel parameters through
    // MyParamsObj().
    InitPanelGlbFlags();
    // Random server session number
    IntSesNumber = (int) (Math.random() * Integer.MAX_VALUE);
    // Custom properties
    UseRD = ParamsObj().UseRD;
    // Visual Attribute
    VisAttrObj visAttr = null;
    // Debug and test tracer. Later code reads its Level, TraceEnabled, TestRunning, RecordRunning
    // and HelpGeneration fields to decide on extra output, log folders and test-specific
    // responses.
    DTTObj.Init(0, 0, false, false, false, this);
    //////////////////////////////////////////////////////////////////////////////////
    // Visual Attribute initialization
    VisualStyleList.set_Size(MyGlb.MAX_VISATTR);
    // Default Panel Style
    visAttr = new VisAttrObj();
    // Base desktop panel style, defined in full. Every later desktop field style derives from it,
    // directly or through the label or normal-field styles. set_Derived reads the base back from
    // VisualStyleList, so a base must be registered before any style that derives from it.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_DEFAPANESTYL, visAttr);
    visAttr.iGuid = "2CBA05B6-623A-11D4-BDF0-301B4CC10101";
    visAttr.set_Alignment(1, 1);
    visAttr.set_Alignment(2, 3);
    visAttr.set_Alignment(3, 1);
    visAttr.set_ControlType(1);
    visAttr.set_ClassName("");
    visAttr.set_Mask("");
    visAttr.set_Cursor("");
    visAttr.set_RowOffset(0);
    visAttr.set_HeaderOffset(0);
    visAttr.set_Flags(786689);
    // Each of the 23 color slots is set by the same four calls: color, gradient color, gradient
    // direction and opacity. In this style every opacity is 100, and only slot 8 uses gradient
    // direction 3, pairing 14869218 with itself.
    visAttr.set_Color(1, 2105376);
    visAttr.set_GradCol(1, -1);
    visAttr.set_GradDir(1, 1);
    visAttr.set_Opacity(1, 100);
    visAttr.set_Color(2, 2105376);
    visAttr.set_GradCol(2, -1);
    visAttr.set_GradDir(2, 1);
    visAttr.set_Opacity(2, 100);
    visAttr.set_Color(3, 139296);
    visAttr.set_GradCol(3, -1);
    visAttr.set_GradDir(3, 1);
    visAttr.set_Opacity(3, 100);
    visAttr.set_Color(4, -1);
    visAttr.set_GradCol(4, -1);
    visAttr.set_GradDir(4, 1);
    visAttr.set_Opacity(4, 100);
    visAttr.set_Color(5, -1);
    visAttr.set_GradCol(5, -1);
    visAttr.set_GradDir(5, 1);
    visAttr.set_Opacity(5, 100);
    visAttr.set_Color(6, 16054778);
    visAttr.set_GradCol(6, -1);
    visAttr.set_GradDir(6, 1);
    visAttr.set_Opacity(6, 100);
    visAttr.set_Color(7, -1);
    visAttr.set_GradCol(7, -1);
    visAttr.set_GradDir(7, 1);
    visAttr.set_Opacity(7, 100);
    visAttr.set_Color(8, 14869218);
    visAttr.set_GradCol(8, 14869218);
    visAttr.set_GradDir(8, 3);
    visAttr.set_Opacity(8, 100);
    visAttr.set_Color(9, 16446446);
    visAttr.set_GradCol(9, -1);
    visAttr.set_GradDir(9, 1);
    visAttr.set_Opacity(9, 100);
    visAttr.set_Color(10, -1);
    visAttr.set_GradCol(10, -1);
    visAttr.set_GradDir(10, 1);
    visAttr.set_Opacity(10, 100);
    visAttr.set_Color(11, 13684944);
    visAttr.set_GradCol(11, -1);
    visAttr.set_GradDir(11, 1);
    visAttr.set_Opacity(11, 100);
    visAttr.set_Color(12, -1);
    visAttr.set_GradCol(12, -1);
    visAttr.set_GradDir(12, 1);
    visAttr.set_Opacity(12, 100);
    visAttr.set_Color(13, 2105376);
    visAttr.set_GradCol(13, -1);
    visAttr.set_GradDir(13, 1);
    visAttr.set_Opacity(13, 100);
    visAttr.set_Color(14, 14811106);
    visAttr.set_GradCol(14, -1);
    visAttr.set_GradDir(14, 1);
    visAttr.set_Opacity(14, 100);
    visAttr.set_Color(15, -1);
    visAttr.set_GradCol(15, -1);
    visAttr.set_GradDir(15, 1);
    visAttr.set_Opacity(15, 100);
    visAttr.set_Color(16, 15658477);
    visAttr.set_GradCol(16, -1);
    visAttr.set_GradDir(16, 1);
    visAttr.set_Opacity(16, 100);
    visAttr.set_Color(17, -1);
    visAttr.set_GradCol(17, -1);
    visAttr.set_GradDir(17, 1);
    visAttr.set_Opacity(17, 100);
    visAttr.set_Color(18, -1);
    visAttr.set_GradCol(18, -1);
    visAttr.set_GradDir(18, 1);
    visAttr.set_Opacity(18, 100);
    visAttr.set_Color(19, -1);
    visAttr.set_GradCol(19, -1);
    visAttr.set_GradDir(19, 1);
    visAttr.set_Opacity(19, 100);
    visAttr.set_Color(20, -1);
    visAttr.set_GradCol(20, -1);
    visAttr.set_GradDir(20, 1);
    visAttr.set_Opacity(20, 100);
    visAttr.set_Color(21, -1);
    visAttr.set_GradCol(21, -1);
    visAttr.set_GradDir(21, 1);
    visAttr.set_Opacity(21, 100);
    visAttr.set_Color(22, 16777215);
    visAttr.set_GradCol(22, -1);
    visAttr.set_GradDir(22, 1);
    visAttr.set_Opacity(22, 100);
    visAttr.set_Color(23, 16777215);
    visAttr.set_GradCol(23, -1);
    visAttr.set_GradDir(23, 1);
    visAttr.set_Opacity(23, 100);
    // Six border-type slots follow, then six font slots and the spacing values. All three spacing
    // values are 0 in every full style in this constructor.
    visAttr.set_BorderType(1, 4);
    visAttr.set_BorderType(2, 1);
    visAttr.set_BorderType(3, 4);
    visAttr.set_BorderType(4, 1);
    visAttr.set_BorderType(5, 2);
    visAttr.set_BorderType(6, 4);
    // Each font is written as name, style letter and size, separated by commas. An empty middle
    // part, as in "Arial,,10", gives no style letter; slot 3 here uses "B" at size 9, and slot 6
    // uses Tahoma at size 8.
    visAttr.set_Font(1, "Arial,,10");
    visAttr.set_Font(2, "Arial,,10");
    visAttr.set_Font(3, "Arial,B,9");
    visAttr.set_Font(4, "Arial,,10");
    visAttr.set_Font(5, "Arial,,10");
    visAttr.set_Font(6, "Tahoma,,8");
    visAttr.set_HorizontalScale(0);
    visAttr.set_LetterSpacing(0);
    visAttr.set_WordSpacing(0);
    // Four custom-border slots, each with color, width, type and padding. Here all four have width
    // 4 and padding 10, and the types alternate 1, 2, 1, 2.
    visAttr.set_CBorColor(1, 13684944);
    visAttr.set_CBorWidth(1, 4);
    visAttr.set_CBorType(1, 1);
    visAttr.set_CBorPadding(1, 10);
    visAttr.set_CBorColor(2, 13684944);
    visAttr.set_CBorWidth(2, 4);
    visAttr.set_CBorType(2, 2);
    visAttr.set_CBorPadding(2, 10);
    visAttr.set_CBorColor(3, 13684944);
    visAttr.set_CBorWidth(3, 4);
    visAttr.set_CBorType(3, 1);
    visAttr.set_CBorPadding(3, 10);
    visAttr.set_CBorColor(4, 13684944);
    visAttr.set_CBorWidth(4, 4);
    visAttr.set_CBorType(4, 2);
    visAttr.set_CBorPadding(4, 10);
    // Primary key field
    visAttr = new VisAttrObj();
    // Primary key fields take every property from the default panel style and override only color
    // slot 1.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_PRIMAKEYFIEL, visAttr);
    visAttr.iGuid = "2CBA05B7-623A-11D4-BDF0-301B4CC10101";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
    visAttr.set_Color(1, 139);
    // Foreign key fields
    visAttr = new VisAttrObj();
    // No overrides, so foreign key fields render exactly like the default panel style until a
    // setter is added here.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_FOREIKEYFIEL, visAttr);
    visAttr.iGuid = "2CBA05B8-623A-11D4-BDF0-301B4CC10101";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
    // Block Fields
    visAttr = new VisAttrObj();
    // Block fields differ from the base only in color slot 1.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_BLOCKEFIELDS, visAttr);
    visAttr.iGuid = "2CBA05BA-623A-11D4-BDF0-301B4CC10101";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
    visAttr.set_Color(1, 8355711);
    // Lookup Fields
    visAttr = new VisAttrObj();
    // Lookup fields override color slots 4, 5 and 9 and keep everything else from the base.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_LOOKUPFIELDS, visAttr);
    visAttr.iGuid = "2CBA05BB-623A-11D4-BDF0-301B4CC10101";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
    visAttr.set_Color(4, 16446446);
    visAttr.set_Color(5, 16446446);
    visAttr.set_Color(9, 16051431);
    // Non-Nullable Value Field (this field has to have a value)
    visAttr = new VisAttrObj();
    // Non-nullable fields get their own slot but no overrides, so they render like the base style.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_NONNULLAFIEL, visAttr);
    visAttr.iGuid = "8CE4FAA4-3E26-4FCB-9CFB-7E2865C80E10";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
    // Label Field
    visAttr = new VisAttrObj();
    // Label fields change the flags, clear color slots 9, 16, 22 and 23 to -1, and set border-type
    // slot 6 to 1. The hyperlink, image and static styles below derive from this one and inherit
    // these changes.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_LABELFIELD, visAttr);
    visAttr.iGuid = "0AA3D5EF-9931-11D4-8EBD-6C2303000000";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
    visAttr.set_Flags(917761);
    visAttr.set_Color(9, -1);
    visAttr.set_Color(16, -1);
    visAttr.set_Color(22, -1);
    visAttr.set_Color(23, -1);
    visAttr.set_BorderType(6, 1);
    // IL CAMPO HYPERLINK
    visAttr = new VisAttrObj();
    // Derives from the label style rather than the base. On top of it, this style sets new flags,
    // a color in slot 1 and the font "Arial,U,10" in slot 1.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_HYPERLIFIELD, visAttr);
    visAttr.iGuid = "D4423A16-E154-11D4-9021-88F920000000";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_LABELFIELD));
    visAttr.set_Flags(4063489);
    visAttr.set_Color(1, 16711680);
    visAttr.set_Font(1, "Arial,U,10");
    // IMAGE FIELD
    visAttr = new VisAttrObj();
    // Image fields inherit the label style and change only the flags.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_IMAGEFIELD, visAttr);
    visAttr.iGuid = "0C892579-65CA-494B-B7D0-B06FD2CA39FC";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_LABELFIELD));
    visAttr.set_Flags(1966337);
    // STATIC TEXT FIELD
    visAttr = new VisAttrObj();
    // Static text inherits the label style, adds the CSS class custom-static-field, and overrides
    // the flags and color slots 4, 6 and 7.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_STATICFIELD, visAttr);
    visAttr.iGuid = "9C621156-76D4-4A3A-AD1E-F2D2CD21F9EA";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_LABELFIELD));
    visAttr.set_ClassName("custom-static-field");
    visAttr.set_Flags(1966081);
    visAttr.set_Color(4, 16448250);
    visAttr.set_Color(6, 15790320);
    visAttr.set_Color(7, 6710886);
    // STANDARD COMMAND BUTTONS
    visAttr = new VisAttrObj();
    // Desktop command buttons use control type 6 and alignment slot 1 set to 3. Color slots 9, 14,
    // 16, 22 and 23 are cleared to -1, and border-type slots 1 and 6 are set to 1.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_COMMANBUTTO1, visAttr);
    visAttr.iGuid = "D47A9B39-CB14-11D5-93C0-6A9CBE000000";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
    visAttr.set_Alignment(1, 3);
    visAttr.set_ControlType(6);
    visAttr.set_Flags(3539201);
    visAttr.set_Color(9, -1);
    visAttr.set_Color(14, -1);
    visAttr.set_Color(16, -1);
    visAttr.set_Color(22, -1);
    visAttr.set_Color(23, -1);
    visAttr.set_BorderType(1, 1);
    visAttr.set_BorderType(6, 1);
    // CheckBox Button
    visAttr = new VisAttrObj();
    // Check boxes differ from the base only by control type 4. The custom-data boolean style below
    // uses the same control type.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_CHECKSTYLE, visAttr);
    visAttr.iGuid = "622C602E-9B5A-11D4-8ECE-323F96000000";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
    visAttr.set_ControlType(4);
    // Password edit
    visAttr = new VisAttrObj();
    // Password edits differ from the base only in their flags.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_PASSWORSTYLE, visAttr);
    visAttr.iGuid = "D47A9B2C-CB14-11D5-93C0-6A9CBE000000";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
    visAttr.set_Flags(852225);
    // Radio Button
    visAttr = new VisAttrObj();
    // Radio buttons differ from the base only by control type 5.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_RADIOSTYLE, visAttr);
    visAttr.iGuid = "DF846B65-D41A-444D-B05F-1378C91F7FC9";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
    visAttr.set_ControlType(5);
    // Normal Fields
    visAttr = new VisAttrObj();
    // Normal fields take the base unchanged. The three custom-data styles below derive from this
    // slot, so a setter added here reaches them as well.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_NORMALFIELDS, visAttr);
    visAttr.iGuid = "2CBA05B9-623A-11D4-BDF0-301B4CC10101";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
    // CustomDataStyle
    visAttr = new VisAttrObj();
    // Custom data fields derive from normal fields, add the CSS class custom-data, and set flags
    // 1835265 and color slots 4, 5, 6, 7 and 9. The boolean and combo variants below repeat these
    // values and add only a control type.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_CUSTDATASTYL, visAttr);
    visAttr.iGuid = "1A897094-B7DF-4A3C-8E55-B5C641532777";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_NORMALFIELDS));
    visAttr.set_ClassName("custom-data");
    visAttr.set_Flags(1835265);
    visAttr.set_Color(4, 16777215);
    visAttr.set_Color(5, 16777215);
    visAttr.set_Color(6, 15790320);
    visAttr.set_Color(7, 6710886);
    visAttr.set_Color(9, 13421772);
    // CustomDataBooleanStyle
    visAttr = new VisAttrObj();
    // Same values as the custom data style plus control type 4, the same control type as the check
    // box style.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_CUSDATSTYBOO, visAttr);
    visAttr.iGuid = "4ED80A92-2820-4BD8-8D10-D5624B3CC8DF";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_NORMALFIELDS));
    visAttr.set_ControlType(4);
    visAttr.set_ClassName("custom-data");
    visAttr.set_Flags(1835265);
    visAttr.set_Color(4, 16777215);
    visAttr.set_Color(5, 16777215);
    visAttr.set_Color(6, 15790320);
    visAttr.set_Color(7, 6710886);
    visAttr.set_Color(9, 13421772);
    // CustomDataComboStyle
    visAttr = new VisAttrObj();
    // Same values as the custom data style plus control type 3.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_CUSDATSTYCOM, visAttr);
    visAttr.iGuid = "A8CA5749-0AA9-4ABC-AFE6-A6FC5E58EE5F";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_NORMALFIELDS));
    visAttr.set_ControlType(3);
    visAttr.set_ClassName("custom-data");
    visAttr.set_Flags(1835265);
    visAttr.set_Color(4, 16777215);
    visAttr.set_Color(5, 16777215);
    visAttr.set_Color(6, 15790320);
    visAttr.set_Color(7, 6710886);
    visAttr.set_Color(9, 13421772);
    // Html edit
    visAttr = new VisAttrObj();
    // HTML edits differ from the base only by control type 7.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_HTMLEDITSTYL, visAttr);
    visAttr.iGuid = "8A9099EE-0441-46D1-959A-474AB1390B7F";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
    visAttr.set_ControlType(7);
    // Clickable panel icon
    visAttr = new VisAttrObj();
    // Clickable panel icons differ from the base only in their flags.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_CLICPANEICON, visAttr);
    visAttr.iGuid = "E5D3EE48-0916-4BA0-8EF0-3F9B55D82A4E";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
    visAttr.set_Flags(2621441);
    // Html Display Panel
    visAttr = new VisAttrObj();
    // HTML display panels set the mask to "=" and their own flags on top of the base.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_HTMLDISPSTYL, visAttr);
    visAttr.iGuid = "5CD2BB5F-93A1-47BB-A0C8-D6276A184462";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAPANESTYL));
    visAttr.set_Mask("=");
    visAttr.set_Flags(786433);
    //////////////////////////////////////////////////////////////////////////////////
    // Default report style
    visAttr = new VisAttrObj();
    // Base report style, defined in full and parent of every report style below. Unlike the panel
    // base, it sets row offset 3 and header offset 4, uses "Tahoma,,8" in all six font slots, and
    // gives the four custom borders width 1, type 1 and padding 1.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_DEFAREPOSTYL, visAttr);
    visAttr.iGuid = "EFA25462-6C01-4AB0-A6CA-0A083C3ACE46";
    visAttr.set_Alignment(1, 1);
    visAttr.set_Alignment(2, 1);
    visAttr.set_Alignment(3, 1);
    visAttr.set_ControlType(1);
    visAttr.set_ClassName("");
    visAttr.set_Mask("");
    visAttr.set_Cursor("");
    visAttr.set_RowOffset(3);
    visAttr.set_HeaderOffset(4);
    visAttr.set_Flags(1);
    // Slots 1, 2, 3 and 13 get color 0, slots 11, 12 and 14 to 17 get colors, and the rest are -1.
    // None of the 23 slots uses a gradient here.
    visAttr.set_Color(1, 0);
    visAttr.set_GradCol(1, -1);
    visAttr.set_GradDir(1, 1);
    visAttr.set_Opacity(1, 100);
    visAttr.set_Color(2, 0);
    visAttr.set_GradCol(2, -1);
    visAttr.set_GradDir(2, 1);
    visAttr.set_Opacity(2, 100);
    visAttr.set_Color(3, 0);
    visAttr.set_GradCol(3, -1);
    visAttr.set_GradDir(3, 1);
    visAttr.set_Opacity(3, 100);
    visAttr.set_Color(4, -1);
    visAttr.set_GradCol(4, -1);
    visAttr.set_GradDir(4, 1);
    visAttr.set_Opacity(4, 100);
    visAttr.set_Color(5, -1);
    visAttr.set_GradCol(5, -1);
    visAttr.set_GradDir(5, 1);
    visAttr.set_Opacity(5, 100);
    visAttr.set_Color(6, -1);
    visAttr.set_GradCol(6, -1);
    visAttr.set_GradDir(6, 1);
    visAttr.set_Opacity(6, 100);
    visAttr.set_Color(7, -1);
    visAttr.set_GradCol(7, -1);
    visAttr.set_GradDir(7, 1);
    visAttr.set_Opacity(7, 100);
    visAttr.set_Color(8, -1);
    visAttr.set_GradCol(8, -1);
    visAttr.set_GradDir(8, 1);
    visAttr.set_Opacity(8, 100);
    visAttr.set_Color(9, -1);
    visAttr.set_GradCol(9, -1);
    visAttr.set_GradDir(9, 1);
    visAttr.set_Opacity(9, 100);
    visAttr.set_Color(10, -1);
    visAttr.set_GradCol(10, -1);
    visAttr.set_GradDir(10, 1);
    visAttr.set_Opacity(10, 100);
    visAttr.set_Color(11, 8355711);
    visAttr.set_GradCol(11, -1);
    visAttr.set_GradDir(11, 1);
    visAttr.set_Opacity(11, 100);
    visAttr.set_Color(12, 12632256);
    visAttr.set_GradCol(12, -1);
    visAttr.set_GradDir(12, 1);
    visAttr.set_Opacity(12, 100);
    visAttr.set_Color(13, 0);
    visAttr.set_GradCol(13, -1);
    visAttr.set_GradDir(13, 1);
    visAttr.set_Opacity(13, 100);
    visAttr.set_Color(14, 12648384);
    visAttr.set_GradCol(14, -1);
    visAttr.set_GradDir(14, 1);
    visAttr.set_Opacity(14, 100);
    visAttr.set_Color(15, 12632256);
    visAttr.set_GradCol(15, -1);
    visAttr.set_GradDir(15, 1);
    visAttr.set_Opacity(15, 100);
    visAttr.set_Color(16, 14737632);
    visAttr.set_GradCol(16, -1);
    visAttr.set_GradDir(16, 1);
    visAttr.set_Opacity(16, 100);
    visAttr.set_Color(17, 14745599);
    visAttr.set_GradCol(17, -1);
    visAttr.set_GradDir(17, 1);
    visAttr.set_Opacity(17, 100);
    visAttr.set_Color(18, -1);
    visAttr.set_GradCol(18, -1);
    visAttr.set_GradDir(18, 1);
    visAttr.set_Opacity(18, 100);
    visAttr.set_Color(19, -1);
    visAttr.set_GradCol(19, -1);
    visAttr.set_GradDir(19, 1);
    visAttr.set_Opacity(19, 100);
    visAttr.set_Color(20, -1);
    visAttr.set_GradCol(20, -1);
    visAttr.set_GradDir(20, 1);
    visAttr.set_Opacity(20, 100);
    visAttr.set_Color(21, -1);
    visAttr.set_GradCol(21, -1);
    visAttr.set_GradDir(21, 1);
    visAttr.set_Opacity(21, 100);
    visAttr.set_Color(22, -1);
    visAttr.set_GradCol(22, -1);
    visAttr.set_GradDir(22, 1);
    visAttr.set_Opacity(22, 100);
    visAttr.set_Color(23, -1);
    visAttr.set_GradCol(23, -1);
    visAttr.set_GradDir(23, 1);
    visAttr.set_Opacity(23, 100);
    visAttr.set_BorderType(1, 1);
    visAttr.set_BorderType(2, 4);
    visAttr.set_BorderType(3, 4);
    visAttr.set_BorderType(4, 4);
    visAttr.set_BorderType(5, 7);
    visAttr.set_BorderType(6, 4);
    visAttr.set_Font(1, "Tahoma,,8");
    visAttr.set_Font(2, "Tahoma,,8");
    visAttr.set_Font(3, "Tahoma,,8");
    visAttr.set_Font(4, "Tahoma,,8");
    visAttr.set_Font(5, "Tahoma,,8");
    visAttr.set_Font(6, "Tahoma,,8");
    visAttr.set_HorizontalScale(0);
    visAttr.set_LetterSpacing(0);
    visAttr.set_WordSpacing(0);
    visAttr.set_CBorColor(1, 13684944);
    visAttr.set_CBorWidth(1, 1);
    visAttr.set_CBorType(1, 1);
    visAttr.set_CBorPadding(1, 1);
    visAttr.set_CBorColor(2, 13684944);
    visAttr.set_CBorWidth(2, 1);
    visAttr.set_CBorType(2, 1);
    visAttr.set_CBorPadding(2, 1);
    visAttr.set_CBorColor(3, 13684944);
    visAttr.set_CBorWidth(3, 1);
    visAttr.set_CBorType(3, 1);
    visAttr.set_CBorPadding(3, 1);
    visAttr.set_CBorColor(4, 13684944);
    visAttr.set_CBorWidth(4, 1);
    visAttr.set_CBorType(4, 1);
    visAttr.set_CBorPadding(4, 1);
    // STANDARD COMMAND BUTTONS
    visAttr = new VisAttrObj();
    // Report command buttons use the same alignment and control type as the desktop buttons. They
    // derive from the report base, so they keep its Tahoma fonts and thin custom borders.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_COMMANBUTTON, visAttr);
    visAttr.iGuid = "35A1432C-83AD-4FC0-AC73-F1975EC5B17D";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
    visAttr.set_Alignment(1, 3);
    visAttr.set_ControlType(6);
    visAttr.set_Flags(2490625);
    // Rect in foglio
    visAttr = new VisAttrObj();
    // Grey box for reports: its own flags, color slot 4, and border-type slot 1 set to 4.
    // Everything else comes from the report base.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_RIQUADGRIGIO, visAttr);
    visAttr.iGuid = "8CE25FC2-0CEB-4141-8C2B-8BCB9D8304CD";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
    visAttr.set_Flags(1310721);
    visAttr.set_Color(4, 14803425);
    visAttr.set_BorderType(1, 4);
    // IL CAMPO HYPERLINK
    visAttr = new VisAttrObj();
    // Report hyperlink with the same flags value as the report buttons, a color in slot 1 and the
    // font "Tahoma,U,8". It derives from the report base, not from any label style.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_HYPERLINK, visAttr);
    visAttr.iGuid = "79F9869B-2BD8-4446-9CFF-498C56A82BD3";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
    visAttr.set_Flags(2490625);
    visAttr.set_Color(1, 16711680);
    visAttr.set_Font(1, "Tahoma,U,8");
    // Bordo sinistra dotted
    visAttr = new VisAttrObj();
    // This dotted style and the cell-border style below set the same border type and the same
    // values for custom borders 1, 2 and 3. They differ only in custom border 4: this style gives
    // it color 4934475 and padding 0 and keeps the base width.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_SINLEFDOTTOP, visAttr);
    visAttr.iGuid = "27906FB9-1B9F-4CF3-933C-6D44DFF7748C";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
    visAttr.set_BorderType(1, 9);
    visAttr.set_CBorColor(1, 8421504);
    visAttr.set_CBorType(1, 2);
    visAttr.set_CBorPadding(1, 0);
    visAttr.set_CBorColor(2, 4934475);
    visAttr.set_CBorWidth(2, 0);
    visAttr.set_CBorColor(3, -1);
    visAttr.set_CBorType(3, 2);
    visAttr.set_CBorColor(4, 4934475);
    visAttr.set_CBorPadding(4, 0);
    // Icona in foglio
    visAttr = new VisAttrObj();
    // Report icon style; only the flags differ from the report base.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_ICONAREPORT, visAttr);
    visAttr.iGuid = "B4D5AFBF-8BD4-4DFE-84CE-017BEC6A9815";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
    visAttr.set_Flags(524289);
    // Bordo laterale leftt
    visAttr = new VisAttrObj();
    // Side border style: custom borders 1, 2 and 3 get color -1, border 4 gets color 0, and
    // borders 1 and 4 get width 5 and padding 0.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_BORDOASINIST, visAttr);
    visAttr.iGuid = "A107AB70-0F6A-4AF9-88FD-A385EDE0C7EF";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
    visAttr.set_CBorColor(1, -1);
    visAttr.set_CBorWidth(1, 5);
    visAttr.set_CBorPadding(1, 0);
    visAttr.set_CBorColor(2, -1);
    visAttr.set_CBorColor(3, -1);
    visAttr.set_CBorColor(4, 0);
    visAttr.set_CBorWidth(4, 5);
    visAttr.set_CBorPadding(4, 0);
    // Bordi cella
    visAttr = new VisAttrObj();
    // Same as the dotted style above except custom border 4, which gets color -1, width 0 and
    // padding 0.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_BORDSOPRPUNT, visAttr);
    visAttr.iGuid = "DD5CD944-4838-4733-A585-D27121949382";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
    visAttr.set_BorderType(1, 9);
    visAttr.set_CBorColor(1, 8421504);
    visAttr.set_CBorType(1, 2);
    visAttr.set_CBorPadding(1, 0);
    visAttr.set_CBorColor(2, 4934475);
    visAttr.set_CBorWidth(2, 0);
    visAttr.set_CBorColor(3, -1);
    visAttr.set_CBorType(3, 2);
    visAttr.set_CBorColor(4, -1);
    visAttr.set_CBorWidth(4, 0);
    visAttr.set_CBorPadding(4, 0);
    // Bordo sinistra
    visAttr = new VisAttrObj();
    // Like the dotted style, except that custom border 1 gets color -1 and width 0. Border 4 keeps
    // color 4934475 and padding 0.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_SINGLELEFT, visAttr);
    visAttr.iGuid = "438960A7-D496-43C5-A1F8-0936E56C82BE";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAREPOSTYL));
    visAttr.set_BorderType(1, 9);
    visAttr.set_CBorColor(1, -1);
    visAttr.set_CBorWidth(1, 0);
    visAttr.set_CBorType(1, 2);
    visAttr.set_CBorPadding(1, 0);
    visAttr.set_CBorColor(2, 4934475);
    visAttr.set_CBorWidth(2, 0);
    visAttr.set_CBorColor(3, -1);
    visAttr.set_CBorType(3, 2);
    visAttr.set_CBorColor(4, 4934475);
    visAttr.set_CBorPadding(4, 0);
    //////////////////////////////////////////////////////////////////////////////////
    // Default Mobile Panel Style
    visAttr = new VisAttrObj();
    // Base mobile panel style, defined in full; the mobile field styles below derive from it.
    // Compared with the desktop base, it uses size-13 Arial fonts, gradients in color slots 7 and
    // 8, border type 9 in slots 1, 2, 4 and 6, and custom-border padding of 32 and 40.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_DEFAMOBISTYL, visAttr);
    visAttr.iGuid = "43A16029-32EA-4042-B82D-E48398C51D36";
    visAttr.set_Alignment(1, 1);
    visAttr.set_Alignment(2, 1);
    visAttr.set_Alignment(3, 1);
    visAttr.set_ControlType(1);
    visAttr.set_ClassName("");
    visAttr.set_Mask("");
    visAttr.set_Cursor("");
    visAttr.set_RowOffset(0);
    visAttr.set_HeaderOffset(0);
    visAttr.set_Flags(786689);
    visAttr.set_Color(1, 0);
    visAttr.set_GradCol(1, -1);
    visAttr.set_GradDir(1, 1);
    visAttr.set_Opacity(1, 100);
    visAttr.set_Color(2, 8419441);
    visAttr.set_GradCol(2, -1);
    visAttr.set_GradDir(2, 1);
    visAttr.set_Opacity(2, 100);
    visAttr.set_Color(3, 7099980);
    visAttr.set_GradCol(3, -1);
    visAttr.set_GradDir(3, 1);
    visAttr.set_Opacity(3, 100);
    visAttr.set_Color(4, 16777215);
    visAttr.set_GradCol(4, -1);
    visAttr.set_GradDir(4, 1);
    visAttr.set_Opacity(4, 100);
    visAttr.set_Color(5, 16777215);
    visAttr.set_GradCol(5, -1);
    visAttr.set_GradDir(5, 1);
    visAttr.set_Opacity(5, 100);
    visAttr.set_Color(6, -1);
    visAttr.set_GradCol(6, -1);
    visAttr.set_GradDir(6, 1);
    visAttr.set_Opacity(6, 100);
    visAttr.set_Color(7, 16382457);
    visAttr.set_GradCol(7, 12102567);
    visAttr.set_GradDir(7, 3);
    visAttr.set_Opacity(7, 100);
    visAttr.set_Color(8, 16777215);
    visAttr.set_GradCol(8, 15658219);
    visAttr.set_GradDir(8, 3);
    visAttr.set_Opacity(8, 100);
    visAttr.set_Color(9, 15790320);
    visAttr.set_GradCol(9, -1);
    visAttr.set_GradDir(9, 1);
    visAttr.set_Opacity(9, 100);
    visAttr.set_Color(10, -1);
    visAttr.set_GradCol(10, -1);
    visAttr.set_GradDir(10, 1);
    visAttr.set_Opacity(10, 100);
    visAttr.set_Color(11, 13421772);
    visAttr.set_GradCol(11, -1);
    visAttr.set_GradDir(11, 1);
    visAttr.set_Opacity(11, 100);
    visAttr.set_Color(12, 16777215);
    visAttr.set_GradCol(12, -1);
    visAttr.set_GradDir(12, 1);
    visAttr.set_Opacity(12, 100);
    visAttr.set_Color(13, 7099980);
    visAttr.set_GradCol(13, -1);
    visAttr.set_GradDir(13, 1);
    visAttr.set_Opacity(13, 100);
    visAttr.set_Color(14, 14811106);
    visAttr.set_GradCol(14, -1);
    visAttr.set_GradDir(14, 1);
    visAttr.set_Opacity(14, 100);
    visAttr.set_Color(15, 16777215);
    visAttr.set_GradCol(15, -1);
    visAttr.set_GradDir(15, 1);
    visAttr.set_Opacity(15, 100);
    visAttr.set_Color(16, 15790320);
    visAttr.set_GradCol(16, -1);
    visAttr.set_GradDir(16, 1);
    visAttr.set_Opacity(16, 100);
    visAttr.set_Color(17, -1);
    visAttr.set_GradCol(17, -1);
    visAttr.set_GradDir(17, 1);
    visAttr.set_Opacity(17, 100);
    visAttr.set_Color(18, -1);
    visAttr.set_GradCol(18, -1);
    visAttr.set_GradDir(18, 1);
    visAttr.set_Opacity(18, 100);
    visAttr.set_Color(19, -1);
    visAttr.set_GradCol(19, -1);
    visAttr.set_GradDir(19, 1);
    visAttr.set_Opacity(19, 100);
    visAttr.set_Color(20, -1);
    visAttr.set_GradCol(20, -1);
    visAttr.set_GradDir(20, 1);
    visAttr.set_Opacity(20, 100);
    visAttr.set_Color(21, -1);
    visAttr.set_GradCol(21, -1);
    visAttr.set_GradDir(21, 1);
    visAttr.set_Opacity(21, 100);
    visAttr.set_Color(22, 16777215);
    visAttr.set_GradCol(22, -1);
    visAttr.set_GradDir(22, 1);
    visAttr.set_Opacity(22, 100);
    visAttr.set_Color(23, 16777215);
    visAttr.set_GradCol(23, -1);
    visAttr.set_GradDir(23, 1);
    visAttr.set_Opacity(23, 100);
    visAttr.set_BorderType(1, 9);
    visAttr.set_BorderType(2, 9);
    visAttr.set_BorderType(3, 4);
    visAttr.set_BorderType(4, 9);
    visAttr.set_BorderType(5, 4);
    visAttr.set_BorderType(6, 9);
    visAttr.set_Font(1, "Arial,,13");
    visAttr.set_Font(2, "Arial,B,13");
    visAttr.set_Font(3, "Arial,B,13");
    visAttr.set_Font(4, "Arial,,13");
    visAttr.set_Font(5, "Arial,,13");
    visAttr.set_Font(6, "Tahoma,,8");
    visAttr.set_HorizontalScale(0);
    visAttr.set_LetterSpacing(0);
    visAttr.set_WordSpacing(0);
    visAttr.set_CBorColor(1, 13684944);
    visAttr.set_CBorWidth(1, 1);
    visAttr.set_CBorType(1, 1);
    visAttr.set_CBorPadding(1, 32);
    visAttr.set_CBorColor(2, 13684944);
    visAttr.set_CBorWidth(2, 0);
    visAttr.set_CBorType(2, 1);
    visAttr.set_CBorPadding(2, 40);
    visAttr.set_CBorColor(3, 13684944);
    visAttr.set_CBorWidth(3, 1);
    visAttr.set_CBorType(3, 1);
    visAttr.set_CBorPadding(3, 32);
    visAttr.set_CBorColor(4, 13684944);
    visAttr.set_CBorWidth(4, 0);
    visAttr.set_CBorType(4, 1);
    visAttr.set_CBorPadding(4, 40);
    // Primary key field
    visAttr = new VisAttrObj();
    // Mobile primary keys set their own flags and color slot 1 to 139, the same color the desktop
    // primary key style uses.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_PRIKEYFIEMOB, visAttr);
    visAttr.iGuid = "BAE49E85-8C0D-4222-A404-83C5DB962F89";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAMOBISTYL));
    visAttr.set_Flags(1835265);
    visAttr.set_Color(1, 139);
    // Foreign key fields
    visAttr = new VisAttrObj();
    // No overrides, so mobile foreign keys render like the mobile base.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_FORKEYFIEMOB, visAttr);
    visAttr.iGuid = "81F8B2FB-DA5E-4C79-95D1-D741C8BFD85B";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAMOBISTYL));
    // Block Fields
    visAttr = new VisAttrObj();
    // Mobile block fields set flags 786433 and color slot 1 to 8355711, the same color as the
    // desktop block field style.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_BLOCKFIELMOB, visAttr);
    visAttr.iGuid = "99ED52E9-6C42-4BF2-851D-7D2774698FF8";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAMOBISTYL));
    visAttr.set_Flags(786433);
    visAttr.set_Color(1, 8355711);
    // Lookup Fields
    visAttr = new VisAttrObj();
    // No overrides for mobile lookup fields.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_LOOKUFIELMOB, visAttr);
    visAttr.iGuid = "F15E3F4D-1C3F-44B5-AB5C-6F28B23F2D90";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAMOBISTYL));
    // Non-Nullable Value Field (this field has to have a value)
    visAttr = new VisAttrObj();
    // Mobile non-nullable fields override only the flags, with the same value the mobile block
    // field style uses.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_NONNULFIEMOB, visAttr);
    visAttr.iGuid = "380CEB06-E349-42C6-93C4-8904A8CD7680";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAMOBISTYL));
    visAttr.set_Flags(786433);
    // Label Field
    visAttr = new VisAttrObj();
    // Mobile labels set alignment slot 1 to 3 and new flags, set color slot 1, and clear slots 4,
    // 15, 16, 22 and 23 to -1. They also set border-type 6 to 1, use a size-11 font and give
    // custom border 2 padding 0. The mobile hyperlink and image styles derive from this one.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_LABELFIELMOB, visAttr);
    visAttr.iGuid = "A8B47B02-5E37-4978-835F-4275B85F4327";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAMOBISTYL));
    visAttr.set_Alignment(1, 3);
    visAttr.set_Flags(1966337);
    visAttr.set_Color(1, 7099980);
    visAttr.set_Color(4, -1);
    visAttr.set_Color(15, -1);
    visAttr.set_Color(16, -1);
    visAttr.set_Color(22, -1);
    visAttr.set_Color(23, -1);
    visAttr.set_BorderType(6, 1);
    visAttr.set_Font(1, "Arial,,11");
    visAttr.set_CBorPadding(2, 0);
    // IL CAMPO HYPERLINK
    visAttr = new VisAttrObj();
    // Mobile hyperlink on top of the mobile label: new flags, a color in slot 1 and the font
    // "Arial,U,11".
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_HYPERFIELMOB, visAttr);
    visAttr.iGuid = "B54E087A-BCEC-41AE-8ED5-91E87FD0990C";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_LABELFIELMOB));
    visAttr.set_Flags(4063489);
    visAttr.set_Color(1, 16711680);
    visAttr.set_Font(1, "Arial,U,11");
    // IMAGE FIELD
    visAttr = new VisAttrObj();
    // Mobile image fields derive from the mobile label but set many of its overrides back to the
    // mobile base values: alignment 1, color slots 1, 4, 15, 16, 22 and 23, border type 9 in slot
    // 6, the size-13 font and padding 40 on custom border 2.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_IMAGEFIELMOB, visAttr);
    visAttr.iGuid = "126D21F9-8F31-438E-A18E-C39BBC3AD0DF";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_LABELFIELMOB));
    visAttr.set_Alignment(1, 1);
    visAttr.set_Flags(2883841);
    visAttr.set_Color(1, 0);
    visAttr.set_Color(4, 16777215);
    visAttr.set_Color(15, 16777215);
    visAttr.set_Color(16, 15790320);
    visAttr.set_Color(22, 16777215);
    visAttr.set_Color(23, 16777215);
    visAttr.set_BorderType(6, 9);
    visAttr.set_Font(1, "Arial,,13");
    visAttr.set_CBorPadding(2, 40);
    // STANDARD COMMAND BUTTONS
    visAttr = new VisAttrObj();
    // Mobile command buttons use control type 6, alignment 3 and a bold size-11 font. They set
    // color slot 1, clear slots 4, 14, 15, 16, 22 and 23, and give custom borders 1 and 3 width 0.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_COMMABUTTMOB, visAttr);
    visAttr.iGuid = "959C76FD-D3BB-467D-BFD0-54045A9EAB32";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAMOBISTYL));
    visAttr.set_Alignment(1, 3);
    visAttr.set_ControlType(6);
    visAttr.set_Flags(2490625);
    visAttr.set_Color(1, 8869177);
    visAttr.set_Color(4, -1);
    visAttr.set_Color(14, -1);
    visAttr.set_Color(15, -1);
    visAttr.set_Color(16, -1);
    visAttr.set_Color(22, -1);
    visAttr.set_Color(23, -1);
    visAttr.set_Font(1, "Arial,B,11");
    visAttr.set_CBorWidth(1, 0);
    visAttr.set_CBorWidth(3, 0);
    // CheckBox Button
    visAttr = new VisAttrObj();
    // Mobile check boxes change only the control type, to 4.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_CHECKSTYLMOB, visAttr);
    visAttr.iGuid = "F3702BE0-4837-49AC-98C9-B3461F813EFE";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAMOBISTYL));
    visAttr.set_ControlType(4);
    // Password edit
    visAttr = new VisAttrObj();
    // Mobile password edits change only the flags, with the same value as the desktop password
    // style.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_PASSWSTYLMOB, visAttr);
    visAttr.iGuid = "DDFFB40A-6D1D-457F-8098-2ACBBD2A7937";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAMOBISTYL));
    visAttr.set_Flags(852225);
    // Radio Button
    visAttr = new VisAttrObj();
    // Mobile radio buttons change only the control type, to 5.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_RADIOSTYLMOB, visAttr);
    visAttr.iGuid = "01F3CF34-A192-4B9E-AEBA-B66EA69D5319";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAMOBISTYL));
    visAttr.set_ControlType(5);
    // Normal Fields
    visAttr = new VisAttrObj();
    // No overrides for mobile normal fields.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_NORMAFIELMOB, visAttr);
    visAttr.iGuid = "F5ED2E22-0A7B-49B1-821B-765AFEE9F2B6";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAMOBISTYL));
    // Html edit
    visAttr = new VisAttrObj();
    // Mobile HTML edits change only the control type, to 7.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_HTMEDISTYMOB, visAttr);
    visAttr.iGuid = "1C77869E-E35A-48C8-AAC7-DF0A1B06DB87";
    visAttr.set_Derived(VisualStyleList.VisualAttribute(MyGlb.VIS_DEFAMOBISTYL));
    visAttr.set_ControlType(7);
    // Simplicity
    visAttr = new VisAttrObj();
    // Theme style defined in full. It never calls set_Derived, so it sets every slot itself and
    // has no link to the default panel style. The theme styles that follow are built the same way.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_SIMPLICITY, visAttr);
    visAttr.iGuid = "08FD91B7-5C04-4582-B0D5-2EB995A3A0B0";
    visAttr.set_Alignment(1, 1);
    visAttr.set_Alignment(2, 1);
    visAttr.set_Alignment(3, 1);
    visAttr.set_ControlType(1);
    visAttr.set_ClassName("");
    visAttr.set_Mask("");
    visAttr.set_Cursor("");
    visAttr.set_RowOffset(0);
    visAttr.set_HeaderOffset(4);
    visAttr.set_Flags(786433);
    // This style uses Tahoma size 8 with "B" in font slot 3 and header offset 4. A single color,
    // 3368448, is shared by slots 1, 2, 3 and 13.
    visAttr.set_Color(1, 3368448);
    visAttr.set_GradCol(1, -1);
    visAttr.set_GradDir(1, 1);
    visAttr.set_Opacity(1, 100);
    visAttr.set_Color(2, 3368448);
    visAttr.set_GradCol(2, -1);
    visAttr.set_GradDir(2, 1);
    visAttr.set_Opacity(2, 100);
    visAttr.set_Color(3, 3368448);
    visAttr.set_GradCol(3, -1);
    visAttr.set_GradDir(3, 1);
    visAttr.set_Opacity(3, 100);
    visAttr.set_Color(4, 16777215);
    visAttr.set_GradCol(4, -1);
    visAttr.set_GradDir(4, 1);
    visAttr.set_Opacity(4, 100);
    visAttr.set_Color(5, 16777215);
    visAttr.set_GradCol(5, -1);
    visAttr.set_GradDir(5, 1);
    visAttr.set_Opacity(5, 100);
    visAttr.set_Color(6, 16777215);
    visAttr.set_GradCol(6, -1);
    visAttr.set_GradDir(6, 1);
    visAttr.set_Opacity(6, 100);
    visAttr.set_Color(7, 14413275);
    visAttr.set_GradCol(7, -1);
    visAttr.set_GradDir(7, 1);
    visAttr.set_Opacity(7, 100);
    visAttr.set_Color(8, 14413275);
    visAttr.set_GradCol(8, -1);
    visAttr.set_GradDir(8, 1);
    visAttr.set_Opacity(8, 100);
    visAttr.set_Color(9, 16577775);
    visAttr.set_GradCol(9, -1);
    visAttr.set_GradDir(9, 1);
    visAttr.set_Opacity(9, 100);
    visAttr.set_Color(10, 16706784);
    visAttr.set_GradCol(10, -1);
    visAttr.set_GradDir(10, 1);
    visAttr.set_Opacity(10, 100);
    visAttr.set_Color(11, 6736896);
    visAttr.set_GradCol(11, -1);
    visAttr.set_GradDir(11, 1);
    visAttr.set_Opacity(11, 100);
    visAttr.set_Color(12, -1);
    visAttr.set_GradCol(12, -1);
    visAttr.set_GradDir(12, 1);
    visAttr.set_Opacity(12, 100);
    visAttr.set_Color(13, 3368448);
    visAttr.set_GradCol(13, -1);
    visAttr.set_GradDir(13, 1);
    visAttr.set_Opacity(13, 100);
    visAttr.set_Color(14, 14220504);
    visAttr.set_GradCol(14, -1);
    visAttr.set_GradDir(14, 1);
    visAttr.set_Opacity(14, 100);
    visAttr.set_Color(15, 15660535);
    visAttr.set_GradCol(15, -1);
    visAttr.set_GradDir(15, 1);
    visAttr.set_Opacity(15, 100);
    visAttr.set_Color(16, 15265778);
    visAttr.set_GradCol(16, -1);
    visAttr.set_GradDir(16, 1);
    visAttr.set_Opacity(16, 100);
    visAttr.set_Color(17, -1);
    visAttr.set_GradCol(17, -1);
    visAttr.set_GradDir(17, 1);
    visAttr.set_Opacity(17, 100);
    visAttr.set_Color(18, -1);
    visAttr.set_GradCol(18, -1);
    visAttr.set_GradDir(18, 1);
    visAttr.set_Opacity(18, 100);
    visAttr.set_Color(19, -1);
    visAttr.set_GradCol(19, -1);
    visAttr.set_GradDir(19, 1);
    visAttr.set_Opacity(19, 100);
    visAttr.set_Color(20, -1);
    visAttr.set_GradCol(20, -1);
    visAttr.set_GradDir(20, 1);
    visAttr.set_Opacity(20, 100);
    visAttr.set_Color(21, -1);
    visAttr.set_GradCol(21, -1);
    visAttr.set_GradDir(21, 1);
    visAttr.set_Opacity(21, 100);
    visAttr.set_Color(22, -1);
    visAttr.set_GradCol(22, -1);
    visAttr.set_GradDir(22, 1);
    visAttr.set_Opacity(22, 100);
    visAttr.set_Color(23, -1);
    visAttr.set_GradCol(23, -1);
    visAttr.set_GradDir(23, 1);
    visAttr.set_Opacity(23, 100);
    visAttr.set_BorderType(1, 4);
    visAttr.set_BorderType(2, 4);
    visAttr.set_BorderType(3, 4);
    visAttr.set_BorderType(4, 1);
    visAttr.set_BorderType(5, 2);
    visAttr.set_BorderType(6, 4);
    visAttr.set_Font(1, "Tahoma,,8");
    visAttr.set_Font(2, "Tahoma,,8");
    visAttr.set_Font(3, "Tahoma,B,8");
    visAttr.set_Font(4, "Tahoma,,8");
    visAttr.set_Font(5, "Tahoma,,8");
    visAttr.set_Font(6, "Tahoma,,8");
    visAttr.set_HorizontalScale(0);
    visAttr.set_LetterSpacing(0);
    visAttr.set_WordSpacing(0);
    visAttr.set_CBorColor(1, 13684944);
    visAttr.set_CBorWidth(1, 1);
    visAttr.set_CBorType(1, 1);
    visAttr.set_CBorPadding(1, 1);
    visAttr.set_CBorColor(2, 13684944);
    visAttr.set_CBorWidth(2, 1);
    visAttr.set_CBorType(2, 1);
    visAttr.set_CBorPadding(2, 1);
    visAttr.set_CBorColor(3, 13684944);
    visAttr.set_CBorWidth(3, 1);
    visAttr.set_CBorType(3, 1);
    visAttr.set_CBorPadding(3, 1);
    visAttr.set_CBorColor(4, 13684944);
    visAttr.set_CBorWidth(4, 1);
    visAttr.set_CBorType(4, 1);
    visAttr.set_CBorPadding(4, 1);
    // Casual
    visAttr = new VisAttrObj();
    // Standalone style with the same flags, header offset, border types, fonts and custom borders
    // as the Simplicity style above; only the colors differ.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_CASUAL, visAttr);
    visAttr.iGuid = "4EF4E49D-B51C-4314-ABE0-10647F6866C4";
    visAttr.set_Alignment(1, 1);
    visAttr.set_Alignment(2, 1);
    visAttr.set_Alignment(3, 1);
    visAttr.set_ControlType(1);
    visAttr.set_ClassName("");
    visAttr.set_Mask("");
    visAttr.set_Cursor("");
    visAttr.set_RowOffset(0);
    visAttr.set_HeaderOffset(4);
    visAttr.set_Flags(786433);
    visAttr.set_Color(1, 2105376);
    visAttr.set_GradCol(1, -1);
    visAttr.set_GradDir(1, 1);
    visAttr.set_Opacity(1, 100);
    visAttr.set_Color(2, 3952720);
    visAttr.set_GradCol(2, -1);
    visAttr.set_GradDir(2, 1);
    visAttr.set_Opacity(2, 100);
    visAttr.set_Color(3, 8998144);
    visAttr.set_GradCol(3, -1);
    visAttr.set_GradDir(3, 1);
    visAttr.set_Opacity(3, 100);
    visAttr.set_Color(4, 16777215);
    visAttr.set_GradCol(4, -1);
    visAttr.set_GradDir(4, 1);
    visAttr.set_Opacity(4, 100);
    visAttr.set_Color(5, 16777215);
    visAttr.set_GradCol(5, -1);
    visAttr.set_GradDir(5, 1);
    visAttr.set_Opacity(5, 100);
    visAttr.set_Color(6, 16777215);
    visAttr.set_GradCol(6, -1);
    visAttr.set_GradDir(6, 1);
    visAttr.set_Opacity(6, 100);
    visAttr.set_Color(7, 14085101);
    visAttr.set_GradCol(7, -1);
    visAttr.set_GradDir(7, 1);
    visAttr.set_Opacity(7, 100);
    visAttr.set_Color(8, 13166312);
    visAttr.set_GradCol(8, -1);
    visAttr.set_GradDir(8, 1);
    visAttr.set_Opacity(8, 100);
    visAttr.set_Color(9, 16511466);
    visAttr.set_GradCol(9, -1);
    visAttr.set_GradDir(9, 1);
    visAttr.set_Opacity(9, 100);
    visAttr.set_Color(10, -1);
    visAttr.set_GradCol(10, -1);
    visAttr.set_GradDir(10, 1);
    visAttr.set_Opacity(10, 100);
    visAttr.set_Color(11, 12164479);
    visAttr.set_GradCol(11, -1);
    visAttr.set_GradDir(11, 1);
    visAttr.set_Opacity(11, 100);
    visAttr.set_Color(12, 16777215);
    visAttr.set_GradCol(12, -1);
    visAttr.set_GradDir(12, 1);
    visAttr.set_Opacity(12, 100);
    visAttr.set_Color(13, 8998144);
    visAttr.set_GradCol(13, -1);
    visAttr.set_GradDir(13, 1);
    visAttr.set_Opacity(13, 100);
    visAttr.set_Color(14, 13695974);
    visAttr.set_GradCol(14, -1);
    visAttr.set_GradDir(14, 1);
    visAttr.set_Opacity(14, 100);
    visAttr.set_Color(15, 15660535);
    visAttr.set_GradCol(15, -1);
    visAttr.set_GradDir(15, 1);
    visAttr.set_Opacity(15, 100);
    visAttr.set_Color(16, 14871535);
    visAttr.set_GradCol(16, -1);
    visAttr.set_GradDir(16, 1);
    visAttr.set_Opacity(16, 100);
    visAttr.set_Color(17, -1);
    visAttr.set_GradCol(17, -1);
    visAttr.set_GradDir(17, 1);
    visAttr.set_Opacity(17, 100);
    visAttr.set_Color(18, -1);
    visAttr.set_GradCol(18, -1);
    visAttr.set_GradDir(18, 1);
    visAttr.set_Opacity(18, 100);
    visAttr.set_Color(19, -1);
    visAttr.set_GradCol(19, -1);
    visAttr.set_GradDir(19, 1);
    visAttr.set_Opacity(19, 100);
    visAttr.set_Color(20, -1);
    visAttr.set_GradCol(20, -1);
    visAttr.set_GradDir(20, 1);
    visAttr.set_Opacity(20, 100);
    visAttr.set_Color(21, -1);
    visAttr.set_GradCol(21, -1);
    visAttr.set_GradDir(21, 1);
    visAttr.set_Opacity(21, 100);
    visAttr.set_Color(22, -1);
    visAttr.set_GradCol(22, -1);
    visAttr.set_GradDir(22, 1);
    visAttr.set_Opacity(22, 100);
    visAttr.set_Color(23, -1);
    visAttr.set_GradCol(23, -1);
    visAttr.set_GradDir(23, 1);
    visAttr.set_Opacity(23, 100);
    visAttr.set_BorderType(1, 4);
    visAttr.set_BorderType(2, 4);
    visAttr.set_BorderType(3, 4);
    visAttr.set_BorderType(4, 1);
    visAttr.set_BorderType(5, 2);
    visAttr.set_BorderType(6, 4);
    visAttr.set_Font(1, "Tahoma,,8");
    visAttr.set_Font(2, "Tahoma,,8");
    visAttr.set_Font(3, "Tahoma,B,8");
    visAttr.set_Font(4, "Tahoma,,8");
    visAttr.set_Font(5, "Tahoma,,8");
    visAttr.set_Font(6, "Tahoma,,8");
    visAttr.set_HorizontalScale(0);
    visAttr.set_LetterSpacing(0);
    visAttr.set_WordSpacing(0);
    visAttr.set_CBorColor(1, 13684944);
    visAttr.set_CBorWidth(1, 1);
    visAttr.set_CBorType(1, 1);
    visAttr.set_CBorPadding(1, 1);
    visAttr.set_CBorColor(2, 13684944);
    visAttr.set_CBorWidth(2, 1);
    visAttr.set_CBorType(2, 1);
    visAttr.set_CBorPadding(2, 1);
    visAttr.set_CBorColor(3, 13684944);
    visAttr.set_CBorWidth(3, 1);
    visAttr.set_CBorType(3, 1);
    visAttr.set_CBorPadding(3, 1);
    visAttr.set_CBorColor(4, 13684944);
    visAttr.set_CBorWidth(4, 1);
    visAttr.set_CBorType(4, 1);
    visAttr.set_CBorPadding(4, 1);
    // Seattle
    visAttr = new VisAttrObj();
    // Standalone style. Colors 1 to 5 and 13 match the Casual style, but it uses flags 786689,
    // gradients in color slots 7 and 8, and width 0 on custom borders 2 and 4. The constructor's
    // last step also checks for a theme parameter named "seattle".
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_SEATTLE, visAttr);
    visAttr.iGuid = "DD74AA17-2B85-43FE-A1DC-6A7B7BF72AEE";
    visAttr.set_Alignment(1, 1);
    visAttr.set_Alignment(2, 1);
    visAttr.set_Alignment(3, 1);
    visAttr.set_ControlType(1);
    visAttr.set_ClassName("");
    visAttr.set_Mask("");
    visAttr.set_Cursor("");
    visAttr.set_RowOffset(0);
    visAttr.set_HeaderOffset(4);
    visAttr.set_Flags(786689);
    visAttr.set_Color(1, 2105376);
    visAttr.set_GradCol(1, -1);
    visAttr.set_GradDir(1, 1);
    visAttr.set_Opacity(1, 100);
    visAttr.set_Color(2, 3952720);
    visAttr.set_GradCol(2, -1);
    visAttr.set_GradDir(2, 1);
    visAttr.set_Opacity(2, 100);
    visAttr.set_Color(3, 8998144);
    visAttr.set_GradCol(3, -1);
    visAttr.set_GradDir(3, 1);
    visAttr.set_Opacity(3, 100);
    visAttr.set_Color(4, 16777215);
    visAttr.set_GradCol(4, -1);
    visAttr.set_GradDir(4, 1);
    visAttr.set_Opacity(4, 100);
    visAttr.set_Color(5, 16777215);
    visAttr.set_GradCol(5, -1);
    visAttr.set_GradDir(5, 1);
    visAttr.set_Opacity(5, 100);
    visAttr.set_Color(6, 16054778);
    visAttr.set_GradCol(6, -1);
    visAttr.set_GradDir(6, 1);
    visAttr.set_Opacity(6, 100);
    visAttr.set_Color(7, 16382457);
    visAttr.set_GradCol(7, 15658219);
    visAttr.set_GradDir(7, 3);
    visAttr.set_Opacity(7, 100);
    visAttr.set_Color(8, 16777215);
    visAttr.set_GradCol(8, 15658219);
    visAttr.set_GradDir(8, 3);
    visAttr.set_Opacity(8, 100);
    visAttr.set_Color(9, 16446446);
    visAttr.set_GradCol(9, -1);
    visAttr.set_GradDir(9, 1);
    visAttr.set_Opacity(9, 100);
    visAttr.set_Color(10, -1);
    visAttr.set_GradCol(10, -1);
    visAttr.set_GradDir(10, 1);
    visAttr.set_Opacity(10, 100);
    visAttr.set_Color(11, 13547166);
    visAttr.set_GradCol(11, -1);
    visAttr.set_GradDir(11, 1);
    visAttr.set_Opacity(11, 100);
    visAttr.set_Color(12, -1);
    visAttr.set_GradCol(12, -1);
    visAttr.set_GradDir(12, 1);
    visAttr.set_Opacity(12, 100);
    visAttr.set_Color(13, 8998144);
    visAttr.set_GradCol(13, -1);
    visAttr.set_GradDir(13, 1);
    visAttr.set_Opacity(13, 100);
    visAttr.set_Color(14, 14811106);
    visAttr.set_GradCol(14, -1);
    visAttr.set_GradDir(14, 1);
    visAttr.set_Opacity(14, 100);
    visAttr.set_Color(15, 15856627);
    visAttr.set_GradCol(15, -1);
    visAttr.set_GradDir(15, 1);
    visAttr.set_Opacity(15, 100);
    visAttr.set_Color(16, 15658477);
    visAttr.set_GradCol(16, -1);
    visAttr.set_GradDir(16, 1);
    visAttr.set_Opacity(16, 100);
    visAttr.set_Color(17, -1);
    visAttr.set_GradCol(17, -1);
    visAttr.set_GradDir(17, 1);
    visAttr.set_Opacity(17, 100);
    visAttr.set_Color(18, -1);
    visAttr.set_GradCol(18, -1);
    visAttr.set_GradDir(18, 1);
    visAttr.set_Opacity(18, 100);
    visAttr.set_Color(19, -1);
    visAttr.set_GradCol(19, -1);
    visAttr.set_GradDir(19, 1);
    visAttr.set_Opacity(19, 100);
    visAttr.set_Color(20, -1);
    visAttr.set_GradCol(20, -1);
    visAttr.set_GradDir(20, 1);
    visAttr.set_Opacity(20, 100);
    visAttr.set_Color(21, -1);
    visAttr.set_GradCol(21, -1);
    visAttr.set_GradDir(21, 1);
    visAttr.set_Opacity(21, 100);
    visAttr.set_Color(22, 16777215);
    visAttr.set_GradCol(22, -1);
    visAttr.set_GradDir(22, 1);
    visAttr.set_Opacity(22, 100);
    visAttr.set_Color(23, 16777215);
    visAttr.set_GradCol(23, -1);
    visAttr.set_GradDir(23, 1);
    visAttr.set_Opacity(23, 100);
    visAttr.set_BorderType(1, 4);
    visAttr.set_BorderType(2, 4);
    visAttr.set_BorderType(3, 4);
    visAttr.set_BorderType(4, 1);
    visAttr.set_BorderType(5, 2);
    visAttr.set_BorderType(6, 4);
    visAttr.set_Font(1, "Tahoma,,8");
    visAttr.set_Font(2, "Tahoma,,8");
    visAttr.set_Font(3, "Tahoma,B,8");
    visAttr.set_Font(4, "Tahoma,,8");
    visAttr.set_Font(5, "Tahoma,,8");
    visAttr.set_Font(6, "Tahoma,,8");
    visAttr.set_HorizontalScale(0);
    visAttr.set_LetterSpacing(0);
    visAttr.set_WordSpacing(0);
    visAttr.set_CBorColor(1, 13684944);
    visAttr.set_CBorWidth(1, 1);
    visAttr.set_CBorType(1, 1);
    visAttr.set_CBorPadding(1, 1);
    visAttr.set_CBorColor(2, 13684944);
    visAttr.set_CBorWidth(2, 0);
    visAttr.set_CBorType(2, 1);
    visAttr.set_CBorPadding(2, 1);
    visAttr.set_CBorColor(3, 13684944);
    visAttr.set_CBorWidth(3, 1);
    visAttr.set_CBorType(3, 1);
    visAttr.set_CBorPadding(3, 1);
    visAttr.set_CBorColor(4, 13684944);
    visAttr.set_CBorWidth(4, 0);
    visAttr.set_CBorType(4, 1);
    visAttr.set_CBorPadding(4, 1);
    // ZEN STYLE
    visAttr = new VisAttrObj();
    // Standalone style. It shares the desktop base's alignments, flags, fonts and custom borders,
    // but fills color slots 4, 5, 7 and 15 and uses border type 9 in slots 1 and 2.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_ZEN, visAttr);
    visAttr.iGuid = "6F85177E-2EB3-4C60-861F-213F12F8D4F0";
    visAttr.set_Alignment(1, 1);
    visAttr.set_Alignment(2, 3);
    visAttr.set_Alignment(3, 1);
    visAttr.set_ControlType(1);
    visAttr.set_ClassName("");
    visAttr.set_Mask("");
    visAttr.set_Cursor("");
    visAttr.set_RowOffset(0);
    visAttr.set_HeaderOffset(0);
    visAttr.set_Flags(786689);
    visAttr.set_Color(1, 2105376);
    visAttr.set_GradCol(1, -1);
    visAttr.set_GradDir(1, 1);
    visAttr.set_Opacity(1, 100);
    visAttr.set_Color(2, 2105376);
    visAttr.set_GradCol(2, -1);
    visAttr.set_GradDir(2, 1);
    visAttr.set_Opacity(2, 100);
    visAttr.set_Color(3, 139296);
    visAttr.set_GradCol(3, -1);
    visAttr.set_GradDir(3, 1);
    visAttr.set_Opacity(3, 100);
    visAttr.set_Color(4, 16777215);
    visAttr.set_GradCol(4, -1);
    visAttr.set_GradDir(4, 1);
    visAttr.set_Opacity(4, 100);
    visAttr.set_Color(5, 16777215);
    visAttr.set_GradCol(5, -1);
    visAttr.set_GradDir(5, 1);
    visAttr.set_Opacity(5, 100);
    visAttr.set_Color(6, 16054778);
    visAttr.set_GradCol(6, -1);
    visAttr.set_GradDir(6, 1);
    visAttr.set_Opacity(6, 100);
    visAttr.set_Color(7, 16054778);
    visAttr.set_GradCol(7, -1);
    visAttr.set_GradDir(7, 3);
    visAttr.set_Opacity(7, 100);
    visAttr.set_Color(8, 14869218);
    visAttr.set_GradCol(8, 14869218);
    visAttr.set_GradDir(8, 3);
    visAttr.set_Opacity(8, 100);
    visAttr.set_Color(9, 16446446);
    visAttr.set_GradCol(9, -1);
    visAttr.set_GradDir(9, 1);
    visAttr.set_Opacity(9, 100);
    visAttr.set_Color(10, -1);
    visAttr.set_GradCol(10, -1);
    visAttr.set_GradDir(10, 1);
    visAttr.set_Opacity(10, 100);
    visAttr.set_Color(11, 13684944);
    visAttr.set_GradCol(11, -1);
    visAttr.set_GradDir(11, 1);
    visAttr.set_Opacity(11, 100);
    visAttr.set_Color(12, -1);
    visAttr.set_GradCol(12, -1);
    visAttr.set_GradDir(12, 1);
    visAttr.set_Opacity(12, 100);
    visAttr.set_Color(13, 2105376);
    visAttr.set_GradCol(13, -1);
    visAttr.set_GradDir(13, 1);
    visAttr.set_Opacity(13, 100);
    visAttr.set_Color(14, 14811106);
    visAttr.set_GradCol(14, -1);
    visAttr.set_GradDir(14, 1);
    visAttr.set_Opacity(14, 100);
    visAttr.set_Color(15, 15856627);
    visAttr.set_GradCol(15, -1);
    visAttr.set_GradDir(15, 1);
    visAttr.set_Opacity(15, 100);
    visAttr.set_Color(16, 15658477);
    visAttr.set_GradCol(16, -1);
    visAttr.set_GradDir(16, 1);
    visAttr.set_Opacity(16, 100);
    visAttr.set_Color(17, -1);
    visAttr.set_GradCol(17, -1);
    visAttr.set_GradDir(17, 1);
    visAttr.set_Opacity(17, 100);
    visAttr.set_Color(18, -1);
    visAttr.set_GradCol(18, -1);
    visAttr.set_GradDir(18, 1);
    visAttr.set_Opacity(18, 100);
    visAttr.set_Color(19, -1);
    visAttr.set_GradCol(19, -1);
    visAttr.set_GradDir(19, 1);
    visAttr.set_Opacity(19, 100);
    visAttr.set_Color(20, -1);
    visAttr.set_GradCol(20, -1);
    visAttr.set_GradDir(20, 1);
    visAttr.set_Opacity(20, 100);
    visAttr.set_Color(21, -1);
    visAttr.set_GradCol(21, -1);
    visAttr.set_GradDir(21, 1);
    visAttr.set_Opacity(21, 100);
    visAttr.set_Color(22, 16777215);
    visAttr.set_GradCol(22, -1);
    visAttr.set_GradDir(22, 1);
    visAttr.set_Opacity(22, 100);
    visAttr.set_Color(23, 16777215);
    visAttr.set_GradCol(23, -1);
    visAttr.set_GradDir(23, 1);
    visAttr.set_Opacity(23, 100);
    visAttr.set_BorderType(1, 9);
    visAttr.set_BorderType(2, 9);
    visAttr.set_BorderType(3, 4);
    visAttr.set_BorderType(4, 1);
    visAttr.set_BorderType(5, 2);
    visAttr.set_BorderType(6, 4);
    visAttr.set_Font(1, "Arial,,10");
    visAttr.set_Font(2, "Arial,,10");
    visAttr.set_Font(3, "Arial,B,9");
    visAttr.set_Font(4, "Arial,,10");
    visAttr.set_Font(5, "Arial,,10");
    visAttr.set_Font(6, "Tahoma,,8");
    visAttr.set_HorizontalScale(0);
    visAttr.set_LetterSpacing(0);
    visAttr.set_WordSpacing(0);
    visAttr.set_CBorColor(1, 13684944);
    visAttr.set_CBorWidth(1, 4);
    visAttr.set_CBorType(1, 1);
    visAttr.set_CBorPadding(1, 10);
    visAttr.set_CBorColor(2, 13684944);
    visAttr.set_CBorWidth(2, 4);
    visAttr.set_CBorType(2, 2);
    visAttr.set_CBorPadding(2, 10);
    visAttr.set_CBorColor(3, 13684944);
    visAttr.set_CBorWidth(3, 4);
    visAttr.set_CBorType(3, 1);
    visAttr.set_CBorPadding(3, 10);
    visAttr.set_CBorColor(4, 13684944);
    visAttr.set_CBorWidth(4, 4);
    visAttr.set_CBorType(4, 2);
    visAttr.set_CBorPadding(4, 10);
    // BOOTSTRAP STYLE
    visAttr = new VisAttrObj();
    // Standalone style that repeats, slot for slot, the values the default panel style sets above.
    // The two are separate objects and neither derives from the other, so editing one leaves the
    // other unchanged.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_BOOTSTRAP, visAttr);
    visAttr.iGuid = "2B3455F0-983B-48AE-98B1-50ECD716A704";
    visAttr.set_Alignment(1, 1);
    visAttr.set_Alignment(2, 3);
    visAttr.set_Alignment(3, 1);
    visAttr.set_ControlType(1);
    visAttr.set_ClassName("");
    visAttr.set_Mask("");
    visAttr.set_Cursor("");
    visAttr.set_RowOffset(0);
    visAttr.set_HeaderOffset(0);
    visAttr.set_Flags(786689);
    visAttr.set_Color(1, 2105376);
    visAttr.set_GradCol(1, -1);
    visAttr.set_GradDir(1, 1);
    visAttr.set_Opacity(1, 100);
    visAttr.set_Color(2, 2105376);
    visAttr.set_GradCol(2, -1);
    visAttr.set_GradDir(2, 1);
    visAttr.set_Opacity(2, 100);
    visAttr.set_Color(3, 139296);
    visAttr.set_GradCol(3, -1);
    visAttr.set_GradDir(3, 1);
    visAttr.set_Opacity(3, 100);
    visAttr.set_Color(4, -1);
    visAttr.set_GradCol(4, -1);
    visAttr.set_GradDir(4, 1);
    visAttr.set_Opacity(4, 100);
    visAttr.set_Color(5, -1);
    visAttr.set_GradCol(5, -1);
    visAttr.set_GradDir(5, 1);
    visAttr.set_Opacity(5, 100);
    visAttr.set_Color(6, 16054778);
    visAttr.set_GradCol(6, -1);
    visAttr.set_GradDir(6, 1);
    visAttr.set_Opacity(6, 100);
    visAttr.set_Color(7, -1);
    visAttr.set_GradCol(7, -1);
    visAttr.set_GradDir(7, 1);
    visAttr.set_Opacity(7, 100);
    visAttr.set_Color(8, 14869218);
    visAttr.set_GradCol(8, 14869218);
    visAttr.set_GradDir(8, 3);
    visAttr.set_Opacity(8, 100);
    visAttr.set_Color(9, 16446446);
    visAttr.set_GradCol(9, -1);
    visAttr.set_GradDir(9, 1);
    visAttr.set_Opacity(9, 100);
    visAttr.set_Color(10, -1);
    visAttr.set_GradCol(10, -1);
    visAttr.set_GradDir(10, 1);
    visAttr.set_Opacity(10, 100);
    visAttr.set_Color(11, 13684944);
    visAttr.set_GradCol(11, -1);
    visAttr.set_GradDir(11, 1);
    visAttr.set_Opacity(11, 100);
    visAttr.set_Color(12, -1);
    visAttr.set_GradCol(12, -1);
    visAttr.set_GradDir(12, 1);
    visAttr.set_Opacity(12, 100);
    visAttr.set_Color(13, 2105376);
    visAttr.set_GradCol(13, -1);
    visAttr.set_GradDir(13, 1);
    visAttr.set_Opacity(13, 100);
    visAttr.set_Color(14, 14811106);
    visAttr.set_GradCol(14, -1);
    visAttr.set_GradDir(14, 1);
    visAttr.set_Opacity(14, 100);
    visAttr.set_Color(15, -1);
    visAttr.set_GradCol(15, -1);
    visAttr.set_GradDir(15, 1);
    visAttr.set_Opacity(15, 100);
    visAttr.set_Color(16, 15658477);
    visAttr.set_GradCol(16, -1);
    visAttr.set_GradDir(16, 1);
    visAttr.set_Opacity(16, 100);
    visAttr.set_Color(17, -1);
    visAttr.set_GradCol(17, -1);
    visAttr.set_GradDir(17, 1);
    visAttr.set_Opacity(17, 100);
    visAttr.set_Color(18, -1);
    visAttr.set_GradCol(18, -1);
    visAttr.set_GradDir(18, 1);
    visAttr.set_Opacity(18, 100);
    visAttr.set_Color(19, -1);
    visAttr.set_GradCol(19, -1);
    visAttr.set_GradDir(19, 1);
    visAttr.set_Opacity(19, 100);
    visAttr.set_Color(20, -1);
    visAttr.set_GradCol(20, -1);
    visAttr.set_GradDir(20, 1);
    visAttr.set_Opacity(20, 100);
    visAttr.set_Color(21, -1);
    visAttr.set_GradCol(21, -1);
    visAttr.set_GradDir(21, 1);
    visAttr.set_Opacity(21, 100);
    visAttr.set_Color(22, 16777215);
    visAttr.set_GradCol(22, -1);
    visAttr.set_GradDir(22, 1);
    visAttr.set_Opacity(22, 100);
    visAttr.set_Color(23, 16777215);
    visAttr.set_GradCol(23, -1);
    visAttr.set_GradDir(23, 1);
    visAttr.set_Opacity(23, 100);
    visAttr.set_BorderType(1, 4);
    visAttr.set_BorderType(2, 1);
    visAttr.set_BorderType(3, 4);
    visAttr.set_BorderType(4, 1);
    visAttr.set_BorderType(5, 2);
    visAttr.set_BorderType(6, 4);
    visAttr.set_Font(1, "Arial,,10");
    visAttr.set_Font(2, "Arial,,10");
    visAttr.set_Font(3, "Arial,B,9");
    visAttr.set_Font(4, "Arial,,10");
    visAttr.set_Font(5, "Arial,,10");
    visAttr.set_Font(6, "Tahoma,,8");
    visAttr.set_HorizontalScale(0);
    visAttr.set_LetterSpacing(0);
    visAttr.set_WordSpacing(0);
    visAttr.set_CBorColor(1, 13684944);
    visAttr.set_CBorWidth(1, 4);
    visAttr.set_CBorType(1, 1);
    visAttr.set_CBorPadding(1, 10);
    visAttr.set_CBorColor(2, 13684944);
    visAttr.set_CBorWidth(2, 4);
    visAttr.set_CBorType(2, 2);
    visAttr.set_CBorPadding(2, 10);
    visAttr.set_CBorColor(3, 13684944);
    visAttr.set_CBorWidth(3, 4);
    visAttr.set_CBorType(3, 1);
    visAttr.set_CBorPadding(3, 10);
    visAttr.set_CBorColor(4, 13684944);
    visAttr.set_CBorWidth(4, 4);
    visAttr.set_CBorType(4, 2);
    visAttr.set_CBorPadding(4, 10);
    // IONIC STYLE
    visAttr = new VisAttrObj();
    // Standalone style. Alignment slot 2 is 2, font slots 1, 2 and 4 use size 12, border types
    // include 2 in slots 4, 5 and 6, and only custom border 3 has a nonzero width.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_IONIC, visAttr);
    visAttr.iGuid = "07637538-6611-4269-97B3-CE5E4B5846B2";
    visAttr.set_Alignment(1, 1);
    visAttr.set_Alignment(2, 2);
    visAttr.set_Alignment(3, 1);
    visAttr.set_ControlType(1);
    visAttr.set_ClassName("");
    visAttr.set_Mask("");
    visAttr.set_Cursor("");
    visAttr.set_RowOffset(0);
    visAttr.set_HeaderOffset(0);
    visAttr.set_Flags(786433);
    visAttr.set_Color(1, 2105376);
    visAttr.set_GradCol(1, -1);
    visAttr.set_GradDir(1, 1);
    visAttr.set_Opacity(1, 100);
    visAttr.set_Color(2, 2105376);
    visAttr.set_GradCol(2, -1);
    visAttr.set_GradDir(2, 1);
    visAttr.set_Opacity(2, 100);
    visAttr.set_Color(3, 139296);
    visAttr.set_GradCol(3, -1);
    visAttr.set_GradDir(3, 1);
    visAttr.set_Opacity(3, 100);
    visAttr.set_Color(4, -1);
    visAttr.set_GradCol(4, -1);
    visAttr.set_GradDir(4, 1);
    visAttr.set_Opacity(4, 100);
    visAttr.set_Color(5, -1);
    visAttr.set_GradCol(5, -1);
    visAttr.set_GradDir(5, 1);
    visAttr.set_Opacity(5, 100);
    visAttr.set_Color(6, 16777215);
    visAttr.set_GradCol(6, -1);
    visAttr.set_GradDir(6, 1);
    visAttr.set_Opacity(6, 100);
    visAttr.set_Color(7, -1);
    visAttr.set_GradCol(7, -1);
    visAttr.set_GradDir(7, 1);
    visAttr.set_Opacity(7, 100);
    visAttr.set_Color(8, 14869218);
    visAttr.set_GradCol(8, 14869218);
    visAttr.set_GradDir(8, 3);
    visAttr.set_Opacity(8, 100);
    visAttr.set_Color(9, -1);
    visAttr.set_GradCol(9, -1);
    visAttr.set_GradDir(9, 1);
    visAttr.set_Opacity(9, 100);
    visAttr.set_Color(10, -1);
    visAttr.set_GradCol(10, -1);
    visAttr.set_GradDir(10, 1);
    visAttr.set_Opacity(10, 100);
    visAttr.set_Color(11, 13684944);
    visAttr.set_GradCol(11, -1);
    visAttr.set_GradDir(11, 1);
    visAttr.set_Opacity(11, 100);
    visAttr.set_Color(12, -1);
    visAttr.set_GradCol(12, -1);
    visAttr.set_GradDir(12, 1);
    visAttr.set_Opacity(12, 100);
    visAttr.set_Color(13, 2105376);
    visAttr.set_GradCol(13, -1);
    visAttr.set_GradDir(13, 1);
    visAttr.set_Opacity(13, 100);
    visAttr.set_Color(14, 14811106);
    visAttr.set_GradCol(14, -1);
    visAttr.set_GradDir(14, 1);
    visAttr.set_Opacity(14, 100);
    visAttr.set_Color(15, -1);
    visAttr.set_GradCol(15, -1);
    visAttr.set_GradDir(15, 1);
    visAttr.set_Opacity(15, 100);
    visAttr.set_Color(16, -1);
    visAttr.set_GradCol(16, -1);
    visAttr.set_GradDir(16, 1);
    visAttr.set_Opacity(16, 100);
    visAttr.set_Color(17, -1);
    visAttr.set_GradCol(17, -1);
    visAttr.set_GradDir(17, 1);
    visAttr.set_Opacity(17, 100);
    visAttr.set_Color(18, -1);
    visAttr.set_GradCol(18, -1);
    visAttr.set_GradDir(18, 1);
    visAttr.set_Opacity(18, 100);
    visAttr.set_Color(19, -1);
    visAttr.set_GradCol(19, -1);
    visAttr.set_GradDir(19, 1);
    visAttr.set_Opacity(19, 100);
    visAttr.set_Color(20, -1);
    visAttr.set_GradCol(20, -1);
    visAttr.set_GradDir(20, 1);
    visAttr.set_Opacity(20, 100);
    visAttr.set_Color(21, -1);
    visAttr.set_GradCol(21, -1);
    visAttr.set_GradDir(21, 1);
    visAttr.set_Opacity(21, 100);
    visAttr.set_Color(22, 16777215);
    visAttr.set_GradCol(22, -1);
    visAttr.set_GradDir(22, 1);
    visAttr.set_Opacity(22, 100);
    visAttr.set_Color(23, 16777215);
    visAttr.set_GradCol(23, -1);
    visAttr.set_GradDir(23, 1);
    visAttr.set_Opacity(23, 100);
    visAttr.set_BorderType(1, 9);
    visAttr.set_BorderType(2, 9);
    visAttr.set_BorderType(3, 4);
    visAttr.set_BorderType(4, 2);
    visAttr.set_BorderType(5, 2);
    visAttr.set_BorderType(6, 2);
    visAttr.set_Font(1, "Arial,,12");
    visAttr.set_Font(2, "Arial,,12");
    visAttr.set_Font(3, "Arial,B,9");
    visAttr.set_Font(4, "Arial,,12");
    visAttr.set_Font(5, "Arial,,10");
    visAttr.set_Font(6, "Tahoma,,8");
    visAttr.set_HorizontalScale(0);
    visAttr.set_LetterSpacing(0);
    visAttr.set_WordSpacing(0);
    visAttr.set_CBorColor(1, 13684944);
    visAttr.set_CBorWidth(1, 0);
    visAttr.set_CBorType(1, 1);
    visAttr.set_CBorPadding(1, 32);
    visAttr.set_CBorColor(2, 13684944);
    visAttr.set_CBorWidth(2, 0);
    visAttr.set_CBorType(2, 2);
    visAttr.set_CBorPadding(2, 10);
    visAttr.set_CBorColor(3, 13684944);
    visAttr.set_CBorWidth(3, 4);
    visAttr.set_CBorType(3, 1);
    visAttr.set_CBorPadding(3, 10);
    visAttr.set_CBorColor(4, 13684944);
    visAttr.set_CBorWidth(4, 0);
    visAttr.set_CBorType(4, 2);
    visAttr.set_CBorPadding(4, 10);
    // BOOTSTRAP ZEN STYLE
    visAttr = new VisAttrObj();
    // Standalone style that matches the Bootstrap style except in color slots 4 to 7 and 9. Slots
    // 5, 6, 7 and 9 take the values the custom data styles use.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_BOOTSTRAPZEN, visAttr);
    visAttr.iGuid = "59C38EA6-B610-4409-A6F8-9C59916F708A";
    visAttr.set_Alignment(1, 1);
    visAttr.set_Alignment(2, 3);
    visAttr.set_Alignment(3, 1);
    visAttr.set_ControlType(1);
    visAttr.set_ClassName("");
    visAttr.set_Mask("");
    visAttr.set_Cursor("");
    visAttr.set_RowOffset(0);
    visAttr.set_HeaderOffset(0);
    visAttr.set_Flags(786689);
    visAttr.set_Color(1, 2105376);
    visAttr.set_GradCol(1, -1);
    visAttr.set_GradDir(1, 1);
    visAttr.set_Opacity(1, 100);
    visAttr.set_Color(2, 2105376);
    visAttr.set_GradCol(2, -1);
    visAttr.set_GradDir(2, 1);
    visAttr.set_Opacity(2, 100);
    visAttr.set_Color(3, 139296);
    visAttr.set_GradCol(3, -1);
    visAttr.set_GradDir(3, 1);
    visAttr.set_Opacity(3, 100);
    visAttr.set_Color(4, 16382457);
    visAttr.set_GradCol(4, -1);
    visAttr.set_GradDir(4, 1);
    visAttr.set_Opacity(4, 100);
    visAttr.set_Color(5, 16777215);
    visAttr.set_GradCol(5, -1);
    visAttr.set_GradDir(5, 1);
    visAttr.set_Opacity(5, 100);
    visAttr.set_Color(6, 15790320);
    visAttr.set_GradCol(6, -1);
    visAttr.set_GradDir(6, 1);
    visAttr.set_Opacity(6, 100);
    visAttr.set_Color(7, 6710886);
    visAttr.set_GradCol(7, -1);
    visAttr.set_GradDir(7, 1);
    visAttr.set_Opacity(7, 100);
    visAttr.set_Color(8, 14869218);
    visAttr.set_GradCol(8, 14869218);
    visAttr.set_GradDir(8, 3);
    visAttr.set_Opacity(8, 100);
    visAttr.set_Color(9, 13421772);
    visAttr.set_GradCol(9, -1);
    visAttr.set_GradDir(9, 1);
    visAttr.set_Opacity(9, 100);
    visAttr.set_Color(10, -1);
    visAttr.set_GradCol(10, -1);
    visAttr.set_GradDir(10, 1);
    visAttr.set_Opacity(10, 100);
    visAttr.set_Color(11, 13684944);
    visAttr.set_GradCol(11, -1);
    visAttr.set_GradDir(11, 1);
    visAttr.set_Opacity(11, 100);
    visAttr.set_Color(12, -1);
    visAttr.set_GradCol(12, -1);
    visAttr.set_GradDir(12, 1);
    visAttr.set_Opacity(12, 100);
    visAttr.set_Color(13, 2105376);
    visAttr.set_GradCol(13, -1);
    visAttr.set_GradDir(13, 1);
    visAttr.set_Opacity(13, 100);
    visAttr.set_Color(14, 14811106);
    visAttr.set_GradCol(14, -1);
    visAttr.set_GradDir(14, 1);
    visAttr.set_Opacity(14, 100);
    visAttr.set_Color(15, -1);
    visAttr.set_GradCol(15, -1);
    visAttr.set_GradDir(15, 1);
    visAttr.set_Opacity(15, 100);
    visAttr.set_Color(16, 15658477);
    visAttr.set_GradCol(16, -1);
    visAttr.set_GradDir(16, 1);
    visAttr.set_Opacity(16, 100);
    visAttr.set_Color(17, -1);
    visAttr.set_GradCol(17, -1);
    visAttr.set_GradDir(17, 1);
    visAttr.set_Opacity(17, 100);
    visAttr.set_Color(18, -1);
    visAttr.set_GradCol(18, -1);
    visAttr.set_GradDir(18, 1);
    visAttr.set_Opacity(18, 100);
    visAttr.set_Color(19, -1);
    visAttr.set_GradCol(19, -1);
    visAttr.set_GradDir(19, 1);
    visAttr.set_Opacity(19, 100);
    visAttr.set_Color(20, -1);
    visAttr.set_GradCol(20, -1);
    visAttr.set_GradDir(20, 1);
    visAttr.set_Opacity(20, 100);
    visAttr.set_Color(21, -1);
    visAttr.set_GradCol(21, -1);
    visAttr.set_GradDir(21, 1);
    visAttr.set_Opacity(21, 100);
    visAttr.set_Color(22, 16777215);
    visAttr.set_GradCol(22, -1);
    visAttr.set_GradDir(22, 1);
    visAttr.set_Opacity(22, 100);
    visAttr.set_Color(23, 16777215);
    visAttr.set_GradCol(23, -1);
    visAttr.set_GradDir(23, 1);
    visAttr.set_Opacity(23, 100);
    visAttr.set_BorderType(1, 4);
    visAttr.set_BorderType(2, 1);
    visAttr.set_BorderType(3, 4);
    visAttr.set_BorderType(4, 1);
    visAttr.set_BorderType(5, 2);
    visAttr.set_BorderType(6, 4);
    visAttr.set_Font(1, "Arial,,10");
    visAttr.set_Font(2, "Arial,,10");
    visAttr.set_Font(3, "Arial,B,9");
    visAttr.set_Font(4, "Arial,,10");
    visAttr.set_Font(5, "Arial,,10");
    visAttr.set_Font(6, "Tahoma,,8");
    visAttr.set_HorizontalScale(0);
    visAttr.set_LetterSpacing(0);
    visAttr.set_WordSpacing(0);
    visAttr.set_CBorColor(1, 13684944);
    visAttr.set_CBorWidth(1, 4);
    visAttr.set_CBorType(1, 1);
    visAttr.set_CBorPadding(1, 10);
    visAttr.set_CBorColor(2, 13684944);
    visAttr.set_CBorWidth(2, 4);
    visAttr.set_CBorType(2, 2);
    visAttr.set_CBorPadding(2, 10);
    visAttr.set_CBorColor(3, 13684944);
    visAttr.set_CBorWidth(3, 4);
    visAttr.set_CBorType(3, 1);
    visAttr.set_CBorPadding(3, 10);
    visAttr.set_CBorColor(4, 13684944);
    visAttr.set_CBorWidth(4, 4);
    visAttr.set_CBorType(4, 2);
    visAttr.set_CBorPadding(4, 10);
    // Quadro
    visAttr = new VisAttrObj();
    // Standalone style that repeats, slot for slot, the values of the default mobile panel style
    // above.
    VisualStyleList.set_VisualAttribute(MyGlb.VIS_QUADRO, visAttr);
    visAttr.iGuid = "5A5F459E-3834-4551-B6A5-AC0AC0B29800";
    visAttr.set_Alignment(1, 1);
    visAttr.set_Alignment(2, 1);
    visAttr.set_Alignment(3, 1);
    visAttr.set_ControlType(1);
    visAttr.set_ClassName("");
    visAttr.set_Mask("");
    visAttr.set_Cursor("");
    visAttr.set_RowOffset(0);
    visAttr.set_HeaderOffset(0);
    visAttr.set_Flags(786689);
    visAttr.set_Color(1, 0);
    visAttr.set_GradCol(1, -1);
    visAttr.set_GradDir(1, 1);
    visAttr.set_Opacity(1, 100);
    visAttr.set_Color(2, 8419441);
    visAttr.set_GradCol(2, -1);
    visAttr.set_GradDir(2, 1);
    visAttr.set_Opacity(2, 100);
    visAttr.set_Color(3, 7099980);
    visAttr.set_GradCol(3, -1);
    visAttr.set_GradDir(3, 1);
    visAttr.set_Opacity(3, 100);
    visAttr.set_Color(4, 16777215);
    visAttr.set_GradCol(4, -1);
    visAttr.set_GradDir(4, 1);
    visAttr.set_Opacity(4, 100);
    visAttr.set_Color(5, 16777215);
    visAttr.set_GradCol(5, -1);
    visAttr.set_GradDir(5, 1);
    visAttr.set_Opacity(5, 100);
    visAttr.set_Color(6, -1);
    visAttr.set_GradCol(6, -1);
    visAttr.set_GradDir(6, 1);
    visAttr.set_Opacity(6, 100);
    visAttr.set_Color(7, 16382457);
    visAttr.set_GradCol(7, 12102567);
    visAttr.set_GradDir(7, 3);
    visAttr.set_Opacity(7, 100);
    visAttr.set_Color(8, 16777215);
    visAttr.set_GradCol(8, 15658219);
    visAttr.set_GradDir(8, 3);
    visAttr.set_Opacity(8, 100);
    visAttr.set_Color(9, 15790320);
    visAttr.set_GradCol(9, -1);
    visAttr.set_GradDir(9, 1);
    visAttr.set_Opacity(9, 100);
    visAttr.set_Color(10, -1);
    visAttr.set_GradCol(10, -1);
    visAttr.set_GradDir(10, 1);
    visAttr.set_Opacity(10, 100);
    visAttr.set_Color(11, 13421772);
    visAttr.set_GradCol(11, -1);
    visAttr.set_GradDir(11, 1);
    visAttr.set_Opacity(11, 100);
    visAttr.set_Color(12, 16777215);
    visAttr.set_GradCol(12, -1);
    visAttr.set_GradDir(12, 1);
    visAttr.set_Opacity(12, 100);
    visAttr.set_Color(13, 7099980);
    visAttr.set_GradCol(13, -1);
    visAttr.set_GradDir(13, 1);
    visAttr.set_Opacity(13, 100);
    visAttr.set_Color(14, 14811106);
    visAttr.set_GradCol(14, -1);
    visAttr.set_GradDir(14, 1);
    visAttr.set_Opacity(14, 100);
    visAttr.set_Color(15, 16777215);
    visAttr.set_GradCol(15, -1);
    visAttr.set_GradDir(15, 1);
    visAttr.set_Opacity(15, 100);
    visAttr.set_Color(16, 15790320);
    visAttr.set_GradCol(16, -1);
    visAttr.set_GradDir(16, 1);
    visAttr.set_Opacity(16, 100);
    visAttr.set_Color(17, -1);
    visAttr.set_GradCol(17, -1);
    visAttr.set_GradDir(17, 1);
    visAttr.set_Opacity(17, 100);
    visAttr.set_Color(18, -1);
    visAttr.set_GradCol(18, -1);
    visAttr.set_GradDir(18, 1);
    visAttr.set_Opacity(18, 100);
    visAttr.set_Color(19, -1);
    visAttr.set_GradCol(19, -1);
    visAttr.set_GradDir(19, 1);
    visAttr.set_Opacity(19, 100);
    visAttr.set_Color(20, -1);
    visAttr.set_GradCol(20, -1);
    visAttr.set_GradDir(20, 1);
    visAttr.set_Opacity(20, 100);
    visAttr.set_Color(21, -1);
    visAttr.set_GradCol(21, -1);
    visAttr.set_GradDir(21, 1);
    visAttr.set_Opacity(21, 100);
    visAttr.set_Color(22, 16777215);
    visAttr.set_GradCol(22, -1);
    visAttr.set_GradDir(22, 1);
    visAttr.set_Opacity(22, 100);
    visAttr.set_Color(23, 16777215);
    visAttr.set_GradCol(23, -1);
    visAttr.set_GradDir(23, 1);
    visAttr.set_Opacity(23, 100);
    visAttr.set_BorderType(1, 9);
    visAttr.set_BorderType(2, 9);
    visAttr.set_BorderType(3, 4);
    visAttr.set_BorderType(4, 9);
    visAttr.set_BorderType(5, 4);
    visAttr.set_BorderType(6, 9);
    visAttr.set_Font(1, "Arial,,13");
    visAttr.set_Font(2, "Arial,B,13");
    visAttr.set_Font(3, "Arial,B,13");
    visAttr.set_Font(4, "Arial,,13");
    visAttr.set_Font(5, "Arial,,13");
    visAttr.set_Font(6, "Tahoma,,8");
    visAttr.set_HorizontalScale(0);
    visAttr.set_LetterSpacing(0);
    visAttr.set_WordSpacing(0);
    visAttr.set_CBorColor(1, 13684944);
    visAttr.set_CBorWidth(1, 1);
    visAttr.set_CBorType(1, 1);
    visAttr.set_CBorPadding(1, 32);
    visAttr.set_CBorColor(2, 13684944);
    visAttr.set_CBorWidth(2, 0);
    visAttr.set_CBorType(2, 1);
    visAttr.set_CBorPadding(2, 40);
    visAttr.set_CBorColor(3, 13684944);
    visAttr.set_CBorWidth(3, 1);
    visAttr.set_CBorType(3, 1);
    visAttr.set_CBorPadding(3, 32);
    visAttr.set_CBorColor(4, 13684944);
    visAttr.set_CBorWidth(4, 0);
    visAttr.set_CBorType(4, 1);
    visAttr.set_CBorPadding(4, 40);
    //////////////////////////////////////////////////////////////////////////////////
    // Help File Name
    HelpFile = "";
    // Visual flags
    iVisualFlags = 3823;
    // Images to preload
    AddToPreload("images/memo.png", false);
    // Every image preloaded here also appears in AddCustomToManifest, which lists further images
    // that are not preloaded.
    AddToPreload("images/closedstraint.png", false);
    AddToPreload("images/closedprogint.png", false);
    AddToPreload("images/openstraint.png", false);
    AddToPreload("images/openprogint.png", false);
    AddToPreload("images/program.png", false);
    AddToPreload("images/confirm.png", false);
    AddToPreload("images/opendisp.png", false);
    AddToPreload("images/closeddisp.png", false);
    AddToPreload("images/notificadisp.png", false);
    AddToPreload("images/closednotificadisp.png", false);
    AddToPreload("images/costo.png", false);
    AddToPreload("images/promopen.png", false);
    AddToPreload("images/promclosed.png", false);
    AddToPreload("images/promnoexec.png", false);
    AddToPreload("images/tag.png", false);
    AddToPreload("images/refresh.gif", false);
    AddToPreload("images/myes.gif", false);
    AddToPreload("images/empty1616.png", false);
    // HelpFile was just set to an empty string and is passed on here. Show later switches the help
    // file to each activated form's own HelpFile.
    SetHelpFile(HelpFile);
    //////////////////////////////////////////////////////////////////////////////////
    // Handler degli Errori
    ErrObj = new ErrorHandler(this);
    // The RD3 entry point
    RD3EntryPoint = "Qualibus.htm";
    // Side panel width
    if (!ParamsObj().Theme.equals("seattle"))
    {
      // The side menu width is set to 163 unless the Theme parameter equals "seattle" exactly. Any
      // other spelling, such as "Seattle", still gets 163.
      set_SideMenuWidth(163);
    }
  }


    /**
     * Runs when the session drops this object. The superclass is called first, then TerminateApp
     * forwards the event to the components. EndRequest runs in finally even if either of those
     * throws, and every exception here is swallowed, so unbinding does not propagate errors.
     */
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

    /**
     * Delegates to MyGlb, passing this entry point.
     */
    public boolean ShiftFrmConst() {
        return MyGlb.ShiftFrmConst(this);
    }

    /**
     * Maps the unset marker -1 to 0 and passes any other static offset through unchanged; for
     * example, 12 is returned as 12.
     */
    @Override
    public int IMDBOffset() {
        return MyImdbInit.IMDB_OFFSET == -1 ? 0 : MyImdbInit.IMDB_OFFSET;
    }

    /**
     * Reuses a component instance already registered under the same namespace when that instance
     * is marked SharedInstance. Otherwise it builds a private one with a null context. Either way
     * the namespace is set and the component is attached to this entry point before the wizard
     * manager and URL token are built.
     */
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
        // UrlToken is built on QappCore's frame and IMDB, so this line needs QappCoreObject
        // attached above. EVENWIZAMANA instead uses this entry point and its own IMDB.
        URLTOKEN = new UrlToken(MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
    }

    /**
     * Runs its body only while RolObj is null, so repeat calls do nothing. It creates the roles
     * object, initialises each database wrapper, sets the RTC identifiers, runs the superclass
     * setup, rebinds the wizard manager and URL token, and then asks each attached component to
     * create its roles.
     */
    @Override
    public void CreateCompRoles() {
        if (RolObj == null) {
            IDConnection iDB = null;
            RolObj = new MyRoles(this);
            QualibusDBObject.WebInit(this);
            iDB = null;
            // A component hosted by an owner takes the owner's connection of the same name,
            // checking CompOwner before CompOwnerNT. With no owner, or when the owner returns
            // null, the wrapper keeps its current DB. The same pattern repeats for the other three
            // wrappers.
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

            // The RTC identifiers are set again here, with the same AppGuid the constructor used,
            // before the superclass sets up roles.
            RTCObj.AppGuid = "2F6D6698-C9F4-4D09-B3AE-796471D77A5D";
            RTCObj.PrjGuid = "374DA104-E99A-49DE-8601-5DE74FAB4290";
            super.CreateCompRoles();
            // After the superclass call, the event wizard manager and the URL token get their
            // frames again, and then every attached component is asked to create its roles.
            EVENWIZAMANA.SetMainFrm(MainFrm.MainFrm, MainFrm.IMDB);
            URLTOKEN.SetMainFrm(MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
            ListIterator pos = GetCompList().listIterator();

            while (pos.hasNext()) {
                WebEntryPoint cmp = (WebEntryPoint) pos.next();
                cmp.CreateCompRoles();
            }

        }
    }

    /**
     * compAlreadyNotified stops repeat visits: a shared instance whose namespace is already listed
     * returns null at once. Otherwise the namespace is recorded, this project's factory is tried,
     * and then the components are tried in list order.
     */
    @Override
    public IDDocument CreateDocument(String ClassName, ArrayList compAlreadyNotified) {
        if (SharedInstance && compAlreadyNotified.indexOf(CompNameSpace) != -1) {
            return null;
        } else {
            compAlreadyNotified.add(CompNameSpace);
            IDDocument d = MyMDOInit.CreateDocument(ClassName, this);
            if (d == null) {
                ListIterator pos = GetCompList().listIterator();

                // Asks each component in list order and stops at the first non-null document or
                // when the list runs out. Every component receives the same compAlreadyNotified
                // list, so namespaces added by one are seen by the next.
                do {
                    if (!pos.hasNext()) {
                        break;
                    }

                    WebEntryPoint cmp = (WebEntryPoint) pos.next();
                    d = cmp.CreateDocument(ClassName, compAlreadyNotified);
                } while (d == null);
            }

            // The document's main frame is set to this entry point and its IMDB even when a
            // component created it.
            if (d != null) {
                d.SetMainFrm(this, IMDB);
            }

            return d;
        }
    }

    /**
     * Same search order as the single-document version, but the result is inserted into IDColl,
     * and the return value only says whether some factory handled the class name.
     */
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
                    // A document from this project's factory is initialised, marked inserted,
                    // appended, made current with MoveLast and sent OnInserting, in that order.
                    // Its parent, if any, then reconnects its children with the argument 9999.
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
            // Any exception is printed to standard error and reported as false, the same result as
            // when no factory knows the class name.
            e.printStackTrace(System.err);
            return false;
        }
    }

    /**
     * Looks a document up by its DNA value, using this entry point and its IMDB as the owner.
     */
    public IDDocument GetFromDNA(IDVariant DNA, boolean FromCache, int NumLevel, boolean SkipLoad) {
        return IDDocument.GetFromDNA(DNA, FromCache, NumLevel, this, this.IMDB, SkipLoad);
    }

    /**
     * Synchronized, so requests that reach the same instance run one at a time. Order per request:
     * resolve paths once, store the request, parse URL parameters, set up roles lazily, open the
     * response, run any URL command, dispatch on WCI, and always clean up in finally.
     */
    @Override
    public synchronized void HandleRequest(HttpServletRequest req, HttpServletResponse resp) {
        try {
            super.HandleRequest(req, resp);
            String WebItem = null;
            String WebEvent = null;
            String UrlData = null;
            // An empty RealPath means the paths are not resolved yet. Example: with context
            // "/app", getRealPath of "/app/images/splash.act.gif" returning
            // "/srv/x/app/images/splash.act.gif" has the 26-character suffix removed, leaving
            // "/srv/x". A null result leaves RealPath empty, so resolution repeats on the next
            // request.
            if (RealPath.length() == 0) {
                if (req != null) {
                    AppPath = req.getContextPath();
                } else {
                    // Without a request, as in a server session, a fixed context path is used
                    // instead.
                    AppPath = "/Qualibus";
                }

                AppName = AppPath + '/' + "Qualibus" + ".htm";
                RealPath = Parent().getRealPath(AppPath + "/images/splash.act.gif");
                if (RealPath == null) {
                    RealPath = "";
                } else {
                    RealPath = RealPath.substring(0, RealPath.length() - (AppPath + "/images/splash.act.gif").length());
                }

                // The temp folder is created under RealPath. The logs folder is created only while
                // the tracer Level is above 0. File.mkdir creates only the last folder level, and
                // any failure here is ignored.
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

                // These three initialisations run only on a request that resolves the paths. That
                // is every request for as long as getRealPath keeps returning null.
                RTCObj.LoadRTCConst();
                ErrObj.Init();
                VoiceObj.Init();
            }

            // Request and Response stay set only for this call; the finally block clears them
            // together with both output streams.
            this.Request = req;
            this.Response = resp;
            this.DTTObj.AddRequest(this);
            if (this.Request != null) {
                // URL parameters are read from the query first. If none are found, the cmd and
                // then the ss form parameters are parsed, but neither is read while the active
                // form has an upload panel.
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
                // A server session has no request and parses its stored SessionQueryString
                // instead.
                this.ExtractUrlParams2(this.SessionQueryString);
            }

            // Lazy setup for a session whose roles were never created. It repeats the steps of
            // CreateCompRoles without the owner connection lookup, the superclass call and the
            // component loop.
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

            // BeginCompRequest runs here and again after the response stream is opened below.
            this.BeginCompRequest();
            this.BeginRequest();
            // Marks the request as a web API call when CheckUri returns a non-empty string.
            // WebApiObject.HandleRequest is later tried for an empty or unknown WCI before the RD
            // fallback.
            this.WebApiObject.IsWebApiRequest = this.WebApiObject.CheckUri().length() != 0;
            // Because && binds tighter than ||, a server session always initialises roles, while a
            // browser request does so unless WCI names the test item.
            if (req != null && (req.getParameter("WCI") == null || !req.getParameter("WCI").equals(MyGlb.ITEM_TEST))
                    || this.IsServerSession()) {
                this.RolObj.InitRoles();
            }

            // ResponseBufferSize is in kilobytes and applies only above 8. A value of 16 sets a
            // 16384-byte buffer; 8 or less leaves the container default.
            if (this.Request != null && this.MyParamsObj().ResponseBufferSize > 8) {
                this.Response.setBufferSize(this.MyParamsObj().ResponseBufferSize * 1024);
            }

            if (this.Request != null) {
                WebItem = req.getParameter("WCI");
                WebEvent = req.getParameter("WCE");
                UrlData = req.getParameter("WCU");
            }

            // A missing WCI, WCE or WCU becomes an empty string, so the comparisons and error
            // messages below never see null.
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
                // Blob and stream items get the raw, uncompressed stream and no Out writer. Every
                // other item gets a text/html response whose writer encodes UTF-8 for RD3 or sync
                // requests and uses the platform default charset otherwise.
                if (!WebItem.equals(MyGlb.ITEM_BLOB) && !WebItem.equals(MyGlb.ITEM_STREAM)) {
                    this.OpenResponse(false);
                    boolean useUTF8 = false;
                    if (this.ParamsObj().UseRD3) {
                        useUTF8 = true;
                    }

                    if (WebItem.equals(MyGlb.ITEM_SYNC)) {
                        useUTF8 = true;
                        // Only sync requests also set the response's declared character encoding.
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
            // A command carried in the URL runs before the WCI dispatch, so flags it sets, such as
            // the wizard flag, are in place for a login handled in the same request.
            IDVariant Cmd = this.GetUrlParam();
            if (Cmd.stringValue().length() > 0) {
                this.HandleCommand(Cmd.stringValue());
            }

            // A login request that arrives while the role check already passes is emptied. It then
            // falls through to the default dispatch branch instead of running the login handler
            // again; with RD3 the client render state is reset first.
            if (WebItem.equals(MyGlb.ITEM_LOGIN) && this.RolObj.CheckRole()) {
                WebItem = "";
                WebEvent = "";
                UrlData = "";
                if (this.ParamsObj().UseRD3) {
                    this.RD3Reset();
                }
            }

            // Server sessions skip the dispatch, so the URL command above is all they run on this
            // request.
            if (!this.IsServerSession()) {
                try {
                    if (WebItem.equals(MyGlb.ITEM_APP)) {
                        // Each WCI value selects one handler, which receives WCE as its event
                        // name. An empty or unknown value reaches the final branch.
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
                        // Reached for an empty or unknown WCI once the web API has declined the
                        // request. In RD mode, IWApp is picked when tests or RD3 are enabled and
                        // IWFrames otherwise; without RD, IWApp is always used.
                        if (this.UseRD) {
                            if (this.DTTObj.TestEnabled || this.iParamsObj.UseRD3) {
                                this.IWApp_UserEvent(WebEvent);
                            } else {
                                this.IWFrames_UserEvent(WebEvent);
                            }
                        } else {
                            this.IWApp_UserEvent(WebEvent);
                        }
                    }
                } catch (Exception ex) {
                    // An exception from a handler is logged with WCI, WCE and WCU, passed to the
                    // error handler, and followed by RenderPage so the client still receives a
                    // page.
                    this.MainFrm.DTTObj.AddException("", "MainFrm", "Exception while handling event WCI=" + WebItem + " WCE=" + WebEvent + " URL=" + UrlData, ex);
                    this.MainFrm.ErrObj.ProcError("MainFrm", "WCI=" + WebItem + " WCE=" + WebEvent + " URL=" + UrlData, ex);
                    this.RenderPage();
                }
            }
        } catch (Exception e) {
            // Failures outside the dispatch go to FatalErrorResponse. The return still runs the
            // finally block.
            this.FatalErrorResponse(e);
            return;
        } finally {
            try {
                // Cleanup order: EndRequest, close the writer and the raw stream, clear the
                // per-request fields, then end the component request. The flush and close of
                // OutStr cover blob and stream requests, where no Out was created.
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

    /**
     * Roles are applied before AfterLogin runs, so AfterLogin and the menu built next see the
     * final role set.
     */
    @Override
    public void FireAfterLogin() {
        this.RolObj.ApplyRoles(0, null);
        this.DTTObj.AddMsg(3, "", 20, "MainFrm", "Fire AfterLogin event");
        this.AfterLogin();
        // the main menu shows the commands the logged-in user's privileges allow
        if (this.QappCoreObject.LOGGEDUSER != null) {
            // A new MenuManager replaces any earlier one on each login, and only when QappCore has
            // a logged-in user.
            this.MENUMANAGER = new MenuManager(this.MainFrm, this.IMDB);
            this.MENUMANAGER.CreateMenuItems();
        }
        // Timers are activated last, after AfterLogin and the menu.
        this.TimerObj.ActivateTimers(0, true);
    }

    /**
     * Reads UserName and PassWord from the request, records test and help items, calls Login, and
     * fires the after-login chain only when the role check then passes. Every path ends with
     * RenderPage.
     */
    public void IWLogin_UserEvent(String EventName) {
        this.RD3Reset();
        String uName = this.Request.getParameter("UserName");
        // With UTF8Encode, each value is re-read as UTF-8 from its ISO-8859-1 bytes. For example,
        // "Ã¨" (bytes C3 A8) becomes "è". A decoding failure is printed and leaves the value as it
        // was.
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

        // Valid starts true and is passed to Login, but success is judged afterwards by
        // RolObj.CheckRole(), not by Valid.
        IDVariant sUser = new IDVariant(uName);
        IDVariant sPass = new IDVariant(pwd);
        IDVariant Valid = new IDVariant(true);
        this.RolObj.glbUser = new IDVariant(sUser);
        this.DTTObj.SetRequestName("Login", "Login procedure", 10);
        this.DTTObj.AddMsg(3, "", 150, "MainFrm.Login", "Fire OnLogin event");
        // The test recorder stores the user name but an empty value for the password; the only
        // thing the password changes is which help text is recorded.
        this.DTTObj.AddTestItem("USERNAME", 1, sUser.stringValue(), "");
        if (sUser.stringValue().length() == 0) {
            this.DTTObj.AddHelpItem(0, 0, 0, 0, "Lascia vuoto il campo UserName");
        } else {
            this.DTTObj.AddHelpItem(0, 0, 0, 0, "Scrivi " + sUser.stringValue() + " nel campo UserName");
        }

        this.DTTObj.AddTestItem("PASSWORD", 1, "", "");
        if (sPass.stringValue().length() == 0) {
            this.DTTObj.AddHelpItem(0, 0, 0, 0, "Lascia vuoto il campo Password");
        } else {
            this.DTTObj.AddHelpItem(0, 0, 0, 0, "Scrivi la password nel campo Password");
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



    //***************************************************************
    public void IWLogoff_UserEvent(String EventName)
    //***************************************************************
    {
      // Handles the logoff button. OnLogoff may cancel the logoff or skip closing forms. Unless
      // skipped, open forms are unloaded until one queues a save prompt, and any form left open
      // cancels the logoff. Otherwise a test run gets a closing script, other sessions get a
      // redirect, and the HTTP session is invalidated.
      int num;
      String s="";
      boolean sentMsg;
      DTTObj.SetRequestName("Logoff","Logoff button pressed",50);
      DTTObj.AddTestItem("",86,"Logoff","");
      DTTObj.AddHelpItem(0,0,0,0,"Clicca sul bottone LOGOFF");
      
      IDVariant Skip=new IDVariant();
      IDVariant Cancel=new IDVariant();
      DTTObj.AddMsg(3,"",197,"MainFrm.OnLogoff","Logoff button pressed: firing OnLogoff Event");
      // Skip and Cancel start empty; OnLogoff and the components it forwards to may set either
      // one.
      OnLogoff(Skip,Cancel);
      
      if (Cancel.isTrue())
      {
        DTTObj.AddMsg(3,"",197,"MainFrm.OnLogoff","Logoff was canceled by OnLogoff Event");
        if (RDStatus==2)
          RenderDifferences();
        return;
      }
      
      if (Skip.isFalse())
      {
        // Iterates over a copy, so UnloadForm can change StackForm while the loop runs. Forms come
        // from the front of the stack, and Show adds new forms there with addFirst.
        LinkedList c = new LinkedList<>(StackForm);
        ListIterator i=c.listIterator();
        while (i.hasNext())
        {
          WebForm f=(WebForm)i.next();
          UnloadForm(f.FormIdx,false);
          // stop unloading once a save-confirmation message box for this form has been queued
          sentMsg = false;
          for (num = 0; num < RD3Events.size() && !sentMsg; num++) {
            RD3Event ev = (RD3Event) RD3Events.get(num);
            // The match compares the full formatted prompt, with the form caption put in place of
            // |1 and the surrounding markup included. An event whose text differs in any character
            // does not stop the loop.
            if (ev.Name.equals("msgbox")
                && ev.Ident.equals(IDL.FormatMessage(new IDVariant(MainFrm.RTCObj.GetConst("46C4490C-6369-4da4-ACE1-2AFDF7D9A877","Salvare le modifiche alla videata <b>|1</b>?")),f.Caption()).stringValue())) {
              sentMsg=true;
            }
          }
          if (sentMsg)
            break;
        }
        if (DockedForm()!=null)
          UnloadForm(DockedForm().FormIdx,false); // unload docked form
        // Any form still on the stack, whether it refused to close or the loop stopped early,
        // turns the logoff into a cancellation.
        if (StackForm.size()>0)
          Cancel=IDVariant.TRUE;
      }
      
      if (Cancel.isTrue())
      {
        DTTObj.AddMsg(3,"",197,"MainFrm.Logoff","Logoff was canceled because not all forms can be closed");
        if (RDStatus==2)
          RenderDifferences();
        return;
      }
      
      // Test playback and recording get a small page instead of a redirect. Recording closes the
      // top window; playback advances the test control frame.
      if (DTTObj.TestRunning || DTTObj.RecordRunning)
        {
        Out.print("<html>");
        Out.print("<head>");
        Out.print("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">");
        Out.print("<script language=\"javascript\" type=\"text/javascript\">");
        if (DTTObj.RecordRunning)
          Out.print("top.window.close();");
        else
          Out.print("window.parent.frames('Control').NextStep();");
        Out.print("</script>");
        Out.print("</head>");
        Out.print("</html>");
        DTTObj.AddMsg(3,"",23,"MainFrm.Logoff","Test termination");
      }
      else
      {
        // The redirect target is iLogoffURL unless it is empty or "???". Otherwise it is AppName
        // under RD3, the app item when tests are enabled or RD is off, and the frames item for
        // plain RD.
        if (iLogoffURL.length()>0 && !iLogoffURL.equals("???"))
          s=iLogoffURL;
        else if (UseRD)
        {
          if (ParamsObj().UseRD3) s=AppName;
          else
          {
            if (DTTObj.TestEnabled)
              s=UrlFor(MyGlb.ITEM_APP,"");
            else
              s=UrlFor(MyGlb.ITEM_FRAMES,"");
          }
        }
        else
          s=UrlFor(MyGlb.ITEM_APP,"");
        DTTObj.AddMsg(3,"",23,"MainFrm.Logoff","Redirect to "+s);
        if (RDStatus==2)
        {
          // With RDStatus 2 the URL is held in RDExitURL, which RenderDifferences writes as a
          // parent-window navigation. Otherwise RD3 queues a redirect event and plain mode sends
          // an HTTP redirect.
          RDExitURL=s;
          RenderDifferences();
        }
        else 
        {
          try 
          {
            if(ParamsObj().UseRD3) RD3AddEvent("redirect",s);
            else Response.sendRedirect(s);
          }
          catch( Exception e ) { e.printStackTrace(System.err); }
        }
      }
  
      // Every path that reaches this line invalidates the session after the response or redirect
      // is prepared. Both cancellation paths return earlier and keep the session.
      Request.getSession().invalidate();
    }

    //***************************************************************
    @Override
    public void FatalErrorResponse(Exception e)
    //***************************************************************
    {
      // The superclass response goes first. The stack trace is then printed into the page writer
      // when one exists and to standard error; failures while printing are ignored.
      super.FatalErrorResponse(e);
      try
      {
        if (Out!=null)
          e.printStackTrace(Out);
        e.printStackTrace(System.err);
      }
      catch(Exception e2)
      { 
      }
    }

    //***************************************************************
    public void  CloseAllDBConnections() throws SQLException
    //***************************************************************
    {
      // The nested try/finally attempts every close even if an earlier one throws. If only one
      // close fails, its exception propagates after the rest have run; if several fail, the
      // exception from the last failing close is the one that propagates.
      try { QualibusDBObject.CloseConnection(); }
      finally {
        try { CheckloginDBObject.CloseConnection(); }
        finally {
          try { CustomQualibusObject.CloseConnection(); }
          finally { QappAnalyticsObject.CloseConnection(); }
        }
      }
    }

    //***************************************************************
    public void OpenResponse(boolean flNoCompr)
    //***************************************************************
    {
  
      try 
      {
        // Compression is considered only when the caller allows it and CompressResponse is exactly
        // "YES". The Accept-Encoding header then chooses gzip first, compress second and plain
        // output otherwise.
        if (!flNoCompr && MyParamsObj().CompressResponse.equals("YES"))
        {
          String encodings=Request.getHeader("Accept-Encoding");
          if ((encodings != null) && (encodings.indexOf("gzip") != -1))
          {
            // "x-gzip" also contains "gzip", so both spellings enter this branch, and the header
            // echoes x-gzip only when the client listed it. Example: "gzip, deflate" gets
            // Content-Encoding gzip.
            if (encodings.indexOf("x-gzip")!=-1)
                    Response.setHeader("Content-Encoding", "x-gzip");
            else
                    Response.setHeader("Content-Encoding", "gzip");
            OutStr = new GZIPOutputStream(Response.getOutputStream());
          }
          else if ( (encodings != null) && (encodings.indexOf("compress") != -1) )
          {
            if (encodings.indexOf("x-compress")!=-1)
                    Response.setHeader("Content-Encoding", "x-compress");
            else
                    Response.setHeader("Content-Encoding", "compress");
            // The compress branch writes through a zip stream with a single entry opened before
            // any content.
            ZipOutputStream z = new ZipOutputStream(Response.getOutputStream());
            z.putNextEntry(new ZipEntry("dummy name"));
            OutStr = z;
          }
          else
          {
            OutStr=Response.getOutputStream();
          }
          // Vary is sent whenever compression was considered, even when the client supported
          // neither encoding.
          Response.setHeader("Vary", "Accept-Encoding");
        }
        else
        {
          // Without compression, or for blob and stream items, the servlet stream is used as it
          // is.
          OutStr=Response.getOutputStream();
        }
      }
      catch(java.lang.IllegalStateException is) 
      {
      }
      catch(Exception e)
      {
        // Other failures are printed. An IllegalStateException from the container, raised when the
        // response already handed out a writer, is swallowed above and leaves OutStr unchanged.
        e.printStackTrace(System.err);
      }
      
    }

    //***************************************************************
    public void RenderPage()
    //***************************************************************
    {
      String pWCI;
      String s,ObjIDs;
      int Dir=0;
      boolean onlyform;

      // With RD4 the method does nothing but call ShowDesktop, so none of the state resets below
      // happen on this path.
      if(ParamsObj().UseRD4) 
      {
        ShowDesktop();
        return;
      }
        
      // The restart warning is checked only during a full render (RD3 after the desktop exists, RD
      // with RDStatus 2, or no RD) and only when no alert is pending, so it does not replace
      // another message.
      if ( (UseRD && iParamsObj.UseRD3 && DesktopRendered) || (UseRD && !iParamsObj.UseRD3 && RDStatus==2) || (!UseRD)) 
      {
        if (AlertMessage().stringValue().length()==0) 
          CheckRestartWarning();
      }
     
      
      // Pending request errors from the tracer are shown when its Level is above 0, the trace view
      // is off, and the error handler holds no error.
      if (DTTObj.Level >0 && !DTTObj.TraceEnabled && !ErrObj.IsError()) 
      {
        DTTObj.ShowReqErrors();
      }
      
      int PopupMenu_CmdSetIdx=0;
      int PopupMenu_FormIdx=0;
      // DisableRender skips exactly one render and clears itself.
      if (DisableRender)
      {
        DisableRender=false;
        return;
      }

      onlyform=WidgetMode;
      // WCU may carry a tree scroll position after the letters TT. In "xTT125y" the digits 125
      // become TreeScrollTop. "TT" with no digit after it makes parseInt fail and resets the value
      // to 0, and without TT the previous value stays.
      if ((s =Request.getParameter("WCU"))!=null)
      {
        int p=s.indexOf("TT");
        if (p>-1) 
        {
          int f=p+2;
          while(f<s.length() && Character.isDigit(s.charAt(f)))
            f++;
          try
          {
            TreeScrollTop=Integer.parseInt(s.substring(p+2,f));
          }
          catch(Exception e)
          {
            TreeScrollTop=0;
          }
        }

      }

      // Every render increments the click counter. Show stamps new forms with ClickCounter()+1,
      // and RenderActiveForm stamps the rendered form with the current value.
      set_ClickCounter(ClickCounter()+1);
      RefreshNextClick=false;
      SetUrlData("");
      
      // With true popups and an IEVer of at least 600, only the active form is rendered when it
      // was opened as a popup or the app is in widget mode.
      if (RDStatus!=0 && ParamsObj().TruePopup && IEVer >= 600 && (ActiveForm()!=null))
        onlyform=ActiveForm().OpenAs!=0 || WidgetMode;
      
      pWCI=Request.getParameter("WCI"); 
  
      // A page is rendered unless a plain redirect is pending. RD3 requests other than IWBlob,
      // RDStatus 2, an empty RedirectTo, a new-window redirect and test runs all take this branch;
      // the final else handles the remaining redirects.
      if ( ( iParamsObj.UseRD3 && (pWCI==null || !pWCI.equals("IWBlob")) ) || (RDStatus==2) || (RedirectTo().stringValue().length()<=0) || RedirectNewWindow() || (DTTObj.TestRunning) ) 
      {
        
        // Timers tick and the in-memory database state is updated before the role check, so both
        // run even when the login page follows.
        TimerObj.Tick(this);
        
        UpdateIMDBState();
  
        // A session without a valid role gets the login page instead of the application.
        if (!RolObj.CheckRole()) 
        {
            ShowLogin();
            return;
        }
  
        // ResIdx restarts at 0 so the markup for this page starts at the beginning of the buffer.
        ResIdx=0;
        DTTTrace();
        // RD mode branches: RDStatus 2 sends differences; RD3 before the desktop exists sends
        // either the reload stub or the desktop; RD3 afterwards sends RD3 differences. Only RD
        // without RD3 and with RDStatus other than 2 continues to the full HTML page.
        if (UseRD)
        {
          if (RDStatus==2)
          {
            RenderDifferences(onlyform);
            return;
          }
          else if (iParamsObj.UseRD3 && !PreDesktopRendered) 
          {
            PreDesktopRendered=true;
            WriteStr("<html><head>");
            // The stub reloads the page. When the query string holds CMD, it reloads the address
            // cut at '?', which drops the command from the reloaded URL.
            if((Request.getQueryString()!=null) && (Request.getQueryString().indexOf("CMD")!=-1)) 
            {
              WriteStr("<script>window.location.href = window.location.href.substring(0, window.location.href.indexOf('?'));</script>");
            } 
            else 
            {
              WriteStr("<script>window.location.href = window.location.href;</script>");
            }
            WriteStr("</head></html>");
            return;
          }
          else if (iParamsObj.UseRD3 && DesktopRendered)
          {
            RenderDifferences3();
            return;
          }
          else if (iParamsObj.UseRD3 && !DesktopRendered)
          {
            ShowDesktop();
            // DesktopRendered is set after ShowDesktop, so the next RD3 render takes the
            // RenderDifferences3 branch.
            DesktopRendered=true;
            return;
          }
        }
        
        // HtmlConstraints 1 adds a strict HTML 4.01 doctype and a strict flag in InitBody. It also
        // suppresses the trailing no-cache head and, unless RD is on with a nonzero RDStatus, the
        // calendar popup.
        if (ParamsObj().HtmlConstraints==1)
            WriteStr("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">");
  
        WriteStr("<html>");
        WriteStr("<head>");
        
        WriteStr("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">");
        WriteStr("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=EmulateIE7\">");
    
        // No-cache meta tags are written in CACHE control mode or in any RD mode, and are repeated
        // in a second head after the body.
        if (ParamsObj().IWCacheControl.equals("CACHE") || UseRD)
        {
          WriteStr("<meta http-equiv=\"Pragma\" content=\"no-cache\">");
          WriteStr("<meta http-equiv=\"Expires\" content=\"-1\">");
        }
        // Without RD, a RefreshInterval of 0 or more adds a meta refresh to the app item;
        // RenderDifferences uses SetRefresh instead.
        if (!UseRD &&RefreshInterval().intValue()>-1)
          WriteStr("<meta http-equiv=\"refresh\" content=\""+RefreshInterval().intValue()+";url="+UrlFor(MyGlb.ITEM_APP,"")+"\">");
  
        WriteStr("<title>");
        WriteStr(GetPageTitle());
        WriteStr("</title>");
        WriteStr("<link rel=stylesheet type=\"text/css\" href=\"iw.css\">");
        if (DTTObj.HelpGenerationActive)
          WriteStr("<link rel=stylesheet type=\"text/css\" href=\"dtt.css\">");
        WriteStr("<link rel=stylesheet type=\"text/css\" href=\"custom.css\">");

        if (ParamsObj().UseClientMask)
            WriteStr("<script type=\"text/javascript\" src=\"maskedinp.js\"></script>");
          
        WriteStr("<script type=\"text/javascript\" src=\"ijlib.js\"></script>");
        WriteStr("<script type=\"text/javascript\" src=\"dragdrop.js\"></script>");
        WriteStr("<script type=\"text/javascript\" src=\"custom.js\"></script>");
        // InitBody gathers the onload setup: function-key colors, separators, table sizing, scroll
        // and focus restore, pending redirects, alerts and PDF prints.
        WriteStr("<script type=\"text/javascript\">");
        // ------- onload function --------
        WriteStr("function InitBody() { ");
    
        // With function keys on, the highlight color comes from VisualStyleList.Color(1, 10). It
        // is written as a gradient when that slot's gradient color is not -1, and as an opacity
        // otherwise.
        if (!ParamsObj().UseFK)
          WriteStr("UseFK=false;");
        else
        {
          WriteStr("HLColorED=\"" + Glb.GetWebColor(VisualStyleList.Color(1, 10)) + "\";");
          if(VisualStyleList.GradCol(1, 10) != -1) 
            WriteStr("HLColorEDFlt=\"" + Glb.GetWebGradient(VisualStyleList.Color(1, 10), VisualStyleList.GradCol(1, 10), VisualStyleList.GradDir(1, 10)) + "\";");
          else 
            WriteStr("HLColorEDFlt=\"" + Glb.GetWebOpacity(VisualStyleList.Opacity(1, 10)) + "\";");
        }
        
        if (!ParamsObj().UseDoubleClick)
          WriteStr("UseDBLCLK=false;");
  
        if (ParamsObj().HtmlConstraints==1)
          WriteStr("StrictHTML=true;");
        
        if (ParamsObj().UseClientMask)
        {
          // Separators follow UseDecimalDot: true gives '.' for decimals and ',' for thousands,
          // and false gives the reverse.
          WriteStr("glbDecSep='"+(ParamsObj().UseDecimalDot?'.':',')+"';");
          WriteStr("glbThoSep='"+(ParamsObj().UseDecimalDot?',':'.')+"';");
        }
        WriteStr("ResizeTables(); ");
        
        // ChangeRowDelay is sent only when function keys are on; otherwise the client gets 0.
        WriteStr(" ChangeRowDelay="+(ParamsObj().UseFK?ParamsObj().ChangeRowDelay:0)+";");
  
        // set scrolltop
        if (ActiveForm()!=null)
        {
          // Scroll and focus restore sit in a client-side try block, so a missing element does not
          // stop the rest of InitBody.
          WriteStr("try {");
          if (ActiveForm().ScrollTop>=0) WriteStr(" document.body.scrollTop = "+(ActiveForm().ScrollTop)+"; ");
          if (ActiveForm().ActiveElement.length()>0) WriteStr(" if (document.all(\""+ActiveForm().ActiveElement+"\")!=null) document.all(\""+ActiveForm().ActiveElement+"\").focus(); ");
          WriteStr("} catch (e) {}");
        }
        
        if (TreeScrollTop>0)
        {
          WriteStr("try {");
          WriteStr("document.getElementById(\"TREE\").scrollTop = "+TreeScrollTop+";");
          WriteStr("} catch (e) {}");
        }
  
  
  
        // A pending new-window redirect uses showModalDialog when the features contain "modal" in
        // any letter case, and window.open otherwise. Backslashes become forward slashes first, so
        // "docs\a.pdf" becomes "docs/a.pdf".
        if (RedirectNewWindow() && !DTTObj.TestRunning) 
        {
          set_RedirectTo(IDL.Replace(RedirectTo(), new IDVariant("\\"), new IDVariant("/")));
          if (RedirectFeatures().stringValue().toLowerCase().indexOf("modal")>-1)
              WriteStr("window.showModalDialog("+MyGlb.JSEncode2(RedirectTo()));
          else
              WriteStr("window.open("+MyGlb.JSEncode2(RedirectTo()));
          if (RedirectFeatures().stringValue().length()>0)
              WriteStr(", null, "+MyGlb.JSEncode(RedirectFeatures()));
          WriteStr("); ");
        }
          
        // Alerts are not written during test runs or help generation.
        if (AlertMessage()!=null && AlertMessage().stringValue().length()>0 && !DTTObj.TestRunning && !DTTObj.HelpGenerationActive) 
          WriteStr("alert("+MyGlb.JSEncode2(AlertMessage())+"); ");
          
        RenderPDFPrints();
          
        WriteStr(" } </script>");
        // ------- end onload function --------
        WriteStr("</head>");
        // Widget mode hides body overflow; otherwise any nonzero HtmlConstraints makes overflow
        // visible.
        WriteStr("<body");
        if (WidgetMode) 
          WriteStr(" style=\"overflow:hidden\"");
        else if (ParamsObj().HtmlConstraints!=0) 
          WriteStr(" style=\"overflow:visible\"");
        // Gestione onload
        s="InitBody();";
    
        // During tests or help generation, onload also advances the test control frame and ignores
        // any error from it.
        if (DTTObj.TestRunning || DTTObj.HelpGenerationActive)
          s+="try{window.parent.frames('Control').NextStep();}catch(e){}";
  
        if (UseRD)
        {
          // RD mode adds ChangeTarget and points the RD frame at the RD item. With true popups,
          // the active popup form's stored position and size are passed to rp().
          if (RDStatus!=0) 
          {
            s+=" ChangeTarget();";
            s+=" GetFrame(window.parent.frames,'RD').location.href='"+UrlFor(MyGlb.ITEM_RD,"")+"';";
          }
          if (UseRD && ParamsObj().TruePopup && IEVer >= 600 && (ActiveForm()!=null)) 
          {
            WebForm af=ActiveForm();
            if (af.OpenAs!=0)
            s+=" rp("+af.FormLeft+", "+af.FormTop+", "+af.FormWidth+", "+af.FormHeight
                +");";
          }
        }
        
        // MenuIdx encodes a pending popup menu as command-set index, object IDs and form index
        // separated by ':', optionally followed by '|' and a direction. Example: "3:mnu:-1|2"
        // gives Dir 2, CmdSetIdx 3, ObjIDs "mnu" and form -1, which becomes the active form's
        // index, or 0 without one. Without '|' the direction is 1.
        if (!MenuIdx.equals("") && RDStatus!=2) 
        {
          if (MenuIdx.indexOf("|")!=-1)
          {
            Dir=Integer.parseInt(MenuIdx.substring(MenuIdx.indexOf("|")+1));
            MenuIdx=MenuIdx.substring(0,MenuIdx.indexOf("|"));
          }
          else Dir=1;
          PopupMenu_CmdSetIdx=Integer.parseInt(MenuIdx.substring(0,MenuIdx.indexOf(":")));
          MenuIdx=MenuIdx.substring(MenuIdx.indexOf(":")+1);
          ObjIDs=MenuIdx.substring(0,MenuIdx.indexOf(":"));
          MenuIdx=MenuIdx.substring(MenuIdx.indexOf(":")+1);
          PopupMenu_FormIdx=Integer.parseInt(MenuIdx);
          if (PopupMenu_FormIdx==-1)
          {
            if (ActiveForm()!=null) PopupMenu_FormIdx=ActiveForm().FormIdx;
            else PopupMenu_FormIdx=0;
          }
          s+="popupshow_NoRD('"+ObjIDs+"|"+Dir+"');";
        }
        
        // The function-key client init from WebFrame.GetCCFK is added only behind a check on
        // StdFKInit, so it runs only when the page has not already done it.
        String FK=WebFrame.GetCCFK();
        if (FK.length()>0)
          s+="if (!StdFKInit) "+FK;
  
        if (!s.equals("")) WriteStr(" onload=\""+s+"\"");
        // One-shot state used by this render: the redirect, its features and the alert are cleared
        // once they have been written into InitBody.
        set_RedirectNewWindow(false);
        set_RedirectTo(new IDVariant());
        set_RedirectFeatures(new IDVariant());
        set_AlertMessage(new IDVariant(""));
        
        WriteStr(">");
    
        // Form-only mode renders the active form alone. Otherwise the page has header, menu,
        // status bar, an optional toolbar and the page table.
        if (onlyform)
        {
        WriteStr("<table id=ExtTable cellspacing=\"0\" cellpadding=\"0\">");
          WriteStr("<tr><td id=ActiveForm valign=\"top\">");
          RenderActiveForm(true);
          WriteStr("</td></tr></table>");
        }
        else
        {
          WriteStr("<div id=hdr>");
            RenderHeader();
          WriteStr("</div><table id=ExtTable cellspacing=0 cellpadding=0>");
           WriteStr("<tr>");
            WriteStr("<td id=MenuTable style=\"width:1px;vertical-align:top\">");
            RenderMenuBar();
            WriteStr("</td><td id=RightTables><table id=RightTable cellspacing=\"0\" cellpadding=\"0\"><tr><td id=StatusBarTable>");
            RenderStatusBar();
            WriteStr("</td></tr><tr><td id=ToolBarTable>");
          if (CmdObj.IsToolbarPresent()) 
          {
            WriteStr("<table id=ToolBar><tr>");
              CmdObj.RenderToolbar();
            WriteStr("</tr></table>");
          }
          WriteStr("</td></tr><tr>");
          // A new random session number is drawn for every full layout.
          IntSesNumber=(int)(Math.random()*Integer.MAX_VALUE);
            WriteStr("<td id=PageTable>");
            RenderPageTable();
            WriteStr("</td></tr>");
          WriteStr("</table></td></tr></table>");
        }
        
        // Calendar popup markup is added when a calendar was requested or RDStatus is 1.
        // ShowCalendar is cleared only when the markup is actually written.
        if (ShowCalendar || RDStatus==1) 
        {
          if ( ParamsObj().HtmlConstraints!=1 || (UseRD && RDStatus!=0) )
          {
            WriteStr("<script type=\"text/javascript\" src=\"calpopup.js\"></script>");
            WriteStr("<script event=onclick() for=document>");
            WriteStr("document.all.calpopup.style.display=\"none\";</script>");
            WriteStr("<iframe id=calpopup style=\"display:none;z-index:100;width:157px;height:162px;position:absolute\"");
            WriteStr("marginwidth=0 marginheight=0 src=\"calpopup.htm\" frameborder=0 noresize scrolling=no></iframe>");
            ShowCalendar=false;                
          }
        }
        
        // RDStatus 1 in RD mode also adds the hidden delay dialog and passes it the progress bar
        // file name.
        if (RDStatus==1 && UseRD)
          WriteStr("<iframe id=delaydlg style=\"display:none;z-index:100;position:absolute;"+
                   "filter:progid:DXImageTransform.Microsoft.Shadow(color=gray,direction=135,strength=3)"+
                   "\" marginwidth=5 marginheight=5 src=\"delaydlg.htm\" frameborder=0 noresize scrolling=no progrbar='"+ProgrBarFileName()+"'></iframe>");
        
        if (DTTObj.HelpGeneration)
        {
          WriteStr("<div id=\"reqdiv\" class=HelpReqDiv style=\"display:none\"></div>");
          WriteStr("<div id=\"reqVdiv\" class=HelpReqDiv style=\"display:none\"></div>");
          WriteStr("<div id=\"itemdiv\" class=HelpItemDiv style=\"display:none\"></div>");
          WriteStr("<img id=\"helpcurs\" class=HelpCurs src=\"dttimg/helpcurs.gif\" style=\"display:none\">");
        }
    
        // The popup menu decoded above is rendered here, and MenuIdx is cleared so the menu
        // appears once.
        if (!MenuIdx.equals("") && RDStatus!=2) 
        {
          CmdObj.RenderPopupMenu(PopupMenu_CmdSetIdx,PopupMenu_FormIdx);
          MenuIdx="";
        }
        
        WriteStr("<div id=\"dpdf\"></div>"); 
        
        RenderTrayletCommand();
  
        WriteStr("</body>");
    
        // The no-cache tags are repeated in a head after the body unless HtmlConstraints is 1.
        if ((ParamsObj().IWCacheControl.equals("CACHE") || UseRD) && ParamsObj().HtmlConstraints!=1)
        {
          WriteStr("<head>");
          WriteStr("<meta http-equiv=\"Pragma\" content=\"no-cache\">");
          WriteStr("<meta http-equiv=\"Expires\" content=\"-1\">");
          WriteStr("</head>");
        }    
      
        WriteStr("</html>");
        SetUrlData("");
        // RD bookkeeping is reset only when RD is on and RDStatus is nonzero.
        if (UseRD && RDStatus!=0) 
          ResetRD();
      }
      else
      {
        // Redirect path, where no page is rendered. Under RD3 with DeleteAfterDownload, an
        // existing target file is switched to the stream item, and FileToSend gets its absolute
        // path.
        DTTObj.AddMsg(3,"",6,"MainFrm.RenderPage","Redirecting to "+RedirectTo().toString());
  
        if (iParamsObj.UseRD3 && DeleteAfterDownload) 
        {
          try
          {
            File f=new File(Glb.ToAbsolutePath(this,RedirectTo().stringValue()));
            if (f.exists())
            {
              set_RedirectTo(new IDVariant(UrlFor(Glb.ITEM_STREAM)));
              FileToSend=f.getAbsolutePath();
            }
          }
          catch(Exception e)
          {
          }
        }
        // RedirectTo is cleared here outside RD3 and for IWBlob requests; other RD3 requests keep
        // it.
        if (!iParamsObj.UseRD3 || (pWCI!=null && pWCI.equals("IWBlob"))) 
          set_RedirectTo(new IDVariant());
      }
    }//renderpage



	/**
	 * LastDockType is saved so RenderDifferences can detect a change of dock type. Dock types 0, 2
	 * and 4 put the docked form before the active form; other types put it after. Types 4 and 5
	 * start a new table row between the two. Example: type 4 renders dock cell, new row, active
	 * form; type 3 renders active form then dock cell in the same row.
	 */
	public void RenderPageTable() 
	{
		WriteStr("<table class=wh100 cellspacing=\"0\" cellpadding=\"0\"><tr>");
		LastDockType = DockedForm() != null ? DockedForm().DockType : 0;
		if (LastDockType != 0 && LastDockType != 2 && LastDockType != 4) {
			WriteStr("<td id=ActiveForm>");
			RenderActiveForm();
		}
		else {
			WriteStr("<td id=dockform style=\"height:10px\">");
			RenderDockedForm();
		}
		WriteStr("</td>");
		if (LastDockType == 4 || LastDockType == 5) WriteStr("</tr><tr>");
		if (LastDockType != 0 && LastDockType != 2 && LastDockType != 4) {
			WriteStr("<td id=dockform style=\"height:10px\">");
			RenderDockedForm();
		}
		else {
			WriteStr("<td id=ActiveForm>");
			RenderActiveForm();
		}
		WriteStr("</td></tr></table>");
	}

	public void IWSbInd_UserEvent(String EventName) 
	{
		// When a refresh is due and RD3 is off, the indicator click is not handled and only the
		// page is rendered.
		if (RefreshNextClick && !ParamsObj().UseRD3) {
			RenderPage();
			return;
		}

		// Components hear the click first, then only tracer entries are recorded. Indicator slot 0
		// is skipped, and the first slot whose Code equals the event name wins.
		DispatchToComp("IWSbInd_UserEvent", new Object[] {EventName});
		if (RolObj.CheckRole()) {
			AIndicator ind = null;
			for (int i = 1; i < IndObj.Indicators.length; i ++) {
				if (IndObj.Indicators[i] != null && IndObj.Indicators[i].Code.equals(EventName)) {
					ind = IndObj.Indicators[i];
					break;
				}
			}
			if (ind != null) {
				DTTObj.SetRequestName("Indicator " + ind.Code + " click", "Indicator " + ind.Code + " click", 50);
				DTTObj.AddTestItem(ind.iGuid, 83, "Indicator " + ind.Code + " action", "");
				DTTObj.AddHelpItem(0, 0, 0, 0, "Premi l'indicatore " + ind.Code);
			}
		}
		else {
			DTTObj.AddMsg(2, "", 19, "MainFrm.StatusBarHandler", "Unhandled Status Bar command: undefined session role");
		}

		// RD3 clients are not sent a page here; other modes re-render.
		if (!ParamsObj().UseRD3) RenderPage();
	}

	public void IW3C_UserEvent(String EventName) 
	{
		// Renders the page with RD off and help generation on, prints the resulting markup
		// HTML-encoded as visible source, and then restores RDStatus and the previous help flag.
		int oldrd = RDStatus;
		boolean oldhlp = DTTObj.HelpGenerationActive;

		RDStatus = 0;
		DTTObj.HelpGenerationActive = true;
		ResIdx = 0;
		RenderPage();
		Out.print(Glb.HTMLEncode(ResBuf.substring(0, ResIdx)));
		ResIdx = 0;
		DTTObj.HelpGenerationActive = false;
		RDStatus = oldrd;
		DTTObj.HelpGenerationActive = oldhlp;
	}

	/**
	 * Opens a form with no explicit parent object.
	 */
	public void Show(int FormIdx, int flModal)
	{
		Show(FormIdx, flModal, null);
	}

	/**
	 * Shows the form with index FormIdx, bringing it forward if it is already open, or creating
	 * it, pushing it on StackForm, initialising it and activating it. OpenAs 0 opens the form
	 * inline; other values open it as a popup. A parent that refuses deactivation stops the open.
	 */
	public void Show(int FormIdx, int OpenAs, Object ParentObj) 
	{
		int Owner = 0;
		WebForm f;
		int t;
		IDVariant Cancel = new IDVariant();

		// OpenAs 2 falls back to 0 when RDLevel() is below 3.
		if (OpenAs == 2 && RDLevel() < 3) OpenAs = 0;

		if (DockedForm() != null && DockedForm().FormIdx == FormIdx) {
			DockedForm().set_Visible(true);
			DTTObj.AddMsg(3, "", 14, "MainFrm.Show", "Form " + DockedForm().Caption() + " already open and docked");
			return;
		}

		// An already open form is made visible. If it is docked, its zone selects it; otherwise it
		// is brought to the front. No second instance is created.
		if ((f = GetFormByIndex(FormIdx)) != null) {
			DTTObj.AddMsg(3, "", 14, "MainFrm.Show", "Form " + f.Caption() + " already open: bringing to front");
			f.set_Visible(true);
			if (f.Docked) {
				DTTObj.AddMsg(3, "", 14, "MainFrm.Show", "Form " + f.Caption() + " already open and docked");
				if (UseZones() && ScreenZone(f.DockType) != null) ScreenZone(f.DockType).set_SelectedForm(f.FormIdx);
			}
			else {
				BringToFront(FormIdx);
			}
			return;
		}

		// RDForm marks the active form for a full re-render in RenderDifferences.
		RDForm = true;
		WebForm OldForm = ActiveForm();                       

		WebForm parentF = null;
		// A parent is resolved only for popups or on mobile. An explicit WebForm argument
		// overrides the active form. A docked parent is dropped for inline opens except on
		// smartphones, and a popup without any parent gets Owner 32767.
		if (OpenAs != 0 || IsMobile()) {
			parentF = OpenAs != 0 ? ActiveForm() : null;
			if (ParentObj != null && ParentObj instanceof WebForm) parentF = (WebForm)ParentObj;
			if (parentF != null && parentF.Docked && OpenAs == 0 && !IsSmartPhone()) parentF = null;
			if (parentF != null) {
				Owner = parentF.FormIdx;
				if (OpenAs != 0) {
					// A popup first asks its parent to deactivate; a Cancel set by the parent
					// aborts the open before any form is created.
					parentF.Form_Deactivate(Cancel);
					parentF.SubForm_Deactivate(Cancel);
					if (Cancel.isTrue()) {
						DTTObj.AddMsg(3, "", 12, "MainFrm.Show", "The new form has not been shown, because the parent form " + parentF.Caption() +
						" refuses to deactivate (cancel := true)");
						return;
					}
				}
			}
			else {
				if (OpenAs != 0) Owner = 32767;
			}
		}

		WebForm newform = null;
		// Index-to-class table for this project's forms. It lists the same classes in the same
		// order as CreateFormByIndex, so a form added to one list needs the same line in the
		// other.
		if (FormIdx == MyGlb.FRM_COPYURLFORM) { newform = new CopyUrlForm(); }
		else if (FormIdx == MyGlb.FRM_EVEINSFISTFO) { newform = new EventoInsertionFirstStepForm(); }
		else if (FormIdx == MyGlb.FRM_EVENINSEFORM) { newform = new EventoInsertionForm(); }
		else if (FormIdx == MyGlb.FRM_CUSTOMDATA) { newform = new CustomData(); }
		else if (FormIdx == MyGlb.FRM_RIFERIMENTI) { newform = new Riferimenti(); }
		else if (FormIdx == MyGlb.FRM_REFERENCETAB) { newform = new ReferenceTab(); }
		else if (FormIdx == MyGlb.FRM_DISPOSIZIONI) { newform = new Disposizioni(); }
		else if (FormIdx == MyGlb.FRM_REPEXEWIZFOR) { newform = new ReplaceExecutorWizardForm(); }
		else if (FormIdx == MyGlb.FRM_CLIENTFORNIT) { newform = new ClientiFornitori(); }
		else if (FormIdx == MyGlb.FRM_MAINFORM) { newform = new MainForm(); }
		else if (FormIdx == MyGlb.FRM_PERSONALE) { newform = new Personale(); }
		else if (FormIdx == MyGlb.FRM_PROGETLOOKUP) { newform = new ProgettiLookup(); }
		else if (FormIdx == MyGlb.FRM_PERSONLOOKUP) { newform = new PersonaleLookup(); }
		else if (FormIdx == MyGlb.FRM_FUNZIOLOOKUP) { newform = new FunzioniLookup(); }
		else if (FormIdx == MyGlb.FRM_EVENTILOOKUP) { newform = new EventiLookup(); }
		else if (FormIdx == MyGlb.FRM_ARTICOLOOKUP) { newform = new ArticoliLookup(); }
		else if (FormIdx == MyGlb.FRM_PRIVATLOOKUP) { newform = new PrivatiLookup(); }
		else if (FormIdx == MyGlb.FRM_ALTRANAGLOOK) { newform = new AltreAnagraficheLookup(); }
		else if (FormIdx == MyGlb.FRM_CLIEFORNLOOK) { newform = new ClientiFornitoriLookup(); }
		else if (FormIdx == MyGlb.FRM_DOCDOCUMLOOK) { newform = new DocDocumentiLookup(); }
		else if (FormIdx == MyGlb.FRM_CONTATLOOKUP) { newform = new ContattiLookup(); }

		if (newform != null) set_ActiveForm(newform);
		// New forms are stamped one tick ahead of the current click count.
		ActiveForm().ActivedTick = ClickCounter() + 1;

		// The new form goes on the front of the stack and records its owner index, 0 when it has
		// no parent.
		StackForm.addFirst(ActiveForm()); 
		ActiveForm().Owner = Owner;

		// An inline, undocked form opened from an inline parent gets the parent's caption as its
		// back-button text.
		if (parentF != null && parentF.OpenAs == 0 && OpenAs == 0 && !ActiveForm().Docked) {
			ActiveForm().set_BackButTxt(parentF.Caption().stringValue());
		}

		// With true popups in RD mode, a popup reopened while the same form is closing cancels the
		// pending close; otherwise RDOpenPopup is set. A close still pending delays the popup by
		// one render.
		if (ParamsObj().TruePopup && UseRD) {
			if (OpenAs != 0 && IEVer >= 600) {
				if (RDClosePopup && !RDPopupClosedForcibly && FormIdx == ClosingForm) RDClosePopup = false;
				else RDOpenPopup = true;
			}
			if (RDClosePopup) {
				RDDelayPopup = true;
			}
		}

		ActiveForm().OpenAs = OpenAs;

		WebForm oldActiveForm = ActiveForm();
		// Init may replace the active form, for example when the form closes itself during
		// initialisation. The checks below then stop the open and reactivate what remains.
		ActiveForm().Init(this, false, false);
		if (ActiveForm() != null && 
				ActiveForm().BackButTxt().length() == 0 && 
				parentF != null &&
				OpenAs == 1 &&
				IsSmartPhone() && 
				ActiveForm().CloseOnSelection &&
				ActiveForm().VisualFlag(1) == 0)
		{
			ActiveForm().set_BackButTxt(parentF.Caption().stringValue());
		}
		
		// If Init replaced the active form and the new form is no longer on the stack, nothing
		// else happens, not even the RD3 open event.
		if (oldActiveForm != ActiveForm()) {
			boolean flIsStillOpen = false;
			ListIterator i = StackForm.listIterator();
			while(i.hasNext()) 
				if ((WebForm)i.next() == oldActiveForm) {
					flIsStillOpen = true;
					break;
				}
			if (!flIsStillOpen) return;
		}

		// RD3 clients are told to open the form, with its OpenAs value when that is nonzero.
		RD3Event ev = RD3AddEvent("open", "frm:" + FormIdx);
		if (OpenAs != 0) ev.SetAttribute("openas", Integer.toString(OpenAs));

		if (oldActiveForm != ActiveForm()) {
			if (ActiveForm() == null) set_ActiveForm(OldForm);
			if (ActiveForm() != null) RD3AddEvent("activateform", "frm:" + ActiveForm().FormIdx);
			return;
		}

		// Outside RD3 there is a single docked slot. The old docked form is unloaded, the new one
		// leaves the stack, and the client area shrinks by the form's size. Example: dock type 2,
		// ScreenW 1200, OrgWidth 300, padding 10 gives a width of 1200 - 300 + 10 + 1 = 911.
		if (ActiveForm().Docked) {
			if (!ParamsObj().UseRD3) {
				RDDockForm = true;
				if (DockedForm() != null) {
					UnloadForm(DockedForm().FormIdx, false);
					set_DockedForm(null);
				}
				StackForm.remove(ActiveForm());
				set_DockedForm(ActiveForm());

				set_ActiveForm(OldForm);
				f = DockedForm();
				f.Form_Activate();
				f.SubForm_Activate();

				if (f.DockType == 2 || f.DockType == 3)
					ResizeClient(ScreenW() - f.OrgWidth + f.GetPadding(false) + 1, ScreenH(), false);
				else
					ResizeClient(ScreenW(), ScreenH() - f.OrgHeight + f.GetPadding(true) + 1, false);

				return;
			}

			// With RD3 and no zones, another docked form of the same dock type is unloaded. Only
			// the first one found in the stack is removed.
			if (!UseZones()) {
				for (t = 0; t < StackForm.size(); t ++) {
					WebForm frm = (WebForm)StackForm.get(t);
					if (frm.Docked && frm.DockType == ActiveForm().DockType && frm.FormIdx != ActiveForm().FormIdx) {
						UnloadForm(frm.FormIdx, false);
						break;
					}
				}
			}
			WebForm dkf = ActiveForm();

			// A docked form never becomes the active form. The previous active form is restored,
			// and the docked one is activated directly or selected in its zone.
			set_ActiveForm(OldForm);
			if (UseZones() && ScreenZone(dkf.DockType) != null)
				ScreenZone(dkf.DockType).set_SelectedForm(dkf.FormIdx);
			else {
				dkf.Form_Activate();
				dkf.SubForm_Activate();
			}

			return;
		}

		// For an inline open, the previous form must agree to deactivate. If it refuses, the new
		// form stays open but the previous form becomes active again.
		if (OldForm != null && OpenAs == 0) {
			OldForm.Form_Deactivate(Cancel);
			OldForm.SubForm_Deactivate(Cancel);
		}

		if (Cancel.isFalse()) {
			SetHelpFile(ActiveForm().HelpFile);
			f = ActiveForm(); 
			f.Form_Activate();
			f.SubForm_Activate();
		}
		else {
			DTTObj.AddMsg(3, "", 12, "MainFrm.Show", "The form " + ActiveForm().Caption() + " has been shown, but the form " + 
				OldForm.Caption() + " refuses to deactivate (cancel := true)");
			set_ActiveForm(OldForm);
			RD3AddEvent("activateform", "frm:" + ActiveForm().FormIdx);
		}
	}

	/**
	 * Own forms get this entry point as MainFrm before they are returned. Unknown indexes are
	 * passed to each component in order, and null means no factory knows the index.
	 */
	@Override
	public WebForm CreateFormByIndex(int FormIdx)
	{
		WebForm newform = null;
		if (FormIdx == MyGlb.FRM_COPYURLFORM) newform = new CopyUrlForm(); 
		else if (FormIdx == MyGlb.FRM_EVEINSFISTFO) newform = new EventoInsertionFirstStepForm(); 
		else if (FormIdx == MyGlb.FRM_EVENINSEFORM) newform = new EventoInsertionForm(); 
		else if (FormIdx == MyGlb.FRM_CUSTOMDATA) newform = new CustomData(); 
		else if (FormIdx == MyGlb.FRM_RIFERIMENTI) newform = new Riferimenti(); 
		else if (FormIdx == MyGlb.FRM_REFERENCETAB) newform = new ReferenceTab(); 
		else if (FormIdx == MyGlb.FRM_DISPOSIZIONI) newform = new Disposizioni(); 
		else if (FormIdx == MyGlb.FRM_REPEXEWIZFOR) newform = new ReplaceExecutorWizardForm(); 
		else if (FormIdx == MyGlb.FRM_CLIENTFORNIT) newform = new ClientiFornitori(); 
		else if (FormIdx == MyGlb.FRM_MAINFORM) newform = new MainForm(); 
		else if (FormIdx == MyGlb.FRM_PERSONALE) newform = new Personale(); 
		else if (FormIdx == MyGlb.FRM_PROGETLOOKUP) newform = new ProgettiLookup(); 
		else if (FormIdx == MyGlb.FRM_PERSONLOOKUP) newform = new PersonaleLookup(); 
		else if (FormIdx == MyGlb.FRM_FUNZIOLOOKUP) newform = new FunzioniLookup(); 
		else if (FormIdx == MyGlb.FRM_EVENTILOOKUP) newform = new EventiLookup(); 
		else if (FormIdx == MyGlb.FRM_ARTICOLOOKUP) newform = new ArticoliLookup(); 
		else if (FormIdx == MyGlb.FRM_PRIVATLOOKUP) newform = new PrivatiLookup(); 
		else if (FormIdx == MyGlb.FRM_ALTRANAGLOOK) newform = new AltreAnagraficheLookup(); 
		else if (FormIdx == MyGlb.FRM_CLIEFORNLOOK) newform = new ClientiFornitoriLookup(); 
		else if (FormIdx == MyGlb.FRM_DOCDOCUMLOOK) newform = new DocDocumentiLookup(); 
		else if (FormIdx == MyGlb.FRM_CONTATLOOKUP) newform = new ContattiLookup(); 

		if (newform != null) { newform.MainFrm = this; return newform; }

		WebEntryPoint cmp;
		ListIterator pos = GetCompList().listIterator();
		while(pos.hasNext()) { 
			cmp = (WebEntryPoint)pos.next();
			newform = cmp.CreateFormByIndex(FormIdx);
			if (newform != null) return newform;
		}

		return null;
	}

	/**
	 * Opens a form by class name with no explicit parent object.
	 */
	public boolean Show(String FormName, int OpenAs) 
	{
		return Show(FormName, OpenAs, null);
	}

	/**
	 * Creates the class by reflection and initialises it only to learn its FormIdx; Show by index
	 * then builds its own form object from that index. Any failure, such as an unknown class name,
	 * is printed and returns false.
	 */
	public boolean Show(String FormName, int OpenAs, Object parentObj)
	{
		boolean ris = false;
		try {
			WebForm newform = (WebForm)Class.forName(FormName).newInstance();
			newform.Init(this, false, false);
			Show(newform.FormIdx, OpenAs, parentObj);
			ris = true;
		}	catch(Exception e) { e.printStackTrace(System.err); }
		return ris;
	}

	/**
	 * Does nothing for a null or already open connection. Otherwise the wrapper whose DB is this
	 * exact object opens it with empty arguments.
	 */
	public void OpenConnection(IDConnection DB)
	{
		if (DB == null || DB.IsOpen()) return;
		if (DB == QualibusDBObject.DB) QualibusDBObject.OpenConnection("", "", ""); 
		if (DB == CheckloginDBObject.DB) CheckloginDBObject.OpenConnection("", "", ""); 
		if (DB == CustomQualibusObject.DB) CustomQualibusObject.OpenConnection("", "", ""); 
		if (DB == QappAnalyticsObject.DB) QappAnalyticsObject.OpenConnection("", "", ""); 
	}

	/**
	 * Components see the click first. Indexes are offset by BaseCmdLinIdx, so a command defined as
	 * CMD_CLIENTI arrives as CMD_CLIENTI + BaseCmdLinIdx.
	 */
	public void CmdClickCB(int CmdIdx)
	{
		DispatchToComp("CmdClickCB", new Object[] {CmdIdx});
		if (CmdIdx == MyGlb.CMD_CLIENTI + BaseCmdLinIdx) MainFrm.Clienti();
		else if (CmdIdx == MyGlb.CMD_PERSONALE + BaseCmdLinIdx) MainFrm.Personale();
		else if (CmdIdx == MyGlb.CMD_WIZARDSOSTIT + BaseCmdLinIdx) MainFrm.Wizardsostituzione();
	}

	/**
	 * Timer indexes are offset by BaseTimerIdx. Only the close-session timer is handled here,
	 * after the components have seen the tick.
	 */
	public void TimerTickCB(int TimerIdx)
	{
		DispatchToComp("TimerTickCB", new Object[] {TimerIdx});
		if (TimerIdx == MyGlb.TIM_CLOSESESSION + BaseTimerIdx) CloseSession();
	}

	public String LogoffButton() 
	{
		String HF = "", DTT = "", TEL = "", s = "";
		// The button background image is left out only when the Theme parameter equals "zen",
		// ignoring letter case.
		String bkImg = (ParamsObj().Theme.compareToIgnoreCase("zen") == 0) ? "" : " background-image:url(images/btn_bk.gif);";

		// Pieces are concatenated as help, help request, debug and logoff link. s is always empty
		// here, so OpenDoc's third argument is ''.
		if (ActiveHelpFile().length() > 0)
			HF = "<a onclick=\"return OpenDoc('" + ActiveHelpFile() + "','Help','" + s + "');\" href=\"\" id=help><img alt=\"Open Help File\" src=\"images/help.gif\" style=\"border:none;" + bkImg + "\"></a>&nbsp;";
		if (DTTObj.Level > 0 && !DTTObj.TraceEnabled)
			DTT = "<a onclick=\"return OpenDoc('" + UrlForEnc(MyGlb.ITEM_DTT, "") + "','Debug','');\" href=\"\"><img alt=\"Open Debug Window\" src=\"images/bug.gif\" style=\"border:none;" + bkImg + "\"></a>&nbsp;";

		if (DTTObj.HelpEnabled && DTTObj.CanSendHelpMail(false))
			TEL = "<a href=\"" + UrlFor(MyGlb.ITEM_APP, "") + "&amp;CMD=DTTHELP\"><img alt=\"Request help\" src=\"images/dtthelp.gif\" style=\"border:none;" + bkImg + "\"></a>&nbsp;";

		// The logoff link appears only while iLogoffURL is non-empty, and its tooltip comes from
		// an RTC constant.
		if (iLogoffURL.length() > 0) 
			return HF + TEL + DTT + "<a id=\"LOGOFF\" href=\"" + UrlForEnc(MyGlb.ITEM_LOGOFF, "") + "\"><img alt=\"" + 
					RTCObj.GetConst("38ABB688-409C-43A8-BA9F-1ECACD08D957", "Chiude l'applicazione", true) + "\" src=\"images/closex.gif\" style=\"border:none;" + bkImg + "\"></a>";
		else 
			return HF + TEL + DTT;
	}

	/**
	 * Returns an empty string unless the tracer Level is above 0 and the trace view is off.
	 * Bootstrap layouts get an icon font link instead of an image.
	 */
	public String DebugButton() 
	{
		if (DTTObj.Level > 0 && !DTTObj.TraceEnabled) {
			String bkImg = (ParamsObj().Theme.compareToIgnoreCase("zen") == 0) ? "" : " background-image:url(images/btn_bk.gif);";
			if (this.IsBootstrap())
				return "<a href=\"" + UrlForEnc(MyGlb.ITEM_DTT, "") + "\" target=Debug><i class='fa fa-bug'></i></a>";
			return "<a href=\"" + UrlForEnc(MyGlb.ITEM_DTT, "") + "\" target=Debug><img alt=\"Open Debug Window\" src=\"images/bug.gif\" style=\"border:none;" + bkImg + "\"></a>";
		}

		return "";
	}






    /**
     * Set the data for a URL.
     * When the cache control mode is "URL" the data is prefixed
     * with a random value.
     */
    public void SetUrlData(String UD) {
        URLData = "";
        // In URL cache-control mode the data is prefixed with a random number. For example,
        // Math.random() of 0.5 gives 1.0737418235E9, which is placed before UD. Every other mode
        // stores UD unchanged.
        if (ParamsObj().IWCacheControl.equals("URL"))
            URLData = Double.toString(Math.random() * Integer.MAX_VALUE);
        URLData += UD;
    }

    /**
     * RenderDifferences
     * This method renders the differences generated by a command.
     */
    public void RenderDifferences(boolean onlyform) {

        // Writes a small HTML page whose ApplyRender function carries the changed regions, cached
        // as the page's own render commands, plus redirects, alerts, popups and refresh timing.
        // RDOpenPopup and RDClosePopup select a popup-only render.
        String ObjToFocus = "";
        if (ActiveForm() != null)
            ObjToFocus = ActiveForm().ActiveElement;

        Out.print("<html>");

        Out.print("<head>");
        // This page declares windows-1252, while RenderPage's full pages declare utf-8.
        Out.print("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">");
        // Disable caching unless a popup is being opened.
        if (!RDOpenPopup) {
            Out.print("<meta http-equiv=\"Expires\" content=\"-1\">");
            Out.print("<meta http-equiv=\"Pragma\" content=\"no-cache\">");
        }
        // Generate the JavaScript code
        Out.print("<script language=\"javascript\" src=\"ijlib.js\"></script>");
        Out.print("<script language=\"javascript\" src=\"dragdrop.js\"></script>");
        Out.print("<script language=\"javascript\" src=\"custom.js\"></script>");
        Out.print("<script language=\"javascript\" type=\"text/javascript\">");
        Out.print("function ApplyRender() { ");
        // Set the decimal and thousand separators used by client masks.
        if (ParamsObj().UseClientMask) {
            Out.print("  SetDD('" + (UseDecimalDot() ? '.' : ',') + "','" + (UseDecimalDot() ? ',' : '.') + "');");
        }

        if (RDOpenPopup || RDClosePopup) {
            // we are rendering a popup
            if (RDOpenPopup && RDForm && ActiveForm() != null) {
                // When opening a popup, only the owner form's differences are sent, and only when
                // that owner exists.
                WebForm fo = GetForm(ActiveForm().Owner, 0, false);
                if (fo != null) {
                    fo.RenderDifference();
                    fo.ResetRD();
                    Out.print(" ApplyRD2();");
                }
            }
        } else {
            // Generate render code to the body
            if (!onlyform) {
                // Make sure we re-render the pagetable if the dock type changes
                int dt = (DockedForm() != null ? DockedForm().DockType : 0);
                // A changed dock type re-renders the whole page table, which also covers the form
                // and docked-form renders, so both flags are cleared.
                if (dt != LastDockType) {
                    // Render pagetable before new form lists
                    ResIdx = 0;
                    RenderPageTable();
                    SendRenderCmd("PageTable");
                    RDForm = false;
                    RDDockForm = false;
                }
                // The header, and the menu when CmdObj asks for a full menu render, are sent in
                // full; otherwise only menu differences go out.
                if (RDHeader) {
                    ResIdx = 0;
                    RenderHeader();
                    SendRenderCmd("hdr");
                }
                // Store the menu in RenderControl
                if (CmdObj.RDAll) {
                    ResIdx = 0;
                    RenderMenuBar();
                    SendRenderCmd("MenuTable");
                } else
                    CmdObj.RenderMenuDifference();
            }
            // A full form render also resends the form list. Otherwise the form list is resent
            // only when the caption changed and the menu is not suppressed, followed by the form's
            // own differences.
            if (RDForm || (ActiveForm() != null && ActiveForm().RDUpload)) {
                // Store the full render of the active form in RenderControl.
                Out.print(WebFrame.GetCCFK());
                ResIdx = 0;
                RenderActiveForm();
                SendRenderCmd("ActiveForm");
                ResIdx = 0;
                RenderFormListInternal();
                SendRenderCmd("FormList");
            } else if (ActiveForm() != null) {
                if (ActiveForm().RDCaption && !CmdObj.SuppressMenu()) {
                    ResIdx = 0;
                    RenderFormListInternal();
                    SendRenderCmd("FormList");
                }
                // This is the differences of the active form
                ActiveForm().RenderDifference();
            }
            if (!onlyform) {
                // The docked form is sent in full after a dock change, or as differences
                // otherwise.
                if (RDDockForm) {
                    ResIdx = 0;
                    RenderDockedForm();
                    SendRenderCmd("DockForm");
                } else if (DockedForm() != null)
                    DockedForm().RenderDifference();
                // Store the statusbar in RenderControl.
                if (RDSB || RDForm) {
                    // The status bar is re-rendered when flagged or whenever the form was
                    // re-rendered in full.
                    ResIdx = 0;
                    RenderStatusBar();
                    SendRenderCmd("StatusBarTable");
                }
                // store the toolbar definition in RenderControl.
                if (CmdObj.IsTBRD()) {
                    ResIdx = 0;
                    if (CmdObj.IsToolbarPresent()) {
                        WriteStr("<table id=ToolBar><tr>");
                        CmdObj.RenderToolbar();
                        WriteStr("</tr></table>");
                    }
                    SendRenderCmd("ToolBarTable");
                }
            }
        }

        if (!RDOpenPopup && !RDClosePopup) {
            Out.print(" window.setTimeout(\"ChangeTarget();\",10);");
            // Besides the delayed target switch and focus call, ep() receives the rendered size in
            // kilobytes and the render count, with " NOZIP" appended when compression is off.
            Out.print(" ep('" + (ResTotal / 1024) + "-" + ResCount + (GZipEnabled == 0 ? " NOZIP" : "") + "');");
            Out.print(" window.setTimeout(\"SetFocus('" + ObjToFocus + "')\",20);");

            // A pending redirect is skipped during test runs and otherwise consumed here. The
            // redirect, its new-window flag and its features are cleared after the script is
            // written.
            if (!RedirectTo().stringValue().equals("") && !DTTObj.TestRunning) {
                // Redirect the browser window to a new HREF
                // Replace '\' with '/'
                set_RedirectTo(IDL.Replace(RedirectTo(), new IDVariant("\\"), new IDVariant("/")));
                if (RedirectNewWindow()) {
                    boolean ismodal = false;

                    // A modal redirect calls showModalDialog directly. A normal new window opens
                    // after 200 ms, and widget mode names the target 'browser'.
                    if (RedirectFeatures().stringValue().toLowerCase().indexOf("modal") != -1) {
                        // Use showModalDialog() when the features ask for a modal window
                        Out.print("window.showModalDialog(" + MyGlb.JSEncode2(RedirectTo()));
                        ismodal = true;
                    } else
                        // Open the new window after a short delay
                        Out.print("window.setTimeout(\"window.open(" + MyGlb.JSEncode2(RedirectTo(), "\\\""));
                    if (!RedirectFeatures().stringValue().equals("")) {
                        Out.print(", " + (WidgetMode ? "'browser'" : "null") +
                                ", " + MyGlb.JSEncode(RedirectFeatures()));
                    }
                    if (ismodal)
                        Out.print("); ");
                    else
                        Out.print(");\",200); ");
                } else {
                    // Redirect the Main frame to a new HREF.
                    Out.print(" GetFrame(window.parent.frames,'Main').location.href=" +
                    MyGlb.JSEncode2(RedirectTo()) + "; ");
                }
                set_RedirectNewWindow(false);
                set_RedirectTo(new IDVariant(""));
                set_RedirectFeatures(new IDVariant(""));
            }

            // Print any PDF files that were output.
            RenderPDFPrints();
        }

        // If a popup menu is required at the end of the render.
        if (!MenuIdx.equals("")) {
            // Same MenuIdx format as in RenderPage. Here the object IDs and the direction are sent
            // together as "ids|dir" with the popup render command.
            IDVariant Dir = null;
            if (MenuIdx.indexOf("|") != -1) {
                Dir = new IDVariant(Integer.parseInt(MenuIdx.substring(MenuIdx.indexOf("|") + 1)));
                MenuIdx = MenuIdx.substring(0, MenuIdx.indexOf("|"));
            } else
                Dir = new IDVariant(1L);
            int CmdSetIdx = Integer.parseInt(MenuIdx.substring(0, MenuIdx.indexOf(":")));
            MenuIdx = MenuIdx.substring(MenuIdx.indexOf(":") + 1);
            String ObjIDs = MenuIdx.substring(0, MenuIdx.indexOf(":"));
            MenuIdx = MenuIdx.substring(MenuIdx.indexOf(":") + 1);
            int FormIdx = Integer.parseInt(MenuIdx);
            if (FormIdx == -1) {
                if (ActiveForm() != null)
                    FormIdx = ActiveForm().FormIdx;
                else
                    FormIdx = 0;
            }
            ResIdx = 0;
            CmdObj.RenderPopupMenu(CmdSetIdx, FormIdx);
            SendRenderCmd(ObjIDs + "|" + Dir.intValue(), "popup");
            MenuIdx = "";
        }

        // The alert is written with its type through msg() and is suppressed during tests and help
        // generation.
        if (AlertMessage() != null && !AlertMessage().stringValue().equals("") &&
                !DTTObj.TestRunning && !DTTObj.HelpGenerationActive)
            Out.print(" msg(" + MyGlb.JSEncode2(AlertMessage()) + "," + AlertType() + "); ");
        if (RDOpenPopup && !RDDelayPopup) {
            // If a popup should be opened; execute the showModalDialog()
            Rect r = ActiveForm().Frames[1].GetTotalSize();

            // Popup size is the form content plus 88 px of height and 8 px of width, with a floor
            // of 300 by 200. Example: 500x300 content gives 508x388, and 200x50 gives 300x200.
            // Explicit FormWidth and FormHeight override both values, even below the floor.
            int w = r.Width;
            int h = r.Height;
            // add room around the form content.
            h += 20 + 24 + 4 + 40;
            w += 8;

            if (w < 300) w = 300;
            if (h < 200) h = 200;

            String rectstr = "";
            // If the ActiveForm has the FormLeft, FormTop, FormWidth, or FormHeight
            // properties set, use those instead of the calculated values.
            if (ActiveForm().FormLeft != -1)
                rectstr += "dialogLeft:" + ActiveForm().FormLeft + "px;";
            if (ActiveForm().FormTop != -1)
                rectstr += "dialogTop:" + ActiveForm().FormTop + "px;";
            if (ActiveForm().FormWidth != -1) {
                w = ActiveForm().FormWidth;
            }
            if (ActiveForm().FormHeight != -1) {
                h = ActiveForm().FormHeight;
            }
            rectstr += "dialogHeight:" + h + "px;";
            rectstr += "dialogWidth:" + w + "px;";

            // The main frame records which form is modal, opens the frames item in a modal dialog,
            // and then posts an RD request for that form once the dialog returns.
            Out.print(" GetFrame(window.parent.frames,'Main').ModIdx=" + ActiveForm().FormIdx + ";");

            Out.print(" window.showModalDialog(\"" + UrlFor(MyGlb.ITEM_FRAMES, "") + "\",window,\"" + rectstr + "help:no;status:no;resizable:yes;\");");

            Out.print(" GetFrame(window.parent.frames,'Main').EnableClick=3;");
            Out.print(" pb('WCI=IWRD&WCE=" + ActiveForm().FormIdx + "');");
            Out.print(" window.defaultStatus=\"\";");
        } else if (ScreenW() == 0 || ScreenH() == 0) {
            // If the docked form or a stacked form resizes with the screen,
            // post back after a short delay so the screen size gets sent.
            boolean ric = false;
            // With no known screen size, the page posts back after 10 ms if the docked form or any
            // stacked form resizes in either direction, so the size reaches the server.
            if (DockedForm() != null && (DockedForm().ResModeH != 1 || DockedForm().ResModeW != 1))
                ric = true;
            ListIterator i = StackForm.listIterator();
            while (!ric && i.hasNext()) {
                WebForm f = (WebForm) i.next();
                if (f.ResModeH != 1 || f.ResModeW != 1) ric = true;
            }
            if (ric) Out.print(" window.setTimeout(\"pb('');\",10);");
        }
        if (RDClosePopup)
            Out.print(" window.parent.close();");
        // RDExitURL, set during logoff, navigates the parent window once and is then cleared.
        if (!RDExitURL.equals("")) {
            Out.print(" window.parent.location.href=" + MyGlb.JSEncode2(new IDVariant(RDExitURL)) + "; ");
            RDExitURL = "";
        }
        // RefreshInterval is in seconds and SetRefresh takes milliseconds, so 30 becomes 30000.0.
        if (RefreshInterval().intValue() > -1)
            Out.print(" SetRefresh(" + (1000 * (RefreshInterval().dblValue())) + "); ");

        // ScrollTop:
        if (ActiveForm() != null && ActiveForm().ScrollTop >= 0)
            Out.print(" sct(" + ActiveForm().ScrollTop + "); ");

        // end JavaScript code.
        Out.print(" } </script></head>");
        Out.print("<body onload=\"NextRD();\">");

        // Hidden fields of the post-back form the client uses for its next RD request.
        Out.print("<form id=theform method=post action=\"" + UrlFor(MyGlb.ITEM_RD, "") + "\">");
        Out.print("<input type=hidden id=ss name=ss>");
        Out.print("<input type=hidden id=ace name=ace>");
        Out.print("<input type=hidden id=pd name=pd>");
        Out.print("<input type=hidden id=cmd name=cmd>");
        Out.print("<input type=hidden id=keys name=keys>");

        RenderTrayletCommand();
        if (RDOpenPopup) {
            Out.print("</form>");
            Out.print("</body></html>");
        } else {
            // Prevent caching of the main pages.
            Out.print("</form>");
            Out.print("</body>");
            Out.print("<head><meta http-equiv=\"Pragma\" content=\"no-cache\"><meta http-equiv=\"Expires\" content=\"-1\"></head>");
            Out.print("</html>");
        }

        // Reset the render helpers
        if (!RDOpenPopup && !RDClosePopup)
            ResetRD();

        // A delayed popup stays pending for one more render
        if (RDDelayPopup) {
            // A delayed popup keeps RDOpenPopup for one more render; the render state is reset
            // only when no popup was involved.
            RDDelayPopup = false;
        } else {
            RDOpenPopup = false;
        }
        RDClosePopup = false;
        // If no dialog is pending, clear the confirmation stack and the message
        if (AlertType() == 0) {
            // When no dialog type is pending, the confirmation stack and the alert are cleared.
            ConfStack.clear();
            set_AlertMessage(new IDVariant(""));
        }
    }

    /**
     * Render the HTML header
     * This method renders the HTML header.
     */
    public void RenderHeader() {
    }

    /**
     * Render the Menu Bar.
     * Renders the main menu and the form list in the same table.
     */
    public void RenderMenuBar() {
        // The menu table holds both the command menu and the form list, and is written only when a
        // menu exists.
        if (CmdObj.IsMenuPresent()) {
            WriteStr("<table class=w100 id=Menu cellspacing=0 cellpadding=0>");
            CmdObj.RenderMenu();
            RenderFormList();
            WriteStr("</table>");
        }
    }

    /**
     * Render the Status Bar.
     * Renders the indicator, if present, and the messages of the active form.
     */
    public void RenderStatusBar() {
        // Status Bar
        if (IndObj.IsStatusBarPresent()) {
            // The indicator bar is optional; the active form's messages are appended to the status
            // area regardless.
            WriteStr("<div id=StatusBar>");
            IndObj.Render();
            WriteStr("</div>");
        }
        if (ActiveForm() != null)
            ActiveForm().RenderMessages();
    }

    /**
     * Render the Active Form. Render the actual HTML code for the active form.
     */
    public void RenderActiveForm() {
        // Renders the active form without the message-only flag.
        RenderActiveForm(false);
    }

    /**
     * Renders the pending error, if any, otherwise the full ActiveForm.
     */
    public void RenderActiveForm(boolean flmsg) {
        // A pending error replaces the form render entirely. Otherwise the form is stamped with
        // the current click count before it renders.
        if (ErrObj.IsError())
            ErrObj.Render();
        else if (ActiveForm() != null) {
            ActiveForm().ActivedTick = ClickCounter();
            ActiveForm().Render(flmsg);
        }
    }

    /**
     * The cast holds because the constructor always stores a MyParams in iParamsObj.
     */
    public MyParams MyParamsObj() {
        return (MyParams) iParamsObj;
    }

    @Override
    public IDBObject GetDBObjByName(String Name) {
        // OnGetDBByName may rename the requested database before the exact, case-sensitive match.
        // Unknown names go to the owning component, or yield null when there is none.
        IDVariant TrueName = new IDVariant(Name);
        OnGetDBByName(TrueName);
        Name = TrueName.stringValue();

        if (Name.equals("QualibusDB")) return QualibusDBObject;
        if (Name.equals("CheckloginDB")) return CheckloginDBObject;
        if (Name.equals("CustomQualibus")) return CustomQualibusObject;
        if (Name.equals("QappAnalytics")) return QappAnalyticsObject;

        if (CompOwner != null) return CompOwner.GetDBObjByName(Name);
        else return null;
    }


    /**
     * These callbacks only forward their arguments to the components; this class adds no handling.
     */
    public void OnOpenPopup(ACommand SrcObj, IDVariant Direction, IDVariant Cancel) {
        DispatchToComp("OnOpenPopup", new Object[]{SrcObj, Direction, Cancel});
    }

    public void OnCmdSetCommand(ACommand SrcObj, IDVariant CmdIdx, IDVariant ChildIdx, IDVariant Cancel) {
        DispatchToComp("OnCmdSetCommand", new Object[]{SrcObj, CmdIdx, ChildIdx, Cancel});
    }

    public void OnCmdSetChangeExpand(ACommand SrcObj, IDVariant Expand, IDVariant Cancel) {
        DispatchToComp("OnCmdSetChangeExpand", new Object[]{SrcObj, Expand, Cancel});
    }

    public void OnCmdSetGeneralDrag(ACommand SrcObj, IDVariant DragInfo, IDVariant CmdIdx, IDVariant ChildIdx) {
        DispatchToComp("OnCmdSetGeneralDrag", new Object[]{SrcObj, DragInfo, CmdIdx, ChildIdx});
    }

    public void OnCmdSetGeneralDrop(ACommand SrcObj, IDVariant DragInfo, IDVariant CmdIdx, IDVariant ChildIdx) {
        DispatchToComp("OnCmdSetGeneralDrop", new Object[]{SrcObj, DragInfo, CmdIdx, ChildIdx});
    }

    /**
     * Forwards the control update to the components only.
     */
    public void UpdateControls() {
        DispatchToComp("UpdateControls", new Object[]{});
    }

    /**
     * storeQualibusWebUrlInDatabaseIfNeeded
     * <p/>
     * Stores the current application URL as the Qualibus web base URL
     * if none is stored in the database yet, sets the login message for
     * the next session accordingly and exits the application.
     * <p/>
     * Returns 0, or -1 on error.
     */
    public int storeQualibusWebUrlInDatabaseIfNeeded(IDVariant silent) {
        int ReturnStatus = 0;

        try {
            IDVariant v_QUALIBWEBURL;
            // The URL is written only while the stored base URL equals an empty string, so an
            // existing value is never overwritten. Either branch sets the login message for the
            // next session and then calls ExitApp, so a successful run always ends the
            // application.
            v_QUALIBWEBURL = null;

            // get the current application URL
            v_QUALIBWEBURL = EX.getApplicationUrl(new IDVariant(-1L), new IDVariant(0L), new IDVariant(""), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);

            // fetch the parameters
            TabParametri v_TP;
            v_TP = null;
            v_TP = TabParametri.getInstance(MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);

            // store the current URL in the database if not already stored; the outcome
            // is shown in the login message of the next session
            if (v_TP.getQUAWEBBASURL().equals(new IDVariant(""), true)) {
                v_TP.setQUAWEBBASURL(new IDVariant(v_QUALIBWEBURL));
                v_TP.SaveToDB();

                MainFrm.QappCoreObject.setLoginMessageForNextSession(new IDVariant("Qualibus web correctly initialized"));
            } else {
                MainFrm.QappCoreObject.setLoginMessageForNextSession(new IDVariant("Qualibus web was already initialized, to change the URL edit the data on the database"));
            }

            // close the application in all cases
            MainFrm.ExitApp("???");

            return 0;
        } catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Qualibus", "storeQualibusWebUrlInDatabaseIfNeeded", _e);
            ReturnStatus = -1;
        }
        return ReturnStatus;
    }


    public void OnCommand(IDVariant Command)
    {
        // Components see each command first. switch(1) always enters its default block, so the
        // block runs once per call, and unknown commands only update REDIRECTURL.
        DispatchToComp("OnCommand", new Object[] {Command});

        try {
            switch (1)
            {
            default:
                {
                    if (Command.equals(new IDVariant("FIRST_RUN")))
                    {
                        // Both first-run commands add the two parameter fields when needed and
                        // store the URL; they differ only in the flag passed to the storing
                        // method.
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
                        // The QappCore version is shown through the login message.
                        v_QAPPCOREVERS=VersionInfo.getQualibusVersion(MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB);
                        set_LoginMsg(IDL.FormatMessage(new IDVariant("Versione: |1"),v_QAPPCOREVERS).stringValue());
                    }
                    else if (Command.equals(new IDVariant("copyUrlButtonClicked")))
                    {
                        IDVariant v_IDMODELLO=null;
                        // The model and class IDs come from the URL as integers. Setting
                        // SHOCOPURLFOR makes AfterLogin leave the session open, and the role is
                        // set before the copy form opens.
                        v_IDMODELLO = IDL.ToInteger(MainFrm.GetUrlParam(new IDVariant("ID_MODELLO")));
                        IDVariant v_IDCLASSE=null;
                        v_IDCLASSE = IDL.ToInteger(MainFrm.GetUrlParam(new IDVariant("ID_CLASSE")));
                        SHOCOPURLFOR = new IDVariant(-1L);
                        MainFrm.set_UserRole(new IDVariant(1L));
                        ((CopyUrlForm)MainFrm.GetForm(MyGlb.FRM_COPYURLFORM, 0)).ShowForm(v_IDMODELLO,v_IDCLASSE);
                    }
                    else if (Command.equals(new IDVariant("startEventoWizard")))
                    {
                        // The wizard flag is set before anything else, so Login and AfterLogin
                        // treat this session as a wizard session even when the token is rejected.
                        STAEVEWIAFLO = new IDVariant(-1L);
                        IDVariant v_INFOGUID=null;
                        v_INFOGUID = MainFrm.GetUrlParam(new IDVariant("INFO"));
                        UrlToken v_UT=null;
                        v_UT=UrlToken.getByGuid(v_INFOGUID,MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB);
                        IDVariant v_ERRORMESSAGE = new IDVariant(0, IDVariant.STRING);
                        if (v_UT!=null)
                        {//ok, il token esiste
                            //assegno questa variabile per usarla successivamente
                            URLTOKEN = v_UT;
                            // A token that allows anonymous login logs in the stored anonymous
                            // user with an empty password. On success it sets the logged user and
                            // role 1 and returns, skipping both the AUTH step and the REDIRECT_URL
                            // update.
                            if (v_UT.getANONYMOLOGIN().booleanValue())
                            {
                                Utente v_ANONYMOUUSER=null;
                                v_ANONYMOUUSER=Utente.retrieveAnonymousUser(MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB);
                                IDVariant v_DATAVALID = new IDVariant(0, IDVariant.INTEGER);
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
                            // A missing token and a failed anonymous login are treated alike;
                            // doLogin may also have filled the message.
                            v_ERRORMESSAGE=new IDVariant("Invalid token");
                        }
                        //1) autenticazione
                        if (v_ERRORMESSAGE.compareTo(new IDVariant(""), true)!=0)
                        {//errore login: messaggio per la sessione successiva e uscita
                            // A non-empty error message is stored for the next session, and the
                            // application is exited.
                            MainFrm.QappCoreObject.setLoginMessageForNextSession(v_ERRORMESSAGE);
                            MainFrm.ExitApp("???");
                        }
                        IDVariant v_AUTHINFO=null;
                        v_AUTHINFO = MainFrm.GetUrlParam(new IDVariant("AUTH"));
                        IDVariant v_URLCONAUTINF = null;
                        // A non-empty AUTH parameter is treated as a single-use login token.
                        // Loading and consuming it must both succeed, and any exception leaves the
                        // session logged out with only a tracer note.
                        v_URLCONAUTINF = new IDVariant(v_AUTHINFO.compareTo(new IDVariant(""), true)!=0);
                        if (v_URLCONAUTINF.booleanValue())
                        {//url contiene informazione di Autenticazione. La uso per autenticare.
                            MainFrm.DTTObj.Add("since url contains AUTH on command come from Qmobile", 999, 3);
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
                            catch(Exception e) {
                                MainFrm.DTTObj.Add("Invalid auth info", 999, 1);
                            }
                            if (v_AUTHOK)
                            {
                                Utente U=null;
                                // The token's user becomes the logged user and the role is set to
                                // 1, so no login form is needed.
                                U=Utente.GetUtente(v_LT.getIDUTENTE(),MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB);
                                //relazione locale usata per passare informazioni del utente autenticato (usati in vari form dopo essere autenticati)
                                MainFrm.QappCoreObject.LOGGEDUSER = U;
                                MainFrm.set_UserRole(new IDVariant(1L));
                            }
                        }
                        else {
                            //Autenticazione standard
                            MainFrm.DTTObj.Add("The user needs to pass the login to continue", 999, 2);
                        }
                    }
                    else if (Command.equals(new IDVariant("startDuplicateExecutorWizard"))){
                        // The replace-executor wizard opens only when QappCore already has a
                        // logged-in user.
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
    }

    public void AfterLogin()
    {
        // Components are notified first. The condition is true exactly when STAEVEWIAFLO is true,
        // whatever LOGGINFROQMO holds, so wizard sessions open its first step with the logged user
        // and the URL token.
        DispatchToComp("AfterLogin", new Object[0]);

        try {
            if (MainFrm.QappCoreObject.LOGGINFROQMO.booleanValue() && STAEVEWIAFLO.booleanValue() || STAEVEWIAFLO.booleanValue())
            {
                ((EventoInsertionFirstStepForm)MainFrm.GetForm(MyGlb.FRM_EVEINSFISTFO, 0)).ShowForm(MainFrm.QappCoreObject.LOGGEDUSER,URLTOKEN);
            }
            else if (!(SHOCOPURLFOR.booleanValue()))
            {
                // Sessions that are neither in the wizard nor in copy-URL mode are closed with a
                // "not yet supported" message for the next session.
                MainFrm.QappCoreObject.setLoginMessageForNextSession(new IDVariant("Login non ancora supportato"));
                MainFrm.ExitApp("???");
            }
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Qualibus", "AfterLogin", _e);
        }
    }

    public void Form_Activate(WebForm Form)
    {
        // Forwards the activation to the owning component; this class adds no handling of its own.
        DispatchToOwner("Form_Activate", new Object[] {Form});

        try {
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Qualibus", "GlobalActivate", _e);
        }
    }

    public void Login(IDVariant UserName, IDVariant Password, IDVariant DataValid)
    {
        // Components see the credentials first. Outside the wizard flow, DataValid is forced to 0
        // and a login message is set. Inside it, QappCore checks the credentials, and a valid
        // login gets role 1.
        DispatchToComp("Login", new Object[] {UserName, Password, DataValid});

        try {
            //login reale solo nel flusso del wizard evento, altrimenti esco subito
            if (!(STAEVEWIAFLO.booleanValue()))
            {
                DataValid.set(new IDVariant(0L));
                set_LoginMsg("Login still not supported");
                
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
    }

    public void InitApp()
    {
        // Components initialise first, then the tracer session is named "Session_" plus the
        // current time formatted with the pattern hh:nn.ss.
        DispatchToComp("InitApp", new Object[0]);

        try {
            MainFrm.DTTObj.Name = IDL.Add(new IDVariant("Session_"), IDL.Format(IDL.Now(), new IDVariant("hh:nn.ss"), MainFrm)).stringValue();
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Qualibus", "Initialize", _e);
        }
    }

    public void OnLogoff(IDVariant Skip, IDVariant Cancel)
    {
        // After the components, the main form receives the CANCLOSE message with this entry point
        // as sender. Any change to Skip or Cancel comes from those handlers.
        DispatchToComp("OnLogoff", new Object[] {Skip, Cancel});

        try {
            //chiedo al MainForm se può essere chiuso
            MainFrm.GetForm(MyGlb.FRM_MAINFORM,0).SendMessage(new IDVariant("CANCLOSE"), this);
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Qualibus", "OnLogoff", _e);
        }
    }

    public int README()
    {
        // Returns 0 and does nothing else.
        return 0;
    }

    public int Clienti()
    {
        // Opens the customers and suppliers form. Returns 0 when it opens and -1 after reporting
        // an exception.
        int ReturnStatus = 0;


        try {
            ((ClientiFornitori)MainFrm.GetForm(MyGlb.FRM_CLIENTFORNIT,0)).showForm();
            return ReturnStatus;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Qualibus", "Clienti", _e);
            return -1;
        }
    }

    /**
     * Opens the staff form, with the same 0 or -1 return convention.
     */
    public int Personale()
    {
        int ReturnStatus = 0;


        try {
            ((Personale)MainFrm.GetForm(MyGlb.FRM_PERSONALE,0)).showForm();
            return ReturnStatus;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Qualibus", "Personale", _e);
            return -1;
        }
    }

    public int Wizardsostituzione()
    {
        int ReturnStatus = 0;


        // After showing the replace-executor wizard, visual flag 32 is turned on for the same
        // form.
        try {
            ((ReplaceExecutorWizardForm)MainFrm.GetForm(MyGlb.FRM_REPEXEWIZFOR,0)).showForm();
            MainFrm.GetForm(MyGlb.FRM_REPEXEWIZFOR,0).set_bVisualFlag(32, true);
            return ReturnStatus;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Qualibus", "Wizardsostituzione", _e);
            return -1;
        }
    }

    public int CloseSession()
    {
        int ReturnStatus = 0;


        try {
            // Called by the close-session timer. Returns 0, or -1 after reporting an exception.
            MainFrm.ExitApp("???");
            return ReturnStatus;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Qualibus", "CloseSession", _e);
            return -1;
        }
    }

    public void TerminateApp()
    {
        // Forwards termination to the components; valueUnbound reaches this method when the
        // session drops the object.
        DispatchToComp("TerminateApp", new Object[0]);

    }

    public void ShowDesktop()
    {
        // The fluid desktop takes precedence, with a compressed file variant when RD3CompressFiles
        // is set. Otherwise, compressed mode renders all images and uncompressed mode streams
        // Desktop.htm.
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
        // Prefers the language held by the roles object while the RTC engine is enabled, and
        // otherwise uses the LANGUAGE parameter.
        if (RTCObj.Enabled && RolObj.glbLanguage != ".")
            return RolObj.glbLanguage;

        return MyParamsObj().LANGUAGE;
    }

    @Override
    public String GetAppUrl(boolean defDoc, boolean defPort)
    {
        // A hosted component reports its owner's URL. Without an owner or a request, the result is
        // an empty string.
        if (CompOwner != null)
            return CompOwner.GetAppUrl(defDoc, defPort);

        if (Request == null)
            return "";

        String url = Request.getScheme() + "://";

        url += Request.getServerName();

        // The port is added when defPort is set or when it is not the scheme's default. For
        // example, https on 8443 adds ":8443", http on 80 adds nothing, and any port above 0 is
        // added when defPort is true.
        if (Request.getServerPort() > 0 && (defPort
            || Request.getScheme().equals("http") && Request.getServerPort() != 80
            || Request.getScheme().equals("https") && Request.getServerPort() != 443))
            url += ":" + Request.getServerPort();

        url += Request.getContextPath();

        // The URL always ends with '/' before the entry document, RD3EntryPoint, is appended when
        // defDoc is set.
        if (!url.endsWith("/"))
            url += "/";

        if (defDoc)
            url += RD3EntryPoint;

        return url;
    }

    @Override
    public void AddCustomToManifest(ArrayList CachedFiles)
    {
        // Superclass entries come first; this list adds every preloaded image plus further images
        // and file-type icons, matched without regard to letter case.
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
        // Adds no fonts beyond the superclass list.
        super.GetFontsList(Fonts);
        
    }

    private void readObject(ObjectInputStream in)
    throws Exception
    {
        // Default fields are read first, then MyGlb, command, timer and indicator state, in
        // exactly the order writeObject writes them; any change must keep both methods in step.
        in.defaultReadObject();

        MyGlb.readObject(this, in);
        MyCmdHandler.readObject(this, in);
        MyTimerHandler.readObject(this, in);
        MyIndHandler.readObject(this, in);
    }

    private void writeObject(ObjectOutputStream out)
    throws Exception
    {
        // Writes default fields, then MyGlb, command, timer and indicator state, in the order
        // readObject reads them back.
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
