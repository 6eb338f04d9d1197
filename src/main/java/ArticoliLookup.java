/*
 * Defines a form that only sets its index FRM_ARTICOLOOKUP and caption; ImdbInit leaves the IMDB
 * untouched.
 */
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

/**
 * The Articoli form.
 */
public class ArticoliLookup extends WebForm {
  public ArticoliLookup() {
    FormIdx = MyGlb.FRM_ARTICOLOOKUP;
    set_Caption(new IDVariant("Articoli"));
  }

  public static void ImdbInit(IMDBObj IMDB) {
  }
}
