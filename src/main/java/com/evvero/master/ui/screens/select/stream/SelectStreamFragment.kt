/*
 * Shows a list of streams during signup or profile editing and carries the chosen stream forward.
 * The fragment passes its arguments to the view model, then observes two results from it: the
 * stream list, which fills the adapter, and a default course, which decides where to go next. The
 * fragment also registers itself as the view model's navigator, so the view model calls back into
 * it through openNextClick, navigationToFlow and removeCurrentScreen. The chosen stream is kept in
 * responseItem and in mBundle, and later steps read both.
 */
package com.evvero.master.ui.screens.select.stream

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.databinding.FragmentSelectStreamUpdatedBinding
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.activity.main.BottomNavigation
import com.evvero.master.ui.screens.profile.FragmentCallback
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.caldevio.sdk.model.ListItem
import com.caldevio.sdk.model.defaultcourse.CourseStreamItem
import com.caldevio.sdk.model.defaultcourse.DefaultCoursesItem
import kotlinx.android.synthetic.main.fragment_select_stream_updated.*

class SelectStreamFragment : BaseFragment<FragmentSelectStreamUpdatedBinding, SelectStreamViewModel>(),
    SelectStreamNavigator, SelectStreamAdapter.AdapterListener {

    // Reused by eventLog for the properties of each analytics event, and cleared before every
    // event.
    private val map = HashMap<String, Any>()
    private var mLayoutManager: LinearLayoutManager? = null
    private var mBundle: Bundle? = null
    private var mSelectStreamViewModel: SelectStreamViewModel? = null
    private var factory: ViewModelProviderFactory? = null
    private var mStreamAdapter: SelectStreamAdapter? = null
    private var callback: FragmentCallback? = null
    // The stream tapped last. It stays null until onItemClick runs, so its code is sent as null if
    // nothing was tapped.
    private var responseItem: CourseStreamItem? = null
    companion object {

        val TAG: String = SelectStreamFragment::class.java.simpleName

        fun newInstance(): SelectStreamFragment {
            val fragment = SelectStreamFragment()
            return fragment
        }
    }

    override fun getViewModel(): SelectStreamViewModel {
        return getViewModels()
    }


    // Gets the fragment-scoped view model and registers this fragment as its navigator, so the
    // view model's callbacks reach this instance. It also caches the view model in
    // mSelectStreamViewModel, which the other methods use.
    fun getViewModels():SelectStreamViewModel{
        factory= ViewModelProviderFactory()
        mSelectStreamViewModel = factory?.let { ViewModelProviders.of(this, it).get(SelectStreamViewModel::class.java) }
        mSelectStreamViewModel?.setNavigator(this)
        return mSelectStreamViewModel as SelectStreamViewModel
    }

    override fun getBindingVariable(): Int {
        return 5
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_select_stream_updated
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBundle = arguments
        AppLog.e("mBundle","GradeList : ${mBundle?.getParcelableArrayList<ListItem>("grade_list")}")
        // When the screen is opened from profile details, the progress dots are hidden and the
        // button reads Save.
        if(mBundle?.getString("nav_from") == ScreenType.PROFILE_DETAIL.screen_type){
            dotsViewLayout.visibility = View.INVISIBLE
        }
        mSelectStreamViewModel?.seedStart(arguments, activity)
        if(mBundle != null && mBundle?.getString("nav_from") == ScreenType.PROFILE_DETAIL.screen_type){
           action_nextButton.text = getString(R.string.save)
        }
        // Both branches rebuild the adapter and reattach the RecyclerView. Only a non-null list
        // replaces the items, so after a null emission the list shows whatever the new adapter
        // already holds.
        mSelectStreamViewModel?.getStreamLiveData()?.observe(viewLifecycleOwner, {
           if(it != null) {
                mStreamAdapter = mSelectStreamViewModel?.provideStreamAdapter()
                mStreamAdapter?.setListener(this)
                setUp()
                updateStreamList(it)
            }
            else{
                mStreamAdapter = mSelectStreamViewModel?.provideStreamAdapter()
                mStreamAdapter?.setListener(this)
                setUp()
            }


        })

        // The default course may be null. It arrives after navigationToFlow requests it, and it
        // decides the next screen.
        mSelectStreamViewModel?.defaultCourseItem?.observe(viewLifecycleOwner, {
              navigationFlowSub(it)
        })



    }
    override fun onRetryClick() = Unit

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // callback stays null when the host does not implement FragmentCallback, and then
        // removeCurrentScreen does nothing.
        if (context is FragmentCallback) {
            callback = activity as FragmentCallback
        }
    }

    private fun setUp() {
        mLayoutManager = LinearLayoutManager(activity)
        mLayoutManager!!.orientation = RecyclerView.VERTICAL
        recyclerview_stream?.layoutManager = mLayoutManager
        recyclerview_stream?.itemAnimator = DefaultItemAnimator()
        recyclerview_stream?.adapter = mStreamAdapter
    }

    // Clearing first makes each emission replace the list instead of adding to it.
    private fun updateStreamList(gradeList : List<CourseStreamItem>){
        mStreamAdapter?.clearItems()
        mStreamAdapter?.addItems(gradeList)
    }

    override fun goBack() {
        getBaseActivitys()?.onBackPressed()
    }

    // Only records the choice; nothing is saved until openNextClick runs.
    override fun onItemClick(item: CourseStreamItem) {
        if (mBundle == null) {
            mBundle = Bundle()
        }
        mBundle?.putString("targeted_exam_value", item?.code)
        responseItem = item
    }

    override fun showLoading(show: Boolean) {
        if (progressBarNew != null) {
            if (show) {
                showLoading(progressBarNew)
            } else {
                hideLoading(progressBarNew)
            }
        }
    }

    // Writes the selected code as stream_value, then has the view model save the user data from
    // the bundle.
    override fun openNextClick() {
        if (mBundle == null) {
            mBundle = arguments
        }
        mBundle?.putString("stream_value", responseItem?.code)
        mSelectStreamViewModel?.updateUserData(activity, mBundle)

    }

    override fun navigationToFlow() {
        mSelectStreamViewModel?.getDefaultCourse(mBundle?.getString("grade_value"), responseItem?.code, activity)
    }

    fun navigationFlowSub(item : DefaultCoursesItem?){
        Log.e("navigationFlow Sub","++++++++"+item)

        // Profile edits are handed to the view model. Otherwise signup is marked complete and the
        // app moves on.
        if(mBundle != null && mBundle?.getString("nav_from") == ScreenType.PROFILE_DETAIL.screen_type){
            mSelectStreamViewModel?.enableProfileFlow(mBundle?.getString("grade_value"), responseItem?.code
                    ,item ,activity)
        }
        else {
            activity?.let { PreferencesUtils.getInstance(it).setBooleanPreference("signup_completed", true) }
            // Any exception from analytics is caught, so the navigation below still happens.
            try {
                CTAnalytics.getInstance().updateProfileToCleverTap(activity)
            }
            catch (ex : Exception){

            }


            if (mBundle != null) {
                mBundle?.putString("stream_value", responseItem?.code)
            }
            // With a default course, onboarding moves to its screen. Without one, the
            // bottom-navigation activity starts and this activity finishes, which takes it off the
            // back stack.
            if(item != null){
                NavigationUtils.onBoardNavigation(activity, ScreenType.DEFAULT_COURSE_FRAGMENT, mBundle)
            }
            else{
                val intent = BottomNavigation.newIntent(activity)
                activity?.startActivity(intent)
                activity?.finish()
            }
        }
    }

    override fun removeCurrentScreen(bundle: Bundle) {
        callback?.updateGrade(bundle)
    }

    // Each event gets a freshly cleared map with source=Signup. For example, "All" fires the name,
    // grade and stream events in that order, and "STREAM" fires only the stream event. "" fires
    // nothing, and any other text, such as "GRADE", fires only the grade event.
    override fun eventLog(text: String){
        map.clear()
        map["source"] = "Signup"
        when (text) {
            "" -> Unit
            "STREAM" -> {
                CTAnalytics.getInstance().trackEvents("Profile_Stream_Add", map)
            }
            "All" -> {
                CTAnalytics.getInstance().trackEvents("Profile_Name_Add", map)
                map.clear()
                map["source"] = "Signup"
                CTAnalytics.getInstance().trackEvents("Profile_Grade_Add", map)
                map.clear()
                map["source"] = "Signup"
                CTAnalytics.getInstance().trackEvents("Profile_Stream_Add", map)
            }
            else -> {
                CTAnalytics.getInstance().trackEvents("Profile_Grade_Add", map)
            }
        }

    }

}
