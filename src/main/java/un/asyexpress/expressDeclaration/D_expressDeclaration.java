package un.asyexpress.expressDeclaration;

import so.i18n.IntlObj;
import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

import un.globalConfig.util.GlobalConfigUtilities;
import un.kernel.core.KDocument;
import un.kernel.core.rules.KR_HTConnectorFactory;
import un.kernel.core.rules.KR_NumberedSubDocumentManager;

/**
 * Top-level express declaration. INSTANCE_ID is its key, and it holds the numbered lists ITM,
 * AUTS, SEL_BOLS, AVA_BOLS and TAX.LIN.
 */
public class D_expressDeclaration extends KDocument {

    private static final long serialVersionUID = 1L;

    public D_expressDeclaration() {
        super("Express Declaration");
        this.setHTInfo(C_expressDeclaration.htInfos);
    }

    @Override
    public void define_DataModel() {
        this.key("INSTANCE_ID");
        this.add("WDE").setDateType();
        this.add("STS");
        DataSet seg0 = this.seg("IDE");
        {
            seg0.add("BAR");
            DataSet cuo = seg0.seg("CUO");
            {
                cuo.add("COD");
                cuo.add("NAM");
            }
            DataSet reg_0 = seg0.seg("REG");
            {
                reg_0.add("NBR");
                reg_0.add("YER");
                reg_0.add("SER");
                reg_0.add("DAT").setDateType();
            }
        }
        this.add("REL").setDateType();
        DataSet seg0_man_1 = this.seg("MAN");
        {
            seg0_man_1.add("BAR");
            seg0_man_1.add("REG").setDateType();
            seg0_man_1.add("ARR").setDateType();
            seg0_man_1.add("VOY");
            seg0_man_1.add("DAT").setDateType();
            DataSet lod_0 = seg0_man_1.seg("LOD");
            {
                lod_0.add("COD");
                lod_0.add("NAM");
            }
            DataSet unl_0 = seg0_man_1.seg("UNL");
            {
                unl_0.add("COD");
                unl_0.add("NAM");
            }
        }
        DataSet seg1_sad_3 = this.seg("SAD");
        {
            seg1_sad_3.add("TYP");
            seg1_sad_3.add("PRC");
            seg1_sad_3.add("FLW");
            seg1_sad_3.add("EXT");
            seg1_sad_3.add("NAT");

        }
        DataSet seg2 = this.seg("DEC");
        {
            DataField codDec = seg2.add("COD");
            // DEC.COD is marked linked here, and its declarant finder is attached in
            // define_AttachedFinderRule.
            codDec.setLinkedField(true);
            seg2.add("NAM");
            seg2.add("REP");
        }
        //=====================Segment Total===================================
        DataSet seg_total = this.seg("TOT");
        {
            DataSet bol_tot = seg_total.seg("BOL");
            bol_tot.add("NBR");
            bol_tot.add("WGT");
            bol_tot.add("PCK");
            bol_tot.add("CUS");
            bol_tot.add("FRG");
            bol_tot.add("INS");
            DataSet itm_tot = seg_total.seg("ITM");
            itm_tot.add("WGT");
            itm_tot.add("PCK");
            itm_tot.add("NBR");
        }
        DataSet seg0_cmp_5 = this.seg("CMP");
        {
            DataSet con_cmp_5 = seg0_cmp_5.seg("CON");
            {
                con_cmp_5.add("COD");
                con_cmp_5.add("NAM");
                con_cmp_5.add("ADD");
            }
            DataSet exp_cmp_6 = seg0_cmp_5.seg("EXP");
            {
                exp_cmp_6.add("COD");
                exp_cmp_6.add("NAM");
                exp_cmp_6.add("ADD");
            }

        }
        DataSet seg0_frt_8 = this.seg("FRG");
        {
            seg0_frt_8.add("CUR");
            seg0_frt_8.add("VAL");
        }
        DataSet seg0_cus_9 = this.seg("CUS");
        {
            seg0_cus_9.add("CUR");
            seg0_cus_9.add("VAL");
        }
        DataSet seg0_ins_10 = this.seg("INS");
        {
            seg0_ins_10.add("CUR");
            seg0_ins_10.add("VAL");
        }
        DataSet seg0_tpt_11 = this.seg("TPT");
        {
            seg0_tpt_11.add("NAM");
            seg0_tpt_11.add("LOC");
            DataSet mot_0 = seg0_tpt_11.seg("MOT");
            {
                mot_0.add("COD");
                mot_0.add("NAM");
            }
            DataSet nat_0 = seg0_tpt_11.seg("NAT");
            {
                nat_0.add("COD");
                nat_0.add("NAM");
            }
        }
        DataSet segTax = this.seg("TAX");
        {
            // Tax lines form the numbered list LIN of DS_Tax inside TAX, next to the single TOT
            // field.
            segTax.numberedItm("LIN", new DS_Tax());
            segTax.add("TOT");
        }
        DataSet seg_aut_10 = this.seg("AUT");
        {
            seg_aut_10.add("CUO_COD");
            seg_aut_10.add("REG_NBR");
            seg_aut_10.add("REG_YER");
            seg_aut_10.add("REG_DAT");
            seg_aut_10.add("TYP");
            seg_aut_10.add("BEG");
            seg_aut_10.add("END");
            seg_aut_10.add("ACC");
            seg_aut_10.add("ACC_TYP");
            seg_aut_10.add("EMAIL"); //*Messaging Through Email
        }
        this.add("CONFIG");
        // ITM, SEL_BOLS and AVA_BOLS get add/delete managers in define_ClientBusinessRule. AUTS
        // gets none there.
        this.numberedItm("ITM", new DS_Itm());
        this.numberedItm("AUTS", new DS_Authorisation());
        this.numberedItm("SEL_BOLS", new DS_SelWaybill());
        this.numberedItm("AVA_BOLS", new DS_AvailableWaybill());
        //=====================Temporary===================================
        DataSet seg0_tmp_ = this.seg("TMP");
        {
            // TMP repeats the DS_Itm fields and adds RAT to CUS, INS and FRG. The tariff checks
            // and commodity finder rules in define_AttachedFinderRule sit on TMP.TAR, not on ITM
            // items.
            seg0_tmp_.add("WAYBILL");
            seg0_tmp_.add("SLN");
            DataSet seg0_tmp_tar = seg0_tmp_.seg("TAR");
            {
                seg0_tmp_tar.add("PRF");
                seg0_tmp_tar.add("ORG");
                seg0_tmp_tar.add("WGT");
                seg0_tmp_tar.add("DSC");
                seg0_tmp_tar.add("DSC3");
                seg0_tmp_tar.add("MRK");
                seg0_tmp_tar.add("MK2");
                DataSet hsc = seg0_tmp_tar.seg("HSC");
                hsc.add("NB1");
                hsc.add("NB2");
                hsc.add("TMP");
                DataSet sup = seg0_tmp_tar.seg("SUP");
                sup.add("COD");
                sup.add("NAM");
                sup.add("QTY");

            }
            DataSet seg0_tmp_pck = seg0_tmp_.seg("PCK");
            {
                seg0_tmp_pck.add("COD");
                seg0_tmp_pck.add("NAM");
                seg0_tmp_pck.add("NBR");
            }
            DataSet seg0_tmp_cus = seg0_tmp_.seg("CUS");
            {
                seg0_tmp_cus.add("CUR");
                seg0_tmp_cus.add("VAL");
                seg0_tmp_cus.add("RAT");
            }
            DataSet seg0_tmp_ins = seg0_tmp_.seg("INS");
            {
                seg0_tmp_ins.add("CUR");
                seg0_tmp_ins.add("VAL");
                seg0_tmp_ins.add("RAT");
            }
            DataSet seg0_tmp_frg = seg0_tmp_.seg("FRG");
            {
                seg0_tmp_frg.add("CUR");
                seg0_tmp_frg.add("VAL");
                seg0_tmp_frg.add("RAT");
            }
        }

    }

    @Override
    public void define_FinderModel() {
        this.define_Finder(F_expressDeclaration.finder);
    }

    @Override
    public void define_CrossImplHTModel() {
    }

    @Override
    public void define_ClientBusinessRule() {
        // R_Init_Document runs once at DOCUMENT_INIT.
        this.addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);
        this.setDateRules(this.de("WDE"), new DataField());
        //Compulsaries Fields
        this.define_MandatoryFields(new DataField[]{
            //*****************FOR IDENTIFICATION SEGMENT*************************
            this.ds("IDE").ds("CUO").de("COD"),
            //****************FOR THE MANIFEST SEGMENT********************
            this.ds("MAN").de("VOY"),
            this.ds("MAN").de("DAT"),
            this.ds("IDE").ds("REG").de("YER"),
            //***************FOR THE SAD SEGMENT ***********************************
            this.ds("SAD").de("PRC"),
            this.ds("SAD").de("TYP"),
            this.ds("SAD").de("EXT"),
            this.ds("SAD").de("NAT"),
            //******************FOR THE COMPANY SEGMENT*************************
            this.ds("CMP").ds("EXP").de("NAM"),
            this.ds("CMP").ds("EXP").de("ADD"),
            this.ds("CMP").ds("CON").de("NAM"),
            this.ds("CMP").ds("CON").de("ADD"),
            // ***************FOR THE DECLARANT SEGMENT********************
            this.ds("DEC").de("COD"),
            //****************FOR THE authorization SEGMENT********************
            this.ds("AUT").de("CUO_COD"),
            this.ds("AUT").de("REG_NBR"),
            this.ds("AUT").de("REG_YER"),

        });
        this.define_AttachedFinderRule();
        this.define_LookupsRule();
        //=======Numbered Sub Documents====================
        KR_NumberedSubDocumentManager ruleItm = new KR_NumberedSubDocumentManager(this.ds("ITM"), C_expressDeclaration.ACT_ITM_NEW, C_expressDeclaration.ACT_ITM_DEL);
        this.addRule(ruleItm, C_expressDeclaration.ACT_ITM_NEW);
        this.addRule(ruleItm, C_expressDeclaration.ACT_ITM_DEL);

        // The same manager pattern applies to the selected waybills.
        KR_NumberedSubDocumentManager ruleSel = new KR_NumberedSubDocumentManager(this.ds("SEL_BOLS"), C_expressDeclaration.ACT_SEL_BOL_NEW, C_expressDeclaration.ACT_SEL_BOL_DEL);
        this.addRule(ruleSel, C_expressDeclaration.ACT_SEL_BOL_NEW);
        this.addRule(ruleSel, C_expressDeclaration.ACT_SEL_BOL_DEL);

        // The same manager pattern applies to the available waybills.
        KR_NumberedSubDocumentManager ruleAva = new KR_NumberedSubDocumentManager(this.ds("AVA_BOLS"), C_expressDeclaration.ACT_AVA_BOL_NEW, C_expressDeclaration.ACT_AVA_BOL_DEL);
        this.addRule(ruleAva, C_expressDeclaration.ACT_AVA_BOL_NEW);
        this.addRule(ruleAva, C_expressDeclaration.ACT_AVA_BOL_DEL);
        //Control of total weight
        this.ds("TOT").ds("BOL").de("WGT")
                .addRule(new R_CheckWeight(), KernelEventConstants.DATA_CHANGED);

    }

    public void define_AttachedFinderRule() {
        // The declarant and both company finders each get R_Init_Finder_Historized fed with the
        // WDE field.
        this.ds("DEC").de("COD").setAttachedFinder("Decl", "deccode", lng("Declarant"));
        this.ds("DEC").de("COD").getAttachedFinder().addRule(new R_Init_Finder_Historized(this.de("WDE")));
        this.ds("CMP").ds("CON").de("COD").setAttachedFinder("Company", "cmpcode", lng("Company"));
        this.ds("CMP").ds("CON").de("COD").getAttachedFinder().addRule(new R_Init_Finder_Historized(this.de("WDE")));
        this.ds("CMP").ds("EXP").de("COD").setAttachedFinder("Company", "cmpcode", lng("Company"));
        this.ds("CMP").ds("EXP").de("COD").getAttachedFinder().addRule(new R_Init_Finder_Historized(this.de("WDE")));
        // tar is TMP.TAR. The two R_ChkTar lines below spell out the same path.
        DataSet tar = this.ds("TMP").ds("TAR");
        // One shared R_ChkTar instance checks both NB1 and NB2 at DATA_VERIFY.
        this.ds("TMP").ds("TAR").ds("HSC").de("NB1").addRule(R_ChkTar.sharedInstance(), KernelEventConstants.DATA_VERIFY);
        this.ds("TMP").ds("TAR").ds("HSC").de("NB2").addRule(R_ChkTar.sharedInstance(), KernelEventConstants.DATA_VERIFY);
        // ===================Commodity Attached Finder =================================
        if ("N".equals(GlobalConfigUtilities.getProperty(".tar.acces"))) {
            tar.ds("HSC").de("NB1").getAttachedFinder().addRule(new R_Init_Finder_Historized(this.de("WDE")));
            // R_FillHscNb2FromAttachedFinder is given NB2 as its target field.
            tar.ds("HSC").de("NB1").getAttachedFinder().addRule(new R_FillHscNb2FromAttachedFinder(tar.ds("HSC").de("NB2")));
            // A change to NB1 runs R_FillCommCode over the TMP.TAR.HSC segment.
            tar.ds("HSC").de("NB1").addRule(new R_FillCommCode(tar.ds("HSC")), KernelEventConstants.DATA_CHANGED);
        } else {
            tar.ds("HSC").de("NB1").setLinkedField(true);
        }

    }

    public void define_LookupsRule() {
        //===========================Lookup of Office ==========
        Data[] targetsCuo = new Data[]{
            this.ds("IDE").ds("CUO").de("NAM")
        };
        String[] targetsCuoName = new String[]{
            "CUO_NAM"
        };
        // This connector reads UN_CUO_TAB keyed on CUO_COD and copies its CUO_NAM column into
        // IDE.CUO.NAM. targetsCuo and targetsCuoName are kept in step, so a new target needs an
        // entry in both arrays at the same position.
        Rule ruleTargetCuo = KR_HTConnectorFactory.getHTConnectorRule(this,
                "UN_CUO_TAB",
                0, "CUO_COD", targetsCuo, targetsCuoName);
        // The office name lookup fires when the office code is verified, not on every edit.
        this.ds("IDE").ds("CUO").de("COD").addRule(ruleTargetCuo,
                KernelEventConstants.DATA_VERIFY);
    }

    private static String lng(String property) {
        // This returns a resolved String. F_expressDeclaration.lng returns an IntlObj instead.
        return IntlObj.createMessage("un.asyexpress", property);
    }

}
