/*
 * Presets the date criteria of an attached finder from the content of the field given at
 * construction, so both the DAT.BEG and the DAT.END criteria start from that value. Only
 * PrepareAttachedFinderEvent is handled; any other event is ignored.
 */
package un.asyexpress.configurator;

import so.kernel.core.DataField;
import so.kernel.core.FindItemStructure;
import so.kernel.core.FinderInfo;
import so.kernel.core.KernelEvent;
import so.kernel.core.RuleInterface;
import so.kernel.core.events.PrepareAttachedFinderEvent;

public class R_Init_Finder_Historized
        implements RuleInterface {

    private DataField df;

    public R_Init_Finder_Historized(DataField df) {
        this.df = df;
    }

    public void execute(KernelEvent kernelevent) {
        if (kernelevent instanceof PrepareAttachedFinderEvent) {
            PrepareAttachedFinderEvent pafe = (PrepareAttachedFinderEvent) kernelevent;
            FinderInfo fi = pafe.getFinderInfo();

            FinderInfo.SearchableInfo si = fi.getSearchFldInfo(FinderInfo.ds("DAT").de("BEG"));
            si.getFindItemStructure().setFirstValue(this.df.getContent());
            si.getFindItemStructure().setOperation(1);

            si = fi.getSearchFldInfo(FinderInfo.ds("DAT").de("END"));
            si.getFindItemStructure().setFirstValue(this.df.getContent());
            si.getFindItemStructure().setOperation(3);

            // The copy is taken after END already holds the value and operation 3, so it inherits
            // the value; its operation is then set to 7 and it is attached as an OR alternative to
            // the END criterion.
            FindItemStructure fis = new FindItemStructure(si.getFindItemStructure());
            fis.setOperation(7);
            si.getFindItemStructure().setOrStatement(fis);
        }
    }
}
