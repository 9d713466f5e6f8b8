/*
 * Keeps one child visible at a time by id: show hides the view shown last, makes the requested one
 * visible and remembers its id.
 */
package com.evvero.master.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class ReplaceLayout : FrameLayout {

    constructor(context: Context, attributeSet: AttributeSet?, style: Int) : super(
        context,
        attributeSet,
        style
    )

    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0)

    constructor(context: Context) : this(context, null, 0)

    var currentId: Int? = null
    fun show(id: Int) {
        if (currentId != null) {
            findViewById<View>(currentId!!).visibility = View.GONE
        }
        // The id must name a view inside this layout.
        findViewById<View>(id).visibility = View.VISIBLE
        currentId = id
    }
}
