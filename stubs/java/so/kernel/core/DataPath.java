package so.kernel.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of the host framework's kernel: a path of segments (ds) and a last field (de), as the
 * finder and XML models name the data. Its text is dotted, as "IDE.REG.YER".
 */
public class DataPath implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The empty path, from which ds() and de() start. */
    public static final DataPath ROOT = new DataPath(List.of(), false);

    private final List<String> names;
    private final boolean element;

    private DataPath(List<String> names, boolean element) {
        this.names = names;
        this.element = element;
    }

    public DataPath ds(String name) {
        return append(name, false);
    }

    public DataPath de(String name) {
        return append(name, true);
    }

    private DataPath append(String name, boolean toElement) {
        List<String> longer = new ArrayList<>(names);
        longer.add(name);
        return new DataPath(longer, toElement);
    }

    /** The segment or field at this path below base, or null. */
    public Object resolve(DataSet base) {
        DataSet at = base;
        for (int i = 0; i < names.size() - 1 && at != null; i++) {
            at = at.ds(names.get(i));
        }
        if (at == null || names.isEmpty()) {
            return at;
        }
        String last = names.get(names.size() - 1);
        return element ? at.de(last) : at.ds(last);
    }

    @Override
    public String toString() {
        return String.join(".", names);
    }
}
