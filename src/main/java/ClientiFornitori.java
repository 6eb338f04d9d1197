/*
 * Shows the customers and suppliers as a table. showForm reads every row of CLIENTI_FORNITORI
 * through the Qualibus database connection, sorted by company name, and then shows the form.
 */
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

import java.sql.SQLException;

/**
 * The customers and suppliers, as a table with the columns of PQRY_CLIFOR.
 */
public class ClientiFornitori extends WebForm {
  public ClientiFornitori() {
    FormIdx = MyGlb.FRM_CLIENTFORNIT;
    set_Caption(new IDVariant("Clienti e fornitori"));
  }

  public static void ImdbInit(IMDBObj IMDB) {
  }

  public void showForm() throws SQLException {
    // Each alias gives a column its short name, for example RAGIONE_SOCIALE as RAGIONSOCIAL and
    // COD_CONTO as CODCONTO.
    SetTable(((MyWebEntryPoint) MainFrm).QualibusDBObject.DBO().OpenRS("select ID_TIPO_CONTO IDTIPOCONTO, "
        + "RAGIONE_SOCIALE RAGIONSOCIAL, STATO_CONTO STATOCONTO, COD_CONTO CODCONTO, INDIRIZZO, COMUNE, "
        + "COD_PROVINCIA CODPROVINCIA, COD_STATO CODSTATO, EMAIL, CONTATTO_PRINCIPALE CONTATPRINCI "
        + "from CLIENTI_FORNITORI order by RAGIONE_SOCIALE"));
    Show();
  }
}
