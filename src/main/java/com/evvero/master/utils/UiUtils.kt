package com.evvero.master.utils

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
