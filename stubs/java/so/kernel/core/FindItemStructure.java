package so.kernel.core;

import java.io.Serializable;

/**
 * Stand-in of the host framework's kernel: a finder criterion, with an OR alternative.
 */
public class FindItemStructure implements Serializable {

    private static final long serialVersionUID = 1L;

    private Object firstValue;
    private int operation;
    private FindItemStructure orStatement;
    private boolean hidden;

    public FindItemStructure() {
    }

    /** A copy of the criterion's value, operation and visibility, without its OR alternative. */
    public FindItemStructure(FindItemStructure copy) {
        firstValue = copy.firstValue;
        operation = copy.operation;
        hidden = copy.hidden;
    }

    public void setFirstValue(Object firstValue) {
        this.firstValue = firstValue;
    }

    public Object getFirstValue() {
        return firstValue;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public int getOperation() {
        return operation;
    }

    public void setOrStatement(FindItemStructure orStatement) {
        this.orStatement = orStatement;
    }

    public FindItemStructure getOrStatement() {
        return orStatement;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return hidden;
    }
}
