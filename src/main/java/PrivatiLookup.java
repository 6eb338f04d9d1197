/*
 * Defines a form that only sets its index FRM_PRIVATLOOKUP and caption; ImdbInit adds nothing to
 * the IMDB.
 */
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

/**
 * The Privati form.
 */
public class PrivatiLookup extends WebForm {
  public PrivatiLookup() {
    FormIdx = MyGlb.FRM_PRIVATLOOKUP;
    set_Caption(new IDVariant("Privati"));
  }

  public static void ImdbInit(IMDBObj IMDB) {
  }
}
