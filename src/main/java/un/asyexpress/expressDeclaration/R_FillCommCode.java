/*
 * Moves a code staged in the TMP field into NB1 of the same data set and then clears TMP; it does
 * nothing while TMP is empty.
 */
package un.asyexpress.expressDeclaration;

import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;

import un.kernel.core.Rule;

public class R_FillCommCode extends Rule {
    
    private DataSet dataSet;
    
    public R_FillCommCode(DataSet dataSet) {
        this.dataSet = dataSet;
    }
    
    protected void apply(KernelEvent kernelevent) {
        if (dataSet.de("TMP").getString("").equals("")) {
            return;
        }
        
        dataSet.de("NB1").tryToSetContent(dataSet.de("TMP").getContentString());
        dataSet.de("TMP").tryToSetContent(null);
    }
    
}
