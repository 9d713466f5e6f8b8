package com.evvero.master.utils

import android.graphics.Color
import com.evvero.master.R
import java.util.Locale

/**
 * Maps subject names and class status strings to ARGB color ints and drawable resource ids, so
 * views can color and label items without their own lookup tables.
 */
object ClassUtil {

    /**
     * All colors are parsed once, when the object is first accessed; a malformed string here would
     * make Color.parseColor throw during that initialization.
     */
    val physicsBg= Color.parseColor("#f88740")
    val botanyBg= Color.parseColor("#61c14a")
    val generalBg= Color.parseColor("#c47dde")
    val testBg= Color.parseColor("#dee0e6")
    val englishBg= Color.parseColor("#da71ac")
    val logicalBg= Color.parseColor("#9f5654")
    val scienceBg= Color.parseColor("#6250ba")
    val zoologyBg= Color.parseColor("#578c90")
    val mathBg= Color.parseColor("#4a9df1")
    val chemistryBg= Color.parseColor("#eb6060")
    val biologyBg= Color.parseColor("#62c34a")
    val otherText= Color.parseColor("#aaaaaa")
    /**
     * An eight-digit value is read as AARRGGBB, so the leading 1a gives alpha 26 of 255, about 10%
     * opacity, and each status background is a faint tint of its matching text color.
     */
    val otherBg= Color.parseColor("#1aaaaaaa")
    val upcomingBg= Color.parseColor("#1a9393a3")
    val upcomingText= Color.parseColor("#9393a3")
    val cancelledBg= Color.parseColor("#1aed1b1b")
    val cancelledText= Color.parseColor("#ed1b1b")
    val completedBg= Color.parseColor("#1a23e351")
    val completedText= Color.parseColor("#23e351")
    val rescheduledBg= Color.parseColor("#1afc8935")
    val rescheduledText= Color.parseColor("#fc8935")

    fun getColorOfSubject(subject: String?): Int {
        // Matching ignores case through Locale.ROOT, so "Physics" and "PHYSICS" both give
        // physicsBg; null or an unlisted name gives otherText, the opaque gray.
        return when (subject?.lowercase(Locale.ROOT)) {
            "english" -> englishBg
            "botany" -> botanyBg
            "physics" -> physicsBg
            "mathematics" -> mathBg
            "zoology" -> zoologyBg
            "biology" -> biologyBg
            "general" -> generalBg
            "test" -> testBg
            "maths" -> mathBg
            "logical" -> logicalBg
            "chemistry" -> chemistryBg
            "science" -> scienceBg
            else -> otherText
        }
    }
    fun getColorOfStatusBg(status: String?): Int {
        // Unlike the subject lookups, this match is case-sensitive, so "Completed" or null falls
        // through to otherBg.
        return when (status) {
            "rescheduled" -> rescheduledBg
            "completed" -> completedBg
            "cancelled" -> cancelledBg
            "upcoming" -> upcomingBg
            else -> otherBg
        }
    }
    fun getColorOfStatusText(status: String?): Int {
        // Takes the same exact-match keys as getColorOfStatusBg, so a status styled by both gets a
        // matching tint and text color.
        return when (status) {
            "rescheduled" -> rescheduledText
            "completed" -> completedText
            "cancelled" -> cancelledText
            "upcoming" -> upcomingText
            else -> otherText
        }
    }

    fun getSubjectIcon(subject: String?): Int {
        // Several keys share one drawable: "maths" and "mathematics" both use the maths icon, and
        // "writing-and-language" uses the English icon; anything unlisted, including null, gets
        // icon_subject_overall.
        return when (subject?.lowercase(Locale.ROOT)) {
            "english" -> R.drawable.icon_subject_english
            "botany" -> R.drawable.icon_subject_botony
            "coding" -> R.drawable.icon_subject_coding
            "social" -> R.drawable.icon_subject_social
            "physics" -> R.drawable.icon_subject_physics
            "robotics" -> R.drawable.icon_subject_robotics
            "mathematics" -> R.drawable.icon_subject_maths
            "zoology" -> R.drawable.icon_subject_zoology
            "biology" -> R.drawable.icon_subject_biology
            "general" -> R.drawable.icon_subject_general
            "test" -> R.drawable.icon_subject_mock
            "maths" -> R.drawable.icon_subject_maths
            "space" -> R.drawable.icon_subject_earth
            "logical" -> R.drawable.icon_subject_logical
            "chemistry" -> R.drawable.icon_subject_chemistry
            "writing-and-language" -> R.drawable.icon_subject_english
            "science" -> R.drawable.icon_subject_science
            else -> R.drawable.icon_subject_overall
        }
    }


}
