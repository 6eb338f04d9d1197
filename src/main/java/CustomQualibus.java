import com.progamma.IDBObject;
import com.progamma.is.WebEntryPoint;

/**
 * The CustomQualibus database object; its JDBC URL is the CustomQualibus parameter.
 */
public class CustomQualibus extends IDBObject {
  /**
   * Throws ClassCastException unless the entry point's params object is a MyParams.
   */
  public CustomQualibus(WebEntryPoint w) {
    super(((MyParams) w.ParamsObj()).CustomQualibus);
  }
}
