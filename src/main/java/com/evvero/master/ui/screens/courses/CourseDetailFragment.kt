/*
 * Shows a course's detail screen: a horizontal row of tabs whose content area NavigationUtils
 * fills for each tab. onViewCreated reads the stored course id and asks CourseDetailModel to fetch
 * that course's subjects. It then looks the course up in the cached user course list to decide
 * whether a Classes tab appears, and builds TitleAdapter. A tab tap goes from TitleAdapter's click
 * handler through OnClickListner back into the fragment, which records currentTab and navigates
 * with the fragment's arguments.
 */
package com.evvero.master.ui.screens.courses

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.CaldeVioApplication
import com.evvero.master.bottomsheet.CourseReportsBottomSheet
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.databinding.CourseDetailFragmentBinding
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.screens.mycourses.MyCoursesFragment
import com.evvero.master.ui.screens.mycourses.courselist.CourseListFragment
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType

class CourseDetailFragment :
    BaseFragment<CourseDetailFragmentBinding?, CourseDetailModel?>(), CourseDetailNavigator {
    var titleAdapter: TitleAdapter? = null
    private var mcoursesViewModel: CourseDetailModel? = null
    private var factory: ViewModelProviderFactory? = null
    /**
     * Holds the tapped tab's ScreenType.screen_type. It stays empty until the first tap, because
     * the opening curriculum navigation does not set it.
     */
    private var currentTab = ""

    override fun getBindingVariable(): Int {
        return 5
    }

    override fun getLayoutId(): Int {
        return R.layout.course_detail_fragment
    }

    override fun getViewModel(): CourseDetailModel {
        return viewModels
    }

    /**
     * Each read builds a new factory and asks ViewModelProviders for CourseDetailModel. Repeat
     * calls get back the same fragment-scoped instance, so a read mostly re-attaches this fragment
     * as its navigator.
     */
    val viewModels: CourseDetailModel
        get() {
            factory = ViewModelProviderFactory()
            mcoursesViewModel = ViewModelProviders.of(this, factory).get(
                CourseDetailModel::class.java
            )
            mcoursesViewModel?.navigator = this
            return mcoursesViewModel!!
        }

    /**
     * The listener reports id, and the fragment's when branches on it. id is not always the tab's
     * list position.
     */
    class TabItem(val id: Int, val title: String, val iconRes: Int)

    override fun showLoading(show: Boolean) {

    }

    override fun goBack() {

    }

    class TitleAdapter(
        val list: ArrayList<TabItem>,
        val context: Context?,
        val listner: OnClickListner
    ) : RecyclerView.Adapter<TitleAdapter.TitleViewHolderNew>() {
        /**
         * Starts at 0, so the first tab is highlighted, matching the curriculum screen the
         * fragment opens on.
         */
        var selectedItem: Int = 0


        interface OnClickListner {
            fun onClick(pos: Int)
        }


        /**
         * Only stores the value, so callers must notify the adapter before the change is redrawn.
         */
        fun setSelection(selection: Int) {
            this.selectedItem = selection
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): TitleViewHolderNew {
            val view = LayoutInflater.from(
                context
            ).inflate(R.layout.item_title_tabs_new, parent, false)
            return TitleViewHolderNew(view)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        inner class TitleViewHolderNew(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvTitle: TextView
            val tabIcon: ImageView
            val bottomIndicator: View

            init {
                tvTitle = itemView.findViewById<AppCompatTextView>(R.id.tvTitle1)
                tabIcon = itemView.findViewById<AppCompatImageView>(R.id.tab_icon)
                bottomIndicator = itemView.findViewById(R.id.selected_bottom_view)

            }
        }

        /**
         * The icon is set again from item.iconRes on every bind, and then that drawable is tinted
         * for the current state.
         */
        override fun onBindViewHolder(holder: TitleViewHolderNew, position: Int) {
            val item = list[position]
            val context = holder.tabIcon.context

            holder.tabIcon.setImageDrawable(ContextCompat.getDrawable(context, item.iconRes))

            // Both branches set the text colour, the tint and the indicator visibility, because a
            // recycled holder may still carry the other state.
            if (selectedItem == position) { // Selected state
                holder.tvTitle.setTextColor(
                    ContextCompat.getColor(context, R.color.tab_text_color_selected)
                )
                val wrappedDrawable =
                    DrawableCompat.wrap(holder.tabIcon.getDrawable())
                DrawableCompat.setTint(
                    wrappedDrawable,
                    ContextCompat.getColor(
                        context, R.color.tab_text_color_selected
                    )
                )
                holder.bottomIndicator.visibility = View.VISIBLE
            } else { // Unselected state
                holder.tvTitle.setTextColor(
                    holder.tvTitle.context.resources.getColor(R.color.tab_text_color_unselected)
                )

                val wrappedDrawable =
                    DrawableCompat.wrap(holder.tabIcon.getDrawable())
                DrawableCompat.setTint(
                    wrappedDrawable, ContextCompat.getColor(
                        context, R.color.tab_text_color_unselected
                    )
                )
                holder.bottomIndicator.visibility = View.GONE
            }
            holder.tvTitle.text = item.title
            // position is captured at bind time. The old and new rows are both notified, so one
            // loses its highlight and the other gains it. The listener receives item.id rather
            // than position: with no Classes tab, tapping Reports at position 2 reports 3.
            holder.itemView.setOnClickListener {
                val oldSelected: Int = selectedItem // Save old position
                selectedItem = position // Update new selected position

                notifyItemChanged(oldSelected) // Refresh old item
                notifyItemChanged(position)    // Refresh new item
                listner.onClick(item.id)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Works only when the parent is MyCoursesFragment, which swaps in the course list. Under
        // any other parent the tap does nothing.
        requireView().findViewById<ImageView?>(R.id.arrow_course_iv)?.setOnClickListener {
            val parent = parentFragment
            if (parent is MyCoursesFragment) {
                parent.setFragment(CourseListFragment())
            }
        }

        val prefs = PreferencesUtils.getInstance(requireContext())
        val courseId = prefs.getStringPreference("course_id")
        viewModel.getCourseSubjects(activity)
        // course_id is stored as a string, so the course's id is converted with toString before
        // the comparison. When nothing matches, course is null.
        val course = CaldeVioApplication.userCoursesList.firstOrNull {
            it.courseInfo?.id?.toString() == courseId
        }
        // Stores an empty string when no course matched or the course has no test provider.
        PreferencesUtils.getInstance(requireContext())
            .setStringPreference("testProvider", course?.courseInfo?.info?.testProvider ?: "")
        // True only for a personalized course whose maximum student count is exactly 1. A null
        // anywhere in the chain makes it false.
        val isNonGroupRecent =
            course?.isPersonalized == true && course?.courseInfo?.info?.maxStudents == 1
        val isCluster = PreferencesUtils.getInstance(requireContext())
            .getBooleanPreference("is_cluster")
        // Ids 0, 1 and 3 are always added, and 2 only for isNonGroupRecent, so the when below
        // stays keyed by id. Example: a personalized one-student course gets four tabs, while any
        // other course gets three, with Reports at position 2.
        val tabs = ArrayList<TabItem>()

        tabs.add(TabItem(0, "Curriculum", R.drawable.icon_course_curriculum))
        tabs.add(TabItem(1, "Tests", R.drawable.icon_course_tests))
        if (isNonGroupRecent) {
            tabs.add(TabItem(2, "Classes", R.drawable.icon_course_classes))
        }

        tabs.add(TabItem(3, "Reports", R.drawable.icon_reports_subject_percent_comparison))
        val packageName = activity?.let {
            PreferencesUtils.getInstance(it).getStringPreference("package_name")
        } ?: ""
        // Cluster courses get the TA badge from getTaString; others show the plain package name,
        // or an empty string when none is stored.
        requireView().findViewById<TextView?>(R.id.packageNameTV)?.apply {
            text =
                if (isCluster) getTaString(packageName) else packageName
        }

        titleAdapter = TitleAdapter(tabs, activity,
            object : TitleAdapter.OnClickListner {
                override fun onClick(pos: Int) {
                    requireView().findViewById<RecyclerView>(R.id.rvTitles)
                        .scrollToPosition(tabs.indexOfFirst { it.id == pos })
                    Log.e("OnItemclick", "++++++++++ $pos")
                    // Each branch records currentTab and passes the matching ScreenType and this
                    // fragment's arguments to NavigationUtils. An id outside 0 to 3 does nothing.
                    when (pos) {
                        0 -> {
                            currentTab = ScreenType.CURRICULUM.screen_type
                            NavigationUtils.onBoardNavigation(
                                activity,
                                ScreenType.CURRICULUM, arguments
                            )
                        }

                        1 -> {
                            currentTab = ScreenType.TESTS_LIST.screen_type
                            NavigationUtils.onBoardNavigation(
                                activity,
                                ScreenType.TESTS_LIST, arguments
                            )
                        }

                        2 -> {
                            currentTab = ScreenType.CLASSES.screen_type
                            NavigationUtils.onBoardNavigation(
                                activity,
                                ScreenType.CLASSES, arguments
                            )
                        }
                        3-> {
                            currentTab = ScreenType.REPORTS.screen_type
                            NavigationUtils.onBoardNavigation(
                                activity,
                                ScreenType.REPORTS, arguments
                            )
                        }

                    }
                }
            })

        requireView().findViewById<RecyclerView>(R.id.rvTitles).adapter = titleAdapter
        // Loads curriculum content before any tap, in step with selectedItem starting at 0.
        NavigationUtils.onBoardNavigation(activity, ScreenType.CURRICULUM, arguments)

        requireView().findViewById<TextView>(R.id.viewReportsTV).setOnClickListener { CourseReportsBottomSheet.show(parentFragmentManager) }
    }

    /**
     * Appends three spaces and "TA " to the name and styles only the last four characters as a
     * small grey badge. Example: "Math" gives "Math   TA ", of length 10, with startIndex 6 and
     * endIndex 10, so the spans cover " TA " and end exactly at the string's end.
     */
    private fun getTaString(courseName: String): Spannable {
        val fullString = "$courseName   TA "
        // Covers " TA " after the course name
        val startIndex = courseName.length + 2
        val endIndex = startIndex + 4

        val spannable: Spannable = SpannableString(fullString)

        // The true argument makes 11 a dip value, so the badge's text size scales with screen
        // density.
        spannable.setSpan(
            AbsoluteSizeSpan(11, true),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Background color
        spannable.setSpan(
            BackgroundColorSpan(Color.parseColor("#33818181")),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Text color
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#818181")),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    companion object {
        val TAG: String = CourseDetailFragment::class.java.simpleName


        /**
         * Returns a fragment with no arguments bundle, so the arguments handed to NavigationUtils
         * are null unless the caller sets them.
         */
        fun newInstance(): CourseDetailFragment {
            return CourseDetailFragment()
        }
    }
}
