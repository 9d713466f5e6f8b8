package com.evvero.master.utils

import android.content.Context
import android.widget.Toast
import com.caldevio.sdk.enums.TenantBuildType

object UiUtils {
    /**
     * Always yields PELNOVIA_LIVE, because "production" matches neither "beta" nor "qa".
     */
    fun getTenantBuildType(): TenantBuildType {
        // Build type is fixed at compile time
        val buildType = "production"
        return when (buildType) {
            "beta" -> TenantBuildType.PELNOVIA_BETA
            "qa" -> TenantBuildType.PELNOVIA_TEST
            else -> TenantBuildType.PELNOVIA_LIVE
        }
    }

    fun getClientType(): String {
        return "android"
    }

    /**
     * Joins the entries that are neither null nor empty with a dot, such as "Algebra • Grade 9".
     */
    fun getDotSeparatedString(items: List<String?>): String {
        return items.filter { !it.isNullOrEmpty() }.joinToString(" • ")
    }

    /**
     * The label followed by the number, such as "ID: 42", or null when there is no number.
     */
    fun getNumberWithText(text: String, number: Int?): String? {
        return number?.let { "$text $it" }
    }

    /**
     * One bulleted line per non-blank entry.
     */
    fun getDotedLines(lines: List<String>): String {
        return lines.filter { it.isNotBlank() }.joinToString("\n") { "• ${it.trim()}" }
    }

    /**
     * Length of a class in hours and minutes, such as "1 hr 30 mins" or "45 mins".
     */
    fun getClassDuration(startTime: Long, endTime: Long): String {
        val minutes = (endTime - startTime) / 60000
        val hours = minutes / 60
        return if (hours > 0) {
            if (minutes % 60 > 0) "$hours hr ${minutes % 60} mins" else "$hours hr"
        } else "$minutes mins"
    }

    fun showToast(context: Context?, message: String) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }
}
