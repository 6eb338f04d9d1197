/*
 * Defines a form that only sets its index FRM_CUSTOMDATA and caption; ImdbInit adds nothing to the
 * IMDB.
 */
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

/**
 * The Dati personalizzati form.
 */
public class CustomData extends WebForm {
  public CustomData() {
    FormIdx = MyGlb.FRM_CUSTOMDATA;
    set_Caption(new IDVariant("Dati personalizzati"));
  }

  public static void ImdbInit(IMDBObj IMDB) {
  }
}
