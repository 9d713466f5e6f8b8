/*
 * Builds a white rounded card in code, with a title at the top, a larger value below it and an
 * icon at the end. Each constructor calls setup, which first applies the XML attributes, including
 * iconType, and then calls update to create the layout. iconType must be set before update runs,
 * because it picks the icon's size and placement. Afterwards only the value can be changed,
 * through setValue.
 */
package com.evvero.master.ui.screens.reports

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.evvero.master.R

class TitleValueIconCardView : RelativeLayout {

    /**
     * Property initializers run before any secondary constructor body, so these children already
     * exist when setup is called.
     */
    private val valueTextView = TextView(context)
    private val titleTextView = TextView(context)
    private val iconImageView = ImageView(context)
    /**
     * update reads this only while building the layout, so changing it afterwards does not move
     * the icon.
     */
    var iconType: IconType = IconType.SMALL

    constructor(context: Context) : super(context) {
        setup(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        setup(attrs)
    }

    fun getValue(): CharSequence {
        return valueTextView.text
    }

    fun setValue(value: CharSequence?) {
        valueTextView.text = value
    }

    fun setup(attrs: AttributeSet?) {
        attrs?.let { updateAttributes(it) }
        update()
    }

    private fun updateAttributes(attrs: AttributeSet) {
        val styledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.TitleValueIconCardView)
        // Raw indices into R.styleable.TitleValueIconCardView
        val valueText = styledAttributes.getString(0)
        val titleText = styledAttributes.getString(3)
        val imageResource =
            styledAttributes.getResourceId(1, 0)
        val iconTypeEnum =
            IconType.fromType(styledAttributes.getInt(2, 0))
        // A type value that fromType cannot map, returning null, falls back to SMALL.
        iconType = iconTypeEnum ?: IconType.SMALL

        valueTextView.text = valueText
        titleTextView.text = titleText
        iconImageView.setImageResource(imageResource)
        // Recycled only after every value is read, because a TypedArray cannot be read once
        // recycled.
        styledAttributes.recycle()
    }

    /**
     * Adds the three children every time it runs, and Android rejects adding a view that already
     * has a parent, so it runs once, from setup.
     */
    fun update() {
        val fontBold = ResourcesCompat.getFont(context, R.font.poppins_bold)
        val fontMedium = ResourcesCompat.getFont(context, R.font.poppins_medium)
        val fontRegular = ResourcesCompat.getFont(context, R.font.poppins)

        setBackgroundResource(R.drawable.round_10_white)
        val padding = getRes(R.dimen._16swdp)
        val paddingBottom = getRes(R.dimen._10swdp)
        setPadding(padding, padding, padding, paddingBottom)

        // The title gets an id first because the value and icon rules refer to it with BELOW.
        titleTextView.id = View.generateViewId()
        titleTextView.typeface = fontMedium
        // getDimension already returns pixels, so the size is applied in COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResFloat(R.dimen._12swsp))
        titleTextView.setTextColor(0xFF818181.toInt())
        val titleTextViewLayoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        titleTextViewLayoutParams.addRule(ALIGN_PARENT_TOP)
        titleTextViewLayoutParams.addRule(ALIGN_PARENT_START)
        addView(titleTextView, titleTextViewLayoutParams)

        valueTextView.id = View.generateViewId()
        valueTextView.typeface = fontBold
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResFloat(R.dimen._24swsp))
        valueTextView.setTextColor(0xFF1A1A1A.toInt())
        val valueTextViewLayoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        valueTextViewLayoutParams.addRule(BELOW, titleTextView.id)
        valueTextViewLayoutParams.addRule(ALIGN_PARENT_START)
        valueTextViewLayoutParams.setMargins(0, getRes(R.dimen._4swdp), 0, 0)
        addView(valueTextView, valueTextViewLayoutParams)


        iconImageView.id = View.generateViewId()
        // SMALL uses the _40swdp square placed below the title; BIG uses the _56swdp square
        // centred vertically. Both are then pinned to the end edge with the same top margin.
        val iconImageViewLayoutParams = when (iconType) {
            IconType.SMALL -> {
                LayoutParams(getRes(R.dimen._40swdp), getRes(R.dimen._40swdp)).apply {
                    addRule(BELOW, titleTextView.id)
                }
            }
            IconType.BIG -> {
                LayoutParams(getRes(R.dimen._56swdp), getRes(R.dimen._56swdp)).apply {
                    addRule(CENTER_VERTICAL)
                }
            }
        }
        iconImageViewLayoutParams.addRule(ALIGN_PARENT_END)
        iconImageViewLayoutParams.setMargins(0, getRes(R.dimen._4swdp), 0, 0)
        addView(iconImageView, iconImageViewLayoutParams)

        // Layout previews get sample text and an icon, so the card is not empty in the editor.
        if (isInEditMode) {
            valueTextView.text = "05"
            titleTextView.text = "Joined on time"
            iconImageView.setImageResource(R.drawable.icon_report_resource_completion)
        }
    }

    fun getResFloat(res: Int): Float {
        return resources.getDimension(res)
    }

    /**
     * toInt drops the fractional pixel, so 15.7 px becomes 15.
     */
    fun getRes(res: Int): Int {
        return resources.getDimension(res).toInt()
    }

    private fun createLayoutParams(
        width: Int,
        height: Int
    ): MarginLayoutParams {
        return LayoutParams(width, height)
    }

}
