import com.progamma.IDBObject;
import com.progamma.is.WebEntryPoint;

/**
 * The CheckloginDB database object; its JDBC URL is the CheckloginDB parameter.
 */
public class CheckloginDB extends IDBObject {
  public CheckloginDB(WebEntryPoint w) {
    // Throws ClassCastException unless the entry point's params object is a MyParams.
    super(((MyParams) w.ParamsObj()).CheckloginDB);
  }
}
