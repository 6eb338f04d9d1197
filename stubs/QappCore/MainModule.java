// Stand-in for the QappCore component's main-module lookup by kind of object.
package QappCore;

import com.progamma.*;

public class MainModule extends QDocument {
  /** For kordApp 15 the event model of that id with its collections; null otherwise or when missing. */
  public static MainModule retrieve(IDVariant kordApp, IDVariant id, IDVariant mode, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
    if (kordApp.intValue() != 15) return null;
    ModelloEvento m = new ModelloEvento();
    m.SetMainFrm(MainFrm, IMDB);
    m.setIDMODELLO(id);
    try {
      m.LoadFromDB();
      return m;
    } catch (Exception e) {
      return null;
    }
  }
}
