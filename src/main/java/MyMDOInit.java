/*
 * Maps a document object name to its class: CreateDocument instantiates one of four documents, and
 * GetMetaData returns that class's metadata from its static getter. Names are matched exactly and
 * case-sensitively with equals, so a null name throws.
 */
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;
import com.progamma.doc.MDOInit;

import java.io.Serializable;

public class MyMDOInit extends MDOInit implements Serializable{

    public static IDDocument CreateDocument(String DOName) {
        // Passes null for the frame argument, which the two-argument overload never reads.
        return CreateDocument(DOName, null);
    }

    public static IDDocument CreateDocument(String DOName, Object mainFrameCF) {
        if (DOName.equals("EventoWizardManager")) {
            return new EventoWizardManager();
        }
        if (DOName.equals("ModelloEventoWithExtraChecks")) {
            return new ModelloEventoWithExtraChecks();
        }
        if (DOName.equals("MenuManager")) {
            return new MenuManager();
        }
        if (DOName.equals("MenuItem")) {
            return new MenuItem();
        }
        // Unknown names yield null here, while GetMetaData throws for them instead.
        return null;
    }

    public static DOMDObj GetMetaData(String DOName) throws Exception {
        if (DOName.equals("EventoWizardManager")) {
            return EventoWizardManager.GetDOMD_EventoWizardManager();
        }
        if (DOName.equals("ModelloEventoWithExtraChecks")) {
            return ModelloEventoWithExtraChecks.GetDOMD_ModelloEventoWithExtraChecks();
        }
        if (DOName.equals("MenuManager")) {
            return MenuManager.GetDOMD_MenuManager();
        }
        if (DOName.equals("MenuItem")) {
            return MenuItem.GetDOMD_MenuItem();
        }
        else {
            // The exception message embeds the unrecognised name in brackets.
            throw new Exception("ERR -100006: [" + DOName + "] Classe Sconosciuta" );
        }
    }

}
