/*
 * Declares a singleton object that has no members.
 */
package com.evvero.master.utils

object NotificationUtil {
}
