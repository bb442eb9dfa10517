package so.kernel.core.xml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import so.kernel.core.DataPath;

/**
 * Stand-in of the host framework's kernel: the mapping of a document to XML elements.
 */
public class Document2XMLSpec {

    private Element root;

    public Element createRoot(String tag) {
        root = new Element(tag, null);
        return root;
    }

    public Element createElement(Element parent, String tag, DataPath path) {
        Element element = new Element(tag, path);
        parent.children.add(element);
        return element;
    }

    public void setAttributeInt(Element element, String name, DataPath path) {
        element.intAttributes.put(name, path);
    }

    public void setString(Element element) {
        element.kind = Kind.STRING;
    }

    public void setInt(Element element) {
        element.kind = Kind.INT;
    }

    public void setBoolean(Element element) {
        element.kind = Kind.BOOLEAN;
    }

    /** A date, written in a java.text.DateFormat style. */
    public void setDate(Element element, int style) {
        element.kind = Kind.DATE;
        element.dateStyle = style;
    }

    public static DataPath ds(String name) {
        return DataPath.ROOT.ds(name);
    }

    public static DataPath de(String name) {
        return DataPath.ROOT.de(name);
    }

    enum Kind {
        STRING, INT, BOOLEAN, DATE
    }

    /** An element: a segment's, whose children read inside it, or a field's. */
    public static class Element {

        final String tag;
        final DataPath path;
        final List<Element> children = new ArrayList<>();
        final Map<String, DataPath> intAttributes = new LinkedHashMap<>();
        Kind kind = Kind.STRING;
        int dateStyle;

        Element(String tag, DataPath path) {
            this.tag = tag;
            this.path = path;
        }
    }
}
