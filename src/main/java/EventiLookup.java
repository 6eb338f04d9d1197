/*
 * Defines a form that only sets its index FRM_EVENTILOOKUP and caption; ImdbInit leaves the IMDB
 * untouched.
 */
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

/**
 * The Eventi form.
 */
public class EventiLookup extends WebForm {
  public EventiLookup() {
    FormIdx = MyGlb.FRM_EVENTILOOKUP;
    set_Caption(new IDVariant("Eventi"));
  }

  public static void ImdbInit(IMDBObj IMDB) {
  }
}
