/*
 * Builds the first page of the event wizard. ShowForm creates an EventoWizardManager for the user
 * and URL token and stores it on the entry point as EVENWIZAMANA, where OnButton reads it back.
 * The page lists the user info, start date and title fields, plus a model picker for class tokens.
 * OnButton calls applyTitle only when dateHasBeenSet returns 0.
 */
import QappCore.UrlToken;
import QappCore.Utente;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

import java.sql.SQLException;

/**
 * First step of the event wizard: the date and title of the event and, for a class token, the
 * model of that class. Its button creates the event and opens EventoInsertionForm.
 */
public class EventoInsertionFirstStepForm extends WebForm {
  public EventoInsertionFirstStepForm() {
    FormIdx = MyGlb.FRM_EVEINSFISTFO;
    set_Caption(new IDVariant("Inserimento evento"));
  }

  public static void ImdbInit(IMDBObj IMDB) {
  }

  public void ShowForm(Utente utente, UrlToken urlToken) throws SQLException {
    MyWebEntryPoint m = (MyWebEntryPoint) MainFrm;
    m.EVENWIZAMANA = EventoWizardManager.Create(utente, urlToken, m, m.IMDB);
    EventoWizardManager w = m.EVENWIZAMANA;
    set_Caption(w.getCommonFormCaption());
    Fields.clear();
    Buttons.clear();
    AddField("", w.getUserInfoLabelText(), IDVariant.STRING, null, true);
    AddDocField(w, EventoWizardManager.EVENWIZAMANA_STARTDATE);
    AddDocField(w, EventoWizardManager.EVENWIZAMANA_TITLE);
    // Only a class token ("C") asks for the model. Its choices are the models of the manager's
    // class, ordered by description, with ID_MODELLO as the value.
    if (urlToken.getTOKENTYPE().equals(new IDVariant("C"))) {
      Field f = AddDocField(w, EventoWizardManager.EVENWIZAMANA_IDMODELLO);
      f.label = "Modello";
      f.choices = Choices(m.QualibusDBObject.DBO().OpenRS(
          "select ID_MODELLO, DESCR_TEMPLATE from MODELLI_EVENTO where ID_CLASSE = ? order by DESCR_TEMPLATE", w.getIDCLASSE()));
    }
    AddButton("AVANTI", "Avanti");
    Show();
  }

  @Override
  public void OnButton(String name) {
    EventoWizardManager w = ((MyWebEntryPoint) MainFrm).EVENWIZAMANA;
    if (w.dateHasBeenSet() == 0) w.applyTitle();
  }
}
