// Stand-in for the QappCore component's workflow transition document (table WKF_FLOW).
package QappCore;

import com.progamma.IDVariant;

public class WKFFLOW extends QDocument {
  public IDVariant getISSTART() { return str("IS_START"); }
  public IDVariant getIDNEXTSTEP() { return num("ID_NEXT_STEP"); }
}
