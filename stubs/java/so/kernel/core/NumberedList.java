package so.kernel.core;

import java.util.ArrayList;
import java.util.List;

import so.kernel.core.interfaces.KDocumentInterface;

/**
 * Stand-in of the host framework's kernel: the numbered list that numberedItm adds. It keeps its
 * rows and a current row, which its ds() and de() reach.
 */
public class NumberedList extends DataSet {

    private static final long serialVersionUID = 1L;

    private final KNumberedSubDocument prototype;
    private final List<KNumberedSubDocument> rows = new ArrayList<>();
    private KNumberedSubDocument current;
    private boolean enabled = true;

    NumberedList(KNumberedSubDocument prototype) {
        this.prototype = prototype;
    }

    /** Makes a row from the prototype, gives it its rules, runs SUB_DOCUMENT_INIT; it becomes current. */
    public KNumberedSubDocument addRow() {
        KNumberedSubDocument row = (KNumberedSubDocument) prototype.cloneBasic();
        row.setParent(this);
        if (!enabled) {
            row.setEnabled(false);
        }
        rows.add(row);
        current = row;
        KDocumentInterface doc = getDocument();
        row.define_DocumentRules(doc);
        row.define_ClientBusinessRule();
        row.fire(new KernelEvent(KernelEventConstants.SUB_DOCUMENT_INIT, doc, null, row));
        return row;
    }

    /** Takes out the current row; the row that takes its place, if any, becomes current. */
    public void removeCurrent() {
        int at = rows.indexOf(current);
        if (at < 0) {
            return;
        }
        rows.remove(at);
        current = rows.isEmpty() ? null : rows.get(Math.min(at, rows.size() - 1));
    }

    public KNumberedSubDocument getCurrent() {
        return current;
    }

    public List<KNumberedSubDocument> getRows() {
        return rows;
    }

    @Override
    public DataSet ds(String name) {
        return current == null ? null : current.ds(name);
    }

    @Override
    public DataField de(String name) {
        return current == null ? null : current.de(name);
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        rows.forEach(r -> r.setEnabled(enabled));
    }
}
