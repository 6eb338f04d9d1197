import com.progamma.IDBObject;
import com.progamma.is.WebEntryPoint;

/**
 * The QappAnalytics database object; its JDBC URL is the QappAnalytics parameter.
 */
public class QappAnalytics extends IDBObject {
  public QappAnalytics(WebEntryPoint w) {
    // Throws ClassCastException unless the entry point's params object is a MyParams.
    super(((MyParams) w.ParamsObj()).QappAnalytics);
  }
}
