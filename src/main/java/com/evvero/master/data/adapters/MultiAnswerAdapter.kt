/*
 * Shows multiple-choice options as checkbox rows and, when other input is allowed, one extra
 * trailing row with a checkbox and a free-text field. Checked options are stored in map by adapter
 * position, while the trailing row keeps its state in otherInputPosition and otherInputText. Every
 * checkbox or text change works out whether any answer exists (a checked option, or the trailing
 * row selected with non-empty text) and passes that boolean to listener. questionList,
 * isOtherInputAllowed and maxCharOtherInput must be set before layout, because item count, view
 * types and the length limit read them directly.
 */
package com.evvero.master.data.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.R
import com.evvero.master.ui.screens.feedback.FeedbackListener
import com.caldevio.sdk.model.feedback.Option

class MultiAnswerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Each option sits at the position equal to its index; null gives zero option rows.
     */
    var questionList: List<Option>? = null
    val CHOICE_TYPE = 911
    val OTHER_INPUT_TYPE = 209
    var listener: FeedbackListener? = null
    var isOtherInputAllowed = false
    // -12 means the "other" option is not selected
    var otherInputPosition = -12
    var mContext: Context? = null
    /**
     * Holds only checked options, keyed by adapter position, so a key is also the option's index
     * in questionList.
     */
    var map = HashMap<Int, Option>()
    var otherInputText: String? = null
    /**
     * When null, a limit of 50 characters is used in both the input filter and the text watcher.
     */
    var maxCharOtherInput: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Kept so the text watcher can show a toast later.
        mContext = parent.context
        if (viewType == OTHER_INPUT_TYPE) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.input_other_input_feedback, null, false
            )
            return OtherViewHolder(view)
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_feedback_multichoice_input, null, false)
        return MultiViewHolder(view)
    }

    @Suppress("UNCHECKED_CAST")
    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MultiViewHolder) {
            // When the trailing row exists, any option whose content starts with "Other" is
            // collapsed to zero size so the free-text row stands in for it, and that row gets no
            // checkbox listener.
            if (isOtherInputAllowed && questionList?.get(position)?.content?.startsWith("Other") == true) {
                holder.itemView.visibility = View.GONE
                holder.itemView.layoutParams = ViewGroup.LayoutParams(0, 0)
            } else {
                holder.itemView.visibility = View.VISIBLE
                holder.itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val question = questionList?.get(position)?.content
                holder.feedbackCheckText.text = question
                holder.feedbackCheckbox.setOnCheckedChangeListener(null)
                holder.feedbackCheckbox.isChecked = map.containsKey(position)
                holder.feedbackCheckbox.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        (map as MutableMap<Int, Option?>)[position] = questionList?.get(position)
                    } else {
                        map.remove(position)
                    }
                    // For example, with map empty, otherInputPosition 5 and text "abc", this
                    // reports true; with map empty and the other row unchecked, it reports false.
                    listener?.multiAnswerSelectionListener((!map.isEmpty() || (otherInputPosition != -12 && !otherInputText.isNullOrEmpty())))
                }
            }
        } else if (holder is OtherViewHolder) {
            holder.feedbackOtherInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxCharOtherInput ?: 50))
            // Claiming touch events while the finger is down keeps a scrolling parent from taking
            // gestures meant for the field, and ACTION_UP gives them back; returning false lets
            // the EditText handle the touch as usual.
            holder.feedbackOtherInput.setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
                false
            }
            holder.otherInputWatcher?.let { holder.feedbackOtherInput.removeTextChangedListener(it) }
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    if (editable != null) {
                        // A single leading space is erased and a toast is shown; the early return
                        // skips storing text and notifying the listener.
                        if (editable.length == 1 && editable.startsWith(" ")) {
                            holder.feedbackOtherInput.setText("")
                            Toast.makeText(mContext, "Text Should not Start with Space", Toast.LENGTH_SHORT).show()
                            return
                        }
                    }
                    if (editable.toString().length > maxCharOtherInput ?: 50) {
                        val mEdittext = editable.toString().substring(maxCharOtherInput ?: 50)
                        otherInputText = mEdittext
                        return
                    }
                    otherInputText = editable.toString()
                    listener?.multiAnswerSelectionListener((!map.isEmpty() || (otherInputPosition != -12 && !otherInputText.isNullOrEmpty())))
                }
            }
            holder.otherInputWatcher = watcher
            holder.feedbackOtherInput.addTextChangedListener(watcher)
            holder.feedbackCheckboxOther.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // The recorded position is that of the trailing row, which equals the
                    // questionList size.
                    otherInputPosition = position
                    holder.feedbackOtherInput.isFocusableInTouchMode = isChecked
                } else {
                    otherInputPosition = -12
                    // Clearing fires afterTextChanged with empty text, which briefly stores an
                    // empty string before the next line sets it to null.
                    holder.feedbackOtherInput.text.clear()
                    otherInputText = null
                    holder.feedbackOtherInput.isFocusable = isChecked
                }
                // This reads isChecked instead of otherInputPosition, so unchecking reports only
                // whether any option remains checked.
                listener?.multiAnswerSelectionListener((!map.isEmpty() || (isChecked && !otherInputText.isNullOrEmpty())))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The trailing row's position equals the questionList size; with a null list, -1 never
        // matches any position.
        return if ((questionList?.size ?: -1) == position && isOtherInputAllowed) {
            OTHER_INPUT_TYPE
        } else CHOICE_TYPE
    }

    override fun getItemCount(): Int {
        // The one extra slot is the free-text row.
        return if (isOtherInputAllowed) (questionList?.size ?: 0) + 1
        else questionList?.size ?: 0
    }

    inner class MultiViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val feedbackCheckText: TextView = itemView.findViewById(R.id.feedback_checkbox_text)
        val feedbackCheckbox: CheckBox = itemView.findViewById(R.id.feedback_checkbox)
    }

    inner class OtherViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val feedbackOtherInput: EditText = itemView.findViewById(R.id.otherInput_feedback)
        val feedbackCheckboxOther: CheckBox = itemView.findViewById(R.id.feedback_checkbox_other)
        var otherInputWatcher: TextWatcher? = null
    }
}
