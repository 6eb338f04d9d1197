/*
 * Defines a form that only sets its index FRM_DISPOSIZIONI and caption; ImdbInit leaves the IMDB
 * untouched.
 */
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

/**
 * The Disposizioni form.
 */
public class Disposizioni extends WebForm {
  public Disposizioni() {
    FormIdx = MyGlb.FRM_DISPOSIZIONI;
    set_Caption(new IDVariant("Disposizioni"));
  }

  public static void ImdbInit(IMDBObj IMDB) {
  }
}
