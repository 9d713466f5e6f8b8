/*
 * Lists either chapter contents or bookmarked contents in one RecyclerView, and adapterViewType
 * picks the mode once at construction. In SUBJECT_DETAILS mode, rows are read from mFilterList, a
 * filtered view of mList; in BOOK_MARKS mode, they come from mFilterMarkerList over mMarkerList.
 * getFilter narrows the source list by content type text and publishes the result into the
 * filtered list. addItems appends to the source list and to a progress list that onBindViewHolder
 * searches by contentId to fill each row's progress bar. When the displayed list is empty, one
 * empty-state row with a retry button is shown, and every click handler calls the listener given
 * to setListener.
 */
package com.evvero.master.data.adapters

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.CaldeVioApplication
import com.evvero.master.data.bean.ChapterContentsCustom
import com.evvero.master.interfaces.AdapterListener
import com.evvero.master.utils.AdapterViewType
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.DateUtils
import com.evvero.master.utils.others.CommonUtils
import com.evvero.master.view.CustomTextView
import com.caldevio.sdk.model.chapterContents.ContentsProgressItem
import com.caldevio.sdk.model.chapterContents.Progress
import com.caldevio.sdk.model.courseSubjects.SubjectsItem
import com.caldevio.sdk.model.listBookmarkContents.ContentsItem
import com.caldevio.sdk.model.listBookmarkContents.ProgressItem
import java.util.Locale

/**
 * These match the numeric view types used in getItemViewType and onCreateViewHolder: 0 for a
 * chapter row, 1 for a bookmark row, and 2 for the empty-state row.
 */
private const val VIEW_TYPE_SUBJECT_DETAIL = 0
private const val VIEW_TYPE_BOOK_MARK = 1
private const val ViewTypeEmpty = 2

/**
 * The passed list is stored by reference rather than copied: it becomes mList in SUBJECT_DETAILS
 * mode or mMarkerList in BOOK_MARKS mode, so the caller and the adapter share it.
 */
class TopicAdapter(
    val context: FragmentActivity?,
    val list: ArrayList<Any>,
    adapterViewType: AdapterViewType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * This is lateinit, so any row or retry click before setListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapterListener: AdapterListener

    /**
     * These are the drawable resource ids for the left-hand icon, chosen in onBindViewHolder by
     * each item's type string.
     */
    private val drawable_video_img: Int = R.drawable.ic_video_latest
    private val drawable_lecture_img: Int = R.drawable.ic_lecture_latest
    private val drawable_test_img: Int = R.drawable.ic_notepen
    private val drawable_pdf_img: Int = R.drawable.ic_pdf
    private val drawable_interactive_img: Int = R.drawable.ic_interactive_latest
    var selectedItem: Int = 0
    private var sparseArray: SparseArray<Int> = SparseArray()
    /**
     * Starts empty and, in BOOK_MARKS mode, is replaced in init by the caller's list; it is the
     * unfiltered source for bookmark filtering and for getItemList.
     */
    var mMarkerList: ArrayList<ContentsItem> = ArrayList<ContentsItem>()
    /**
     * Progress entries for chapter rows, appended by each addItems call and searched by contentId
     * while binding document and lecture rows.
     */
    private var progressDataList: ArrayList<ContentsProgressItem> =
        ArrayList<ContentsProgressItem>()
    private val upcomingBg: Int = R.drawable.back_grey
    /**
     * Progress entries for bookmark rows, appended by the bookmark addItems overload and searched
     * by contentId in the bookmark bind branch.
     */
    private var progressDataListbookmark: ArrayList<ProgressItem?> =
        ArrayList<ProgressItem?>()

    /**
     * mList is assigned only in SUBJECT_DETAILS mode and mFilterMarkerList only in BOOK_MARKS
     * mode; touching the other mode's lateinit list throws.
     */
    private lateinit var mList: ArrayList<ChapterContentsCustom>
    lateinit var mFilterList: ArrayList<ChapterContentsCustom>
    private lateinit var mFilterMarkerList: ArrayList<ContentsItem>
    private val mAdapterViewType: AdapterViewType = adapterViewType

    /**
     * Used to look up a subject name for document rows; it stays null when the application holds
     * no subject list, and then the subject line is hidden.
     */
    private var subjectsArrayList: ArrayList<SubjectsItem>? = null

    /**
     * Each call builds a new Filter. Android runs performFiltering on a worker thread and
     * publishResults on the main thread, so the displayed list is swapped only on the main thread.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null constraint becomes the text "null" through Kotlin's nullable toString, so
                // it is not treated as empty.
                val charSearch = constraint.toString()
                AppLog.e("TAG", "performFiltering $charSearch")
                // Any mode other than SUBJECT_DETAILS, including BOOK_MARKS, filters the bookmark
                // list in the else branch.
                if (mAdapterViewType == AdapterViewType.SUBJECT_DETAILS) {
                    var filtered = mList
                    if (charSearch.isNotEmpty()) {
                        val resultList = ArrayList<ChapterContentsCustom>()
                        var showAll = false
                        // The "all" test does not depend on the row, so the first pass decides it.
                        // For example, "a" or "ALL" keeps the whole list, while an empty mList
                        // skips the loop and yields an empty result.
                        for (row in mList) {

                            // a search text contained in "all" keeps the whole list
                            if ("All".lowercase(Locale.ROOT).contains(
                                    charSearch.lowercase(
                                        Locale.ROOT
                                    )
                                )
                            ) {
                                // Once published, mFilterList is the same object as mList, so later
                                // appends to mList show without refiltering.
                                filtered = mList
                                showAll = true
                                break
                            }
                            // otherwise keep rows whose content type appears in the search text
                            if ((charSearch.lowercase(Locale.ROOT)
                                    .contains(row.contentsItem.type?.lowercase(Locale.ROOT).toString()))
                            ) {
                                // For example, the text
                                // "ClientLectureContent,ClientInteractiveSessionContent" keeps
                                // rows of either type, because the lowercased search contains each
                                // lowercased type. A row whose type is null is tested as the word
                                // "null".
                                resultList.add(row)
                            }
                        }
                        // Without the "all" match, only the rows collected in resultList are
                        // published, which may be an empty list when no type matched.
                        if (!showAll) {
                            filtered = resultList
                        }
                    } else {
                        // An empty search text publishes the full source list.
                        filtered = mList
                    }
                    val filterResults = FilterResults()
                    // The values field carries the list object itself, either mList or the new
                    // resultList, and publishResults installs that object as the displayed list.
                    filterResults.values = filtered
                    return filterResults
                } else {
                    var filtered = mMarkerList
                    if (charSearch.isNotEmpty()) {
                        val resultList = ArrayList<ContentsItem>()
                        var showAll = false
                        // This mirrors the chapter branch, but it matches ContentsItem.type
                        // directly instead of the type inside a ChapterContentsCustom wrapper.
                        for (row in mMarkerList) {

                            // a search text contained in "all" keeps the whole list
                            if ("All".lowercase(Locale.ROOT).contains(
                                    charSearch.lowercase(
                                        Locale.ROOT
                                    )
                                )
                            ) {
                                // Once published, mFilterMarkerList is the same object as mMarkerList.
                                filtered = mMarkerList
                                showAll = true
                                break
                            }
                            // otherwise keep rows whose content type appears in the search text
                            if (charSearch.lowercase(Locale.ROOT)
                                    .contains(row.type?.lowercase(Locale.ROOT).toString())
                            ) {
                                resultList.add(row)
                            }
                        }
                        if (!showAll) {
                            filtered = resultList
                        }
                    } else {
                        // An empty search text shows every bookmark again.
                        filtered = mMarkerList
                    }
                    val filterResults = FilterResults()
                    filterResults.values = filtered
                    return filterResults
                }

            }

            /**
             * Runs on the main thread, replaces the displayed list with the filter's list, and
             * rebinds everything; getItemCount then shows the empty state if that list is empty.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if (mAdapterViewType == AdapterViewType.SUBJECT_DETAILS) {
                    mFilterList = results?.values as ArrayList<ChapterContentsCustom>
                    notifyDataSetChanged()
                } else {
                    // Modes other than SUBJECT_DETAILS and BOOK_MARKS ignore the filter result, so
                    // their display does not change.
                    if (mAdapterViewType == AdapterViewType.BOOK_MARKS) {
                        mFilterMarkerList = results?.values as ArrayList<ContentsItem>
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }


    /**
     * Chapter and bookmark rows share the item_topic_new layout and differ only in the holder
     * class; view type 2 and any other value get the empty-state layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_topic_new, parent, false)
                viewHolder = TitleViewHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_topic_new, parent, false)
                viewHolder = BookMarksViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_recycler_view_empty_state, parent, false)
                viewHolder = EmptyViewHolder(view)

            }


        }
        return viewHolder
    }

    /**
     * mFilterList and mFilterMarkerList begin as separate copies of the source list. The bind path
     * reads only the filtered list, which is replaced whenever a filter result is published.
     */
    init {

        if (adapterViewType == AdapterViewType.SUBJECT_DETAILS) {
            // This is an unchecked cast: the elements are not checked here, and a wrong element
            // type only fails later when a row is read.
            mList = list as ArrayList<ChapterContentsCustom>
            mFilterList = ArrayList()
            mFilterList.addAll(mList)
        } else if (adapterViewType == AdapterViewType.BOOK_MARKS) {
            mMarkerList = list as ArrayList<ContentsItem>
            mFilterMarkerList = ArrayList()
            mFilterMarkerList.addAll(mMarkerList)
        }
        // The subject list reference is read once at construction, and later reads of
        // subjectsArrayList in onBindViewHolder use this stored value.
        subjectsArrayList = CaldeVioApplication.courseSubjectsList
        // Stable ids come from getItemId, which returns the position itself.
        setHasStableIds(true)
    }

    /**
     * For example, in SUBJECT_DETAILS mode with an empty mFilterList the result is 2, and
     * getItemCount returns 1, so exactly one empty-state row is created.
     */
    override fun getItemViewType(position: Int): Int {
        if (mAdapterViewType == AdapterViewType.SUBJECT_DETAILS) {
            if (mFilterList.isNotEmpty()) {
                return 0
            }
        }
        if (mAdapterViewType == AdapterViewType.BOOK_MARKS) {
            if (mFilterMarkerList.isNotEmpty()) {
                return 1
            }
        }
        return 2// return empty state here
    }

    /**
     * This never returns 0: three filtered rows give 3, and zero filtered rows give 1 so that the
     * empty-state row with its retry button is shown.
     */
    override fun getItemCount(): Int {
        if (mAdapterViewType == AdapterViewType.SUBJECT_DETAILS) {
            if (mFilterList.isNotEmpty()) {
                return mFilterList.size
            }
        }
        if (mAdapterViewType == AdapterViewType.BOOK_MARKS) {
            if (mFilterMarkerList.isNotEmpty()) {
                return mFilterMarkerList.size
            }
        }
        return 1 // return 1 to show empty state
    }


    /**
     * Each type branch sets the visibility of the detail texts, dots, progress bar and Zoom icon
     * it uses, because recycled holders still carry the previous row's state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder) {
            // Position indexes the filtered list, not mList, so it matches what getItemCount
            // reported.
            val item = mFilterList[position].contentsItem
            // The live badge is hidden first, and only the interactive branch can show it again,
            // so a recycled row never keeps a badge from an earlier item.
            holder.liveIV.visibility = View.GONE
            holder.tvTitle.text = item.name
            // The type string picks the label, icon and detail lines; the five cases are matched
            // exactly and are case-sensitive.
            when (item.type) {
                "ClientVideoContent" -> {
                    holder.tvDesrc.text = "Video"
                    holder.tvDesrc.visibility = View.VISIBLE
                    holder.ivImage.setImageResource(drawable_video_img)
                    // The teacher's name fills the second detail line, and its dot separator is
                    // shown or hidden together with that text.
                    val teacher = item.teacher
                    holder.tvlineText1.visibility = View.GONE
                    if (teacher != null) {
                        holder.dot2.visibility = View.VISIBLE
                        holder.tvlineText2.visibility = View.VISIBLE
                        holder.tvlineText2.text = teacher.name
                    } else {
                        holder.dot2.visibility = View.GONE
                        holder.tvlineText2.visibility = View.GONE
                    }
                    // When an event exists, the third line shows its scheduled start time as
                    // formatted by DateUtils.getFullDate.
                    if (item.event != null) {
                        holder.dot3.visibility = View.VISIBLE
                        holder.tvlineText3.visibility = View.VISIBLE
                        holder.tvlineText3.text =
                            item.event?.scheduledStartTime?.let { DateUtils.getFullDate(it) }
                    } else {
                        holder.tvlineText3.visibility = View.GONE
                        holder.dot3.visibility = View.GONE
                    }
                    // INVISIBLE hides the progress bar but keeps its space, so video rows stay the
                    // same height as rows that show progress.
                    holder.seekProgress.visibility = View.INVISIBLE
                    holder.actionImZoom.visibility = View.GONE
                }
                "ClientDocumentContent" -> {
                    holder.tvDesrc.text = "Study Material"
                    holder.ivImage.setImageResource(drawable_pdf_img)
                    holder.tvlineText1.visibility = View.GONE
                    holder.tvlineText2.visibility = View.GONE
                    holder.tvlineText3.visibility = View.GONE
                    holder.dot2.visibility = View.GONE
                    holder.dot3.visibility = View.GONE
                    holder.actionImZoom.visibility = View.GONE

                    // The subject name needs both the global subject list and the item's
                    // subjectId; if either is null, or getsubjectName finds no match, the first
                    // line stays hidden.
                    val subjectsList = subjectsArrayList
                    val subjectsItem = if (subjectsList != null && item.subjectId != null) {
                        CommonUtils.getsubjectName(
                            subjectsList,
                            item.subjectId!!
                        )

                    } else null
                    if (subjectsItem != null) {
                        holder.tvlineText1.visibility = View.VISIBLE
                        holder.tvlineText1.text = subjectsItem.name
                    } else {
                        holder.tvlineText1.visibility = View.GONE
                    }
                    holder.seekProgress.visibility = View.VISIBLE
                    // The progress entry is found by contentId in the accumulated chapter progress
                    // list; a null contentId gives no entry.
                    val progress =
                        item.contentId?.let { CommonUtils.getContentProgressSubjectData(progressDataList, it) }
                    // Progress is drawn only when showProgress is exactly true; a null or false
                    // flag hides the bar without collapsing it.
                    if (progress != null && progress.showProgress == true) {
                        holder.seekProgress.visibility = View.VISIBLE
                        // A null percentage shows as 0.
                        holder.seekProgress.progress = progress.percentCompleted?.toInt() ?: 0
                    } else {
                        holder.seekProgress.visibility = View.INVISIBLE
                    }

                }
                "ClientInteractiveSessionContent" -> {
                    val provider = item.provider
                    // The Zoom icon appears only when the provider equals "zoom" ignoring case, so
                    // "Zoom" and "ZOOM" both show it.
                    if (provider != null && provider != "" && provider.equals(
                            "zoom",
                            ignoreCase = true
                        )
                    ) {
                        holder.actionImZoom.visibility = View.VISIBLE
                    } else {
                        holder.actionImZoom.visibility = View.GONE
                    }
                    // The status is lowercased before comparing, so "Started" and "STARTED" also
                    // show the live badge.
                    if ((item.event?.status?.lowercase(Locale.getDefault())) == "started") {

                        holder.liveIV.visibility = View.VISIBLE
                    } else {
                        holder.liveIV.visibility = View.GONE
                    }
                    holder.tvDesrc.text = "Interactive"
                    // The first line is hidden first and then shown by the duration checks below;
                    // if neither duration is present, it stays hidden.
                    holder.tvlineText1.visibility = View.GONE
                    holder.ivImage.setImageResource(drawable_interactive_img)
                    if (item.durationInSec != null) {
                        holder.tvlineText1.visibility = View.VISIBLE
                        holder.tvlineText1.text = "${CommonUtils.timeInMinute(item.durationInSec ?: 0)} Mins"
                    }
                    // When both durations are present, the minute value is shown because it is
                    // written last; for example, durationInMin 90 yields "90 Mins" whatever
                    // durationInSec holds.
                    if (item.durationInMin != null) {
                        holder.tvlineText1.visibility = View.VISIBLE
                        holder.tvlineText1.text = item.durationInMin.toString() + " Mins"
                    }
                    if (item.teacher != null) {
                        holder.dot2.visibility = View.VISIBLE
                        holder.tvlineText2.visibility = View.VISIBLE
                        holder.tvlineText2.text = item.teacher!!.name
                    } else {
                        holder.dot2.visibility = View.GONE
                        holder.tvlineText2.visibility = View.GONE
                    }
                    if (item.event != null) {
                        holder.dot3.visibility = View.VISIBLE
                        holder.tvlineText3.visibility = View.VISIBLE
                        holder.tvlineText3.text = item.event?.scheduledStartTime?.let {
                            DateUtils.getFullDate(
                                it
                            )
                        }
                    } else {
                        holder.tvlineText3.visibility = View.GONE
                        holder.dot3.visibility = View.GONE
                    }
                    holder.seekProgress.visibility = View.INVISIBLE


                }

                "ClientLectureContent" -> {
                    holder.tvDesrc.text = "Lecture"
                    holder.actionImZoom.visibility = View.GONE
                    if (item.durationInSec != null) {
                        holder.tvlineText1.visibility = View.VISIBLE
                        holder.tvlineText1.text = "${CommonUtils.timeInMinute(item.durationInSec ?: 0)} Mins"
                    }
                    // As in the interactive case, durationInMin overrides any text built from
                    // durationInSec.
                    if (item.durationInMin != null) {
                        holder.tvlineText1.visibility = View.VISIBLE
                        holder.tvlineText1.text = item.durationInMin.toString() + " Mins"
                    }
                    holder.ivImage.setImageResource(drawable_lecture_img)


                    if (item.teacher != null) {
                        holder.dot2.visibility = View.VISIBLE
                        holder.tvlineText2.visibility = View.VISIBLE
                        holder.tvlineText2.text = item.teacher!!.name
                    } else {
                        holder.dot2.visibility = View.GONE
                        holder.tvlineText2.visibility = View.GONE
                    }

                    if (item.event != null) {
                        holder.dot3.visibility = View.VISIBLE
                        holder.tvlineText3.visibility = View.VISIBLE
                        holder.tvlineText3.text = item.event?.scheduledStartTime?.let {
                            DateUtils.getFullDate(
                                it
                            )
                        }
                    } else {
                        holder.tvlineText3.visibility = View.GONE
                        holder.dot3.visibility = View.GONE
                    }
                    // Lecture rows read progress from the same chapter progress list as document
                    // rows, and the same showProgress rule applies.
                    val progress =
                        item.contentId?.let { CommonUtils.getContentProgressSubjectData(progressDataList, it) }
                    if (progress != null && progress.showProgress == true) {
                        holder.seekProgress.visibility = View.VISIBLE
                        holder.seekProgress.progress = progress.percentCompleted?.toInt() ?: 0
                    } else {
                        holder.seekProgress.visibility = View.INVISIBLE
                    }

                }
                "ClientTestContent" -> {
                    // Test rows always show all three detail lines and both dots: duration in
                    // minutes, question count and test type.
                    holder.tvDesrc.text = "Test"
                    holder.tvlineText1.text = item.durationInMin.toString() + " Mins"
                    holder.ivImage.setImageResource(drawable_test_img)
                    holder.tvlineText2.text = item.totalQuestions.toString() + " Questions"
                    holder.tvlineText3.text = item.testType
                    holder.tvlineText3.visibility = View.VISIBLE
                    holder.tvlineText2.visibility = View.VISIBLE
                    holder.tvlineText1.visibility = View.VISIBLE
                    holder.dot2.visibility = View.VISIBLE
                    holder.dot3.visibility = View.VISIBLE
                    holder.seekProgress.visibility = View.INVISIBLE
                    holder.actionImZoom.visibility = View.GONE
                }
            }
        } else if (holder is BookMarksViewHolder) {
            // Position indexes the filtered bookmark list, which matches the count that
            // getItemCount returned in BOOK_MARKS mode.
            val item = mFilterMarkerList[position]
            holder.tvTitle.text = item.name
            // The bookmark holder has no live badge, so the interactive case here only handles the
            // Zoom icon.
            when (item.type) {
                "ClientVideoContent" -> {
                    holder.tvDesrc.text = "Video"
                    holder.tvDesrc.visibility = View.VISIBLE
                    holder.ivImage.setImageResource(drawable_video_img)
                    val teacher = item.teacher
                    holder.tvlineText1.visibility = View.GONE
                    if (teacher != null) {
                        holder.dot2.visibility = View.VISIBLE
                        holder.tvlineText2.visibility = View.VISIBLE
                        holder.tvlineText2.text = teacher.name
                    } else {
                        holder.dot2.visibility = View.GONE
                        holder.tvlineText2.visibility = View.GONE
                    }
                    if (item.event != null) {
                        holder.dot3.visibility = View.VISIBLE
                        holder.tvlineText3.visibility = View.VISIBLE
                        holder.tvlineText3.text =
                            item.event?.scheduledStartTime?.let { DateUtils.getFullDate(it) }
                    } else {
                        holder.tvlineText3.visibility = View.GONE
                        holder.dot3.visibility = View.GONE
                    }
                    holder.seekProgress.visibility = View.INVISIBLE
                    holder.actionImZoom.visibility = View.GONE
                }
                "ClientDocumentContent" -> {
                    holder.tvDesrc.text = "Study Material"
                    holder.ivImage.setImageResource(drawable_pdf_img)
                    holder.tvlineText1.visibility = View.GONE
                    holder.tvlineText2.visibility = View.GONE
                    holder.tvlineText3.visibility = View.GONE
                    holder.dot2.visibility = View.GONE
                    holder.dot3.visibility = View.GONE
                    holder.seekProgress.visibility = View.VISIBLE
                    holder.actionImZoom.visibility = View.GONE


                    val subjectsList = subjectsArrayList
                    val subjectsItem = if (subjectsList != null && item.subjectId != null) {
                        CommonUtils.getsubjectName(
                            subjectsList,
                            item.subjectId!!
                        )

                    } else null

                    if (subjectsItem != null) {
                        holder.tvlineText1.visibility = View.VISIBLE
                        holder.tvlineText1.text = subjectsItem.name
                    } else {
                        holder.tvlineText1.visibility = View.GONE
                    }
                    // Bookmark rows look up progress in progressDataListbookmark through a
                    // separate CommonUtils helper, still keyed by contentId.
                    val progress =
                        item.contentId?.let {
                            CommonUtils.getContentProgressBookMarkData(
                                progressDataListbookmark,
                                it
                            )
                        }
                    if (progress != null && progress.showProgress == true) {
                        holder.seekProgress.visibility = View.VISIBLE
                        holder.seekProgress.progress = progress.percentCompleted?.toInt() ?: 0
                    } else {
                        holder.seekProgress.visibility = View.INVISIBLE
                    }
                }
                "ClientInteractiveSessionContent" -> {
                    val provider = item.provider
                    if (provider != null && provider != "" && provider.equals(
                            "zoom",
                            ignoreCase = true
                        )
                    ) {
                        holder.actionImZoom.visibility = View.VISIBLE
                    } else {
                        holder.actionImZoom.visibility = View.GONE
                    }
                    holder.tvDesrc.text = "Interactive"
                    holder.ivImage.setImageResource(drawable_interactive_img)
                    // Bookmark interactive rows use only durationInSec; without it, the first line
                    // keeps whatever visibility and text the recycled holder last had.
                    if (item.durationInSec != null) {
                        holder.tvlineText1.visibility = View.VISIBLE
                        holder.tvlineText1.text = "${CommonUtils.timeInMinute(item.durationInSec ?: 0)} Mins"
                    }
                    if (item.teacher != null) {
                        holder.dot2.visibility = View.VISIBLE
                        holder.tvlineText2.visibility = View.VISIBLE
                        holder.tvlineText2.text = item.teacher!!.name
                    } else {
                        holder.dot2.visibility = View.GONE
                        holder.tvlineText2.visibility = View.GONE
                    }
                    if (item.event != null) {
                        holder.dot3.visibility = View.VISIBLE
                        holder.tvlineText3.visibility = View.VISIBLE
                        holder.tvlineText3.text = item.event?.scheduledStartTime?.let {
                            DateUtils.getFullDate(
                                it
                            )
                        }
                    } else {
                        holder.tvlineText3.visibility = View.GONE
                        holder.dot3.visibility = View.GONE
                    }
                    holder.seekProgress.visibility = View.INVISIBLE
                }

                "ClientLectureContent" -> {
                    holder.tvDesrc.text = "Lecture"
                    holder.actionImZoom.visibility = View.GONE
                    if (item.durationInSec != null) {
                        holder.tvlineText1.visibility = View.VISIBLE
                        holder.tvlineText1.text = "${CommonUtils.timeInMinute(item.durationInSec ?: 0)} Mins"
                    } else {
                        // INVISIBLE keeps the first line's space in the layout, unlike the GONE
                        // used for the other missing detail lines.
                        holder.tvlineText1.visibility = View.INVISIBLE
                    }
                    holder.ivImage.setImageResource(drawable_lecture_img)
                    if (item.teacher != null) {
                        holder.dot2.visibility = View.VISIBLE
                        holder.tvlineText2.visibility = View.VISIBLE
                        holder.tvlineText2.text = item.teacher!!.name
                    } else {
                        holder.dot2.visibility = View.GONE
                        holder.tvlineText2.visibility = View.GONE
                    }
                    if (item.event != null) {
                        holder.dot3.visibility = View.VISIBLE
                        holder.tvlineText3.visibility = View.VISIBLE
                        holder.tvlineText3.text = item.event?.scheduledStartTime?.let {
                            DateUtils.getFullDate(
                                it
                            )
                        }
                    } else {
                        holder.tvlineText3.visibility = View.GONE
                        holder.dot3.visibility = View.GONE
                    }
                    val progress =
                        item.contentId?.let {
                            CommonUtils.getContentProgressBookMarkData(
                                progressDataListbookmark,
                                it
                            )
                        }
                    if (progress != null && progress.showProgress == true) {
                        holder.seekProgress.visibility = View.VISIBLE
                        holder.seekProgress.progress = progress.percentCompleted?.toInt() ?: 0
                    } else {
                        holder.seekProgress.visibility = View.INVISIBLE
                    }
                }
                "ClientTestContent" -> {
                    holder.tvDesrc.text = "Test"
                    // Here the test duration comes from durationInSec through timeInMinute, and a
                    // null value is passed as 0.
                    holder.tvlineText1.text = "${CommonUtils.timeInMinute(item.durationInSec ?: 0)} Mins"
                    holder.ivImage.setImageResource(drawable_test_img)
                    holder.tvlineText2.text = item.totalQuestions.toString() + " Questions"
                    holder.tvlineText3.text = item.testType
                    holder.tvlineText3.visibility = View.VISIBLE
                    holder.tvlineText2.visibility = View.VISIBLE
                    holder.tvlineText1.visibility = View.VISIBLE
                    holder.dot2.visibility = View.VISIBLE
                    holder.dot3.visibility = View.VISIBLE
                    holder.seekProgress.visibility = View.INVISIBLE
                    holder.actionImZoom.visibility = View.GONE
                }
            }
        } else {
            // the empty state has nothing to bind
            holder as EmptyViewHolder
        }
    }

    /**
     * This must be called before any row or retry click; a null listener throws
     * NullPointerException at the !! operator.
     */
    fun setListener(listener: AdapterListener?) {
        mAdapterListener = listener!!
    }

    /**
     * Used in SUBJECT_DETAILS mode; it needs mList, which is assigned only in that mode. A null
     * list does nothing and triggers no rebind.
     */
    fun addItems(
        list: List<com.caldevio.sdk.model.chapterContents.ContentsItem?>?,
        progress: Progress?
    ) {
        if (list != null) {
            for (item in list) {
                // Each content is wrapped with the fixed extra values null, false and 0; a null
                // element throws at the !! operator.
                mList.add(ChapterContentsCustom(item!!, null, false, 0))
            }
            // When list is non-null, progress and its ContentsProgress must be a non-null
            // ArrayList, otherwise this cast throws; the entries are appended, not replaced.
            val contentsProgress = progress?.ContentsProgress as ArrayList<ContentsProgressItem>

            this.progressDataList.addAll(contentsProgress)
            // The rebind reads mFilterList, so appended rows appear once a filter result installs
            // a list that contains them.
            notifyDataSetChanged()
        }
    }

    /**
     * Used in BOOK_MARKS mode to append bookmarks to mMarkerList and their progress entries; a
     * null list does nothing.
     */
    fun addItems(list: List<ContentsItem>?, progress: List<ProgressItem?>, bookmark: Boolean) {
        if (list != null) {
            if (mMarkerList != null) {
                mMarkerList!!.addAll(list)
            }
            // progress must be an ArrayList at runtime, since any other List implementation fails
            // this cast.
            this.progressDataListbookmark.addAll(progress as ArrayList<ProgressItem?>)
            notifyDataSetChanged()
        }
    }

    /**
     * Only rebinds the list; the empty-state row appears if the displayed list for the current
     * mode is empty.
     */
    fun showEmptyState() {
        notifyDataSetChanged()
    }

    /**
     * Clears both the source and displayed lists along with the progress entries, but does not
     * notify; call showEmptyState or another notify method afterwards to refresh the screen.
     */
    fun clearItems() {
        if (mAdapterViewType == AdapterViewType.SUBJECT_DETAILS) {
            mList.clear()
            mFilterList.clear()
            sparseArray.clear()
            progressDataList.clear()
        } else if (mAdapterViewType == AdapterViewType.BOOK_MARKS) {
            mFilterMarkerList.clear()
            mMarkerList.clear()
            progressDataListbookmark.clear()
        }
    }

    /**
     * Returns the size of the unfiltered bookmark source; in SUBJECT_DETAILS mode this is the
     * empty list from the field initializer, so the result is 0.
     */
    fun getItemList(): Int {
        return mMarkerList.size
    }

    /**
     * Holds the views of a chapter row. Its click passes the filtered position and the
     * ChapterContentsCustom at that position to the listener.
     */
    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val ivImage: AppCompatImageView = itemView.findViewById(R.id.ivImage)
        val seekProgress: SeekBar = itemView.findViewById<SeekBar>(R.id.seekProgress1)
        val tvTitle: CustomTextView = itemView.findViewById(R.id.tvTitle)
        val tvDesrc: CustomTextView = itemView.findViewById(R.id.tvDesrc)
        val tvlineText1: CustomTextView = itemView.findViewById(R.id.tvlineText1)
        val tvlineText2: CustomTextView = itemView.findViewById(R.id.tvlineText2)
        val tvlineText3: CustomTextView = itemView.findViewById(R.id.tvlineText3)
        val liveIV: ImageView = itemView.findViewById(R.id.liveIV)
        val startingSoonTV: TextView = itemView.findViewById(R.id.startingSoonTV)
        val dot3: View = itemView.findViewById(R.id.dot3)
        val dot2: View = itemView.findViewById(R.id.dot2)
        val dot4: View = itemView.findViewById(R.id.dot4)
        val actionImZoom: AppCompatImageView = itemView.findViewById(R.id.action_imZoom)


        init {
            itemView.setOnClickListener {
                // Clicks with an unknown position, or a position past the end of the current
                // filtered list, are dropped instead of indexing out of range.
                if (adapterPosition != RecyclerView.NO_POSITION && adapterPosition < mFilterList.size) {
                    mAdapterListener.onItemClick(adapterPosition, mFilterList[adapterPosition])
                }
            }
        }
    }

    /**
     * The id equals the position, so an item's id changes whenever the list is filtered or
     * reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Holds the empty-state row, whose only interaction is the retry button.
     */
    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        private val btnRetry: AppCompatButton = itemView.findViewById(R.id.btn_retry)

        init {
            btnRetry.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Retry is forwarded to the listener; reloading the data is left to that listener.
            mAdapterListener.onRetryClick()
        }
    }

    /**
     * Holds the views of a bookmark row. It has the same layout as TitleViewHolder but no live
     * badge and no bounds check beyond NO_POSITION.
     */
    inner class BookMarksViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val ivImage: AppCompatImageView = itemView.findViewById(R.id.ivImage)
        val seekProgress: SeekBar = itemView.findViewById<SeekBar>(R.id.seekProgress1)
        val tvTitle: CustomTextView = itemView.findViewById(R.id.tvTitle)
        val tvDesrc: CustomTextView = itemView.findViewById(R.id.tvDesrc)
        val tvlineText1: CustomTextView = itemView.findViewById(R.id.tvlineText1)
        val tvlineText2: CustomTextView = itemView.findViewById(R.id.tvlineText2)
        val tvlineText3: CustomTextView = itemView.findViewById(R.id.tvlineText3)
        val dot3: View = itemView.findViewById(R.id.dot3)
        val dot2: View = itemView.findViewById(R.id.dot2)
        val actionImZoom: AppCompatImageView = itemView.findViewById(R.id.action_imZoom)


        init {
            itemView.setOnClickListener {
                // The listener receives the raw ContentsItem from the filtered bookmark list, not
                // a ChapterContentsCustom wrapper.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    mAdapterListener.onItemClick(adapterPosition, mFilterMarkerList[adapterPosition])
                }
            }
        }
    }

}
