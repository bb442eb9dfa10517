package un.asyexpress.expressDeclaration;

import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.interfaces.KDocumentInterface;

/**
 * One goods item in the ITM list of D_expressDeclaration. Its TAR, PCK, CUS, INS and FRG segments
 * mirror TMP there, except that TMP's value segments also carry RAT.
 */
public class DS_Itm extends KNumberedSubDocument {

    private static final long serialVersionUID = 1L;

    @Override
    public void define_DataModel() {
        DataSet seg0 = this.seg("TAR");
        {
            seg0.add("PRF");
            seg0.add("ORG");
            seg0.add("WGT");
            seg0.add("MRK");
            seg0.add("MK2");
            seg0.add("DSC");
            seg0.add("DSC3");
            //==============HARMONIZED SYSTEM CODE ======================
            DataSet hsc = seg0.seg("HSC");
            hsc.add("NB1");
            hsc.add("NB2");
            hsc.add("TMP");
            //==================SUPLEMENTARY UNIT ==========================
            DataSet sup = seg0.seg("SUP");
            sup.add("COD");
            sup.add("NAM");
            sup.add("QTY");
        }
        //=================Package Segment ==================================
        DataSet seg1 = this.seg("PCK");
        {
            seg1.add("COD");
            seg1.add("NAM");
            seg1.add("NBR");
        }
        //===========================CUSTOMS SEGMENT ===============================
        DataSet seg2 = this.seg("CUS");
        {
            seg2.add("CUR");
            seg2.add("VAL");
        }
        //===================INSURANCE SEGMENT ================================
        DataSet seg3 = this.seg("INS");
        {
            seg3.add("CUR");
            seg3.add("VAL");
        }
        //===========================FREIGHT SEGMENT =====================================
        DataSet seg4 = this.seg("FRG");
        {
            seg4.add("CUR");
            seg4.add("VAL");
        }
        this.add("WAYBILL");
        this.add("SLN");
    }

    @Override
    public void define_ClientBusinessRule() {
        // DS_Tax registers the same shared R_Init_Tax instance, so both sub-documents run it at
        // SUB_DOCUMENT_INIT.
        this.addRule(R_Init_Tax.getInstance(), KernelEventConstants.SUB_DOCUMENT_INIT);
    }

    @Override
    public void define_DocumentRules(KDocumentInterface doc) {
        // The cast throws ClassCastException if this item is attached to any other document type.
        D_expressDeclaration exp = (D_expressDeclaration) doc;
        this.define_AttachedFinderRule(exp);
    }

    public void define_AttachedFinderRule(D_expressDeclaration doc) {
    }

    @Override
    public boolean isEmpty() {
        // An item counts as empty while TAR.HSC.NB1 is blank or whitespace, whatever else is
        // filled in.
        return this.ds("TAR").ds("HSC").de("NB1").getString("").trim().equals("");
    }

}
