/*
 * Shows two lists, the user's courses and their forum discussions, and reacts to taps on either. A
 * tapped course has its contents fetched; a tapped discussion opens its forum page.
 * DoubtsViewModel loads the data in seedStart and publishes it through two LiveData streams, and
 * this fragment observes them into adapters. The fragment also serves as the model's navigator,
 * driving the spinner and launching the subject list. mDoubtsViewModel is only assigned by the
 * viewModels getter, so getViewModel must run before onViewCreated or every model call there is
 * skipped.
 */
package com.evvero.master.ui.screens.doubts

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.databinding.FragmentDoubtsBinding
import com.evvero.master.interfaces.AdapterListener
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.utils.NavigationUtils
import com.caldevio.sdk.model.lms.forum.discussion.Discussion
import com.caldevio.sdk.model.userSubjectsByCategory.CoursesItem

class DoubtsFragment : BaseFragment<FragmentDoubtsBinding, DoubtsViewModel>(), DoubtsNavigator,
    AdapterListener {

    var factory: ViewModelProviderFactory? = null

    private var mFragmentBinding: FragmentDoubtsBinding? = null
    private var mDoubtsViewModel: DoubtsViewModel? = null


    override fun getBindingVariable(): Int {
        return 5
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_doubts
    }

    /**
     * Each access also re-registers this fragment as navigator; ViewModelProviders keeps the model
     * in this fragment's store, so repeated calls return the same DoubtsViewModel.
     */
    val viewModels: DoubtsViewModel
        get() {
            // A fresh factory is created on every access
            val factory = ViewModelProviderFactory()
            this.factory = factory
            mDoubtsViewModel = ViewModelProviders.of(this, factory)[DoubtsViewModel::class.java]
            mDoubtsViewModel?.setNavigator(this)
            return mDoubtsViewModel as DoubtsViewModel
        }

    override fun getViewModel(): DoubtsViewModel {
        return viewModels
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding from the first view creation is kept and reused on later ones.
        if (mFragmentBinding == null){
            mFragmentBinding = getDataBinding()
        }
        mFragmentBinding?.viewModel = mDoubtsViewModel
        // seedStart launches the requests before the observers below exist; LiveData still
        // delivers any value already set once observation starts.
        mDoubtsViewModel?.seedStart(arguments, activity)
        val courseAdapter = mDoubtsViewModel?.provideAdapter(activity)
        val subjectsRv: RecyclerView = requireView().findViewById(R.id.rvTitles)
        subjectsRv.adapter = courseAdapter
        if (courseAdapter != null) {
            courseAdapter.setListener(this)
        }
        val doubtsAdapter = mDoubtsViewModel?.provideDoubtDiscussionAdapter(activity)
        val doubtsRv: RecyclerView = requireView().findViewById(R.id.rvSubject)
        doubtsRv.adapter = doubtsAdapter
        if (doubtsAdapter != null) {
            doubtsAdapter.setListener(this)
        }
        // Course emissions are appended, with null entries dropped and nothing cleared. Discussion
        // emissions below replace the list instead, and a null discussions response leaves it
        // unchanged.
        mDoubtsViewModel?.getCoursesItemLiveData()?.observe(viewLifecycleOwner, { list ->
            courseAdapter?.addItems(list?.filterNotNull())
        })
        mDoubtsViewModel?.getUserForumDiscussionsLiveData()?.observe(viewLifecycleOwner, {
            if (it != null){
                doubtsAdapter?.clearItems()
                doubtsAdapter?.addItems(it)
            }
        })
    }

    override fun onRetryClick() {
        TODO("Not yet implemented")
    }

    override fun onItemClick(item: Any?) {
        if (item is CoursesItem)
            mDoubtsViewModel?.getCourseContents(item, activity)
        else if (item is Discussion){

        }
    }

    /**
     * A course opens its contents list. A discussion opens a web view on the base LMS URL plus the
     * forum path and its id; id 12 gives the base followed by /mod/forum/discuss.php?d=12, titled
     * with the forum name. getLmsApiUrl throws if seedStart stored no URL.
     */
    override fun onItemClick(position: Int, item: Any?) {
        if (item is CoursesItem){
            mDoubtsViewModel?.getCourseContents(item, activity)
        }else if (item is Discussion){
            NavigationUtils.onBoardWebViewNavigation(activity!!, "nav_take_a_test", mDoubtsViewModel?.getLmsApiUrl() + "/mod/forum/discuss.php?d=" + item.discussion, item.forumname)
        }
    }

    /**
     * The bar is looked up on each call, so callbacks arriving when the view is gone or lacks the
     * bar do nothing.
     */
    override fun showLoading(show: Boolean) {
        val pb: ProgressBar? = view?.findViewById(R.id.progressBar)
        if (pb != null){
            if (show) showLoading(pb) else hideLoading(pb)
        }
    }

    /**
     * activity!! throws if the fragment is detached when a course-content request completes.
     */
    override fun openSubjectList(bundle: Bundle) {
        NavigationUtils.loadScreenActivityForResultForList(activity!!, bundle)
    }

    companion object {

        val TAG: String = DoubtsFragment::class.java.simpleName

        fun newInstance(): DoubtsFragment {
            return DoubtsFragment()
        }
    }
}
