import com.progamma.is.Params;

/**
 * Parameters of the application. Each database URL comes from a system property of the same name,
 * with the file database qualibus.mv.db in the working directory as the default.
 */
public class MyParams extends Params {
  /**
   * AUTO_SERVER lets several processes share the file. INIT runs qualibus.sql from the classpath
   * on every connection.
   */
  static final String DEFAULT_DB = "jdbc:h2:./qualibus;AUTO_SERVER=TRUE;INIT=RUNSCRIPT FROM 'classpath:qualibus.sql'";

  public String CompressResponse = "NO";
  public String LANGUAGE = "ITA";
  public String PanelFreezeWhenHidden = "NO";
  public String PanelNewInsertMode = "NO";
  public String PanelsSortAlways = "NO";
  public String PanelsUseTab = "NO";
  public int ResponseBufferSize = 0;
  /**
   * The property is read when MyParams is created, so it must be set before then. Otherwise
   * DEFAULT_DB applies.
   */
  public String QualibusDB = System.getProperty("QualibusDB", DEFAULT_DB);
  public String CheckloginDB = System.getProperty("CheckloginDB", DEFAULT_DB);
  public String CustomQualibus = System.getProperty("CustomQualibus", DEFAULT_DB);
  public String QappAnalytics = System.getProperty("QappAnalytics", DEFAULT_DB);

  public MyParams() {
    MAX_FORMS = MyGlb.MAX_FORMS;
    Theme = "seattle";
  }
}
