/*
 * Declares one line of the TAX.LIN numbered list: the COD, BSE, RAT, AMT, MOP and TYP fields. The
 * line is disabled as soon as its fields exist and runs R_Init_Tax on init. A line counts as empty
 * when COD trims to "".
 */
package un.asyexpress.expressDeclaration;

import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;

public class DS_Tax extends KNumberedSubDocument {

    private static final long serialVersionUID = 1L;

    @Override
    public void define_DataModel() {
        this.add("COD");
        this.add("BSE");
        this.add("RAT");
        this.add("AMT");
        this.add("MOP");
        this.add("TYP");
        // The disable call comes after the fields are added, so it applies to a line that already
        // holds all six fields.
        this.setEnabled(false);
    }

    @Override
    public void define_ClientBusinessRule() {
        this.addRule(R_Init_Tax.getInstance(), KernelEventConstants.SUB_DOCUMENT_INIT);
    }

    @Override
    public boolean isEmpty() {
        return this.de("COD").getString("").trim().equals("");
    }

    @Override
    protected Object cloneBasic() {
        return super.cloneBasic();
    }

}
