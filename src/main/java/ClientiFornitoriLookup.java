/*
 * Defines a form that only sets its index FRM_CLIEFORNLOOK and caption; ImdbInit adds nothing to
 * the IMDB.
 */
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

/**
 * The Clienti e fornitori form.
 */
public class ClientiFornitoriLookup extends WebForm {
  public ClientiFornitoriLookup() {
    FormIdx = MyGlb.FRM_CLIEFORNLOOK;
    set_Caption(new IDVariant("Clienti e fornitori"));
  }

  public static void ImdbInit(IMDBObj IMDB) {
  }
}
