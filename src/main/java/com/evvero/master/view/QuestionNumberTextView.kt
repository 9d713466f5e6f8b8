/*
 * Renders a centered question number whose background drawable and text color come from a
 * QuestionNumberType and a selected flag. Assigning currentType or selection redraws at once
 * through update. Until one of them is assigned, this class applies no background.
 */
package com.evvero.master.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.evvero.master.R
import com.evvero.master.utils.enums.QuestionNumberType

class QuestionNumberTextView : AppCompatTextView {

    constructor(context: Context, attributeSet: AttributeSet?, style: Int) : super(
        context,
        attributeSet,
        style
    ) {
        typeface = ResourcesCompat.getFont(context, R.font.montserrat_semi_bold)
        // The dimension is already in pixels, so it is passed with COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen._14swsp))
        gravity = Gravity.CENTER
    }

    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0)
    constructor(context: Context) : this(context, null, 0)


    /**
     * The starting DEFAULT value does not run this setter, so it does not call update.
     */
    var currentType = QuestionNumberType.DEFAULT
        set(value) {
            field = value
            update()
        }

    var selection = false
        set(value) {
            field = value
            update()
        }

    fun setNumber(num: Int?) {
        // A null number shows empty text instead of the word null.
        text = "${num ?: ""}"
    }

    fun update() {
        // Each type has a selected and an unselected drawable, so changing only selection swaps
        // the drawable and keeps the color. DEFAULT, CORRECT and INCORRECT use dark grey text, and
        // ANSWERED, MARKED and MARKED_ANSWERED use white. Any other type leaves the look as it
        // was.
        when (currentType) {
            QuestionNumberType.DEFAULT -> {
                setBackgroundResource(
                    if (selection) R.drawable.test_question_selected_stroke else R.drawable.edit_text_stroke
                )
                setTextColor(ContextCompat.getColor(context, R.color.darkGreyText))
            }
            QuestionNumberType.ANSWERED -> {
                setBackgroundResource(
                    if (selection) R.drawable.test_question_circle_selected else R.drawable.test_question_circle
                )
                setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            QuestionNumberType.MARKED -> {
                setBackgroundResource(
                    if (selection) R.drawable.ic_test_marked_selected else R.drawable.ic_test_marked
                )
                setTextColor(ContextCompat.getColor(context, R.color.white))
            }

            QuestionNumberType.MARKED_ANSWERED -> {
                setBackgroundResource(
                    if (selection) R.drawable.ic_test_marked_answered_selected else R.drawable.ic_test_marked_answered
                )
                setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            QuestionNumberType.CORRECT -> {
                setBackgroundResource(
                    if (selection) R.drawable.test_question_correct_selected else R.drawable.test_question_correct
                )
                setTextColor(ContextCompat.getColor(context, R.color.darkGreyText))
            }
            QuestionNumberType.INCORRECT -> {
                setBackgroundResource(
                    if (selection) R.drawable.test_question_incorrect_selected else R.drawable.test_question_incorrect
                )
                setTextColor(ContextCompat.getColor(context, R.color.darkGreyText))
            }
            else -> {}
        }
    }


}
