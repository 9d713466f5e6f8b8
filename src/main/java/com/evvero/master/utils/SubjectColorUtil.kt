/*
 * Picks a color resource ID for a subject name by comparing it, ignoring case, against a fixed
 * list of subject names, and falls back to the physics color.
 */
package com.evvero.master.utils

import android.content.res.Resources
import com.evvero.master.R

object SubjectColorUtil {

    /**
     * Only a whole-string match counts, so "maths" gives sub_color_math, while "Maths " with a
     * trailing space, or "Math", falls through to the default; the result is an R.color ID that
     * callers must resolve to an actual color.
     */
    fun getColorForSubject(resource : Resources, subName: String): Int {
        if (subName.equals("Mathematics",true))
            return R.color.sub_color_math
        if (subName.equals("Maths",true))
            return R.color.sub_color_math
        if (subName.equals("Physics",true))
            return R.color.sub_color_physics
        if (subName.equals("Chemistry",true))
            return R.color.sub_color_chemistry
        if (subName.equals("Biology",true))
            return R.color.sub_color_biology
        if (subName.equals("English",true))
            return R.color.sub_color_english
        if (subName.equals("Science",true))
            return R.color.sub_color_science
        if (subName.equals("General",true))
            return R.color.sub_color_general
        if (subName.equals("Logical Reasoning",true))
            return R.color.sub_color_logic
        if (subName.equals("Botany",true))
            return R.color.sub_color_botony
        if (subName.equals("Zoology",true))
            return R.color.sub_color_zoology

        return R.color.sub_color_physics

    }


}
