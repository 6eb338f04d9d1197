/*
 * Adds checks to the event model document that decide whether an anonymous user can launch a
 * model's dispositions in one go, on top of the framework plumbing for contexts, metadata and the
 * class factory. SetMainFrm must run before the checks, because they reach the application objects
 * through MainFrm. AfterLoad loads the workflow, step and reference collections that the checks
 * read. modelloIsCompatibleWithAnonymousUser runs four independent checks and merges their outcome
 * into one message. Each check turns an exception into a reported error and a false result, so a
 * failure counts the same as a failed condition.
 */
import QappCore.ModelloEvento;
import QappCore.ModelloEventoRiferimento;
import QappCore.ReferenceType;
import QappCore.TabParametri;
import QappCore.Utente;
import QappCore.WKFFLOW;
import QappCore.WKFSTEPS;

import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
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

public class ModelloEventoWithExtraChecks extends ModelloEvento
{
   /**
    * Application context for this document; set on the first SetMainFrm call and kept afterwards.
    * The checks, error reporting and RefreshUI all use it.
    */
   private MyWebEntryPoint MainFrm;
   /**
    * In-memory database handed to SetMainFrm; it is replaced whenever a larger one arrives.
    */
   private IMDBObj IMDB;

	// This is a class factory; SetClassName can be used to change the class handled
   private static String ClassName = null;
   /**
    * With BASE_VARS it sizes aVars; with the values shown that gives 0 + 23 = 23 slots.
    */
   static public int MAX_VARS = 0;
	// Base index value for overridden and redeclared properties
   static public int BASE_VARS = 23;
   static public int BASE_COLLS = 24;
	// MDO is loaded statically when it's needed
   private static DOMDObj MDOModelloEventoWithExtraChecks = null;

	static public void ImdbInit(IMDBObj IMDB)
	{
		return;
	}

   public ModelloEventoWithExtraChecks()
   {
      super();
   }

	public ModelloEventoWithExtraChecks(MyWebEntryPoint w, IMDBObj imdb)
	{
		super();
      if (w != null)
         SetMainFrm(w, imdb);
	}

	/**
	 * Can be called more than once; the work below only happens on the first call or when a larger
	 * database is supplied.
	 */
	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		boolean IMDBChanged = false;
		// A database counts as changed only when one is supplied and either none is held yet or
		// its DBSize is larger. For example, sizes 10 then 12 trigger a refresh, but 12 then 10 do
		// not.
		if (imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize()))
			IMDBChanged = true;
		if (MainFrm == null || IMDBChanged)
		{
			// The first frame is kept even if later calls pass a different one.
			if (MainFrm == null)
				MainFrm = (MyWebEntryPoint)mainfrm;	
			IMDB = (IMDBObj)imdb;
			// Property values are allocated and given their defaults once; later calls keep the
			// current values.
			if (aVars == null)
			{
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				// Set all default values
				MyMDOInit.Initialize( this );
			}
         // Pass on the contexts to collections
         DOMDObj MD = GetMD();
         // Collections are numbered from 1, so the loop runs from 1 to GetNumColl inclusive and
         // gives each one the same context.
         for (int i = 1; i <= MD.GetNumColl(); i++)
         {
            IDCollection c = GetCollByIndex(i);
            c.set_MainFrm(MainFrm);
            c.set_imdb(imdb);
         }
			// The base class receives the frame and database of QappCoreObject, not the arguments
			// passed to this method.
			mainfrm = MainFrm.QappCoreObject.MainFrm;
			imdb = MainFrm.QappCoreObject.IMDB;
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	public Object GetMainFrm()
	{ return MainFrm; }

   public IDDocHelper GetDocHelper()
   {
      if (MainFrm != null) return MainFrm.DocHelper;
      else return null;
   }

   public Object GetIMDB()
	{ return IMDB; }

	public void RefreshUI()
	{ if (MainFrm != null) MainFrm.set_RefreshUI(true); }

	public LinkedList GetModifiedList()
	{ if (MainFrm != null) return MainFrm.DOModifiedList; else return null; }

	public HashMap GetSchemaCache()
	{ if (MainFrm != null) return MainFrm.SchemaCache; else return null; }

   public IDConnection GetDBObj(boolean Open)
   { return super.GetDBObj(Open); }

	/******* Metadata management section **************************************************************************/

	static synchronized public DOMDObj GetDOMD_ModelloEventoWithExtraChecks() // Modello Evento With Extra Checks
	{
      // Synchronized lazy initialisation: the first caller builds the metadata and every later
      // caller gets the same object.
      if (MDOModelloEventoWithExtraChecks != null)
			return MDOModelloEventoWithExtraChecks;	 // Already computed
      MDOModelloEventoWithExtraChecks = new DOMDObj();
      MDOModelloEventoWithExtraChecks.ObjTag = "ModelloEventoWithExtraChecks";  // ArsObj Tag for this class
      MDOModelloEventoWithExtraChecks.ObjGUID = "67399656-BE60-4FAB-93A2-DA4487EA717F";  // OLE Guid for this interface
      MDOModelloEventoWithExtraChecks.UIName = "Modello Evento With Extra Checks";  // Display name of document type
      MDOModelloEventoWithExtraChecks.Services = 0;  // Document supports services
      MDOModelloEventoWithExtraChecks.BaseProps = 23;  // Number of properties includes all base class properties
      MDOModelloEventoWithExtraChecks.BaseOtherProps = 26; 
      MDOModelloEventoWithExtraChecks.BaseColls = 24; 
		// If the parent metadata cannot be loaded, the exception is swallowed and BaseMD stays
		// unset.
		try { MDOModelloEventoWithExtraChecks.BaseMD = QappCore.MyMDOInit.GetMetaData("ModelloEvento");} catch(Exception e) { }			// inherits from
		// The class declares no properties or collections of its own, so every property comes from
		// the base counts set above.
		MDOModelloEventoWithExtraChecks.SetNumProp(0);  // Number of properties (not including properties of base classes)
		MDOModelloEventoWithExtraChecks.SetNumOtherProp(0); 
		MDOModelloEventoWithExtraChecks.SetNumColl(0);  // Number of collections (not including collections of base classes)
		return MDOModelloEventoWithExtraChecks;
	}

	public DOMDObj GetMD() // Returns Metadata object for instances of this class
   {
		DOMDObj md = GetDOMD_ModelloEventoWithExtraChecks();
      // Runs on every call, so the shared metadata is initialised against this instance's frame
      // each time.
      IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

   public DOMDObj GetMD(String ClassName)
   {
      try
      {
         return MyMDOInit.GetMetaData(ClassName);
      }
      catch (Exception e)
      {
         System.err.println("[ModelloEventoWithExtraChecks.GetMD] Exception while computing MetaData: " + e);
      }
      return null;
   }

   public IDDocument CreateDocument(String ClassName)
   {
      try
      {
         // The local factory is tried first; the frame is used only when the local factory returns
         // null.
         IDDocument d = MyMDOInit.CreateDocument(ClassName);
         if (d == null)
            if (MainFrm != null)
               d = MainFrm.CreateDocument(ClassName);
         // If neither source produced a document, this call throws and the catch below returns
         // null.
         d.SetMainFrm(MainFrm, IMDB);
         return d;
      }
      catch (Exception e)
      {
         System.err.println("[ModelloEventoWithExtraChecks.CreateDocument] Exception while creating document: " + e);
      }
      return null;
   }

	/******* Model implementation section **************************************************************************/

	// Overrides IDDocument
	public void InitDefaults()
	{
		super.InitDefaults();
		// Override here to tune defaults
	}


	// Overrides IDDocument
	public void Init() throws Exception
	{
		InitDefaults();
		// Defaults are applied before the framework initialisation.
		MDOInit.Init(this);
	}

   // Overrides IDDocument
	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
		super.SetPropByIndex(Idx, NewValue);
	}

   // Overrides IDDocument
	public Object GetOtherPropByIndex(int Idx)
	{
		return super.GetOtherPropByIndex(Idx);
	}

   // Overrides IDDocument
	public void SetOtherPropByIndex(int Idx, Object NewValue)
	{
		super.SetOtherPropByIndex(Idx, NewValue);
	}

   // Overrides IDDocument
	public IDCollection GetCollByIndex(int Idx)
	{
		return super.GetCollByIndex(Idx);
	}

   // Overrides IDDocument
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
	{
		super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
   }

   // Overrides IDDocument
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
	{
   	String[] SqlText = new String[6];
     	if (SqlText[0] == null) // Optimization: return if no info 
         { super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc); return; }
   	StringBuffer SQL = new StringBuffer();
   	for (int i=0; i<6; i++)
      {
   		if (SqlText[i] != null)
   		{
   			SQL.append(SqlText[i]);
   			if (i == 2) // where clause
            {
               IDVariant AddWC = new IDVariant();
               DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
               if (AddWC.stringValue().length() > 0)
               {
                  if (SqlText[i].length() == 0) SQL.append(" where "); else SQL.append(" and ");
                  SQL.append(AddWC);
               }
            }
   		}
   	}
		SQLStmt.set(new IDVariant(SQL.toString()));
   }

   /**
    * Delegates the validation for the given reason to the framework; bError carries the outcome
    * back.
    */
   public void InternalValidate(int Reason, IDVariant bError)
   {
      MDOInit.InternalValidate(this, Reason, bError);
   }

   public String GetDBExpr(int PropIdx)
      {return super.GetDBExpr(PropIdx);}

	static public ModelloEventoWithExtraChecks CreateModelloEventoWithExtraChecks()
	{ return CreateModelloEventoWithExtraChecks(null, null); }

	static public ModelloEventoWithExtraChecks CreateModelloEventoWithExtraChecks(Object mainfrm, Object imdb)
	{ return CreateModelloEventoWithExtraChecks(mainfrm, imdb, null); }

	/**
	 * Class factory. With no ClassName it builds this class directly; otherwise it creates the
	 * redirected class through the application or one of its components.
	 */
	static public ModelloEventoWithExtraChecks CreateModelloEventoWithExtraChecks(Object mainfrm, Object imdb, Object mainfrmCF)
	{
      ModelloEventoWithExtraChecks newobj = null;
      if (ClassName == null)
      {
         newobj = new ModelloEventoWithExtraChecks((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
      }
      else
      {
         // mainfrmCF is used only when no main frame is given; if both are null the result is
         // null.
         if (mainfrm == null)  mainfrm = mainfrmCF;
         if (mainfrm != null)
         {
            IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
            // A name without a dot is created by the application itself.
            if (ClassName.lastIndexOf('.') == -1)
               newobj = (ModelloEventoWithExtraChecks)app.CreateDocument(ClassName);
            else
            {
               // The name is split at the last dot, so "a.b.Doc" gives the component namespace
               // "a.b" and the document class "Doc".
               String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
               WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
               if (cmp != null)
                  newobj = (ModelloEventoWithExtraChecks)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
               else
               {
                  // When the component cannot be found, a message and the class name are recorded,
                  // and null is returned.
                  app.getDTTObj().AddMsg(1, "", 191, "CreateModelloEventoWithExtraChecks", "Can't find component " + CompNameSpace + " while handling ModelloEventoWithExtraChecks class factory");
                  app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
               }
            }
         }
      }
      return newobj;
	}

	static synchronized public void SetClassName(String cn)
	{ ClassName = cn; }

	/**
	 * Changes the static metadata, so the new concept applies to every instance of this class.
	 * Locking on the property object serialises concurrent writers.
	 */
	static public void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		DOMDObj MD = GetDOMD_ModelloEventoWithExtraChecks();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized(MPR)
		{ MPR.Concept = Concept.stringValue(); }
	}

   public WebForm Show(int OpenAs)
   {
      DOMDObj MD = GetMD();
      IDVariant ClassName = new IDVariant(MD.FormName);
      // OnShow may replace the form name; an empty name means no form is opened and null is
      // returned.
      OnShow(ClassName);
      if (ClassName.stringValue().length() > 0)
         return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
      else return null;
   }

	public static boolean IsMyInstance(Object obj)
	{ return obj instanceof ModelloEventoWithExtraChecks; }

   /**
    * With FullName false, the package prefix and its dot are removed only when Glb reports that
    * the class has a package.
    */
   public static String GetClassName(boolean FullName)
   {
      if (FullName)
         return ModelloEventoWithExtraChecks.class.getName();
      else if (Glb.ClassWithPackage(ModelloEventoWithExtraChecks.class))
         return ModelloEventoWithExtraChecks.class.getName().substring(ModelloEventoWithExtraChecks.class.getPackage().getName().length()+1);
      else
         return ModelloEventoWithExtraChecks.class.getName();
   }

// -----< insert per-class user code here >-----

	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
   {
      super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error);
   }

	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
	{
		super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition);
	}

   /**
    * Returns true only when errMessage is empty after all four checks. Because errMessage is only
    * set and never cleared, a message already present on entry also makes the result false.
    */
   public boolean modelloIsCompatibleWithAnonymousUser(IDVariant errMessage)
	{
	   try
	   {
			//	Devono essere eseguiti controlli per verificare se l'utente anonimo è in grado di lanciare
			//		disposizioni in un sol colpo
			if (! modelloResponsibleIsSet())
			{
				// Every check runs even after an earlier one fails. Each failure sets the whole
				// message, so when several checks fail, the last failing one decides the text.
				errMessage.set(new IDVariant("Il responsabile del modello non è definito"));
			}
			if (! executoreOfFirstDisposizioneIsManualOrResponsabile())
			{
				errMessage.set(new IDVariant("L'esecutore della prima disposizione non è definito nel workflow; il tipo di esecutore dovrebbe essere Manuale o Responsabile"));
			}
			if (! NoMandatoryReferenceOrMandatoryReferenceExistsWithValues())
			{
				errMessage.set(new IDVariant("Il modello ha dei tipi riferimento obbligatori e non ci sono riferimenti"));
			}
			if (! utenteAnonimoIsAbleToLogin())
			{
				errMessage.set(new IDVariant("L'utente anonimo non è in grado di effettuare il login, controllare Attivo e Login"));
			}

			// The closing clause is appended only when some check has left a message.
			if (errMessage.compareTo(new IDVariant(""), true)!=0)
			{
			   errMessage.set(IDL.Add(errMessage, new IDVariant(", non è possibile utiilzzare un utente anonimo.")));
			}
			return errMessage.equals(new IDVariant(""), true);

		} catch(Exception _e)
		{
		   // An exception during the checks is reported and the method returns false.
		   MainFrm.ErrObj.ProcError("ModelloEventoWithExtraChecks","modelloIsCompatibleWithAnonymousUser",  _e);
		}
		return false;

	}

   /**
    * Returns true when every reference type marked mandatory has at least one reference. A model
    * with no reference rows, or with no mandatory ones, also gives true.
    */
   public boolean NoMandatoryReferenceOrMandatoryReferenceExistsWithValues()
	{
	   try
	   {
			// Il modello ha tipi riferimento obbligatori?
			IDVariant v_NOMANDAEXIST = null;
			// The result starts as true (-1) and is set to false on the first mandatory type found
			// without references.
			v_NOMANDAEXIST = new IDVariant(-1L);
			// Reloads the references before they are scanned, rather than relying on AfterLoad
			// having loaded them.
			super.loadRiferimenti();
			ListIterator L2 = MODEEVENRIFE.GetLoopCollection().listIterator();
			while(L2.hasNext()) {
				ModelloEventoRiferimento C2_MODEEVENRIFE = (ModelloEventoRiferimento) L2.next();
					// Only rows with MANDATORROWS greater than 0 count as mandatory. Rows with 0
					// or less are skipped.
					if (!(C2_MODEEVENRIFE.getMANDATORROWS().compareTo(new IDVariant(0L), true) > 0)) continue;
				ReferenceType v_RT = null;
				v_RT = ReferenceType.get(C2_MODEEVENRIFE.getIDTIPORIFERI(), MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
				IDCollection v_REFERENCES = null;
				v_REFERENCES = super.GetRiferimenti(v_RT);
				// An empty reference set for a mandatory type settles the answer, so the loop
				// stops here.
				if (new IDVariant(v_REFERENCES.Count()).equals(new IDVariant(0L), true)) {
					v_NOMANDAEXIST = new IDVariant(0L);
					break;
				}
			}
			return v_NOMANDAEXIST.booleanValue();

		} catch(Exception _e)
		{
		   MainFrm.ErrObj.ProcError("ModelloEventoWithExtraChecks","NoMandatoryReferenceOrMandatoryReferenceExistsWithValues",  _e);
		}
		return false;

	}

   /**
    * Finds the first flow row marked as a start (ISSTART "Y"), then the step whose IDSTEP equals
    * that flow's IDNEXTSTEP, and tests that step's executor. If there is no start flow or no
    * matching step, the result is false.
    */
   public boolean executoreOfFirstDisposizioneIsManualOrResponsabile()
	{
	   try
	   {
			IDVariant v_FIRDISEXISDE = new IDVariant(0, IDVariant.INTEGER);
			IDVariant v_EXEISMANORRE = new IDVariant(0, IDVariant.INTEGER);
			IDVariant v_EXECUISDEFIN = null;
			// Starts as true and turns false only for a manual executor without an assigned
			// employee.
			v_EXECUISDEFIN = new IDVariant(-1L);
			ListIterator L2 = WKFFLOW1.GetLoopCollection().listIterator();
			while(L2.hasNext()) {
				WKFFLOW C2_WKFFLOW1 = (WKFFLOW) L2.next();
					if (!C2_WKFFLOW1.getISSTART().equals(new IDVariant("Y"), true)) continue;
				// Only the first starting flow is examined
				ListIterator L4 = WKFSTEPS1.GetLoopCollection().listIterator();
				while(L4.hasNext()) {
					WKFSTEPS C4_WKFSTEPS1 = (WKFSTEPS) L4.next();
						if (!C4_WKFSTEPS1.getIDSTEP().equals(C2_WKFFLOW1.getIDNEXTSTEP(), true)) continue;
					// Only executor types "M" or "R" are accepted. For example, a step with type
					// "R" passes here whatever its IDDIPENDENTE.
					v_EXEISMANORRE = new IDVariant(
							(C4_WKFSTEPS1.getEXECUTORTYPE().equals(new IDVariant("M"), true)) 
							|| (C4_WKFSTEPS1.getEXECUTORTYPE().equals(new IDVariant("R"), true))
							);
					// A manual step also needs IDDIPENDENTE greater than 0. For example, type "M"
					// with IDDIPENDENTE 0 gives false.
					if ((C4_WKFSTEPS1.getEXECUTORTYPE().equals(new IDVariant("M"), true)) && (C4_WKFSTEPS1.getIDDIPENDENTE().compareTo(new IDVariant(0L), true)<=0))
					{
						v_EXECUISDEFIN = new IDVariant(0L);
					}
					break;
					}
					// Leaves the outer loop after the first start flow, whether or not a matching
					// step was found.
					break;
				}
			// Both conditions must hold: "M" with employee 5 gives true, "M" with employee 0 gives
			// false, and "X" gives false.
			v_FIRDISEXISDE = new IDVariant(v_EXEISMANORRE.booleanValue() && v_EXECUISDEFIN.booleanValue());
			return v_FIRDISEXISDE.booleanValue();
		} catch(Exception _e)
		{
		   MainFrm.ErrObj.ProcError("ModelloEventoWithExtraChecks","executoreOfFirstDisposizioneIsManualOrResponsabile",  _e);
		}
		return false;

	}

   public boolean modelloResponsibleIsSet()
	{
	   try
	   {
			// The responsible user counts as set only when IDUTENTERESP is greater than 0, so 0 or
			// a negative id fails.
			IDVariant v_MODERESPDEFI = new IDVariant(0, IDVariant.INTEGER);
			// Il responsabile del modello è impostato?
			v_MODERESPDEFI = new IDVariant(super.getIDUTENTERESP().compareTo(new IDVariant(0L), true) > 0);
			return v_MODERESPDEFI.booleanValue();
		} catch(Exception _e)
		{
		   MainFrm.ErrObj.ProcError("ModelloEventoWithExtraChecks","modelloResponsibleIsSet",  _e);
		}
		return false;

	}

   /**
    * Looks up the configured anonymous user and checks its login and active flags.
    */
   public boolean utenteAnonimoIsAbleToLogin()
	{
	   try
	   {
			Utente U = null;
			U = TabParametri.getAnonymousUser(MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
			// se l'utente anonimo non esiste restituisce false
			if (U == null)
			{
				return false;
			}
			IDVariant v_UTEANOCANLOG = null;
			// Both CANLOGIN and ATTIVO must equal "Y"; any other value in either field gives
			// false.
			v_UTEANOCANLOG = new IDVariant(U.getCANLOGIN().equals(new IDVariant("Y"), true) && U.getATTIVO().equals(new IDVariant("Y"), true));
			return v_UTEANOCANLOG.booleanValue();
		} catch(Exception _e)
		{
		   MainFrm.ErrObj.ProcError("ModelloEventoWithExtraChecks","utenteAnonimoIsAbleToLogin",  _e);
		}
		return false;

	}

   /**
    * After every load, the workflow flow, workflow step and reference collections are loaded
    * directly, so that executoreOfFirstDisposizioneIsManualOrResponsabile has rows to iterate. An
    * exception while loading is reported and not passed on to the caller.
    */
   public void AfterLoad(IDVariant AlreadyLoaded, IDArray LoadedCollections)
	{
	   try
	   {
		// Override di AfterLoad
		// carico sempre TUTTE le collections uniche!!
		LoadCollectionDirect(super.WKFFLOW1);
		LoadCollectionDirect(super.WKFSTEPS1);
		LoadCollectionDirect(super.MODEEVENRIFE);
		
		} catch(Exception _e)
		{
		   MainFrm.ErrObj.ProcError("ModelloEventoWithExtraChecks","AfterLoad",  _e);
		}

	}

// -----< end of user code >-----

}
