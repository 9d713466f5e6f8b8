/*
 * Backs a RecyclerView leaderboard whose rows can be any of several SDK result types mixed in one
 * list. When the list is empty the adapter shows a single empty-state row with a retry button;
 * otherwise it shows one row per item. Binding reads name, score and rank from whichever type the
 * item is. It then styles the row by rank, and highlights it if it belongs to the current user and
 * sits in the first four positions. Callers append pages with the add methods or push the user's
 * own entry to the top, and clicks go to the listener given to setListener.
 */
package com.evvero.master.data.adapters

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.R
import com.evvero.master.data.bean.LeaderBoard
import com.evvero.master.interfaces.AdapterListener
import com.evvero.master.utils.AdapterViewType
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.events.CurrentStudentResult
import com.caldevio.sdk.model.events.StudentResultsItem
import com.caldevio.sdk.model.lms.testReports.Quizresponsedata
import com.caldevio.sdk.model.lms.testResults.UserTestListItem
import com.caldevio.sdk.model.overallscoreboard.ResultItem
import com.caldevio.sdk.model.studentscore.StudentScoreV2
import com.caldevio.sdk.model.studentscoretotal.StudentScoreTotal

import java.util.ArrayList

/**
 * Row type codes returned by getItemViewType; onCreateViewHolder inflates the empty-state layout
 * for any value other than ViewTypeNormal.
 */
private const val ViewTypeEmpty = 0
private const val ViewTypeNormal = 1

class EventLeaderBoardAdapter(
	val context: FragmentActivity?, val list: ArrayList<Any>, private val mAdapterViewType: AdapterViewType,
	private var mNeedTopItem: Boolean, private val mItemPosition: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	private var mRibbonInserted = false
	private val mContext: FragmentActivity? = context
	private var mAdapterListener: AdapterListener? = null
	/**
	 * Adapter position of the last clicked row, -1 until a row is clicked.
	 */
	private var selectedItem: Int = -1
	private var mUserId = ""
	/**
	 * Same ArrayList object the caller passed in, so every add and clear below also changes the
	 * caller's list.
	 */
	private var mList: ArrayList<Any>? = list

	/**
	 * Reads the current user's id once; any exception from the SDK is swallowed and mUserId keeps
	 * its initial value.
	 */
	init {
		try {
			CaldeVioSDK.getInstance().preferenceManager?.userId?.let {
				mUserId = it
			}
		} catch (e: Exception) {
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val holder: RecyclerView.ViewHolder
		when {
			viewType != ViewTypeNormal -> {
				val view =
					LayoutInflater.from(context).inflate(
							R.layout.item_recycler_view_empty_state,
							parent,
							false
					)
				holder = EmptyViewHolder(view)
			}
			else -> {
				val view =
					LayoutInflater.from(context).inflate(
							R.layout.event_leader_item_view,
							parent,
							false
					)
				holder = TitleViewHolder(view)
			}
		}
		return holder
	}

	override fun getItemCount(): Int {
		// An empty list still yields one row so the empty-state view can be shown, e.g. 0 items
		// gives a count of 1 and 3 items give 3.
		return if (mList.isNullOrEmpty()) 1
		else mList?.size ?: 0
	}

	override fun getItemViewType(position: Int): Int {
		return when {
			// Every position gets the same type, decided only by whether the list is empty.
			mList.isNullOrEmpty() -> {
				ViewTypeEmpty
			}
			else -> {
				ViewTypeNormal
			}
		}
	}

	override fun onBindViewHolder(
		holder: RecyclerView.ViewHolder,
		position: Int
	) {

		when (holder) {
			is TitleViewHolder -> {
				if(mList?.get(position)!=null){
					// Holders are recycled, so the tag is reset before the type-specific branch
					// decides whether to show it.
					holder.ivBlueTag.visibility = View.GONE
					var rank: Int
					var userId = false

					if (mList?.get(position) is UserTestListItem){
						val item = mList?.get(position) as UserTestListItem

						holder.tvTitle.text = item.firstname
						holder.tvPoints.text = "${item.score}"
						holder.tvNumber.text = "${item.rank}"
						holder.tvNumber.visibility = View.VISIBLE
						holder.ivBlueTag.visibility = View.GONE
						rank = item.rank ?: 0
						// Matches against the LMS user id as an Int, unlike the StudentResultsItem
						// branch, which compares strings against mUserId.
						userId = item.userid == CaldeVioSDK.getInstance().preferenceManager.lms_user_id.toInt()

					}else if (mList?.get(position) is StudentResultsItem){
						val item = mList?.get(position) as StudentResultsItem

						holder.tvTitle.text = item.studentName
						holder.tvPoints.text = "${item.score}"
						holder.tvNumber.text = "${item.rank}"
						holder.tvNumber.visibility = View.VISIBLE
						holder.ivBlueTag.visibility = View.GONE
						rank = item.rank ?: 0
						userId = "${item.studentId}" == mUserId

					}else  if (mList?.get(position) is Quizresponsedata){
						val item = mList?.get(position) as Quizresponsedata

						holder.tvTitle.text = item.firstname
						holder.tvPoints.text = "${item.usermarks}"
						holder.tvNumber.text = "${item.userrank}"
						holder.tvNumber.visibility = View.VISIBLE
						holder.ivBlueTag.visibility = View.VISIBLE
						// userrank arrives as text and is parsed here; a null rank falls back to
						// 0, which takes the plain-number branch below.
						rank = item.userrank?.let { Integer.parseInt(it) } ?: 0
						CaldeVioSDK.getInstance().preferenceManager.lms_user_id
						// the current student's own entry is always highlighted
						userId = true
					}else if (mList?.get(position) is CurrentStudentResult){
						val item = mList?.get(position) as CurrentStudentResult

						holder.tvTitle.text = item.studentName
						holder.tvPoints.text = "${item.score}"
						holder.tvNumber.text = "${item.rank}"
						holder.tvNumber.visibility = View.VISIBLE
						holder.ivBlueTag.visibility = View.VISIBLE
						rank = item.rank ?: 0
						"${item.studentId}"
						// the current student's own entry is always highlighted
						userId = true
					}else{
						// Unknown item types get rank 0 and keep userId false, so they are never
						// highlighted.
						rank = 0
					}

					// Number and prize image are hidden first; the rank branch below re-shows
					// whichever one applies.
					holder.tvNumber.visibility = View.GONE
					holder.ivPriseImage.visibility = View.GONE
					// Ranks 1 to 3 show a gold, silver or bronze image and hide the divider, e.g.
					// rank 2 shows the silver drawable, while rank 5 shows the text 5, the divider
					// and a flat transparent card.
					when (rank) {
						1 -> {
							holder.ivPriseImage.visibility = View.VISIBLE
							holder.ivPriseImage.setImageDrawable(holder.goldPrize)
							holder.lineView.visibility = View.GONE
						}
						2 -> {
							holder.ivPriseImage.visibility = View.VISIBLE
							holder.ivPriseImage.setImageDrawable(holder.silverPrize)
							holder.lineView.visibility = View.GONE
						}
						3 -> {
							holder.ivPriseImage.visibility = View.VISIBLE
							holder.ivPriseImage.setImageDrawable(holder.bronzePrize)
							holder.lineView.visibility = View.GONE
						}
						else -> {
							holder.tvNumber.text = "$rank"
							holder.tvNumber.visibility = View.VISIBLE
							holder.lineView.visibility = View.VISIBLE
							holder.cardView.setCardBackgroundColor(Color.TRANSPARENT)
							holder.cardView.cardElevation = -10f
							// Rows below the top get their card set to the fixed default height
							// and full width; the cast requires the card's parent to be a
							// LinearLayout.
							if (position != 0) {
								val layoutParams =
									holder.cardView.layoutParams as LinearLayout.LayoutParams
								layoutParams.height = holder.default_height.toInt()
								layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
								holder.cardView.layoutParams = layoutParams
							}
						}
					}
					Log.e("userId $position", " : $userId")
					// Highlighting needs both a user match and a position in the first four, e.g.
					// the user's entry at position 2 gets a white raised card, while at position 6
					// it keeps the default background.
					if (userId && position < 4) {
						holder.cardView.setCardBackgroundColor(Color.WHITE)
						holder.cardView.cardElevation = 4f
						holder.mainLayout.background = holder.qpBgSelectedAnswer
						holder.lineView.visibility = View.GONE
					} else {
						// Restores the background captured when the holder was built, undoing a
						// highlight left by an earlier bind.
						holder.mainLayout.background = holder.defaultBackground
					}
				}

			}
			else -> {
				holder as EmptyViewHolder
			}

		}
	}

	/**
	 * @param listener this is Adapter Listener object
	 */
	fun setListener(listener: AdapterListener?) {
		// A null listener is ignored, so a listener once set cannot be cleared here.
		if (listener != null) {
			mAdapterListener = listener
		}
	}

	/**
	 * Appends after existing rows rather than replacing them, then rebinds everything.
	 */
	fun addItems(list: List<LeaderBoard>?) {
		if (list != null) {
			mRibbonInserted = false
			mList?.addAll(list)
			notifyDataSetChanged()
		}
	}

	fun addItemsOverAll(list: List<ResultItem>?) {
		if (list != null) {
			mRibbonInserted = false
			mList?.addAll(list)
			notifyDataSetChanged()
		}
	}

	fun addItemsScoreBoard(list: List<com.caldevio.sdk.model.questionscoreboard.ResultItem>?) {
		if (list != null) {
			mRibbonInserted = false
			mList?.addAll(list)
			notifyDataSetChanged()
		}
	}

	fun addStudentScoreBoard(item: StudentScoreTotal) {
		// Returns early if a StudentScoreTotal already sits at the top, so repeated calls don't
		// stack duplicates.
		if (mList?.firstOrNull() != null && mList?.firstOrNull() is StudentScoreTotal)
			return
		// The previous first row shifts to position 1; notifyItemChanged(1) rebinds it because its
		// sizing depends on whether its position is 0.
		mList?.add(0, item)
		notifyItemInserted(0)
		try {
			mRibbonInserted = true
			notifyItemChanged(1)
		} catch (e: Exception) {
		}
	}

	/**
	 * Unlike the StudentScoreTotal overload, this has no duplicate check, so each call inserts
	 * another top entry.
	 */
	fun addStudentScoreBoard(item: StudentScoreV2) {
		mList?.add(0, item)
		notifyItemInserted(0)
		try {
			mRibbonInserted = true
			notifyItemChanged(1)
		} catch (e: Exception) {
		}
	}

	fun addCurrentStudentData(item: Quizresponsedata?) {
		item?.let {
			// When the list was empty, the count was already 1 for the empty row and stays 1 after
			// the insert, so a full refresh replaces that row instead of reporting an insertion.
			val wasEmpty = mList.isNullOrEmpty()
			mList?.add(0, it)
			if (wasEmpty) notifyDataSetChanged() else notifyItemInserted(0)
			try {
				mRibbonInserted = true
				notifyItemChanged(1)
			} catch (e: Exception) {
			}
		}
	}

	/**
	 * Same insert-at-top flow as addCurrentStudentData, for event results.
	 */
	fun addCurrentStudentDataResult(item: CurrentStudentResult?) {
		item?.let {
			val wasEmpty = mList.isNullOrEmpty()
			mList?.add(0, it)
			if (wasEmpty) notifyDataSetChanged() else notifyItemInserted(0)
			try {
				mRibbonInserted = true
				notifyItemChanged(1)
			} catch (e: Exception) {
			}
		}
	}

	/**
	 * Empties the shared list and rebinds, which leaves only the empty-state row.
	 */
	fun clearItems(){
		mRibbonInserted = false
		mList?.let {
			(it as ArrayList<LeaderBoard>).clear()
			notifyDataSetChanged()
		}
	}

	/**
	 * Only rebinds; the empty row appears only if the list is already empty.
	 */
	fun showEmptyState() {
		mRibbonInserted = false
		notifyDataSetChanged()
	}

	inner class TitleViewHolder(itemView: View) :
		RecyclerView.ViewHolder(itemView), View.OnClickListener {
		val tvTitle: AppCompatTextView = itemView.findViewById(R.id.textView_user_name)
		val tvNumber: AppCompatTextView = itemView.findViewById(R.id.textView_number)
		val tvPoints: AppCompatTextView = itemView.findViewById(R.id.textView_total_score)
		val ivBlueTag: AppCompatImageView = itemView.findViewById(R.id.imageView_tag)
		val ivPriseImage: AppCompatImageView = itemView.findViewById(R.id.imageView_prize)
		val mainLayout: ConstraintLayout = itemView.findViewById(R.id.mainLayout)
		val mainRelativeLayout: LinearLayout = itemView.findViewById(R.id.mainRelativeLayout)
		val cardView: CardView = itemView.findViewById(R.id.cardView)
		val lineView: View = itemView.findViewById(R.id.lineView)
		/**
		 * Height applied in onBindViewHolder to rows ranked outside the top three that are not at
		 * position 0.
		 */
		val default_height: Float = itemView.context.resources.getDimension(R.dimen._38swdp)
		/**
		 * Each holder loads its own drawables; they stay null when the adapter was built without
		 * an activity.
		 */
		val goldPrize: Drawable? = mContext?.let { mContext ->
			ContextCompat.getDrawable(mContext, R.drawable.ic_gold_prize)
		}
		val silverPrize: Drawable? = mContext?.let { mContext ->
			ContextCompat.getDrawable(mContext, R.drawable.ic_silver_price)
		}
		val bronzePrize: Drawable? = mContext?.let { mContext ->
			ContextCompat.getDrawable(mContext, R.drawable.ic_bronze_prize)
		}
		val qpBgSelectedAnswer: Drawable? = mContext?.let { mContext ->
			ContextCompat.getDrawable(mContext, R.drawable.leader_board_item_selected_bg)
		}
		/**
		 * Captured before any bind changes the background, so it can be restored after a
		 * highlight.
		 */
		val defaultBackground: Drawable? = mainLayout.background

		init {
			itemView.setOnClickListener(this)
		}

		/**
		 * Stores the clicked position and passes the listener the item at that position.
		 */
		override fun onClick(v: View?) {
			selectedItem = adapterPosition
			mAdapterListener?.onItemClick(adapterPosition, mList?.get(selectedItem))
		}
	}

	inner class EmptyViewHolder(itemView: View) :
		RecyclerView.ViewHolder(itemView), View.OnClickListener {
		private val btnRetry: AppCompatButton = itemView.findViewById(R.id.btn_retry)

		init {
			btnRetry.setOnClickListener(this)
		}

		/**
		 * Retry is left to the listener; the adapter itself reloads nothing.
		 */
		override fun onClick(v: View?) {
			mAdapterListener?.onRetryClick()
		}
	}
}
