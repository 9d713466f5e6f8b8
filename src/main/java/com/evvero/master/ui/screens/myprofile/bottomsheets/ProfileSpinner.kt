/*
 * Builds a vertical form field: a grey title, a dropdown spinner with an arrow icon laid over its
 * end edge, a grey underline, and a red error label. Construction runs setup, which reads the
 * ProfileSpinner styled attributes before update adds the child views in that order. Callers fill
 * the list through updateList, read or set selection, and call checkValidity, which shows the
 * error until the user picks an item. Every pick hides the error and then forwards the position to
 * the onItemSelected lambda.
 */
package com.evvero.master.ui.screens.myprofile.bottomsheets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.evvero.master.R
import com.evvero.master.utils.log

class ProfileSpinner: LinearLayout, AdapterView.OnItemSelectedListener {

    constructor(context: Context) : super(context) {
        setup(null)
    }

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs) {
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
     * Attributes are read only when an AttributeSet exists, but update always runs, so each
     * constructor builds the child views exactly once.
     */
    fun setup(attrs: AttributeSet?) {
        attrs?.run {
            updateAttributes(this)
        }
        update()
    }

    val titleTextView= TextView(context)

    var spinner= Spinner(context)

    val underlineView= View(context)

    val errorTextView= TextView(context)

    val gray= Color.parseColor("#818181")

    val adapter= WithDefaultSpinnerAdapter()

    /**
     * The getter reads the spinner's live position rather than the stored field. The setter passes
     * animate=false to setSelection.
     */
    var selection: Int = 0
    get() = spinner.selectedItemPosition
    set(value) {
        field = value
        log(this, "myProfile selection $value ${spinner.adapter}")
        spinner.setSelection(value, false)
    }

    /**
     * Defaults to a no-op, so a host that never assigns it still works; the listener below calls
     * it after clearing the error.
     */
    var onItemSelected: ((position: Int) -> Unit)={}

    fun updateAttributes(attrs: AttributeSet) {
        val attributes= context.obtainStyledAttributes(attrs, R.styleable.ProfileSpinner)
        // Index 1 holds the title, index 0 the default display text
        val title= attributes.getString(1)
        titleTextView.text= title

        val defaultValue= attributes.getString(0)

        // With no default text and a title of "Gender" this gives "Select Gender"; with no title,
        // trim turns "Select " into "Select".
        adapter.displayText= defaultValue?:"Select ${title?:""}".trim()

        // The TypedArray must be recycled once both strings are read.
        attributes.recycle()
    }

    fun update() {
        orientation= VERTICAL

        val poppinsMedium= ResourcesCompat.getFont(context, R.font.poppins_medium)
        val poppinsRegular= ResourcesCompat.getFont(context, R.font.poppins)

        titleTextView.typeface= poppinsMedium
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen._12swsp))
        titleTextView.setTextColor(gray)
        titleTextView.includeFontPadding= false

        addView(titleTextView, createLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        val profileFrameLayout= FrameLayout(context)


        // A new dropdown spinner replaces the one from the field initializer, so the adapter and
        // this listener are attached to this new instance.
        spinner = Spinner(context, Spinner.MODE_DROPDOWN)
        spinner.setBackgroundResource(android.R.color.transparent)
        spinner.setPopupBackgroundDrawable(null)
        spinner.gravity = Gravity.CENTER
        spinner.setPopupBackgroundResource(R.drawable.edit_text_stroke)
        spinner.adapter = adapter
        spinner.onItemSelectedListener = this
        spinner.minimumHeight= resources.getDimension(R.dimen._40swdp).toInt()
        // The FrameLayout stacks its children, so the arrow added next sits over the spinner
        // instead of beside it.
        profileFrameLayout.addView(spinner, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))

        val marginSide= resources.getDimension(R.dimen._10swdp).toInt()
        val padding= resources.getDimension(R.dimen._2swdp).toInt()
        val size= resources.getDimension(R.dimen._16swdp).toInt()

        val image= ImageView(context)
        image.setImageResource(R.drawable.icon_profile_arrow)

        // The arrow is added after the spinner, so it draws on top, and its white background hides
        // the part of the spinner beneath it.
        image.setBackgroundResource(R.color.white)
        image.setPadding(padding, padding, padding, padding)
        val params = FrameLayout.LayoutParams(
            size,
            size,
        ).apply {
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            setMargins(0, 0, marginSide, 0)
        }

        profileFrameLayout.addView(image, params)

        addView(profileFrameLayout, createLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        underlineView.setBackgroundColor(gray)
        // The underline is one _1swdp tall and sits _4swdp below the spinner.
        addView(underlineView, createLayoutParams(LayoutParams.MATCH_PARENT,
            resources.getDimension(R.dimen._1swdp).toInt()).apply { setMargins(0, resources.getDimension(R.dimen._4swdp).toInt(), 0, 0) })

        errorTextView.apply {
            typeface= poppinsRegular
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen._14swsp))
            setTextColor(Color.parseColor("#ed1b36"))
            includeFontPadding= false
            // The label stays hidden until error is given a non-null message.
            visibility= View.GONE
        }

        addView(errorTextView, createLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, resources.getDimension(R.dimen._4swdp).toInt(), 0, 0)
        })
    }

    fun updateList(value: List<String>) {
        adapter.submitList(value)
    }

    fun checkValidity(): Boolean {
        // Position 0 counts as no choice. With the title "Gender", this shows "Please select a
        // Gender".
        val isValid= spinner.selectedItemPosition != 0
        error(if (isValid) null else "Please select a ${titleTextView.text}")
        return isValid
    }

    fun error(value: String?) {
        if(value== null) {
            errorTextView.visibility= View.GONE
        } else {
            errorTextView.visibility= View.VISIBLE
            errorTextView.text= value
        }
    }

    /**
     * A weight is set only when one is passed. The LinearLayout params are returned as
     * MarginLayoutParams so that callers can chain setMargins.
     */
    fun createLayoutParams(width: Int, height: Int, weight: Float?= null): ViewGroup.MarginLayoutParams {
        val params= LayoutParams(width, height)

        if(weight != null) {
            params.weight= weight
        }

        return params
    }

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        log(this, "checkValidity ${spinner.selectedItemPosition} $position ${spinner.selectedItemId}")
        // Any selection clears the error before the callback runs, including one at position 0.
        errorTextView.visibility= View.GONE
        onItemSelected.invoke(position)
    }

    /**
     * Nothing to reset here, so the method is left empty.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }


}
