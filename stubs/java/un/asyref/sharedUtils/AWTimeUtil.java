package un.asyref.sharedUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in of the host framework's server clock, which is this machine's.
 */
public class AWTimeUtil {

    public static Date getServerDate() {
        return new Date();
    }

    public static Calendar getServerCalendar() {
        return Calendar.getInstance();
    }
}
