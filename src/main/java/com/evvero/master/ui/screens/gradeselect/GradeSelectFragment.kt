/*
 * Shows a three-column grid of grades during signup and keeps the continue button disabled until a
 * grade is chosen. onViewCreated asks GradeSelectViewModel to load grades, then observe fills the
 * adapter with grade names and preselects the grade already on the user's profile. A tap stores
 * the selected item's code as the view model's current grade. The GradeSelectNavigator callbacks
 * then finish the step: openNextClick adds the grade to the bundle for updateUserData, and
 * navigationToFlow marks signup complete and opens either the default course screen or the main
 * activity.
 */
package com.evvero.master.ui.screens.gradeselect

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.data.adapters.GradeSelectAdapter
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.databinding.FragmentGradeSelectBinding
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.activity.main.BottomNavigation
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.disable
import com.evvero.master.utils.enable
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.ListItem

class GradeSelectFragment : BaseFragment<FragmentGradeSelectBinding, GradeSelectViewModel>(),
    GradeSelectNavigator {

    /**
     * eventLog reuses this map for analytics properties and clears it before each event, so every
     * event carries only "source".
     */
    private val map = HashMap<String, Any>()

    companion object {
        val TAG: String = GradeSelectFragment::class.java.simpleName
        fun newInstance(bundle: Bundle): GradeSelectFragment {
            val fragment = GradeSelectFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getBindingVariable(): Int = 5

    override fun getLayoutId(): Int = R.layout.fragment_grade_select

    /**
     * Each access re-registers this fragment as navigator; ViewModelProvider returns the same
     * fragment-scoped instance each time.
     */
    override fun getViewModel(): GradeSelectViewModel {
            val model =
                ViewModelProvider(this, ViewModelProviderFactory()).get(GradeSelectViewModel::class.java)
            model.setNavigator(this)
            return model
        }

    var gradeSelectAdapter =
        GradeSelectAdapter {
            onClick()
        }
    var mBundle: Bundle? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBundle = arguments
        viewModel.seedStart(mBundle)


        // The name comes from the bundle's "person_name" and falls back to the logged user's first
        // name only when that key is absent.
        requireView().findViewById<TextView>(R.id.name_tv).text =
            "Hey ${mBundle?.getString("person_name", CaldeVioSDK.getNewInstance(context).preferenceManager?.loggedUser?.firstName)},"

        val nextButton = requireView().findViewById<AppCompatButton>(R.id.con_btn)
        // Continue stays disabled until observe preselects a grade or onClick records a tap.
        nextButton.disable()

        viewModel.getGradeList(requireActivity())


        // Turning off change animations makes a selection change rebind its cells without a
        // cross-fade.
        val itemAnimator = requireView().findViewById<RecyclerView>(R.id.grade_rv)?.itemAnimator
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        requireView().findViewById<RecyclerView>(R.id.grade_rv).layoutManager =
            GridLayoutManager(context, 3)

        requireView().findViewById<RecyclerView>(R.id.grade_rv).adapter = gradeSelectAdapter

        observe()
    }

    fun observe() {
        viewModel.gradeList.observe(viewLifecycleOwner) { value ->
            if (value != null && value.isNotEmpty()) {
                gradeSelectAdapter.list = value.gradeItemToStringArray()
            }
            // Preselect the grade already stored on the logged-in user's profile
            val previousGrade = CaldeVioSDK.getInstance()?.preferenceManager?.loggedUser?.attributes?.grade
            // This index counts positions among the named grades, as gradeItemToStringArray
            // skips null items and names: for [null, A, B] with profile grade B, the index is 1.
            val previousGradeIndex = value.filter { it?.gradeName != null }.indexOfFirst {
                it?.code == previousGrade
            }
            // indexOfFirst gives -1 when the profile has no grade or no item matches, so nothing
            // is preselected and continue stays disabled.
            if (previousGradeIndex >= 0) {
                gradeSelectAdapter.setSelection(previousGradeIndex)
                val nextButton = requireView().findViewById<AppCompatButton>(R.id.con_btn)
                nextButton.enable()
            }
        }
    }

    fun onClick() {
        // The adapter position is used as an index into the view model's named grades to read the
        // item's code.
        viewModel.currentGrade = viewModel.gradeList.value?.filter { it?.gradeName != null }?.get(gradeSelectAdapter.selectedIndex)?.code
        requireView().findViewById<AppCompatButton>(R.id.con_btn).let {
            it.enable()
        }
    }


    override fun showLoading(show: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.progress)?.visibility =
            if (show) View.VISIBLE else View.INVISIBLE
    }

    /**
     * "All" logs the name, grade and stream events in that order; "STREAM" logs only the stream
     * event; any other non-empty text logs the grade event; empty text logs nothing.
     */
    override fun eventLog(text: String) {
        map.clear()
        map["source"] = "Signup"
        if (text != "") {
            if (text == "All") {
                CTAnalytics.getInstance().trackEvents("Profile_Name_Add", map)
                map.clear()
                map["source"] = "Signup"
                CTAnalytics.getInstance().trackEvents("Profile_Grade_Add", map)
                map.clear()
                map["source"] = "Signup"
                CTAnalytics.getInstance().trackEvents("Profile_Stream_Add", map)
            } else if (text == "STREAM") {
                CTAnalytics.getInstance().trackEvents("Profile_Stream_Add", map)
            } else {
                CTAnalytics.getInstance().trackEvents("Profile_Grade_Add", map)
            }
        }
    }

    override fun openNextClick() {
        // mBundle is normally set in onViewCreated; if both it and the arguments are null, the
        // grade is not added.
        if (mBundle == null)mBundle = arguments
        mBundle?.putString("grade_value", viewModel.currentGrade)
        viewModel.updateUserData(activity, mBundle)
    }

    override fun goBack() {

    }

    override fun navigationToFlow() {
        // If the callback value is non-null, the default course screen opens with the bundle; if
        // it is null, BottomNavigation starts and the current activity finishes.
        viewModel.getDefaultCourse(requireActivity()) {
            activity?.let { currentActivity ->
                PreferencesUtils.getInstance(currentActivity).setBooleanPreference(
                    "signup_completed",
                    true
                )
            }
           // Any exception from the profile update is swallowed, so navigation still runs.
           try {
               CTAnalytics.getInstance().updateProfileToCleverTap(activity)
           }catch (e:Exception){}
            mBundle?.putString("grade_value", viewModel.currentGrade)
            if (it != null) {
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
}

/**
 * Returns grade names, using return@forEach to skip null items and null names, so the result can
 * be shorter than the input.
 */
private fun List<ListItem?>.gradeItemToStringArray(): ArrayList<String> {
    val arrayList = arrayListOf<String>()
    forEach {
        arrayList.add((it ?: return@forEach).gradeName ?: return@forEach)
    }
    return arrayList
}
