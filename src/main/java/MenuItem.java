/*
 * Defines a document type with a single indexed property, KORDAPP, built on the IDDocument
 * framework. Its metadata is built lazily once in a static DOMDObj that all instances share; GetMD
 * returns it after passing it to IOTConnector. SetMainFrm binds an instance to its MyWebEntryPoint
 * and IMDBObj and allocates the variable array before any property access works. Instances come
 * from the constructors, the CreateMenuItem factory (which can redirect to another class
 * registered through SetClassName) or create, which also runs Init and sets KORDAPP. Query,
 * validation and property-definition events are passed on to the framework or to the entry point's
 * DocHelper.
 */
import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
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

public class MenuItem extends IDDocument {

    /**
     * Set only once, on the first SetMainFrm call with a null MainFrm; later calls can replace
     * IMDB but not this.
     */
    private MyWebEntryPoint MainFrm;

    private IMDBObj IMDB;

    /**
     * When non-null, CreateMenuItem builds instances through the application's document factory
     * under this name instead of calling the constructor.
     */
    private static String ClassName = null;

    /**
     * Property indexes start at 1, so KORDAPP is index 1; the variable array holds MAX_VARS +
     * BASE_VARS slots.
     */
    public static int MENUITEM_KORDAPP = 1,
            MAX_VARS = 1,
            BASE_VARS = 0,
            BASE_COLLS = 0;


    /**
     * Shared metadata cache, filled on the first GetDOMD_MenuItem call and reused afterwards.
     */
    private static DOMDObj MDOMenuItem;

    public IDVariant getKORDAPP() {
        return GetPropDirect(MENUITEM_KORDAPP);
    }

    public void setKORDAPP(IDVariant NewValue) {
        ChangePropDirect(MENUITEM_KORDAPP, NewValue, false);
    }




    public static void ImdbInit(IMDBObj IMDB) {
    }

    public MenuItem() {
    }

    /**
     * With a null frame nothing is bound and the variable array stays unallocated until SetMainFrm
     * is called.
     */
    public MenuItem(MyWebEntryPoint w, IMDBObj imdb) {
        if (w != null) {
            SetMainFrm(w, imdb);
        }
    }

    // Stores MainFrm and IMDB, allocates variables on first use, then binds the collections
    @Override
    public void SetMainFrm(Object mainfrm, Object imdb) {
        boolean IMDBChanged;
        // A rebind happens when a new database object is given and either none is stored yet or it
        // reports a larger DBSize. For example, a stored size of 3 and a new size of 5 trigger it,
        // while a new size of 3 does not.
        IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
        if (MainFrm == null || IMDBChanged) {
            if (MainFrm == null) {
                MainFrm = (MyWebEntryPoint) mainfrm;
            }
            IMDB = (IMDBObj) imdb;
            // The variable array and MyMDOInit setup are done only once per instance, so a later
            // IMDB change keeps the current property values.
            if (aVars == null) {
                aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }


            // Every collection listed in the metadata is pointed at the same frame and database;
            // MenuItem declares zero collections, so this loop runs only if the metadata reports
            // some.
            DOMDObj MD = GetMD();
            for (int i = 1; i <= MD.GetNumColl(); i++) {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }

            // The base class gets the arguments as passed, even when MainFrm kept an earlier
            // frame.
            super.SetMainFrm(mainfrm, imdb);
        }
    }

    // Implement base method (just return MainFrm and IMDB objects
    public Object GetMainFrm() {
        return MainFrm;
    }

    /**
     * The helper, modified list and schema cache all come from the bound frame, so each of these
     * getters returns null before SetMainFrm.
     */
    public IDDocHelper GetDocHelper() {
        if (MainFrm != null) {
            return MainFrm.DocHelper;
        } else {
            return null;
        }
    }

    public Object GetIMDB() {
        return IMDB;
    }

    public void RefreshUI() {
        if (MainFrm != null)
            MainFrm.set_RefreshUI( true );
    }

    public LinkedList GetModifiedList() {
        if (MainFrm != null) {
            return MainFrm.DOModifiedList;
        } else {
            return null;
        }
    }

    public HashMap GetSchemaCache() {
        if (MainFrm != null) {
            return MainFrm.SchemaCache;
        } else {
            return null;
        }
    }

    @Override
    public IDConnection GetDBObj(boolean Open) {
        return super.GetDBObj(Open);
    }


    //start of MetaDataMethods
    /**
     * Method: <b>GetDOMD_MenuItem</b>.
     * Purpose: Initialize MDO information
     *
     * @return DOMDObj   Object containing runtime MDO information
     *         <br>
     */
    public static synchronized DOMDObj GetDOMD_MenuItem() {
        // Synchronized, so concurrent first calls build one shared metadata object and all callers
        // get that instance.
        if (MDOMenuItem != null) {
            return MDOMenuItem;
        }

        MDOMenuItem = new DOMDObj();
        MDOMenuItem.ObjTag = "MenuItem";
        MDOMenuItem.ObjGUID = "A07798C2-112F-41EF-87D3-2CEBC181C2A8";
        MDOMenuItem.UIName = "Menu Item";
        MDOMenuItem.Services = 0;
        MDOMenuItem.BaseProps = 0;
        MDOMenuItem.BaseOtherProps = 0;
        MDOMenuItem.BaseColls = 0;

        // One property and no other properties; the settings below describe that property at index
        // 1.
        MDOMenuItem.SetNumProp(1);
        MDOMenuItem.SetNumOtherProp(0);
        DOMDProp MDP = new DOMDProp();
        MDOMenuItem.SetProp(1, MDP);
        MDP.Index = 1;
        MDP.ObjTag = "KORDAPP";
        MDP.Name = "KordApp";
        MDP.UIName = "Kord App";
        MDP.GUID = "13099164-5F31-4211-8CEC-D10FDFA1FB57";
        // A comma-separated list of quoted label and value pairs that makes up the allowed values
        // of the property.
        MDP.Domain = "\"ClientiFornitori\",\"5\",\"Personale\",\"7\",\"Messaggi\",\"10\",\"Rubrica\",\"9\",\"Documenti\",\"12\",\"Tabelle Documenti\",\"13\",\"Eventi\",\"14\",\"Modelli Eventi\",\"15\",\"Tabelle Eventi\",\"16\",\"Altre Anagrafiche\",\"22\",\"Interventi\",\"23\",\"Tabelle Altre Anagrafiche\",\"66\",\"Checklist\",\"28\",\"Progetti\",\"38\",\"Tabelle Progetti\",\"39\",\"Privati\",\"46\",\"Tabelle Personale\",\"62\",\"Tabelle ClientiFornitori\",\"63\",\"Funzioni\",\"6\",\"Tabelle Funzioni\",\"64\",\"Articoli\",\"4\",\"Tabelle Articoli\",\"65\",\"Tabelle Privati\",\"67\",\"Link\",\"68\",\"Cruscotti\",\"69\",\"Applications Manager\",\"1\",\"Tabelle Generali\",\"3\",\"Calendar\",\"43\",\"Organigrammi\",\"8\",\"Utenti\",\"101\",\"Registrazione Progetti\",\"40\"";
        MDP.DataType = 1;
        MDP.MaxLength = 9;
        MDP.vScale = 0;

        //================ end of MetaDataProprties

        MDOMenuItem.SetNumColl(0);


        //================ end of MetaDataCollections
        return MDOMenuItem;

    } //GetDOMD_MenuItem()

    /**
     * Method: <b>GetMD</b>.
     * Purpose: Returns MetaData Object. All methods assume this was previously performed
     *
     * @return DOMDObj   A pointer to the MetaData Object
     *         <br>
     */
    public DOMDObj GetMD() {
        DOMDObj md = GetDOMD_MenuItem();
        // This runs on each call, not only when the cached metadata is first built.
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    } //GetMD()

    /**
     * Method: <b>GetMD</b>.
     * Purpose: Returns the MetaData Object for another class
     *
     * @param ClassName
     * @return DOMDObj   A pointer to the MetaData Object
     *         <br>
     */
    public DOMDObj GetMD(String ClassName) {
        // Any exception from the lookup is logged to standard error and turned into a null return.
        try {
            // Attempt to create in this package
            return MyMDOInit.GetMetaData(ClassName);

        } catch (Exception e) {
            // Error calling static method
            System.err.println("[MenuItem.GetMD] Exception while computing MetaData: " + e);
            return null;

        }

    } //GetMD(String ClassName)

    /**
     * Method: <b>CreateDocument</b>.
     * Purpose: Returns a new IDDocument object instance. NOTE: You don't have to use this method. You can instantiate the class directly
     *
     * @param ClassName
     * @return A pointer to the instance. Usually one can just call this method and not use SetMainFrm since it's automatic
     *         <br>
     */
    public IDDocument CreateDocument(String ClassName) {
        try {
            // Attempt to create in this package
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            // Not our document? then delegate to parent
            if (d == null) {
                // When MyMDOInit does not know the class, the frame's factory is tried; if no
                // frame is bound, d stays null and the next line throws, which the catch turns
                // into a null return.
                if (MainFrm != null)
                    d = MainFrm.CreateDocument(ClassName);
            }
            // The new document is bound to this document's frame and database.
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        } catch (Exception e) {
            // Error calling static method
            System.err.println("[MenuItem.CreateDocument] Exception while creating document: " + e);
            return null;

        }

    } //CreateDocument(String ClassName)
    //end of MetaDataMethods


    @Override
    public void InitDefaults() {
        super.InitDefaults();
    }

    @Override
    public void Init() throws Exception {
        // Defaults are set first so that MDOInit.Init works on an initialized document.
        InitDefaults();
        MDOInit.Init(this);

    }

    @Override
    public void SetPropByIndex(int Idx, IDVariant NewValue) {
        // Only index 1 goes through the typed setter; any other index is left to the base class.
        if (Idx == MENUITEM_KORDAPP) {
            this.setKORDAPP(NewValue);
        } else {
            super.SetPropByIndex(Idx, NewValue);
        }

    }

    @Override
    public Object GetOtherPropByIndex(int Idx) {
        return super.GetOtherPropByIndex(Idx);

    }

    @Override
    public void SetOtherPropByIndex(int Idx, Object NewValue) {
        super.SetOtherPropByIndex(Idx, NewValue);

    }

    @Override
    public IDCollection GetCollByIndex(int Idx) {
        return super.GetCollByIndex(Idx);

    }

    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
    }


    // Support code for data engine
    @Override
    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
        String[] SqlText = new String[6];
        // The array is new and nothing fills it before this check, so the base class supplies the
        // statement.
        if (SqlText[0] == null) {
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
            return;
        }

        StringBuffer SQL = new StringBuffer();
        for (int i = 0; i < 6; i++) {
            if (SqlText[i] != null) {
                SQL.append(SqlText[i]);
                // After the third segment, the document's OnSQLQuery may return an extra
                // condition. It is joined with " where " if that segment is empty, otherwise with
                // " and ". For example, segment "" plus condition "X=1" appends " where X=1".
                if (i == 2) {  // At the where addition ...
                    IDVariant AddWC = new IDVariant();
                    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
                    if (AddWC.stringValue().length() > 0) {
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


    public void InternalValidate(int Reason, IDVariant bError) {
        MDOInit.InternalValidate(this, Reason, bError);
    }


    public String GetDBExpr(int PropIdx) {
        return "";
    }


    public static MenuItem CreateMenuItem() {
        return MenuItem.CreateMenuItem(null, null);
    }


    public static MenuItem CreateMenuItem(Object mainfrm, Object imdb) {
        return MenuItem.CreateMenuItem(mainfrm, imdb, null);
    }


    public static MenuItem CreateMenuItem(Object mainfrm, Object imdb, Object mainfrmCF) {
        MenuItem newobj = null;
        // With no class name registered, the plain constructor is used and the third argument is
        // ignored.
        if (MenuItem.ClassName == null) {
            newobj = new MenuItem((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
        } else {
            // The fallback frame is used only when no main frame is given; if both are null the
            // result is null.
            if (mainfrm == null) {
                mainfrm = mainfrmCF;
            }
            if (mainfrm != null) {
                IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
                // A name without a dot is created by the application itself. A dotted name is
                // split at its last dot, so "pkg.Sub" looks up component "pkg" and asks it for
                // "Sub".
                if (MenuItem.ClassName.lastIndexOf('.') == -1) {
                    newobj = (MenuItem) app.CreateDocument(MenuItem.ClassName);
                } else {

                    String CompNameSpace = MenuItem.ClassName.substring(0, MenuItem.ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null) {
                        newobj = (MenuItem) cmp.CreateDocument(MenuItem.ClassName.substring(MenuItem.ClassName.lastIndexOf('.') + 1));
                    } else {
                        // If the component is missing, an error and the class name are recorded on
                        // the application's DTT object, and null is returned.
                        app.getDTTObj().AddMsg(1, "", 191,
                                "CreateMenuItem", "Can't find component " + CompNameSpace +
                                " while handling MenuItem class factory");
                        app.getDTTObj().AddParameter("", "", "ClassName", MenuItem.ClassName);
                    }
                }
            }
        }
        return newobj;

    }

    public static synchronized void SetClassName(String cn) {
        MenuItem.ClassName = cn;
    }


    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
        DOMDObj MD = MenuItem.GetDOMD_MenuItem();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        // The metadata object is shared by all instances and threads, so the write locks on the
        // property object.
        synchronized (MPR) {
            MPR.Concept = Concept.stringValue();
        }
    }


    public WebForm Show(int OpenAs) {
        DOMDObj MD = GetMD();
        IDVariant ClassName = new IDVariant(MD.FormName);
        // OnShow may change the form name held in the variant; an empty name means no form is
        // opened and null is returned.
        OnShow(ClassName);
        if (ClassName.stringValue().length() > 0) {
            return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
        }
        return null;

    }


    public static boolean IsMyInstance(Object obj) {
        if (obj instanceof MenuItem)
            return true;
        else
            return false;
    }


    public static String GetClassName(boolean FullName) {
        // With FullName false, the package prefix and its dot are removed only when
        // Glb.ClassWithPackage reports a package; otherwise the full name is returned.
        return FullName ? MenuItem.class.getName() :
                Glb.ClassWithPackage(MenuItem.class) ? MenuItem.class.getName().substring(MenuItem.class.getPackage().getName().length() + 1) :
                        MenuItem.class.getName();
    }



    // Methods forwarded to helper class
    public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
        // Forwarded only when the frame has a DocHelper; MainFrm itself is dereferenced, so the
        // document must be bound first.
        if (MainFrm.DocHelper != null)
            MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
    }


    public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
        if (MainFrm.DocHelper != null) {
            MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
        }
    }

    public static MenuItem create(IDVariant kordApp, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        try {
            MenuItem v_MI = null;
            v_MI = new MenuItem(MainFrm, IMDB);
            v_MI.Init();
            // Set after Init so that the defaults applied by Init do not overwrite the given
            // value.
            v_MI.setKORDAPP(new IDVariant(kordApp));
            return v_MI;
        }
        catch (Exception e) {
            // Any failure during construction, Init or the assignment is reported through the
            // frame's error object, and the caller gets null.
            MainFrm.ErrObj.ProcError("MenuItem", "create", e);
            return null;
        }
    }

} //end of MenuItem class
