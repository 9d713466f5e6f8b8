/*
 * Turns quiz attempts into text rows for the attempt spinner, one "Attempt n (month dd, yy)"
 * string per attempt.
 */
@file:JvmName("TestReportsFragmentKt")

package com.evvero.master.ui.screens.testreports

import com.evvero.master.data.adapters.AttemptSpinnerAdapter
import com.evvero.master.utils.log
import com.caldevio.sdk.model.test.reports.quizattempts.Attempt
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A null list returns early; a null adapter still builds the rows but skips logging and
 * submitting. A missing start time formats as epoch 0.
 */
internal fun AttemptSpinnerAdapter?.submitList(l: List<Attempt>?) {
    if (l == null) return
    val labels: MutableList<String> = mutableListOf()
    l.forEach {
        labels.add(
            "Attempt ${it.attemptNo} (${
                SimpleDateFormat(
                    "MMMM dd, yy",
                    Locale.getDefault()
                ).format(it.timeStart ?: 0L)
            })"
        )
    }
    this?.log("AttemptSpinnerAdapter ${labels?.size}")
    this?.submitList(labels)
}
