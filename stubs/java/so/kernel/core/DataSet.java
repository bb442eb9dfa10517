package so.kernel.core;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import so.kernel.core.interfaces.KDocumentInterface;

/**
 * Stand-in of the host framework's kernel: a named segment of fields, segments and numbered lists.
 * Its rules and parent link stay behind when it is serialized.
 */
public class DataSet implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private transient DataSet parent;
    private String humanName;
    private final Map<String, DataSet> segments = new LinkedHashMap<>();
    private final Map<String, DataField> fields = new LinkedHashMap<>();
    private transient EventRules rules;

    public DataSet seg(String name) {
        return attach(name, new DataSet());
    }

    public DataField add(String name) {
        DataField field = new DataField(name, this);
        fields.put(name, field);
        return field;
    }

    /** Adds a numbered list whose rows are made from the prototype. */
    public DataSet numberedItm(String name, KNumberedSubDocument prototype) {
        return attach(name, new NumberedList(prototype));
    }

    private DataSet attach(String name, DataSet segment) {
        segment.name = name;
        segment.parent = this;
        segments.put(name, segment);
        return segment;
    }

    void setParent(DataSet parent) {
        this.parent = parent;
    }

    public DataSet ds(String name) {
        return segments.get(name);
    }

    public DataField de(String name) {
        return fields.get(name);
    }

    public Collection<DataField> fields() {
        return fields.values();
    }

    public Collection<DataSet> segments() {
        return segments.values();
    }

    /** Enables or disables every field beneath. */
    public void setEnabled(boolean enabled) {
        fields.values().forEach(f -> f.setEnabled(enabled));
        segments.values().forEach(s -> s.setEnabled(enabled));
    }

    public void setHumanName(String humanName) {
        this.humanName = humanName;
    }

    public String getName() {
        return name;
    }

    public DataSet getParent() {
        return parent;
    }

    /** The document this segment belongs to, or null. */
    public KDocumentInterface getDocument() {
        for (DataSet s = this; s != null; s = s.parent) {
            if (s instanceof KDocumentInterface) {
                return (KDocumentInterface) s;
            }
        }
        return null;
    }

    /** The dotted path from the document; "" for the document itself. */
    public String getPath() {
        String at = parent == null ? "" : parent.getPath();
        if (parent == null || name == null) {
            return at;
        }
        return at.isEmpty() ? name : at + "." + name;
    }

    public void addRule(RuleInterface rule, int event) {
        if (rules == null) {
            rules = new EventRules();
        }
        rules.add(rule, event);
    }

    /** Runs this segment's rules for the event. */
    public void fire(KernelEvent event) {
        if (rules != null) {
            rules.run(event);
        }
    }

    /** A new empty instance of the same class, with its data model. */
    protected Object cloneBasic() {
        try {
            return getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
