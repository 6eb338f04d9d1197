/*
 * Backs an event-insertion wizard. It holds five masked values (start date, title, model id, class
 * id, class description) in the inherited aVars array, indexed by the EVENWIZAMANA constants, plus
 * three object properties: the event being built, the user and the URL token. Create binds user
 * and token and fills the model and class fields from the token. dateHasBeenSet then creates the
 * event and opens the insertion form, applyTitle copies the title onto it, and saveEvento writes
 * it with its dispositions. The other members bind the document to the framework through shared
 * metadata, index-based property access and a class factory.
 */
import QappCore.ClasseEvento;
import QappCore.Disposizione;
import QappCore.Evento;
import QappCore.MainModule;
import QappCore.ModelloEvento;
import QappCore.UrlToken;
import QappCore.Utente;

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

public class EventoWizardManager extends IDDocument
{
    /**
     * Main frame this document is bound to; SetMainFrm assigns it only once, on the first call
     * where it is still null.
     */
    private MyWebEntryPoint  MainFrm;
    /**
     * In-memory database bound alongside MainFrm; it is replaced only when a later binding offers
     * a larger one.
     */
    private IMDBObj IMDB;
    /**
     * Class name used by the factory methods; while null they construct this class directly,
     * otherwise creation is redirected through the application or a component.
     */
    private static String    ClassName = null;

    /* Masked Properties Constants */
    public static int EVENWIZAMANA_STARTDATE = 1;
    /**
     * Each constant is both the aVars slot and the metadata property index built in
     * GetDOMD_EventoWizardManager, so the two numberings must stay in step.
     */
    public static int EVENWIZAMANA_TITLE = 2;
    public static int EVENWIZAMANA_IDMODELLO = 3;
    public static int EVENWIZAMANA_IDCLASSE = 4;
    public static int EVENWIZAMANA_DESCRICLASSE = 5;
    /**
     * Number of masked properties; SetMainFrm sizes aVars as MAX_VARS + BASE_VARS, which matches
     * SetNumProp(5) in the metadata.
     */
    public static int MAX_VARS = 5;
    public static int BASE_VARS = 0;
    public static int BASE_COLLS = 0;

    /* Other Properties Class Variables */
    public Evento EVENTO = null;
    /**
     * Replaced with a fresh instance whenever SetMainFrm rebinds, and overwritten with the
     * caller's user by Create.
     */
    public Utente UTENTE = null;
    public UrlToken URLTOKEN = null;

    public EventoWizardManager()
    {
    }
    /**
     * With a null main frame nothing is bound, so the document stays without aVars until
     * SetMainFrm is called.
     */
    public EventoWizardManager(MyWebEntryPoint w, IMDBObj imdb)
    {
        if (w != null)
            SetMainFrm(w, imdb);
    }
    public IDVariant getSTARTDATE()
    {
        return GetPropDirect(EVENWIZAMANA_STARTDATE);
    }
    public void setSTARTDATE( IDVariant NewValue )
    {
        ChangePropDirect(EVENWIZAMANA_STARTDATE,NewValue,false);
    }

    public IDVariant getTITLE()
    {
        return GetPropDirect(EVENWIZAMANA_TITLE);
    }
    public void setTITLE( IDVariant NewValue )
    {
        ChangePropDirect(EVENWIZAMANA_TITLE,NewValue,false);
    }

    public IDVariant getIDMODELLO()
    {
        return GetPropDirect(EVENWIZAMANA_IDMODELLO);
    }
    public void setIDMODELLO( IDVariant NewValue )
    {
        ChangePropDirect(EVENWIZAMANA_IDMODELLO,NewValue,false);
    }

    public IDVariant getIDCLASSE()
    {
        return GetPropDirect(EVENWIZAMANA_IDCLASSE);
    }
    public void setIDCLASSE( IDVariant NewValue )
    {
        ChangePropDirect(EVENWIZAMANA_IDCLASSE,NewValue,false);
    }

    public IDVariant getDESCRICLASSE()
    {
        return GetPropDirect(EVENWIZAMANA_DESCRICLASSE);
    }
    public void setDESCRICLASSE( IDVariant NewValue )
    {
        ChangePropDirect(EVENWIZAMANA_DESCRICLASSE,NewValue,false);
    }
    /**
     * Rebinds only when there is no main frame yet or the new database is larger. For example,
     * with a current DBSize of 3, an imdb of size 5 triggers a rebind, while one of size 2 is
     * ignored once MainFrm is set. A rebind recreates UTENTE and URLTOKEN, discarding any
     * previously assigned objects, and pushes the frame and database into every collection before
     * the base class is bound.
     */
    public void SetMainFrm(Object mainfrm,Object imdb)
    {
        boolean IMDBChanged;

        IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
        if (MainFrm == null || IMDBChanged)
        {
            if (MainFrm == null)
                MainFrm = (MyWebEntryPoint)mainfrm;
            IMDB = (IMDBObj)imdb;
            DOMDObj MD;
            // Storage is allocated and initialised only on the first binding, so later rebinds
            // keep the property values already set.
            if (aVars == null)
            {
                aVars = new  IDVariant[ MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }
            // Create the other properties
            UTENTE = new Utente(MainFrm != null ? MainFrm.QappCoreObject.MainFrm : null,MainFrm != null ? MainFrm.QappCoreObject.IMDB : null);
            URLTOKEN = new UrlToken(MainFrm != null ? MainFrm.QappCoreObject.MainFrm : null,MainFrm != null ? MainFrm.QappCoreObject.IMDB : null);
            MD = GetMD();
            for (int i=1;i<=MD.GetNumColl();i++)
            {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }

            // The nested user and token are bound to the core module's frame and database, not to
            // this document's own.
            UTENTE.SetMainFrm(MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB);
            URLTOKEN.SetMainFrm(MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB);
            super.SetMainFrm(mainfrm,imdb);
        }
    }
    public Object GetMainFrm()
    {
        return(MainFrm);
    }
    public IDDocHelper GetDocHelper()
    {
        if (MainFrm != null)
            return(MainFrm.DocHelper);
        return(null);
    }
    public Object GetIMDB()
    {
        return(IMDB);
    }
    public void RefreshUI()
    {
        if (MainFrm != null)
            MainFrm.set_RefreshUI(true);
    }
    public LinkedList GetModifiedList()
    {
        if (MainFrm != null)
            return(MainFrm.DOModifiedList);
        return(null);
    }
    public HashMap GetSchemaCache()
    {
        if (MainFrm != null)
           return(MainFrm.SchemaCache);
        return(null);
    }
    public void InitDefaults()
    {
        super.InitDefaults();
    }
    public IDConnection GetDBObj(boolean Open)
    {
        return(super.GetDBObj(Open));
    }
    public static void ImdbInit(IMDBObj IMDB)
    {
    }
    /**
     * Shared metadata for all instances, built lazily on first request and then reused.
     */
    private static DOMDObj MDOEventoWizardManager;
    /**
     * Synchronized so concurrent first calls build the metadata only once. Indexes 1 to 5 of the
     * properties and 1 to 3 of the other properties match the EVENWIZAMANA constants and the
     * switch cases of the other-property accessors.
     */
    public static synchronized DOMDObj GetDOMD_EventoWizardManager()
    {
        DOMDProp MDP;

        if (MDOEventoWizardManager != null)
            return(MDOEventoWizardManager);

        MDOEventoWizardManager = new DOMDObj();
        MDOEventoWizardManager.ObjTag = "EventoWizardManager";
        MDOEventoWizardManager.ObjGUID = "DD04CB40-38D1-4DE9-9173-6D3C3BCDD175";
        MDOEventoWizardManager.UIName = "Evento Wizard Manager";
        MDOEventoWizardManager.Services = 0;
        MDOEventoWizardManager.BaseProps = 0;
        MDOEventoWizardManager.BaseOtherProps = 0;
        MDOEventoWizardManager.BaseColls = 0;
        MDOEventoWizardManager.SetNumProp(5);
        MDOEventoWizardManager.SetNumOtherProp(3);

        // Evento Wizard Manager.Start Date
        MDP = new DOMDProp();
        MDOEventoWizardManager.SetProp(1,MDP);
        MDP.Index = 1;
        MDP.ObjTag = "STARTDATE";
        MDP.Name = "StartDate";
        MDP.UIName = "Data Evento";
        MDP.GUID = "78608446-D1E8-4E98-B2BF-4C02C6837C55";
        MDP.Visible = true;
        MDP.DataType = 6;
        MDP.MaxLength = 10;
        MDP.vScale = 0;

        // Evento Wizard Manager.Title
        MDP = new DOMDProp();
        MDOEventoWizardManager.SetProp(2,MDP);
        MDP.Index = 2;
        MDP.ObjTag = "TITLE";
        MDP.Name = "Title";
        MDP.UIName = "Titolo";
        MDP.GUID = "E6D6F940-6154-491F-88E8-D1C16CCA31BA";
        MDP.DataType = 5;
        MDP.MaxLength = 512;
        MDP.vScale = 0;

        // Property Evento
        MDP = new DOMDProp();
        MDOEventoWizardManager.SetOtherProp(1,MDP);
        MDP.Index = 1;
        MDP.ObjTag = "EVENTO";
        MDP.Name = "Evento";
        MDP.UIName = "Evento";
        MDP.GUID = "E0487F88-1DD6-469E-87D8-B17176BB6867";
        MDP.Visible = true;
        MDP.DataType = 13;
        MDP.DataTypeName = "Evento";
        MDP.MaxLength = 9;
        MDP.vScale = 0;

        // Property Utente
        MDP = new DOMDProp();
        MDOEventoWizardManager.SetOtherProp(2,MDP);
        MDP.Index = 2;
        MDP.ObjTag = "UTENTE";
        MDP.Name = "Utente";
        MDP.UIName = "Utente";
        MDP.GUID = "C8D64C83-F4BF-4956-A7BD-E7A624CA6A76";
        MDP.Visible = true;
        MDP.Group = "Input Data";
        MDP.DataType = 13;
        MDP.DataTypeName = "Utente";
        MDP.MaxLength = 9;
        MDP.vScale = 0;

        // Property URLToken
        MDP = new DOMDProp();
        MDOEventoWizardManager.SetOtherProp(3,MDP);
        MDP.Index = 3;
        MDP.ObjTag = "URLTOKEN";
        MDP.Name = "URLToken";
        MDP.UIName = "URL Token";
        MDP.GUID = "E3EA4CBA-76FE-4EFB-8B49-ABEFD5D4257C";
        MDP.Visible = true;
        MDP.Group = "Input Data";
        MDP.DataType = 13;
        MDP.DataTypeName = "UrlToken";
        MDP.MaxLength = 9;
        MDP.vScale = 0;

        // Evento Wizard Manager.Id Modello
        MDP = new DOMDProp();
        MDOEventoWizardManager.SetProp(3,MDP);
        MDP.Index = 3;
        MDP.ObjTag = "IDMODELLO";
        MDP.Name = "IdModello";
        MDP.UIName = "Id Modello";
        MDP.GUID = "14C4B9C9-07E6-4B54-8589-E9FDFAFC675A";
        MDP.DataType = 1;
        MDP.MaxLength = 9;
        MDP.vScale = 0;

        // Evento Wizard Manager.Id Classe
        MDP = new DOMDProp();
        MDOEventoWizardManager.SetProp(4,MDP);
        MDP.Index = 4;
        MDP.ObjTag = "IDCLASSE";
        MDP.Name = "IdClasse";
        MDP.UIName = "Id Classe";
        MDP.GUID = "F0FA4839-9E8F-44F5-B3D1-D08DB1480EA8";
        MDP.DataType = 1;
        MDP.MaxLength = 9;
        MDP.vScale = 0;

        // Evento Wizard Manager.Description Classe
        MDP = new DOMDProp();
        MDOEventoWizardManager.SetProp(5,MDP);
        MDP.Index = 5;
        MDP.ObjTag = "DESCRICLASSE";
        MDP.Name = "DescriptionClasse";
        MDP.UIName = "Description Classe";
        MDP.GUID = "E36147F2-E4B4-40FD-8C66-06ED877334DF";
        MDP.DataType = 5;
        MDP.MaxLength = 50;
        MDP.vScale = 0;


        MDOEventoWizardManager.SetNumColl(0);

        return(MDOEventoWizardManager);
    }
    /**
     * Returns the shared metadata after letting IOTConnector initialise it for the current main
     * frame, which happens on every call.
     */
    public DOMDObj GetMD()
    {
        DOMDObj md = GetDOMD_EventoWizardManager();
        IOTConnector.InitMetadata(GetMainFrm(),md);
        return(md);
    }
    public DOMDObj GetMD(String ClassName)
    {
        try
        {
             return MyMDOInit.GetMetaData(ClassName);
        }
        catch(Exception e)
        {
             System.err.println("[EventoWizardManager.GetMD] Exception while computing MetaData: " + e);
             return null;
        }
    }
    /**
     * Tries the module's own document factory first and falls back to the main frame. The new
     * document is bound to this document's frame and database. Any exception is printed to
     * standard error and yields null.
     */
    public IDDocument CreateDocument(String ClassName)
    {
        IDDocument d;
        try
        {
             d=MyMDOInit.CreateDocument(ClassName);
             if ((d==null) && (MainFrm!=null))
                 d=MainFrm.CreateDocument(ClassName);
             d.SetMainFrm(MainFrm,IMDB);
             return(d);
        }
        catch(Exception e)
        {
             System.err.println("[EventoWizardManager.CreateDocument] Exception while creating document: " + e);
             return null;
        }
    }
    /**
     * Defaults are applied before the framework initialisation runs.
     */
    public void Init() throws Exception
    {
        InitDefaults();
        MDOInit.Init(this);
    }
    /**
     * Indexes outside 1 to 5 are passed to the base class unchanged.
     */
    public void SetPropByIndex(int Idx,IDVariant NewValue)
    {
        if (Idx == EVENWIZAMANA_STARTDATE)
            setSTARTDATE(NewValue);
        else if (Idx == EVENWIZAMANA_TITLE)
            setTITLE(NewValue);
        else if (Idx == EVENWIZAMANA_IDMODELLO)
            setIDMODELLO(NewValue);
        else if (Idx == EVENWIZAMANA_IDCLASSE)
            setIDCLASSE(NewValue);
        else if (Idx == EVENWIZAMANA_DESCRICLASSE)
            setDESCRICLASSE(NewValue);
        else
           super.SetPropByIndex(Idx,NewValue);
    }
    public Object GetOtherPropByIndex(int Idx)
    {
        Object RetVal;

        switch (Idx)
        {
            case 1 :
                RetVal = EVENTO;
                break;
            case 2 :
                RetVal = UTENTE;
                break;
            case 3 :
                RetVal = URLTOKEN;
                break;
            default :
                RetVal = super.GetOtherPropByIndex(Idx);
        }
        return(RetVal);
    }
    /**
     * Known indexes update the typed field, but every index, known or not, is also forwarded to
     * the base class. A value of the wrong type for indexes 1 to 3 raises a ClassCastException
     * before that forwarding.
     */
    public void SetOtherPropByIndex(int Idx,Object NewValue)
    {
        switch (Idx)
        {
            case 1 :
                EVENTO = (Evento)NewValue;
                break;
            case 2 :
                UTENTE = (Utente)NewValue;
                break;
            case 3 :
                URLTOKEN = (UrlToken)NewValue;
                break;
        }
        super.SetOtherPropByIndex(Idx,NewValue);
    }
    public IDCollection GetCollByIndex(int Idx)
    {
        return(super.GetCollByIndex(Idx));
    }
    public void GetMasterQuery(String[] SqlText,IDVariant MasterTableAlias,LinkedList ColAssignment)
    {
    }
    public void GetValueSource(IDVariant SQLStmt,LinkedList ColAssignment,IDCollection Coll,IDDocument DummyDoc)
    {
        StringBuffer SQL;
        IDVariant AddWC;
        String[] SqlText = new  String[6];
        int i;

        if (SqlText[0] == null)
        {
            super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
            return;
        }
        SQL = new StringBuffer();
        for (i=0;i<6;i++)
        {
            if (SqlText[i] != null)
            {
                SQL.append(SqlText[i]);
                if (i==2)
                {
                    AddWC = new IDVariant();
                    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
                    if (AddWC.stringValue().length() > 0)
                    {
                        if (SqlText[i].length() == 0)
                            SQL.append(" where ");
                        else
                            SQL.append(" and ");
                        SQL.append(AddWC);
                    }
                }
            }
        }
        SQLStmt.set(new IDVariant(SQL.toString()));
    }
    public void InternalValidate(int Reason,IDVariant bError)
    {
        MDOInit.InternalValidate(this,Reason,bError);
    }
    public String GetDBExpr(int PropIdx)
    {
        return("");
    }
    public static EventoWizardManager CreateEventoWizardManager()
    {
        return(CreateEventoWizardManager(null,null));
    }
    public static EventoWizardManager CreateEventoWizardManager(Object mainfrm,Object imdb)
    {
        return(CreateEventoWizardManager(mainfrm,imdb,null));
    }
    /**
     * When ClassName contains a dot, the part before the last dot is the component namespace and
     * the rest is the document name. For example, "Comp.MyDoc" is created as "MyDoc" by component
     * "Comp". If the component is missing, a message with the class name is recorded and null is
     * returned. With both mainfrm and mainfrmCF null, the result is also null.
     */
    public static EventoWizardManager CreateEventoWizardManager(Object mainfrm,Object imdb,Object mainfrmCF)
    {
        EventoWizardManager newobj = null;
        if (ClassName == null)
            newobj = new EventoWizardManager((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
        else
        {
            if (mainfrm == null)
                mainfrm = mainfrmCF;
            if (mainfrm != null)
            {
                IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
                if (ClassName.lastIndexOf('.') == -1)
                    newobj = (EventoWizardManager)app.CreateDocument(ClassName);
                else
                {
                    String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null)
                        newobj = (EventoWizardManager)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
                    else
                    {
                        app.getDTTObj().AddMsg(1,"",191,"CreateEventoWizardManager","Can't find component " + CompNameSpace + " while handling EventoWizardManager class factory");
                        app.getDTTObj().AddParameter("","","ClassName",ClassName);
                    }
                }
            }
        }
        return(newobj);
    }
    /**
     * Changes creation for every later factory call in the process, not just for one frame.
     */
    public static synchronized void SetClassName(String cn)
    {
        ClassName = cn;
    }
    /**
     * Writes into the shared metadata, so the concept applies to all instances. Only the single
     * property object is locked during the write.
     */
    public static void SetPropertyConcept(IDVariant PropIdx,IDVariant Concept)
    {
        DOMDObj MD = GetDOMD_EventoWizardManager();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        synchronized(MPR)
        {
            MPR.Concept = Concept.stringValue();
        }
    }
    /**
     * OnShow may change the form name. If it leaves it empty, no form is opened and null is
     * returned.
     */
    public WebForm Show(int OpenAs)
    {
        DOMDObj MD = GetMD();
        IDVariant ClassName = new IDVariant(MD.FormName);

        OnShow(ClassName);
        if (ClassName.stringValue().length() > 0)
            return(com.progamma.is.WebForm.NewInstance((com.progamma.is.WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(),ClassName.stringValue(),OpenAs,this));
        return(null);
    }
    public static boolean IsMyInstance(Object obj)
    {
    	return((obj instanceof EventoWizardManager));
    }
    /**
     * A short name is the full class name with the package prefix and its dot removed, applied
     * only when Glb.ClassWithPackage reports a package.
     */
    public static String GetClassName(boolean FullName)
    {
        return(FullName ? EventoWizardManager.class.getName() : !Glb.ClassWithPackage(EventoWizardManager.class) ? EventoWizardManager.class.getName() : EventoWizardManager.class.getName().substring(EventoWizardManager.class.getPackage().getName().length() + 1));
    }
    /**
     * Query results are passed to the frame's document helper when one is configured; otherwise
     * nothing happens.
     */
    public void AfterSQLQuery(IDVariant SQLQuery,IDVariant Type,IDCachedRowSet RecordSet,IDVariant Error)
    {
        if (MainFrm.DocHelper != null)
            MainFrm.DocHelper.AfterSQLQuery(this,SQLQuery,Type,RecordSet,Error);
    }
    public void OnGetNamedPropertyDefinition(IDVariant PropertyName,DOMDProp PropertyDefinition)
    {
        if (MainFrm.DocHelper != null)
            MainFrm.DocHelper.OnGetNamedPropertyDefinition(this,PropertyName,PropertyDefinition);
    }

    // START_USER_CODE
    //
    // Crea l'EventoWizardManager, gli associa utente e token URL
    // e ne popola i dati di input.
    public static EventoWizardManager Create(Utente utente, UrlToken urlToken, MyWebEntryPoint MainFrm, IMDBObj IMDB)
    {
        // The order matters: Init runs before the user and token are assigned, and
        // populateInputData needs the token already in place. Any failure is reported through the
        // frame's error object and null is returned.
        try
        {
            EventoWizardManager v_EWM = null;
            v_EWM = new EventoWizardManager(MainFrm, IMDB);
            v_EWM.Init();

            // These assignments replace the user and token instances that the constructor created
            // during binding.
            v_EWM.UTENTE = utente;
            v_EWM.URLTOKEN = urlToken;

            // Popola i dati di input a partire dal token URL.
            v_EWM.populateInputData();

            return v_EWM;
        }
        catch (Exception _e)
        {
            MainFrm.ErrObj.ProcError("EventoWizardManager", "Create",
                _e);
        }

        return null;
    }

    // Crea l'evento alla data scelta nel wizard e presenta all'utente
    // la schermata di inserimento dell'evento.
    public int dateHasBeenSet()
    {
        // Looks up the employee linked to the current user, creates the event with the chosen
        // model and start date, stores it on the main frame and shows the insertion form. It
        // returns 0 on success and -1 after reporting a failure. IDMODELLO and STARTDATE must
        // already be set.
        StringBuffer SQL = new StringBuffer();

        try
        {
            IDVariant v_MATCHIDDIPEN = new IDVariant(0, IDVariant.INTEGER);

            SQL = new StringBuffer();

            SQL.append("select ");
            SQL.append("  A.ID_DIPENDENTE as IDDIPVUTEDIP ");
            SQL.append("from ");
            SQL.append("  V_UTENTI_DIPENDENTI A ");
            // The user id is converted to SQL text by IDL.CSql for the connection's dialect rather
            // than concatenated raw.
            SQL.append(  "where (A.ID_UTENTE = " + IDL.CSql(UTENTE.getIDUTENTE(), IDVariant.INTEGER, MainFrm.QualibusDBObject.DBO()) + ") " );

            IDCachedRowSet QV = null;
            QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
            if(! QV.EOF())
            QV.MoveNext();

            // If the cursor is at the end here, the employee id stays 0 and that 0 is passed to
            // Evento.create for both employee arguments.
            if(! (QV.EOF() ))
            v_MATCHIDDIPEN = QV.Get("IDDIPVUTEDIP", IDVariant.INTEGER);
            QV.Close();
            QV = null;


            EVENTO = Evento.create(
                UTENTE.getIDUTENTE(),
                v_MATCHIDDIPEN,
                v_MATCHIDDIPEN,
                getIDMODELLO(),
                getSTARTDATE(),
                new IDVariant(0L),
                new IDVariant(0L),
                new IDVariant(-1L),
                MainFrm.QappCoreObject.MainFrm,
                MainFrm.QappCoreObject.IMDB);
            // The main frame keeps its own reference so other parts of the application reach the
            // same event object.
            MainFrm.EVENTO = EVENTO;

            ((EventoInsertionForm)MainFrm.GetForm(MyGlb.FRM_EVENINSEFORM, 0)).showForm(EVENTO);

            return 0;
        }
        catch (Exception _e)
        {
            MainFrm.ErrObj.ProcError("EventoWizardManager", "dateHasBeenSet",
                _e);
        }

        return -1;
    }

    public int applyTitle()
    {
        try
        {
            // EVENTO must already exist, so dateHasBeenSet has to run first; otherwise the
            // resulting exception is reported and -1 returned.
            EVENTO.setDESCRTITOLO(new IDVariant(getTITLE()));

            return 0;
        }
        catch (Exception _e)
        {
            MainFrm.ErrObj.ProcError("EventoWizardManager", "applyTitle",
                _e);
        }

        return -1;
    }

    public boolean saveEvento()
    {
        try
        {
            // The inner catch reports any failure and leaves v_SUCCESS false. Saves that already
            // completed, such as the event before a failing disposition, remain in place.
            IDVariant v_SUCCESS = new IDVariant(0, IDVariant.INTEGER);
            try
            {
                EVENTO.SaveToDB();
                for (ListIterator L3 = EVENTO.DISPOSIZIONI.GetLoopCollection().listIterator();  L3.hasNext(); ) {
                    Disposizione C3_DISPOSIZIONI = (Disposizione)L3.next();
                    // Every disposition is flagged as inserted before it is saved.
                    C3_DISPOSIZIONI.set_Inserted(true);
                    C3_DISPOSIZIONI.SaveToDB();
                }
                // -1 is the true value, so the method returns true only after the event and every
                // disposition have been saved.
                v_SUCCESS = new IDVariant(-1L);
            }
            catch(Exception E)
            {
                // in caso di errore v_SUCCESS resta falso
                MainFrm.ErrObj.ProcError("EventoWizardManager", "saveEvento", E);
            }

            return v_SUCCESS.booleanValue();
        }
        catch (Exception _e)
        {
            MainFrm.ErrObj.ProcError("EventoWizardManager", "saveEvento",
                _e);
        }

        return false;
    }

    /**
     * Token type "M" carries a model id, from which the class id and description are derived. Type
     * "C" carries the class id directly. Any other type leaves the fields untouched and still
     * returns 0.
     */
    public int populateInputData()
    {
        try
        {
            // switch (1) with only a default label acts as a block that break can leave, so a
            // matched "M" token skips the "C" test.
            switch (1)
            {
                default:
                    if(URLTOKEN.getTOKENTYPE().equals(new IDVariant("M")))
                    {
                        setIDMODELLO(URLTOKEN.getMAINID());

                        MainModule v_MM = null;
                        // If the retrieved module is not a ModelloEvento, the cast throws and the
                        // failure is reported. If it is null, the class id and description are
                        // left unset.
                        v_MM = MainModule.retrieve(new IDVariant(15L), getIDMODELLO(), new IDVariant("normalZeroLevels"), MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);

                        ModelloEvento v_MODELLEVENTO = null;
                        v_MODELLEVENTO = (ModelloEvento)v_MM;
                        if(v_MODELLEVENTO != null)
                        {
                            setIDCLASSE(v_MODELLEVENTO.getIDCLASSE());

                            ClasseEvento v_CE = null;
                            v_CE = ClasseEvento.GetClasse(getIDCLASSE(), MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
                            setDESCRICLASSE(v_CE.getDESCRCLASSE());
                        }
                        break;
                    }

                    if(URLTOKEN.getTOKENTYPE().equals(new IDVariant("C")))
                    {
                        setIDCLASSE(URLTOKEN.getMAINID());

                        ClasseEvento v_CE = null;
                        v_CE = ClasseEvento.GetClasse(getIDCLASSE(), MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);

                        setDESCRICLASSE(v_CE.getDESCRCLASSE());
                    }
                    break;
            }

            return 0;
        }
        catch (Exception _e)
        {
            MainFrm.ErrObj.ProcError("EventoWizardManager", "populateInputData",
                _e);
        }

        return -1;
    }

    /**
     * Appends the user's name to the fixed Italian prefix; on failure an empty IDVariant is
     * returned.
     */
    public IDVariant getUserInfoLabelText()
    {
        try
        {
            return IDL.Add(new IDVariant("Inserimento evento effettuato dall'utente "), UTENTE.getUSERNAME());
        }
        catch (Exception _e)
        {
            MainFrm.ErrObj.ProcError("EventoWizardManager", "getUserInfoLabelText",
                _e);
        }

        return new IDVariant();
    }

    /**
     * FormatMessage replaces |1 and |2 with the following arguments. For example, class "Riunione"
     * and model "Standard" give "Inserimento 'Riunione' - modello: 'Standard'". Before an event
     * exists, only the class part is shown.
     */
    public IDVariant getCommonFormCaption()
    {
        try
        {
            IDVariant v_COMPUTCAPTIO = null;
            v_COMPUTCAPTIO = new IDVariant("");

            if(EVENTO != null)
            {
                IDVariant v_MODELLDESCRI = null;
                // The model description comes from the event's own model object, not from
                // IDMODELLO.
                v_MODELLDESCRI = EVENTO.MODELLEVENTO.getDESCRTEMPLAT();

                v_COMPUTCAPTIO = IDL.FormatMessage(new IDVariant("Inserimento '|1' - modello: '|2'"), getDESCRICLASSE(), v_MODELLDESCRI);
            }
            else
            v_COMPUTCAPTIO = IDL.FormatMessage(new IDVariant("Inserimento '|1'"), getDESCRICLASSE());

            return v_COMPUTCAPTIO;
        }
        catch (Exception _e)
        {
            MainFrm.ErrObj.ProcError("EventoWizardManager", "getCommonFormCaption",
                _e);
        }

        return new IDVariant();
    }

    /**
     * Defaults the wizard's start date to today so the date step opens with a value.
     */
    public void OnInit()
    {
        try
        {
            setSTARTDATE(IDL.Today());
        }
        catch (Exception _e)
        {
            MainFrm.ErrObj.ProcError("EventoWizardManager", "OnInit",
                _e);
        }
    }

    // END_USER_CODE
}
