// Stand-in for the framework's document base class: property storage and the hooks that
// generated documents override. Persistence is left to the subclasses that have a table.
package com.progamma.doc;

import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;

public class IDDocument implements Serializable {
  /** Property values, property 1 in slot 0. */
  public IDVariant[] aVars;
  protected boolean Inserted;

  public IDVariant GetPropDirect(int idx) {
    if (aVars[idx - 1] == null) aVars[idx - 1] = new IDVariant();
    return aVars[idx - 1];
  }

  public void ChangePropDirect(int idx, IDVariant v, boolean fire) {
    aVars[idx - 1] = new IDVariant(v);
  }

  public void SetPropByIndex(int idx, IDVariant v) {
    ChangePropDirect(idx, v, true);
  }

  public void set_Inserted(boolean b) { Inserted = b; }
  public boolean Inserted() { return Inserted; }

  public void Init() throws Exception {
    InitDefaults();
    MDOInit.Init(this);
  }

  public void InitDefaults() { }
  public void OnInit() { }
  public void OnInserting() { }
  public void OnShow(IDVariant formName) { }
  public void OnSQLQuery(IDVariant sql, IDVariant type, IDVariant extraWhere) { }
  public void AfterLoad(IDVariant alreadyLoaded, IDArray loadedCollections) { }
  public void AfterSQLQuery(IDVariant sql, IDVariant type, IDCachedRowSet rs, IDVariant error) { }
  public void OnGetNamedPropertyDefinition(IDVariant name, DOMDProp def) { }
  public void SetMainFrm(Object mainFrm, Object imdb) { }
  public Object GetMainFrm() { return null; }
  public Object GetIMDB() { return null; }
  public IDDocHelper GetDocHelper() { return null; }
  public void RefreshUI() { }
  public LinkedList GetModifiedList() { return null; }
  public HashMap GetSchemaCache() { return null; }
  public DOMDObj GetMD() { return null; }
  public DOMDObj GetMD(String className) { return null; }
  public IDDocument CreateDocument(String className) { return null; }
  public void InternalValidate(int reason, IDVariant error) { }
  public WebForm Show(int openAs) { return null; }
  public IDConnection GetDBObj(boolean open) { return null; }
  public String GetDBExpr(int propIdx) { return ""; }
  public Object GetOtherPropByIndex(int idx) { return null; }
  public void SetOtherPropByIndex(int idx, Object v) { }
  public IDCollection GetCollByIndex(int idx) { return null; }
  public void GetMasterQuery(String[] sqlText, IDVariant alias, LinkedList colAssignment) { }
  public void GetValueSource(IDVariant sql, LinkedList colAssignment, IDCollection coll, IDDocument dummy) { }
  public IDDocument Parent() { return null; }
  public void ReconnectChildren(int levels) { }
  public void LoadFromDB() throws Exception { }
  public void SaveToDB() throws Exception { }
  public void LoadCollectionDirect(IDCollection coll) throws Exception { }
  public void LoadCollectionBE(IDCollection coll, boolean append, int levels, String where) throws Exception { }

  public static IDDocument GetFromDNA(IDVariant dna, boolean fromCache, int levels, WebEntryPoint w, IMDBObj imdb, boolean skipLoad) {
    return null;
  }
}
