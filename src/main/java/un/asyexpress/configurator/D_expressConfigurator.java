/*
 * Defines the express configurator document: its data model, the finder it uses and the
 * client-side rules attached to it. define_DataModel declares a keyed instance with a property
 * segment, a segment of check values, five numbered lists and a TMP segment that has one
 * sub-segment of entry fields per list. define_ClientBusinessRule then attaches the initialisation
 * rule, a date rule, mandatory fields, one numbered-list manager per list, a linked field and a
 * lookup on the office code. The rule setup finds fields by the segment names declared in the data
 * model, so a name changed in one place must be changed in the other.
 */
package un.asyexpress.configurator;

import so.i18n.IntlObj;
import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

import un.kernel.core.KDocument;
import un.kernel.core.rules.KR_HTConnectorFactory;
import un.kernel.core.rules.KR_NumberedSubDocumentManager;

public class D_expressConfigurator extends KDocument {

    private static final long serialVersionUID = 1L;

    public D_expressConfigurator() {
        // The title is built through lng against the un.asyexpress message domain rather than
        // shown as a literal.
        super(lng("Express Configurator"));
        setHTInfo(C_expressConfigurator.htInfos);
    }

    @Override
    public void define_DataModel() {
        // INSTANCE_ID is the document key; X_expressConfigurator writes it out as the integer id
        // attribute of the XML root.
        key("INSTANCE_ID");

        //property
        DataSet pty = seg("PTY");
        // WDE is the only date-typed field here; R_Init_Document fills it with the current time on
        // New and Update.
        pty.add("WDE").setDateType();
        pty.add("STS");

        //checks
        DataSet checks = seg("CHECKS");
        // Each CHECKS field has a property of the same name in ExpressConfig.
        checks.add("USE_SD_TEMPLATE");
        checks.add("AUTOMATIC_RENEWAL_AEOP");
        checks.add("ALLOW_CASH_SD");
        checks.add("SEND_REMINDERS");
        checks.add("MAXIMUM_AWB_NBR");
        checks.add("LEGAL_DELAY");
        checks.add("SAD_STATUS");

        //numbered items
        numberedItm("OFFICES", new DS_Offices());
        numberedItm("REGIMES", new DS_Regimes());
        numberedItm("CLASSIFICATIONS", new DS_Classifications());
        numberedItm("TYPES", new DS_AuthorizationTypes());
        numberedItm("AUTHORITIES", new DS_Authorities());

        //tmp
        DataSet tmp = seg("TMP");
        DataSet tmp_offices = tmp.seg("OFFICES");
        tmp_offices.add("COD");
        tmp_offices.add("NAM");

        DataSet tmp_regimes = tmp.seg("REGIMES");
        tmp_regimes.add("TYP");
        tmp_regimes.add("PRC");
        tmp_regimes.add("FLW");
        tmp_regimes.add("EXT");
        tmp_regimes.add("NAT");

        DataSet tmp_classifications = tmp.seg("CLASSIFICATIONS");
        tmp_classifications.add("HSC");

        DataSet tmp_types = tmp.seg("TYPES");
        tmp_types.add("COD");
        tmp_types.add("DSC");
        tmp_types.add("RENEWAL");
        tmp_types.add("OPEN");

        DataSet tmp_authorities = tmp.seg("AUTHORITIES");
        tmp_authorities.add("COD");
        tmp_authorities.add("NAM");
        tmp_authorities.add("EMAIL");
        tmp_authorities.add("SMS");
    }

    @Override
    public void define_FinderModel() {
        define_Finder(F_expressConfigurator.finder);
    }

    @Override
    public void define_CrossImplHTModel() {
    }

    @Override
    public void define_ClientBusinessRule() {
        // R_Init_Document runs on DOCUMENT_INIT and sets the creation date and the default check
        // values.
        addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);

        // The second argument is a newly built DataField rather than another field of this
        // document.
        setDateRules(ds("PTY").de("WDE"), new DataField());
        // SEND_REMINDERS and MAXIMUM_AWB_NBR are the mandatory fields; the three boolean checks
        // get their defaults from R_Init_Document instead.
        define_MandatoryFields(new DataField[]{
                    ds("CHECKS").de("SEND_REMINDERS"),
                    ds("CHECKS").de("MAXIMUM_AWB_NBR")
                });

        define_SegmentsRules();

        define_AttachedFinderRule();
        // targetsCuo and targetsCuoName are passed as parallel arrays, so the field at each index
        // pairs with the column name at the same index, here TMP.OFFICES.NAM with CUO_NAM; the
        // rule is built against UN_CUO_TAB and CUO_COD.
        Data[] targetsCuo = {ds("TMP").ds("OFFICES").de("NAM")};
        String[] targetsCuoName = {"CUO_NAM"};
        Rule ruleTargetCuo = KR_HTConnectorFactory.
                getHTConnectorRule(this, "UN_CUO_TAB",
                        0,
                        "CUO_COD",
                        targetsCuo, targetsCuoName);

        // Hooked to DATA_VERIFY on TMP.OFFICES.COD, so the lookup fires when that code is
        // verified.
        ds("TMP").ds("OFFICES").de("COD").
                addRule(ruleTargetCuo, KernelEventConstants.DATA_VERIFY);

    }

    /**
     * Each numbered list gets one manager built with its NEW and DEL action ids, and that same
     * instance is registered under both ids, so one object handles additions and deletions for its
     * list.
     */
    public void define_SegmentsRules() {
        KR_NumberedSubDocumentManager rule_offices =
                new KR_NumberedSubDocumentManager(this.ds("OFFICES"),
                C_expressConfigurator.ACT_OFFICES_NEW,
                C_expressConfigurator.ACT_OFFICES_DEL);
        this.addRule(rule_offices, C_expressConfigurator.ACT_OFFICES_NEW);
        this.addRule(rule_offices, C_expressConfigurator.ACT_OFFICES_DEL);
        
        KR_NumberedSubDocumentManager rule_regimes =
                new KR_NumberedSubDocumentManager(this.ds("REGIMES"),
                C_expressConfigurator.ACT_REGIMES_NEW,
                C_expressConfigurator.ACT_REGIMES_DEL);
        this.addRule(rule_regimes, C_expressConfigurator.ACT_REGIMES_NEW);
        this.addRule(rule_regimes, C_expressConfigurator.ACT_REGIMES_DEL);
        
        KR_NumberedSubDocumentManager rule_classifications =
                new KR_NumberedSubDocumentManager(this.ds("CLASSIFICATIONS"),
                C_expressConfigurator.ACT_CLASSIFICATIONS_NEW,
                C_expressConfigurator.ACT_CLASSIFICATIONS_DEL);
        this.addRule(rule_classifications, C_expressConfigurator.ACT_CLASSIFICATIONS_NEW);
        this.addRule(rule_classifications, C_expressConfigurator.ACT_CLASSIFICATIONS_DEL);
        
        KR_NumberedSubDocumentManager rule_types =
                new KR_NumberedSubDocumentManager(this.ds("TYPES"),
                C_expressConfigurator.ACT_TYPES_NEW,
                C_expressConfigurator.ACT_TYPES_DEL);
        this.addRule(rule_types, C_expressConfigurator.ACT_TYPES_NEW);
        this.addRule(rule_types, C_expressConfigurator.ACT_TYPES_DEL);
        
        KR_NumberedSubDocumentManager rule_authorities =
                new KR_NumberedSubDocumentManager(this.ds("AUTHORITIES"),
                C_expressConfigurator.ACT_AUTHORITIES_NEW,
                C_expressConfigurator.ACT_AUTHORITIES_DEL);
        this.addRule(rule_authorities, C_expressConfigurator.ACT_AUTHORITIES_NEW);
        this.addRule(rule_authorities, C_expressConfigurator.ACT_AUTHORITIES_DEL);
    }

    public void define_AttachedFinderRule() {
        // Marks the temporary classification code as a linked field; no other field in this
        // document is set up this way.
        ds("TMP").ds("CLASSIFICATIONS").de("HSC").setLinkedField(true);
    }

    /**
     * Returns a localised String from the un.asyexpress domain, unlike the lng in
     * F_expressConfigurator, which returns an IntlObj.
     */
    private static String lng(String property) {
        return IntlObj.createMessage("un.asyexpress", property);
    }
}
