/*
 * Keeps a static name-to-id registry of middle events, handing out ids from 18025 upward in
 * first-request order. getMiddleEventId returns the stored id or assigns the next one;
 * getMiddleEventName scans the map and returns null when no name has that id.
 */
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

    public static int getMiddleEventId(String middleEventName) {
        if (MiddleEvents.containsKey(middleEventName)) {
            return MiddleEvents.get(middleEventName);
        }
        int eventId = counter++;
        MiddleEvents.put(middleEventName, eventId);
        return eventId;
    }

    public static String getMiddleEventName(int eventId) {
        for (String middleEventName : MiddleEvents.keySet()) {
            if (MiddleEvents.get(middleEventName) == eventId) {
                return middleEventName;
            }
        }
        return null;
    }

}
