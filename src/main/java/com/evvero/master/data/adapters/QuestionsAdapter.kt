/*
 * Shows a RecyclerView grid of square question-number cells whose colour state depends on whether
 * the grid reviews solutions or tracks an attempt in progress. Assigning the list redraws every
 * cell. Each bind maps a QuestionX to a QuestionNumberType, marks selection, and routes taps to
 * onClick with that question. The selected field is matched against question ids.
 */
package com.evvero.master.data.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.utils.enums.QuestionNumberType
import com.evvero.master.view.QuestionNumberTextView
import com.caldevio.sdk.model.test.navigation.QuestionX
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils

class QuestionsAdapter(
    private val questionViewWidth: Int,
    var onClick: (QuestionX) -> Unit,
    var selected: Int = -1,
    var isForSolutions: Boolean
) : RecyclerView.Adapter<QuestionsAdapter.QuestionNumberViewHolder>() {

    var size = SimpleTooltipUtils.pxFromDp((45f)).toInt()

    var list: List<QuestionX>? = ArrayList()
        set(value) {
            // Assigning null is ignored, so the previous list stays and no redraw happens.
            if (value == null) return
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): QuestionNumberViewHolder {

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_question_number, parent, false)
        // Setting both sides to questionViewWidth replaces the inflated layout params and keeps
        // every cell square.
        view.layoutParams = ViewGroup.LayoutParams(questionViewWidth, questionViewWidth)
        return QuestionNumberViewHolder(view)

    }

    override fun onBindViewHolder(holder: QuestionNumberViewHolder, position: Int) {
        val textView = holder.textView
        val item = list?.get(position)
        textView.setNumber(item?.seqNo)
        // Solutions mode shows correctness; otherwise answered/flagged state
        val currentType = if (isForSolutions) if (item?.isAnswered == false) QuestionNumberType.DEFAULT
        else if (item?.isCorrect == true) QuestionNumberType.CORRECT else QuestionNumberType.INCORRECT
        else if (item?.isAnswered == true) if (item.isFlagged == true) QuestionNumberType.MARKED_ANSWERED else QuestionNumberType.ANSWERED
        else if (item?.isFlagged == true) QuestionNumberType.MARKED else QuestionNumberType.DEFAULT
        // For example, in solutions mode an answered item whose isCorrect is null becomes
        // INCORRECT, while outside that mode an unanswered flagged item becomes MARKED.
        textView.currentType = currentType
        // With the default of -1, no cell counts as selected unless a question has that id.
        val isSelected = item?.questionId == selected
        // Cloze questions are always highlighted, whether or not they are selected.
        textView.selection = isSelected || item?.isCloze == true
        textView.setOnClickListener { item?.let(onClick) }
    }

    override fun getItemCount(): Int {
        // Returns zero while the list is null.
        return list?.size ?: 0
    }

    class QuestionNumberViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        var root: FrameLayout = view.findViewById(R.id.question_root)
        var textView: QuestionNumberTextView = view.findViewById(R.id.question_no_qtv)
    }

}
