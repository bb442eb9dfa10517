/*
 * Drives a KDocument from text commands: main builds the class named on the command line, the
 * constructor opens it with the operation, and each input line goes through command, which
 * dispatches in run to helpers that set field content, fire events, open or pick from attached
 * finders, import or export XML and save through Server. Around every command, snapshot flattens
 * all fields into a path-to-text map with rows numbered from 1, and report prints the paths whose
 * text changed, then the errors the document collected. A UserError prints its message only, while
 * any other exception sets failed, which gives exit code 1.
 */
package standin;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import so.kernel.core.AttachedFinder;
import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.FindItemStructure;
import so.kernel.core.FinderInfo;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.NumberedList;
import so.kernel.core.events.AttachedFinderImportEvent;
import so.kernel.core.events.PrepareAttachedFinderEvent;
import so.kernel.core.xml.Document2XMLSpec;

import un.asyexpress.configurator.ExpressConfig;
import un.globalConfig.util.GlobalConfigUtilities;
import un.kernel.core.KDocument;

/**
 * Stand-in of the host program, on a console: it opens a document with an operation, then reads
 * one command a line and prints what comes of it. The commands are in the README.
 */
public class ConsoleHost {

    private final KDocument doc;
    private final PrintStream out;
    private boolean failed;

    public ConsoleHost(KDocument doc, String operation, PrintStream out) {
        this.doc = doc;
        this.out = out;
        out.println("opened " + doc.getClass().getSimpleName() + " with " + operation);
        Map<String, String> before = snapshot();
        doc.open(operation);
        report(before);
    }

    /**
     * java standin.ConsoleHost DOCUMENT_CLASS OPERATION &lt; commands. Exits with 1 when a command
     * failed with an exception.
     */
    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: java standin.ConsoleHost <document class> <operation> < commands");
            System.exit(2);
        }
        new ExpressConfig().setExpressConfiglocation(GlobalConfigUtilities.getProperty("express.config.location"));
        KDocument doc = (KDocument) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        ConsoleHost host = new ConsoleHost(doc, args[1], System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            host.command(line);
        }
        System.exit(host.failed ? 1 : 0);
    }

    /** Runs one command line; blank lines and lines starting with # are passed over. */
    public void command(String line) {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) {
            return;
        }
        out.println("> " + line);
        Map<String, String> before = snapshot();
        try {
            run(line);
        } catch (UserError e) {
            out.println("  " + e.getMessage());
        } catch (Exception e) {
            failed = true;
            out.println("  FAILED: " + e);
        }
        report(before);
    }

    private void run(String line) throws Exception {
        if (line.equals("show")) {
            snapshot().forEach((path, value) -> {
                if (!value.startsWith("(empty)")) {
                    out.println("  " + path + " = " + value);
                }
            });
        } else if (line.startsWith("show ")) {
            DataField field = field(line.substring(5).trim());
            out.println("  " + field.getPath() + " = " + display(field));
        } else if (line.equals("finder")) {
            printFinder(doc.getFinder());
        } else if (line.startsWith("?")) {
            openFinder(field(line.substring(1).trim()));
        } else if (line.startsWith("<")) {
            pick(line.substring(1).trim().split("\\s+"));
        } else if (line.equals("xml")) {
            out.print(xmlSpec().export(doc));
        } else if (line.startsWith("xml ")) {
            try (InputStream in = new FileInputStream(line.substring(4).trim())) {
                xmlSpec().importInto(doc, in);
            }
        } else if (line.equals("save")) {
            out.println(Server.save(doc) ? "  saved, INSTANCE_ID " + doc.de("INSTANCE_ID").getContent() : "  save refused");
        } else if (line.startsWith("!")) {
            doc.fireAction(action(line.substring(1).trim()));
        } else if (line.startsWith("+")) {
            DataSet list = segment(line.substring(1).trim());
            if (!(list instanceof NumberedList)) {
                throw new UserError(line.substring(1).trim() + " is not a numbered list");
            }
            ((NumberedList) list).addRow();
        } else if (line.contains("=")) {
            int at = line.indexOf('=');
            type(field(line.substring(0, at).trim()), line.substring(at + 1).trim());
        } else {
            throw new UserError("unknown command; see the README");
        }
    }

    /** The user types the value into the field: DATA_CHANGED, then DATA_VERIFY. */
    private void type(DataField field, String text) {
        if (!field.isEnabled()) {
            throw new UserError(field.getPath() + " is disabled");
        }
        Object value = text;
        if (text.isEmpty()) {
            value = null;
        } else if (field.isDateType()) {
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
            format.setLenient(false);
            try {
                value = format.parse(text);
            } catch (ParseException e) {
                throw new UserError(field.getPath() + " takes a date dd/MM/yyyy");
            }
        }
        field.tryToSetContent(value);
        field.fire(KernelEventConstants.DATA_VERIFY);
    }

    /** The document's finder: search fields, result columns, sort and status colours. */
    private void printFinder(FinderInfo finder) {
        for (FinderInfo.SearchableInfo field : finder.getSearchFields()) {
            FindItemStructure criterion = field.getFindItemStructure();
            out.println("  search " + field.getPath() + " \"" + field.getLabel() + "\" " + field.getType()
                    + (field.getFormat() == null ? "" : " " + field.getFormat())
                    + (criterion.getFirstValue() == null ? "" : " = " + format(criterion.getFirstValue()))
                    + (criterion.isHidden() ? " hidden" : ""));
        }
        for (FinderInfo.ViewInfo column : finder.getViewFields()) {
            out.println("  column " + column.getPath() + " \"" + column.getLabel() + "\""
                    + (column.getFormat() == null ? "" : " " + column.getFormat()));
        }
        if (finder.getDefaultSort().length > 0) {
            out.println("  sort " + Arrays.toString(finder.getDefaultSort()) + " " + finder.getSortOrder());
        }
        finder.getColors().forEach((status, colors) -> out.println("  colour " + status + " " + rgb(colors)
                + (finder.getSelectedColors().containsKey(status) ? ", selected " + rgb(finder.getSelectedColors().get(status)) : "")));
    }

    private static String rgb(Color[] colors) {
        return String.format("background %d,%d,%d foreground %d,%d,%d", colors[0].getRed(), colors[0].getGreen(), colors[0].getBlue(),
                colors[1].getRed(), colors[1].getGreen(), colors[1].getBlue());
    }

    /** The user opens the field's attached finder: its rules prepare it, then its criteria print. */
    private void openFinder(DataField field) {
        AttachedFinder finder = field.getAttachedFinder();
        finder.fire(new PrepareAttachedFinderEvent(doc, field, finder.getFinderInfo()));
        out.println("  finder " + (finder.getFinder() == null ? "of this field" : finder.getFinder() + " (" + finder.getLabel() + ")"));
        for (FinderInfo.SearchableInfo criterion : finder.getFinderInfo().getSearchFields()) {
            StringBuilder text = new StringBuilder("  criterion " + criterion.getPath());
            for (FindItemStructure item = criterion.getFindItemStructure(); item != null; item = item.getOrStatement()) {
                text.append(item == criterion.getFindItemStructure() ? "" : " or").append(" operation ").append(item.getOperation())
                        .append(" value ").append(format(item.getFirstValue()));
            }
            out.println(text);
        }
    }

    /**
     * The user picks a row in the field's attached finder, given as COLUMN=VALUE words: the
     * finder's rules import it, then the field takes the row's key column where the finder has one.
     */
    private void pick(String[] words) {
        DataField field = field(words[0]);
        DataSet result = new DataSet();
        DataSet row = result.seg("normal");
        for (int i = 1; i < words.length; i++) {
            String[] column = words[i].split("=", 2);
            row.add(column[0]).tryToSetContent(column.length > 1 ? column[1] : null);
        }
        AttachedFinder finder = field.getAttachedFinder();
        finder.fire(new AttachedFinderImportEvent(doc, field, result));
        if (finder.getKeyColumn() != null && row.de(finder.getKeyColumn()) != null) {
            field.tryToSetContent(row.de(finder.getKeyColumn()).getContent());
            field.fire(KernelEventConstants.DATA_VERIFY);
        }
    }

    /** The module's XML mapping: getDocumentToXMLSpec() of its X_ class. */
    private Document2XMLSpec xmlSpec() throws ReflectiveOperationException {
        try {
            return (Document2XMLSpec) moduleClass("X_").getMethod("getDocumentToXMLSpec").invoke(null);
        } catch (ClassNotFoundException e) {
            throw new UserError(doc.getClass().getSimpleName() + " has no XML mapping");
        }
    }

    /** The event id of the action NAME, a constant of the module's C_ interface. */
    private int action(String name) throws ClassNotFoundException {
        Class<?> constants = moduleClass("C_");
        try {
            return constants.getField(name).getInt(null);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
            throw new UserError(name + " is not an action of " + constants.getSimpleName());
        }
    }

    /** The class of the document's module with the prefix: X_expressAuthorization for D_expressAuthorization. */
    private Class<?> moduleClass(String prefix) throws ClassNotFoundException {
        return Class.forName(doc.getClass().getPackageName() + "." + prefix + doc.getClass().getSimpleName().substring(2));
    }

    private DataSet segment(String path) {
        DataSet at = doc;
        for (String name : path.split("\\.")) {
            at = at == null ? null : at.ds(name);
        }
        if (at == null) {
            throw new UserError("no segment " + path);
        }
        return at;
    }

    private DataField field(String path) {
        int dot = path.lastIndexOf('.');
        DataField field = (dot < 0 ? doc : segment(path.substring(0, dot))).de(path.substring(dot + 1));
        if (field == null) {
            throw new UserError("no field " + path);
        }
        return field;
    }

    /** Prints the fields that the command changed, then the errors that rules set. */
    private void report(Map<String, String> before) {
        snapshot().forEach((path, value) -> {
            // A path that did not exist before the command is printed only when it holds a value,
            // so a newly added row does not print each of its empty fields.
            if (!value.equals(before.get(path)) && (before.containsKey(path) || !value.startsWith("(empty)"))) {
                out.println("  " + path + " = " + value);
            }
        });
        for (String error : doc.takeErrors()) {
            out.println("ERROR " + error);
        }
    }

    /** Every field of the document, rows numbered from 1, with its value shown. */
    private Map<String, String> snapshot() {
        Map<String, String> fields = new LinkedHashMap<>();
        collect(doc, "", fields);
        return fields;
    }

    private static void collect(DataSet set, String prefix, Map<String, String> fields) {
        for (DataField field : set.fields()) {
            fields.put(prefix + field.getName(), display(field));
        }
        for (DataSet segment : set.segments()) {
            if (segment instanceof NumberedList) {
                List<KNumberedSubDocument> rows = ((NumberedList) segment).getRows();
                fields.put(prefix + segment.getName(), rows.isEmpty() ? "(empty)"
                        : rows.size() + " rows, current " + (rows.indexOf(((NumberedList) segment).getCurrent()) + 1));
                for (int i = 0; i < rows.size(); i++) {
                    collect(rows.get(i), prefix + segment.getName() + "[" + (i + 1) + "].", fields);
                }
            } else {
                collect(segment, prefix + segment.getName() + ".", fields);
            }
        }
    }

    private static String display(DataField field) {
        return (field.getContent() == null ? "(empty)" : format(field.getContent())) + (field.isEnabled() ? "" : " (disabled)");
    }

    /** A value as the console shows it: dates dd/MM/yyyy, and what holds values, its values. */
    private static String format(Object value) {
        if (value == null) {
            return "(empty)";
        } else if (value instanceof Date) {
            return new SimpleDateFormat("dd/MM/yyyy").format((Date) value);
        } else if (value instanceof Data) {
            return format(((Data) value).getContent());
        } else if (value instanceof Object[]) {
            return format(Arrays.asList((Object[]) value));
        } else if (value instanceof Collection) {
            List<String> items = new ArrayList<>();
            ((Collection<?>) value).forEach(v -> items.add(format(v)));
            return items.toString();
        } else if (value instanceof DataSet) {
            Map<String, String> fields = new LinkedHashMap<>();
            collect((DataSet) value, "", fields);
            fields.values().removeIf(v -> v.startsWith("(empty)"));
            return fields.toString();
        } else if (value.getClass().getName().startsWith("un.asyexpress.")) {
            Map<String, String> properties = new LinkedHashMap<>();
            Arrays.stream(value.getClass().getMethods())
                    .filter(m -> m.getName().startsWith("get") && m.getParameterCount() == 0 && m.getDeclaringClass() == value.getClass()
                            && !Modifier.isStatic(m.getModifiers()))
                    .sorted(Comparator.comparing(Method::getName))
                    .forEach(m -> properties.put(m.getName().substring(3), format(invoke(m, value))));
            return value.getClass().getSimpleName() + properties;
        }
        return value.toString();
    }

    private static Object invoke(Method getter, Object bean) {
        try {
            return getter.invoke(bean);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A mistake of the user's, which the console answers with a message. */
    private static class UserError extends RuntimeException {

        private static final long serialVersionUID = 1L;

        UserError(String message) {
            super(message);
        }
    }
}
