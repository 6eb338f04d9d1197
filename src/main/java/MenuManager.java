/*
 * Builds and holds a transient collection of menu entries for the logged-in user and makes the
 * matching application commands visible. SetMainFrm attaches the frame and in-memory database to
 * the document and to its collections, and this wiring must happen before the menu is built.
 * Metadata comes from one static descriptor, built lazily and shared by all instances.
 * CreateMenuItems calls computeMenuItems, which loads the user's privilege rows and adds a
 * MenuItem for each executable privilege with KORDAPP 5 or 7. It then walks the frame's
 * MENUMANAGER items and turns on the client or staff command.
 */
import QappCore.Privilegio;
import QappCore.Utente;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDColl;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.ListIterator;

public class MenuManager extends com.progamma.doc.IDDocument {

  /**
   * Frame that gives access to the doc helper, error object, command object, core objects and the
   * logged-in user; set only once by SetMainFrm.
   */
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  
  /**
   * When null, CreateMenuManager builds a MenuManager directly; otherwise it holds the class name,
   * optionally namespace-qualified, that the application creates instead.
   */
  private static String ClassName = null;
  
  public static int MENUMANAGER_MENUITEMS = 1;
  /**
   * MAX_VARS + BASE_VARS is 0, so the variant array allocated in SetMainFrm has length 0.
   */
  public static int MAX_VARS = 0;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;
  
  public IDCollection MENUITEMS = new IDCollection();
  /**
   * Shared descriptor, built on the first call to GetDOMD_MenuManager and reused afterwards.
   */
  private static DOMDObj MDOMenuManager = null;
  
  public static void ImdbInit (IMDBObj IMDB)
  {
  }
  
  
  public MenuManager () {
  }

  public MenuManager (MyWebEntryPoint w, IMDBObj imdb) {
    if (w != null) SetMainFrm(w,imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb){
    // Rewiring happens when an imdb is given and either none is stored or the new one is larger;
    // for example, a stored DBSize of 10 is replaced by 12 but kept when 8 arrives.
    boolean IMDBChanged = ((imdb != null) && ((IMDB == null) || (((IMDBObj)imdb).DBSize() > IMDB.DBSize())));
    if ((MainFrm == null) || IMDBChanged) {
      // Only the first frame is kept; later calls can replace the IMDB but not the frame.
      if (MainFrm == null) 
        this.MainFrm = (MyWebEntryPoint) mainfrm;
      this.IMDB = (IMDBObj) imdb;
      // E7 - Inizio Sezione dedicata al codice privato
      if (aVars == null) { //prima volta --> fare il "costruttore"
        // aVars is null only before the first wiring, so Initialize runs once per instance.
        aVars = new IDVariant[MAX_VARS+BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      
      DOMDObj MD = GetMD();
      // Collections are numbered from 1, so with one collection this loop wires only MENUITEMS.
      for (int i=1;i<=MD.GetNumColl();i++) {
        IDCollection c = GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
      }
      // E7 - Fine Sezione dedicata al codice privato
      super.SetMainFrm(mainfrm,imdb);
    }
  }
  
  public Object GetMainFrm() {
    return MainFrm;
  }
  public IDDocHelper GetDocHelper() {
    if (MainFrm != null)
      return MainFrm.DocHelper;
    return null;
  }

  public Object GetIMDB() {
    return IMDB;
  }
  
  public void RefreshUI() {
    if (MainFrm != null)
      MainFrm.set_RefreshUI(true);
  }

  public LinkedList GetModifiedList() {
    if (MainFrm != null)
      return MainFrm.DOModifiedList;
    else return null;
  }

  public HashMap GetSchemaCache() {
    if (MainFrm != null)
      return MainFrm.SchemaCache;
    else return null;
  }

// E7 - Inizio Sezione dedicata al codice privato

  public IDConnection GetDBObj(boolean Open) {
    return super.GetDBObj(Open);
  }
// E7 - Fine Sezione dedicata al codice privato

  synchronized public static  DOMDObj GetDOMD_MenuManager() {
    // The method is synchronized, so concurrent first calls cannot build two descriptors.
    if (MDOMenuManager != null) return MDOMenuManager;
    MDOMenuManager = new DOMDObj();
    MDOMenuManager.ObjTag = "MenuManager";
    MDOMenuManager.ObjGUID = "CA990A0A-C368-4A01-92C8-825DC0ED5BF8";
    MDOMenuManager.UIName = "Menu Manager";
    MDOMenuManager.Services = 0;
    MDOMenuManager.BaseProps = 0;
    MDOMenuManager.BaseOtherProps = 0;
    MDOMenuManager.BaseColls = 0;
    MDOMenuManager.SetNumProp(0);
    // There are no plain properties; the only other property is the MenuItems collection at index
    // 1.
    MDOMenuManager.SetNumOtherProp(1);
    
    DOMDProp MDP = null;
    //MENUITEMS
    MDP = new DOMDProp();
    MDOMenuManager.SetOtherProp(1,MDP);
    MDP.Index = 1;
    MDP.ObjTag = "MENUITEMS";
    MDP.Name = "MenuItems";
    MDP.UIName = "Menu Items";
    MDP.GUID = "E4FBD119-6156-476E-85BC-E5DFFB189DE6";
    MDP.Transient = true;
    MDP.Visible = true;
    MDP.DataType = 13;
    MDP.DataTypeName = "IDCollection";
    MDP.ChildrenName = "MenuItem";
    MDP.MaxLength = 9;
    MDP.vScale = 0;

    // The single collection at index 1 matches what GetCollByIndex returns for index 1.
    MDOMenuManager.SetNumColl(1);

    DOMDColl MDC = null;
    MDC = new DOMDColl();
    MDOMenuManager.SetColl(1,MDC);
    MDC.Index = 1;
    MDC.Name = "MenuItems";
    MDC.ChildrenName = "MenuItem";
    MDC.Transient = true;
    MDC.Visible = true;
    return MDOMenuManager;
  }

  public DOMDObj GetMD() {
    //Metadati obj
    DOMDObj md = GetDOMD_MenuManager();
    
    // InitMetadata is applied to the shared static descriptor on every call, using this instance's
    // frame.
    IOTConnector.InitMetadata(GetMainFrm(),md);

    return md;
  }

  public DOMDObj GetMD(String ClassName) {
     try {
        // Any exception is printed to standard error and turned into a null result.
        return MyMDOInit.GetMetaData(ClassName);
     } catch (Exception e) {
        System.err.println("[MenuManager.GetMD] Exception while computing MetaData: " + e);
        return null;
     }
  }

  public IDDocument CreateDocument(String ClassName) {
    try {
      // The local initializer is tried first and the frame's factory is the fallback; the document
      // is then wired to this document's frame and IMDB.
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      if (d == null && MainFrm != null) {
        d = MainFrm.CreateDocument(ClassName);
      }
      d.SetMainFrm(MainFrm,IMDB);
      return d;
    } catch (Exception e) {
      System.err.println("[MenuManager.CreateDocument] Exception while creating document: " + e);
      return null;
    }
  }

  public void InitDefaults() {
      super.InitDefaults();
      
  }
  public void Init() throws Exception {
     // Defaults are set before MDOInit.Init runs on this document.
     InitDefaults();
     MDOInit.Init(this);
  }
  // E7 - Inizio Sezione dedicata al codice privato
  public void SetPropByIndex(int Idx, IDVariant NewValue) {
    super.SetPropByIndex(Idx,NewValue);
  }
  
  public Object GetOtherPropByIndex(int Idx)
  {
    switch (Idx) 
    {
      
      case 1 : // MENUITEMS
        return MENUITEMS;
      default:return super.GetOtherPropByIndex(Idx);
    }
  }

  public void SetOtherPropByIndex(int Idx, Object NewValue)
  {
    switch (Idx) 
    {
      
      case 1 : // MENUITEMS
        // The new collection is stored here and then passed on to the base class as well.
        MENUITEMS = (IDCollection) NewValue;break;
    }
    super.SetOtherPropByIndex(Idx,NewValue);
  }

  public IDCollection GetCollByIndex(int Idx)
  {
    // BASE_COLLS is 0, so index 1 selects MENUITEMS.
    if (Idx==1+BASE_COLLS) 
      return MENUITEMS; 
    else 
      return super.GetCollByIndex(Idx);
  }

  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, java.util.LinkedList ColAssignment) {
  }
  
  public void GetValueSource(IDVariant SQLStmt,java.util.LinkedList ColAssignment,IDCollection Coll,IDDocument DummyDoc) {
    String [] SqlText = new String [6];
    if (SqlText [0] == null) {
      super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
    } else {
      StringBuffer SQL = new StringBuffer();
      for (int i=0;i<SqlText.length;i++) {
        if (SqlText [i] != null) {
          SQL.append(SqlText [i]);
          if (i==2) {
            IDVariant AddWC = new IDVariant();
            DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
            if (AddWC.stringValue().length() > 0) {
              if (SqlText [i].length() == 0) SQL.append(" where "); else SQL.append(" and ");
              SQL.append(AddWC);
            }
          }
        }
      }
      SQLStmt.set(new IDVariant(SQL.toString()));
    }
  }
// E7 - Fine Sezione dedicata al codice privato

  public void InternalValidate(int Reason,IDVariant bError) {
    MDOInit.InternalValidate(this,Reason,bError);
  }

  /**
   * No property maps to a database expression, so every index yields an empty string.
   */
  public String GetDBExpr(int PropIdx) {
    switch (PropIdx) {
      default:return "";
    }
  }

  public static MenuManager CreateMenuManager() {
  	return CreateMenuManager(null,null);
  }  
  public static MenuManager CreateMenuManager(Object mainfrm, Object imdb) {
    return CreateMenuManager(mainfrm,imdb,null);
  }

  public static MenuManager CreateMenuManager(Object mainfrm, Object imdb, Object mainfrmCF) {
    // E7 - Inizio Sezione dedicata al codice privato
    MenuManager newobj = null;
    
    // With no class override, the frame and imdb are cast and passed to the constructor, so nulls
    // give an unwired document.
    if (ClassName == null) {
      newobj = new MenuManager((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
    } else {
      // mainfrmCF is used only when mainfrm is null; if both are null, the result is null.
      if (mainfrm == null) mainfrm = mainfrmCF;
      if (mainfrm != null) {
        IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
        if (ClassName.lastIndexOf('.')==-1) newobj = (MenuManager)app.CreateDocument(ClassName); //Senza namespace
        else {
          // A dotted name is split at its last dot: for "Comp.MyMenu", the namespace is "Comp" and
          // the class is "MyMenu".
          String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if (cmp!=null) newobj = (MenuManager)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
          else { app.getDTTObj().AddMsg(1,"",191,"CreateMenuManager",
              "Can't find component " + CompNameSpace + " while handling MenuManager class factory");app.getDTTObj().AddParameter("","","ClassName",ClassName); }
        }
      }
    }
    
    return newobj;
    // E7 - Fine Sezione dedicata al codice privato
  }
  synchronized public static  void SetClassName(String cn) {
    ClassName = cn;
  }

  public static void SetPropertyConcept (IDVariant PropIdx, IDVariant Concept) {
  // Setta concept tipologia sulla fotocopia "statica" del MD
    DOMDObj MD = GetDOMD_MenuManager();
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    // Locking the shared property guards concurrent writes to its Concept.
    synchronized (MPR) {
      MPR.Concept = Concept.stringValue();
    }
  }
  public WebForm Show(int OpenAs) {
    DOMDObj MD = GetMD();
    
    // The metadata form name goes into a variant so that OnShow can change it; if it ends up
    // empty, no form is opened.
    IDVariant ClassName = new IDVariant(MD.FormName);
    OnShow(ClassName);
    
    if (ClassName.stringValue().length() > 0)
       return com.progamma.is.WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(),ClassName.stringValue(),OpenAs,this);
    return null;
  }
  public static boolean IsMyInstance(Object obj) {
    return (obj instanceof MenuManager); 
  }
  public static String GetClassName(boolean FullName) {
    // With FullName false, the package prefix plus its dot is removed only when
    // Glb.ClassWithPackage reports a package.
    return FullName ? MenuManager.class.getName(): Glb.ClassWithPackage(MenuManager.class) ? MenuManager.class.getName().substring(MenuManager.class.getPackage().getName().length() + 1): MenuManager.class.getName();
  }


  public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
    // The call is forwarded to the doc helper only when one is set.
    if (MainFrm.DocHelper != null) MainFrm.DocHelper.AfterSQLQuery(this,SQLQuery,Type,RecordSet,Error);
  }
  public void OnGetNamedPropertyDefinition (IDVariant PropertyName, DOMDProp PropertyDefinition) {
    if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
  }

  /**
   * Returns 0 on success, or -1 after ProcError has reported the exception.
   */
  private int computeMenuItems(Utente utente)
  {
    int reval = 0;
    try
    {
      IDCollection v_ALLUSERSPRIV1 = new IDCollection();
      v_ALLUSERSPRIV1.Clear();
      v_ALLUSERSPRIV1.ClearSort();
      
  	  // The privilege document is bound to the core object's frame and IMDB, not to this
  	  // document's.
  	  Privilegio _doc = new Privilegio(MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
  	  
  	  // The user id is converted to an integer SQL literal for the database of the connection
  	  // given by MainFrm.QualibusDBObject.DBO().
  	  String _sql = "(ID_UTENTE = " + IDL.CSql(utente.getIDUTENTE(), IDVariant.INTEGER, MainFrm.QualibusDBObject.DBO()) + ")";
  	  
  	  // Loads into the local collection only the privilege rows that match the user filter.
  	  _doc.LoadCollectionBE(v_ALLUSERSPRIV1,false,0,_sql);
  	  
  	  for (ListIterator L2 = v_ALLUSERSPRIV1.GetLoopCollection().listIterator(); L2.hasNext();)
      {
        Privilegio C2_ALLUSERSPRIV = (Privilegio)L2.next();
        // A privilege qualifies only if KORDAPP is 5 or 7 and PRIVEXECUTE is "Y".
        if(
        		(
        	 C2_ALLUSERSPRIV.getKORDAPP().equals(new IDVariant(5L), true) ||
        	 C2_ALLUSERSPRIV.getKORDAPP().equals(new IDVariant(7L), true) 
        		)
        	 &&
         (C2_ALLUSERSPRIV.getPRIVEXECUTE().equals(new IDVariant("Y"), true))
         ){
        
        	MenuItem v_MI = null;
        	
        	// Nothing removes duplicates, so two qualifying rows with the same KORDAPP produce two
        	// menu items.
        	v_MI = MenuItem.create(C2_ALLUSERSPRIV.getKORDAPP(),MainFrm,IMDB);
        	
		    	// Items are appended without clearing MENUITEMS, so each call adds to what is
		    	// already there.
		    	MENUITEMS.Add(v_MI);
		    	
		      }
	    	}
      	
	  		reval = 0;
      
    } catch (Exception _e) {
      MainFrm.ErrObj.ProcError("MenuManager","computeMenuItems", _e);
      reval = -1;
    }
    return reval;
  }
  
  
  public int CreateMenuItems() {
    int reval = 0;
    try {
    	 // The user comes from the core frame's LOGGEDUSER; the result code is not read, and the
    	 // loop below runs either way.
    	 computeMenuItems(MainFrm.QappCoreObject.MainFrm.LOGGEDUSER);
    	// Set di VISIBLE dei comandi abilitati

    	 for (ListIterator L2 = MainFrm.MENUMANAGER.MENUITEMS.GetLoopCollection().listIterator(); L2.hasNext();) 
    	  {
    	    // Items are read through the frame's MENUMANAGER reference rather than through this
    	    // instance.
    	    MenuItem C2_MENUITEMS = (MenuItem)L2.next();
    	    
    	    if(
   	    			 C2_MENUITEMS.getKORDAPP().equals(new IDVariant(5L), true)
    	    			){
	       	    	 // Commands are only switched on here; a command already visible stays visible
	       	    	 // when no item matches.
	       	    	 MainFrm.CmdObj.set_CmdVisible(MyGlb.CMD_CLIENTI, true);
	         }
    	    
    	    if(
	    			 C2_MENUITEMS.getKORDAPP().equals(new IDVariant(7L), true)
	    			){
   	    	 MainFrm.CmdObj.set_CmdVisible(MyGlb.CMD_PERSONALE, true);
     	 }
         
    	  }
    	 
    	reval = 0;
    
    } catch (Exception _e) {
      // Any exception is reported through the frame's error object, and -1 is returned.
      MainFrm.ErrObj.ProcError("MenuManager","CreateMenuItems", _e);
      reval = -1;
    }
    return reval;
  }

}
