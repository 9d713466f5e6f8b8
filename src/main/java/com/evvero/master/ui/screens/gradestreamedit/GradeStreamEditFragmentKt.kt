/*
 * Turns grade and stream lists into spinner label lists, taking gradeName or title and skipping
 * null items or null labels. When a label is skipped, the labels after it sit one position lower
 * than their source items.
 */
@file:JvmName("GradeStreamEditFragmentKt")

package com.evvero.master.ui.screens.gradestreamedit

import com.caldevio.sdk.model.ListItem
import com.caldevio.sdk.model.defaultcourse.CourseStreamItem

internal fun List<ListItem>.gradeItemToStringArray(): java.util.ArrayList<String> {
    val list = ArrayList<String>()
    this.forEach { item ->
        item?.gradeName?.let {
            list.add(it)
        }
    }
    return list
}

internal fun List<CourseStreamItem>.streamItemStringArray(): java.util.ArrayList<String> {
    val list = ArrayList<String>()
    this.forEach { item ->
        item?.title?.let {
            list.add(it)
        }
    }
    return list
}
