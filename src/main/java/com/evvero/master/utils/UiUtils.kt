package com.evvero.master.utils

import android.content.Context
import android.widget.Toast
import android.os.CountDownTimer
import com.caldevio.sdk.enums.TenantBuildType
import java.util.Locale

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

    /**
     * A subject code such as "physics" or "PHYSICS" shows as "Physics"; null shows as "".
     */
    fun getSubjectNameCapitalizeLetter(subjectCode: String?): String {
        return subjectCode?.lowercase()?.replaceFirstChar { it.titlecase(Locale.getDefault()) } ?: ""
    }

    /**
     * Section 1 shows as "Section 1"; a missing number shows as "Section".
     */
    fun getSectionTextFromSeqNo(seqNo: Int?): String {
        return if (seqNo == null) "Section" else "Section $seqNo"
    }

    fun getQuestionString(count: Int): String {
        return if (count == 1) "1 Question" else "$count Questions"
    }

    /**
     * A test type code such as "mock_test" shows as "Mock Test".
     */
    fun getTestType(type: String): String {
        return type.split('_', ' ').filter { it.isNotEmpty() }
            .joinToString(" ") { it.lowercase().replaceFirstChar { c -> c.titlecase(Locale.getDefault()) } }
    }

    /**
     * Starts a one-second countdown over timeInMillis; each tick passes the millis left and the
     * time as "hh:mm:ss", and onFinish runs when it reaches zero.
     */
    fun getCountDownTimerForTest(
        timeInMillis: Long,
        onTick: (Long, String) -> Unit,
        onFinish: () -> Unit
    ): CountDownTimer {
        return object : CountDownTimer(timeInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                onTick(millisUntilFinished, String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60))
            }

            override fun onFinish() {
                onFinish()
            }
        }.start()
    }
}
