/*
 * Before an attached finder opens, presets its DAT.BEG and DAT.END search criteria to the date
 * held in the bound field. BEG is compared with operation 1 and END with operation 3, and END may
 * also be empty.
 */
package un.asyexpress.expressDeclaration;

import so.kernel.core.DataField;
import so.kernel.core.FindItemStructure;
import so.kernel.core.FinderInfo;
import so.kernel.core.KernelEvent;
import so.kernel.core.RuleInterface;
import so.kernel.core.events.PrepareAttachedFinderEvent;

public class R_Init_Finder_Historized implements RuleInterface {
    
    private DataField dataField;
    
    public R_Init_Finder_Historized(DataField dataField){
        this.dataField=dataField;
    }
    
    public void execute(KernelEvent kernelevent) {
        // Other event types are ignored.
        if (kernelevent instanceof PrepareAttachedFinderEvent){
            PrepareAttachedFinderEvent pafe = (PrepareAttachedFinderEvent) kernelevent;
            FinderInfo fi = pafe.getFinderInfo();
            
            FinderInfo.SearchableInfo si =  fi.getSearchFldInfo(FinderInfo.ds("DAT").de("BEG"));
            si.getFindItemStructure().setFirstValue(dataField.getContent());
            si.getFindItemStructure().setOperation(1); // greater than or equal
            
            si =  fi.getSearchFldInfo(FinderInfo.ds("DAT").de("END"));
            si.getFindItemStructure().setFirstValue(dataField.getContent());
            si.getFindItemStructure().setOperation(3); // less than or equal

            // The null test is built on a copy of the END criterion and chained as an OR
            // alternative, so the comparison with the date stays in place.
            FindItemStructure fis = new FindItemStructure(si.getFindItemStructure());
            fis.setOperation(7); // is null
            si.getFindItemStructure().setOrStatement(fis);
            
        }
    }
    
}
