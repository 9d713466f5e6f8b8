/*
 * A rounded light-grey card that stacks a large bold value above a smaller regular title in a
 * vertical LinearLayout. Every constructor runs setup, which first copies the value, title and
 * title colour from XML attributes when there are any, then calls update to style the card and
 * attach both text views. The two TextView children are built with the view and are its only
 * state. value, valueInt and updateValue all write the same value view. In the layout preview,
 * placeholder text replaces whatever the attributes set.
 */
package com.evvero.master.ui.screens.reports

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.evvero.master.R
import com.evvero.master.utils.log

class ValueTitleCardView : LinearLayout {
    private val valueTextView = TextView(context)
    private val titleTextView = TextView(context)

    public var value: CharSequence
        get() = valueTextView.text
        set(value) {
            valueTextView.text = value
        }

    /**
     * Reads the value text as an integer and gives null when it is not one ("05" gives 5, "1.5"
     * gives null). Assigning null shows "0".
     */
    public var valueInt: Int?
        get() = valueTextView.text.toString().toIntOrNull()
        set(value) {
            valueTextView.text = (value ?: 0).toString()
        }

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setup(attrs)
    }

    /**
     * Attributes must be applied before update, because update only styles and attaches the views
     * and leaves their text and the title colour as they are.
     */
    fun setup(attrs: AttributeSet? = null) {
        if (attrs != null) {
            updateAttributes(attrs)
        }
        update()
    }

    private fun updateAttributes(attrs: AttributeSet) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ValueTitleCardView)
        // Reads by position in the styleable array: 0 is the value text, 1 the title text and 2
        // the title colour, which falls back to mid grey when not set.
        val value = typedArray.getString(0)
        val title = typedArray.getString(1)
        val titleTextColor = typedArray.getColor(
            2,
            0xFF818181.toInt()
        )
        log(this, "updateAttributes $title $titleTextColor")
        valueTextView.text = value
        titleTextView.text = title
        titleTextView.setTextColor(titleTextColor)
        typedArray.recycle()
    }

    fun update() {
        orientation = VERTICAL
        val boldFont = ResourcesCompat.getFont(context, R.font.poppins_bold)
        val regularFont = ResourcesCompat.getFont(context, R.font.poppins)

        setBackgroundResource(R.drawable.white_round_8)
        backgroundTintList = ColorStateList.valueOf(0xFFF7F7F7.toInt())
        setPadding(
            getRes(R.dimen._10swdp),
            getRes(R.dimen._6swdp),
            getRes(R.dimen._10swdp),
            getRes(R.dimen._6swdp)
        )

        // Initialize the TextView for value
        valueTextView.apply {
            setTypeface(boldFont)
            // getDimension already returns pixels, so the size is passed in pixel units to avoid
            // scaling it a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getResFloat(R.dimen._16swsp))
            setTextColor(0xFF191D1A.toInt())
            // Add TextView to the layout
            addView(this, createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT))
        }


        // Initialize the TextView for title
        titleTextView.apply {
            setTypeface(regularFont)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getResFloat(R.dimen._12swsp))
            // Add TextView to the layout
            addView(this, createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        // Set initial values if in edit mode
        if (isInEditMode) {
            valueTextView.text = "05"
            titleTextView.text = "Joined on time"
        }
    }

    fun updateValue(value: String) {
        valueTextView.text = value
    }

    fun getResFloat(resId: Int): Float {
        return resources.getDimension(resId)
    }

    /**
     * Truncates toward zero, so a dimension of 10.7 px gives a padding of 10.
     */
    fun getRes(resId: Int): Int {
        return resources.getDimension(resId).toInt()
    }

    /**
     * Inside a LinearLayout subclass the bare LayoutParams is LinearLayout.LayoutParams, which
     * matches this parent.
     */
    private fun createLayoutParams(width: Int, height: Int): MarginLayoutParams {
        return LayoutParams(width, height)
    }
}
