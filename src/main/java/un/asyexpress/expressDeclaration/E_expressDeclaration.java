/*
 * Assigns integer ids to named events on demand and maps ids back to names. Ids start at 1025 and
 * go up by one per new name. The first name asked for gets 1025 and the next new name gets 1026; a
 * repeated name gets its stored id back. Ids therefore depend on the order of first requests.
 */
package un.asyexpress.expressDeclaration;

import java.util.HashMap;

public class E_expressDeclaration {

    private static int counter = 1025;
    private static HashMap<String, Integer> MiddleEvents = new HashMap<String, Integer>();

    public static int getEventId(String middleEventName) {

        if (MiddleEvents.containsKey(middleEventName)) {
            return MiddleEvents.get(middleEventName);
        } else {
            // The post-increment hands out the current value and moves counter on, so each new
            // name gets a distinct id.
            int eventId = counter++;
            MiddleEvents.put(middleEventName, eventId);
            return eventId;
        }

    }

    public static String getMiddleEventName(int eventId) {
        // The reverse lookup scans every entry and returns null for an id that was never handed
        // out.
        for (String middleEventName : MiddleEvents.keySet()) {
            if (MiddleEvents.get(middleEventName) == eventId) {
                return middleEventName;
            }
        }
        return null;
    }

}
