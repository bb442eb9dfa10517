package so.kernel.core;

import java.io.Serializable;

/**
 * Stand-in of the host framework's kernel: a value holder.
 */
public class Data implements Serializable {

    private static final long serialVersionUID = 1L;

    protected Object content;

    public void tryToSetContent(Object content) {
        this.content = content;
    }

    public Object getContent() {
        return content;
    }
}
