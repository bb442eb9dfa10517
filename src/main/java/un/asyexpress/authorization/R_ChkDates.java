/*
 * Verification rule attached to both DAT.BEG and DAT.END: whichever field fires it, it reads both
 * dates from the document, flags both fields when the start is after the end, and flags the end
 * date when it falls before the working day. Nothing is checked when the triggering field is empty
 * or has no document, and the checks run only when both dates are set.
 */
package un.asyexpress.authorization;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.MessageDestination;

import un.asyref.sharedUtils.AWTimeUtil;
import un.kernel.core.Rule;

/**
 * check dates dataflow rule
 */
public class R_ChkDates extends Rule {
	public void apply(KernelEvent e) {
		DataField d = e.getDataField();
		if(d.getContent()==null)return;
		D_expressAuthorization doc = (D_expressAuthorization)d.getDocument();
		if(doc==null) return;
		DataField d1 = doc.ds("DAT").de("BEG");
		DataField d2 = doc.ds("DAT").de("END");
		Date date1 = (Date)d1.getContent();
		Date date2 = (Date)d2.getContent();
		if (date1 != null && date2 != null) {
			if (date1.after(date2)) {
				// Uses the fields' human names in the message when both exist; otherwise it falls
				// back to their technical names.
				if (d1.getHumanName()!=null && d2.getHumanName()!=null) {
					setError(getList(new MessageDestination[] { d1, d2 }), d1.getHumanName()+
						" "+lng("cannot be after")+" "+d2.getHumanName(), KernelEventConstants.DATA_VERIFY);
				}	
				else {
					setError(getList(new MessageDestination[] { d1, d2 }), d1.getName()+
							" "+lng("cannot be after")+" "+d2.getName(), KernelEventConstants.DATA_VERIFY);
				}	
			}
			// date2 ne doit pas etre "avant la date du jour"
			if (date2!=null) {
				// The reference day is the document's working date, then the server calendar, then
				// the local clock.
				Date wde = (Date)doc.ds("PTY").de("WDE").getContent();
				if (wde==null) {
					Calendar cal = AWTimeUtil.getServerCalendar();
					wde = cal.getTime();  
				}
				if (wde==null)	wde = Calendar.getInstance().getTime();
				// drop the time part so that only the day is compared
				DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
				try {
					// Formatting to dd/MM/yyyy and parsing back drops the time of day, so both
					// values sit at midnight; for example an end date at 09:00 and a working date
					// at 15:00 on the same day compare equal. If parsing fails, the original
					// values are kept.
					wde = formatter.parse(formatter.format(wde));
					date2 = formatter.parse(formatter.format(date2));
				} catch (Exception ex) {	
				}
				// Strictly before, so an end date equal to the working day is accepted.
				if (date2.before(wde)) {
					setError(d2,d2.getHumanName()+
							" "+lng("cannot be before today's date"), d2, KernelEventConstants.DATA_VERIFY);
				}
			}
		}
	}
	
	private static String lng(String property) {
  		return IntlObj.createMessage("un.asyexpress", property);
  	}	
}
