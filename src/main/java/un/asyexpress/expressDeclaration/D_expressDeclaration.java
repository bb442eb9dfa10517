/*
 * Defines the express declaration document: its full data model, the finder used to search it, and
 * the client rules that run on it. The model has header segments, the TOT totals, a TAX segment
 * holding DS_Tax lines, and four numbered lists built from DS_Itm, DS_Authorisation, DS_SelWaybill
 * and DS_AvailableWaybill rows. It also has a TMP scratch segment laid out like an ITM row. The
 * rule setup reaches fields by ds/de paths, so it only works once the paths declared in
 * define_DataModel exist. The rule setup registers init, date, mandatory-field, finder, lookup,
 * list-management and weight rules in that order.
 */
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

public class D_expressDeclaration extends KDocument {

    private static final long serialVersionUID = 1L;

    public D_expressDeclaration() {
        super("Express Declaration");
        // The HT configuration comes from C_expressDeclaration, the same class that supplies the
        // action ids used for the numbered-list rules.
        this.setHTInfo(C_expressDeclaration.htInfos);
    }

    @Override
    public void define_DataModel() {
        // INSTANCE_ID is the document key. Every other entry is a plain field or segment.
        this.key("INSTANCE_ID");
        this.add("WDE").setDateType();
        this.add("STS");
        DataSet ide = this.seg("IDE");
        {
            ide.add("BAR");
            DataSet cuo = ide.seg("CUO");
            {
                cuo.add("COD");
                cuo.add("NAM");
            }
            DataSet reg = ide.seg("REG");
            {
                reg.add("NBR");
                reg.add("YER");
                reg.add("SER");
                reg.add("DAT").setDateType();
            }
        }
        this.add("REL").setDateType();
        DataSet man = this.seg("MAN");
        {
            man.add("BAR");
            man.add("REG").setDateType();
            man.add("ARR").setDateType();
            man.add("VOY");
            man.add("DAT").setDateType();
            DataSet lod = man.seg("LOD");
            {
                lod.add("COD");
                lod.add("NAM");
            }
            DataSet unl = man.seg("UNL");
            {
                unl.add("COD");
                unl.add("NAM");
            }
        }
        DataSet sad = this.seg("SAD");
        {
            sad.add("TYP");
            sad.add("PRC");
            sad.add("FLW");
            sad.add("EXT");
            sad.add("NAT");

        }
        DataSet dec = this.seg("DEC");
        {
            DataField codDec = dec.add("COD");
            // DEC.COD is marked as a linked field and later gets the declarant attached finder.
            codDec.setLinkedField(true);
            dec.add("NAM");
            dec.add("REP");
        }
        //=====================Segment Total===================================
        DataSet seg_total = this.seg("TOT");
        {
            // TOT.BOL holds totals for the bill rows and TOT.ITM holds totals for the ITM rows.
            // R_CheckWeight guards TOT.BOL.WGT.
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
        DataSet cmp = this.seg("CMP");
        {
            DataSet con = cmp.seg("CON");
            {
                con.add("COD");
                con.add("NAM");
                con.add("ADD");
            }
            DataSet exp = cmp.seg("EXP");
            {
                exp.add("COD");
                exp.add("NAM");
                exp.add("ADD");
            }

        }
        DataSet frg = this.seg("FRG");
        {
            frg.add("CUR");
            frg.add("VAL");
        }
        DataSet cus = this.seg("CUS");
        {
            cus.add("CUR");
            cus.add("VAL");
        }
        DataSet ins = this.seg("INS");
        {
            ins.add("CUR");
            ins.add("VAL");
        }
        DataSet tpt = this.seg("TPT");
        {
            tpt.add("NAM");
            tpt.add("LOC");
            DataSet mot = tpt.seg("MOT");
            {
                mot.add("COD");
                mot.add("NAM");
            }
            DataSet nat = tpt.seg("NAT");
            {
                nat.add("COD");
                nat.add("NAM");
            }
        }
        DataSet segTax = this.seg("TAX");
        {
            // Each entry of TAX.LIN is a DS_Tax line. TAX.TOT is a single field beside that list,
            // not part of any line.
            segTax.numberedItm("LIN", new DS_Tax());
            segTax.add("TOT");
        }
        DataSet aut = this.seg("AUT");
        {
            aut.add("CUO_COD");
            aut.add("REG_NBR");
            aut.add("REG_YER");
            aut.add("REG_DAT");
            aut.add("TYP");
            aut.add("BEG");
            aut.add("END");
            aut.add("ACC");
            aut.add("ACC_TYP");
            // EMAIL sits with the other AUT header fields, separate from the AUTS numbered list
            // declared below.
            aut.add("EMAIL"); //*Messaging Through Email
        }
        this.add("CONFIG");
        // Four numbered lists: ITM goods rows, AUTS authorisation rows, and SEL_BOLS and AVA_BOLS
        // bill rows. The last two use identical row layouts.
        this.numberedItm("ITM", new DS_Itm());
        this.numberedItm("AUTS", new DS_Authorisation());
        this.numberedItm("SEL_BOLS", new DS_SelWaybill());
        this.numberedItm("AVA_BOLS", new DS_AvailableWaybill());
        //=====================Temporary===================================
        DataSet tmp = this.seg("TMP");
        {
            // TMP mirrors a DS_Itm row: WAYBILL, SLN, TAR with HSC and SUP, PCK, CUS, INS and FRG.
            // Its CUS, INS and FRG also carry a RAT field. The commodity rules below hang on
            // TMP.TAR.HSC, not on the ITM rows.
            tmp.add("WAYBILL");
            tmp.add("SLN");
            DataSet tmp_tar = tmp.seg("TAR");
            {
                tmp_tar.add("PRF");
                tmp_tar.add("ORG");
                tmp_tar.add("WGT");
                tmp_tar.add("DSC");
                tmp_tar.add("DSC3");
                tmp_tar.add("MRK");
                tmp_tar.add("MK2");
                DataSet hsc = tmp_tar.seg("HSC");
                hsc.add("NB1");
                hsc.add("NB2");
                hsc.add("TMP");
                DataSet sup = tmp_tar.seg("SUP");
                sup.add("COD");
                sup.add("NAM");
                sup.add("QTY");

            }
            DataSet tmp_pck = tmp.seg("PCK");
            {
                tmp_pck.add("COD");
                tmp_pck.add("NAM");
                tmp_pck.add("NBR");
            }
            DataSet tmp_cus = tmp.seg("CUS");
            {
                tmp_cus.add("CUR");
                tmp_cus.add("VAL");
                tmp_cus.add("RAT");
            }
            DataSet tmp_ins = tmp.seg("INS");
            {
                tmp_ins.add("CUR");
                tmp_ins.add("VAL");
                tmp_ins.add("RAT");
            }
            DataSet tmp_frg = tmp.seg("FRG");
            {
                tmp_frg.add("CUR");
                tmp_frg.add("VAL");
                tmp_frg.add("RAT");
            }
        }

    }

    @Override
    public void define_FinderModel() {
        // The finder layout is the shared static instance F_expressDeclaration.finder, so every
        // document registers the same FinderInfo object.
        this.define_Finder(F_expressDeclaration.finder);
    }

    @Override
    public void define_CrossImplHTModel() {
    }

    @Override
    public void define_ClientBusinessRule() {
        // R_Init_Document runs on the document init event. The other rules below fire on field
        // events or on the list actions.
        this.addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);
        // WDE also drives the historized finders set up in define_AttachedFinderRule, which each
        // receive this same field.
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
        // Both helpers look fields up by path, so they must run after the data model is in place;
        // they are called here rather than from define_DataModel.
        this.define_AttachedFinderRule();
        this.define_LookupsRule();
        //=======Numbered Sub Documents====================
        KR_NumberedSubDocumentManager ruleItm = new KR_NumberedSubDocumentManager(this.ds("ITM"), C_expressDeclaration.ACT_ITM_NEW, C_expressDeclaration.ACT_ITM_DEL);
        // One manager instance is tied to the ITM list and registered under both its new and
        // delete action ids, so both actions reach the same manager. SEL_BOLS and AVA_BOLS follow
        // the same pattern with their own ids.
        this.addRule(ruleItm, C_expressDeclaration.ACT_ITM_NEW);
        this.addRule(ruleItm, C_expressDeclaration.ACT_ITM_DEL);

        KR_NumberedSubDocumentManager ruleSel = new KR_NumberedSubDocumentManager(this.ds("SEL_BOLS"), C_expressDeclaration.ACT_SEL_BOL_NEW, C_expressDeclaration.ACT_SEL_BOL_DEL);
        this.addRule(ruleSel, C_expressDeclaration.ACT_SEL_BOL_NEW);
        this.addRule(ruleSel, C_expressDeclaration.ACT_SEL_BOL_DEL);

        KR_NumberedSubDocumentManager ruleAva = new KR_NumberedSubDocumentManager(this.ds("AVA_BOLS"), C_expressDeclaration.ACT_AVA_BOL_NEW, C_expressDeclaration.ACT_AVA_BOL_DEL);
        this.addRule(ruleAva, C_expressDeclaration.ACT_AVA_BOL_NEW);
        this.addRule(ruleAva, C_expressDeclaration.ACT_AVA_BOL_DEL);
        //Control of total weight
        this.ds("TOT").ds("BOL").de("WGT")
                .addRule(new R_CheckWeight(), KernelEventConstants.DATA_CHANGED);

    }

    public void define_AttachedFinderRule() {
        // DEC.COD uses the "Decl" finder. CON.COD and EXP.COD both use the "Company" finder. Each
        // finder gets an R_Init_Finder_Historized rule bound to WDE.
        this.ds("DEC").de("COD").setAttachedFinder("Decl", "deccode", lng("Declarant"));
        this.ds("DEC").de("COD").getAttachedFinder().addRule(new R_Init_Finder_Historized(this.de("WDE")));
        this.ds("CMP").ds("CON").de("COD").setAttachedFinder("Company", "cmpcode", lng("Company"));
        this.ds("CMP").ds("CON").de("COD").getAttachedFinder().addRule(new R_Init_Finder_Historized(this.de("WDE")));
        this.ds("CMP").ds("EXP").de("COD").setAttachedFinder("Company", "cmpcode", lng("Company"));
        this.ds("CMP").ds("EXP").de("COD").getAttachedFinder().addRule(new R_Init_Finder_Historized(this.de("WDE")));
        // tar is TMP.TAR, the scratch copy of the item tariff segment, not a segment of any ITM
        // row.
        DataSet tar = this.ds("TMP").ds("TAR");
        // R_ChkTar is registered on both NB1 and NB2 for DATA_VERIFY whatever the configuration
        // value below. The same shared instance serves both fields.
        this.ds("TMP").ds("TAR").ds("HSC").de("NB1").addRule(R_ChkTar.sharedInstance(), KernelEventConstants.DATA_VERIFY);
        this.ds("TMP").ds("TAR").ds("HSC").de("NB2").addRule(R_ChkTar.sharedInstance(), KernelEventConstants.DATA_VERIFY);
        // ===================Commodity Attached Finder =================================
        if ("N".equals(GlobalConfigUtilities.getProperty(".tar.acces"))) {
            // When the .tar.acces property equals "N", NB1's attached finder gets a historized
            // init bound to WDE and a rule that fills NB2 from the finder result.
            tar.ds("HSC").de("NB1").getAttachedFinder().addRule(new R_Init_Finder_Historized(this.de("WDE")));
            tar.ds("HSC").de("NB1").getAttachedFinder().addRule(new R_FillHscNb2FromAttachedFinder(tar.ds("HSC").de("NB2")));
            // A change to NB1 runs R_FillCommCode over the TMP.TAR.HSC segment.
            tar.ds("HSC").de("NB1").addRule(new R_FillCommCode(tar.ds("HSC")), KernelEventConstants.DATA_CHANGED);
        } else {
            // For any other property value, including a missing one, NB1 is only marked as a
            // linked field and gets none of the finder or change rules.
            tar.ds("HSC").de("NB1").setLinkedField(true);
        }

    }

    public void define_LookupsRule() {
        //===========================Lookup of Office ==========
        Data[] targetsCuo = new Data[]{
            this.ds("IDE").ds("CUO").de("NAM")
        };
        // targetsCuo and targetsCuoName are parallel: IDE.CUO.NAM receives the CUO_NAM column of
        // the row looked up in UN_CUO_TAB by CUO_COD.
        String[] targetsCuoName = new String[]{
            "CUO_NAM"
        };
        Rule ruleTargetCuo = KR_HTConnectorFactory.getHTConnectorRule(this,
                "UN_CUO_TAB",
                0, "CUO_COD", targetsCuo, targetsCuoName);
        // The lookup runs when the office code is verified. A code that is verified fills its name
        // in from the table.
        this.ds("IDE").ds("CUO").de("COD").addRule(ruleTargetCuo,
                KernelEventConstants.DATA_VERIFY);
    }

    private static String lng(String property) {
        // Messages are built from the un.asyexpress bundle, the same one F_expressDeclaration
        // uses.
        return IntlObj.createMessage("un.asyexpress", property);
    }

}
