/*
 * Shows a list of test entries as rows, each with a numbered title, duration, question count, test
 * type, a status icon and a subject-and-date line. The adapter works directly on the list passed
 * in, cast to test items, so addItems and clearItems change that same list and then redraw every
 * row. Subject names come from an app-wide subject list that is read once, when the adapter is
 * built. Row clicks go to a listener that setListener must set before any row is tapped.
 */
package com.evvero.master.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.CaldeVioApplication
import com.evvero.master.interfaces.AdapterListener
import com.evvero.master.utils.DateUtils
import com.evvero.master.utils.others.CommonUtils
import com.caldevio.sdk.model.courseSubjects.SubjectsItem
import com.caldevio.sdk.model.courseTests.EventTestsItem

class TestAdapter(val context: Context?, val list: ArrayList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var mAdapterListener: AdapterListener
    /**
     * The cast refers to the caller's list object itself and does not copy it, so changes made
     * here are visible to the caller, and the other way round.
     */
    private val mList = list as ArrayList<EventTestsItem?>?
    var selectedItem = 0
    /**
     * The status icon is chosen by index: 0 for scheduled, 1 for completed, 2 for started.
     */
    var array =  arrayOf(R.drawable.test_scheduled,  R.drawable.ic_completed, R.drawable.ic_started, R.drawable.ic_not_started, R.drawable.sampletestimage)
    var value=22
    var subjectsArrayList: ArrayList<SubjectsItem>?=null

    init {
        // The subject list is copied into this field only here, so later changes to the app-wide
        // field do not reach an adapter that already exists.
        subjectsArrayList = CaldeVioApplication.courseSubjectsList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_test, parent, false)
        return TitleViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mList?.size ?:0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TitleViewHolder
        val item = mList?.get(position)
        if (item != null){
            val event = item.event
            val test = item.test
            if (test != null) {
                // The number comes from the row position, counting from one, so position 0 with
                // name "Algebra" shows "1 . Algebra".
                holder.tvTitle.text = ""+(position+1)+" . "+test.name
                holder.tvTime.text = "${test.durationInMin} Mins"
                holder.tvTotalSyllabus.text = "${test.totalQuestions} Questions"
                holder.tvTestType.text = "${test.testType}"
            }
            // Status icon: scheduled when there is no progress yet
            if(item.progress != null){
                val status = item.progress!!.status
                // The second argument, false, means ignoreCase is off, so "Completed" falls
                // through to the scheduled icon.
                if(status.equals("completed",false)){
                    holder.ivImage.setImageResource(array[1])
                }else if(status.equals("started",false)){
                    holder.ivImage.setImageResource(array[2])
                }else{
                    holder.ivImage.setImageResource(array[0])
                }
            }else{
                holder.ivImage.setImageResource(array[0])
            }

            // The lookup runs only when both the subject list and the test's subjectId are
            // present; otherwise subject is null.
            var subject = subjectsArrayList?.let {
                item.test?.subjectId?.let { it1 ->
                    CommonUtils.getsubjectName(it,
                        it1
                    )
                }
            }

            if(event != null) {
                // When subject or start time is missing, that part becomes empty, for example ",
                // Shared on " plus the date.
                holder.tvDesrc.text =
                    "${subject?.name ?: ""}, Shared on ${item.event?.scheduledStartTime?.let {
                        DateUtils.getFullDateAndTime(
                            it
                        )
                    } ?: ""}"
            }else{
                // With no event, only the subject name is shown, which is null when the lookup
                // found nothing.
                holder.tvDesrc.text = subject?.name
            }
        }
    }

    fun setListener(listener: AdapterListener?){
        // The !! throws when null is passed, so this field is never left holding null.
        mAdapterListener = listener!!
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val ivImage = itemView.findViewById<AppCompatImageView>(R.id.ivImage)
        val tvTitle = itemView.findViewById<AppCompatTextView>(R.id.tvTitle)
        val tvDesrc = itemView.findViewById<AppCompatTextView>(R.id.tvDesrc)
        val ivTestTime = itemView.findViewById<AppCompatImageView>(R.id.ivTestTime)
        val tvTime = itemView.findViewById<AppCompatTextView>(R.id.tvTime)
        val ivSyllabus = itemView.findViewById<AppCompatImageView>(R.id.ivSyllabus)
        val tvTotalSyllabus = itemView.findViewById<AppCompatTextView>(R.id.tvTotalSyllabus)
        val tvTestType = itemView.findViewById<AppCompatTextView>(R.id.tvTestType)
        val mainLayout = itemView.findViewById<ConstraintLayout>(R.id.mainLayout)

        init {
            itemView.setOnClickListener {
                // adapterPosition is read at click time, so the item passed matches the row's
                // current place in the list.
                mAdapterListener.onItemClick(adapterPosition,mList?.get(adapterPosition))
            }
        }

    }

    fun addItems(list: List<EventTestsItem?>?){
        if (mList != null && list != null) {
            // The change is made only when both lists are non-null; a null argument leaves the
            // rows unchanged.
            mList.addAll(list)
            notifyDataSetChanged()
        }
    }

    fun clearItems(){
        mList?.clear()
        notifyDataSetChanged()
    }

}
