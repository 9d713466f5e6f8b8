/*
 * Builds a rounded white report card: a header row with an icon, a title and an info icon,
 * followed by a hidden block of two empty-state messages. Every constructor calls setup, which
 * first copies XML attributes into the child views and the tooltip text, then calls update, which
 * styles the children and attaches them. Property initializers run before any secondary
 * constructor body, so every child view already exists when setup runs. Tapping the info icon
 * shows a tooltip built from a shared Balloon builder, and callers toggle the empty-state block
 * with showNoContent.
 */
package com.evvero.master.ui.screens.reports

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.setPadding
import com.skydoves.balloon.Balloon
import com.evvero.master.R
import com.evvero.master.utils.ViewUtil

class ReportLayout : LinearLayout {

    private val iconImageView = ImageView(context)
    private val titleTextView = TextView(context)
    private val infoImageView = ImageView(context)
    /**
     * Read on every info tap, so whatever value it holds at that moment, including the edit-mode
     * sample set in update, is what the tooltip shows.
     */
    private var toolTipText = ""
    /**
     * Width and height in pixels, shared by the leading icon and the info icon.
     */
    private val imageSize = getRes(R.dimen._24swdp)
    private val dark = Color.parseColor("#1a1a1a")
    /**
     * One builder is reused for every tap, and its text is replaced before each build.
     */
    private val balloonBuilder: Balloon.Builder = ReportUtil.createBalloon(context)
    val noContentTextViewBig = ViewUtil.getTextView(
        context = context,
        sizeInPx = getResFloat(R.dimen._17swsp),
        fontRes = R.font.poppins_semibold,
        textColorRes = R.color.reports_no_content_text
    )
    val noContentTextViewSmall = ViewUtil.getTextView(
        context = context,
        sizeInPx = getResFloat(R.dimen._12swsp),
        fontRes = R.font.poppins_medium,
        textColorRes = R.color.reports_no_content_text
    )
    /**
     * Must stay below both text view properties, because initializers run in declaration order and
     * getNoContentView adds those views.
     */
    val noContentLayout = getNoContentView()

    /**
     * Default values
     * */
    private var noContentTextBig = "No tests taken"
    /**
     * These defaults reach the text views only through updateAttributes, where they are the
     * fallback when an attribute is absent.
     */
    private var noContentTextSmall = "Please start taking tests from learnly app/web"


    constructor(context: Context) : super(context) {
        // Programmatic view creation
        setup(null)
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
     * Attributes are applied before update so the title, icon and texts are in place when the
     * views are attached; without attributes, only the styling and layout from update apply.
     */
    fun setup(attrs: AttributeSet?) {
        attrs?.let {
            updateAttributes(attrs)
        }
        update()
    }

    private fun updateAttributes(attrs: AttributeSet) {
        // Values below are read by their position in the ReportLayout styleable, so reordering its
        // attributes changes which value lands in which view.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ReportLayout)
        /**
         * Text
         * */
        val tempTitle = typedArray.getString(3)
        titleTextView.text = tempTitle
        /**
         * ImageView
         * */
        val iconResId = typedArray.getResourceId(0, 0)
        iconImageView.setImageResource(iconResId)
        /**
         * ToolTip
         * */
        toolTipText = typedArray.getString(4) ?: ""


        /**
         * TextView
         * */
        noContentTextBig =
            typedArray.getString(1) ?: noContentTextBig
        noContentTextSmall =
            typedArray.getString(2)
                ?: noContentTextSmall
        noContentTextViewBig.text = noContentTextBig
        noContentTextViewSmall.text = noContentTextSmall

        // Returns the typed array to the system; it must not be read after this point.
        typedArray.recycle()
    }

    /**
     * Must run only once per instance: it adds the same child view objects each time, and Android
     * refuses to add a view that already has a parent.
     */
    fun update() {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.white_round_8)
        val font = ResourcesCompat.getFont(context, R.font.poppins_medium)
        ResourcesCompat.getFont(context, R.font.poppins)
        val padding = getRes(R.dimen._16swdp)
        setPadding(padding)

        /**
         * Report title layout
         * */
        val reportStatsLayout = LinearLayout(context)
        reportStatsLayout.orientation = HORIZONTAL
        reportStatsLayout.gravity = Gravity.CENTER_VERTICAL

        /**
         * Icon
         * */
        reportStatsLayout.addView(iconImageView, createLayoutParams(imageSize, imageSize))

        /**
         * Title
         * */
        titleTextView.typeface = font
        // getResFloat already yields pixels, so the size is set in pixel units to avoid scaling it
        // a second time.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResFloat(R.dimen._12swsp))
        titleTextView.setTextColor(dark)
        // Drops the extra font padding so the text lines up vertically with the icons.
        titleTextView.includeFontPadding = false
        val titleLayoutParams = createLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = getRes(R.dimen._8swdp)
        }
        reportStatsLayout.addView(titleTextView, titleLayoutParams)

        /**
         * info icon
         * */
        infoImageView.setImageResource(R.drawable.icon_report_info)
        val infoPadding = getRes(R.dimen._4swdp)
        infoImageView.setPadding(infoPadding)
        val infoIconLayoutParam = createLayoutParams(imageSize, imageSize)

        /**
         * Tool tip clicked
         * */
        infoImageView.setOnClickListener {
            // Each tap builds and shows a new balloon below the info icon, using the tooltip text
            // current at that moment.
            balloonBuilder.setText(toolTipText)
            balloonBuilder.build().showAlignBottom(infoImageView)
        }
        reportStatsLayout.addView(infoImageView, infoIconLayoutParam)

        /**
         * Add Stats layout
         * */
        val layoutParams = createLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, 0, 0, getRes(R.dimen._16swdp))
        }
        addView(reportStatsLayout, layoutParams)

        /**
         * Add no content layout
         * */
        addView(noContentLayout, createLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT ))


        // True only in the layout editor preview; because this runs last, these sample values
        // override any attributes.
        if (isInEditMode) {
            titleTextView.text = "Practice tests taken"
            iconImageView.setImageResource(R.drawable.icon_reports_practice_tests)
            toolTipText =
                "Lorem Ipsum is simply dummy text oif the printing and typesetting ind Lorem Ipsum has been the industry standard"
        }
    }

    /**
     * Starts GONE, so the empty-state messages take no space until showNoContent(true).
     */
    fun getNoContentView() = LinearLayout(context).apply {
        orientation = VERTICAL
        visibility = View.GONE
        addView(noContentTextViewBig)
        addView(noContentTextViewSmall)
    }

    fun showNoContent(value: Boolean) {
        noContentLayout.visibility = if (value) View.VISIBLE else View.GONE
    }

    fun getResFloat(id: Int): Float {
        return resources.getDimension(id)
    }

    /**
     * Truncates toward zero, so a dimension of 24.7px becomes 24.
     */
    fun getRes(id: Int): Int {
        return resources.getDimension(id).toInt()
    }

    /**
     * Builds LinearLayout.LayoutParams typed as MarginLayoutParams, so callers can set marginStart
     * and setMargins.
     */
    private fun createLayoutParams(width: Int, height: Int): ViewGroup.MarginLayoutParams = LayoutParams(width, height)

}
