package so.kernel.core.interfaces;

import so.kernel.core.MessageDestination;

/**
 * Stand-in of the host framework's kernel: a document, as the kernel's rules and rows see it.
 */
public interface KDocumentInterface {

    /** Records a message that a rule sets against the destination's fields. */
    void addError(MessageDestination destination, String message);
}
