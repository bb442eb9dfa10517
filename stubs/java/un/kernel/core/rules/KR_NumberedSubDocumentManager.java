package un.kernel.core.rules;

import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEvent;
import so.kernel.core.NumberedList;

import un.kernel.core.Rule;

/**
 * Stand-in of the host framework's kernel: adds a row to a numbered list on its new event, unless
 * the current row is empty, and removes the current row on its delete event.
 */
public class KR_NumberedSubDocumentManager extends Rule {

    private final NumberedList list;
    private final int newEvent;
    private final int deleteEvent;

    public KR_NumberedSubDocumentManager(DataSet list, int newEvent, int deleteEvent) {
        this.list = (NumberedList) list;
        this.newEvent = newEvent;
        this.deleteEvent = deleteEvent;
    }

    @Override
    protected void apply(KernelEvent event) {
        KNumberedSubDocument current = list.getCurrent();
        if (event.getEventId() == newEvent && (current == null || !current.isEmpty())) {
            list.addRow();
        } else if (event.getEventId() == deleteEvent) {
            list.removeCurrent();
        }
    }
}
