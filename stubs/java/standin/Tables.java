package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in of the host's reference tables: tables/NAME.csv on the classpath, a header row, then
 * one row a line.
 */
public final class Tables {

    private static final Map<String, List<Map<String, String>>> LOADED = new HashMap<>();

    private Tables() {
    }

    /** The table's rows, column name to value; none for a table that is not there. */
    public static synchronized List<Map<String, String>> rows(String table) {
        return LOADED.computeIfAbsent(table, Tables::read);
    }

    /** The first row whose column holds the value, or null. */
    public static Map<String, String> find(String table, String column, String value) {
        return rows(table).stream().filter(r -> value.equals(r.get(column))).findFirst().orElse(null);
    }

    private static List<Map<String, String>> read(String table) {
        List<Map<String, String>> rows = new ArrayList<>();
        InputStream in = Tables.class.getResourceAsStream("/tables/" + table + ".csv");
        if (in == null) {
            return rows;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String[] header = reader.readLine().split(",", -1);
            for (String line; (line = reader.readLine()) != null;) {
                if (line.isBlank()) {
                    continue;
                }
                String[] values = line.split(",", -1);
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 0; i < header.length; i++) {
                    row.put(header[i].trim(), i < values.length ? values[i].trim() : "");
                }
                rows.add(row);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return rows;
    }
}
