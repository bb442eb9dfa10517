/*
 * Collects the names and numbers the express declaration code shares: status and outcome labels,
 * operation labels with numeric ids, data-element keys, reference-table names with their event
 * names, and event ids. The string and literal int fields are compile-time constants, but each
 * event id is fetched from E_expressDeclaration.getEventId when the interface is first
 * initialised, so those ids are known only at run time. htInfos then binds each reference table to
 * its event name and load-event id, so the table constants and the ids declared above must stay in
 * step with it.
 */
package un.asyexpress.expressDeclaration;

import java.util.ArrayList;
import java.util.Arrays;

import un.kernel.core.HTInfo;

/**
 * Holds only fields, no methods; a class gets unqualified access to the names by implementing it,
 * or reads them as C_expressDeclaration.X.
 */
public interface C_expressDeclaration {
	/**
	 * ST_ values are past-tense words such as "Saved" and none equals an OC_ or OP_ value, so a
	 * status string cannot be mistaken for an operation label.
	 */
	public static String ST_SAVED = "Saved";
	public static String ST_CANCELLED = "Cancelled";
	public static String ST_SUBMITTED = "Submitted";
	public static String ST_RELEASED = "Released";
	public static String ST_CLEARED = "Cleared";

	public static String OC_NEW = "New";
	/**
	 * OC_DELETE reads "Delete draft" while OP_DELETE below is just "Delete"; the two strings are
	 * not equal.
	 */
	public static String OC_DELETE = "Delete draft";
	/**
	 * OC_CANCEL and OP_CANCEL both hold "Cancel", and OC_CLEAR and OP_CLEAR both hold "Clear", so
	 * a plain string comparison cannot tell those pairs apart.
	 */
	public static String OC_CANCEL = "Cancel";
	public static String OC_RETRIEVE = "Retrieve";
	/**
	 * This holds "Immediate release" with a lower-case r, while OP_IMMEDIATE_RELEASE holds
	 * "Immediate Release"; String.equals treats them as different and only equalsIgnoreCase
	 * matches them.
	 */
	public static String OC_IMMEDIATE_RELEASE = "Immediate release";
	public static String OC_CLEAR = "Clear";

	// ---------------------------------Operations-------------------------------------------
	public static String OP_SAVE = "Save draft";
	public static String OP_SAVE_CREATED = "Save created";
	public static String OP_SUBMIT = "Submit express declaration";
	public static String OP_SUBMIT_CREATED = "Submit saved express declaration";
	public static String OP_CANCEL = "Cancel";
	public static String OP_DELETE = "Delete";

	public static String OP_IMMEDIATE_RELEASE = "Immediate Release";
	public static String OP_CLEAR = "Clear";
	// ---------------------------------operations
	// Ids--------------------------------------
	public static int OI_SAVE = 257;
	public static int OI_AFTER_SAVE = 258;
	public static int OI_SUBMIT = 259;
	public static int OI_AFTER_SUBMIT = 260;
	public static int OI_CANCEL = 261;
	public static int OI_AFTER_CANCEL = 262;
	public static int OI_DELETE = 263;
	public static int OI_AFTER_DELETE = 264;
	public static int OI_IMMEDIATE_RELEASE = 265;
	public static int OI_AFTER_IMMEDIATE_RELEASE = 266;
	public static int OI_CLEAR = 267;
	public static int OI_AFTER_CLEAR = 268;
	public static int OI_SUBMIT_CREATED = 269;
	public static int OI_AFTER_SUBMIT_CREATED = 270;
	public static int OI_SAVE_CREATED = 271;
	public static int OI_AFTER_SAVE_CREATED = 272;

	/**
	 * View, Design, Lock and Unlock have text labels but no OI_ id in the numbered block above.
	 */
	public static String OP_VIEW = "View";// special operation which allows to view the SD.
	public static String OP_DESIGN = "Design";// special operation which allows to design the SD.
	public static String OP_LOCK = "Lock"; // special operation which allows to lock SD.
	public static String OP_UNLOCK = "Unlock"; // special operation which allows to unlock SD.

	/**
	 * Each value equals the field name, and the keys shared with C_SD (INSTANCE_ID, STS, GDS, DAT,
	 * TAX and others) hold the same text in both interfaces, so either constant names the same
	 * key.
	 */
	public static String INSTANCE_ID = "INSTANCE_ID";
	public static String BOL_ID = "BOL_ID";
	public static String BAR = "BAR";
	public static String PKA = "PKA";
	public static String GDS = "GDS";
	public static String WDE = "WDE";
	public static String FRM = "FRM";
	public static String VDT = "VDT";
	public static String STS = "STS";
	public static String HSC = "HSC";
	public static String DAT = "DAT";
	public static String END = "END";
	public static String BEG = "BEG";
	public static String MAN = "MAN";
	public static String ARR = "ARR";
	public static String WAYBILL = "WAYBILL";
	public static String SLN = "SLN";
	/**
	 * COD and NAM carry the same values as C_SD.COD1 and C_SD.NAM1.
	 */
	public static String COD = "COD";
	public static String MOP = "MOP";
	public static String NAM = "NAM";
	public static String ADD = "ADD";
	public static String IDE = "IDE";
	public static String CUO = "CUO";
	public static String VOY = "VOY";
	public static String REF = "REF";
	public static String DEC = "DEC";
	public static String DSC = "DSC";
	public static String DSC3 = "DSC3";
	public static String SAD = "SAD";
	public static String TYP = "TYP";
	public static String PRC = "PRC";
	public static String SER = "SER";
	public static String NBR = "NBR";
	public static String SUP = "SUP";
	public static String AMT = "AMT";
	public static String TOT = "TOT";
	public static String RAT = "RAT";
	public static String QTY = "QTY";
	public static String TAX = "TAX";
	public static String LIN = "LIN";
	public static String GLT = "GLT";
	public static String BSE = "BSE";
	public static String YER = "YER";
	public static String FLW = "FLW";
	public static String EXT = "EXT";
	public static String NAT = "NAT";
	public static String TAR = "TAR";
	public static String PCK = "PCK";
	public static String NB1 = "NB1";
	public static String NB2 = "NB2";
	public static String TMP = "TMP";
	public static String REP = "REP";
	public static String ORG = "ORG";
	public static String PRF = "PRF";
	public static String WGT = "WGT";
	public static String REL = "REL";
	public static String CLI = "CLI";
	public static String FNA = "FNA";
	public static String LNA = "LNA";
	public static String DTY = "DTY";
	public static String STA = "STA";
	public static String ALP = "ALP";
	public static String CMP = "CMP";
	public static String EXP = "EXP";
	public static String CON = "CON";
	public static String PST = "PST";
	public static String TY1 = "TY1";
	public static String TY2 = "TY2";
	public static String CUS = "CUS";
	public static String VAL = "VAL";
	public static String CUR = "CUR";
	public static String FRG = "FRG";
	public static String INS = "INS";
	public static String MRK = "MRK";
	public static String MK2 = "MK2";
	public static String TPT = "TPT";
	public static String MOT = "MOT";
	public static String FIN = "FIN";
	public static String VGS = "VGS";
	public static String TOD = "TOD";
	public static String WRK = "WRK";
	public static String DPA = "DPA";
	public static String CST = "CST";
	public static String BRD = "BRD";
	public static String CTF = "CTF";
	public static String CIF = "CIF";
	public static String ADJ = "ADJ";
	public static String STV = "STV";
	public static String INV = "INV";
	public static String VIT = "VIT";
	public static String EFR = "EFR";
	public static String NMU = "NMU";
	public static String FCX = "FCX";
	public static String NET = "NET";
	public static String GRS = "GRS";
	public static String PTY = "PTY";
	public static String CTY = "CTY";
	public static String EPT = "EPT";
	public static String DES = "DES";
	public static String DS3 = "DS3";
	public static String PRI = "PRI";
	public static String PKG = "PKG";
	public static String BOL = "BOL";
	public static String GEN = "GEN";
	public static String LOD = "LOD";
	public static String UNL = "UNL";
	public static String EMAIL = "EMAIL";
	public static String BASE = "BASE";
	public static String SELECTED = "SELECTED";
	public static String AUT = "AUT";
	public static String AUTS = "AUTS";
	/**
	 * REG_NBR, REG_YER and REG_DAT are three of the ten fields DS_Authorisation adds to its data
	 * model, and REG_NBR is one of the two it checks in isEmpty.
	 */
	public static String REG_NBR = "REG_NBR";
	public static String REG_YER = "REG_YER";
	public static String REG_DAT = "REG_DAT";
	public static String OPE = "OPE";
	public static String LOC = "LOC";
	public static String ITM = "ITM";
	public static String ACC = "ACC";
	public static String ACC_TYP = "ACC_TYP";
	public static String MPN = "MPN";
	public static String REG = "REG";
	public static String CONFIG = "CONFIG";
	public static String SEL_BOLS = "SEL_BOLS";
	public static String AVA_BOLS = "AVA_BOLS";

	// Locale
	public static String CP4_TAB = "UN_CP4_TAB";
	public static String CP4_COD = "CP4_COD";
	/**
	 * The Java name ends in NAM but the value ends in DSC; CP3_NAM, UOM_NAM and PKG_NAM follow the
	 * same pattern, while CUO_NAM keeps the value CUO_NAM.
	 */
	public static String CP4_NAM = "CP4_DSC";
	public static String CP4_TAB_EVENT = "CP4_TAB_EVENT";

	public static String CP3_TAB = "UN_CP3_TAB";
	public static String CP3_NAM = "CP3_DSC";
	public static String CP3_TAB_EVENT = "CP3_TAB_EVENT";

	/**
	 * The load id for this table is CP3CP4_LOAD, with the parts in the other order, as its htInfos
	 * entry shows, so both spellings turn up when tracing it.
	 */
	public static String CP4_CP3 = "UN_CP4_CP3";
	public static String CP3_COD = "CP3_COD";
	public static String CP4_CP3_EVENT = "CP4_CP3_EVENT";

	public static String CUO_TAB = "UN_CUO_TAB";
	public static String CUO_COD = "CUO_COD";
	public static String CUO_NAM = "CUO_NAM";
	public static String CUO_TAB_EVENT = "CUO_TAB_EVENT";
	// Procedure
	public static String MOD_TAB = "UN_MOD_TAB";
	public static String MOD_COD = "MOD_COD";
	public static String CP1_COD = "CP1_COD";
	public static String MOD_DSC = "MOD_DSC";
	public static String MOD_FLW = "MOD_FLW";
	public static String MOD_TAB_EVENT = "MOD_TAB_EVENT";
	// Uom
	public static String UOM_TAB = "UN_UOM_TAB";
	public static String UOM_COD = "UOM_COD";
	public static String UOM_NAM = "UOM_DSC";
	public static String UOM_TAB_EVENT = "UOM_TAB_EVENT";
	// Profile
	public static String PRF_TAB = "UN_PRF_TAB";
	public static String PRF_TAB_EVENT = "PRF_TAB_EVENT";
	// Country
	public static String CTY_TAB = "UN_CTY_TAB";
	public static String CTY_TAB_EVENT = "CTY_TAB_EVENT";
	// Customs tariffs
	public static String TAR_TAB = "UN_TAR_TAB";
	public static String HS6_COD = "HS6_COD";
	public static String TAR_PR1 = "TAR_PR1";
	public static String TAR_PR2 = "TAR_PR2";
	public static String TAR_TAB_EVENT = "TAR_TAB_EVENT";

	// HS code
	public static String HS6_TAB = "UN_HS6_TAB";
	public static String HS6_TAB_EVENT = "HS6_TAB_EVENT";
	// Taxation rules
	public static String TAXATION_RULES = "TAXATION_RULES";
	public static String TAXATION_RULES_EVENT = "TAXATION_RULES_EVENT";

	/**
	 * TAR_COL loads through TARCOL_LOAD, and TAX_TAR and TAX_LST through TAXTAR_LOAD and
	 * TAXLST_LOAD; those id names drop the underscore.
	 */
	public static String TAR_COL = "UN_TAR_COL";
	public static String TAR_COL_EVENT = "TAR_COL_EVENT";

	public static String TAX_TAB = "UN_TAX_TAB";
	public static String TAX_TAB_EVENT = "TAX_TAB_EVENT";

	public static String TAX_TAR = "UN_TAX_TAR";
	public static String TAX_TAR_EVENT = "TAX_TAR_EVENT";
	public static String TAX_LST = "UN_TAX_LST";
	public static String TAX_LST_EVENT = "TAX_LST_EVENT";
	public static String TAX_CMP = "UN_TAX_CMP";
	public static String TAX_CMP_EVENT = "TAX_CMP_EVENT";

	// Taxation
	public static String RUL_TAB = "UN_RUL_TAB";
	public static String RUL_TAB_EVENT = "RUL_TAB_EVENT";
	public static String RTX_TAB = "UN_RTX_TAB";
	public static String RTX_TAB_EVENT = "RTX_TAB_EVENT";
	// Package
	public static String PKG_TAB = "UN_PKG_TAB";
	public static String PKG_COD = "PKG_COD";
	public static String PKG_NAM = "PKG_DSC";
	public static String PKG_TAB_EVENT = "PKG_TAB_EVENT";
	// Rate
	public static String RAT_TAB = "UN_RAT_TAB";
	public static String RAT_TAB_EVENT = "RAT_TAB_EVENT";
	// Currency
	public static String CUR_TAB = "UN_CUR_TAB";
	public static String CUR_TAB_EVENT = "CUR_TAB_EVENT";
	public static String TRD_TAB = "UN_TRD_TAB";
	public static String TRD_TAB_EVENT = "TRD_TAB_EVENT";

	/**
	 * Event ids are looked up by name through E_expressDeclaration.getEventId. These fields are
	 * not compile-time constants, so all the lookups run, in the order written, the first time any
	 * of them or htInfos is read, and the ids cannot be used as switch case labels; compare them
	 * with if/else instead.
	 */
	public static int SR_OFFSET = E_expressDeclaration.getEventId("SR_OFFSET");
	public static int MOD_LOAD = E_expressDeclaration.getEventId("MOD_LOAD");
	public static int CUO_LOAD = E_expressDeclaration.getEventId("CUO_LOAD");
	public static int CP1_LOAD = E_expressDeclaration.getEventId("CP1_LOAD");
	public static int CP3_LOAD = E_expressDeclaration.getEventId("CP3_LOAD");
	public static int CP4_LOAD = E_expressDeclaration.getEventId("CP4_LOAD");
	public static int CP3CP4_LOAD = E_expressDeclaration.getEventId("CP3CP4_LOAD");
	public static int UOM_LOAD = E_expressDeclaration.getEventId("UOM_LOAD");
	public static int TAR_LOAD = E_expressDeclaration.getEventId("TAR_LOAD");
	public static int CTY_LOAD = E_expressDeclaration.getEventId("CTY_LOAD");
	public static int PRF_LOAD = E_expressDeclaration.getEventId("PRF_LOAD");
	public static int PKG_LOAD = E_expressDeclaration.getEventId("PKG_LOAD");
	public static int TRD_LOAD = E_expressDeclaration.getEventId("TRD_LOAD");
	public static int HS6_LOAD = E_expressDeclaration.getEventId("HS6_LOAD");
	public static int CUR_LOAD = E_expressDeclaration.getEventId("CUR_LOAD");
	public static int RAT_LOAD = E_expressDeclaration.getEventId("RAT_LOAD");
	public static int TARCOL_LOAD = E_expressDeclaration.getEventId("TARCOL_LOAD");
	public static int TAX_LOAD = E_expressDeclaration.getEventId("TAX_LOAD");
	public static int TAXLST_LOAD = E_expressDeclaration.getEventId("TAXLST_LOAD");
	public static int TAXTAR_LOAD = E_expressDeclaration.getEventId("TAXTAR_LOAD");
	public static int TAXCMP_LOAD = E_expressDeclaration.getEventId("TAXCMP_LOAD");
	public static int RUL_LOAD = E_expressDeclaration.getEventId("RUL_LOAD");
	public static int RTX_LOAD = E_expressDeclaration.getEventId("RTX_LOAD");
	public static int TAXATION_RULES_LOAD = E_expressDeclaration.getEventId("TAXATION_RULES_LOAD");

	public static int CHK_DEC = E_expressDeclaration.getEventId("CHK_DEC");
	public static int CHK_CMP = E_expressDeclaration.getEventId("CHK_CMP");

	public static int VIEW_BOL = E_expressDeclaration.getEventId("VIEW_BOL");
	public static int VIEW_MAN = E_expressDeclaration.getEventId("VIEW_MAN");
	public static int VIEW_SAD = E_expressDeclaration.getEventId("VIEW_SAD");
	public static int CHK_BOL = E_expressDeclaration.getEventId("CHK_BOL");
	public static int GET_BOL = E_expressDeclaration.getEventId("GET_BOL");
	public static int CHK_MAN = E_expressDeclaration.getEventId("CHK_MAN");
	public static int GET_MAN = E_expressDeclaration.getEventId("GET_MAN");
	public static int GET_BOLS = E_expressDeclaration.getEventId("GET_BOLS");
	public static int PRINT_DIRECT_RELEASE = E_expressDeclaration.getEventId("PRINT_DIRECT_RELEASE");
	public static int PRINT_DIRECT_RELEASE_SR = E_expressDeclaration.getEventId("PRINT_DIRECT_RELEASE_SR");
	public static int PRINT_DIRECT_RELEASE_AFTER_TRANSACTION = E_expressDeclaration.getEventId("PRINT_DIRECT_RELEASE_AFTER_TRANSACTION");

	public static int FILL_FROM_BARCODE = E_expressDeclaration.getEventId("FILL_FROM_BARCODE");
	public static int GET_SAD = E_expressDeclaration.getEventId("GET_SAD");
	public static int CHK_TAR =  E_expressDeclaration.getEventId("CHK_TAR");
	// -- user properties -
	public static int GET_USR_AUTHORIZED_CUOS = E_expressDeclaration.getEventId("GET_USR_AUTHORIZED_CUOS");
	public static int INIT_USR_PROPERTIES = E_expressDeclaration.getEventId("INIT_USR_PROPERTIES");
	public static int FIRE_TAXATION_SIMULATION = E_expressDeclaration.getEventId("FIRE_TAXATION_SIMULATION");
	public static int GET_AUTHORIZATION = E_expressDeclaration.getEventId("GET_AUTHORIZATION");
	public static int LOAD_AUTHORIZATIONS = E_expressDeclaration.getEventId("LOAD_AUTHORIZATIONS");
	public static int VIEW_AUTHORIZATION = E_expressDeclaration.getEventId("VIEW_AUTHORIZATION");
	public static int CHK_RESERVATION = E_expressDeclaration.getEventId("CHK_RESERVATION");
	// Actions
	public static int ACT_ITM_NEW = E_expressDeclaration.getEventId("ACT_ITM_NEW");
	public static int ACT_ITM_DEL = E_expressDeclaration.getEventId("ACT_ITM_DEL");

	public static int ACT_SEL_BOL_NEW = E_expressDeclaration.getEventId("ACT_SEL_BOL_NEW");
	public static int ACT_SEL_BOL_DEL = E_expressDeclaration.getEventId("ACT_SEL_BOL_DEL");

	public static int ACT_AVA_BOL_NEW = E_expressDeclaration.getEventId("ACT_AVA_BOL_NEW");
	public static int ACT_AVA_BOL_DEL = E_expressDeclaration.getEventId("ACT_AVA_BOL_DEL");

	public static int ACT_TAX_NEW = E_expressDeclaration.getEventId("ACT_TAX_NEW");
	public static int ACT_TAX_DEL = E_expressDeclaration.getEventId("ACT_TAX_DEL");

	/**
	 * These two share the OI_ prefix with the literal ids 257 to 272 but are looked up by name
	 * like the other events, so their values come from getEventId, not from that numbered block.
	 */
	public static int OI_AFTER_GENERATE = E_expressDeclaration.getEventId("OI_AFTER_GENERATE");
	public static int OI_AFTER_GENERATE_TSD = E_expressDeclaration.getEventId("OI_AFTER_GENERATE_TSD");
	public static int ADD_ITEM = E_expressDeclaration.getEventId("ADD_ITEM");

	public static int UPD_ITEM = E_expressDeclaration.getEventId("UPD_ITEM");
	
	public static int CHK_BARCODE = E_expressDeclaration.getEventId("CHK_BARCODE");

	// Chk
	public static int CHK_REFSD_UNIQUE = E_expressDeclaration.getEventId("CHK_REFSD_UNIQUE");

	/**
	 * Copied from Arrays.asList into a new ArrayList, so the shared list can grow or shrink at run
	 * time; final fixes only the reference. It has 22 entries, each built from a table name, its
	 * event name and its load-event id, with CUO_TAB first and RTX_TAB last. It is declared after
	 * every getEventId field, so all the ids it reads are already set when it is built.
	 */
	public static ArrayList<HTInfo> htInfos = new ArrayList<HTInfo>(Arrays.asList(new HTInfo(CUO_TAB, CUO_TAB_EVENT, CUO_LOAD), new HTInfo(MOD_TAB, MOD_TAB_EVENT, MOD_LOAD),
			new HTInfo(CP4_TAB, CP4_TAB_EVENT, CP4_LOAD), new HTInfo(CP3_TAB, CP3_TAB_EVENT, CP3_LOAD), new HTInfo(CP4_CP3, CP4_CP3_EVENT, CP3CP4_LOAD),
			new HTInfo(UOM_TAB, UOM_TAB_EVENT, UOM_LOAD), new HTInfo(TAR_TAB, TAR_TAB_EVENT, TAR_LOAD), new HTInfo(HS6_TAB, HS6_TAB_EVENT, HS6_LOAD),
			new HTInfo(PRF_TAB, PRF_TAB_EVENT, PRF_LOAD), new HTInfo(CTY_TAB, CTY_TAB_EVENT, CTY_LOAD), new HTInfo(PKG_TAB, PKG_TAB_EVENT, PKG_LOAD),
			new HTInfo(CUR_TAB, CUR_TAB_EVENT, CUR_LOAD), new HTInfo(RAT_TAB, RAT_TAB_EVENT, RAT_LOAD), new HTInfo(TRD_TAB, TRD_TAB_EVENT, TRD_LOAD),
			new HTInfo(TAXATION_RULES, TAXATION_RULES_EVENT, TAXATION_RULES_LOAD), new HTInfo(TAR_COL, TAR_COL_EVENT, TARCOL_LOAD), new HTInfo(TAX_TAB, TAX_TAB_EVENT, TAX_LOAD),
			new HTInfo(TAX_TAR, TAX_TAR_EVENT, TAXTAR_LOAD), new HTInfo(TAX_LST, TAX_LST_EVENT, TAXLST_LOAD), new HTInfo(TAX_CMP, TAX_CMP_EVENT, TAXCMP_LOAD),
			new HTInfo(RUL_TAB, RUL_TAB_EVENT, RUL_LOAD), new HTInfo(RTX_TAB, RTX_TAB_EVENT, RTX_LOAD)));
	public static String CUO_SEPARATOR = ",";
	public static String USER_NAME = "USER_NAME";
	public static String USR_AUTHORIZED_CUOS = "User authorized customs offices";
	public static String USR_AUTHORIZED_MODELS = "User authorized declaration models";
	/**
	 * Both messages end in a space so that text appended after them is kept apart from the final
	 * word "office".
	 */
	public static String AUTHORIZATION_WARNING_MESSAGE = "Warning - You are not authorized to process declarations in this office ";
	public static String AUTHORIZATION_ERROR_MESSAGE = "You are not authorized to perform this operation in this office ";
	/**
	 * These three hold readable labels, not codes, so any match against them depends on the exact
	 * wording and case.
	 */
	public static String USR_DEC_BRK = "Declarant broker";
	public static String OWNER_DEC = "Owner declarant";
	public static String USR_EXPRESS ="Declarant Express";
}
