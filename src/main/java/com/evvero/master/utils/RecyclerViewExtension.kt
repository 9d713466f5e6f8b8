/*
 * Adds a horizontal-orientation divider, drawn from a drawable resource, to the RecyclerView; that
 * orientation draws dividers between side-by-side items.
 */
package com.evvero.master.utils

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setDivider(@DrawableRes drawableRes: Int) {
    val divider = DividerItemDecoration(this.context, DividerItemDecoration.HORIZONTAL)

    val drawable = ContextCompat.getDrawable(
        this.context,
        drawableRes
    )

    // Nothing is added when the drawable can't be loaded.
    drawable?.let {
        divider.setDrawable(it)
        addItemDecoration(divider)
    }
}
