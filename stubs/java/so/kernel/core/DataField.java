package so.kernel.core;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import so.kernel.core.interfaces.KDocumentInterface;

/**
 * Stand-in of the host framework's kernel: a named field of a DataSet. Its rules, finder and
 * parent link stay behind when it is serialized.
 */
public class DataField extends Data implements MessageDestination {

    private static final long serialVersionUID = 1L;

    private String name;
    private transient DataSet parent;
    private Object originalContent;
    private boolean enabled = true;
    private String humanName;
    private boolean dateType;
    private boolean linkedField;
    private transient AttachedFinder attachedFinder;
    private transient EventRules rules;

    /** A free field, in no DataSet. */
    public DataField() {
    }

    DataField(String name, DataSet parent) {
        this.name = name;
        this.parent = parent;
    }

    /** Sets the content; when it changed, the DATA_CHANGED rules run. */
    @Override
    public void tryToSetContent(Object content) {
        Object old = this.content;
        this.content = content;
        if (!Objects.equals(old, content)) {
            fire(KernelEventConstants.DATA_CHANGED);
        }
    }

    public void tryToSetContentNull() {
        tryToSetContent(null);
    }

    public String getContentString() {
        return content == null ? null : content.toString();
    }

    public String getString(String ifNull) {
        return content == null ? ifNull : content.toString();
    }

    /** Numbers and numeric text convert; anything else gives ifNull. */
    public BigDecimal getBigDecimal(BigDecimal ifNull) {
        if (content instanceof Number || content instanceof String) {
            try {
                return new BigDecimal(content.toString().trim());
            } catch (NumberFormatException e) {
                return ifNull;
            }
        }
        return ifNull;
    }

    public void changeOriginalContent() {
        originalContent = content;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setHumanName(String humanName) {
        this.humanName = humanName;
    }

    public String getHumanName() {
        return humanName;
    }

    public String getName() {
        return name;
    }

    /** The content is a java.util.Date. */
    public void setDateType() {
        dateType = true;
    }

    public boolean isDateType() {
        return dateType;
    }

    public void setLinkedField(boolean linkedField) {
        this.linkedField = linkedField;
    }

    public boolean isLinkedField() {
        return linkedField;
    }

    public void setAttachedFinder(String finder, String keyColumn, String label) {
        attachedFinder = new AttachedFinder(finder, keyColumn, label);
    }

    /** The finder the user opens from this field; an empty one is made when none was set. */
    public AttachedFinder getAttachedFinder() {
        if (attachedFinder == null) {
            attachedFinder = new AttachedFinder(null, null, null);
        }
        return attachedFinder;
    }

    public void addRule(RuleInterface rule, int event) {
        if (rules == null) {
            rules = new EventRules();
        }
        rules.add(rule, event);
    }

    /** Runs this field's rules for the event. */
    public void fire(int event) {
        if (rules != null) {
            rules.run(new KernelEvent(event, getDocument(), this, parent));
        }
    }

    public DataSet getParent() {
        return parent;
    }

    public KDocumentInterface getDocument() {
        return parent == null ? null : parent.getDocument();
    }

    /** The dotted path from the document, through a numbered list to its row. */
    public String getPath() {
        String at = parent == null ? "" : parent.getPath();
        return at.isEmpty() ? name : at + "." + name;
    }

    @Override
    public List<DataField> destinationFields() {
        return List.of(this);
    }
}
