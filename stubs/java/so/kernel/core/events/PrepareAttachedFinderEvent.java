package so.kernel.core.events;

import so.kernel.core.DataField;
import so.kernel.core.FinderInfo;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;

/**
 * Stand-in of the host framework's kernel: sent to an attached finder's rules as the user opens it.
 */
public class PrepareAttachedFinderEvent extends KernelEvent {

    private final FinderInfo finderInfo;

    public PrepareAttachedFinderEvent(Object source, DataField field, FinderInfo finderInfo) {
        super(KernelEventConstants.PREPARE_ATTACHED_FINDER, source, field, null);
        this.finderInfo = finderInfo;
    }

    public FinderInfo getFinderInfo() {
        return finderInfo;
    }
}
