/*
 * Defines a form that only sets its index FRM_REFERENCETAB and caption; ImdbInit adds nothing to
 * the IMDB.
 */
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

/**
 * The Tipi riferimento form.
 */
public class ReferenceTab extends WebForm {
  public ReferenceTab() {
    FormIdx = MyGlb.FRM_REFERENCETAB;
    set_Caption(new IDVariant("Tipi riferimento"));
  }

  public static void ImdbInit(IMDBObj IMDB) {
  }
}
