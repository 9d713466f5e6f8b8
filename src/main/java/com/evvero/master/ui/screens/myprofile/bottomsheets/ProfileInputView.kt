/*
 * Builds a labelled form field as a vertical stack of title, input row, underline and error line,
 * with the input row chosen by an integer type code taken from XML attributes or from updateType.
 * update() assembles the children and wires the listeners, so the type code, title and hint must
 * be set before it runs. For the phone-number type, the row gets a country flag and ISD code from
 * the preference manager or from a country picker, and input joins that code to the typed digits.
 * checkValidity validates the current text by type and shows or clears the error line to match.
 */
package com.evvero.master.ui.screens.myprofile.bottomsheets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evvero.master.R
import com.evvero.master.utils.CenteredImageSpanSubclass
import com.evvero.master.utils.Util
import com.evvero.master.utils.log
import com.evvero.master.utils.others.CommonUtils
import com.caldevio.sdk.CaldeVioSDK

class ProfileInputView : LinearLayout {
    constructor(context: Context) : super(context) {
        setup(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup(attrs)
    }

    /**
     * Each child view is created once per instance and reused by every update() call, so later
     * rebuilds re-add these same objects.
     */
    private val titleTextView = TextView(context)
    private val editText = AppCompatEditText(context)
    private val underlineView = View(context)
    private val errorTextView = TextView(context)
    private val flagTextView = TextView(context)

    /**
     * Holds one of the companion constants; 0 (FirstName) applies when no attribute or type is
     * given.
     */
    private var profileInputType: Int = 0
    /**
     * Gray is used for the title, the hint and the unfocused underline, while dark is used for
     * typed text and the focused underline.
     */
    private val gray = Color.parseColor("#818181")
    private val dark = Color.parseColor("#1a1a1a")

    /**
     * Tracks whether the password row currently shows plain text, and only the eye icon's click
     * handler flips it.
     */
    private var showPwd : Boolean = false

    /**
     * The getter always reads the live EditText, so the backing field only echoes the last value
     * set in code.
     */
    var inputText: String = ""
        get() = editText.text?.toString() ?: ""
        set(value) {
            field = value
            editText.setText(value)
        }


    /**
     * Only the Number type reads this value; it is set from preferences or from the picked country
     * and stays null if neither gives a code.
     */
    private var isdCode: String? = null

    private var flagTarget: CustomTarget<Drawable>? = null

    /**
     * Applies XML attributes when they are present, then builds the layout; with no attributes,
     * the defaults (empty title, type 0) produce a first-name field.
     */
    fun setup(attrs: AttributeSet?) {
        attrs?.also { updateAttributes(it) }

        update()
    }

    private fun updateAttributes(attrs: AttributeSet) {
        with(context.obtainStyledAttributes(attrs, R.styleable.ProfileInputView)) {
            // Styleable indices: 0 = input hint, 1 = input type, 2 = title
            titleTextView.text = getString(2)
            editText.hint = getString(0)

            // An attribute value outside 0 to 5 matches no branch in update(), so no input row is
            // added.
            profileInputType = getInt(1, 0)

            recycle()
        }
    }

    /**
     * Changes the field at runtime by setting a new title, hint and type code, then rebuilding the
     * children.
     */
    fun updateType(title: String, inputHint: String, pit: Int){
        // update() adds every child again, so existing children are detached first to avoid
        // duplicates.
        removeAllViews()
        (editText.parent as? ViewGroup)?.removeView(editText)
        (flagTextView.parent as? ViewGroup)?.removeView(flagTextView)
        titleTextView.text = title
        editText.hint = inputHint
        profileInputType = pit

        update()
    }

    fun update() {
        orientation = VERTICAL

        val font  = ResourcesCompat.getFont(context, R.font.poppins_medium)
        val fontr  = ResourcesCompat.getFont(context, R.font.poppins)
        titleTextView.typeface = font
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen._12swsp))
        titleTextView.setTextColor(gray)
        titleTextView.includeFontPadding = false
        addView(titleTextView, createLayoutParams(MATCH_PARENT, WRAP_CONTENT))

        // This single padding value is applied above and below both the EditText and the flag
        // label, so the two texts line up in the phone row.
        val padding = resources.getDimension(R.dimen._8swdp).toInt()

        editText.typeface = font
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen._14swsp))
        editText.setTextColor(dark)
        editText.maxLines = 1
        editText.setHintTextColor(gray)
        editText.isSingleLine = true
        editText.background = null
        editText.setPadding(0, padding, 0, padding)
        // Gives the focus feedback by turning the underline dark while the field has focus and
        // gray otherwise.
        editText.setOnFocusChangeListener { v, hasFocus -> underlineView.setBackgroundColor(if (hasFocus) dark else gray) }
        editText.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Any change to the text, including one made through the inputText setter, hides the
            // current error message.
            override fun afterTextChanged(s: Editable?) {
                error(null)
            }

        })

        // The type code decides which input row is placed between the title and the underline.
        when (profileInputType) {
            // Email falls through the inner when without a branch, so it keeps whatever filters
            // the EditText already has.
            FirstName, LastName, Username, Email -> {
                when (profileInputType) {
                    FirstName -> {
                        editText.filters = arrayOf(InputFilter.LengthFilter(48))
                    }
                    LastName -> {
                        editText.filters = arrayOf(InputFilter.LengthFilter(47))
                    }
                    Username -> {
                        editText.filters = arrayOf(InputFilter.LengthFilter(15))
                    }
                }
                addView(editText, createLayoutParams(MATCH_PARENT, WRAP_CONTENT))
            }

            Password -> {
                val linearLayout = LinearLayout(context)
                linearLayout.orientation = HORIZONTAL
                addView(linearLayout, createLayoutParams(MATCH_PARENT, WRAP_CONTENT))

                // The typeface is set again after the inputType change because a password input
                // type can replace it.
                editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                editText.typeface = font
                linearLayout.addView(editText, createLayoutParams(0, WRAP_CONTENT, 1f))

                val passIc = resources.getDimension(R.dimen._10swdp).toInt()
                val imageView = ImageView(context)
                imageView.setPadding(passIc, passIc, passIc, passIc)
                imageView.setImageResource(R.drawable.icon_profile_show)
                // Switches between masked and plain text and swaps the eye icon to match, keeping
                // showPwd in step with the current state.
                imageView.setOnClickListener {
                    if (showPwd) {
                        showPwd = false
                        editText.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        imageView.setImageResource(R.drawable.icon_profile_show)
                    } else {
                        showPwd = true
                        editText.inputType = InputType.TYPE_CLASS_TEXT
                        imageView.setImageResource(R.drawable.icon_profile_hide)
                    }
                    // Changing the input type resets the typeface and cursor
                    editText.setTypeface(font)
                    editText.text?.also { editText.setSelection(it.length) }
                }
                linearLayout.addView(imageView, createLayoutParams(WRAP_CONTENT, WRAP_CONTENT))
            }

            // Builds a row with the tappable flag and ISD label on the left and a numeric EditText
            // that fills the remaining width.
            Number -> {
                val linearLayout = LinearLayout(context)
                linearLayout.orientation = HORIZONTAL
                addView(linearLayout, createLayoutParams(MATCH_PARENT, WRAP_CONTENT))

                flagTextView.typeface = font
                flagTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen._14swsp))
                flagTextView.setTextColor(dark)
                flagTextView.setPadding(0, padding, 0, padding)
                flagTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.icon_profile_arrow), null)
                flagTextView.compoundDrawablePadding = resources.getDimension(R.dimen._6swdp).toInt()
                linearLayout.addView(flagTextView, createLayoutParams(WRAP_CONTENT, MATCH_PARENT))

                // Despite its name, this value is used only as the left margin that separates the
                // number from the flag label.
                val passIc = resources.getDimension(R.dimen._16swdp).toInt()
                editText.inputType = InputType.TYPE_CLASS_NUMBER
                linearLayout.addView(editText, createLayoutParams(0, WRAP_CONTENT, 1f).apply {
                    setMargins(passIc, 0, 0, 0)
                })

                // The layout preview cannot reach the SDK preferences, so a fixed drawable and
                // code are shown there instead.
                if (isInEditMode) {
                    val text = SpannableString("  +91")
                    val dr = ContextCompat.getDrawable(context, R.drawable.indian_flag)
                    dr?.setBounds(0, 0, resources.getDimension(R.dimen._20swsp).toInt(), resources.getDimension(R.dimen._14swsp).toInt())

                    text.setSpan(
                        dr?.let { CenteredImageSpanSubclass(it) },
                        0,
                        1,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    flagTextView.text = text

                } else {
                    // Passing -1 loads the country saved in preferences, which also sets isdCode.
                    updateFlag(-1)
                }
            }

        }

        // The underline starts gray because no child has focus while the layout is being built.
        underlineView.setBackgroundColor(gray)
        addView(underlineView, createLayoutParams(MATCH_PARENT, resources.getDimension(R.dimen._1swdp).toInt()).apply {
            setMargins(0, resources.getDimension(R.dimen._4swdp).toInt(), 0, 0)
        })

        // The error line uses the regular font, unlike the medium font on the title and input, and
        // stays hidden until error() is given a message.
        errorTextView.typeface = fontr
        errorTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen._14swsp))
        errorTextView.setTextColor(Color.parseColor("#ed1b36"))
        errorTextView.includeFontPadding = false
        errorTextView.visibility = GONE
        addView(errorTextView, createLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            setMargins(0, resources.getDimension(R.dimen._4swdp).toInt(), 0, 0)
        })

    }

    /**
     * Returns the value a caller should submit: for Number it has the form "<isd>-<digits>", so
     * isdCode "44" and text "7700900" give "44-7700900", and a null code gives "-7700900".
     */
    val input: String
        get() {
            return if (profileInputType == Number) {
                "${isdCode ?: ""}-$inputText".trim()
            } else {
                inputText
            }
        }

    /**
     * The click listener is attached only when this is called, so the flag is not tappable until
     * then; the picked list index is passed to updateFlag.
     */
    fun enableFlagChange(activity: FragmentActivity?) {
        flagTextView.setOnClickListener {
            Util.showCountryListDialog(activity, {
                updateFlag(it)
            })
        }
    }

    // Index -1 shows the country stored in the preferences
    private fun updateFlag(index:Int) {
        // Every call gets a new SDK instance just to read the stored country data.
        val preferenceManager = CaldeVioSDK.getNewInstance(context).getPreferenceManager()

        if(index == -1){
            log(this, "FLAG ${preferenceManager.countryIcon}  +${preferenceManager?.countryIsdCode}")
            isdCode = preferenceManager?.countryIsdCode
            flagTextView.text = getCountryFlagText(preferenceManager.countryIcon, "+${preferenceManager?.countryIsdCode}") {
                flagTextView.text = it
            }
        } else {
            // getOrNull turns an out-of-range index into null, which clears isdCode but leaves the
            // old flag text showing.
            val country = preferenceManager.countriesList.getOrNull(index)
            isdCode = country?.isdCode?.toString()
            country?.let {
                // The plain "+code" text is shown right away, and the callback replaces it once
                // the icon image has loaded.
                flagTextView.text = getCountryFlagText(it.iconUrl, "+${it.isdCode}"){
                    flagTextView.text = it
                }
            }
        }

    }

    /**
     * An empty field always fails and shows "Please enter a valid <title>"; otherwise the
     * CommonUtils check for the type decides the result.
     */
    fun checkValidity(): Boolean {
        val has = inputText.isNotEmpty()
        var valid = false

        if(has) {
            valid = when (profileInputType) {
                FirstName -> CommonUtils.isValidName(inputText)
                LastName -> CommonUtils.isValidLastName(inputText)
                Username -> CommonUtils.isValidUserName(inputText)
                Email -> CommonUtils.isValidEmail(inputText)
                Password -> CommonUtils.isValidSignInPassword(inputText)
                // Both checks must pass, and only the typed digits are checked, never the ISD
                // code.
                Number -> CommonUtils.isNumber(inputText) && CommonUtils.isValidMobileNo(inputText)
                else -> false
            }

        }

        if(!has || !valid) {
            error("Please enter a valid ${titleTextView.text}")
        } else {
            error(null)
        }

        return has && valid
    }

    /**
     * An empty field counts as valid here and no error is shown, which suits optional inputs.
     */
    fun checkValidityIfNotEmpty() : Boolean {
        if(!isEmpty()){
            return checkValidity()
        }
        return true
    }

    fun isEmpty() : Boolean {
        return inputText.isEmpty()
    }

    /**
     * Returns the span text immediately and calls onLoad later with the same object once the image
     * is attached, so the caller must set the text again to redraw it.
     */
    private fun getCountryFlagText(url: String?, text:String?, onLoad : (SpannableString)->Unit) : SpannableString {
        val w = resources.getDimension(R.dimen._20swsp).toInt()
        val h = resources.getDimension(R.dimen._14swsp).toInt()

        // The two leading spaces leave room for the image span, which takes only the first
        // character.
        val text = SpannableString("  $text")

        flagTarget?.let { Glide.with(context).clear(it) }
        flagTarget = null

        try{
            url?.also {
                // With a null url no request is made, so the plain code text stays without an
                // icon.
                flagTarget = Glide.with(context).asDrawable().centerInside().transform(RoundedCorners(4)).load(it).into(object: CustomTarget<Drawable>(){
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        log(
                            this,
                            "Glide flag drawable ${resource.intrinsicWidth} ${resource.intrinsicHeight}"
                        )
                        // The bounds are fixed to the dimension sizes whatever the image's own
                        // size is, so every flag draws in the same box.
                        resource.setBounds(0, 0, w, h)
                        text.setSpan(
                            CenteredImageSpanSubclass(resource),
                            0,
                            1,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        onLoad(text)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            }
        }  catch (e: Exception) {
            // Only exceptions thrown while the request is being set up land here, and the caller
            // still gets the text without an icon.
            log(this, "Glide flag error $e")
            onLoad(text)
        }

        return text
    }

    /**
     * Passing null hides the message and any string shows it; this is called from the text watcher
     * and from the validity checks.
     */
    fun error(text: String?) {
        if (text == null) errorTextView.visibility = GONE
        else {
            errorTextView.visibility = VISIBLE
            errorTextView.text = text
        }
    }

    /**
     * The declared return type lets callers call setMargins directly, and a width of 0 with weight
     * 1f makes a child fill the row's leftover width.
     */
    private fun createLayoutParams(width: Int, height: Int, weight: Float? = null): MarginLayoutParams {
        return LinearLayout.LayoutParams(width, height).apply {
            weight?.also { this.weight = it }
        }
    }

    /**
     * These codes are the shared values for the styleable input type attribute and for
     * updateType's pit argument.
     */
    companion object {
        const val FirstName = 0
        const val LastName = 1
        const val Username = 2
        const val Email = 3
        const val Password = 4
        const val Number = 5
    }

}
