/*
 * Declares the fields of one row in the ITM numbered list of D_expressDeclaration. A row has a TAR
 * segment with nested HSC and SUP, a PCK segment, the CUS, INS and FRG currency/value segments,
 * and the WAYBILL and SLN fields. The same layout appears under TMP in the owning document. When a
 * row is initialised it runs the shared R_Init_Tax rule. Document rules cast the owner to
 * D_expressDeclaration before passing it on.
 */
package un.asyexpress.expressDeclaration;

import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.interfaces.KDocumentInterface;

public class DS_Itm extends KNumberedSubDocument {

    private static final long serialVersionUID = 1L;

    @Override
    public void define_DataModel() {
        DataSet tar = this.seg("TAR");
        {
            tar.add("PRF");
            tar.add("ORG");
            tar.add("WGT");
            tar.add("MRK");
            tar.add("MK2");
            tar.add("DSC");
            tar.add("DSC3");
            //==============HARMONIZED SYSTEM CODE ======================
            DataSet hsc = tar.seg("HSC");
            hsc.add("NB1");
            hsc.add("NB2");
            hsc.add("TMP");
            //==================SUPLEMENTARY UNIT ==========================
            DataSet sup = tar.seg("SUP");
            sup.add("COD");
            sup.add("NAM");
            sup.add("QTY");
        }
        //=================Package Segment ==================================
        DataSet pck = this.seg("PCK");
        {
            pck.add("COD");
            pck.add("NAM");
            pck.add("NBR");
        }
        //===========================CUSTOMS SEGMENT ===============================
        DataSet cus = this.seg("CUS");
        {
            cus.add("CUR");
            cus.add("VAL");
        }
        //===================INSURANCE SEGMENT ================================
        DataSet ins = this.seg("INS");
        {
            ins.add("CUR");
            ins.add("VAL");
        }
        //===========================FREIGHT SEGMENT =====================================
        DataSet frg = this.seg("FRG");
        {
            frg.add("CUR");
            frg.add("VAL");
        }
        this.add("WAYBILL");
        this.add("SLN");
    }

    @Override
    public void define_ClientBusinessRule() {
        // This is the same R_Init_Tax singleton that DS_Tax registers on the same init event.
        this.addRule(R_Init_Tax.getInstance(), KernelEventConstants.SUB_DOCUMENT_INIT);
    }

    @Override
    public void define_DocumentRules(KDocumentInterface doc) {
        // The cast throws ClassCastException if this row type is ever attached to any document
        // other than D_expressDeclaration.
        D_expressDeclaration exp = (D_expressDeclaration) doc;
        this.define_AttachedFinderRule(exp);
    }

    public void define_AttachedFinderRule(D_expressDeclaration doc) {
    }

    @Override
    public boolean isEmpty() {
        // Emptiness rests only on the commodity code TAR.HSC.NB1. A row with weights and values
        // but a blank NB1 still counts as empty.
        return this.ds("TAR").ds("HSC").de("NB1").getString("").trim().equals("");
    }

}
