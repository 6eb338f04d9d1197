// Stand-in for the QappCore component's event document (table EVENTI).
package QappCore;

import com.progamma.*;
import com.progamma.doc.IDCollection;

public class Evento extends QDocument {
  public IDCollection DISPOSIZIONI = new IDCollection();
  public ModelloEvento MODELLEVENTO;

  public IDVariant getIDEVENTO() { return num("ID_EVENTO"); }
  public IDVariant getDESCRTITOLO() { return str("DESCR_TITOLO"); }
  public IDVariant getDATAEVENTO() { return get("DATA_EVENTO", IDVariant.DATETIME); }
  public IDVariant getIDMODELLO() { return num("ID_MODELLO"); }
  public void setDESCRTITOLO(IDVariant v) { put("DESCR_TITOLO", v); }

  /** A new, unsaved event of the model; with dispositions, one per start flow of the model's workflow. */
  public static Evento create(IDVariant idUtente, IDVariant idDipendenteResp, IDVariant idDipendente, IDVariant idModello,
      IDVariant startDate, IDVariant idProgetto, IDVariant idFunzione, IDVariant withDispositions,
      MyWebEntryPoint MainFrm, IMDBObj IMDB) {
    Evento e = new Evento();
    e.SetMainFrm(MainFrm, IMDB);
    e.put("ID_UTENTE", idUtente);
    e.put("ID_DIPENDENTE_RESP", idDipendenteResp);
    e.put("ID_DIPENDENTE", idDipendente);
    e.put("ID_MODELLO", idModello);
    e.put("DATA_EVENTO", startDate);
    e.MODELLEVENTO = (ModelloEvento) MainModule.retrieve(new IDVariant(15), idModello, new IDVariant(), MainFrm, IMDB);
    if (!withDispositions.booleanValue() || e.MODELLEVENTO == null) return e;
    for (Object o : e.MODELLEVENTO.WKFFLOW1.GetLoopCollection()) {
      WKFFLOW flow = (WKFFLOW) o;
      if (!flow.getISSTART().stringValue().equals("Y")) continue;
      WKFSTEPS step = new WKFSTEPS(); // stays empty when the model lacks the step
      for (Object s : e.MODELLEVENTO.WKFSTEPS1.GetLoopCollection())
        if (((WKFSTEPS) s).getIDSTEP().equals(flow.getIDNEXTSTEP(), true)) step = (WKFSTEPS) s;
      String type = step.getEXECUTORTYPE().stringValue();
      Disposizione d = new Disposizione(e);
      d.put("NRO_RIGA", new IDVariant(e.DISPOSIZIONI.Count() + 1));
      d.put("DESCR_ATTIVITA", step.getDESCRSTEP());
      d.put("DATA_PREVISTA", startDate);
      d.put("ID_STEP", flow.getIDNEXTSTEP());
      d.put("ID_RESP_ATTIVITA", type.equals("M") ? step.getIDDIPENDENTE() : type.equals("R") ? idDipendenteResp : new IDVariant(0L));
      d.set_Inserted(true);
      e.DISPOSIZIONI.Add(d);
    }
    return e;
  }

  @Override
  public void SaveToDB() {
    put("ID_EVENTO", new IDVariant(exec("insert into EVENTI (ID_MODELLO, DESCR_TITOLO, DATA_EVENTO, ID_UTENTE,"
        + " ID_DIPENDENTE_RESP, ID_DIPENDENTE) values (?, ?, ?, ?, ?, ?)", val("ID_MODELLO"), val("DESCR_TITOLO"),
        val("DATA_EVENTO"), val("ID_UTENTE"), val("ID_DIPENDENTE_RESP"), val("ID_DIPENDENTE"))));
  }
}
