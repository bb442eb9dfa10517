package standin;

import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.TransactionEvent;

import un.asyexpress.authorization.E_expressAuthorization;
import un.asyexpress.configurator.E_expressConfigurator;
import un.asyexpress.expressDeclaration.E_expressDeclaration;
import un.kernel.core.KDocument;

/**
 * Stand-in of the host's server: the answers to the documents' middle events, and the save.
 */
public final class Server {

    private static int lastInstanceId;

    private Server() {
    }

    public static TransactionEvent applyMiddleEvent(KDocument doc, int event, DataSet source) {
        return new TransactionEvent(null, new UnsupportedOperationException("The server has no answer to " + eventName(event)));
    }

    private static String eventName(int event) {
        String name = E_expressDeclaration.getMiddleEventName(event);
        if (name == null) {
            name = E_expressAuthorization.getMiddleEventName(event);
        }
        if (name == null) {
            name = E_expressConfigurator.getMiddleEventName(event);
        }
        return name == null ? "event " + event : name;
    }

    /**
     * Refused while a mandatory field is empty or blank; else the document gets the next
     * INSTANCE_ID, unless it has one.
     */
    public static synchronized boolean save(KDocument doc) throws Exception {
        boolean complete = true;
        for (DataField field : doc.getMandatoryFields()) {
            if (field.getString("").trim().isEmpty()) {
                String name = field.getHumanName() == null || field.getHumanName().isEmpty() ? field.getPath() : field.getHumanName();
                doc.addError(field, name + " is mandatory");
                complete = false;
            }
        }
        if (!complete) {
            return false;
        }
        DataField id = doc.de("INSTANCE_ID");
        if (id.getContent() == null) {
            id.tryToSetContent(++lastInstanceId);
        }
        return true;
    }
}
