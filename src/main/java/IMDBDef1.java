/*
 * Indexes of the in-memory tables, queries and their columns.
 */
public class IMDBDef1 {
	/**
	 * Slot 0 of the table and query index space goes to a temporary recordset. Every TBL_ and
	 * PQRY_ index after it counts up by one, from 1 to 53, with no gap or repeat, so putting a new
	 * entry in the middle means renumbering every later one. The fields are static but not final,
	 * so they are not compile-time constants: Java rejects them as switch case labels, and an
	 * assignment anywhere changes the index that every reader sees.
	 */
	static public int TMP_RECORDSET=0;
	/**
	 * TBL_ values index tables, and FLD_ values index a column within the table named in their own
	 * prefix. Column numbering restarts at 0 for each table, so FLD_NEWPANEL_URLNEWPANEL and
	 * FLD_IMDBREPLUSER_IDSOURUSEINF both hold 0 without clashing.
	 */
	static public int TBL_NEWPANEL=1;
	static public int FLD_NEWPANEL_URLNEWPANEL=0;
	/**
	 * Its two columns, 0 and 1, carry the same names as columns 0 and 1 of PQRY_IMDBREPLUSE1 at
	 * index 19.
	 */
	static public int TBL_IMDBREPLUSER=2;
	static public int FLD_IMDBREPLUSER_IDSOURUSEINF=0;
	static public int FLD_IMDBREPLUSER_IDDESTUSEINF=1;
	/**
	 * The ten search tables at indexes 3 to 12 each have a single column at 0 with the same name.
	 * Their numeric suffixes skip 18, which appears only as a query at 49, so an index cannot be
	 * worked out from a suffix by arithmetic.
	 */
	static public int TBL_RICERCA10=3;
	static public int FLD_RICERCA10_SEASTRNEWPAN=0;
	static public int TBL_RICERCA11=4;
	static public int FLD_RICERCA11_SEASTRNEWPAN=0;
	static public int TBL_RICERCA12=5;
	static public int FLD_RICERCA12_SEASTRNEWPAN=0;
	static public int TBL_RICERCA13=6;
	static public int FLD_RICERCA13_SEASTRNEWPAN=0;
	static public int TBL_RICERCA14=7;
	static public int FLD_RICERCA14_SEASTRNEWPAN=0;
	static public int TBL_RICERCA15=8;
	static public int FLD_RICERCA15_SEASTRNEWPAN=0;
	static public int TBL_RICERCA16=9;
	static public int FLD_RICERCA16_SEASTRNEWPAN=0;
	static public int TBL_RICERCA17=10;
	static public int FLD_RICERCA17_SEASTRNEWPAN=0;
	static public int TBL_RICERCA19=11;
	static public int FLD_RICERCA19_SEASTRNEWPAN=0;
	static public int TBL_RICERCA=12;
	static public int FLD_RICERCA_SEASTRNEWPAN=0;
	/**
	 * PQRY_ values index queries, and PQSL_ values index a selected column of the query named in
	 * the prefix, again counted from 0 per query; the five URL token columns take 0 to 4.
	 */
	static public int PQRY_URLTOKEN=13;
	static public int PQSL_URLTOKEN_URL=0;
	static public int PQSL_URLTOKEN_CUSDATVIEMOD=1;
	static public int PQSL_URLTOKEN_HUMAREADINFO=2;
	static public int PQSL_URLTOKEN_ANONYMOLOGIN=3;
	static public int PQSL_URLTOKEN_ALLOCHANDATE=4;
	/**
	 * The date, model and class columns take 0 to 2. The int itself carries only the position, so
	 * only the prefix ties a PQSL_ value to its query.
	 */
	static public int PQRY_EVENWIZAMAN1=14;
	static public int PQSL_EVENWIZAMAN1_STARTDATE=0;
	static public int PQSL_EVENWIZAMAN1_IDMODELLO=1;
	static public int PQSL_EVENWIZAMAN1_IDCLASSE=2;
	static public int PQRY_EVENTO1=15;
	static public int PQSL_EVENTO1_IDEVENTO=0;
	static public int PQSL_EVENTO1_DESCRTITOLO=1;
	static public int PQSL_EVENTO1_IDTIPOLOGIA=2;
	static public int PQSL_EVENTO1_IDAMBITO=3;
	static public int PQSL_EVENTO1_IDUTENTERESP=4;
	static public int PQSL_EVENTO1_IDFUNZIRESPO=5;
	static public int PQRY_CDATFIELINFO=16;
	static public int PQSL_CDATFIELINFO_VALUE1=0;
	static public int PQRY_RIFERIMENTO=17;
	static public int PQSL_RIFERIMENTO_IDRIFERIMENT=0;
	static public int PQSL_RIFERIMENTO_IDTIPORIFERI=1;
	static public int PQSL_RIFERIMENTO_IDEVENTO=2;
	static public int PQSL_RIFERIMENTO_IDFORALL=3;
	static public int PQSL_RIFERIMENTO_IDCONTATTO=4;
	static public int PQSL_RIFERIMENTO_ISMODELLO=5;
	static public int PQSL_RIFERIMENTO_DESTINAVALUE=6;
	static public int PQSL_RIFERIMENTO_DESTINATIOID=7;
	static public int PQSL_RIFERIMENTO_DESTIKORDAPP=8;
	/**
	 * Unlike its neighbours it is spelled in mixed case, so code referring to it must use this
	 * exact spelling.
	 */
	static public int PQSL_RIFERIMENTO_Seleziona=9;
	static public int PQRY_DISPOSIZION1=18;
	static public int PQSL_DISPOSIZION1_IDATTIVITA=0;
	static public int PQSL_DISPOSIZION1_IDEVENTO=1;
	static public int PQSL_DISPOSIZION1_IDTIPOATTIVI=2;
	static public int PQSL_DISPOSIZION1_NRORIGA=3;
	static public int PQSL_DISPOSIZION1_DESCRATTIVIT=4;
	static public int PQSL_DISPOSIZION1_DATAPREVISTA=5;
	static public int PQSL_DISPOSIZION1_IDRESPATTIVI=6;
	static public int PQSL_DISPOSIZION1_ORAPREVISTA=7;
	static public int PQSL_DISPOSIZION1_ORARIOFINE=8;
	static public int PQSL_DISPOSIZION1_ORE=9;
	static public int PQSL_DISPOSIZION1_ISFUNCTION=10;
	/**
	 * A query with an _RS companion takes two consecutive slots, the query at n and its recordset
	 * at n+1. Here that is 19 and 20, so the next query, PQRY_CLIFOR, starts at 21.
	 */
	static public int PQRY_IMDBREPLUSE1=19;
	static public int PQRY_IMDBREPLUSE1_RS=20;
	static public int PQSL_IMDBREPLUSE1_IDSOURUSEINF=0;
	static public int PQSL_IMDBREPLUSE1_IDDESTUSEINF=1;
	static public int PQRY_CLIFOR=21;
	static public int PQSL_CLIFOR_IDTIPOCONTO=0;
	static public int PQSL_CLIFOR_RAGIONSOCIAL=1;
	static public int PQSL_CLIFOR_STATOCONTO=2;
	static public int PQSL_CLIFOR_CODCONTO=3;
	static public int PQSL_CLIFOR_INDIRIZZO=4;
	static public int PQSL_CLIFOR_COMUNE=5;
	static public int PQSL_CLIFOR_CODPROVINCIA=6;
	static public int PQSL_CLIFOR_CODSTATO=7;
	static public int PQSL_CLIFOR_EMAIL=8;
	static public int PQSL_CLIFOR_CONTATPRINCI=9;
	static public int PQRY_CALENDIMPEGN=22;
	static public int PQSL_CALENDIMPEGN_START=0;
	static public int PQSL_CALENDIMPEGN_END=1;
	static public int PQSL_CALENDIMPEGN_DETAIL=2;
	static public int PQSL_CALENDIMPEGN_DESCRIPTION=3;
	static public int PQRY_PERSONALE1=23;
	static public int PQSL_PERSONALE1_IDTIPOANAGR=0;
	static public int PQSL_PERSONALE1_COGNOME=1;
	static public int PQSL_PERSONALE1_NOME=2;
	static public int PQSL_PERSONALE1_STATO=3;
	static public int PQSL_PERSONALE1_INDIRIZZO=4;
	static public int PQSL_PERSONALE1_COMUNE=5;
	static public int PQSL_PERSONALE1_CODPROVINCIA=6;
	static public int PQSL_PERSONALE1_CODSTATO=7;
	static public int PQSL_PERSONALE1_EMAIL=8;
	static public int PQSL_PERSONALE1_DATANASCITA=9;
	static public int PQRY_PROGETTI=24;
	static public int PQSL_PROGETTI_IDPROGETTO=0;
	static public int PQSL_PROGETTI_CODPROGETTO=1;
	static public int PQSL_PROGETTI_DESCRPROGETT=2;
	/**
	 * From here to the end, each search query and its _RS slot are followed by a lookup query with
	 * its own column list, so each group spans three slots: 25, 26 and 27 here, then 28 to 30, and
	 * so on up to 49 to 51.
	 */
	static public int PQRY_RICERCA2=25;
	static public int PQRY_RICERCA2_RS=26;
	static public int PQSL_RICERCA2_SEASTRNEWPAN=0;
	static public int PQRY_PERSONALE=27;
	static public int PQSL_PERSONALE_IDDIPENEMPLO=0;
	static public int PQSL_PERSONALE_NROMATRIEMPL=1;
	static public int PQSL_PERSONALE_COGNOMEMPLOY=2;
	static public int PQSL_PERSONALE_NOMEEMPLOYEE=3;
	static public int PQRY_RICERCA3=28;
	static public int PQRY_RICERCA3_RS=29;
	static public int PQSL_RICERCA3_SEASTRNEWPAN=0;
	static public int PQRY_FUNZIONI=30;
	static public int PQSL_FUNZIONI_IDFUNZIONE=0;
	static public int PQSL_FUNZIONI_CODFUNZIONE=1;
	static public int PQSL_FUNZIONI_DESCRFUNZION=2;
	static public int PQRY_RICERCA4=31;
	static public int PQRY_RICERCA4_RS=32;
	static public int PQSL_RICERCA4_SEASTRNEWPAN=0;
	static public int PQRY_EVENTI=33;
	static public int PQSL_EVENTI_IDEVENTO=0;
	static public int PQSL_EVENTI_NROEVENTO=1;
	static public int PQSL_EVENTI_DESCTITOEVEN=2;
	static public int PQRY_RICERCA5=34;
	static public int PQRY_RICERCA5_RS=35;
	static public int PQSL_RICERCA5_SEASTRNEWPAN=0;
	static public int PQRY_ARTICOLI=36;
	static public int PQSL_ARTICOLI_IDARTIARTANA=0;
	static public int PQSL_ARTICOLI_CODARTARTANA=1;
	static public int PQSL_ARTICOLI_DESARTARTANA=2;
	static public int PQRY_RICERCA6=37;
	static public int PQRY_RICERCA6_RS=38;
	static public int PQSL_RICERCA6_SEASTRNEWPAN=0;
	static public int PQRY_PRIVATI=39;
	static public int PQSL_PRIVATI_IDCITTCITANA=0;
	static public int PQSL_PRIVATI_CODICCITANAG=1;
	static public int PQSL_PRIVATI_COGNOCITANAG=2;
	static public int PQSL_PRIVATI_NOMECITANAGR=3;
	static public int PQRY_RICERCA7=40;
	static public int PQRY_RICERCA7_RS=41;
	static public int PQSL_RICERCA7_SEASTRNEWPAN=0;
	static public int PQRY_ALTREANAGRAF=42;
	static public int PQSL_ALTREANAGRAF_IDCESPITE=0;
	static public int PQSL_ALTREANAGRAF_CODECESPITE=1;
	static public int PQSL_ALTREANAGRAF_DESCRICESPIT=2;
	static public int PQRY_RICERCA8=43;
	static public int PQRY_RICERCA8_RS=44;
	static public int PQSL_RICERCA8_SEASTRNEWPAN=0;
	static public int PQRY_CLIENTFORNIT=45;
	static public int PQSL_CLIENTFORNIT_IDCONTGCFANA=0;
	static public int PQSL_CLIENTFORNIT_CODCONGCFANA=1;
	static public int PQSL_CLIENTFORNIT_RAGSOCGCFANA=2;
	static public int PQRY_RICERCA9=46;
	static public int PQRY_RICERCA9_RS=47;
	static public int PQSL_RICERCA9_SEASTRNEWPAN=0;
	static public int PQRY_DOCDOCUMENTI=48;
	static public int PQSL_DOCDOCUMENTI_IDDOVDOREVAD=0;
	static public int PQSL_DOCDOCUMENTI_IDREVDOREVAD=1;
	static public int PQSL_DOCDOCUMENTI_NRREVDOREVAD=2;
	static public int PQSL_DOCDOCUMENTI_CODDOCDOCDOC=3;
	static public int PQSL_DOCDOCUMENTI_DESDOCDOCDOC=4;
	static public int PQRY_RICERCA18=49;
	static public int PQRY_RICERCA18_RS=50;
	static public int PQSL_RICERCA18_SEASTRNEWPAN=0;
	static public int PQRY_GCFCONTATTI=51;
	static public int PQSL_GCFCONTATTI_IDCONTGCFCON=0;
	static public int PQSL_GCFCONTATTI_COGNOGCFCONT=1;
	static public int PQSL_GCFCONTATTI_NOMEGCFCONTA=2;
	static public int PQSL_GCFCONTATTI_RAGSOCGCANCO=3;
	/**
	 * This last pair, 52 and 53, breaks the three-slot pattern with no lookup query after it, and
	 * 53 is the highest index in use, so a new table or query would take 54.
	 */
	static public int PQRY_RICERCA1=52;
	static public int PQRY_RICERCA1_RS=53;
	static public int PQSL_RICERCA1_SEASTRNEWPAN=0;
}
