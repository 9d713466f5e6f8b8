/*
 * Builds one collapsible block per subject inside the given LinearLayout, without RecyclerView
 * recycling. Assigning list first marks subjects that contain the selected question as expanded.
 * It then removes the previous views and adapters and inflates one block per subject through
 * getView. Each block shows a total, per-state counts and a nested RecyclerView driven by a new
 * SectionAdapter, which is also collected in adapterList. Expanded state lives in each Subject's
 * isVisible flag: it is read when a block is built and written back when its header is tapped.
 */
package com.evvero.master.data.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.evvero.master.R
import com.evvero.master.utils.TestTimeUtils
import com.caldevio.sdk.model.test.navigation.QuestionX
import com.caldevio.sdk.model.test.navigation.Subject

class SubjectQuestionsAdapter(var linearLayout: LinearLayout, var selected: Int, var isForSolutions: Boolean, var onClick: (QuestionX) -> Unit) {

    var list: List<Subject>? = ArrayList()
        set(value) {
            // A null assignment is ignored, keeping the previous list and its views.
            value ?: return
            field = value
            // Runs before the blocks are built so that getView reads the updated isVisible flags.
            checkVisibility()
            // Clearing first stops blocks and adapters from an earlier list from piling up next to
            // the new ones.
            clearAll()
            for (i in list!!.indices) linearLayout.addView(getView(i, linearLayout))
        }

    /**
     * Screen width in pixels, handed unchanged to every SectionAdapter.
     */
    val width = linearLayout.resources.displayMetrics.widthPixels

    var adapterList = ArrayList<SectionAdapter>()
    var currentAdapter: SectionAdapter? = null
    /**
     * Inflates one subject block without attaching it to parent; the list setter adds the returned
     * view to linearLayout.
     */
    fun getView(position: Int, parent: ViewGroup?): View {
        val viewHolder = SubjectQuestionsViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.item_bottom_sheet_questions, parent, false))
        val subject = list?.get(position)

        val questionsRecyclerView = viewHolder.questionsRecyclerView
        val questionTextView = viewHolder.questionTextView
        // Adds the four state counts, with null counted as 0; for example 5 unanswered, 10
        // answered, 2 marked and 1 marked-answered give "18 Questions".
        questionTextView.text =
            "${(subject?.unAnsweredCount ?: 0) + (subject?.answeredCount ?: 0) + (subject?.markedCount ?: 0) + (subject?.markedAnsweredCount ?: 0)} Questions"
        viewHolder.subjectsTextView.text = subject?.subject?.name?.capitalize()
        val visible = subject?.isVisible ?: false

        // Only one info layout is shown. The other is INVISIBLE rather than GONE, so it still
        // takes up its space.
        if (isForSolutions) {
            viewHolder.subjectSolutionsQuestionInfoLayout.visibility = View.VISIBLE
            viewHolder.subjectQuestionInfoLayout.visibility = View.INVISIBLE
            TestTimeUtils.updateQuestionInfoForSolution(
                viewHolder.subjectSolutionsQuestionInfoLayout,
                subject?.correctAnswersCount,
                subject?.totalUnAnsweredCount,
                subject?.wrongAnswersCount
            )
        } else {
            viewHolder.subjectQuestionInfoLayout.visibility = View.VISIBLE
            viewHolder.subjectSolutionsQuestionInfoLayout.visibility = View.INVISIBLE
            TestTimeUtils.updateQuestionInfo(
                viewHolder.subjectQuestionInfoLayout,
                subject?.unAnsweredCount,
                subject?.answeredCount,
                subject?.markedCount,
                subject?.markedAnsweredCount
            )
        }

        (questionsRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        questionsRecyclerView.layoutManager = LinearLayoutManager(linearLayout.context)
        val adapter = SectionAdapter(
            width, onClick,
            selected, isForSolutions
        )
        adapter.list = subject?.sections
        adapterList.add(adapter)
        // Only the first subject's adapter becomes currentAdapter.
        if(position == 0) {
            currentAdapter = adapter
        }
        questionsRecyclerView.adapter = adapter


        val contentLayout = viewHolder.contentLayout
        val arrowImageView = viewHolder.arrowImageView
        // The starting state comes from isVisible, and an arrow rotated 180 degrees marks an
        // expanded block.
        contentLayout.visibility = if (visible) View.VISIBLE else View.GONE
        arrowImageView.rotation = if (visible) 180f else 0f
        viewHolder.topLayout.setOnClickListener {
            // The toggle reads the view's current visibility, not the subject flag.
            if (contentLayout.visibility == View.VISIBLE) {
                contentLayout.visibility = View.GONE
                arrowImageView.rotation = 0f
            } else {
                contentLayout.visibility = View.VISIBLE
                arrowImageView.rotation = 180f
            }
            // Writes the toggled state back, so blocks rebuilt from this list open the same way; a
            // null flag stays false.
            subject?.isVisible = subject?.isVisible?.not() ?: false
        }

        return viewHolder.item
    }


    /**
     * Sets isVisible to true on a subject when any question in its sections has a questionId, or a
     * cloze parentId, equal to selected. It only ever sets true, so flags left true by taps or
     * earlier calls stay set.
     */
    fun checkVisibility() {
        for(subject in list!!) {
           subject?.sections?.forEach { section ->
               section.questions?.forEach {
                   if (it.question?.questionId == selected) {
                       subject.isVisible = true
                   }
                   if (it.cloze?.parentId == selected) {
                       subject.isVisible = true
                   }
               }
           }
        }
    }

    /*
    * Remove all section adapters and subject views
    * */
    private fun clearAll() {
        adapterList.clear()
        linearLayout.removeAllViews()
    }


    /**
     * Looks up the block's views once from the inflated item, which getView returns as the
     * subject's root view.
     */
    class SubjectQuestionsViewHolder(var item: View) {
        val topLayout = item.findViewById<RelativeLayout>(R.id.top_bar)
        val arrowImageView = item.findViewById<ImageView>(R.id.arrow_iv)
        val contentLayout = item.findViewById<LinearLayout>(R.id.content)
        val questionsRecyclerView = item.findViewById<RecyclerView>(R.id.questions_rv)
        val subjectsTextView = item.findViewById<TextView>(com.caldevio.R.id.subject_tv)
        val questionTextView = item.findViewById<TextView>(R.id.question_count_tv)
        val subjectQuestionInfoLayout = item.findViewById<LinearLayout>(R.id.question_info_layout)
        val subjectSolutionsQuestionInfoLayout = item.findViewById<LinearLayout>(R.id.question_info_solutions_layout)
    }

}
