/*
 * Defines a form that only sets its index FRM_PROGETLOOKUP and caption; ImdbInit leaves the IMDB
 * untouched.
 */
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

/**
 * The Progetti form.
 */
public class ProgettiLookup extends WebForm {
  public ProgettiLookup() {
    FormIdx = MyGlb.FRM_PROGETLOOKUP;
    set_Caption(new IDVariant("Progetti"));
  }

  public static void ImdbInit(IMDBObj IMDB) {
  }
}
