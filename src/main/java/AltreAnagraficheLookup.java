/*
 * Defines a form that only sets its index FRM_ALTRANAGLOOK and caption; ImdbInit adds nothing to
 * the IMDB.
 */
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

/**
 * The Altre anagrafiche form.
 */
public class AltreAnagraficheLookup extends WebForm {
  public AltreAnagraficheLookup() {
    FormIdx = MyGlb.FRM_ALTRANAGLOOK;
    set_Caption(new IDVariant("Altre anagrafiche"));
  }

  public static void ImdbInit(IMDBObj IMDB) {
  }
}
