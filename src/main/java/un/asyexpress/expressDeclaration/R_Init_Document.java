package un.asyexpress.expressDeclaration;

import java.util.Calendar;
import java.util.Date;

import so.kernel.core.KernelEvent;

import un.asyref.sharedUtils.AWTimeUtil;
import un.kernel.core.Rule;

public class R_Init_Document extends Rule {

/**
  * This method applies the rule.
  */
	public void apply(KernelEvent e) { // this is the event which we receive
        D_expressDeclaration doc = (D_expressDeclaration) e.getSource(); // this is the source document to which the event belongs
     
		// The server date is preferred, and the local clock is used only when it is unavailable.
		Date wde = AWTimeUtil.getServerDate();
		if (wde == null) {
			wde = Calendar.getInstance().getTime();
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(wde);
		// YER is derived from the same date as WDE, so the two always agree.
		Integer year = cal.get(Calendar.YEAR);
		doc.de("WDE").tryToSetContent(wde);     // setting WDE
		// The defaults are recorded as the original content, not as later changes.
		doc.de("WDE").changeOriginalContent();  // setting original WDE
        if (doc.getOperationClassName().equals("New") || doc.getOperationClassName().equals("Retrieve")) {
         doc.ds("IDE").ds("REG").de("YER").tryToSetContent(year);
         doc.ds("IDE").ds("REG").de("YER").changeOriginalContent();
        }
     
        // For an immediate release, REL gets the same date and the whole document becomes
        // read-only.
        if (doc.getOperationClassName().equals("Immediate release")) {
            doc.de("REL").tryToSetContent(wde);                                                 
            doc.de("REL").changeOriginalContent();                            
            doc.setEnabled(false);
        }
	}
}
