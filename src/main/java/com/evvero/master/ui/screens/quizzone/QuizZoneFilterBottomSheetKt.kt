/*
 * Converts SDK program, grade and subject models into `FilterItem` lists for the filter adapters.
 * Any entry missing a display name or a code is dropped. A null grade or subject list yields an
 * empty list.
 */
@file:JvmName("QuizZoneFilterBottomSheetKt")

package com.evvero.master.ui.screens.quizzone

import android.graphics.Color
import com.caldevio.sdk.model.promoEvents.Grade
import com.caldevio.sdk.model.promoEvents.ProgramRes
import com.caldevio.sdk.model.promoEvents.Subject

val blue = Color.parseColor("#4a9df1")

/**
 * Example: programs (X, "p1"), (null, "p2") and (Y, null) give one item, X/p1. Because entries are
 * dropped, item positions can differ from positions in the input.
 */
internal fun fromProgram(programList: List<ProgramRes>): ArrayList<FilterItem> = arrayListOf<FilterItem>().apply {
    addAll(programList.mapNotNull { program ->
        FilterItem(program.name ?: return@mapNotNull null, program.code ?: return@mapNotNull null)
    })
}

/**
 * Null grade entries are skipped, just like entries with a missing name or code.
 */
internal fun fromGrade(grades: List<Grade?>?): ArrayList<FilterItem> = grades?.let {
    arrayListOf<FilterItem>().apply {
        addAll(it.mapNotNull { grade ->
            FilterItem(grade?.gradeName ?: return@mapNotNull null, grade?.code ?: return@mapNotNull null)
        })
    }
} ?: arrayListOf()

/**
 * Subjects use their title as the item name.
 */
internal fun fromSubjects(subjects: List<Subject?>?): ArrayList<FilterItem> = subjects?.let {
    arrayListOf<FilterItem>().apply {
        addAll(it.mapNotNull { subject ->
            FilterItem(subject?.title ?: return@mapNotNull null, subject?.code ?: return@mapNotNull null)
        })
    }
} ?: arrayListOf()
