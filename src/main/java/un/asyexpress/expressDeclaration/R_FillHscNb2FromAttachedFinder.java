/*
 * After a row is imported from an attached finder, copies its TAR_PR2 into the bound field and
 * briefly stages the joined HS6_COD and TAR_PR1 in the sibling TMP field.
 */
package un.asyexpress.expressDeclaration;

import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.events.AttachedFinderImportEvent;

import un.kernel.core.Rule;

public class R_FillHscNb2FromAttachedFinder extends Rule {
    
    private DataField dataField;
    
    public R_FillHscNb2FromAttachedFinder(DataField dataField) {
        this.dataField = dataField;
    }
    
    protected void apply(KernelEvent kernelevent) {
        // Other event types are ignored.
        if (kernelevent instanceof AttachedFinderImportEvent) {
            DataSet resultDoc = ((AttachedFinderImportEvent)kernelevent).getResutlDoc();
            DataSet resultDoc_normal = resultDoc.ds("normal");
            
            dataField.tryToSetContent(resultDoc_normal.de("TAR_PR2").getContent());
            // For example, HS6_COD "010121" and TAR_PR1 "00" give "01012100".
            String comm_code = 
                resultDoc.ds("normal").de("HS6_COD").getString("")
                + resultDoc_normal.de("TAR_PR1").getString("");
            
            System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>> NB2: " + comm_code);
            
            // TMP holds the joined code only while changeOriginalContent runs and is nulled right
            // after, so it never stays set once this rule returns.
            dataField.getParent().de("TMP").tryToSetContent(comm_code);
            dataField.changeOriginalContent();
            dataField.getParent().de("TMP").tryToSetContentNull();
        }
    }
    
}
