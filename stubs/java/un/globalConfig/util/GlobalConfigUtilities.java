package un.globalConfig.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

import un.kernel.core.KDocument;

/**
 * Stand-in of the host's settings: host.properties on the classpath, where -Dname=value overrides a
 * setting. An empty value is an unset setting.
 */
public class GlobalConfigUtilities {

    private static final Properties SETTINGS = load();

    public static String getProperty(String name) {
        String value = System.getProperty(name, SETTINGS.getProperty(name));
        return value == null || value.isEmpty() ? null : value;
    }

    public static String getProperty(KDocument doc, String name) {
        return getProperty(name);
    }

    private static Properties load() {
        Properties settings = new Properties();
        try (InputStream in = GlobalConfigUtilities.class.getResourceAsStream("/host.properties")) {
            if (in != null) {
                settings.load(in);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return settings;
    }
}
