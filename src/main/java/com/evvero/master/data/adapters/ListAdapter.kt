/*
 * Binds a list of calendar EventsItem entries to RecyclerView rows and reports row clicks and
 * retry taps to an AdapterListener. A null or empty list yields one empty-state row with a retry
 * button. A list of exactly one item uses a single-item layout, and longer lists use the regular
 * row layout. onBindViewHolder first resets every recycled row's optional views, then branches on
 * eventType and on status (and, for interactive sessions, on the content provider) to set texts,
 * visibility and icons. A final pass picks tag colours and playback icons by subject name from a
 * drawable array built in init. addItems and clearItems change the held list in place and then
 * redraw everything.
 */
package com.evvero.master.data.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.interfaces.AdapterListener
import com.evvero.master.utils.others.CommonUtils
import com.caldevio.sdk.model.courseCalendar.EventsItem

/**
 * The constructor's responseList is stored by reference with no copy, so addItems and clearItems
 * change the caller's list object. A null context leaves every drawable lookup below null instead
 * of failing.
 */
class ListAdapter(val context: Context?, responseList: List<EventsItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null or empty both mean that one empty-state row is shown, as getItemCount and
     * getItemViewType decide.
     */
    private var mList: List<EventsItem>? = null
    /**
     * Receives item clicks from bound rows and retry taps from the empty-state row; every call
     * through it is skipped while it is unset.
     */
    private var mAdapterListener: AdapterListener? = null
    /**
     * Drawable ids looked up by fixed index in onBindViewHolder, for example index 0 is live, 3 is
     * back_blue and 21 is back_greydark, so reordering or inserting entries changes which drawable
     * every branch uses.
     */
    private val array: Array<Int>
    /**
     * Set to the tapped row's position just before the listener is called, and used as the index
     * for the item passed to it.
     */
    private var selectedItem: Int = 0
    /**
     * Taken from array index 13 (back_grey) in init and used as the background of the Upcoming
     * label.
     */
    private val upcomingBg: Int
    /**
     * The viewType comes from getItemViewType; DATA_STATE and SINGLE_DATA_STATE both produce a
     * TitleViewHolder over different layouts, so both layouts need every id that TitleViewHolder
     * looks up.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            EMPTY_STATE -> {
                val itemView: View = LayoutInflater.from(context).inflate(R.layout.item_recycler_view_empty_state, parent, false)
                viewHolder = EmptyViewHolder(itemView)
            }
            DATA_STATE -> {
                val itemView: View = LayoutInflater.from(context).inflate(R.layout.item_lst, parent, false)
                viewHolder = TitleViewHolder(itemView)
            }
            SINGLE_DATA_STATE -> {
                val itemView: View = LayoutInflater.from(context).inflate(R.layout.item_lst_single_item, parent, false)
                viewHolder = TitleViewHolder(itemView)
            }
            else -> {
                val itemView: View = LayoutInflater.from(context).inflate(R.layout.item_recycler_view_empty_state, parent, false)
                viewHolder = EmptyViewHolder(itemView)
            }
        }
        return viewHolder
    }

    /**
     * When there is no data this returns 1 rather than 0, which reserves a slot for the
     * empty-state row; for example a list of 3 gives 3 and an empty list gives 1.
     */
    override fun getItemCount(): Int {
        return if (mList == null || mList!!.isEmpty()) 1 else mList!!.size
    }

    /**
     * The type depends only on the list size and not on position: a list of size 1 gives
     * SINGLE_DATA_STATE, size 5 gives DATA_STATE for all five rows, and null or empty gives
     * EMPTY_STATE.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mList == null || mList!!.isEmpty()) EMPTY_STATE else if (mList!!.size == 1) SINGLE_DATA_STATE else DATA_STATE
    }

    /**
     * Only TitleViewHolder rows are filled here; the empty-state holder needs no binding because
     * its retry button is wired in its init.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder) {
            // The listener captures this bind's position, so a tap reports the index the row had
            // when it was last bound, together with the item at that index.
            holder.mainLayout.setOnClickListener(object :View.OnClickListener{
                override fun onClick(view: View?) {
                    selectedItem = position
                    if (mAdapterListener != null) {
                        mAdapterListener?.onItemClick(position, mList?.get(selectedItem))
                    }
                }
            })
            // A null list gives a null course, and then nothing in the row is changed.
            val course = if (mList != null) mList!![position] else null
            if (course != null) {

                holder.tvTitle.text = course.content?.name
                val chapter = course.chapter
                val content = course.content
                val subject = course.subject
                // Both times are formatted with CommonUtils.timeInHHmm and used in the "Started
                // at" text or the "start - end" range below.
                val startTime = CommonUtils.timeInHHmm(course.scheduledStartTime)
                val endTime = CommonUtils.timeInHHmm(course.scheduledEndTime)
                // Set to true only by the Completed branches of the Zoom interactive session and
                // of lecture, and read later by the subject pass to swap in a subject-coloured
                // playback icon.
                var isPlayback = false

                //Update values to Empty at start of On bind view
                holder.tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                // Rows are recycled, so the optional views are hidden or restored here; without
                // this a test row's question count or a Zoom icon could stay visible on a reused
                // row showing a lecture.
                holder.tvMaterial.visibility = View.GONE
                holder.tvQuestion.visibility = View.GONE
                holder.dot1.visibility = View.GONE
                holder.dot2.visibility = View.GONE
                holder.ivSyllabus.visibility = View.GONE
                holder.ivtimer.visibility = View.GONE
                holder.actionImZoom.visibility = View.GONE
                holder.imageIndicatorLayout.visibility = View.GONE
                // Only the Upcoming branches set a background on tvJoin, so clearing it here keeps
                // that background from carrying over to other statuses.
                holder.tvJoin.background = null
                holder.tvJoin.visibility = View.VISIBLE
                holder.actionImv.visibility = View.VISIBLE
                // Clears the tint that the Zoology playback branch applies, so a reused row does
                // not show a dark-green tinted icon.
                holder.actionImv.clearColorFilter()

//interactive session status
                if (course.status != null) {
                    // eventType is matched with exact case, while status is matched without regard
                    // to case, so "Interactive-Session" would match none of the event branches and
                    // only the subject, chapter and teacher parts would be set.
                    if (course.eventType.equals("interactive-session", ignoreCase = false)) {
                        var provider: String? = null
                        if (course.content != null) {
                            provider = course.content?.provider
                        }
                        // A null, empty or non-"zoom" provider takes the first branch, which keeps
                        // the Zoom icon hidden; a provider of "ZOOM" or "Zoom" takes the else
                        // branch.
                        if (provider == null || provider == "" || !provider
                                .equals("zoom", ignoreCase = true)
                        ) {

                            // Started shows the live drawable (array index 0) with the indicator
                            // visible and a Join label.
                            if (course.status.equals("Started", ignoreCase = true)) {
                                holder.actionImv.setImageDrawable(context?.getDrawable(array[0]))
                                holder.actionImZoom.visibility = View.GONE
                                holder.imageIndicatorLayout.visibility = View.VISIBLE
                                holder.tvJoin.text = "Join"
                                holder.tvTime.text = "Started at $startTime"
                            } else if (course.status.equals("Completed", ignoreCase = true)) {
                                holder.imageIndicatorLayout.visibility = View.GONE
                                holder.actionImZoom.visibility = View.GONE
                                holder.tvJoin.text = "Session ended"
                                holder.tvTime.text = "$startTime - $endTime"
                            } else if (course.status.equals("not-started", ignoreCase = true)) {
                                holder.imageIndicatorLayout.visibility = View.INVISIBLE
                                holder.actionImZoom.visibility = View.GONE
                                holder.tvJoin.text = "Upcoming"
                                // The padding values are in pixels, as setPadding takes them.
                                holder.tvJoin.setPadding(15, 15, 15, 15)
                                holder.tvJoin.setBackground(context?.getDrawable(upcomingBg))
                                holder.tvTime.text = "$startTime - $endTime"
                            } else if (course.status.equals("cancelled", ignoreCase = true)) {
                                holder.imageIndicatorLayout.visibility = View.INVISIBLE
                                holder.actionImZoom.visibility = View.GONE
                                holder.tvJoin.text = "Cancelled"
                                holder.tvTime.text = "$startTime - $endTime"
                            }

                        } else {
                            // The Zoom variant repeats the same statuses, but keeps actionImZoom
                            // visible for every status except not-started.
                            if (course.status.equals("Started", ignoreCase = true)) {
                                holder.actionImv.setImageDrawable(context?.getDrawable(array[0]))
                                holder.imageIndicatorLayout.visibility = View.VISIBLE
                                holder.actionImZoom.visibility = View.VISIBLE
                                holder.tvJoin.text = "Join"
                                holder.tvTime.text = "Started at $startTime"
                            } else if (course.status.equals("Completed", ignoreCase = true)) {
                                // Completed Zoom sessions offer playback; isPlayback makes the
                                // subject pass replace the icon with a subject-coloured playback
                                // drawable.
                                holder.imageIndicatorLayout.visibility = View.VISIBLE
                                holder.actionImZoom.visibility = View.VISIBLE
                                holder.tvJoin.text = "Watch playback"
                                holder.tvTime.text = "$startTime - $endTime"
                                // LinearLayout.LayoutParams takes sizes in pixels, so the icon
                                // becomes 40 by 40 pixels whatever the screen density.
                                val params1 = LinearLayout.LayoutParams(
                                    40, 40
                                )
                                holder.actionImv.layoutParams = params1
                                isPlayback = true
                            } else if (course.status.equals("not-started", ignoreCase = true)) {
                                // Unlike the non-Zoom branch, the Zoom icon is made INVISIBLE
                                // here, so it still takes up its space.
                                holder.imageIndicatorLayout.visibility = View.INVISIBLE
                                holder.actionImZoom.visibility = View.INVISIBLE
                                holder.tvJoin.text = "Upcoming"
                                holder.tvJoin.setPadding(15, 15, 15, 15)
                                holder.tvTime.text = "$startTime - $endTime"
                                holder.tvJoin.setBackground(context?.getDrawable(upcomingBg))
                            } else if (course.status.equals("cancelled", ignoreCase = true)) {
                                // Cancelled Zoom sessions keep the Zoom icon but remove the
                                // indicator layout entirely.
                                holder.imageIndicatorLayout.visibility = View.GONE
                                holder.actionImZoom.visibility = View.VISIBLE
                                holder.tvJoin.text = "Cancelled"
                                holder.tvTime.text = "$startTime - $endTime"
                            }
                        }
                        //end of interactive session status
                    } else if (course.eventType.equals("lecture", ignoreCase = false)) {
                        //lecture status
                        if (course.status.equals("Started", ignoreCase = true)) {
                            // Lecture rows never touch actionImZoom, so it stays hidden from the
                            // reset above.
                            holder.imageIndicatorLayout.visibility = View.VISIBLE
                            holder.actionImv.setImageDrawable(context?.getDrawable(array[0]))
                            holder.tvJoin.text = "Join"
                            holder.tvTime.text = "Started at $startTime"
                        } else if (course.status.equals("Completed", ignoreCase = true)) {
                            // Same playback handling as a completed Zoom session: a 40 by 40 pixel
                            // icon, and isPlayback set for the subject pass.
                            holder.imageIndicatorLayout.visibility = View.VISIBLE
                            holder.tvJoin.text = "Watch playback"
                            holder.tvTime.text = "$startTime - $endTime"
                            val params1 = LinearLayout.LayoutParams(
                                40, 40
                            )
                            holder.actionImv.layoutParams = params1
                            isPlayback = true
                        } else if (course.status.equals("not-started", ignoreCase = true)) {
                            holder.imageIndicatorLayout.visibility = View.INVISIBLE
                            holder.tvJoin.text = "Upcoming"
                            holder.tvJoin.setPadding(15, 15, 15, 15)
                            holder.tvTime.text = "$startTime - $endTime"
                            holder.tvJoin.setBackground(context?.getDrawable(upcomingBg))
                        } else if (course.status.equals("cancelled", ignoreCase = true)) {
                            // A cancelled lecture hides only the action icon; the indicator layout
                            // keeps whatever the reset gave it.
                            holder.actionImv.setVisibility(View.INVISIBLE)
                            holder.tvJoin.text = "Cancelled"
                            holder.tvTime.text = "$startTime - $endTime"
                        }
                        //end of lecture session status
                    } else if (course.eventType.equals("test", ignoreCase = false)
                    ) {
                        //test status
                        holder.imageIndicatorLayout.visibility = View.INVISIBLE
                        // Test rows get a fixed "Test" tag on the back_greydark background (array
                        // index 21); the subject pass skips tests, so this tag is not overwritten.
                        holder.tvTag.text = "Test"
                        holder.tvTag.background = context?.getDrawable(array[21])
                        holder.tvJoin.visibility = View.INVISIBLE
                        // A null scheduledStartTime is treated as 0, so the current time is always
                        // later and the row shows "Go to Test"; a start time still in the future
                        // shows "Upcoming".
                        if (System.currentTimeMillis() > (if (course.scheduledStartTime != null) course
                                .scheduledStartTime!! else 0L)
                        ) {
                            holder.tvTime.text = "Go to Test  "
                            holder.tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_arrows, 0);
                        } else {
                            holder.tvTime.text = "Upcoming"
                        }
                        // The question, type and duration details are shown only when content is
                        // present; otherwise they stay hidden from the reset.
                        if (content != null) {
                            val durationInMin = content.durationInMin
                            val testType = content.testType
                            val totalQuestions = content.totalQuestions
                            // Exactly one question gives the singular "1 Question", and any other
                            // value, such as 20, gives "20 Questions".
                            if (totalQuestions != null && totalQuestions == 1) {
                                holder.tvMaterial
                                    .setText(Integer.toString(totalQuestions) + " Question")
                            } else {
                                holder.tvMaterial.text = "$totalQuestions Questions"
                            }
                            holder.tvQuestion.text = testType
                            // tvName is reused for the duration here; the teacher block below
                            // skips tests, so this text is the one that stays.
                            holder.tvName.text = "$durationInMin Mins"
                            holder.tvMaterial.visibility = View.VISIBLE
                            holder.tvQuestion.visibility = View.VISIBLE
                            holder.dot1.visibility = View.VISIBLE
                            holder.dot2.visibility = View.VISIBLE
                            holder.ivSyllabus.visibility = View.VISIBLE
                            holder.ivtimer.visibility = View.VISIBLE
                        }
                        //end of test session status
                    }
                }
                //Subject tag name and image
                if (subject != null) {
                    // Subject colouring is applied after the status branches so that it can
                    // override their action icon when isPlayback is set.
                    if (!course.eventType.equals("test", ignoreCase = false)) {
                        val subjectName = subject.name
                        holder.tvTag.text = subjectName
                        // Mathematics and Maths both map to back_blue (index 3) with playback_blue
                        // (index 1).
                        if (subjectName.equals("Mathematics", ignoreCase = true)) {
                            holder.tvTag.background = context?.getDrawable(array[3])
                            if (isPlayback) {
                                holder.actionImv.setImageDrawable(context?.getDrawable(array[1]))
                            }
                        } else if (subjectName.equals("Maths", ignoreCase = true)) {
                            holder.tvTag.background = context?.getDrawable(array[3])
                            if (isPlayback) {
                                holder.actionImv.setImageDrawable(context?.getDrawable(array[1]))
                            }
                        } else if (subjectName.equals("Physics", ignoreCase = true)) {
                            holder.tvTag.background = context?.getDrawable(array[4])
                            if (isPlayback) {
                                // Physics uses back_red (index 4) for the tag and playback_red_d
                                // (index 14) for the icon, set through setImageResource rather
                                // than a drawable lookup.
                                holder.actionImv.setImageResource(array[14])
                            }
                        } else if (subjectName.equals("Chemistry", ignoreCase = true)) {
                            holder.tvTag.background = context?.getDrawable(array[5])
                            if (isPlayback) {
                                holder.actionImv.setImageDrawable(context?.getDrawable(array[15]))
                            }
                        } else if (subjectName.equals("Biology", ignoreCase = true)) {
                            // Biology shares Chemistry's back_orange tag (index 5) and
                            // playback_orange icon (index 15).
                            holder.tvTag.background = context?.getDrawable(array[5])
                            if (isPlayback) {
                                holder.actionImv.setImageDrawable(context?.getDrawable(array[15]))
                            }
                        } else if (subjectName.equals("English", ignoreCase = true)) {
                            holder.tvTag.background = context?.getDrawable(array[10])
                            if (isPlayback) {
                                holder.actionImv.setImageDrawable(context?.getDrawable(array[17]))
                            }
                        } else if (subjectName.equals("Science", ignoreCase = true)) {
                            holder.tvTag.background = context?.getDrawable(array[8])
                            if (isPlayback) {
                                holder.actionImv.setImageDrawable(context?.getDrawable(array[18]))
                            }
                        } else if (subjectName.equals("General", ignoreCase = true)) {
                            holder.tvTag.background = context?.getDrawable(array[9])
                            if (isPlayback) {
                                holder.actionImv.setImageDrawable(context?.getDrawable(array[16]))
                            }
                        } else if (subjectName
                                .equals("Logical Reasoning", ignoreCase = true)
                        ) {
                            holder.tvTag.background = context?.getDrawable(array[11])
                            if (isPlayback) {
                                holder.actionImv.setImageDrawable(context?.getDrawable(array[14]))
                            }
                        } else if (subjectName.equals("Botany", ignoreCase = true)) {
                            // Botany and Zoology use drawable ids directly instead of array
                            // indexes.
                            holder.tvTag.background = context?.getDrawable(R.drawable.back_green)
                            if (isPlayback) {
                                holder.actionImv.setImageDrawable(context?.getDrawable(R.drawable.playback_green))
                            }
                        } else if (subjectName.equals("Zoology", ignoreCase = true)) {
                            holder.tvTag.background = context?.getDrawable(R.drawable.back_dark_green)
                            if (isPlayback) {
                                holder.actionImv.setImageDrawable(context?.getDrawable(R.drawable.playback_green))
                                // The dark_green tint uses SRC_IN, which keeps the icon's shape
                                // and repaints all of it in that colour; the reset at the start of
                                // bind clears it again for other rows.
                                context?.let {
                                    holder.actionImv.setColorFilter(
                                        ContextCompat.getColor(it, R.color.dark_green),
                                        PorterDuff.Mode.SRC_IN
                                    )
                                }
                            }
                        }
                    }
                }

                // The description shows the chapter title when a chapter is present.
                if (chapter != null) {
                    holder.tvDesrp.text = chapter.title
                }
                if (content != null) {
                    // Teacher name goes into tvName only for non-test events, because test rows
                    // use tvName for the duration.
                    if (!course.eventType.equals("test", ignoreCase = false)
                    ) {
                        val teacher = content.teacher
                        if (teacher != null) {
                            holder.tvName.text = teacher.name
                            holder.tvName.visibility = View.VISIBLE
                        } else {
                            holder.tvName.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Can be called at any time; each click handler reads this field when the click happens, so a
     * listener set after binding is still used.
     */
    fun setListener(listener: AdapterListener?) {
        mAdapterListener = listener
    }

    /**
     * Does nothing, not even a redraw, when the held list is null; otherwise it appends to the
     * same list object given to the constructor and redraws every row.
     */
    fun addItems(list: List<EventsItem>?) {
        if (mList != null) {
            // The cast assumes the held list is an ArrayList; it mutates in place, so the
            // constructor's caller sees the added items too.
            val localList = mList as ArrayList<EventsItem>?
            if (localList != null) {
                // A null list argument throws NullPointerException once a non-null list is held.
                if (list == null) {
                    throw NullPointerException()
                }
                localList.addAll(list)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Only triggers a redraw; the empty-state row appears only if the held list is already null or
     * empty, as getItemCount and getItemViewType decide.
     */
    fun showEmptyState() {
        notifyDataSetChanged()
    }

    /**
     * Empties the held list in place and redraws, after which getItemCount returns 1 and the
     * empty-state row is shown.
     */
    fun clearItems() {
        if (mList != null) {
            val localList = mList as ArrayList<EventsItem>?
            localList!!.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * The holder is an inner class so that its click handler can reach the adapter's
     * mAdapterListener.
     */
    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        private val btnRetry: AppCompatButton

        init {
            btnRetry = itemView.findViewById<View>(R.id.btn_retry) as AppCompatButton
            btnRetry.setOnClickListener(this)
        }

        /**
         * A retry tap is ignored while no listener is set.
         */
        override fun onClick(v: View?) {
            if (mAdapterListener != null) {
                mAdapterListener?.onRetryClick()
            }
        }
    }

    /**
     * The lookups run once per holder creation; since each is assigned to a non-null type, an id
     * missing from either row layout fails when the holder is created.
     */
    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val mainLayout: ConstraintLayout = itemView.findViewById(R.id.mainLayout);
        val tvTime: TextView = itemView.findViewById<TextView>(R.id.tvTime)
        val tvTag: TextView = itemView.findViewById<TextView>(R.id.tvTag)
        val tvTitle: TextView = itemView.findViewById<TextView>(R.id.tvTitle)
        val tvDesrp: TextView = itemView.findViewById<TextView>(R.id.tvDesrp)
        val tvName: TextView = itemView.findViewById<TextView>(R.id.tvName)
        val tvJoin: TextView = itemView.findViewById<TextView>(R.id.tvJoin)
        val imageIndicatorLayout: LinearLayout =
            itemView.findViewById<LinearLayout>(R.id.imageIndicatorLayout)
        val actionImv: AppCompatImageView = itemView.findViewById(R.id.action_imv)
        val actionPlaybackIcon: AppCompatImageView = itemView.findViewById(R.id.action_playbackIcon)
        val actionImZoom: AppCompatImageView = itemView.findViewById(R.id.action_imZoom)
        val dot1: View = itemView.findViewById(R.id.dot1)
        val dot2: View = itemView.findViewById(R.id.dot2)
        val tvMaterial: TextView = itemView.findViewById(R.id.tvMaterial)
        val tvQuestion: TextView = itemView.findViewById(R.id.tvQuestion)
        val ivSyllabus: AppCompatImageView = itemView.findViewById(R.id.ivSyllabus)
        val ivtimer: AppCompatImageView = itemView.findViewById(R.id.ivtimer)
    }

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        private val EMPTY_STATE = 0
        private val DATA_STATE = 1
        private val SINGLE_DATA_STATE = 2
    }

    init {
        // AppCompatDelegate.setCompatVectorFromResourcesEnabled is a process-wide setting, so
        // constructing this adapter switches vector resource loading on for the whole app.
        mList = responseList
        //Use to compat vector images support for lower android versions
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        mList = responseList
        // The order of entries fixes the indexes used in onBindViewHolder and for upcomingBg.
        array = arrayOf(
            R.drawable.live,
            R.drawable.playback_blue,
            R.drawable.playback_red,
            R.drawable.back_blue,
            R.drawable.back_red,
            R.drawable.back_orange,
            R.drawable.back_green,
            R.drawable.back_red1,
            R.drawable.back_dark_green,
            R.drawable.back_dark_purple,
            R.drawable.back_purple,
            R.drawable.back_pink,
            R.drawable.back_brown,
            R.drawable.back_grey,
            R.drawable.playback_red_d,
            R.drawable.playback_orange,
            R.drawable.playback_brown,
            R.drawable.playback_green,
            R.drawable.playback_purple,
            R.drawable.playback_pink,
            R.drawable.playback_blue_d,
            R.drawable.back_greydark
        )
        // Must come after array is assigned, since it reads index 13 from it.
        upcomingBg = array[13]
    }
}
