// Stand-in for the QappCore component's version information (TAB_PARAMETRI.VERSIONE).
package QappCore;

import com.progamma.*;

public class VersionInfo {
  public static IDVariant getQualibusVersion(MyWebEntryPoint MainFrm, IMDBObj IMDB) {
    return TabParametri.getInstance(MainFrm, IMDB).str("VERSIONE");
  }
}
