/*
 * Shows test sections as rows, each holding a five-column grid of question cells whose clicks go
 * to onClick. Assigning list flattens each section into one question list stored in questionMap.
 * Each bound row then hands its entry to a new QuestionsAdapter. The row count comes from
 * questionMap, not from list.
 */
package com.evvero.master.data.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.caldevio.sdk.model.test.navigation.QuestionX
import com.caldevio.sdk.model.test.navigation.Section

class SectionAdapter(
    private val width: Int,
    var onClick: (QuestionX) -> Unit,
    var selected: Int = -1,
    var isForSolutions: Boolean
) :
    RecyclerView.Adapter<SectionAdapter.SectionViewHolder>() {
    class SectionViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val recyclerView = item.findViewById<RecyclerView>(R.id.rv)
        val border = item.findViewById<View>(R.id.border)
    }


    /**
     * Setting null keeps the current value. Setting a list rebuilds questionMap with one entry per
     * section and does not notify the adapter, so a redraw has to be triggered elsewhere.
     */
    var list: List<Section>? = mutableListOf()
        set(value) {
            if (value == null) return
            field = value
            questionMap.clear()
            value.forEach {
                val questionList = ArrayList<QuestionX>()
                // Cloze children are added before their parent entry, and each child's cloze flag
                // is true only when the parent's parentId equals selected.
                it.questions?.forEach { question ->
                    if (question.cloze?.childQuestions != null) {
                        question.cloze?.childQuestions!!.forEach {
                            it.isCloze = question.cloze?.parentId == selected
                            questionList.add(it)
                        }
                    }
                    question.question?.let { it1 -> questionList.add(it1) }
                }
                questionMap.add(questionList)
            }
            Log.d("TAG", ": ${questionMap.size}")
        }

    var questionMap = arrayListOf<ArrayList<QuestionX>>()

    val colCount = 5
    /**
     * Integer division, so a width of 1003 gives cells of 200 and the remainder is dropped.
     */
    val questionViewWidth = width / colCount
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        return SectionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_section, parent, false)
        )
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        holder.recyclerView.layoutManager = GridLayoutManager(holder.recyclerView.context, colCount)
        holder.recyclerView.adapter = QuestionsAdapter(questionViewWidth, this.onClick,selected,isForSolutions)
            .also {
                it.list = questionMap[position]
            }
        holder.recyclerView.isNestedScrollingEnabled = false

        // Hides the divider under the last section only.
        if (position == questionMap.size - 1)
            holder.border.visibility = View.GONE
        else holder.border.visibility = View.VISIBLE

    }

    override fun getItemCount(): Int {
        return questionMap.size
    }
}
