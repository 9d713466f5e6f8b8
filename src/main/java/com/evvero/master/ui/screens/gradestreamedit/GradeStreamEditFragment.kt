/*
 * Lets a signed-in user pick a grade and then a stream from two spinners, preselecting the values
 * saved on the logged-in user, and continues onboarding once both are chosen. The view model loads
 * the grade list. Choosing a grade stores its code and requests that grade's stream list. Both
 * LiveData lists are observed and fed into the spinner adapters. Each spinner's first row is a
 * default entry, so spinner position p maps to list index p-1. Continue calls openNextClick, which
 * hands the chosen codes to updateUserData, and the view model later calls navigationToFlow to
 * route onward.
 */
package com.evvero.master.ui.screens.gradestreamedit

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView

import androidx.lifecycle.ViewModelProvider

import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.data.adapters.WithDefaultSpinnerAdapter
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.databinding.FragmentGradeStreamEditBinding
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.activity.main.BottomNavigation
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.disable
import com.evvero.master.utils.enable
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.ListItem
import com.caldevio.sdk.model.defaultcourse.CourseStreamItem
import com.caldevio.sdk.model.defaultcourse.DefaultCoursesItem

import kotlinx.android.synthetic.main.fragment_grade_stream_edit.*

class GradeStreamEditFragment : BaseFragment<FragmentGradeStreamEditBinding, GradeStreamEditViewModel>(), GradeStreamEditNavigator  {
    private val bindingVariable: Int = 5
    private val layoutId: Int = R.layout.fragment_grade_stream_edit
    private val map = HashMap<String, Any>()
    // Stays true until the stored stream has been preselected once, so later stream reloads don't
    // apply it again.
    var showDefault = true
    // Set and cleared together with isStreamSelected by the spinner listeners; the continue button
    // is enabled only while both are true.
    var isGradeSelected = false
    var isStreamSelected = false
    // Holds the fragment arguments; grade and stream codes are added to it before it is passed on.
    var mBundle:Bundle? = null
    override fun getBindingVariable(): Int {
        return bindingVariable }

    override fun getLayoutId(): Int {
       return layoutId
    }

    // ViewModelProvider returns the same fragment-scoped instance on every call, so each call only
    // re-attaches this fragment as its navigator.
    override fun getViewModel(): GradeStreamEditViewModel {
        var viewModel: GradeStreamEditViewModel =
            ViewModelProvider(this, ViewModelProviderFactory()).get(
                GradeStreamEditViewModel::class.java)
        viewModel.navigator = this
        return viewModel

    }

    private var responseItem : CourseStreamItem? = null
    lateinit var gradeSpinnerAdapter: WithDefaultSpinnerAdapter
    lateinit var streamSpinnerAdapter: WithDefaultSpinnerAdapter
    companion object {
        val TAG: String = GradeStreamEditFragment::class.java.simpleName
        /**
         * The bundle becomes the arguments that onViewCreated reads into mBundle and seedStart.
         */
        fun newInstance(bundle: Bundle): GradeStreamEditFragment {
            val fragment = GradeStreamEditFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBundle = arguments
        viewModel.seedStart(mBundle)
        var personName: String? = null
        // Without arguments the SDK is not consulted. With them, a "person_name" entry wins over
        // the logged user's first name.
        if (mBundle != null) {
            val caldeVioSDKInstance = CaldeVioSDK.getNewInstance(context)
            personName = caldeVioSDKInstance.preferenceManager?.loggedUser?.firstName
            personName = mBundle!!.getString("person_name",personName)
        }
        name_tv.setText("Hey $personName,")
        // Kept disabled until both spinners move off their default rows.
        con_btn.disable()
        // The observers are attached last, in observe(). LiveData gives a newly attached observer
        // its latest value, so a list that arrives early is not lost.
        viewModel.getGradeList(requireActivity())
        gradeSpinnerAdapter = WithDefaultSpinnerAdapter(
            "Select Grade",
            requireContext()
        )
        streamSpinnerAdapter = WithDefaultSpinnerAdapter(
            "Select Stream",
            requireContext()
        )
        grade_spinner.adapter = gradeSpinnerAdapter
        grade_spinner.onItemSelectedListener = gradeSelectedListener
        stream_spinner.adapter = streamSpinnerAdapter
        stream_spinner.onItemSelectedListener = streamSelectedListener
        observe()
    }

    override fun showLoading(show: Boolean) {
        progress?.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    private val gradeSelectedListener = object :AdapterView.OnItemSelectedListener{
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            isGradeSelected = position != 0
            val isEnable = isGradeSelected && isStreamSelected
            con_btn.enable(isEnable)

            // Going back to the default row empties the stream spinner, resets it and clears the
            // current grade, and no stream request is made.
            if (position == 0) {
                streamSpinnerAdapter.submitList(arrayListOf())
                stream_spinner.setSelection(0)
                viewModel.currentGrade = null
                return
            }

            // position 0 is the default entry, so list items are shifted by one; the rows hold only
            // the grades with a name
            viewModel.currentGrade = viewModel.gradeList.value?.filter { it?.gradeName != null }?.get(position - 1)?.code
            Log.d("currentGrade", "onItemSelected: " + viewModel.currentGrade)
            // Loads the streams for the grade code just stored; the result reaches
            // onStreamListChanged.
            viewModel.getStreamList(requireActivity())

        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }

    }
    private val streamSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            isStreamSelected = position != 0
            val isEnable = isGradeSelected && isStreamSelected
            con_btn.enable(isEnable)
            if (position == 0) {
                viewModel.currentStream = null
                return
            }

            // Example: position 2 selects the second named stream, because row 0 is the default entry.
            viewModel.currentStream = viewModel.streamList.value?.filter { it?.title != null }?.get(position - 1)?.code
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }
    // Empty text logs nothing. "All" sends the name, grade and stream events, "STREAM" sends only
    // the stream event, and any other text sends the grade event. The map is refilled before each
    // send, so every event carries only source=Signup.
    override fun eventLog(text: String) {
        map.clear()
        map.put("source", "Signup")
        if (!text.equals("")) {
            when {
                text.equals("All") -> {
                    CTAnalytics.getInstance().trackEvents("Profile_Name_Add", map)
                    map.clear()
                    map.put("source", "Signup")
                    CTAnalytics.getInstance().trackEvents("Profile_Grade_Add", map)
                    map.clear()
                    map.put("source", "Signup")
                    CTAnalytics.getInstance().trackEvents("Profile_Stream_Add", map)
                }
                text.equals("STREAM")-> CTAnalytics.getInstance().trackEvents("Profile_Stream_Add", map)
                else-> CTAnalytics.getInstance().trackEvents("Profile_Grade_Add", map)
            }

        }
    }
    fun observe() {
        viewModel.gradeList.observe(viewLifecycleOwner) { list ->
            onGradeListChanged(list)
        }

        viewModel.streamList.observe(viewLifecycleOwner) { list ->
            onStreamListChanged(list)
        }
    }

    // Falls back to the arguments if mBundle is unset. The grade and stream codes go into the
    // bundle given to updateUserData.
    override fun openNextClick() {
        if (mBundle == null)  mBundle = arguments
        mBundle?.putString("stream_value", viewModel.currentStream)
        mBundle?.putString("grade_value", viewModel.currentGrade)
        viewModel.updateUserData(activity,mBundle)
    }

    // Submits the grade labels, then selects the row of the logged user's stored grade.
    // spinnerPosition is incremented before the compare, so list index 0 selects position 1, which
    // matches the default-row offset. That selection fires gradeSelectedListener, which loads the streams. An
    // empty list submits nothing and selects nothing.
    private fun onGradeListChanged(gradeList: List<ListItem>?) {
        if (!gradeList.isNullOrEmpty())
            gradeSpinnerAdapter.submitList(gradeList.gradeItemToStringArray())

        var spinnerPosition = 0
        val user = CaldeVioSDK.getInstance()?.preferenceManager?.loggedUser
        val preGrade = user?.attributes?.grade
        gradeList!!.filter { it?.gradeName != null }.forEach { item ->
            spinnerPosition++;
            if (item?.code == preGrade) {
                grade_spinner.setSelection(spinnerPosition)
                // This is a non-local return from the inline forEach, so it stops at the first
                // matching grade.
                return
            }
        }
    }
    // The stored stream is preselected only while the current grade equals the stored grade and
    // showDefault is still true. Otherwise the spinner resets to its default row. Example: with
    // stored grade G and stream S, the first load for G selects S and clears showDefault. Leaving
    // G and coming back then shows the default row.
    private fun onStreamListChanged(streamList:List<CourseStreamItem>?) {
        if (!streamList.isNullOrEmpty()) {
            streamSpinnerAdapter.submitList(streamList.streamItemStringArray())
            stream_spinner.adapter = streamSpinnerAdapter
        }
        Log.d("TAG", "currentGrade observe: "+streamSpinnerAdapter.list)
        val user = CaldeVioSDK.getInstance()?.preferenceManager?.loggedUser
        val preGrade = user?.attributes?.grade
        if (viewModel.currentGrade == preGrade && showDefault){
            val user = CaldeVioSDK.getInstance()?.preferenceManager?.loggedUser
            val preStream:String? = user?.attributes?.targetedExam
            var spinnerPosition = 0
            streamList!!.filter { it?.title != null }.forEach { item ->
                spinnerPosition++;
                if (item?.code == preStream) {
                    stream_spinner.setSelection(spinnerPosition)
                    showDefault = false
                    return
                }
            }
        }else{
            stream_spinner.setSelection(0)
        }
    }

    override fun goBack() {

    }
    // Asks the view model for a default course. In the callback it marks signup complete, pushes
    // the profile to analytics while ignoring any exception, and writes the stream and grade codes
    // into the bundle. It then opens the default-course screen when a course came back. Otherwise
    // it starts BottomNavigation and finishes this activity.
    override fun navigationToFlow() {
        viewModel.getDefaultCourse(requireActivity()) { item: DefaultCoursesItem? ->
            val currentActivity = activity
            if (currentActivity != null) {
                PreferencesUtils.getInstance(currentActivity)
                    .setBooleanPreference("signup_completed", true)
            }
            try {
                CTAnalytics.getInstance().updateProfileToCleverTap(activity)
            }catch (e:Exception){
                // analytics failures are ignored
            }

            mBundle?.putString("stream_value", responseItem?.code)
            // Written after the responseItem value under the same key, so the view model's current
            // stream is what gets carried on.
            mBundle?.putString("stream_value", viewModel.currentStream)
            mBundle?.putString("grade_value", viewModel.currentGrade)

            if (item != null) {
                NavigationUtils.onBoardNavigation(
                    activity,
                    ScreenType.DEFAULT_COURSE_FRAGMENT,
                    mBundle
                )
            } else {
                val intent = BottomNavigation.newIntent(activity)
                activity?.startActivity(intent)
                activity?.finish()
            }
        }
    }

    override fun removeCurrentScreen(bundle: Bundle) {
    }
}
