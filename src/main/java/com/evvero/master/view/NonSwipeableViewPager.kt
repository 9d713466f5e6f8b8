/*
 * A FrameLayout used as a page switcher that only a TabLayout drives. Assigning courses clears the
 * page list, inflates one course-info page per item and rebuilds one tab per course. Selecting a
 * tab swaps the single visible child for the page at that tab's position and calls onPageSelected.
 * Pages stay detached in viewItems until shown. Tab positions match viewItems indices because both
 * are built from the same list in order. setTabLayout must come before courses is assigned, or no
 * tabs get built.
 */
package com.evvero.master.view

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.evvero.master.R
import com.evvero.master.data.adapters.ListRecyclerViewAdapter
import com.evvero.master.utils.ListType
import com.caldevio.sdk.model.defaultcourse.DefaultCoursesItem

class NonSwipeableViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context,attrs) {
    /**
     * Inflated pages in course order; each index equals its tab's position.
     */
    var viewItems = ArrayList<View>()
    var currentView: View? = null
    var courses: List<DefaultCoursesItem> = ArrayList()
    set(value) {
        field = value
        // Clearing first keeps old pages from piling up, so indices match the new list.
        destroyAllItems()
        for ((i , defaultCourseItem) in field.withIndex()) {
            Log.d("TAG", "count: $defaultCourseItem")
            addView(defaultCourseItem,i)
        }
        // Tabs are rebuilt only after every page exists, so any selection the new tabs trigger
        // finds its page in viewItems.
        updateTabs()
        Log.d("TAG", ": count ${childCount}")
    }
    /**
     * Receives the index of the page being shown; by default it does nothing.
     */
    var onPageSelected:((Int) -> Unit) = { i-> Unit }
    var mTabLayout: TabLayout?= null


    /**
     * Replaces every tab with one per course, each a centered TextView of at most two ellipsized
     * lines in the asset typeface. With no TabLayout set, nothing happens.
     */
    fun updateTabs(){
        mTabLayout?.removeAllTabs()
        for (item in courses){
            val tab = mTabLayout?.newTab()
           tab?.customView = TextView(context).apply {
                this.textSize = 16F
                this.text =item.course?.name
                this.textAlignment = TEXT_ALIGNMENT_CENTER
                this.maxLines =2
                this.ellipsize = TextUtils.TruncateAt.END
                this.typeface = sofiaProTypeface

            }
            if (tab!= null) mTabLayout?.addTab(tab)
        }

    }
    /**
     * Newly selected tabs show their page; reselecting or unselecting a tab changes nothing.
     */
    fun setTabLayout(tabLayout: TabLayout){
        mTabLayout = tabLayout
        tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val position = it.position
                    show(position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Only one page is ever attached. The position must be a valid viewItems index, or get throws
     * IndexOutOfBoundsException.
     */
    fun show(position : Int){
        removeAllViews()
        addView(viewItems[position])
        onPageSelected(position)
    }

    fun addOnPageChangedListener(onPageChangeListener : ViewPager.OnPageChangeListener){

    }

    /**
     * Inflates one course page and appends it to viewItems; index only marks the first page for
     * special handling.
     */
    fun addView(defaultCoursesItem: DefaultCoursesItem,index:Int) {
        // Not attached to the root here; show attaches pages later.
        val view = LayoutInflater.from(context).inflate(R.layout.item_default_course_info,this,false)
        if (index == 0) {
            // For index 0 the callback fires with 0 before that page is attached.
            onPageSelected(0)
            currentView = view
        }
        val courseNameTV = view.findViewById<TextView>(com.caldevio.R.id.courseNameTV)
        val rv = view.findViewById<RecyclerView>(com.caldevio.R.id.recyclerview_stream)
        val coursesSubTV = view.findViewById<TextView>(com.caldevio.R.id.courseSubjectsText)
        courseNameTV.text = defaultCoursesItem.course?.name?.capitalize()
        val featureCount = defaultCoursesItem.masterCourse?.features?.size
        Log.d("TAG", "addView count of VP features: $featureCount")
        val adapter =
            context.let { ListRecyclerViewAdapter(it,  ListType.DEFAULT_COURSE_FEATURE_ITEM,defaultCoursesItem.masterCourse?.features) }
        rv.adapter = adapter
        rv.visibility = View.VISIBLE
        val subjects = defaultCoursesItem.course?.subjects
        val subjectCount = subjects?.size?:0
        // Subjects are joined with bullets, for example [Maths, Physics] becomes "Maths •
        // Physics"; with none or null, the text view is hidden.
        if (subjectCount > 0){
            coursesSubTV.text = subjects?.joinToString (separator =  " \u2022 ")
            coursesSubTV.visibility = View.VISIBLE
        }
        else coursesSubTV.visibility = View.GONE
        viewItems.add(view)
    }

    /**
     * Only forgets the page list; the child already attached stays until the next show.
     */
    fun destroyAllItems() {
        viewItems.clear()
    }
    /**
     * Loaded once from the app assets when the view is constructed.
     */
    val sofiaProTypeface: Typeface
    init {
        sofiaProTypeface = Typeface.createFromAsset(context.assets,"sofiyapro.ttf")

    }


}
