/*
 * Defines a form that only sets its index FRM_CONTATLOOKUP and caption; ImdbInit leaves the IMDB
 * untouched.
 */
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

/**
 * The Contatti form.
 */
public class ContattiLookup extends WebForm {
  public ContattiLookup() {
    FormIdx = MyGlb.FRM_CONTATLOOKUP;
    set_Caption(new IDVariant("Contatti"));
  }

  public static void ImdbInit(IMDBObj IMDB) {
  }
}
