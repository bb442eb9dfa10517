package so.kernel.core;

import so.kernel.core.interfaces.KDocumentInterface;

/**
 * Stand-in of the host framework's kernel: a row of a numbered list. Its data model is made with
 * it.
 */
public abstract class KNumberedSubDocument extends DataSet {

    private static final long serialVersionUID = 1L;

    protected KNumberedSubDocument() {
        define_DataModel();
    }

    public abstract void define_DataModel();

    public void define_ClientBusinessRule() {
    }

    public void define_DocumentRules(KDocumentInterface doc) {
    }

    public abstract boolean isEmpty();
}
