/*
 * A RecyclerView adapter that shows a question's answer options as rows. Each row has a label
 * character and HTML answer text in a WebView, and while showAnswer is false a "Clear option"
 * button follows as the last row. Taps on a row, or short touches on its WebView, go through
 * onClick. onClick toggles the option's selected flag, in single-select mode deselects the
 * previously selected row, and reports through onAnswered. Selection lives in the AnswerOption
 * objects of list, so getAnswer and isAnswered read it straight from there. When showAnswer is
 * true, binding colours the chosen and correct rows instead.
 */
package com.evvero.master.data.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.R
import com.evvero.master.utils.log
import com.evvero.master.utils.setHtml
import com.caldevio.sdk.model.test.questiondetails.AnswerOption

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils

@SuppressLint("ClickableViewAccessibility")
class OptionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View types returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    val TypeClear = 1
    val TypeOption = 0

    /**
     * Assigning a new list rebinds every row and points lastSelected at the list's last selected
     * option (null when none), so a tap in single-select mode deselects a preselected option.
     */
    var list: List<AnswerOption>? = ArrayList()
        set(value) {
            field = value
            lastSelected = value?.indexOfLast { it.selected }?.takeIf { it >= 0 }
            notifyDataSetChanged()
        }

    var webViewList = ArrayList<WebView>()

    /**
     * Receives true when getAnswer is non-null, meaning at least one selected option has a
     * non-null id.
     */
    var onAnswered: (Boolean) -> Unit = {}

    var showAnswer = false

    var showMandatoryQuestionsToast: () -> Unit = {}

    /**
     * Position of the row last handled by onClick, or of the selected option of a newly assigned
     * list, used only in single-select mode to deselect that row.
     */
    var lastSelected: Int? = null

    var multiSelect: Boolean = false
    var disableClick: Boolean = false

    /**
     * Time of the latest ACTION_DOWN on any option WebView, shared by all rows because it lives on
     * the adapter.
     */
    var downTime: Long? = null
    private val MAX_TOUCH_DURATION = 100L

    var isDisableClickForPassage: () -> Boolean = { false }

    /**
     * First label character; each row adds its position to it, so 'a' at position 2 gives 'c' and
     * '1' at position 3 gives '4'.
     */
    var optionChar = 'A'

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == TypeOption) {
            return OptionViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_option, parent, false
                )
            )

        } else {
            // The clear row is built in code rather than inflated; its padding and top margin are
            // given in dp and converted to pixels.
            return ClearViewHolder(
                Button(parent.context).apply {
                    text = "Clear option"
                    setBackgroundResource(R.drawable.option_default_bg)
                    setTextColor(ContextCompat.getColor(parent.context, R.color.blue))
                    isAllCaps = false
                    typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)

                    setPadding(
                        SimpleTooltipUtils.pxFromDp(20f).toInt(),
                        SimpleTooltipUtils.pxFromDp(10f).toInt(),
                        SimpleTooltipUtils.pxFromDp(20f).toInt(),
                        SimpleTooltipUtils.pxFromDp(10f).toInt()
                    )

                    layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, SimpleTooltipUtils.pxFromDp(20f).toInt(), 0, 0)
                    }
                }
            )


        }
    }

    /**
     * The property initializer does not run this setter, so optionChar stays 'A' until
     * ansNumbering is assigned; unrecognised values also fall back to 'A'.
     */
    var ansNumbering:String = "abc"
    set(value) {
        field = value
        optionChar = when (value) {
            "ABC" -> 'A'
            "abc" -> 'a'
            "123" -> '1'
            else -> 'A'
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewType = getItemViewType(position)

        if (viewType == TypeClear) {
            val h = holder as ClearViewHolder
            // Deselects every option and rebinds only the changed rows; lastSelected and
            // onAnswered are left untouched.
            h.clearButton.setOnClickListener {
                list?.forEachIndexed { index, answerOption ->
                    if (answerOption.selected) {
                        answerOption.selected = false
                        notifyItemChanged(index)
                    }
                }
            }

        } else if (viewType == TypeOption) {

            val h = holder as OptionViewHolder

            val option = list?.get(position)

            // For example, with optionChar 'A' the row at position 1 shows "B".
            h.option.text = (optionChar + position).toString()
            h.option.setBackgroundResource(if (multiSelect) R.drawable.option_default_multiselect else R.drawable.option_default)


            if (option?.selected == true) {

                // In review mode a selected option is first painted as wrong; the fraction check
                // below repaints it green if it is correct.
                if (showAnswer) {
                    log(this@OptionsAdapter, "TestQuestionsFragment")
                    h.answerInfoTextView.text = "Your Answer"
                    h.answerInfoTextView.setTextColor(
                        ContextCompat.getColor(
                            h.answerInfoTextView.context,
                            R.color.red
                        )
                    )
                    h.optionLayout.setBackgroundResource(R.drawable.option_select_wrong_bg)
                    h.answerInfoTextView.visibility = View.VISIBLE
                    h.option.setBackgroundResource(if (multiSelect) R.drawable.option_select_multiselect_wrong else R.drawable.option_select_wrong)
                } else {
                    h.answerInfoTextView.visibility = View.GONE
                    h.optionLayout.setBackgroundResource(R.drawable.option_select_bg)
                    h.option.setBackgroundResource(if (multiSelect) R.drawable.option_select_multiselect else R.drawable.option_select)
                }
                h.option.setTextColor(ContextCompat.getColor(h.option.context, R.color.white))

            } else {

                h.optionLayout.setBackgroundResource(R.drawable.option_default_bg)
                h.option.setBackgroundResource(if (multiSelect) R.drawable.option_default_multiselect else R.drawable.option_default)
                h.option.setTextColor(ContextCompat.getColor(h.option.context, R.color.test_grey))

            }

            // Elvis binds tighter than '>', so a null fraction counts as 0 and such an option is
            // not treated as correct. A correct option turns green, and its label reads "Your
            // Answer" if selected, otherwise "Correct Answer".
            if (showAnswer && option?.fraction ?: 0F > 0F) {

                h.answerInfoTextView.setTextColor(
                    ContextCompat.getColor(
                        h.answerInfoTextView.context,
                        R.color.green
                    )
                )
                h.answerInfoTextView.visibility = View.VISIBLE
                h.answerInfoTextView.text = if (option?.selected == true) "Your Answer" else "Correct Answer"
                h.option.setBackgroundResource(if (multiSelect) R.drawable.option_select_multiselect else R.drawable.option_select)

                h.option.setTextColor(ContextCompat.getColor(h.option.context, R.color.white))
                h.optionLayout.setBackgroundResource(R.drawable.option_select_bg)

            } else if (showAnswer && option?.selected != true) {

                // Unselected wrong options hide the info label, which a recycled view may still be
                // showing.
                h.answerInfoTextView.visibility = View.GONE

            }


            // The block runs when the holder is bound to another option than before (its first
            // bind, a recycle to another position, a new list), so listeners and HTML content
            // always belong to the option shown; rebinding the same option leaves them as set.
            if (h.boundOption !== option) {

                h.optionLayout.setOnClickListener {
                    onClick(this@OptionsAdapter, option, position, it)
                }

                h.optionTextView.apply {
                    settings.setBuiltInZoomControls(false)
                    settings.setSupportZoom(false)
                    isVerticalScrollBarEnabled = false
                }
                h.optionTextView.setHtml(option?.answer)

                // Counts a touch as a tap only if ACTION_UP comes within MAX_TOUCH_DURATION of
                // ACTION_DOWN. For example, down at 5000 and up at 5080 gives 80 and fires
                // onClick, while up at 5200 is ignored. Returning false lets the WebView still
                // handle the event itself.
                h.optionTextView.setOnTouchListener { view, motionEvent ->
                    when (motionEvent.action) {
                        MotionEvent.ACTION_DOWN -> {
                            downTime = motionEvent.eventTime
                        }
                        MotionEvent.ACTION_UP -> {
                            val deltaTime = motionEvent.eventTime - (downTime ?: 0L)
                            if (deltaTime <= MAX_TOUCH_DURATION)
                                onClick(this@OptionsAdapter, option, position, view)
                        }
                    }
                    false
                }

                h.boundOption = option
            }
        }
    }

    /**
     * The mandatory-questions callback fires on every test-mode tap, even when clicks are
     * disabled. Selection only changes when neither disableClick nor the passage check blocks it.
     */
    private fun onClick(
        adapter: OptionsAdapter,
        option: AnswerOption?,
        position: Int,
        view: View? = null
    ) {

        log(this@OptionsAdapter, "ONCLICK ${option?.selected} ${adapter.lastSelected} $position")

        if (!adapter.showAnswer) { // if not, it is test

            adapter.showMandatoryQuestionsToast()

        }

        if (!disableClick && !adapter.isDisableClickForPassage()) {

            if (!adapter.multiSelect) {
                // The check is against itemCount, which includes the clear row, so an index equal
                // to the list size passes here. The try block then yields null and nothing is
                // deselected.
                adapter.lastSelected?.let { lastSelected ->
                    if (lastSelected >= itemCount) {
                        log(this@OptionsAdapter, "TEST_ERROR ${adapter.lastSelected} - ${adapter.list?.size}")
                    } else {
                        if (adapter.lastSelected != position) {
                            var previousOption: AnswerOption? = null

                            try {
                                previousOption = adapter.list?.get(adapter.lastSelected!!)
                            } catch (e: Exception) {
                                // CAN'T ACCESS LAST SELECTED OPTION POSITION IS GREATER THAN LIST SIZE.
                            }


                            if (previousOption != null) {
                                previousOption.selected = false
                                adapter.notifyItemChanged(adapter.lastSelected!!)
                            }
                        }
                    }
                }
            }

            if (option != null) {
                // Toggling means that tapping the same row twice deselects it, since the
                // previous-row step above skips an equal position.
                option.selected = !option.selected
            }

            adapter.notifyItemChanged(position)

            adapter.lastSelected = position

            log(this@OptionsAdapter, "onSave onClick ${getAnswer()}")

            adapter.onAnswered.invoke(adapter.getAnswer() != null)
        }
    }

    override fun getItemCount(): Int {
        // For example, four options give five rows in test mode and four in review mode; a null
        // list gives one row or none.
        return (list?.size ?: 0) + (if (showAnswer) 0 else 1) // EXTRA BUTTON
    }

    /**
     * Collects ids in list order, skipping options with a null id; selected ids 12 and 15 give
     * "12,15", and no selection gives null.
     */
    fun getAnswer(): String? {
        val answer = ArrayList<Int>()
        list?.forEach {
            if (it.selected && it.id != null) answer.add(it.id!!)
        }

        log(this@OptionsAdapter, "onSave getAnswer ${answer.size}")
        return if (answer.isEmpty()) null else answer.joinToString(",")
    }

    /**
     * Uses the same condition as getAnswer() != null without building the string.
     */
    fun isAnswered(): Boolean {
        list?.forEach {
            if (it.selected && it.id != null) return true
        }
        return false
    }


    class OptionViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val optionLayout: ConstraintLayout = item.findViewById(R.id.option_layout)
        val optionTextView: WebView = item.findViewById(com.caldevio.R.id.option_tv)
        val option: TextView = item.findViewById(R.id.option)
        val answerInfoTextView: TextView = item.findViewById(R.id.answer_info_tv)

        var boundOption: AnswerOption? = null
    }

    class ClearViewHolder(var clearButton: Button) : RecyclerView.ViewHolder(clearButton) {}

    override fun getItemViewType(position: Int): Int {
        // Only in test mode does the position just past the last option become the clear row.
        if (!showAnswer && position == list?.size) return TypeClear
        return TypeOption
    }
}
