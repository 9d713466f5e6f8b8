/*
 * A text view that reads a font asset path from its XML attributes and, when one is set, loads
 * that font from the app's assets and applies it.
 */
package com.evvero.master.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.evvero.master.R

class CustomTextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?,
                defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        style(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        style(context, attrs)
    }

    /**
     * This constructor skips style(), so views created in code keep the default typeface.
     */
    constructor(context: Context) : super(context)

    fun style(context: Context, attributeSet: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CustomTextView)
        // first attribute of the styleable holds the font asset path
        val fontPath = typedArray.getString(0)
        // The path string is already copied out, so recycling the typed array here doesn't affect
        // it.
        typedArray.recycle()
        setTypeFace(fontPath)
    }


    private fun setTypeFace(typeFace: String?) {
        // A null path, meaning no attribute was set, leaves the current typeface unchanged.
        typeFace?.let {
            typeface = Typeface.createFromAsset(context.assets, it)
            invalidate()
            return
        }
    }
}
