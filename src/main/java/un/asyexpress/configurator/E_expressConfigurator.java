package un.asyexpress.configurator;

import java.util.HashMap;

/**
 * 
 * The Middle Events
 * 
 */
public class E_expressConfigurator {

    private static int counter = 18025;
    private static HashMap<String, Integer> MiddleEvents = new HashMap<String, Integer>();

    /**
     * The first call for a name allocates the next id, starting at 18025. Later calls return the
     * same id, but ids depend on the order of first requests.
     */
    public static int getMiddleEventId(String MiddelEventName) {
        if (MiddleEvents.containsKey(MiddelEventName)) {
            return MiddleEvents.get(MiddelEventName);
        }
        int eventId = counter++;
        MiddleEvents.put(MiddelEventName, eventId);
        return eventId;
    }

    /**
     * This is a linear scan over all entries. It returns null when the id was never issued.
     */
    public static String getMiddleEventName(int eventId) {
        for (String MiddelEventName : MiddleEvents.keySet()) {
            if (MiddleEvents.get(MiddelEventName) == eventId) {
                return MiddelEventName;
            }
        }
        return null;
    }

}
