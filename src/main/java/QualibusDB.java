import com.progamma.IDBObject;
import com.progamma.is.WebEntryPoint;

/**
 * The QualibusDB database object; its JDBC URL is the QualibusDB parameter.
 */
public class QualibusDB extends IDBObject {
  public QualibusDB(WebEntryPoint w) {
    // Throws ClassCastException unless the entry point's params object is a MyParams.
    super(((MyParams) w.ParamsObj()).QualibusDB);
  }
}
