package un.asyexpress.authorization;

import so.kernel.core.DataField;
import so.kernel.core.FindItemStructure;
import so.kernel.core.FinderInfo;
import so.kernel.core.KernelEvent;
import so.kernel.core.RuleInterface;
import so.kernel.core.events.PrepareAttachedFinderEvent;

/**
 * Rule bound to one date field. On a finder-preparation event it limits the finder's validity-date
 * search to the field's current content.
 */
public class R_Init_Finder_Historized implements RuleInterface
{
	private DataField dataField;

	public R_Init_Finder_Historized(DataField df)
	{
		dataField = df;
	}

	
	/**
	 * Restricts the attached finder to records valid at the date held by the field
	 */
	public void execute(KernelEvent event)
	{
		// Any other event passes through unchanged.
		if (event instanceof PrepareAttachedFinderEvent)
			{
				PrepareAttachedFinderEvent faEvent = (PrepareAttachedFinderEvent) event;
				FinderInfo finderInfo = faEvent.getFinderInfo();
				
				//setting search for the Validity date from including in the search
				FinderInfo.SearchableInfo si = finderInfo.getSearchFldInfo(FinderInfo.ds("DAT").de("BEG"));
				// BEG and END are both matched against the same field content, read when the event
				// arrives rather than when the rule is built.
				si.getFindItemStructure().setFirstValue(dataField.getContent());
				si.getFindItemStructure().setOperation(1);
								
				//setting search for the Validity date To, including
				si = finderInfo.getSearchFldInfo(FinderInfo.ds("DAT").de("END"));
				si.getFindItemStructure().setFirstValue(dataField.getContent());
				si.getFindItemStructure().setOperation(3);
								
				//alternative condition on the Validity date To
				FindItemStructure orStatement = new FindItemStructure(si.getFindItemStructure());
				orStatement.setOperation(7);
				si.getFindItemStructure().setOrStatement(orStatement);
			}
	}
}
