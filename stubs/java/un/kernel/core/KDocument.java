package un.kernel.core;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.FinderInfo;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.MessageDestination;
import so.kernel.core.TransactionEvent;
import so.kernel.core.interfaces.KDocumentInterface;

import standin.Server;

/**
 * Stand-in of the host framework's kernel: a document. Its define_ methods run once, data model
 * first, when the host opens it; the errors its rules set wait here for the host to print.
 */
public abstract class KDocument extends DataSet implements KDocumentInterface {

    private static final long serialVersionUID = 1L;

    private boolean defined;
    private String operationClassName;
    private List<HTInfo> htInfos = new ArrayList<>();
    private FinderInfo finder;
    private DataField[] mandatoryFields = new DataField[0];
    private final List<String> errors = new ArrayList<>();

    public KDocument(String humanName) {
        setHumanName(humanName);
    }

    public abstract void define_DataModel();

    public abstract void define_FinderModel();

    public abstract void define_CrossImplHTModel();

    public abstract void define_ClientBusinessRule();

    /** Opens the document with an operation: DOCUMENT_INIT runs. */
    public void open(String operation) {
        if (!defined) {
            defined = true;
            define_DataModel();
            define_FinderModel();
            define_CrossImplHTModel();
            define_ClientBusinessRule();
        }
        operationClassName = operation;
        fireAction(KernelEventConstants.DOCUMENT_INIT);
    }

    /** Runs the document's rules for an event, as the host does for an action. */
    public void fireAction(int event) {
        fire(new KernelEvent(event, this, null, this));
    }

    /** The key field, which the server fills on save. */
    public DataField key(String name) {
        return add(name);
    }

    public void setHTInfo(ArrayList<HTInfo> htInfos) {
        this.htInfos = htInfos;
    }

    public boolean hasHTInfo(String table) {
        return htInfos.stream().anyMatch(h -> h.getTable().equals(table));
    }

    public void define_Finder(FinderInfo finder) {
        this.finder = finder;
    }

    public FinderInfo getFinder() {
        return finder;
    }

    /** Kept, no more. */
    public void setDateRules(DataField date, DataField other) {
    }

    public void define_MandatoryFields(DataField[] fields) {
        mandatoryFields = fields;
    }

    public DataField[] getMandatoryFields() {
        return mandatoryFields;
    }

    public String getOperationClassName() {
        return operationClassName;
    }

    public TransactionEvent applyMiddleEvent(int event, DataSet source) {
        return Server.applyMiddleEvent(this, event, source);
    }

    @Override
    public void addError(MessageDestination destination, String message) {
        errors.add(destination.destinationFields().stream().map(DataField::getPath).collect(Collectors.joining(", "))
                + ": " + message);
    }

    /** The errors set since the last call, as "paths: message". */
    public List<String> takeErrors() {
        List<String> taken = new ArrayList<>(errors);
        errors.clear();
        return taken;
    }
}
