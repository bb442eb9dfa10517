/*
 * Initialises a configurator document when it opens: it sets the creation date for New and Update
 * operations and defaults the boolean flags to false for New.
 */
package un.asyexpress.configurator;

import java.util.Calendar;
import java.util.Date;

import so.kernel.core.KernelEvent;

import un.asyref.sharedUtils.AWTimeUtil;
import un.kernel.core.Rule;

public class R_Init_Document extends Rule {

    @Override
    public void apply(KernelEvent e) {
        D_expressConfigurator doc = (D_expressConfigurator) e.getSource();

        Date wde = null;
        // Uses the server calendar when AWTimeUtil provides one and falls back to the local JVM
        // clock when it returns null.
        Calendar cal = AWTimeUtil.getServerCalendar();
        if (cal != null) {
            wde = cal.getTime();
        } else {
            wde = Calendar.getInstance().getTime();
        }

        // The date is set on both New and Update, and changeOriginalContent is then called on the
        // same field.
        if (doc.getOperationClassName().equals("New") || doc.getOperationClassName().equals("Update")) {
            doc.ds("PTY").de("WDE").tryToSetContent(wde);
            doc.ds("PTY").de("WDE").changeOriginalContent();
        }

        // Only a New document gets the false defaults, so an existing configuration keeps its
        // stored flags.
        if (doc.getOperationClassName().equals("New")) {
            doc.ds("CHECKS").de("USE_SD_TEMPLATE").tryToSetContent(new Boolean(false));
            doc.ds("CHECKS").de("AUTOMATIC_RENEWAL_AEOP").tryToSetContent(new Boolean(false));
            doc.ds("CHECKS").de("ALLOW_CASH_SD").tryToSetContent(new Boolean(false));

            doc.ds("TMP").ds("TYPES").de("RENEWAL").tryToSetContent(new Boolean(false));
            doc.ds("TMP").ds("TYPES").de("OPEN").tryToSetContent(new Boolean(false));
        }
    }
}
