package so.kernel.core;

/**
 * Stand-in of the host framework's kernel: an event handed to the rules registered for its id.
 */
public class KernelEvent {

    private final int eventId;
    private final Object source;
    private final DataField dataField;
    private final DataSet data;

    public KernelEvent(int eventId, Object source, DataField dataField, DataSet data) {
        this.eventId = eventId;
        this.source = source;
        this.dataField = dataField;
        this.data = data;
    }

    public int getEventId() {
        return eventId;
    }

    /** The document, for DOCUMENT_INIT and actions. */
    public Object getSource() {
        return source;
    }

    /** The field, for DATA_CHANGED and DATA_VERIFY; else null. */
    public DataField getDataField() {
        return dataField;
    }

    /** The row, for SUB_DOCUMENT_INIT. */
    public DataSet getData() {
        return data;
    }
}
