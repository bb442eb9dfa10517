/*
 * Hands out integer ids for named middle events: a name not yet seen gets the current counter
 * value, starting at 8025, and the counter moves on; the pair is remembered, so repeated requests
 * for the same name return the same id, and getMiddleEventName scans the map to reverse the
 * lookup.
 */
package un.asyexpress.authorization;

import java.util.HashMap;

/**
 * This class contains some helpful technical resources.
 */
public class E_expressAuthorization {

	private static int counter = 8025;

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
