package so.kernel.core.xml;

import java.io.InputStream;
import java.io.StringWriter;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

import so.kernel.core.DataField;
import so.kernel.core.DataPath;
import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.NumberedList;

/**
 * Stand-in of the host framework's kernel: the mapping of a document to XML elements, with the
 * export and the import that the host runs through it. A segment's element reads its children
 * inside the segment; a numbered list's gives one element per filled row; empty leaves and
 * elements are left out. Dates are written in a fixed locale, the same on every machine.
 */
public class Document2XMLSpec {

    private static final Locale LOCALE = Locale.UK;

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

    /** The document as XML text. */
    public String export(DataSet doc) throws Exception {
        Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        org.w3c.dom.Element top = xml.createElement(root.tag);
        root.intAttributes.forEach((name, path) -> {
            DataField field = (DataField) path.resolve(doc);
            if (field != null && field.getContent() != null) {
                top.setAttribute(name, field.getContent().toString());
            }
        });
        xml.appendChild(top);
        for (Element child : root.children) {
            write(xml, top, child, doc);
        }
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
        StringWriter text = new StringWriter().append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        transformer.transform(new DOMSource(xml), new StreamResult(text));
        return text.toString();
    }

    private void write(Document xml, org.w3c.dom.Element parent, Element spec, DataSet context) {
        Object target = spec.path.resolve(context);
        if (target instanceof NumberedList) {
            for (KNumberedSubDocument row : ((NumberedList) target).getRows()) {
                if (!row.isEmpty()) {
                    writeSegment(xml, parent, spec, row);
                }
            }
        } else if (target instanceof DataSet) {
            writeSegment(xml, parent, spec, (DataSet) target);
        } else if (target instanceof DataField && ((DataField) target).getContent() != null) {
            Object value = ((DataField) target).getContent();
            String text = spec.kind == Kind.DATE ? DateFormat.getDateInstance(spec.dateStyle, LOCALE).format((Date) value)
                    : value.toString();
            if (!text.isEmpty()) {
                parent.appendChild(xml.createElement(spec.tag)).setTextContent(text);
            }
        }
    }

    private void writeSegment(Document xml, org.w3c.dom.Element parent, Element spec, DataSet segment) {
        org.w3c.dom.Element element = xml.createElement(spec.tag);
        for (Element child : spec.children) {
            write(xml, element, child, segment);
        }
        if (element.hasChildNodes()) {
            parent.appendChild(element);
        }
    }

    /** Fills the document from XML: the fields typed as the spec says, a row per repeated element. */
    public void importInto(DataSet doc, InputStream in) throws Exception {
        org.w3c.dom.Element top = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        if (!top.getTagName().equals(root.tag)) {
            throw new IllegalArgumentException("not a " + root.tag + " document: " + top.getTagName());
        }
        for (Map.Entry<String, DataPath> attribute : root.intAttributes.entrySet()) {
            if (top.hasAttribute(attribute.getKey())) {
                ((DataField) attribute.getValue().resolve(doc)).tryToSetContent(Integer.valueOf(top.getAttribute(attribute.getKey())));
            }
        }
        read(top, root.children, doc);
    }

    private void read(org.w3c.dom.Element parent, List<Element> specs, DataSet context) throws Exception {
        for (Element spec : specs) {
            Object target = spec.path.resolve(context);
            for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
                if (!(node instanceof org.w3c.dom.Element) || !((org.w3c.dom.Element) node).getTagName().equals(spec.tag)) {
                    continue;
                }
                org.w3c.dom.Element element = (org.w3c.dom.Element) node;
                if (target instanceof NumberedList) {
                    read(element, spec.children, ((NumberedList) target).addRow());
                } else if (target instanceof DataSet) {
                    read(element, spec.children, (DataSet) target);
                } else if (target instanceof DataField) {
                    ((DataField) target).tryToSetContent(value(spec, element.getTextContent()));
                }
            }
        }
    }

    private static Object value(Element spec, String text) throws Exception {
        switch (spec.kind) {
            case INT:
                return Integer.valueOf(text.trim());
            case BOOLEAN:
                return Boolean.valueOf(text.trim());
            case DATE:
                return DateFormat.getDateInstance(spec.dateStyle, LOCALE).parse(text.trim());
            default:
                return text;
        }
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
