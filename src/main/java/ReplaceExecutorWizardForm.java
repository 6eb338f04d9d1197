/*
 * Reassigns dispositions between two users picked from UTENTI. On REPLACE, each user is first
 * mapped to an employee through V_UTENTI_DIPENDENTI. Every disposition with STATO 'A' held by the
 * source employee then goes to the destination employee. If either user has no employee, nothing
 * is updated, and after a successful update the timer's next tick unloads the form.
 */
import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

import java.sql.SQLException;

/**
 * Moves the open dispositions of one user's employee to another user's employee. Its toolbar is
 * the command set FORMCOMMASET: REPLACE does the move, then the CLOSFORMTIME timer closes the form;
 * CLOSE closes it at once.
 */
public class ReplaceExecutorWizardForm extends WebForm {
  /**
   * These hold the picked user IDs and start at 0 each time the form is created.
   */
  private final IDVariant source = new IDVariant(0, IDVariant.INTEGER);
  private final IDVariant destination = new IDVariant(0, IDVariant.INTEGER);

  public ReplaceExecutorWizardForm() {
    FormIdx = MyGlb.FRM_REPEXEWIZFOR;
    set_Caption(new IDVariant("Wizard sostituzione esecutore"));
  }

  public static void ImdbInit(IMDBObj IMDB) {
  }

  private IDConnection db() {
    return ((MyWebEntryPoint) MainFrm).QualibusDBObject.DBO();
  }

  public void showForm() throws SQLException {
    String[][] choices = Choices(db().OpenRS("select ID_UTENTE, USERNAME from UTENTI order by USERNAME"));
    Fields.clear();
    AddField("Utente origine", source, IDVariant.INTEGER, choices, false);
    AddField("Utente destinazione", destination, IDVariant.INTEGER, choices, false);
    Show();
  }

  /**
   * Returns the employee from the first matching row, or null when the user has no row in the
   * view.
   */
  private IDVariant employeeOf(IDVariant user) throws SQLException {
    IDCachedRowSet rs = db().OpenRS("select ID_DIPENDENTE from V_UTENTI_DIPENDENTI where ID_UTENTE = ?", user);
    rs.MoveNext();
    return rs.EOF() ? null : rs.Get("ID_DIPENDENTE", IDVariant.INTEGER);
  }

  @Override
  public void CmdClickCB(int cmdIdx) {
    // Command indexes arrive shifted by BaseCmdLinIdx, so each constant is offset before it is
    // compared.
    if (cmdIdx == MyGlb.CMD_CLOSE + MainFrm.BaseCmdLinIdx) Unload();
    if (cmdIdx != MyGlb.CMD_REPLACE + MainFrm.BaseCmdLinIdx) return;
    try {
      IDVariant from = employeeOf(source), to = employeeOf(destination);
      if (from == null || to == null) {
        AddMessage("Entrambi gli utenti devono essere associati a un dipendente");
        return;
      }
      // Only dispositions still in state 'A' move. The count Execute returns is reported, for
      // example 'Disposizioni spostate: 3'.
      long n = db().Execute("update DISPOSIZIONI set ID_RESP_ATTIVITA = ? where ID_RESP_ATTIVITA = ? and STATO = 'A'", to, from);
      AddMessage("Disposizioni spostate: " + n);
      MainFrm.TimerObj.Timers[MyGlb.TIM_CLOSFORMTIME].set_Enabled(true);
    } catch (SQLException e) {
      MainFrm.ErrObj.ProcError("ReplaceExecutorWizardForm", "Replace", e);
    }
  }

  @Override
  public void TimerTickCB(int timerIdx) {
    // Timer indexes are also shifted, by BaseTimerIdx. The timer is disabled before Unload so it
    // does not stay enabled once the form is gone.
    if (timerIdx == MyGlb.TIM_CLOSFORMTIME + MainFrm.BaseTimerIdx) {
      MainFrm.TimerObj.Timers[timerIdx].Enabled = false;
      Unload();
    }
  }
}
