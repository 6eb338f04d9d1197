// Stand-in for the QappCore component's model reference-type document (table MODELLI_EVENTO_RIFERIMENTI).
package QappCore;

import com.progamma.IDVariant;

public class ModelloEventoRiferimento extends QDocument {
  public IDVariant getIDTIPORIFERI() { return num("ID_TIPO_RIFERIMENTO"); }
  public IDVariant getMANDATORROWS() { return num("MANDATORY_ROWS"); }
}
