/*
 * The scrolling root of the calendar screen (calendar_view_fragment); it scrolls like any
 * NestedScrollView.
 */
package com.evvero.master.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class CustomNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs)
