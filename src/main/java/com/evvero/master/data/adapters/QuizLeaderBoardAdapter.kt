/*
 * Shows a quiz leaderboard, with each row giving a name, score, time and rank, or a single
 * empty-state row with retry when the list is null or empty. The list holds mixed entry types, and
 * each bind checks the entry's runtime type against five score models, which store the same facts
 * under different field names. Ranks 1 to 3 get prize images and other ranks show their number.
 * Among the first three positions, a row is highlighted when its student id equals the user id
 * read from the SDK preferences at construction. The add methods append in place and rebind, while
 * the addStudentScoreBoard overloads insert an entry at the top.
 */
package com.evvero.master.data.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.data.bean.LeaderBoard
import com.evvero.master.interfaces.AdapterListener
import com.evvero.master.utils.AdapterViewType
import com.evvero.master.utils.others.CommonUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.questionscoreboard.ResultItem
import com.caldevio.sdk.model.studentscore.StudentScoreV2
import com.caldevio.sdk.model.studentscoretotal.StudentScoreTotal

private const val ViewTypeEmpty = 0
private const val ViewTypeNormal = 1

class QuizLeaderBoardAdapter(
    val context: FragmentActivity?, val list: ArrayList<Any>,
    private val mAdapterViewType: AdapterViewType,
    private var mNeedTopItem: Boolean,
    private val mItemPosition: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Same object as the constructor's list, so adds and clears here change the caller's list too.
     */
    private var mList: ArrayList<Any>? = list
    private var mAdapterListener: AdapterListener? = null
    private val mContext: FragmentActivity? = context
    private var selectedItem: Int = -1
    private var mRibbonInserted: Boolean = false
    private var mUserId: String =""

    init {
        try {
            val sdkInstance = CaldeVioSDK.getInstance()
            // When preferenceManager is null, the user id also keeps its initial value.
            sdkInstance.preferenceManager?.let {
                mUserId = it.userId
            }

        }catch (e: Exception) {
            // The user id stays empty when it cannot be read
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.quiz_leader_item_view, parent, false)
                TitleViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.item_recycler_view_empty_state, parent, false)
                EmptyViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        // A null or empty list reports one slot, which holds the empty-state row. getItemViewType
        // applies the same test, so the count and the type always agree.
        return if (mList.isNullOrEmpty()) 1 else mList!!.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (mList.isNullOrEmpty()) 0
        else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> {
                var studentId: String? = null
                var rankNumber = 0
                mList?.get(position)?.let {
                    // Each bind first hides the tag and resets the background, because holders are
                    // reused; some entry types turn the tag back on below.
                    holder.ivBlueTag.visibility = View.GONE
                    holder.mainLayout.background = holder.qpBgUnSelectedAnswer
                    if (mList!![position] is ResultItem) {
                        holder.tvTitle.text =  (mList!![position] as ResultItem).studentname
                        // marks is cut to a whole number, so 7.9 shows as 7, and a null value
                        // gives an empty string, which then shows as 0.
                        val score = (mList!![position] as ResultItem).marks?.toInt()?.toString() ?: ""
                        val finalScore = if(score == "") "0" else score
                        holder.tvPoints.text = finalScore
                        // The seconds go through CommonUtils.timesSeconds, with 0 used for null,
                        // and the text gets an s suffix.
                        holder.tvAvgTime.text = "" + CommonUtils.timesSeconds((mList!![position] as ResultItem).answer_in_seconds?.toLong()?: 0) + "s"
                        // A missing rank becomes 0, which later falls into the branch that shows a
                        // rank number.
                        rankNumber = (mList!![position] as ResultItem).student_rank ?: 0
                        studentId = (mList!![position] as ResultItem).studentcrmid
                    }
                    else if (mList!![position] is com.caldevio.sdk.model.overallscoreboard.ResultItem) {
                        holder.tvTitle.text =  (mList!![position] as com.caldevio.sdk.model.overallscoreboard.ResultItem).studentname
                        val score = (mList!![position] as com.caldevio.sdk.model.overallscoreboard.ResultItem).marks_scored?.toInt()?.toString() ?: ""
                        val finalScore = if(score == "") "0" else score
                        holder.tvPoints.text = finalScore
                        holder.tvAvgTime.text = "" + CommonUtils.timesSeconds((mList!![position] as com.caldevio.sdk.model.overallscoreboard.ResultItem).responseinterval?.toLong()?: 0) + "s"
                        rankNumber = (mList!![position] as com.caldevio.sdk.model.overallscoreboard.ResultItem).student_rank ?: 0
                        studentId = (mList!![position] as com.caldevio.sdk.model.overallscoreboard.ResultItem).studentcrmid
                    }
                    else if (mList!![position] is LeaderBoard) {
                        var item = mList!![position] as LeaderBoard
                        holder.tvTitle.text = item.studentname
                        if(!item.isOverAllScore) {
                            val score = "" + item.marks
                            // An empty score or -1 displays as 0; for example, marks of -1 give
                            // the string -1 and then 0.
                            val finalScore = if(score == "" || score =="-1") "0" else score
                            holder.tvPoints.text = finalScore
                            studentId = item.studentcrmid
                        }
                        else {
                            val score = "" + item.marks_scored
                            val finalScore = if(score == "" || score =="-1") "0" else score
                            holder.tvPoints.text = finalScore
                            studentId = item.studentcrmid
                        }
                        // LeaderBoard passes answer_in_seconds straight through, with no null
                        // fallback.
                        holder.tvAvgTime.text = "" + CommonUtils.timesSeconds(item.answer_in_seconds) + "s"
                        rankNumber = (mList!![position] as LeaderBoard).student_rank
                    }
                    else if (mList!![position] is StudentScoreTotal) {
                        var studentScoreData = mList!![position] as StudentScoreTotal
                        holder.tvTitle.text = studentScoreData.studentname
                        holder.tvPoints.text = "" + studentScoreData.marks_scored
                        holder.tvAvgTime.text = "" + CommonUtils.timesSeconds(studentScoreData.responseinterval?.toLong() ?: 0) + "s"
                        holder.tvNumber.text = "" + studentScoreData.student_rank
                        holder.tvNumber.visibility = View.VISIBLE
                        // Entries of this type switch the blue tag on and fill in their own rank
                        // number.
                        holder.ivBlueTag.visibility = View.VISIBLE
                        rankNumber = studentScoreData.student_rank ?: 0
                        studentId = studentScoreData.studentcrmid
                    }
                    else if (mList!![position] is StudentScoreV2) {
                        var studentScoreData = mList!![position] as StudentScoreV2
                        holder.tvTitle.text = studentScoreData.studentname
                        holder.tvPoints.text = "" + studentScoreData.marks
                        holder.tvAvgTime.text = "" + CommonUtils.timesSeconds(studentScoreData.answer_in_seconds?.toLong() ?: 0) + "s"
                        holder.tvNumber.text = "" + studentScoreData.student_rank
                        holder.tvNumber.visibility = View.VISIBLE
                        holder.ivBlueTag.visibility = View.VISIBLE
                        rankNumber = studentScoreData.student_rank ?: 0
                        studentId = studentScoreData.studentcrmid
                    }

                    mNeedTopItem = false
                    // The number and prize image are hidden first, so a reused row does not keep
                    // the previous entry's badge.
                    holder.tvNumber.visibility = View.GONE
                    holder.ivPriseImage.visibility = View.GONE
                    holder.mainLayout.background = holder.qpBgUnSelectedAnswer

                    if(!mNeedTopItem){
                        // Ranks 1, 2 and 3 get gold, silver and bronze images in place of a
                        // number. Any other rank, including 0 for a missing one, shows the number
                        // as text.
                        when(rankNumber){
                            1 -> {
                                holder.ivPriseImage.visibility = View.VISIBLE
                                holder.ivPriseImage.setImageDrawable(holder.goldPrize)
                            }
                            2 -> {
                                holder.ivPriseImage.visibility = View.VISIBLE
                                holder.ivPriseImage.setImageDrawable(holder.silverPrize)
                            }
                            3 -> {
                                holder.ivPriseImage.visibility = View.VISIBLE
                                holder.ivPriseImage.setImageDrawable(holder.bronzePrize)
                            }
                            else -> {
                                holder.tvNumber.text = "" + rankNumber
                                holder.tvNumber.visibility = View.VISIBLE
                                if(holder.ivBlueTag.visibility == View.VISIBLE) {
                                    holder.mainLayout.background = holder.qpBgSelectedAnswer
                                }
                            }
                        }
                    }else {
                        when(position){
                            0 -> {
                                holder.tvNumber.text = "" + rankNumber
                                holder.tvNumber.visibility = View.VISIBLE
                                holder.ivBlueTag.visibility = View.VISIBLE
                                holder.mainLayout.background = holder.qpBgSelectedAnswer
                            }
                            1 -> {
                                holder.ivPriseImage.visibility = View.VISIBLE
                                holder.ivPriseImage.setImageDrawable(holder.goldPrize)
                            }
                            2 -> {
                                holder.ivPriseImage.visibility = View.VISIBLE
                                holder.ivPriseImage.setImageDrawable(holder.silverPrize)
                            }
                            3 -> {
                                holder.ivPriseImage.visibility = View.VISIBLE
                                holder.ivPriseImage.setImageDrawable(holder.bronzePrize)
                            }
                            else -> {
                                holder.tvNumber.text = "" + rankNumber
                                holder.tvNumber.visibility = View.VISIBLE
                            }
                        }
                    }
                    // This last step sets the background for every row and overrides the earlier
                    // assignments. For example, the user's own entry at position 1 gets the
                    // selected background, while the same entry at position 5 gets the plain one.
                    if(position < 3) {
                        if(studentId == mUserId) {
                            holder.mainLayout.background = holder.qpBgSelectedAnswer
                        }
                        else {
                            holder.mainLayout.background = holder.qpBgUnSelectedAnswer
                        }
                    }
                    else {
                        holder.mainLayout.background = holder.qpBgUnSelectedAnswer
                    }
                }
            }
            is EmptyViewHolder -> {

            }
        }
    }

    fun setListener(listener: AdapterListener?) {
        // A null listener is ignored, and the previous listener stays in place.
        listener?.let {
            this.mAdapterListener = it
        }
    }

    /**
     * This and the next two add methods append their entries in place and rebind every row.
     */
    fun addItems(list: List<LeaderBoard>?) {
        list?.let {
            mRibbonInserted = false
            mList?.addAll(it)
            notifyDataSetChanged()
        }
    }

    fun addItemsOverAll(list: List<com.caldevio.sdk.model.overallscoreboard.ResultItem>?) {
        list?.let {
            mRibbonInserted = false
            mList?.addAll(it)
            notifyDataSetChanged()
        }
    }

    fun addItemsScoreBoard(list: List<ResultItem>?) {
        list?.let {
            mRibbonInserted = false
            mList?.addAll(it)
            notifyDataSetChanged()
        }
    }

    fun addStudentScoreBoard(item: StudentScoreTotal) {
        // Only one StudentScoreTotal is kept at the top. If the first entry already is one, the
        // call returns with no change, so a second call leaves the earlier entry in place.
        val first = mList?.firstOrNull()
        if(first != null && first is StudentScoreTotal) {
            return
        }
        mList?.add(0, item)
        // An empty list needs a full rebind, because the empty-state row gives way to a normal
        // row; otherwise only the inserted slot is announced.
        if (first == null) notifyDataSetChanged() else notifyItemInserted(0)
        try {
            mRibbonInserted = true
            // Rebinds the row that was first before the insert. Any exception from this notify is
            // caught and dropped.
            notifyItemChanged(1)
        }catch (e: Exception) {

        }
    }

    fun addStudentScoreBoard(item: StudentScoreV2) {
        // Unlike the StudentScoreTotal overload, this one does not check the top entry, so
        // repeated calls stack entries at position 0.
        val wasEmpty = mList.isNullOrEmpty()
        mList?.add(0, item)
        if (wasEmpty) notifyDataSetChanged() else notifyItemInserted(0)
        try {
            mRibbonInserted = true
            notifyItemChanged(1)
        }catch (e: Exception) {

        }
    }

    fun clearItems() {
        mRibbonInserted = false
        // A null list leaves nothing to clear and skips the rebind. Otherwise the shared list
        // empties, and the next bind shows the empty-state row.
        mList?.let {
            it.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Only rebinds; the empty row shows when the list is already empty.
     */
    fun showEmptyState() {
        mRibbonInserted = false
        notifyDataSetChanged()
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val tvTitle: AppCompatTextView = itemView.findViewById(R.id.textView_user_name)
        val tvNumber: AppCompatTextView = itemView.findViewById(R.id.textView_number)
        val tvPoints: AppCompatTextView = itemView.findViewById(R.id.textView_total_score)
        val tvAvgTime: AppCompatTextView = itemView.findViewById(R.id.text_time_taken)
        val ivBlueTag: AppCompatImageView = itemView.findViewById(R.id.imageView_tag)
        val ivPriseImage: AppCompatImageView = itemView.findViewById(R.id.imageView_prize)
        val mainLayout : ConstraintLayout = itemView.findViewById(R.id.mainLayout)
        val goldPrize: Drawable? = mContext?.let{ ContextCompat.getDrawable(it,R.drawable.ic_gold_prize) }
        val silverPrize: Drawable? = mContext?.let{ ContextCompat.getDrawable(it,R.drawable.ic_silver_price) }
        val bronzePrize: Drawable? = mContext?.let{ ContextCompat.getDrawable(it,R.drawable.ic_bronze_prize) }
        val qpBgSelectedAnswer: Drawable? = mContext?.let{ ContextCompat.getDrawable(it,R.drawable.leader_board_item_selected_bg) }
        val qpBgUnSelectedAnswer: Drawable? = mContext?.let{ ContextCompat.getDrawable(it,R.drawable.leader_board_item_un_selected_bg) }
        init {
            itemView.setOnClickListener(this)
        }
        override fun onClick(v: View) {
            // Taps that arrive while the holder has no adapter position, such as during a layout
            // change, are dropped.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            selectedItem = adapterPosition
            mAdapterListener?.onItemClick(adapterPosition, mList?.get(selectedItem))
        }
    }
    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        private val btnRetry = itemView.findViewById<AppCompatButton>(R.id.btn_retry)
        init {
            btnRetry.setOnClickListener(this)
        }
        override fun onClick(v: View) {
            // The retry button only forwards to the listener's onRetryClick, and does nothing when
            // no listener is set.
            this.let { mAdapterListener?.onRetryClick() }
        }
    }
}
