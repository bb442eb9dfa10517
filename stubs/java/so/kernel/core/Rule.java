package so.kernel.core;

import java.util.ArrayList;
import java.util.List;

import so.kernel.core.interfaces.KDocumentInterface;

/**
 * Stand-in of the host framework's kernel: a rule. execute runs apply; the errors it sets go to
 * the document of their fields.
 */
public abstract class Rule implements RuleInterface {

    @Override
    public void execute(KernelEvent event) {
        apply(event);
    }

    protected abstract void apply(KernelEvent event);

    public void setError(MessageDestination destination, String message) {
        List<DataField> fields = destination.destinationFields();
        KDocumentInterface doc = fields.isEmpty() ? null : fields.get(0).getDocument();
        if (doc != null) {
            doc.addError(destination, message);
        }
    }

    public void setError(MessageDestination destination, String message, int event) {
        setError(destination, message);
    }

    public void setError(MessageDestination destination, String message, MessageDestination focus, int event) {
        setError(destination, message);
    }

    public void setError(MessageDestination destination, String message, MessageDestination focus, KernelEvent event) {
        setError(destination, message);
    }

    /** One destination made of several. */
    public MessageDestination getList(MessageDestination... destinations) {
        List<DataField> fields = new ArrayList<>();
        for (MessageDestination d : destinations) {
            fields.addAll(d.destinationFields());
        }
        return () -> fields;
    }
}
