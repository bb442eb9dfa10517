/*
 * Holds the shared constants of the express configurator: status and operation labels, dataset and
 * element keys, lookup table and event names, and the table list htInfos. The String fields and
 * literal int fields are compile-time constants that are copied into callers. The event ids are
 * ints fetched by name from E_expressConfigurator.getMiddleEventId when the interface is
 * initialized. htInfos ties each lookup table name to its event name and load event id, so it
 * depends on those ids being set first.
 */
package un.asyexpress.configurator;

import java.util.ArrayList;
import java.util.Arrays;

import un.kernel.core.HTInfo;

public interface C_expressConfigurator
{
    /** Status */
    public final static String ST_GENERATED = "Generated";

    /** Operation code */
    public final static String OC_NEW = "New";
    /**
     * Each operation has a short code (OC_) and a display name (OP_): OC_NEW pairs with OP_CREATE,
     * and OC_UPDATE pairs with OP_UPDATE.
     */
    public final static String OP_CREATE = "Create Express Configurator";
    public final static String OC_UPDATE = "Update";
    public final static String OP_UPDATE = "Update Express Configurator";

    /** Operation ids */
    public final static int OI_CREATE = 257;
    /**
     * OI_CREATE and OI_UPDATE are literal ids (257 and 258); OP_VIEW through OP_UNLOCK below are
     * strings, even though they sit under this heading.
     */
    public final static int OI_UPDATE = 258;
    public final static String OP_VIEW = "View";
    public final static String OP_DESIGN = "Design";
    public final static String OP_LOCK = "Lock";
    public final static String OP_UNLOCK = "Unlock";
    
    /** DataSets and dataElements Constants */
    public final static String INSTANCE_ID = "INSTANCE_ID";
    public final static String WDE = "WDE";
    public final static String PTY = "PTY";
    public final static String STS = "STS";
    public final static String SAD = "SAD";
    public final static String TYP = "TYP"; 
    public final static String PRC = "PRC";
    /**
     * COD, NAM, DSC and similar keys are reused by several sub-documents; DS_Offices,
     * DS_Authorities and DS_AuthorizationTypes each add COD within their own model.
     */
    public final static String COD = "COD";
    public final static String NAM = "NAM";
    public final static String DSC = "DSC";
    public final static String EXT = "EXT";
    public final static String NAT = "NAT";
    public final static String FLW = "FLW";
    public final static String IDE = "IDE";
    public final static String CUO = "CUO";
    public final static String HSC = "HSC";
    public final static String BEG = "BEG";
    public final static String END = "END";
    public final static String DAT = "DAT";
    public final static String TMP = "TMP";
    public final static String OPEN = "OPEN";
    /**
     * OPEN and RENEWAL are the flags DS_AuthorizationTypes adds and X_expressAuthorization exports
     * as the booleans open_validity and Allow_automatic_extension.
     */
    public final static String RENEWAL = "RENEWAL";
    public final static String CHECKS = "CHECKS";
    public final static String ALLOW_CASH_SD = "ALLOW_CASH_SD";
    public final static String MAXIMUM_AWB_NBR = "MAXIMUM_AWB_NBR";
    public final static String AUTOMATIC_RENEWAL_AEOP = "AUTOMATIC_RENEWAL_AEOP";
    public final static String USE_SD_TEMPLATE = "USE_SD_TEMPLATE";
    public final static String SEND_REMINDERS = "SEND_REMINDERS";
    public final static String LEGAL_DELAY = "LEGAL_DELAY";
    public final static String SAD_STATUS = "SAD_STATUS";
    public final static String REGIMES = "REGIMES";
    public final static String OFFICES = "OFFICES";
    public final static String CLASSIFICATIONS = "CLASSIFICATIONS";
    public final static String TYPES = "TYPES";
    public final static String AUTHORITIES = "AUTHORITIES";
    public final static String EMAIL = "EMAIL";
    public final static String SMS = "SMS";
    /**
     * Table keys carry a UN_ prefix in their value but not in their name; each has a matching
     * _EVENT name, and the two are paired in htInfos.
     */
    public static final String CP4_TAB = "UN_CP4_TAB";
	public static final String CP4_COD = "CP4_COD";
	/**
	 * CP4_NAM's value is CP4_DSC, and CP3_NAM's value is CP3_DSC, so code using these constants
	 * addresses the DSC names.
	 */
	public static final String CP4_NAM = "CP4_DSC";
	public static final String CP4_TAB_EVENT = "CP4_TAB_EVENT";
	public static final String CP3_TAB = "UN_CP3_TAB";
	public static final String CP3_NAM = "CP3_DSC";
	public static final String CP3_TAB_EVENT = "CP3_TAB_EVENT";
	/**
	 * CP4_CP3 names a table with no _TAB suffix; it pairs with CP4_CP3_EVENT and the CP3CP4_LOAD
	 * id.
	 */
	public static final String CP4_CP3 = "UN_CP4_CP3";
	public static final String CP3_COD = "CP3_COD";
	public static final String CP4_CP3_EVENT = "CP4_CP3_EVENT";
	public static final String CUO_TAB = "UN_CUO_TAB";
	public static final String CUO_COD = "CUO_COD";
	public static final String CUO_NAM = "CUO_NAM";
	public static final String CUO_TAB_EVENT = "CUO_TAB_EVENT";
	public static final String MOD_TAB = "UN_MOD_TAB";
	public static final String MOD_COD = "MOD_COD";
	public static final String CP1_COD = "CP1_COD";
	public static final String MOD_DSC = "MOD_DSC";
	public static final String MOD_FLW = "MOD_FLW";
	public static final String MOD_TAB_EVENT = "MOD_TAB_EVENT";
	public static final String CTY_TAB = "UN_CTY_TAB";
	public static final String CTY_TAB_EVENT = "CTY_TAB_EVENT";
	public static final String TAR_TAB = "UN_TAR_TAB";
	public static final String HS6_COD = "HS6_COD";
	public static final String TAR_PR1 = "TAR_PR1";
	public static final String TAR_PR2 = "TAR_PR2";
	public static final String TAR_TAB_EVENT = "TAR_TAB_EVENT";
	public static final String HS6_TAB = "UN_HS6_TAB";
	public static final String HS6_TAB_EVENT = "HS6_TAB_EVENT";
	
    /** Events Constants */
    public final static int SR_OFFSET = E_expressConfigurator.getMiddleEventId("SR_OFFSET");
    public final static int MOD_LOAD = E_expressConfigurator.getMiddleEventId("MOD_LOAD");
    public final static int CUO_LOAD = E_expressConfigurator.getMiddleEventId("CUO_LOAD");
	public final static int CP1_LOAD = E_expressConfigurator.getMiddleEventId("CP1_LOAD");
	public final static int CP3_LOAD = E_expressConfigurator.getMiddleEventId("CP3_LOAD");
	public final static int CP4_LOAD = E_expressConfigurator.getMiddleEventId("CP4_LOAD");
	public final static int CP3CP4_LOAD = E_expressConfigurator.getMiddleEventId("CP3CP4_LOAD");
	public final static int TAR_LOAD = E_expressConfigurator.getMiddleEventId("TAR_LOAD");
	public final static int CTY_LOAD = E_expressConfigurator.getMiddleEventId("CTY_LOAD");
	public final static int PRF_LOAD = E_expressConfigurator.getMiddleEventId("PRF_LOAD");
	public final static int HS6_LOAD = E_expressConfigurator.getMiddleEventId("HS6_LOAD");
	public final static int CHK_TAR = E_expressConfigurator.getMiddleEventId("CHK_TAR");
	public final static int GET_USR_AUTHORIZED_CUOS = E_expressConfigurator.getMiddleEventId("GET_USR_AUTHORIZED_CUOS");
	public final static int INIT_USR_PROPERTIES = E_expressConfigurator.getMiddleEventId("INIT_USR_PROPERTIES");
	public final static int ACT_OFFICES_NEW = E_expressConfigurator.getMiddleEventId("ACT_OFFICES_NEW");
	public final static int ACT_OFFICES_DEL = E_expressConfigurator.getMiddleEventId("ACT_OFFICES_DEL");
	public final static int ACT_REGIMES_NEW = E_expressConfigurator.getMiddleEventId("ACT_REGIMES_NEW");
	public final static int ACT_REGIMES_DEL = E_expressConfigurator.getMiddleEventId("ACT_REGIMES_DEL");
	public final static int ACT_CLASSIFICATIONS_NEW = E_expressConfigurator.getMiddleEventId("ACT_CLASSIFICATIONS_NEW");
	public final static int ACT_CLASSIFICATIONS_DEL = E_expressConfigurator.getMiddleEventId("ACT_CLASSIFICATIONS_DEL");
	public final static int ACT_TYPES_NEW = E_expressConfigurator.getMiddleEventId("ACT_TYPES_NEW");
	public final static int ACT_TYPES_DEL = E_expressConfigurator.getMiddleEventId("ACT_TYPES_DEL");
	public final static int ACT_AUTHORITIES_NEW = E_expressConfigurator.getMiddleEventId("ACT_AUTHORITIES_NEW");
	public final static int ACT_AUTHORITIES_DEL = E_expressConfigurator.getMiddleEventId("ACT_AUTHORITIES_DEL");
    /**
     * OI_AFTER_CREATE is an event id from the lookup, not a literal like OI_CREATE.
     */
    public final static int OI_AFTER_CREATE = E_expressConfigurator.getMiddleEventId("OI_AFTER_CREATE");
	public final static int ADD_CUO = E_expressConfigurator.getMiddleEventId("ADD_CUO");
	public final static int ADD_ALL_CUO = E_expressConfigurator.getMiddleEventId("ADD_ALL_CUO");
	public final static int UPD_CUO = E_expressConfigurator.getMiddleEventId("UPD_CUO");
	public final static int ADD_REGIME = E_expressConfigurator.getMiddleEventId("ADD_REGIME");
	public final static int UPD_REGIME = E_expressConfigurator.getMiddleEventId("UPD_REGIME");
	public final static int ADD_HSC = E_expressConfigurator.getMiddleEventId("ADD_HSC");
	public final static int UPD_HSC = E_expressConfigurator.getMiddleEventId("UPD_HSC");
	public final static int ADD_TYPE = E_expressConfigurator.getMiddleEventId("ADD_TYPE");
	public final static int UPD_TYPE = E_expressConfigurator.getMiddleEventId("UPD_TYPE");
	public final static int ADD_AUT = E_expressConfigurator.getMiddleEventId("ADD_AUT");
	public final static int UPD_AUT = E_expressConfigurator.getMiddleEventId("UPD_AUT");
	/**
	 * IMP_XML and EXP_XML are event ids; IMP_XML_NAM and EXP_XML_NAM hold the matching labels.
	 */
	public final static int IMP_XML = E_expressConfigurator.getMiddleEventId("IMP_XML");
	public final static int EXP_XML = E_expressConfigurator.getMiddleEventId("EXP_XML");
	public final static String IMP_XML_NAM = "Import from ASYCUDA XML file";
    public final static String EXP_XML_NAM = "Export to ASYCUDA XML file";

	/**
	 * htInfos is a resizable ArrayList copied from a fixed array, so final only pins the
	 * reference, and any code sharing the list can still add or remove entries. Each HTInfo takes
	 * a table name, its event name and its load event id, in the order CUO, MOD, CP4, CP3,
	 * CP4_CP3, TAR, HS6, CTY. The field must stay below the event ids, because static fields
	 * initialize in textual order and a qualified forward read of an id would see 0.
	 */
	public final static ArrayList<HTInfo> htInfos = new ArrayList<>(Arrays
			.asList(new HTInfo[] {
			new HTInfo(
					C_expressConfigurator.CUO_TAB,
					C_expressConfigurator.CUO_TAB_EVENT,
					C_expressConfigurator.CUO_LOAD),
			new HTInfo(
					C_expressConfigurator.MOD_TAB,
					C_expressConfigurator.MOD_TAB_EVENT,
					C_expressConfigurator.MOD_LOAD),
			new HTInfo(
					C_expressConfigurator.CP4_TAB,
					C_expressConfigurator.CP4_TAB_EVENT,
					C_expressConfigurator.CP4_LOAD),
			new HTInfo(
					C_expressConfigurator.CP3_TAB,
					C_expressConfigurator.CP3_TAB_EVENT,
					C_expressConfigurator.CP3_LOAD),
			new HTInfo(
					C_expressConfigurator.CP4_CP3,
					C_expressConfigurator.CP4_CP3_EVENT,
					C_expressConfigurator.CP3CP4_LOAD),
			new HTInfo(
					C_expressConfigurator.TAR_TAB,
					C_expressConfigurator.TAR_TAB_EVENT,
					C_expressConfigurator.TAR_LOAD),
			new HTInfo(C_expressConfigurator.HS6_TAB, C_expressConfigurator.HS6_TAB_EVENT, C_expressConfigurator.HS6_LOAD),
			new HTInfo(
					C_expressConfigurator.CTY_TAB,
					C_expressConfigurator.CTY_TAB_EVENT,
					C_expressConfigurator.CTY_LOAD) }));
	
	/**
	 * USR_AUTHORIZED_CUOS is a text label; its value has no link to the GET_USR_AUTHORIZED_CUOS
	 * event id.
	 */
	public final static String USR_AUTHORIZED_CUOS = "User authorized customs offices";
	/**
	 * Both authorization messages end with a space, so an office code appended to them stays
	 * separated.
	 */
	public final static String AUTHORIZATION_WARNING_MESSAGE = "Warning - You are not authorized to process declarations in this office ";
	public final static String AUTHORIZATION_ERROR_MESSAGE = "You are not authorized to perform this operation in this office ";

}
