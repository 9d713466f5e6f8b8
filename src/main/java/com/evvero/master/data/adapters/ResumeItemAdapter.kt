/*
 * Shows resumable classes or study materials in a RecyclerView, using one of two row layouts
 * chosen by listType for the adapter's whole lifetime. Binding takes each row's subject name from
 * subjectsArrayList by subjectId and its progress from progressDataList by contentId, both through
 * CommonUtils lookups. Callers append pages with the add methods, which grow the item list and the
 * progress list together, and clearItems empties both. A tap opens the item's detail screen
 * through NavigationUtils, except Zoom interactive sessions, which go to mZoomItemListener when
 * one is set.
 */
package com.evvero.master.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.R
import com.evvero.master.CaldeVioApplication
import com.evvero.master.interfaces.ZoomItemListener
import com.evvero.master.utils.ListType
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.others.CommonUtils
import com.evvero.master.view.CustomTextView
import com.caldevio.sdk.CommonProgress
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Preferences.PreferenceManager
import com.caldevio.sdk.model.courseSubjects.SubjectsItem
import com.caldevio.sdk.model.resumableClasses.ContentsItem

/**
 * The list is untyped: rows whose item is not the ContentsItem type their holder expects bind
 * nothing and ignore clicks.
 */
class ResumeItemAdapter(
    val context: Context?,
    val list: ArrayList<Any>,
    val listType: ListType,
    var mZoomItemListener: ZoomItemListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Each view holder's init overwrites this with CaldeVioApplication.courseSubjectsList, so
     * any value set before holders exist is replaced.
     */
    var subjectsArrayList: ArrayList<SubjectsItem>? = arrayListOf()
    /**
     * Holds progress records from every page added so far, matched to rows by contentId at bind
     * time; removeItem leaves entries here and only clearItems empties it.
     */
    var progressDataList: ArrayList<CommonProgress> = arrayListOf()
    /**
     * Set by either holder's click handler to the adapter position of the last tapped row.
     */
    var selectedItem = 0
    /**
     * Written by ResumeClassViewHolder's init; because toString is called on a nullable prefix, a
     * missing config or profile gives the text "null" rather than an empty string.
     */
    var resourcePrefixUrl: String=""



    /**
     * viewType is not consulted, so every row in one adapter gets the same layout, whatever item
     * type it holds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (listType.equals(ListType.RESUME_CLASSES)) {
            val view = LayoutInflater.from(context).inflate(
                R.layout.resume_course_item,
                parent,
                false
            )
            ResumeClassViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(
                R.layout.resume_material_item,
                parent,
                false
            )
            ResumeMaterialViewHolder(view)
        }
    }

    /**
     * Dispatches first on the holder type and then on the item type; the class and material
     * branches read different ContentsItem models from the same list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ResumeClassViewHolder) {
            if (list[position] is ContentsItem) {
                val paymentItem = list[position] as ContentsItem

                holder.tvTitle.text = paymentItem.name
                holder.tvDesrc.text = paymentItem.chapterName
                // The dot separator before the teacher name shows only when a teacher is present,
                // so the row doesn't end in a stray dot.
                if (paymentItem.teacher != null) {
                    holder.tvTeacher.text = paymentItem.teacher?.name
                    holder.dot2.visibility = View.VISIBLE
                } else {
                    holder.tvTeacher.text = ""
                    holder.dot2.visibility = View.GONE
                }
                // Null when either the subject list or the item's subjectId is null, in which case
                // the subject text is set to null and the view shows nothing.
                val subjectItem = subjectsArrayList?.let { subjects ->
                    paymentItem.subjectId?.let { CommonUtils.getsubjectName(subjects, it) }
                }
                holder.tvSubj.text = subjectItem?.name


                // An item without a contentId skips the lookup, and the seek bar below falls back
                // to 0.
                val progressItem = paymentItem.contentId?.let {
                    CommonUtils.getContentProgressData(progressDataList, it)
                }
                holder.seekbar.progress = progressItem?.percentCompleted?.toInt() ?: 0
                holder.tvTime.text =
                    "" + (progressItem?.lastActivityDate?.let { CommonUtils.getRemainingTime(it) } ?: "")

                // Only these three type strings set an icon; any other type leaves the image
                // untouched.
                when (paymentItem.type) {
                    "ClientVideoContent" -> {
                        holder.ivImage.setImageResource(R.drawable.ic_video_latest)
                    }
                    "ClientLectureContent" -> {
                        holder.ivImage.setImageResource(R.drawable.ic_lecture_latest)
                    }
                    "ClientInteractiveSessionContent" -> {
                        holder.ivImage.setImageResource(R.drawable.ic_interactive_latest)
                    }

                }

            }
        } else if (holder is ResumeMaterialViewHolder) {
            // Mirrors the class branch without teacher or icon, using the materials model and the
            // seekProgress bar.
            if (list[position] is com.caldevio.sdk.model.resumableMaterials.ContentsItem) {
                val paymentItem = list[position] as com.caldevio.sdk.model.resumableMaterials.ContentsItem

                holder.tvTitle.text = paymentItem.name
                holder.tvDesrc.text = paymentItem.chapterName
                val subjectItem = subjectsArrayList?.let { subjects ->
                    paymentItem.subjectId?.let { CommonUtils.getsubjectName(subjects, it) }
                }
                holder.tvSubj.text = subjectItem?.name
                // Unlike the class branch, a missing contentId is still looked up, as id 0.
                val progressItem =
                    CommonUtils.getContentProgressData(progressDataList, paymentItem.contentId ?: 0)

                // When there is no progress record or date, the text is set to null and the view
                // shows nothing.
                holder.tvTime.text =
                    progressItem?.lastActivityDate?.let { CommonUtils.getRemainingTime(it) }
                holder.seekProgress.progress = progressItem?.percentCompleted?.toInt() ?: 0
            }
        }
    }

    /**
     * Returns the id for either ContentsItem type and null for any other item; an index outside
     * the list throws IndexOutOfBoundsException.
     */
    fun getContentId(index: Int): Int? {
        val item = list[index]
        return if (item is com.caldevio.sdk.model.resumableMaterials.ContentsItem) {
            item.contentId
        } else if (item is ContentsItem) {
            item.contentId
        } else {
            null
        }
    }

    /**
     * Only the two ContentsItem types are removed; any other item at the index stays, with no
     * notification.
     */
    fun removeItem(index: Int) {
        val item = list[index]
        if (item is com.caldevio.sdk.model.resumableMaterials.ContentsItem || item is ContentsItem) {
            list.removeAt(index)
            notifyItemRemoved(index)
            // Rebinds the rows from the removed index onward so their positions, which click
            // handlers read, match the shortened list.
            notifyItemRangeChanged(index, list.size - index)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Holder for material rows; binding fills it in onBindViewHolder, and its click handler routes
     * the tap.
     */
    inner class ResumeMaterialViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val tvTitle: TextView = itemView.findViewById(com.caldevio.R.id.tvTitle)
        val tvDesrc: TextView = itemView.findViewById(com.caldevio.R.id.tvDesrc)
        val tvSubj: TextView = itemView.findViewById(com.caldevio.R.id.tvSubj)
        val tvMaterial: TextView = itemView.findViewById(com.caldevio.R.id.tvMaterial)
        val tvTime: TextView = itemView.findViewById(com.caldevio.R.id.tvTime)
        val seekProgress: SeekBar = itemView.findViewById(com.caldevio.R.id.seekProgress)


        /**
         * Runs once per created holder, so the shared subject list is refreshed from the
         * application each time the RecyclerView inflates a row.
         */
        init {
            subjectsArrayList = CaldeVioApplication.courseSubjectsList
            itemView.setOnClickListener(this)

        }


        /**
         * Interactive sessions whose provider equals "zoom" in any letter case, such as "ZOOM", go
         * to the listener with "Vertical"; every other material opens its detail screen under the
         * "Resume Content" label.
         */
        override fun onClick(v: View?) {
            selectedItem = adapterPosition
            if (list[adapterPosition] is com.caldevio.sdk.model.resumableMaterials.ContentsItem) {
                val contentsItem = list[adapterPosition] as com.caldevio.sdk.model.resumableMaterials.ContentsItem
                if (contentsItem.type == "ClientInteractiveSessionContent") {
                    if (contentsItem.provider != null && contentsItem.provider!!.equals(
                            "zoom",
                            ignoreCase = true
                        )
                    ) {
                        // Zoom sessions go to the listener when one is set
                        if (mZoomItemListener != null) {
                            mZoomItemListener?.onItemClick(
                                adapterPosition,
                                contentsItem,
                                true,
                                "Vertical"
                            )
                        } else {
                            NavigationUtils.gotoDetailItem(
                                contentsItem,
                                v?.context,
                                "Resume Content",
                                ""
                            )
                        }
                    } else {
                        NavigationUtils.gotoDetailItem(
                            contentsItem,
                            v?.context,
                            "Resume Content",
                            ""
                        )
                    }
                } else {
                    NavigationUtils.gotoDetailItem(contentsItem, v?.context, "Resume Content", "")
                }
            }
        }
    }


    /**
     * Holder for class rows; besides wiring clicks, its init also sets the shared
     * resourcePrefixUrl.
     */
    inner class ResumeClassViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        val tvTitle: CustomTextView = itemView.findViewById(com.caldevio.R.id.tvTitle)
        val tvDesrc: TextView = itemView.findViewById(com.caldevio.R.id.tvDesrc)
        val tvSubj: TextView = itemView.findViewById(com.caldevio.R.id.tvSubj)
        val tvTeacher: TextView = itemView.findViewById(com.caldevio.R.id.tvTeacher)
        val tvTime: TextView = itemView.findViewById(com.caldevio.R.id.tvTime)
        val ivImage: ImageView = itemView.findViewById(com.caldevio.R.id.ivImage)
        val dot2: View = itemView.findViewById(com.caldevio.R.id.dot2)
        val dot1: View = itemView.findViewById(com.caldevio.R.id.dot1)
        val seekbar: SeekBar = itemView.findViewById(com.caldevio.R.id.seekProgress)


        /**
         * Like the material holder, this overwrites the adapter-wide subject list and also
         * re-reads the system config on every holder creation.
         */
        init {
            itemView.setOnClickListener(this)
            subjectsArrayList = CaldeVioApplication.courseSubjectsList

            // Prefix URL comes from the "poster" resource profile of the system config
            val preferenceManager: PreferenceManager? =
                CaldeVioSDK.getNewInstance(itemView.context).preferenceManager
            // Takes the first resource profile whose code is "poster"; a null entry in the list is
            // skipped by the safe call.
            resourcePrefixUrl = preferenceManager?.systemConfigResponse?.resourceProfiles?.find { it?.code=="poster" }?.urlPrefix.toString()
        }


        /**
         * Same routing as the material holder but for class items, reporting "Horizontal" to the
         * Zoom listener.
         */
        override fun onClick(v: View?) {
            selectedItem = adapterPosition
            if (list[adapterPosition] is ContentsItem) {
                val contentsItem = list[adapterPosition] as ContentsItem
                if (contentsItem.type == "ClientInteractiveSessionContent") {
                    if (contentsItem.provider != null && contentsItem.provider!!.equals(
                            "zoom",
                            ignoreCase = true
                        )
                    ) {
                        // Zoom sessions go to the listener when one is set
                        if (mZoomItemListener != null) {
                            mZoomItemListener?.onItemClick(
                                adapterPosition,
                                contentsItem,
                                true,
                                "Horizontal"
                            )
                        } else {
                            NavigationUtils.gotoDetailItem(contentsItem, v?.context, "Resume Content", "")
                        }
                    } else {
                        NavigationUtils.gotoDetailItem(contentsItem, v?.context, "Resume Content", "")
                    }
                } else {
                    NavigationUtils.gotoDetailItem(contentsItem, v?.context, "Resume Content", "")
                }
            }
        }

    }


    /**
     * Appends a page of class items and its progress records; when newItems is null nothing
     * changes, not even progress, and no refresh happens.
     */
    fun addResumeClassItems(
        newItems: ArrayList<ContentsItem>?,
        progressDataItems: List<CommonProgress>?
    ) {
        if (newItems != null) {
            list.addAll(newItems)
            if (progressDataItems != null) {
                progressDataList.addAll(progressDataItems)
            }
            // A full refresh rebinds all rows so earlier rows pick up progress records that
            // arrived with this page.
            notifyDataSetChanged()
        }
    }

    /**
     * Same as addResumeClassItems but for the materials model; both can append to the same list,
     * and rows bind only if their type matches listType's holder.
     */
    fun addResumeMaterialsItems(newItems: ArrayList<com.caldevio.sdk.model.resumableMaterials.ContentsItem>?, progressDataItems: List<CommonProgress>?) {
        if (newItems != null) {
            list.addAll(newItems)
            if (progressDataItems != null) {
                progressDataList.addAll(progressDataItems)
            }
            notifyDataSetChanged()
        }
    }


    /**
     * Empties items and progress together so stale progress cannot attach to a later page's rows,
     * then redraws the now empty list.
     */
    fun clearItems() {
        list.clear()
        progressDataList.clear()
        notifyDataSetChanged()
    }


}
