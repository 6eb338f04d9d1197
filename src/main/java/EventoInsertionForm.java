import QappCore.Disposizione;
import QappCore.Evento;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

import java.util.Arrays;
import java.util.ListIterator;

/**
 * Second step of the event wizard: the event with its dispositions, saved by its button. After a
 * save the CLOSPAGETIME timer closes the page, then CLOSESESSION ends the session.
 */
public class EventoInsertionForm extends WebForm {
  private Evento evento;

  public EventoInsertionForm() {
    FormIdx = MyGlb.FRM_EVENINSEFORM;
    set_Caption(new IDVariant("Inserimento evento"));
  }

  public static void ImdbInit(IMDBObj IMDB) {
  }

  public void showForm(Evento e) {
    evento = e;
    set_Caption(((MyWebEntryPoint) MainFrm).EVENWIZAMANA.getCommonFormCaption());
    Buttons.clear();
    AddButton("SALVA", "Salva");
    Show();
  }

  /** The event is read when the page is drawn, since the wizard sets its title after showForm. */
  @Override
  public void Render(boolean flmsg) {
    // Fields and rows are cleared on each render, so redraws do not pile them up.
    Fields.clear();
    AddField("Titolo", evento.getDESCRTITOLO(), IDVariant.STRING, null, true);
    AddField("Data", evento.getDATAEVENTO(), IDVariant.DATETIME, null, true);
    TableHead = Arrays.asList("NRORIGA", "DESCRATTIVIT", "DATAPREVISTA", "IDRESPATTIVI");
    TableRows.clear();
    // There is one row per disposition, in the order of the collection.
    for (ListIterator i = evento.DISPOSIZIONI.GetLoopCollection().listIterator(); i.hasNext(); ) {
      Disposizione d = (Disposizione) i.next();
      TableRows.add(Arrays.asList(d.getNRORIGA().stringValue(), d.getDESCRATTIVIT().stringValue(),
          d.getDATAPREVISTA().stringValue(), d.getIDRESPATTIVI().stringValue()));
    }
    super.Render(flmsg);
  }

  @Override
  public void OnButton(String name) {
    // On failure the button stays, so the user can try again.
    if (!((MyWebEntryPoint) MainFrm).EVENWIZAMANA.saveEvento()) {
      AddMessage("Non è stato possibile salvare l'evento");
      return;
    }
    AddMessage("Evento salvato");
    // The button is removed so the event cannot be saved a second time while the close timer runs.
    Buttons.clear();
    MainFrm.TimerObj.Timers[MyGlb.TIM_CLOSPAGETIME].set_Enabled(true);
  }

  @Override
  public void TimerTickCB(int timerIdx) {
    // Timer indexes arrive offset by BaseTimerIdx, so the local constant is shifted before the
    // comparison.
    if (timerIdx == MyGlb.TIM_CLOSPAGETIME + MainFrm.BaseTimerIdx) {
      // The timer is disabled first, so the page is unloaded only once.
      MainFrm.TimerObj.Timers[timerIdx].Enabled = false;
      Unload();
      // The session ends on a later tick, after the page is gone.
      MainFrm.TimerObj.Timers[MyGlb.TIM_CLOSESESSION].set_Enabled(true);
    }
  }
}
