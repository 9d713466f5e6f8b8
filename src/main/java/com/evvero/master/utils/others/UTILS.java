/*
 * Formats an epoch-millisecond timestamp as "dd MMM yyyy " with a trailing space, in the default
 * locale and time zone.
 */
package com.evvero.master.utils.others;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UTILS {

    public static String getFullDate(Long timestamp) {
        Date dateFormatted = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy ");
        return sdf.format(dateFormatted);
    }

}
