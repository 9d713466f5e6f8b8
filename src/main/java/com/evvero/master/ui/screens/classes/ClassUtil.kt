/*
 * Maps subject names and class-status strings to ARGB colour ints, parsing the palette once when
 * the object is initialised. The subject lookup ignores case, but the status lookups and
 * getResumeClassSubjectColor must match the string exactly. Unknown or null input falls back to a
 * grey.
 */
package com.evvero.master.ui.screens.classes

import android.graphics.Color

object ClassUtil {

    val physicsBg = Color.parseColor("#f88740")
    val botanyBg = Color.parseColor("#61c14a")
    val generalBg = Color.parseColor("#c47dde")
    val testBg = Color.parseColor("#dee0e6")
    val englishBg = Color.parseColor("#da71ac")
    val readingBg = Color.parseColor("#8d68d3")
    val logicalBg = Color.parseColor("#9f5654")
    val scienceBg = Color.parseColor("#6250ba")
    val zoologyBg = Color.parseColor("#578c90")
    val mathBg = Color.parseColor("#4a9df1")
    val chemistryBg = Color.parseColor("#eb6060")
    val biologyBg = Color.parseColor("#62c34a")
    val otherText = Color.parseColor("#aaaaaa")
    /**
     * In these eight-digit values the leading 1a byte is the alpha, so each status background is a
     * translucent tint of its text colour, for example upcomingBg over upcomingText.
     */
    val otherBg = Color.parseColor("#1aaaaaaa")

    /**
     * The input is lowercased first, so "Maths" and "MATHEMATICS" both give mathBg. A null or
     * unlisted subject gives otherText, the same colour used as the fallback status text.
     */
    fun getColorOfSubject(subject: String?) = when (subject?.lowercase()) {
        "botany" -> botanyBg
        "test" -> testBg
        "general" -> generalBg
        "physics" -> physicsBg
        "reading" -> readingBg
        "english" -> englishBg
        "zoology" -> zoologyBg
        "biology" -> biologyBg
        "logical" -> logicalBg
        "science" -> scienceBg
        "mathematics", "maths" -> mathBg
        "chemistry" -> chemistryBg
        else -> otherText
    }

    /**
     * A null or unknown status gets the faint otherBg tint, which pairs with the otherText result
     * from getColorOfStatusText.
     */
    fun getColorOfStatusBg(status:String?) = when (status) {
            "upcoming" -> upcomingBg
            "cancelled" -> cancelledBg
            "completed" -> completedBg
            "rescheduled" -> rescheduledBg
            else -> otherBg
        }
    fun getColorOfStatusText(status: String?) = when (status) {
            "upcoming" -> upcomingText
            "cancelled" -> cancelledText
            "completed" -> completedText
            "rescheduled" -> rescheduledText
            else -> otherText
        }

    /**
     * These are declared after the functions that read them, but all properties of an object are
     * initialised before any of its functions can run.
     */
    val upcomingBg = Color.parseColor("#1a9393a3")
    val upcomingText = Color.parseColor("#9393a3")
    val cancelledBg = Color.parseColor("#1aed1b1b")
    val cancelledText = Color.parseColor("#ed1b1b")
    val completedBg = Color.parseColor("#1a23e351")
    val completedText = Color.parseColor("#23e351")
    val rescheduledBg = Color.parseColor("#1afc8935")
    val rescheduledText = Color.parseColor("#fc8935")
    
    /**
     * Unlike getColorOfSubject, this does not lowercase its input and parses the hex string on
     * every call. Unmatched or null subjects get "#aaaaaa".
     */
    fun getResumeClassSubjectColor(subject: String?): Int {
        val color = when (subject) {
            "english" -> "#30ac22"
            "physics" -> "#358bfe"
            "botany" -> "#6fa700"
            "general" -> "#e1d10b"
            "mathematics" -> "#ee0e2b"
            "maths" -> "#ee0e2b"
            "chemistry" -> "#e29e00"
            "science" -> "#0900f0"
            "zoology" -> "#31da45"
            "biology" -> "#c70fe3"
            "logical" -> "#e115a4"
            "test" -> "#818181"
            "coding" -> "#17b9d3"
            "robotics" -> "#6800df"
            "social sceince" -> "#fa7611"
            else -> "#aaaaaa"
        }
        return Color.parseColor(color)
    }


}
