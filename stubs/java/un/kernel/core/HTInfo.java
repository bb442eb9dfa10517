package un.kernel.core;

import java.io.Serializable;

/**
 * Stand-in of the host framework's kernel: a reference table that a document may look up. The
 * stand-in reads its tables whole, so the event key and load event are not used.
 */
public class HTInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String table;

    public HTInfo(String table, String eventKey, int loadEvent) {
        this.table = table;
    }

    public String getTable() {
        return table;
    }
}
