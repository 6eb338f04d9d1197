/*
 * Shows the staff as a table. showForm reads every row of PERSONALE through the Qualibus database
 * connection, ordered by surname and then first name, and shows the form.
 */
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

import java.sql.SQLException;

/**
 * The staff, as a table with the columns of PQRY_PERSONALE1.
 */
public class Personale extends WebForm {
  public Personale() {
    FormIdx = MyGlb.FRM_PERSONALE;
    set_Caption(new IDVariant("Personale"));
  }

  public static void ImdbInit(IMDBObj IMDB) {
  }

  public void showForm() throws SQLException {
    // Aliases give the short column names, for example DATA_NASCITA as DATANASCITA.
    SetTable(((MyWebEntryPoint) MainFrm).QualibusDBObject.DBO().OpenRS("select ID_TIPO_ANAGRAFICA IDTIPOANAGR, "
        + "COGNOME, NOME, STATO, INDIRIZZO, COMUNE, COD_PROVINCIA CODPROVINCIA, COD_STATO CODSTATO, EMAIL, "
        + "DATA_NASCITA DATANASCITA from PERSONALE order by COGNOME, NOME"));
    Show();
  }
}
