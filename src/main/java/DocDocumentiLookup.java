/*
 * Defines a form that only sets its index FRM_DOCDOCUMLOOK and caption; ImdbInit adds nothing to
 * the IMDB.
 */
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

/**
 * The Documenti form.
 */
public class DocDocumentiLookup extends WebForm {
  public DocDocumentiLookup() {
    FormIdx = MyGlb.FRM_DOCDOCUMLOOK;
    set_Caption(new IDVariant("Documenti"));
  }

  public static void ImdbInit(IMDBObj IMDB) {
  }
}
