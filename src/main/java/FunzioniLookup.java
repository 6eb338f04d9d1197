/*
 * Defines a form that only sets its index FRM_FUNZIOLOOKUP and caption; ImdbInit adds nothing to
 * the IMDB.
 */
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

/**
 * The Funzioni form.
 */
public class FunzioniLookup extends WebForm {
  public FunzioniLookup() {
    FormIdx = MyGlb.FRM_FUNZIOLOOKUP;
    set_Caption(new IDVariant("Funzioni"));
  }

  public static void ImdbInit(IMDBObj IMDB) {
  }
}
