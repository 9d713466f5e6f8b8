/*
 * Shows a grid of grades for the user to pick from during onboarding, then forwards the pick to
 * the stream selection screen. The view model fetches the list and publishes it through LiveData.
 * The observer here builds a fresh adapter and lays out the RecyclerView for each new list. Taps
 * only record the chosen item. The Next button goes through the view model back to navigateToFlow,
 * which adds the grade code to the arguments bundle and hands that bundle on.
 */
package com.evvero.master.ui.screens.grade

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.databinding.FragmentSelectYourGradeBinding
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.screens.profile.FragmentCallback
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.caldevio.sdk.model.ListItem

class SelectYourGradeFragment : BaseFragment<FragmentSelectYourGradeBinding, SelectYourGradeViewModel>(), SelectYourGradeNavigator, SelectGradeAdapter.AdapterListener {
    /**
     * Set only when the host context implements FragmentCallback; otherwise it stays null.
     */
    private var callback: FragmentCallback? = null
    /**
     * Last tapped grade; until a tap it is null, so navigateToFlow then stores a null grade_value.
     */
    private var clickedListItem: ListItem? = null
    private var factory: ViewModelProviderFactory? = null
    /**
     * The fragment's own arguments bundle, changed in place: grade_list and grade_value are added
     * and the same bundle is passed to the next screen.
     */
    private var mBundle: Bundle? = null
    private var mGradeAdapter: SelectGradeAdapter? = null
    /**
     * Filled only by the viewModels getter; every use goes through a safe call, so calls are
     * skipped while it is null.
     */
    private var mSelectYourGradeViewModel: SelectYourGradeViewModel? = null

    /**
     * Override for set binding variable
     *
     * @return variable id
     */
    override fun getBindingVariable(): Int {
        return 5
    }

    /**
     * @return layout resource id
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_select_grade_updated
    }

    override fun getViewModel(): SelectYourGradeViewModel {
        return viewModels
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentCallback) {
            callback = activity as FragmentCallback?
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBundle = arguments
        // Reads the notification flags from the arguments and starts the grade fetch. LiveData
        // replays its latest value to a new observer, so a reply that lands before the observe
        // call below is still delivered.
        mSelectYourGradeViewModel?.seedStart(mBundle, activity)
        // Opened from profile detail, the onboarding dots are hidden.
        if ((mBundle?.getString("nav_from") == ScreenType.PROFILE_DETAIL.screen_type)) {
            requireView().findViewById<ConstraintLayout>(R.id.dotsViewLayout).visibility = View.INVISIBLE
        }

        mSelectYourGradeViewModel?.gradeListInfoLiveData?.observe(
             viewLifecycleOwner,
            { gradeList ->
                if (gradeList != null) {
                    // A new adapter is made for every emission, so a retry replaces the old one
                    // and the listener is wired again.
                    mGradeAdapter = mSelectYourGradeViewModel?.provideGradeAdapter()
                    mGradeAdapter?.setListener(this)
                    // Must follow the adapter assignment, since setUp attaches mGradeAdapter to
                    // the RecyclerView.
                    setUp()
                    mBundle?.putParcelableArrayList("grade_list", gradeList as ArrayList<ListItem>)
                    updateGradList(gradeList)
                } else {
                    // No grades: single-column grid with an empty adapter
                    mGradeAdapter = mSelectYourGradeViewModel?.provideGradeAdapter()
                    mGradeAdapter?.setListener(this)
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(context, 1)
                    requireView().findViewById<RecyclerView>(R.id.recyclerView)?.itemAnimator = DefaultItemAnimator()
                    requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter = mGradeAdapter
                }
            } )


        // Next only asks the view model, which calls back into navigateToFlow.
        requireView().findViewById<AppCompatButton>(R.id.sign_in_button)?.setOnClickListener { mSelectYourGradeViewModel?.openNextClick() }
    }

    /**
     * Three-column grid for a loaded list, as against the single column used when loading fails.
     */
    private fun setUp() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(context, 3)
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter = mGradeAdapter
    }

    override fun handleError(throwable: Throwable?) {
        TODO("Not yet implemented")
    }

    /**
     * Clears before adding, so a new list replaces the items rather than appending to them.
     */
    private fun updateGradList(gradeList: List<ListItem>) {
        if (mGradeAdapter != null) {
            mGradeAdapter!!.clearItems()
            mGradeAdapter!!.addItems(gradeList)
        }
    }

    override fun showLoading(show: Boolean) {
        // a reply can come after the view is gone (the screen popped on the way back to the profile)
        if (view?.findViewById<ProgressBar>(R.id.progressBarNew)!=null) {
            if (show) {
                showLoading(view?.findViewById<ProgressBar>(R.id.progressBarNew))
            } else {
                hideLoading(view?.findViewById<ProgressBar>(R.id.progressBarNew))
            }
        }
    }

    /**
     * Refetches the list; the result reaches the same LiveData observer set up in onViewCreated.
     */
    override fun onRetryClick() {
        mSelectYourGradeViewModel?.getGradeList(activity)
    }

    /**
     * Only remembers the selection; nothing is sent until Next is pressed.
     */
    override fun onItemClick(item: ListItem) {
        if (item != null) {
            clickedListItem = item
        }
    }

    override fun goBack() {
        getBaseActivitys()?.onBackPressed()
    }

    /**
     * Without arguments the bundle is null, so navigation proceeds with no grade and no grade
     * list.
     */
    override fun navigateToFlow() {
        if (mBundle != null) {
            mBundle!!.putString("grade_value", clickedListItem?.code)
        }
        NavigationUtils.onBoardNavigation(requireActivity(), ScreenType.SELECT_STREAM, mBundle)
    }


    companion object {
        val TAG: String = SelectYourGradeFragment::class.java.simpleName

        fun newInstance(): SelectYourGradeFragment {
            return SelectYourGradeFragment()
        }
    }

    /**
     * Each read builds a factory and gets this fragment's view model, which is the same instance
     * for the same owner. It then sets the navigator again and caches the view model in the field.
     */
    val viewModels: SelectYourGradeViewModel
        get() {
            factory = ViewModelProviderFactory()
            mSelectYourGradeViewModel = ViewModelProviders.of(this, factory!!).get(SelectYourGradeViewModel::class.java)
            mSelectYourGradeViewModel?.setNavigator(this)
            return mSelectYourGradeViewModel as SelectYourGradeViewModel
        }
}
