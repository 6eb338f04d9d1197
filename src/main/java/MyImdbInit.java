/*
 * Builds the in-memory database for the web entry point: it sizes it from a base count plus the
 * entry point's offset, lets each form and document register its tables, then sets the temporary
 * recordset field count and the version and clears the modified flags. AppendTo merges these
 * tables into another init object's database and adopts that database. On the first merge it
 * records the offset and calls ShiftStaticConst, which adds it to the static table and query
 * indices in the IMDBDef classes. IMDB_OFFSET is static and shared by every instance, and custom
 * serialization carries it and FilledTo along.
 */
import com.progamma.IMDBObj;
import com.progamma.is.Glb;
import com.progamma.is.ImdbInit;
import com.progamma.is.WebEntryPoint;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;

public final class MyImdbInit extends ImdbInit implements Serializable {
    /**
     * -1 means no append has happened yet; any other value is the amount already added to the
     * IMDBDef index constants.
     */
    public static int IMDB_OFFSET = -1;

    public MyImdbInit(WebEntryPoint entryPoint) {
        super(entryPoint);
        IMDB.set_DBSize(54 + entryPoint.IMDBOffset());

        CopyUrlForm.ImdbInit(IMDB);
        EventoInsertionFirstStepForm.ImdbInit(IMDB);
        EventoWizardManager.ImdbInit(IMDB);
        EventoInsertionForm.ImdbInit(IMDB);
        CustomData.ImdbInit(IMDB);
        Riferimenti.ImdbInit(IMDB);
        ReferenceTab.ImdbInit(IMDB);
        Disposizioni.ImdbInit(IMDB);
        ReplaceExecutorWizardForm.ImdbInit(IMDB);
        ClientiFornitori.ImdbInit(IMDB);
        MainForm.ImdbInit(IMDB);
        Personale.ImdbInit(IMDB);
        ProgettiLookup.ImdbInit(IMDB);
        PersonaleLookup.ImdbInit(IMDB);
        FunzioniLookup.ImdbInit(IMDB);
        EventiLookup.ImdbInit(IMDB);
        ArticoliLookup.ImdbInit(IMDB);
        PrivatiLookup.ImdbInit(IMDB);
        AltreAnagraficheLookup.ImdbInit(IMDB);
        ClientiFornitoriLookup.ImdbInit(IMDB);
        DocDocumentiLookup.ImdbInit(IMDB);
        ContattiLookup.ImdbInit(IMDB);
        ModelloEventoWithExtraChecks.ImdbInit(IMDB);
        MenuManager.ImdbInit(IMDB);
        MenuItem.ImdbInit(IMDB);


        IMDB.set_TblNumField(IMDBDef1.TMP_RECORDSET, 11);
        IMDB.set_Version(-1101317272);
        IMDB.ResetAllModified(-1);
    }

    //Accoda le tabelle di questa IMDB a quella della destinazione e la usa al posto della propria
    public void AppendTo(Object Dst) {
        IMDBObj dstIMDB = null;
        int ownSize;
        // If Dst matches more than one of these types, the last match wins; if it matches none,
        // dstIMDB stays null and the next line throws.
        if (Dst instanceof ImdbInit)
            dstIMDB = ((ImdbInit)Dst).IMDB;
        if (Dst instanceof com.progamma.svc.ImdbInit)
            dstIMDB = ((com.progamma.svc.ImdbInit)Dst).IMDB;
        if (Dst instanceof com.progamma.ws.ImdbInit)
            dstIMDB = ((com.progamma.ws.ImdbInit)Dst).IMDB;
        // The offset is taken before appending, as the larger of the destination size and
        // FilledTo; for example, a size of 40 and a FilledTo of 45 gives 45.
        ownSize = Math.max(dstIMDB.DBSize(), IMDBObj.FilledTo);
        dstIMDB.AppendTables(this.IMDB, MainFrm.IMDBOffset());
        // The constants are static, so they are shifted only on the first append; shifting again
        // would add the offset twice.
        if (IMDB_OFFSET == -1) {
            IMDB_OFFSET = ownSize;
            ShiftStaticConst(MainFrm);
        }
        // From here on this instance works on the shared destination database instead of its own.
        IMDB = dstIMDB;
    }

    //Sposta di IMDB_OFFSET gli indici statici di tabelle e query nelle classi IMDBDef
    public static void ShiftStaticConst(com.progamma.is.WebEntryPoint MainFrm) {
        // An offset of zero would leave every value unchanged, so the reflection pass is skipped.
        if (IMDB_OFFSET != 0) {
            Field[] props;
            // The package prefix is added only when the entry point class lives in a package.
            String tn = Glb.ClassWithPackage(MainFrm.getClass()) ?
                    MainFrm.getClass().getPackage().getName() + "." : "";
            // Probes IMDBDef1, IMDBDef2 and so on, stopping at the first class that does not
            // exist, with at most 999 tries.
            for (int i = 1; i < 1000; i++) {
                try {
                    props = Class.forName(tn + "IMDBDef" + i).getFields();
                    for (int j = 0; j < props.length; j++) {
                        Field prop = props[j];
                        if (prop.getName().startsWith("PQRY_") || prop.getName().startsWith("QRY_") ||
                                prop.getName().startsWith("TBL_") || prop.getName().equals("TMP_RECORDSET")) {
                            // The fields are static, so the target object is null; for example,
                            // TBL_X = 3 with an offset of 45 becomes 48.
                            prop.setInt(null, prop.getInt(null) + IMDB_OFFSET);
                        }
                    }
                } catch (ClassNotFoundException ex) {
                    break;
                } catch (Exception ex) {
                    // Other reflection errors on one class are printed, and the loop moves on to
                    // the next class.
                    ex.printStackTrace(System.err);
                }
            }
        }
    }

    private void readObject(ObjectInputStream in) throws Exception {
        in.defaultReadObject();
        // Negating and shifting undoes this JVM's current shift and restores the base indices
        // before the stream's offset is applied.
        if (IMDB_OFFSET != -1) {
            IMDB_OFFSET = -IMDB_OFFSET;
            ShiftStaticConst(MainFrm);
        }
        // These values are read in the same order that writeObject writes them.
        IMDB_OFFSET = in.readInt();
        IMDBObj.FilledTo = in.readInt();
        // The shift is reapplied only when the stream recorded an append.
        if (IMDB_OFFSET != -1) ShiftStaticConst(MainFrm);
    }

    private void writeObject(ObjectOutputStream out) throws Exception {
        out.defaultWriteObject();
        out.writeInt(IMDB_OFFSET);
        out.writeInt(IMDBObj.FilledTo);
    }
}
