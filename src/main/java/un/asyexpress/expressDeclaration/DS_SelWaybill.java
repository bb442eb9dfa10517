package un.asyexpress.expressDeclaration;

import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDocument;

/**
 * One row of the SEL_BOLS list. Its layout matches DS_AvailableWaybill field for field, so the
 * same paths address the same data in either list. A change here needs the same change there.
 */
public class DS_SelWaybill extends KNumberedSubDocument {

    private static final long serialVersionUID = 1L;

    @Override
    public void define_DataModel() {
        this.add("REF");
        this.add("SELECTED");
        this.add("BASE");
        this.add("BOL_ID");
        //====================Data Segment Companies==================
        DataSet cmp = this.seg("CMP");
        {
            DataSet cons = cmp.seg("CON");
            cons.add("COD");
            cons.add("NAM");
            cons.add("ADD");
            DataSet exps = cmp.seg("EXP");
            exps.add("COD");
            exps.add("NAM");
            exps.add("ADD");
        }
        //=====================Data Segment Bill of Lading =====================
        DataSet bol = this.seg("BOL");
        {
            bol.add("NAT");
            DataSet typ = bol.seg("TYP");
            typ.add("COD");
            DataSet lod = bol.seg("LOD");
            lod.add("COD");
            lod.add("NAM");
            DataSet pck = bol.seg("PCK");
            pck.add("COD");
            pck.add("NAM");
            pck.add("NBR");
            DataSet unl = bol.seg("UNL");
            unl.add("COD");
            unl.add("NAM");
            DataSet ope = bol.seg("OPE");
            DataSet loc = ope.seg("LOC");
            loc.add("COD");
            loc.add("NAM");
            ope.add("WGA");
            ope.add("PKA");
        }
        //==========================Data Segment Tariffe==========================
        DataSet tar = this.seg("TAR");
        {
            tar.add("MRK");
            tar.add("DSC3");
            tar.add("WGT");
        }
        //=============================Data Segment Notify===============
        DataSet notify = bol.seg("NOT");
        {
            // This block and the INS, CUS and FRG blocks below are built on bol. They sit under
            // BOL, not the row root, so read them as ds("BOL").ds("NOT") and so on.
            notify.add("NAM");
        }
        //============================Data Segment INS===================
        DataSet ins = bol.seg("INS");
        {
            ins.add("CUR");
            ins.add("VAL");
        }
        //======================Data Segment CUS ===============================
        DataSet cus = bol.seg("CUS");
        {
            cus.add("CUR");
            cus.add("VAL");
        }
        //==========================Data Segment FRG==================================
        DataSet frg = bol.seg("FRG");
        {
            frg.add("CUR");
            frg.add("VAL");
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
