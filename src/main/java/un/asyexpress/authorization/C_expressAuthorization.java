/*
 * Gathers the constants shared by the express authorization code: state texts, operation codes,
 * names and integer ids, reference table names, event ids and data element names, some of which
 * DS_Regimes, DS_hsc and DS_sci use to build their data models. The String literals and the OI_
 * integers are compile-time constants. Each event id is instead computed once, when the interface
 * is initialized, by E_expressAuthorization.getMiddleEventId. htInfos then ties every reference
 * table name to its event name and load id, so those load ids must be declared before it.
 */
package un.asyexpress.authorization;

import java.util.ArrayList;
import java.util.Arrays;

import un.kernel.core.HTInfo;

/**
 * Holds only constants; a class may implement it to use the names unqualified, whereas the classes
 * shown here write C_expressAuthorization.NAME in full.
 */
public interface C_expressAuthorization
{
    // Definition of Express Authorization States
    public static final String ST_CREATED   = "Created";
    /**
     * With ST_CREATED above there are seven state texts; being compile-time constants, they are
     * copied into each class that reads them, so changing a text means recompiling those classes
     * as well.
     */
    public static final String ST_SUBMITTED = "Submitted";
    public static final String ST_CANCELLED = "Cancelled";
    public static final String ST_ACCEPTED  = "Accepted";
    public static final String ST_REJECTED  = "Rejected";
    public static final String ST_EXPIRED   = "Expired";
    public static final String ST_SUSPENDED = "Suspended";

    // Operations
    // Definition of Express Authorization Operations Codes
    public static final String OC_NEW      = "New";
    /**
     * The codes are single words, and five of them (Cancel, Suspend, Expire, Extend, Delete) have
     * exactly the same text as the OP_ name with the same suffix, so a text comparison alone
     * cannot tell which group a value came from.
     */
    public static final String OC_RETRIEVE = "Retrieve";
    public static final String OC_CANCEL   = "Cancel";
    public static final String OC_SUSPEND  = "Suspend";
    public static final String OC_EXPIRE   = "Expire";
    public static final String OC_EXTEND   = "Extend";
    public static final String OC_DELETE   = "Delete";

    // Definition of Express Authorization Operations Names
    public static final String OP_CREATE                  = "Save";
    /**
     * Thirteen of these names share their suffix with an OI_ integer below, for example
     * OP_SUBMIT_CREATED with OI_SUBMIT_CREATED (282); OP_VIEW, OP_DESIGN, OP_LOCK and OP_UNLOCK
     * have no OI_ counterpart.
     */
    public static final String OP_MODIFY_CREATED          = "Save Created";
    public static final String OP_DELETE                  = "Delete";
    public static final String OP_SUBMIT                  = "Submit for approval";
    public static final String OP_SUBMIT_CREATED          = "Submit Created for approval";
    public static final String OP_CANCEL                  = "Cancel";
    public static final String OP_ACCEPT                  = "Accept";
    /**
     * The names are phrases with spaces and mixed case, such as "Submit Created for approval", and
     * String.equals is case-sensitive, so a match needs exactly this text.
     */
    public static final String OP_REQUEST_ADD_INFORMATION = "Request additional information";
    public static final String OP_MODIFY_SUBMITTED        = "Modify submitted";
    public static final String OP_REJECT                  = "Reject";
    public static final String OP_SUSPEND                 = "Suspend";
    public static final String OP_EXPIRE                  = "Expire";
    public static final String OP_EXTEND                  = "Extend";
    public static final String OP_VIEW                    = "View";
    public static final String OP_DESIGN                  = "Design";
    public static final String OP_LOCK                    = "Lock";
    public static final String OP_UNLOCK                  = "Unlock";

    // Definition of Express Authorization Operations Integers
    public static final int OI_CREATE                        = 257;
    /**
     * All values in this block are distinct; a new operation integer has to avoid every one of
     * them, and 284 is the first value above the range that none uses.
     */
    public static final int OI_MODIFY_CREATED                = 258;
    public static final int OI_DELETE                        = 259;
    public static final int OI_SUBMIT                        = 260;
    public static final int OI_CANCEL                        = 261;
    public static final int OI_ACCEPT                        = 262;
    public static final int OI_MODIFY_SUBMITTED              = 263;
    public static final int OI_REQUEST_ADD_INFORMATION       = 264;
    public static final int OI_REJECT                        = 265;
    public static final int OI_EXPIRE                        = 266;
    public static final int OI_EXTEND                        = 267;
    public static final int OI_SUSPEND                       = 268;
    /**
     * Each of the twelve plain operations from OI_CREATE to OI_SUSPEND has an OI_AFTER_ partner,
     * but the gap between partners is not fixed: OI_CREATE 257 pairs with 269 (+12) while
     * OI_SUBMIT 260 pairs with 273 (+13), so one value cannot be derived from the other by adding
     * an offset.
     */
    public static final int OI_AFTER_CREATE                  = 269;
    public static final int OI_AFTER_MODIFY_CREATED          = 270;
    public static final int OI_AFTER_DELETE                  = 271;
    public static final int OI_AFTER_SUBMIT                  = 273;
    public static final int OI_AFTER_CANCEL                  = 274;
    public static final int OI_AFTER_ACCEPT                  = 275;
    public static final int OI_AFTER_MODIFY_SUBMITTED        = 276;
    public static final int OI_AFTER_REQUEST_ADD_INFORMATION = 277;
    public static final int OI_AFTER_REJECT                  = 278;
    public static final int OI_AFTER_EXPIRE                  = 279;
    public static final int OI_AFTER_EXTEND                  = 280;
    public static final int OI_AFTER_SUSPEND                 = 281;
    /**
     * The SUBMIT_CREATED pair sits at 282 and 283, above every other pair, and so lies apart from
     * OI_SUBMIT (260) and OI_AFTER_SUBMIT (273).
     */
    public static final int OI_SUBMIT_CREATED                = 282;
    public static final int OI_AFTER_SUBMIT_CREATED          = 283;

    // Definition of reference tables
    public static final String CTY_TAB = "UN_CTY_TAB";
    /**
     * Each of the ten *_TAB names has a *_TAB_EVENT name and a *_LOAD id with the same prefix;
     * htInfos below groups the three for every table.
     */
    public static final String CUO_TAB = "UN_CUO_TAB";
    /**
     * CP4CP3_TAB does not follow the UN_<prefix>_TAB pattern of its neighbours and holds
     * UN_CP4_CP3 instead, so code must refer to the constant rather than build the table name from
     * the prefix.
     */
    public static final String CP4CP3_TAB = "UN_CP4_CP3";
    public static final String CP4_TAB = "UN_CP4_TAB";
    public static final String CP3_TAB = "UN_CP3_TAB";
    public static final String SCI_TAB = "UN_SCI_TAB";
    public static final String MOD_TAB = "UN_MOD_TAB";
    public static final String HS6_TAB = "UN_HS6_TAB";
    public static final String TAR_TAB = "UN_TAR_TAB";
    public static final String ATD_TAB = "UN_ATD_TAB";
    /**
     * Unlike the table names, each event name text is exactly its constant's name, with no UN_
     * prefix.
     */
    public static final String CTY_TAB_EVENT = "CTY_TAB_EVENT";
    public static final String CUO_TAB_EVENT = "CUO_TAB_EVENT";
    public static final String CP4CP3_TAB_EVENT = "CP4CP3_TAB_EVENT";
    public static final String CP4_TAB_EVENT = "CP4_TAB_EVENT";
    public static final String CP3_TAB_EVENT = "CP3_TAB_EVENT";
    public static final String SCI_TAB_EVENT = "SCI_TAB_EVENT";
    public static final String MOD_TAB_EVENT = "MOD_TAB_EVENT";
    public static final String HS6_TAB_EVENT = "HS6_TAB_EVENT";
    public static final String TAR_TAB_EVENT = "TAR_TAB_EVENT";
    public static final String ATD_TAB_EVENT = "ATD_TAB_EVENT";
    /**
     * These ints are not compile-time constants: each is assigned once, when the interface is
     * initialized, by calling E_expressAuthorization.getMiddleEventId with the constant's own name
     * as the argument. Reading any of them triggers that initialization, which runs the
     * interface's initializers top to bottom, and callers read the field at run time rather than a
     * copied value.
     */
    public static final int        CTY_LOAD = E_expressAuthorization.getMiddleEventId("CTY_LOAD");
    public static final int        CUO_LOAD = E_expressAuthorization.getMiddleEventId("CUO_LOAD");
    public static final int        ATD_LOAD = E_expressAuthorization.getMiddleEventId("ATD_LOAD");
    public static final int        CP4_LOAD = E_expressAuthorization.getMiddleEventId("CP4_LOAD");
    public static final int        CP3_LOAD = E_expressAuthorization.getMiddleEventId("CP3_LOAD");
    public static final int     CP4CP3_LOAD = E_expressAuthorization.getMiddleEventId("CP4CP3_LOAD");
    public static final int        SCI_LOAD = E_expressAuthorization.getMiddleEventId("SCI_LOAD");
    public static final int        MOD_LOAD = E_expressAuthorization.getMiddleEventId("MOD_LOAD");
    public static final int        HS6_LOAD = E_expressAuthorization.getMiddleEventId("HS6_LOAD");
    public static final int        TAR_LOAD = E_expressAuthorization.getMiddleEventId("TAR_LOAD");

    /**
     * The ACT_ ids come in NEW and DEL pairs for REGIMES, CLASSIFICATIONS and SCI, and are
     * resolved by name in the same way as the ids above.
     */
    public static final int ACT_REGIMES_NEW            = E_expressAuthorization.getMiddleEventId("ACT_REGIMES_NEW");
    public static final int ACT_REGIMES_DEL            = E_expressAuthorization.getMiddleEventId("ACT_REGIMES_DEL");
    public static final int ACT_CLASSIFICATIONS_NEW    = E_expressAuthorization.getMiddleEventId("ACT_CLASSIFICATIONS_NEW");
    public static final int ACT_CLASSIFICATIONS_DEL    = E_expressAuthorization.getMiddleEventId("ACT_CLASSIFICATIONS_DEL");
    public static final int ACT_SCI_NEW                = E_expressAuthorization.getMiddleEventId("ACT_SCI_NEW");
    public static final int ACT_SCI_DEL                = E_expressAuthorization.getMiddleEventId("ACT_SCI_DEL");

    public static final int ADD_REGIME                 = E_expressAuthorization.getMiddleEventId("ADD_REGIME");
    public static final int UPD_REGIME                 = E_expressAuthorization.getMiddleEventId("UPD_REGIME");
    public static final int ADD_HSC                    = E_expressAuthorization.getMiddleEventId("ADD_HSC");
    public static final int ADD_SCI                    = E_expressAuthorization.getMiddleEventId("ADD_SCI");
    public static final int IMP_XML                    = E_expressAuthorization.getMiddleEventId("IMP_XML");
    public static final int EXP_XML                    = E_expressAuthorization.getMiddleEventId("EXP_XML");

    public static final int GET_EXPRESS_CONFIG         = E_expressAuthorization.getMiddleEventId("GET_EXPRESS_CONFIG");

    public static final int DO_EXPIRE                  = E_expressAuthorization.getMiddleEventId("DO_EXPIRE");

    /**
     * These display texts pair by name with the IMP_XML and EXP_XML ids above; unlike those ids,
     * they are compile-time constants.
     */
    public static final String IMP_XML_NAM             = "Import from ASYCUDA XML file";
    public static final String EXP_XML_NAM             = "Export to ASYCUDA XML file";

    /**
     * Each HTInfo receives, in order, a table name, its event name and its load id; all ten tables
     * appear once, though in a different order from their declarations (CUO first, CTY last). The
     * *_LOAD fields sit above because initializers run in text order and Java rejects a forward
     * reference to them here. Wrapping Arrays.asList in a new ArrayList makes the list growable,
     * and since the field is static, any add or remove is seen by every reader of htInfos.
     */
    public static final ArrayList<HTInfo> htInfos = new ArrayList<>(Arrays.asList(
            new HTInfo(CUO_TAB, CUO_TAB_EVENT, CUO_LOAD),
            new HTInfo(MOD_TAB, MOD_TAB_EVENT, MOD_LOAD),
            new HTInfo(CP4_TAB, CP4_TAB_EVENT, CP4_LOAD),
            new HTInfo(ATD_TAB, ATD_TAB_EVENT, ATD_LOAD),
            new HTInfo(CP3_TAB, CP3_TAB_EVENT, CP3_LOAD),
            new HTInfo(CP4CP3_TAB, CP4CP3_TAB_EVENT, CP4CP3_LOAD),
            new HTInfo(SCI_TAB, SCI_TAB_EVENT, SCI_LOAD),
            new HTInfo(TAR_TAB, TAR_TAB_EVENT, TAR_LOAD),
            new HTInfo(HS6_TAB, HS6_TAB_EVENT, HS6_LOAD),
            new HTInfo(CTY_TAB, CTY_TAB_EVENT, CTY_LOAD)
    ));

    /**
     * These ids are assigned after htInfos is built, following text order, and the list refers to
     * none of them, so their position does not affect it.
     */
    public static final int SR_OFFSET                  = E_expressAuthorization.getMiddleEventId("SR_OFFSET");
    public static final int GET_STO_SERIAL             = E_expressAuthorization.getMiddleEventId("GET_STO_SERIAL");
    public static final int GET_REG_SERIAL             = E_expressAuthorization.getMiddleEventId("GET_REG_SERIAL");
    public static final int SET_LAST_STATUS            = E_expressAuthorization.getMiddleEventId("SET_LAST_STATUS");
    /**
     * Every id in this block is obtained from its string argument, so renaming a constant leaves
     * its id unchanged as long as the string stays the same, and changing the string changes the
     * id even if the constant keeps its name.
     */
    public static final int CHK_SCAN                   = E_expressAuthorization.getMiddleEventId("CHK_SCAN");
    public static final int CHK_OPER_DUPLICATES        = E_expressAuthorization.getMiddleEventId("CHK_OPER_DUPLICATES");
    public static final int SEND_MSG_IF_CMP_SUSPEND    = E_expressAuthorization.getMiddleEventId("SEND_MSG_IF_CMP_SUSPEND");
    public static final int CHK_CMP                    = E_expressAuthorization.getMiddleEventId("CHK_CMP");
    public static final int CHK_CMP1                   = E_expressAuthorization.getMiddleEventId("CHK_CMP1");
    public static final int CHK_DEC                    = E_expressAuthorization.getMiddleEventId("CHK_DEC");
    public static final int GET_STARTUP_INFO           = E_expressAuthorization.getMiddleEventId("GET_STARTUP_INFO");
    public static final int CHK_ACC                    = E_expressAuthorization.getMiddleEventId("CHK_ACC");
    public static final int CHK_KEY                    = E_expressAuthorization.getMiddleEventId("CHK_KEY");
    public static final int GET_USR_AUTHORIZED_CUOS    = E_expressAuthorization.getMiddleEventId("GET_USR_AUTHORIZED_CUOS");
    public static final int INIT_USR_PROPERTIES        = E_expressAuthorization.getMiddleEventId("INIT_USR_PROPERTIES");
    public static final int SEND_NOTIFICATIONS         = E_expressAuthorization.getMiddleEventId("SEND_NOTIFICATIONS");
    public static final int SEND_REMINDERS             = E_expressAuthorization.getMiddleEventId("SEND_REMINDERS");
    public static final int AUTOMATIC_EXTENSION        = E_expressAuthorization.getMiddleEventId("AUTOMATIC_EXTENSION");

    // Definition of data element names
    public static final String           AUT = "AUT";
    public static final String           SAD = "SAD";
    public static final String           NAT = "NAT";
    public static final String           EXT = "EXT";
    public static final String           FLW = "FLW";
    public static final String           TYP = "TYP";
    public static final String           CMP = "CMP";
    public static final String       RENEWAL = "RENEWAL";
    public static final String          OPEN = "OPEN";
    public static final String        CHOICE = "CHOICE";
    public static final String         EMAIL = "EMAIL";
    public static final String           SMS = "SMS";
    public static final String           ALL = "ALL";
    public static final String           RES = "RES";
    public static final String   INSTANCE_ID = "INSTANCE_ID";

    public static final String       TYP_COD = "TYP_COD";
    public static final String       TYP_DSC = "TYP_DSC";
    public static final String       REF_NBR = "REF_NBR";
    public static final String       REF_DAT = "REF_DAT";
    public static final String       REF_YER = "REF_YER";
    public static final String       ADM_COD = "ADM_COD";
    public static final String       ADM_NAM = "ADM_NAM";
    /**
     * The REG_ elements reuse the NBR, DAT and YER suffixes of the REF_ elements above and add
     * SER; each full name is its own element, distinct from the bare NBR, DAT and YER below.
     */
    public static final String       REG_NBR = "REG_NBR";
    public static final String       REG_DAT = "REG_DAT";
    public static final String       REG_YER = "REG_YER";
    public static final String       REG_SER = "REG_SER";
    public static final String    VALID_FROM = "VALID_FROM";
    public static final String      VALID_TO = "VALID_TO";

    /**
     * The APP_ and OPE_ blocks use the same nine suffixes in the same order, from CMP_COD to
     * PER_EML, so elements at the same position correspond by suffix.
     */
    public static final String   APP_CMP_COD = "APP_CMP_COD";
    public static final String   APP_CMP_DSC = "APP_CMP_DSC";
    public static final String   APP_CMP_CTY = "APP_CMP_CTY";
    public static final String   APP_CMP_CTD = "APP_CMP_CTD";
    public static final String   APP_LEG_COD = "APP_LEG_COD";
    public static final String   APP_LEG_DSC = "APP_LEG_DSC";
    public static final String   APP_PER_NAM = "APP_PER_NAM";
    public static final String   APP_PER_TEL = "APP_PER_TEL";
    public static final String   APP_PER_EML = "APP_PER_EML";

    public static final String   OPE_CMP_COD = "OPE_CMP_COD";
    public static final String   OPE_CMP_DSC = "OPE_CMP_DSC";
    public static final String   OPE_CMP_CTY = "OPE_CMP_CTY";
    public static final String   OPE_CMP_CTD = "OPE_CMP_CTD";
    public static final String   OPE_LEG_COD = "OPE_LEG_COD";
    public static final String   OPE_LEG_DSC = "OPE_LEG_DSC";
    public static final String   OPE_PER_NAM = "OPE_PER_NAM";
    public static final String   OPE_PER_TEL = "OPE_PER_TEL";
    public static final String   OPE_PER_EML = "OPE_PER_EML";

    public static final String       PLC_NAM = "PLC_NAM";
    public static final String       PLC_DAT = "PLC_DAT";
    public static final String       AUT_STA = "AUT_STA";

    public static final String       ROL_NBR = "ROL_NBR";

    /**
     * These short names also appear as parts of longer names above, for example REG and DAT in
     * REG_DAT, but each is a separate element name in its own right.
     */
    public static final String           PTY = "PTY";
    public static final String           IDE = "IDE";
    public static final String           BAR = "BAR";
    public static final String           OWN = "OWN";
    public static final String           CUO = "CUO";
    public static final String           ADM = "ADM";
    public static final String           REG = "REG";
    public static final String           DAT = "DAT";
    public static final String           BEG = "BEG";
    public static final String           END = "END";
    public static final String           DEC = "DEC";
    public static final String           NBR = "NBR";
    public static final String           GTY = "GTY";
    public static final String           ACC = "ACC";
    public static final String           COD = "COD";
    public static final String           NAM = "NAM";
    public static final String           REF = "REF";
    public static final String       CONTACT = "CONTACT";
    public static final String           TEL = "TEL";
    public static final String           ADD = "ADD";
    public static final String           AEO = "AEO";
    public static final String           REP = "REP";
    public static final String           CTY = "CTY";
    public static final String           FLP = "FLP";
    public static final String          INF1 = "INF1";
    public static final String          INF2 = "INF2";
    public static final String        CONFIG = "CONFIG";
    public static final String    CONFIG_TYP_1 = "CONFIG_TYP_1";
    public static final String    CONFIG_TYP_2 = "CONFIG_TYP_2";

    public static final String USR_AUTHORIZED_CUOS = "USR_AUTHORIZED_CUOS";

    public static final String       ACC_REF = "ACC_REF";
    public static final String       ACC_TYP = "ACC_TYP";
    public static final String   GUA_ACC_REF = "GUA_ACC_REF";      // Guarantee account reference

    public static final String   TMP_STR_REF = "TMP_STR_REF";      // temporary string

    public static final String       REP_COD = "REP_COD";          // Reply code
    public static final String       REP_DSC = "REP_DSC";          // Reply description

    public static final String       SCI_COD = "SCI_COD";          // Specific Circumstance Indicator, code
    public static final String       SCI_DSC = "SCI_DSC";          // Specific Circumstance Indicator, description
    public static final String       MOD_COD = "MOD_COD";          // Mode of transport, code
    public static final String       MOD_DSC = "MOD_DSC";          // Mode of transport, description

    public static final String       TDA_NBR = "TDA_NBR";          // Tarric data, record number

    public static final String       CP4_NBR = "CP4_NBR";          // CP4 number
    public static final String       CP3_NBR = "CP3_NBR";          // CP3 number
    public static final String       SCI_NBR = "SCI_NBR";          // Specific Circumstance Indicator number
    public static final String       MOD_NBR = "MOD_NBR";          // Mode of transport number

    public static final String       CP4 = "CP4";                  // CP4
    public static final String       CP3 = "CP3";                  // CP3
    public static final String       REGIMES = "REGIMES";          // Special regime record

    public static final String       HSC = "HSC";                  // Classification code
    public static final String       SCI = "SCI";                  // Specific Circumstance Indicator
    public static final String       MOD = "MOD";                  // Mode of transport

    public static final String       FLD_FLW = "FLD_FLW";          // Field flow, 315a or 315b

    public static final  String      MAX_NBR_DAY = "MAX_NBR_DAY";  // Maximum number of days

    public static final String       TAR = "TAR";                  // Tarric database updates

    public static final String       NB1 = "NB1";                  // Number 1
    public static final String       PRC = "PRC";                  // Procedure

    public static final String       TMP2 = "TMP2";                // Temporary string 2

    public static final String       DSC = "DSC";                  // description
    public static final String       TMP = "TMP";                  // temporary string
    public static final String       YER = "YER";                  // year
    public static final String       WDE = "WDE";                  // watched document event
    public static final String       WDT = "WDT";                  // watched document title
    public static final String       ERR = "ERR";                  // error
    public static final String       STS = "STS";                  // status
}
