/*
 * Formats a millisecond timestamp given as a decimal string; a non-numeric string throws
 * NumberFormatException.
 */
package com.evvero.master.utils.others

import android.text.format.DateFormat

object DateUtils {

    fun getDate(dateInMilliseconds: String, dateFormat: String?): String {
        return DateFormat.format(dateFormat, java.lang.Long.parseLong(dateInMilliseconds)).toString()
    }
}
