/*
 * Defines the form with index FRM_MAINFORM and caption Qualibus; ImdbInit is empty.
 */
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

/**
 * The Qualibus form.
 */
public class MainForm extends WebForm {
  public MainForm() {
    FormIdx = MyGlb.FRM_MAINFORM;
    set_Caption(new IDVariant("Qualibus"));
  }

  public static void ImdbInit(IMDBObj IMDB) {
  }
}
