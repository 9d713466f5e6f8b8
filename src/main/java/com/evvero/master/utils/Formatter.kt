package com.evvero.master.utils

import android.content.Context

/**
 * The formatter the quiz details screens hold for their activity; they only create it.
 */
class Formatter private constructor(private val context: Context?) {

    companion object {
        fun newInstance(context: Context?): Formatter = Formatter(context)
    }
}
