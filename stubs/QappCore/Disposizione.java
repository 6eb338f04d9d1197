// Stand-in for the QappCore component's disposition (event activity) document (table DISPOSIZIONI).
package QappCore;

import com.progamma.IDVariant;

public class Disposizione extends QDocument {
  private final Evento parent;

  Disposizione(Evento parent) {
    super(parent.frm, parent.mem);
    this.parent = parent;
  }

  public IDVariant getIDEVENTO() { return num("ID_EVENTO"); }
  public IDVariant getNRORIGA() { return num("NRO_RIGA"); }
  public IDVariant getDESCRATTIVIT() { return str("DESCR_ATTIVITA"); }
  public IDVariant getDATAPREVISTA() { return get("DATA_PREVISTA", IDVariant.DATETIME); }
  public IDVariant getIDRESPATTIVI() { return num("ID_RESP_ATTIVITA"); }
  public IDVariant getIDSTEP() { return num("ID_STEP"); }

  /** When new, inserts the row under its event's current ID_EVENTO with STATO 'A' and keeps the generated id. */
  @Override
  public void SaveToDB() {
    if (!Inserted()) return;
    put("ID_EVENTO", parent.getIDEVENTO());
    put("ID_ATTIVITA", new IDVariant(exec("insert into DISPOSIZIONI (ID_EVENTO, ID_STEP, NRO_RIGA, DESCR_ATTIVITA,"
        + " DATA_PREVISTA, ID_RESP_ATTIVITA, STATO) values (?, ?, ?, ?, ?, ?, 'A')", val("ID_EVENTO"), val("ID_STEP"),
        val("NRO_RIGA"), val("DESCR_ATTIVITA"), val("DATA_PREVISTA"), val("ID_RESP_ATTIVITA"))));
    set_Inserted(false);
  }
}
