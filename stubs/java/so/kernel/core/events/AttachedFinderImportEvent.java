package so.kernel.core.events;

import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;

/**
 * Stand-in of the host framework's kernel: sent to an attached finder's rules as the user picks a
 * row; the segment "normal" of the result holds the row's columns.
 */
public class AttachedFinderImportEvent extends KernelEvent {

    private final DataSet resultDoc;

    public AttachedFinderImportEvent(Object source, DataField field, DataSet resultDoc) {
        super(KernelEventConstants.ATTACHED_FINDER_IMPORT, source, field, null);
        this.resultDoc = resultDoc;
    }

    /** Spelled as the project calls it. */
    public DataSet getResutlDoc() {
        return resultDoc;
    }
}
