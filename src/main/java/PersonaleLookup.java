/*
 * Defines a form that only sets its index FRM_PERSONLOOKUP and caption; ImdbInit leaves the IMDB
 * untouched.
 */
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

/**
 * The Personale form.
 */
public class PersonaleLookup extends WebForm {
  public PersonaleLookup() {
    FormIdx = MyGlb.FRM_PERSONLOOKUP;
    set_Caption(new IDVariant("Personale"));
  }

  public static void ImdbInit(IMDBObj IMDB) {
  }
}
