/*
 * Draws a vertical stack: a RecyclerView of horizontal bars fed by ProgressAdapter, above a
 * FrameLayout axis of text labels. The value type comes from XML attributes or defaults to
 * Percent, and it decides the axis maximum: 100 for Percent, or the adapter's largest value for
 * Duration. updateData pushes bars into the adapter, sets the bar offsets from measured label
 * widths and rebuilds the axis labels. The value type therefore has to be set before data arrives,
 * or the scale will not match.
 */
package com.evvero.master.ui.screens.reports

import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.utils.ViewUtil
import com.evvero.master.utils.log

class HorizontalGraphLayout : LinearLayout {
    
    private val progressRecyclerView: RecyclerView = RecyclerView(context)
    private var valueType: ValueType
    val adapter: ProgressAdapter
    private var labelLayout: FrameLayout = FrameLayout(context)
    /**
     * Its paint measures label widths with the same text size and font as the axis labels, so the
     * measured offsets line up with the drawn text.
     */
    val textPaint: TextPaint = ViewUtil.getTextView(context, "0", context.resources.getDimension(R.dimen._10swsp),null, R.color.text_color_dark, null, R.font.poppins).paint
    private var pendingLabelRunnable: Runnable? = null
    
    constructor(context: Context) : super(context) {
        valueType = ValueType.Percent
        adapter = ProgressAdapter(valueType)
        setup(null)
    }
    
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        valueType = ValueType.Percent
        adapter = ProgressAdapter(valueType)
        setup(attrs)
    }
    
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        valueType = ValueType.Percent
        adapter = ProgressAdapter(valueType)
        setup(attrs)
    }
    
    /**
     * Keeps the view and the adapter on the same value type; changing only one would make the bar
     * scaling and the labels disagree.
     */
    private fun setValueType(value: ValueType){
        valueType = value
        adapter.valueType = value
    }
    
    /**
     * Attributes are applied before initView, so the label axis is first built before the views
     * are added; updateData later rebuilds it.
     */
    fun setup(attributeSet: AttributeSet?) {
        if (attributeSet != null)
            updateAttributes(attributeSet)
        initView()
    }
    
    private fun updateAttributes(attributeSet: AttributeSet) {
        val ta =
            context.obtainStyledAttributes(attributeSet, R.styleable.HorizontalGraphLayout)
        // Reads the styleable's first attribute as a type id, falling back to Percent when it is
        // absent.
        setValueType(ValueType.fromId(ta.getInt(0, ValueType.Percent.id)))
        log(this,"labelType $valueType")
        updateLabelLayout()
        ta.recycle()
    }
    
    fun initView() {
        orientation = VERTICAL
        progressRecyclerView.layoutManager = LinearLayoutManager(context)
        progressRecyclerView.adapter = adapter
    
        val recyclerLayoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        recyclerLayoutParams.setMargins(0,getRes(R.dimen._8swdp),0,0)
        addView(progressRecyclerView, recyclerLayoutParams)
        
        addView(labelLayout, LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT))
        
        // Sample bars shown only in the layout editor preview.
        if (isInEditMode){
            updateData(listOf(
                BarInfo("Maths", 80),
                BarInfo("Chemistry", 90),
                BarInfo("English", 40),
                BarInfo("Social", 50)))
        }
        
    }
    
    fun updateData(data: List<BarInfo>?) {
        // Null or empty data hides both the bars and the axis, but the labels are still rebuilt
        // below.
        if (data.isNullOrEmpty()){
            labelLayout.visibility = GONE
            progressRecyclerView.visibility = GONE
        }else{
            labelLayout.visibility = VISIBLE
            progressRecyclerView.visibility = VISIBLE
            // The list is set before maxScale is computed, because Duration takes its maximum from
            // the adapter's current data.
            adapter.list = data
        
            val maxScale = when (valueType) {
                ValueType.Percent -> 100L
                ValueType.Duration -> adapter.max
            }
    
            // Bars are inset by half the width of the "0" label and half the width of the maximum
            // label, so the end labels sit centered over the bar's ends; e.g. a maximum label 40px
            // wide gives a 20px left offset.
            adapter.progressBarStartOffset = textPaint.measureText("0").toInt()/2
            adapter.progressBarEndOffset = textPaint.measureText(valueType.getLabelText(maxScale)).toInt()/2
            log(this, "progressBarLeftOffset ${valueType.getLabelText(maxScale)} $maxScale")
            adapter.notifyDataSetChanged()
        }
    
        updateLabelLayout()
    }
    
    fun getTextWidth(text: String) : Int = textPaint.measureText(text).toInt()
    
    private fun updateLabelLayout(){
        // Clears the old labels so each call rebuilds the axis instead of stacking duplicates.
        labelLayout.removeAllViews()
        
        val textViewZero = ViewUtil.getTextView(context, "0", context.resources.getDimension(R.dimen._10swsp),null, R.color.text_color_dark, null, R.font.poppins)
        labelLayout.addView(textViewZero, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT))
    
        val maxScale = when (valueType) {
            ValueType.Percent -> 100L
            ValueType.Duration -> adapter.max
        }
        
        val valueList = valueType.getLabelList(maxScale)
        val textViewMax = getLabelTextView(valueList.last())
        labelLayout.addView(textViewMax, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.END
            })
    
        labelLayout.removeCallbacks(pendingLabelRunnable)
        // Once measured, spread the four inner labels evenly between the bar offsets
        pendingLabelRunnable = Runnable {
            // Runs after layout, when measuredWidth is known; e.g. a width of 500 with offsets of
            // 20 and 10 leaves 470, so gap is 94 and the four labels are centered at 94, 188, 282
            // and 376.
            val progressWidth = labelLayout.measuredWidth - adapter.progressBarEndOffset - adapter.progressBarStartOffset
            val gap = progressWidth/5
            for (i in 0 until 4){
                log(this, "updateLabelLayout $i ${valueList[i]} margin: ${gap*(i+1)}, textWidth: ${getTextWidth(valueType.getLabelText(valueList[i]))}")
                // Subtracting half the text width centers each label on its tick instead of
                // starting it there.
                addLabelTextView(valueList[i], gap*(i+1) - getTextWidth(valueType.getLabelText(valueList[i]))/2)
            }
        }
        labelLayout.post(pendingLabelRunnable)
        
    }
    
    /**
     * The margin is measured from the FrameLayout's left edge, since each label is its own child.
     */
    fun addLabelTextView(value: Long, marginLeft: Int){
        labelLayout.addView(getLabelTextView(value), FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = marginLeft
        })
    }

    private fun getLabelTextView(value: Long): TextView =
        ViewUtil.getTextView(context, valueType.getLabelText(value), context.resources.getDimension(R.dimen._10swsp),null, R.color.text_color_dark, null, R.font.poppins)
    
    fun getResFloat(resourceId: Int): Float = resources.getDimension(resourceId)
    
    
    fun getRes(resourceId: Int): Int = resources.getDimension(resourceId).toInt()
    
    
    private fun createLayoutParams(width: Int, height: Int): MarginLayoutParams =
        LayoutParams(
            width, height
        )
}
