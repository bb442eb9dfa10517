package un.asyexpress.expressDeclaration;

import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDocument;

/**
 * One row of the AVA_BOLS list in D_expressDeclaration. Its layout matches DS_SelWaybill field for
 * field, so the same paths address the same data in either list. A change here needs the same
 * change there.
 */
public class DS_AvailableWaybill extends KNumberedSubDocument {

    private static final long serialVersionUID = 1L;

    @Override
    public void define_DataModel() {
        this.add("REF");
        this.add("SELECTED");
        this.add("BASE");
        this.add("BOL_ID");
        //====================Data Segment Companies==================
        DataSet seg0 = this.seg("CMP");
        {
            DataSet cons = seg0.seg("CON");
            cons.add("COD");
            cons.add("NAM");
            cons.add("ADD");
            DataSet exps = seg0.seg("EXP");
            exps.add("COD");
            exps.add("NAM");
            exps.add("ADD");
        }
        //=====================Data Segment Bill of Lading =====================
        DataSet seg1 = this.seg("BOL");
        {
            seg1.add("NAT");
            DataSet typ = seg1.seg("TYP");
            typ.add("COD");
            DataSet lod = seg1.seg("LOD");
            lod.add("COD");
            lod.add("NAM");
            DataSet pck = seg1.seg("PCK");
            pck.add("COD");
            pck.add("NAM");
            pck.add("NBR");
            DataSet unl = seg1.seg("UNL");
            unl.add("COD");
            unl.add("NAM");
            DataSet ope = seg1.seg("OPE");
            DataSet loc = ope.seg("LOC");
            loc.add("COD");
            loc.add("NAM");
            ope.add("WGA");
            ope.add("PKA");
        }
        //==========================Data Segment Tariffe==========================
        DataSet seg2 = this.seg("TAR");
        {
            seg2.add("MRK");
            seg2.add("DSC3");
            seg2.add("WGT");
        }
        //=============================Data Segment Notify===============
        DataSet seg3 = seg1.seg("NOT");
        {
            // This block and the INS, CUS and FRG blocks below are built on seg1. They sit under
            // BOL, not the row root, so read them as ds("BOL").ds("NOT") and so on.
            seg3.add("NAM");
        }
        //============================Data Segment INS===================
        DataSet seg4 = seg1.seg("INS");
        {
            seg4.add("CUR");
            seg4.add("VAL");
        }
        //======================Data Segment CUS ===============================
        DataSet seg5 = seg1.seg("CUS");
        {
            seg5.add("CUR");
            seg5.add("VAL");
        }
        //==========================Data Segment FRG==================================
        DataSet seg6 = seg1.seg("FRG");
        {
            seg6.add("CUR");
            seg6.add("VAL");
        }
        // RATING and HS6 are plain fields on the row root, added after the segments.
        this.add("RATING");
        this.add("HS6");
    }

    @Override
    public void define_ClientBusinessRule() {
    }

    @Override
    public boolean isEmpty() {
        // A row counts as empty only while REF is blank or whitespace. Filled company or BOL
        // fields do not change that.
        return this.de("REF").getString("").trim().equals("");
    }

}
