/*
 * Builds a two-level course list for a profile screen: each outer row holds a title area and its
 * own inner RecyclerView, laid out vertically or horizontally by the section's mListType. Binding
 * an outer row creates a fresh inner adapter from that section's DetailItem. HorizontalAdapter
 * handles resumable classes and package cards. VerticalAdapter handles active packages,
 * transactions and resumable materials, plus an optional footer. The zoom listener held by the
 * outer adapter is copied into each inner adapter when it is built, and the inner rows save the
 * chosen default course into PreferencesUtils and open info dialogs through NavigationUtils hosted
 * by the outer adapter's context.
 */
package com.evvero.master.ui.screens.profile.courses

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evvero.master.R
import com.evvero.master.CaldeVioApplication
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.interfaces.ZoomItemListener
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.DateUtils
import com.evvero.master.utils.ListType
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.enums.DialogType
import com.evvero.master.utils.enums.ListViewType
import com.evvero.master.utils.others.CommonUtils
import com.evvero.master.view.CustomTextView
import com.caldevio.sdk.CommonProgress
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.CoursesItem
import com.caldevio.sdk.model.ResourceProfilesItem
import com.caldevio.sdk.model.courseSubjects.SubjectsItem
import com.caldevio.sdk.model.resumableMaterials.Response
import com.caldevio.sdk.model.transactionHistory.Transaction
import java.util.ArrayList

// List orientations
private const val VERTICAL = 1
/**
 * The outer getItemViewType returns the literals 1 and 2 for vertical and horizontal sections,
 * which match the values of VERTICAL and HORIZONTAL.
 */
private const val HORIZONTAL = 2

// Item view types
private const val VIEW_TYPE_EMPTY = 0

/**
 * The inner adapters return the literals 0 for their empty placeholder, 1 for a normal row and 2
 * for the footer, which match VIEW_TYPE_EMPTY, VIEW_TYPE_NORMAL and VIEW_TYPE_FOOTER.
 */
private const val VIEW_TYPE_NORMAL = 1
private const val VIEW_TYPE_FOOTER = 2

/**
 * items holds one section per outer row and is only read by position here. listener may be null,
 * in which case zoom sessions fall back to ordinary detail navigation.
 */
class CoursesAdapter(context: Context?, private var items: ArrayList<DetailItem>,listener:ZoomItemListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Handed to each inner adapter when it is constructed; after construction it changes only
     * through setListener, and only to a non-null value.
     */
    private var mZoomItemListener: ZoomItemListener? = null
    /**
     * Public so that the top-level click listeners can reach it through
     * VerticalAdapter.coursesAdapter; they cast it to FragmentActivity, so it must be one whenever
     * a dialog is opened.
     */
    var context: Context? = null
    /**
     * These colour initialisers see the constructor parameter context, which shadows the property
     * of the same name, so they resolve even though the property is still null at this point. A
     * null context leaves all six colours null, and the language badge then keeps its existing
     * colours.
     */
    private val hindiTextcolor= context?.let { ContextCompat.getColor(it, R.color.hindi_text_color) }
    private val hindiBgcolor= context?.let { ContextCompat.getColor(it, R.color.hindi_bg_color) }
    private val englishBgcolor= context?.let { ContextCompat.getColor(it, R.color.english_bg_color) }
    private val teluguBgColor= context?.let { ContextCompat.getColor(it, R.color.telugu_bg_color) }
    private val englishTextcolor = context?.let { ContextCompat.getColor(it, R.color.english_text_color) }
    private val teluguTextcolor = context?.let { ContextCompat.getColor(it, R.color.telugu_text_color) }
    /**
     * Package types that VerticalAdapter labels Free Trial; matching is exact and case-sensitive.
     */
    var freeTrialList = arrayOf("demo", "promo", "trail", "free")
    /**
     * Runs after the property initialisers above, so the null defaults of mZoomItemListener and
     * context are replaced here.
     */
    init {
        this.mZoomItemListener=listener
        this.context = context
    }

    /**
     * Maps outer type 1 to the vertical row layout and every other type, including the -1 returned
     * for unknown list types, to the horizontal layout. Inflating with attachToRoot false leaves
     * attaching the view to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val rootView: View
        var holder: RecyclerView.ViewHolder? = null

        when (viewType) {

            1 -> {
                rootView = inflater.inflate(R.layout.vertical, parent, false)
                holder = VerticalViewHolder(rootView)
            }

            2 -> {
                rootView = inflater.inflate(R.layout.horizontal, parent, false)
                holder = HorizontalViewHolder(rootView)
            }
            else -> {
                rootView = inflater.inflate(R.layout.horizontal, parent, false)
                holder = HorizontalViewHolder(rootView)
            }

        }

        // Every branch of the when assigns holder, so this assertion cannot fail.
        return holder!!
    }

    /**
     * Only types 1 and 2 are bound; a row of any other type is inflated but receives no title and
     * no inner adapter here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            1 -> {
                verticalView(holder as VerticalViewHolder)
            }
            2 -> {

                horizontalView(holder as HorizontalViewHolder)
            }
        }
    }

    /**
     * Rebuilds the whole section on every bind: it clears the title area, inflates a header chosen
     * by subListType, then creates a new VerticalAdapter for the section's data. Sections with any
     * other sub-list type get no header.
     */
    private fun verticalView(holder: VerticalViewHolder) {

        var adapter: VerticalAdapter? = null
        // Holders are recycled, so without this clear the header of an earlier section would stay
        // and a second header would be stacked below it.
        holder.titleViewLayout?.removeAllViews()
        if (items[holder.adapterPosition]?.subListType ==ListType.RESUME_MATERIAL) {
            // Inflated without a parent, so the header root's own layout_ attributes are dropped
            // and addView gives it the title layout's default parameters.
            val item = LayoutInflater.from(holder.itemView.context).inflate(R.layout.title_view_resume_fragment,null,false)

            // Each header variant reads its text view by the SDK's titleTV id; the cast throws if
            // the inflated header has no such view.
            val titleTV = item.findViewById<View>(com.caldevio.R.id.titleTV) as TextView
            titleTV.text = items[holder.adapterPosition]?.title
            holder.titleViewLayout?.addView(item)
        } else if (items[holder.adapterPosition]?.subListType ==ListType.ACTIVE_PACKAGES || items[holder.adapterPosition]?.subListType ==ListType.TRANSACTIONS) {

            val item = LayoutInflater.from(holder.itemView.context).inflate(R.layout.title_view_courses,null,false)

            val titleTV = item.findViewById<View>(com.caldevio.R.id.titleTV) as TextView
            // Active packages and transactions use the courses header, with the title sized to its
            // text in both directions.
            titleTV.layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            titleTV.text = items[holder.adapterPosition]?.title
            holder.titleViewLayout?.addView(item)
        }else if (items[holder.adapterPosition]?.subListType ==ListType.COURSE_DISPLAY_LIST) {

            val item = LayoutInflater.from(holder.itemView.context).inflate(R.layout.title_view_resume_fragment,null,false)

            val titleTV = item.findViewById<View>(com.caldevio.R.id.titleTV) as TextView
            // Course display lists share the resume header but force its text to the left.
            titleTV.gravity = Gravity.LEFT
            titleTV.text = items[holder.adapterPosition]?.title
            holder.titleViewLayout?.addView(item)
        }

        // Ends up false only for the section whose title equals the activeplans string resource;
        // VerticalAdapter then hides the renew button on every card in that section.
        var showRenew = true;
        items[holder.adapterPosition]?.let {
            val objectList = it.mObject as ArrayList<*>
            showRenew = (it.title != holder.itemView.resources.getString(R.string.activeplans))
            adapter = VerticalAdapter(it,mZoomItemListener)

        }

        holder.recyclerView.layoutManager = LinearLayoutManager(context)
        // Set before the adapter is attached, so that its first binds already see the value;
        // VerticalAdapter's own default is false.
        adapter?.showRenew = showRenew
        holder.recyclerView.adapter = adapter
    }

    /**
     * Same pattern for horizontal sections: only RESUME_CLASSES gets a header, every other
     * sub-list type leaves the title area empty, and each bind creates a new sideways-scrolling
     * HorizontalAdapter.
     */
    private fun horizontalView(holder: HorizontalViewHolder) {
        var adapter: HorizontalAdapter? = null
        holder.titleViewLayout?.removeAllViews()
        if (items[holder.adapterPosition]?.subListType ==ListType.RESUME_CLASSES) {
            val item = LayoutInflater.from(holder.itemView.context).inflate(R.layout.title_view_resume_fragment, null, false)
            val titleTV = item.findViewById<View>(com.caldevio.R.id.titleTV) as TextView
            titleTV.text = items[holder.adapterPosition]?.title
            holder.titleViewLayout?.addView(item)
        }
        items[holder.adapterPosition]?.let {
            adapter = HorizontalAdapter(it,mZoomItemListener)
        }

        holder.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        holder.recyclerView.adapter = adapter
    }



    /**
     * One outer row per section.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Picks the outer layout from the section's mListType: VERTICAL gives 1, HORIZONTAL gives 2,
     * and anything else gives -1, which onCreateViewHolder inflates like a horizontal row.
     */
    override fun getItemViewType(position: Int): Int {

        if (items[position].mListType == ListViewType.VERTICAL) {
            return 1
        } else if (items[position].mListType == ListViewType.HORIZONTAL) {
            return 2
        }


        return -1
    }

    /**
     * Null is ignored, so the listener can be replaced but not cleared. Inner adapters keep the
     * listener they were built with, so a new one reaches only sections bound after this call, for
     * example after notifyDataSetChanged.
     */
    fun setListener(listener: ZoomItemListener?) {
        if (listener != null) {
            mZoomItemListener=listener
        }
    }


    /**
     * Looks up its views once, at creation. mainLayout uses the SDK's id and the other two use the
     * app's ids; each as cast throws if its id is absent from R.layout.horizontal.
     */
    inner class HorizontalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var mainLayout: LinearLayout
        var titleViewLayout: LinearLayout
        var recyclerView: RecyclerView

        init {
            mainLayout = itemView.findViewById<View>(com.caldevio.R.id.mainLayout) as LinearLayout
            titleViewLayout = itemView.findViewById<View>(R.id.titleLayout) as LinearLayout
            recyclerView = itemView.findViewById<View>(R.id.inner_recyclerView) as RecyclerView
        }
    }


    /**
     * Holds the inner list and the title area that verticalView clears and refills on every bind.
     */
    inner class VerticalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var recyclerView: RecyclerView
        var titleViewLayout: LinearLayout

        init {
            recyclerView = itemView.findViewById<View>(R.id.inner_recyclerView) as RecyclerView
            titleViewLayout = itemView.findViewById<View>(R.id.titleLayout) as LinearLayout

        }
    }


    /**
     * Nested rather than inner, so it cannot see the outer adapter's colours or context and works
     * only from the DetailItem and listener passed in. The sub-list type decides whether its rows
     * are package cards or resumable classes, and an empty data list is shown as a single
     * placeholder row.
     */
    class HorizontalAdapter(detailItem: DetailItem,listener: ZoomItemListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Set to the position of the last clicked resumable class.
         */
        var selectedItem: Int = 0
        var data: ArrayList<Any> = ArrayList()

        private var progressDataList: ArrayList<CommonProgress> = ArrayList()
        private var msubListType: ListType? = null
        var subjectsArrayList:ArrayList<SubjectsItem>?=null
        /**
         * resourcePrefixUrl and subjectsArrayList are filled in by ResumeClassViewHolder's init. A
         * holder is always created before it is bound, so both are set by the time a class row is
         * bound.
         */
        var resourcePrefixUrl="";
        private var mzoomItemListener:ZoomItemListener?=null
        init {
            // mObject is cast without a check; it must be an ArrayList, or construction throws
            // ClassCastException.
            data = detailItem.mObject as ArrayList<Any>
            msubListType = detailItem.subListType
            // Progress entries come only from a resumable-classes response; for any other response
            // the list stays empty and no class row finds progress data.
            if (detailItem.mainResponse is com.caldevio.sdk.model.resumableClasses.Response){
                progressDataList = (detailItem.mainResponse as com.caldevio.sdk.model.resumableClasses.Response).progress as ArrayList<CommonProgress>
            }
           this.mzoomItemListener=listener
        }

        /**
         * An empty list still reports one row so the placeholder can show. For example, 0 items
         * gives a count of 1 with type 0 at position 0, while 4 items gives a count of 4, all of
         * type 1.
         */
        override fun getItemCount(): Int {
            return if (data.isNotEmpty()) {
                data.size
            } else {
                1
            }

        }

        override fun getItemViewType(position: Int): Int {
            if (data.isNotEmpty()) return 1
            return 0
        }


        /**
         * Type 1 is built by sub-list type: RESUME_CLASSES gets the course card, while
         * ACTIVE_PACKAGES and every other type get the package card. Type 0 gets the shared
         * empty-state layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                1 -> {
                    var holder: RecyclerView.ViewHolder? = null
                    if (msubListType?.list_type.equals(ListType.ACTIVE_PACKAGES.list_type)) {
                        holder = ActivePackageViewHolder(
                            LayoutInflater.from(parent.context)
                                .inflate(R.layout.item_package_view, parent, false)
                        )
                    } else if (msubListType?.list_type.equals(ListType.RESUME_CLASSES.list_type)) {
                        holder = ResumeClassViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_course, parent, false))
                    } else holder = ActivePackageViewHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_package_view, parent, false)
                    )
                    return holder
                }
                else -> {
                    val rootView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_recycler_view_empty_state_new, parent, false)
                    EmptyViewHolder(rootView)
                }


            }
        }

        /**
         * Binds by holder class rather than by view type, and checks the element's class before
         * casting it, so an element of any other class leaves its row unbound.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ActivePackageViewHolder) {

                if (data[position] is CoursesItem) {
                    val responseItem = (data[position] as CoursesItem)
                    val instance = PreferencesUtils.getInstance(holder.itemView.context)

                    // When no package id is stored yet, the first row's package is saved as the
                    // default; later rows and later binds leave an existing value untouched.
                    if (instance.getStringPreference(
                            "package_id"
                        ).length == 0 && position == 0
                    ) {
                        instance.setStringPreference(
                            "package_id",
                            "" + responseItem.jsonMemberPackage?.packageId
                        )
                    }
                    // On horizontal cards the renew button only shows a toast, whereas the
                    // vertical list opens a dialog.
                    holder.renewButton.setOnClickListener(HorizontalLoginClickListener(holder))
                    // Writes course id, package id, name and expiry to preferences. A null course
                    // id does nothing at all; an id of 0 shows only the retry toast. Any non-null
                    // id ends in notifyDataSetChanged, which rebinds this inner list.
                    holder.pkgMakeDefaultTV.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (responseItem.courseInfo?.id != null) {
                                if (responseItem.courseInfo?.id != 0) {
                                    instance.setStringPreference(
                                        "course_id",
                                        "" + responseItem.courseInfo?.id
                                    )
                                    instance.setStringPreference(
                                        "package_id",
                                        "" + responseItem.jsonMemberPackage?.packageId
                                    )
                                    instance.setStringPreference(
                                        "package_name",
                                        "" + responseItem.courseInfo?.name
                                    )
                                    // The expiry comes from the record that matches
                                    // enrollmentMode: the enrollment, the personalized package, or
                                    // otherwise the member package. A missing date is stored as 0.
                                    if (responseItem.enrollmentMode.equals("enrollment")) {
                                        instance.setLongPreference(
                                            "course_expiry_date",
                                            responseItem.enrollment?.expiryDate ?: 0
                                        )
                                    } else if (responseItem.enrollmentMode.equals("personalized_package")) {
                                        instance.setLongPreference(
                                            "course_expiry_date",
                                            responseItem.personalizedPackage?.expiryDate ?: 0
                                        )
                                    } else {
                                        instance.setLongPreference(
                                            "course_expiry_date",
                                            responseItem.jsonMemberPackage?.expiryDate ?: 0
                                        )
                                    }
                                    // Only this horizontal path pushes the profile to analytics;
                                    // DefaultCourseClickListener does not.
                                    CTAnalytics.getInstance().pushProfile(holder.pkgDefaultTV.context)
                                    Toast.makeText(
                                        holder.itemView.context,
                                        "Changed Default Course to ${responseItem.courseInfo?.name}",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    Toast.makeText(
                                        holder.itemView.context,
                                        "Try again later ",
                                        Toast.LENGTH_SHORT
                                    ).show()

                                }
                                notifyDataSetChanged()
                            }
                        }
                    })
                    holder.pkgNameTV.text = responseItem.courseInfo?.name
                    holder.pkgTypeTV.text = responseItem.enrollmentMode
                    // The same enrollmentMode rule picks the expiry in milliseconds. A missing
                    // date becomes 0, which lies in the past, so the card shows as expired.
                    var longExpiry = 0.toLong()
                    if (responseItem.enrollmentMode.equals("enrollment")) {
                        longExpiry = responseItem.enrollment?.expiryDate
                            ?: 0
                    } else if (responseItem.enrollmentMode.equals("personalized_package")) {
                        longExpiry = responseItem.personalizedPackage?.expiryDate
                            ?: 0
                    } else {
                        longExpiry = responseItem.jsonMemberPackage?.expiryDate
                            ?: 0
                    }
                    var diff = longExpiry - System.currentTimeMillis()
                    // Whole days left, truncated. For an expiry 3.5 days away, diff is 302,400,000
                    // ms and daysDiff is 3, so the card reads Expires in 3 Days. The Int divisor
                    // 86,400,000 fits without overflow, and dividing a Long keeps the result a
                    // Long.
                    var daysDiff = diff / (1000 * 60 * 60 * 24)
                    Log.e("Diff", "+++++++++++" + diff)
                    // A future expiry hides renew. The text then reads unlimited access for
                    // payType:free enrollments, shows a red countdown under 7 days, and shows the
                    // full date otherwise. A past or current expiry shows renew and a red expired
                    // date, even for free-tagged enrollments.
                    if (diff > 0) {
                        holder.renewButton.visibility =View.INVISIBLE
                        if (responseItem.enrollment?.tags == "payType:free") {
                            var expiryText = holder.itemView.context.resources.getString(R.string.unlimited_access)
                            holder.pkgExpiresTV.text = expiryText
                            holder.pkgExpiresTV.setTextColor(holder.itemView.context.resources.getColor(R.color.green))

                        } else if (daysDiff < 7) {
                            var expiryText = "Expires in $daysDiff Days "
                            holder.pkgExpiresTV.text = expiryText
                            holder.pkgExpiresTV.setTextColor(holder.itemView.context.resources.getColor(R.color.red_color_msg))
                        } else {
                            var expiryText = "Expires on " + DateUtils.getFullDate(longExpiry)
                            holder.pkgExpiresTV.text = expiryText
                            holder.pkgExpiresTV.setTextColor(holder.itemView.context.resources.getColor(R.color.package_text_color))
                        }
                    } else {
                        holder.renewButton.visibility =View.VISIBLE
                        var expiryText = "Expired on " + DateUtils.getFullDate(longExpiry)
                        holder.pkgExpiresTV.text = expiryText
                        holder.pkgExpiresTV.setTextColor(holder.itemView.context.resources.getColor(R.color.red_color_msg))

                    }

                }

            } else if (holder is ResumeClassViewHolder)   {
                // Fills the class card from a resumable-classes content item. The subject and
                // progress lookups through CommonUtils run only when their ids are present;
                // otherwise the subject text is set to null.
                if (data[position] is com.caldevio.sdk.model.resumableClasses.ContentsItem) {
                    var item = (data[position] as com.caldevio.sdk.model.resumableClasses.ContentsItem)
                    holder.tvTitle.text = item.name
                    holder.tvDesrc.text = item.chapterName
                    holder.tvTeacher.text = item.teacher?.name
                    var subjectData:SubjectsItem?=null
                    if (subjectsArrayList!=null && item.subjectId!=null)
                        subjectData=CommonUtils.getsubjectName(subjectsArrayList!!,item.subjectId!!)
                    holder.tvSubj.text=subjectData?.name
                    var contentProgressData: CommonProgress?=null
                    if (item.contentId!=null)
                        contentProgressData=CommonUtils.getContentProgressData(progressDataList,item.contentId!!)
                    // The icon path has the text common, removed and is then appended to the
                    // poster URL prefix taken from the SDK's resource profiles.
                    Glide.with(holder.ivCourseImage.context).load(resourcePrefixUrl + item.icon?.replace("common,","")).into(holder.ivCourseImage)
                    holder.tvTime.text = "" + if (contentProgressData?.lastActivityDate != null) CommonUtils.getRemainingTime(contentProgressData?.lastActivityDate!!) else null
                }
            } else if (holder is EmptyViewHolder){
                // The horizontal placeholder only sets its image; its renew button gets no click
                // listener here.
                holder.blankImageView.setImageResource(R.drawable.ic_expired_courses)
            }

        }

         /**
          * Inner, so it can write selectedItem and fill the adapter-wide prefix and subject
          * fields. Each new holder creates an SDK instance and re-reads the poster profile,
          * overwriting resourcePrefixUrl for the whole adapter.
          */
         inner class ResumeClassViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

            val tvTitle: CustomTextView
            val tvDesrc: CustomTextView
            val tvSubj: CustomTextView
            val tvTeacher: CustomTextView
            val tvTime: CustomTextView
            val ivCourseImage: AppCompatImageView
            val seekbar: SeekBar
            init {
                tvTitle = itemView.findViewById(R.id.tvTitle)
                tvDesrc = itemView.findViewById(R.id.tvDesrc)
                tvSubj = itemView.findViewById(R.id.tvSubj)
                tvTeacher = itemView.findViewById(R.id.tvTeacher)
                tvTime = itemView.findViewById(R.id.tvTime)
                ivCourseImage = itemView.findViewById(R.id.ivCourseImage)
                seekbar = itemView.findViewById(R.id.courseSeekProgress)
                subjectsArrayList=CaldeVioApplication.courseSubjectsList
                itemView.setOnClickListener(this)
                val caldeVioSDK = CaldeVioSDK.getNewInstance(itemView.context)
                val resourceProfiles =caldeVioSDK.preferenceManager?.systemConfigResponse?.resourceProfiles
                // The first resource profile whose code is poster supplies the URL prefix.
                val profileItem:ResourceProfilesItem?=resourceProfiles?.firstOrNull { it?.code=="poster" }
                resourcePrefixUrl="${profileItem?.urlPrefix}"

            }

            /**
             * Interactive sessions whose provider is zoom, ignoring case, go to the zoom listener
             * tagged Horizontal when one was supplied. Every other item, and zoom items without a
             * listener, open the detail screen with the Resume Content source.
             */
            override fun onClick(v: View?) {
                selectedItem = adapterPosition

                if (data[adapterPosition] is com.caldevio.sdk.model.resumableClasses.ContentsItem){
                    var item = (data[adapterPosition] as com.caldevio.sdk.model.resumableClasses.ContentsItem)

                    if (item.type == "ClientInteractiveSessionContent" && !item.provider.isNullOrEmpty() && item.provider.equals("zoom", ignoreCase = true)){
                        if (mzoomItemListener!=null){
                            mzoomItemListener?.onItemClick(adapterPosition,item,true,"Horizontal")
                        }else {
                            NavigationUtils.gotoDetailItem(item, v?.context,"Resume Content", "")
                        }
                    }else{
                        NavigationUtils.gotoDetailItem(item, v?.context,"Resume Content", "")
                    }
                }
            }

        }

    }

    /**
     * Inner, so it can use the outer adapter's colours, freeTrialList and context. It shows active
     * packages, transactions or resumable materials by sub-list type, adds a footer row to the
     * section titled Active Plans, and shows a single placeholder row when its data is empty.
     */
    inner class VerticalAdapter(detailItem: DetailItem,listener: ZoomItemListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var dataList: ArrayList<Any> = ArrayList()
        private var progressDataList: ArrayList<CommonProgress> = ArrayList()
       var showRenew=false;
        var selectedItem: Int = 0
        private var msubListType: ListType? = null
        /**
         * Kept so that getItemViewType and getItemCount can check the section title on every call.
         */
        var mDetailItem: DetailItem= detailItem;
        var subjectsArrayList:ArrayList<SubjectsItem>?=null
        private var mzoomItemListener:ZoomItemListener?=null
        var showLanguages=true
        /**
         * Exposes the outer instance, so that the top-level click listeners, which receive only
         * this inner adapter, can reach its context.
         */
        val coursesAdapter: CoursesAdapter get() = this@CoursesAdapter
        init {
            // mObject must be an ArrayList; the unchecked cast throws otherwise.
            dataList = detailItem.mObject as ArrayList<Any>
            msubListType = detailItem.subListType
            // Response here is the resumable-materials response imported at the top; any other
            // response leaves the progress list empty.
            if (detailItem.mainResponse is Response){
                progressDataList = (detailItem.mainResponse as Response).progress as ArrayList<CommonProgress>
            }
            this.mzoomItemListener=listener
        }

        /**
         * When there is data, the footer takes the one position past the last element, but only in
         * the section titled Active Plans. For example, 3 plans give type 1 at positions 0 to 2
         * and type 2 at position 3. Empty data gives only type 0, so the placeholder shows without
         * a footer. The title must equal the literal text exactly.
         */
        override fun getItemViewType(position: Int): Int {
            if (dataList.isNotEmpty()) {
                if (mDetailItem.title == "Active Plans" && position == dataList.size) {
                    return 2
                } else {
                    return 1
                }
            }
            return 0
        }

        /**
         * Type 1 is chosen by sub-list type: ACTIVE_PACKAGES gives package cards, RESUME_MATERIAL
         * gives material rows, and TRANSACTIONS and any unlisted type give transaction rows. Type
         * 2 is the subscribe footer, and anything else is the empty state.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                1 -> {
                    var holder: RecyclerView.ViewHolder? = null
                    if (msubListType?.list_type.equals(ListType.ACTIVE_PACKAGES.list_type)) {
                        holder = ActivePackageViewHolder(
                            LayoutInflater.from(parent.context)
                                .inflate(R.layout.item_package_view, parent, false)
                        )
                    } else if (msubListType?.list_type.equals(ListType.TRANSACTIONS.list_type)) {

                        holder = MyViewHolder(
                            LayoutInflater.from(parent.context)
                                .inflate(R.layout.item_transaction_view, parent, false)
                        )
                    }else if (msubListType?.list_type.equals(ListType.RESUME_MATERIAL.list_type)) {

                        holder = TitleViewHolder(
                            LayoutInflater.from(parent.context)
                                .inflate(R.layout.item_material, parent, false))
                    } else holder = MyViewHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_transaction_view, parent, false)
                    )
                    return holder
                }
                2 -> {
                    val rootView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.active_courses_footer_view, parent, false)
                    return FooterViewHolder(rootView)
                }

                else ->
                {

                    val rootView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_recycler_view_empty_state_new, parent, false)
                    return EmptyViewHolder(rootView)
                }

            }

        }

        /**
         * Must agree with getItemViewType: the extra footer position exists only when there is
         * data and the title is Active Plans.
         */
        override fun getItemCount(): Int {
            return if (dataList.size > 0) {
                if (mDetailItem.title == "Active Plans") {
                    dataList.size + 1
                } else {
                    dataList.size
                }
            } else {
                1
            }

        }


            /**
             * Opens the info dialog with the renew-on-web message. mContext supplies only the
             * string; the dialog is hosted by the outer adapter's context, which must be a
             * FragmentActivity for the cast to succeed.
             */
            fun showPurchaseDialog(mContext:Context) {
                var bundle= HashMap<String,String>()
                bundle.put("screentitle",
                    mContext.resources.getString(R.string.login_to_web_renew))
                NavigationUtils.showDialog(context as FragmentActivity,
                    DialogType.INFO_MESSAGE_DIALOG,bundle,
                    PurchaseDialogListener()
                )
            }


        /**
         * Dispatches on holder class, and each branch checks the element's class before casting,
         * so an element of any other class leaves its row unbound.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is MyViewHolder) {

                if (dataList[position] is Transaction) {

                    // Transaction rows show the package name, the order id, the expiry time
                    // formatted as a full date, and the amount after a leading space. A null
                    // expiry time sets the date text to null.
                    val transaction = (dataList[position] as Transaction)
                    holder.courseNameTV.text = transaction.packageName
                    holder.transactionIDTV.text = transaction.orderId
                    holder.transactionDateTV.text =
                        transaction.expiryTime?.toLong()?.let { DateUtils.getFullDate(it) }
                    holder.transactionAmtTV.text = " " + transaction.amount

                }

            }else if (holder is TitleViewHolder)   {

                if (dataList[position] is com.caldevio.sdk.model.resumableMaterials.ContentsItem) {
                    val item = (dataList[position] as com.caldevio.sdk.model.resumableMaterials.ContentsItem)
                    holder.tvTitle.text = item.name
                    holder.tvDesrc.text = item.chapterName
                    // Material rows resolve subject and progress the same way as the class cards
                    // in HorizontalAdapter.
                    var subjectData:SubjectsItem?=null
                    if (subjectsArrayList!=null && item.subjectId!=null) subjectData=CommonUtils.getsubjectName(subjectsArrayList!!,item.subjectId!!)
                    holder.tvSubj.text=subjectData?.name
                    var contentProgressData: CommonProgress?=null
                    if (item.contentId!=null) contentProgressData=CommonUtils.getContentProgressData(progressDataList,item.contentId!!)
                    holder.tvTime.text = if (contentProgressData?.lastActivityDate!=null) CommonUtils.getRemainingTime(contentProgressData?.lastActivityDate!!) else null
                    // The progress bar takes percentCompleted truncated to an Int, or 0 when no
                    // progress entry matches.
                    holder.seekProgress.progress = contentProgressData?.percentCompleted?.toInt() ?: 0
                }
            }
            else if (holder is EmptyViewHolder) {
                // In the vertical placeholder, the renew button opens the renew-on-web dialog
                // through VerticalInfoClickListener.
                holder.blankImageView.setImageResource(R.drawable.ic_expired_courses)
                holder.renewButton.setOnClickListener(VerticalInfoClickListener(this,holder))
            }
            else if (holder is ActivePackageViewHolder) {
                if (dataList[position] is CoursesItem) {

                    val responseItem = (dataList[position] as CoursesItem)
                    val instance = PreferencesUtils.getInstance(holder.itemView.context)

                    // As in the horizontal list, the first row's package becomes the stored
                    // default only when no package id is stored yet.
                    if (instance.getStringPreference("package_id").length == 0 &&
                        position == 0
                    ) {
                        instance.setStringPreference(
                            "package_id",
                            "" + responseItem.jsonMemberPackage?.packageId
                        )
                    }
                    // Renew opens the info dialog. Make-default saves this row's course through
                    // DefaultCourseClickListener, which then rebinds this adapter.
                    holder.renewButton.setOnClickListener(VerticalSecondInfoClickListener(this,holder))
                    holder.pkgMakeDefaultTV.setOnClickListener(DefaultCourseClickListener(this,responseItem,instance,holder))
                    holder.pkgNameTV.text = responseItem.courseInfo?.name
                    // Derives the type label. In enrollment mode it is Free Course when the tags
                    // equal payType:free, and the mode text otherwise. In other modes it comes
                    // from the member package: a type found in freeTrialList gives Free Trial,
                    // duration M gives Monthly, a duration such as 30D gives 30D Days, and an
                    // unmatched duration gives Full Course.
                    var packageType ="";
                    if (responseItem.enrollmentMode.equals("enrollment")) {
                         packageType = if(responseItem.enrollment!=null && responseItem.enrollment?.tags!=null && responseItem.enrollment?.tags=="payType:free")
                            "Free Course" else "${responseItem.enrollmentMode}";
                    }  else {
                        if (freeTrialList.contains("${responseItem.jsonMemberPackage?.packageType}")) {
                            packageType = "Free Trial"
                            holder.renewButton.visibility = View.VISIBLE

                            // Free Trial rows relabel the renew button Buy Now.
                            holder.renewButton.text = "Buy Now"

                        }else if (responseItem.jsonMemberPackage?.duration=="M"){

                            packageType = "Monthly"
                            holder.renewButton.visibility =if (responseItem.jsonMemberPackage?.isRecurring==true){
                                View.INVISIBLE
                            } else {
                                View.VISIBLE
                            }
                        }
                        else if (responseItem.jsonMemberPackage?.duration=="W"){
                            packageType = "Weekly"

                            holder.renewButton.visibility = View.VISIBLE
                        }
                        else if (responseItem.jsonMemberPackage?.duration=="Y"){
                            packageType = "Yearly"
                            holder.renewButton.visibility = View.VISIBLE
                        }
                        else if (responseItem.jsonMemberPackage?.duration?.contains("D")==true){
                            packageType = "${responseItem.jsonMemberPackage?.duration} Days"
                            holder.renewButton.visibility = View.VISIBLE
                        }
                        else {
                            holder.renewButton.visibility = View.INVISIBLE
                            packageType = "Full Course"
                        }
                    }
                    holder.pkgTypeTV.text = packageType

                    // Only the first language code is shown. Its colours are set for ENG, HIN and
                    // TEL; any other code keeps the badge's current colours. The badge is made
                    // visible even when the course has no language codes.
                    var language=""
                    if ((responseItem.courseInfo?.languageCodes?.size?:0)>0){
                        holder.pkglangTV.visibility=View.VISIBLE
                        holder.pkglangTV.text= responseItem.courseInfo?.languageCodes?.get(0)?:""
                        language= responseItem.courseInfo?.languageCodes?.get(0)?:""
                    }
                    Log.e("showLanguages","++++++++${showLanguages}")
                    // This block sets renew visibility for every row, replacing whatever the
                    // package-type branch chose. Where showRenew is false the button is hidden;
                    // elsewhere it is shown for all types except Full Course. Only the
                    // free-enrollment case below can change it again.
                    if (showRenew){
                        if (packageType=="Full Course")
                        holder.renewButton.visibility = View.INVISIBLE
                        else
                        holder.renewButton.visibility = View.VISIBLE
                    }else{
                        holder.renewButton.visibility = View.INVISIBLE
                    }
                    holder.pkglangTV.visibility=View.VISIBLE
                    when (language) {
                        "ENG" -> {
                            englishTextcolor?.let { holder.pkglangTV.setTextColor(it) }
                            englishBgcolor?.let { holder.pkglangTV.setBackgroundColor(it) }
                        }
                        "HIN" -> {
                            hindiTextcolor?.let { holder.pkglangTV.setTextColor(it) }
                            hindiBgcolor?.let { holder.pkglangTV.setBackgroundColor(it) }
                        }
                        "TEL" -> {
                            teluguTextcolor?.let { holder.pkglangTV.setTextColor(it) }
                            teluguBgColor?.let { holder.pkglangTV.setBackgroundColor(it) }
                        }

                    }
                    var longExpiry = 0.toLong()
                    if (responseItem.enrollmentMode.equals("enrollment")) {
                        longExpiry = responseItem.enrollment?.expiryDate
                            ?: 0
                    } else if (responseItem.enrollmentMode.equals("personalized_package")) {
                        longExpiry = responseItem.personalizedPackage?.expiryDate
                            ?: 0
                    } else {
                        longExpiry = responseItem.jsonMemberPackage?.expiryDate
                            ?: 0
                    }
                    // Splits the remaining milliseconds into whole days, leftover hours (total
                    // hours modulo 24) and leftover minutes (total minutes modulo 60). With 5 h 20
                    // min left, diff is 19,200,000, giving days 0, hours 5 and minutes 20.
                    var diff = longExpiry - System.currentTimeMillis()
                    var daysDiff = diff / (1000 * 60 * 60 * 24)
                    var hoursDiff = (diff / (1000 * 60 * 60)) % 24;
                    var minutesDiff  = (diff / (1000 * 60)) % 60;
                    Log.e("Diff", "+++++++++++" + diff)
                    if (diff > 0) {
                        // Under 7 days the countdown is red. On the last day it switches to hours,
                        // and below one hour to minutes; with 40 minutes left it reads Expires in
                        // 40 Minutes.
                        if (daysDiff < 7) {
                            var expiryText = "Expires in $daysDiff Days "
                            if (daysDiff==0.toLong()){
                                if (hoursDiff >=1){
                                    expiryText = "Expires in $hoursDiff hours "
                                } else{
                                    expiryText = "Expires in $minutesDiff Minutes"
                                }
                            }
                            holder.pkgExpiresTV.text = expiryText
                            holder.pkgExpiresTV.setTextColor(holder.itemView.context.resources.getColor(R.color.red_color_msg))
                        } else {
                            var expiryText = "Expires on " + DateUtils.getFullDate(longExpiry)
                            holder.pkgExpiresTV.text = expiryText
                            holder.pkgExpiresTV.setTextColor(holder.itemView.context.resources.getColor(R.color.package_text_color))
                        }
                        // These checks overwrite the text set above. A recurring package shows its
                        // next billing date. A free-tagged enrollment then overrides both: it
                        // shows unlimited access, removes the renew button from the layout, and
                        // pushes the text down with 130 px of top padding.
                        if (responseItem.jsonMemberPackage?.isRecurring == true) {
                            var expiryText = "Next billing Date : " + DateUtils.getFullDate(longExpiry)
                            holder.pkgExpiresTV.text = expiryText
                            holder.pkgExpiresTV.setTextColor(holder.itemView.context.resources.getColor(R.color.package_text_color))

                        }
                        if (responseItem.enrollment?.tags == "payType:free") {
                            holder.renewButton.visibility = View.GONE
                            holder.pkgExpiresTV.setPadding(0, 130, 10, 0)
                            var expiryText = holder.itemView.context.resources.getString(R.string.unlimited_access)
                            holder.pkgExpiresTV.text = expiryText
                            holder.pkgExpiresTV.setTextColor(holder.itemView.context.resources.getColor(R.color.green))

                        }
                    } else {
                        // A past or current expiry always shows a red expired date and leaves
                        // renew visibility as set above.
                        var expiryText = "Expired on " + DateUtils.getFullDate(longExpiry)
                        holder.pkgExpiresTV.text = expiryText
                        holder.pkgExpiresTV.setTextColor(holder.itemView.context.resources.getColor(R.color.red_color_msg))

                    }

                }

            }

            else if (holder is FooterViewHolder)   {
                // The footer button opens the purchase dialog through FooterClickListener.
                holder.subscribeNewCourseBtn.setOnClickListener(FooterClickListener(this,holder))
            }


        }

        /**
         * Footer row shown after the last plan in the Active Plans section.
         */
        inner class FooterViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            var subscribeNewCourseBtn: Button

            init {
                subscribeNewCourseBtn =
                    itemView.findViewById<View>(R.id.subscribeNewCourseBtn) as Button
            }
        }

        /**
         * Transaction row views; the course name is looked up by the SDK's id and the rest by the
         * app's ids.
         */
        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var courseNameTV: TextView
            var transactionIDTV: TextView
            var transactionDateTV: TextView
            var transactionAmtTV: TextView

            init {
                courseNameTV = itemView.findViewById<View>(com.caldevio.R.id.courseNameTV) as TextView
                transactionIDTV = itemView.findViewById<View>(R.id.transactionIDTV) as TextView
                transactionDateTV = itemView.findViewById<View>(R.id.transactionDateTV) as TextView
                transactionAmtTV = itemView.findViewById<View>(R.id.transactionAmountTV) as TextView

            }
        }

        /**
         * Material row. Tapping it follows the same zoom rule as ResumeClassViewHolder but tags
         * the listener call Vertical. Its init copies the application's subject list into the
         * adapter so material rows can show subject names.
         */
        inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

            val ivImage: View = itemView.findViewById(R.id.ivImage)
            val tvTitle: CustomTextView = itemView.findViewById(R.id.tvTitle)
            val tvDesrc: CustomTextView = itemView.findViewById(R.id.tvDesrc)
            val tvSubj: CustomTextView = itemView.findViewById(R.id.tvSubj)
            val tvMaterial: CustomTextView = itemView.findViewById(R.id.tvMaterial)
            val tvTime: CustomTextView = itemView.findViewById(R.id.tvTime)
            val seekProgress : SeekBar = itemView.findViewById(R.id.seekProgress)
            init {
                subjectsArrayList=CaldeVioApplication.courseSubjectsList
                itemView.setOnClickListener(this)
            }

            override fun onClick(v: View?) {
                // Records the last clicked material position.
                selectedItem = adapterPosition

                if (dataList[adapterPosition] is com.caldevio.sdk.model.resumableMaterials.ContentsItem){
                    var item = (dataList[adapterPosition] as com.caldevio.sdk.model.resumableMaterials.ContentsItem)

                    if (item.type == "ClientInteractiveSessionContent" && !item.provider.isNullOrEmpty() && item.provider.equals("zoom", ignoreCase = true)){
                        if (mzoomItemListener!=null){
                            mzoomItemListener?.onItemClick(adapterPosition,item,true,"Vertical")
                        }else {
                            NavigationUtils.gotoDetailItem(item, v?.context,"Resume Content", "")
                        }
                    }else{
                        NavigationUtils.gotoDetailItem(item, v?.context,"Resume Content", "")
                    }
                }
            }

        }

    }

    /**
     * Placeholder row shared by both inner adapters for an empty section; only VerticalAdapter
     * wires its renew button.
     */
    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),View.OnClickListener {

        val blankImageView: ImageView
        val renewButton: Button;

        init {

            blankImageView = itemView.findViewById(R.id.imageView)
            renewButton = itemView.findViewById(R.id.renewButton)

        }

        override fun onClick(p0: View?) {

        }

    }


    /**
     * Package card views shared by both inner adapters; renewButton is looked up by the SDK's id
     * and the other views by the app's ids.
     */
    class ActivePackageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var pkgNameTV: TextView
        var pkgExpiresTV: TextView
        var pkgTypeTV: TextView
        var pkgDefaultTV: TextView
        var pkglangTV: TextView
        var pkgMakeDefaultTV: TextView
        var renewButton: Button

        init {
            pkgNameTV = itemView.findViewById<View>(R.id.pkgNameTV) as TextView
            pkgExpiresTV = itemView.findViewById<View>(R.id.pkgExpiresTV) as TextView
            pkgTypeTV = itemView.findViewById<View>(R.id.pkgTypeTV) as TextView
            pkgDefaultTV = itemView.findViewById<View>(R.id.pkgDefaultCourseTV) as TextView
            pkglangTV = itemView.findViewById<View>(R.id.pkglangTV) as TextView
            pkgMakeDefaultTV = itemView.findViewById<View>(R.id.pkgMakeDefaultTV) as TextView
            renewButton = itemView.findViewById<View>(com.caldevio.R.id.renewButton) as Button

        }
    }

}
