/*
 * Feeds a RecyclerView with a numbered list of chapters. Each row shows lesson, material and test
 * counts and an optional read-only progress bar. When there are no chapters, a single empty-state
 * row with a retry button appears instead. Callers fill mList through addItems, which pairs each
 * chapter with its progress, or through updateItems, and both then refresh the whole data set. Row
 * and retry taps go to the AdapterListener, so setListener must be called before the user can tap.
 */
package com.evvero.master.data.adapters

import android.content.Context
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.R
import com.evvero.master.data.bean.ChaptersItemCustom
import com.evvero.master.interfaces.AdapterListener
import com.evvero.master.utils.others.CommonUtils
import com.evvero.master.view.CustomTextView
import com.caldevio.sdk.model.subjectChapters.ChaptersItem
import com.caldevio.sdk.model.subjectChapters.ChaptersProgress
import com.caldevio.sdk.model.subjectChapters.Progress

class SubjectAdapter(val context: Context?, val list: ArrayList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The cast in init keeps the reference, so this is the same list object the caller passed in,
     * and edits here show up in the caller's list too.
     */
    val mList: ArrayList<ChaptersItemCustom>?
    private lateinit var mAdapterListener: AdapterListener
    /**
     * Only two view types exist: a chapter row, or the empty-state placeholder.
     */
    private val VIEW_TYPE_NORMAL = 1
    private var VIEW_TYPE_EMPTY = 0
    var sparseArray = SparseArray<Int>()
    var selectedItem: Int = 0
    var progressList = ArrayList<ChaptersProgress>()

    init {
        mList = list as ArrayList<ChaptersItemCustom>?
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_NORMAL) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_subject, parent, false)

            return TitleViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_recycler_view_empty_state, parent, false)
            return EmptyViewHolder(view)
        }
    }

    /**
     * A null or empty list still yields one item, so the empty-state row is drawn in its place.
     */
    override fun getItemCount(): Int {
        return if (mList != null && mList!!.isNotEmpty()) {
            mList!!.size
        } else {
            1
        }
    }

    /**
     * The type depends on the whole list, not on the position, so a list never mixes chapter rows
     * with the placeholder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mList != null && mList!!.isNotEmpty()) {
            VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_EMPTY
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is TitleViewHolder) {

            val mData: ChaptersItemCustom? = if (mList != null) {
                mList!![position]
            } else
                null

            if (mData != null) {
                // Numbering is one-based, so position 0 with title "Algebra" shows "1. Algebra".
                holder.tvTitle.text = "${position + 1}. ${mData.chaptersItem.title}"
                if (mData.chaptersItem.stats != null) {
                    // Both dots are made visible again first, because a recycled holder may still
                    // have them hidden from an earlier row.
                    holder.dot1.visibility = View.VISIBLE
                    holder.dot2.visibility = View.VISIBLE

                    // A null count counts as 0. For example, 3 gives "3 Materials", 1 gives "1
                    // Material", and 0 blanks the text and hides its dot.
                    if ((mData.chaptersItem.stats!!.documentCount ?: 0) > 1) {
                        holder.tvMaterials.text = "${mData.chaptersItem.stats!!.documentCount} Materials"
                    } else if ((mData.chaptersItem.stats!!.documentCount ?: 0) == 1) {
                        holder.tvMaterials.text = "${mData.chaptersItem.stats!!.documentCount} Material"
                    } else {
                        holder.dot2.visibility = View.GONE
                        holder.tvMaterials.text = ""
                    }

                    // Tests follow the same rule: 1 gives "1 Test", 2 gives "2 Tests", and a null
                    // or 0 count blanks the text and hides dot1.
                    if (mData.chaptersItem.stats!!.testCount == 1) {
                        holder.tvTests.text = "${mData.chaptersItem.stats!!.testCount} Test"
                    } else if ((mData.chaptersItem.stats!!.testCount ?: 0) > 1) {
                        holder.tvTests.text = "${mData.chaptersItem.stats!!.testCount} Tests"
                    } else {
                        holder.dot1.visibility = View.GONE
                        holder.tvTests.text = ""
                    }

                    // A missing count counts as 0; for example, 2 lectures, 3 videos and 1 session
                    // show "6 Lessons".
                    holder.tvLessons.text = "${(mData.chaptersItem.stats!!.lectureCount ?: 0) + (mData.chaptersItem.stats!!.videoCount ?: 0) + (mData.chaptersItem.stats!!.interactiveSessionCount ?: 0)} Lessons"
                } else {
                    // Without stats, the row shows fixed zero labels with both dots visible.
                    holder.tvLessons.text = "0 Lessons"
                    holder.tvMaterials.text = "0 Materials"
                    holder.tvTests.text = "0 Test"
                    holder.dot1.visibility = View.VISIBLE
                    holder.dot2.visibility = View.VISIBLE
                }
            }

            try {
                holder.tvProgress.visibility = View.GONE
                val showProgress: Boolean = mData?.showProgress ?: false

                // The bar appears only when the chapter's showProgress is true, and a missing
                // percentage shows as 0.
                if (showProgress) {
                    holder.seekProgress.progress = mData?.percentCompleted ?: 0
                    holder.seekProgress.visibility = View.VISIBLE
                } else {
                    holder.seekProgress.visibility = View.GONE
                }

                holder.tvProgress.visibility = View.GONE
                holder.redPannel.visibility = View.GONE
            } catch (e: Exception) {

            }
        } else if (holder is EmptyViewHolder) {

        }
    }

    /**
     * This must run before any row or retry tap, since the holders read the lateinit listener when
     * clicked.
     */
    fun setListener(mAdapterListener: AdapterListener?) {
        this.mAdapterListener = mAdapterListener!!
    }

    /**
     * With progress given, the list is rebuilt from scratch. Without it, the chapters are appended
     * with no progress bar, so repeated calls without progress keep adding rows.
     */
    fun addItems(list: List<ChaptersItem?>?, progress: Progress?) {

        if (mList != null && list != null) {

            if (progress != null)
                progressList.clear()
            if (progress != null && progress.chaptersProgress != null) {
                // Each answer's entries replace those of earlier calls, so lookups find the latest progress.
                progressList.addAll(progress.chaptersProgress!!.filterNotNull())
            }

            // Each chapter uses its own progress entry, found by id, when one exists. Otherwise it
            // falls back to the showProgress and percentCompleted of the whole progress object.
            // Null chapters are skipped here.
            if (progress != null) {
                mList!!.clear()
                sparseArray.clear()
                for (item in list) {
                    val chapterProgress: ChaptersProgress? = if (item?.id != null) CommonUtils.getChapterContentProgress(progressList, item.id!!) else null

                    if (chapterProgress != null) {
                        if (item != null)
                            // percentCompleted is truncated by toInt, so 72.9 becomes 72.
                            mList?.add(ChaptersItemCustom(item, chapterProgress, chapterProgress.showProgress, chapterProgress.percentCompleted?.toInt()))
                    } else {
                        if (item != null)
                            mList?.add(ChaptersItemCustom(item, null, progress.showProgress, progress.percentCompleted?.toInt()))
                    }
                }

                notifyDataSetChanged()
            } else {
                for (item in list) {
                    mList?.add(ChaptersItemCustom(item!!, null, false, 0))
                }

                notifyDataSetChanged()
            }
        }
    }

    /**
     * This does not notify the RecyclerView, so the cleared rows stay on screen until a later
     * notify such as showEmptyState.
     */
    fun clearItems() {
        if (mList != null)
            mList!!.clear()
        sparseArray.clear()
    }

    /**
     * Replaces the contents in place rather than swapping the list object, so mList and the
     * caller's list stay the same instance.
     */
    fun updateItems(list: List<ChaptersItemCustom>) {
        Log.e("list", "Filtered" + list.size)
        if (mList != null) {
            mList!!.clear()
        }
        if (mList != null) {
            mList!!.addAll(list)
        }
        notifyDataSetChanged()
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val redPannel: View = itemView.findViewById<View>(R.id.ivRed)
        val tvProgress: CustomTextView = itemView.findViewById(R.id.tvProgress)
        val seekProgress: SeekBar = itemView.findViewById<SeekBar>(R.id.seekProgress)
        val tvTitle: CustomTextView = itemView.findViewById(R.id.tvTitle)
        val tvMaterials: CustomTextView = itemView.findViewById(R.id.tvMaterials)
        val tvLessons: CustomTextView = itemView.findViewById(R.id.tvLessons)
        val tvTests: CustomTextView = itemView.findViewById(R.id.tvTests)
        val tvVideo: TextView = itemView.findViewById(R.id.tvVideo)
        val dot1: View = itemView.findViewById<View>(R.id.dot1)
        val dot2: View = itemView.findViewById<View>(R.id.dot2)

        init {

            // Returning true consumes every touch on the bar, so the user can't drag it and change
            // the displayed progress.
            itemView.findViewById<SeekBar>(R.id.seekProgress).setOnTouchListener { _, _ ->
                // Do nothing here and so dragging is disabled
                // since it changes progress states
                true
            }

            itemView.setOnClickListener {
                // The clicked chapter is passed along with its current adapter position.
                mAdapterListener.onItemClick(adapterPosition, if (mList != null) mList!![adapterPosition] else null)
            }
        }
    }

    /**
     * Holds the placeholder row used whenever getItemCount falls back to 1.
     */
    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val tv_message: AppCompatTextView = itemView.findViewById(R.id.tv_message)
        val btn_retry: AppCompatButton = itemView.findViewById(R.id.btn_retry)

        init {
            btn_retry.setOnClickListener(this)
        }

        /**
         * Retry is left to the listener. Its new data is expected to arrive through addItems or
         * updateItems.
         */
        override fun onClick(view: View?) {
            mAdapterListener.onRetryClick()
        }
    }

    /**
     * Only triggers a redraw. Paired with clearItems, this swaps the rows for the single
     * empty-state row.
     */
    fun showEmptyState() {
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list, not a copy, so changes made by the caller affect what the
     * adapter shows.
     */
    fun getCurrentList(): ArrayList<ChaptersItemCustom>? {
        Log.e("list", "mList" + mList?.size)
        return mList
    }

}
