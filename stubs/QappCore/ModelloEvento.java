// Stand-in for the QappCore component's event model document (table MODELLI_EVENTO) and its collections.
package QappCore;

import com.progamma.*;
import com.progamma.doc.IDCollection;

public class ModelloEvento extends MainModule {
  public IDCollection WKFFLOW1 = new IDCollection();
  public IDCollection WKFSTEPS1 = new IDCollection();
  public IDCollection MODEEVENRIFE = new IDCollection();

  public ModelloEvento() {
  }

  public IDVariant getIDMODELLO() { return num("ID_MODELLO"); }
  public IDVariant getIDCLASSE() { return num("ID_CLASSE"); }
  public IDVariant getDESCRTEMPLAT() { return str("DESCR_TEMPLATE"); }
  public IDVariant getIDUTENTERESP() { return num("ID_UTENTE_RESP"); }
  public void setIDMODELLO(IDVariant v) { put("ID_MODELLO", v); }

  @Override
  public void LoadFromDB() throws Exception {
    if (!load("select * from MODELLI_EVENTO where ID_MODELLO = ?", val("ID_MODELLO")))
      throw new Exception("Event model " + getIDMODELLO() + " not found");
    AfterLoad(new IDVariant(), null);
  }

  @Override
  public void AfterLoad(IDVariant alreadyLoaded, IDArray loaded) {
    LoadCollectionDirect(WKFFLOW1);
    LoadCollectionDirect(WKFSTEPS1);
    LoadCollectionDirect(MODEEVENRIFE);
  }

  /** Refills whichever of the three collections c is with the rows of this model. */
  @Override
  public void LoadCollectionDirect(IDCollection c) {
    c.Clear();
    Object id = val("ID_MODELLO");
    if (c == WKFFLOW1) fill(c, WKFFLOW::new, "select * from WKF_FLOW where ID_MODELLO = ? order by ID_FLOW", id);
    if (c == WKFSTEPS1) fill(c, WKFSTEPS::new, "select * from WKF_STEPS where ID_MODELLO = ? order by ID_STEP", id);
    if (c == MODEEVENRIFE) fill(c, ModelloEventoRiferimento::new, "select * from MODELLI_EVENTO_RIFERIMENTI where ID_MODELLO = ?", id);
  }

  public void loadRiferimenti() {
    LoadCollectionDirect(MODEEVENRIFE);
  }

  /** A new collection with one document per RIFERIMENTI row of this model and that reference type. */
  public IDCollection GetRiferimenti(ReferenceType rt) {
    IDCollection c = new IDCollection();
    fill(c, QDocument::new, "select * from RIFERIMENTI where IS_MODELLO = 'Y' and ID_EVENTO = ? and ID_TIPO_RIFERIMENTO = ?",
        val("ID_MODELLO"), rt.getIDTIPORIFERI());
    return c;
  }
}
