package un.kernel.core.rules;

import java.util.Map;

import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import standin.Tables;
import un.kernel.core.KDocument;

/**
 * Stand-in of the host framework's kernel: rules that look a field's code up in a reference table.
 */
public class KR_HTConnectorFactory {

    /**
     * On the field it is added to, a non-blank content is looked up in the table's keyColumn and
     * targets[i] takes columns[i] of that row; no such row empties the targets and is an error; a
     * blank content empties the targets. The stand-in has a single way to load a table, so mode is
     * not used.
     */
    public static Rule getHTConnectorRule(KDocument doc, String table, int mode, String keyColumn, Data[] targets,
            String[] columns) {
        return new Rule() {
            @Override
            protected void apply(KernelEvent event) {
                DataField field = event.getDataField();
                if (!doc.hasHTInfo(table)) {
                    setError(field, "Table " + table + " is not declared for this document");
                    return;
                }
                String code = field.getString("").trim();
                Map<String, String> row = code.isEmpty() ? null : Tables.find(table, keyColumn, code);
                if (!code.isEmpty() && row == null) {
                    setError(field, code + " is not in table " + table);
                }
                for (int i = 0; i < targets.length; i++) {
                    targets[i].tryToSetContent(row == null ? null : row.get(columns[i]));
                }
            }
        };
    }
}
