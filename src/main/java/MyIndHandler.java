import com.progamma.is.IndHandler;
import com.progamma.is.WebEntryPoint;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Status bar indicators of the application: MyGlb.MAX_INDICATORS is 0, so there are none.
 */
public final class MyIndHandler extends IndHandler {
  /**
   * The static readObject and writeObject must stay in step: whatever one writes, the other must
   * read back in the same order.
   */
  public MyIndHandler(WebEntryPoint w) {
    super(w);
  }

  /**
   * With no indicators there is no offset to restore.
   */
  public static void readObject(WebEntryPoint MainFrm, ObjectInputStream in) throws Exception {
  }

  /**
   * With no indicators there is no offset to save.
   */
  public static void writeObject(WebEntryPoint MainFrm, ObjectOutputStream out) throws Exception {
  }
}
