package so.kernel.core;

import java.util.List;

/**
 * Stand-in of the host framework's kernel: where a rule's message goes, a field or a list of them.
 */
public interface MessageDestination {

    /** The fields that the message is shown against. */
    List<DataField> destinationFields();
}
