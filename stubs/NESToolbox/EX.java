// Stand-in for the NESToolbox component's helper functions.
package NESToolbox;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;

public class EX {
  /** The URL of the application page, with or without the document name and the default port. */
  public static IDVariant getApplicationUrl(IDVariant defDoc, IDVariant defPort, IDVariant unused, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
    return new IDVariant(MainFrm.GetAppUrl(defDoc.booleanValue(), defPort.booleanValue()));
  }
}
