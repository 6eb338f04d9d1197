/*
 * Defines a form that only sets its index FRM_RIFERIMENTI and caption; ImdbInit adds nothing to
 * the IMDB.
 */
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

/**
 * The Riferimenti form.
 */
public class Riferimenti extends WebForm {
  public Riferimenti() {
    FormIdx = MyGlb.FRM_RIFERIMENTI;
    set_Caption(new IDVariant("Riferimenti"));
  }

  public static void ImdbInit(IMDBObj IMDB) {
  }
}
