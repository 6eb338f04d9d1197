// Stand-in for the QappCore component's workflow step document (table WKF_STEPS).
package QappCore;

import com.progamma.IDVariant;

public class WKFSTEPS extends QDocument {
  public IDVariant getIDSTEP() { return num("ID_STEP"); }
  public IDVariant getEXECUTORTYPE() { return str("EXECUTOR_TYPE"); }
  public IDVariant getIDDIPENDENTE() { return num("ID_DIPENDENTE"); }
  public IDVariant getDESCRSTEP() { return str("DESCR_STEP"); }
}
