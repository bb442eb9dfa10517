package so.i18n;

import java.io.Serializable;

/**
 * Stand-in of the host framework's translations: the keys are the English texts, so the text is
 * the key.
 */
public class IntlObj implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String key;

    public IntlObj(String bundle, String key) {
        this.key = key;
    }

    public static String createMessage(String bundle, String key) {
        return key;
    }

    @Override
    public String toString() {
        return key;
    }
}
