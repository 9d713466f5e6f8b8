/*
 * Shows a list screen as a RecyclerView whose content ListViewModel supplies through the
 * ListNavigator callbacks this fragment implements. The viewModels getter fetches the view model
 * and registers this fragment as its navigator. onViewCreated then seeds it from the fragment
 * arguments, which calls loadCourseContent synchronously to build the adapter. Tapping a course
 * opens the URL of its first module whose modplural is "Forums" in a web view, or shows a toast
 * when there is none.
 */
package com.evvero.master.ui.screens.list

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.BR
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.data.adapters.RecyclerViewAdapter
import com.evvero.master.databinding.FragmentListBinding
import com.evvero.master.interfaces.ItemClickListeners
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.utils.ListType
import com.evvero.master.utils.NavigationUtils
import com.caldevio.sdk.model.lms.content.GetCourseContent

import java.util.ArrayList

class ListsFragment : BaseFragment<FragmentListBinding, ListViewModel>(), ListNavigator {
    override fun getBindingVariable(): Int = BR.viewModel

    override fun getLayoutId(): Int = R.layout.fragment_list

    override fun getViewModel(): ListViewModel = viewModels

    var mFragmentListBinding: FragmentListBinding? = null
    var mListViewModel: ListViewModel? = null
    var factory: ViewModelProviderFactory? = null
    private var mAdapter: RecyclerViewAdapter?= null

    companion object{
         fun newInstance() = ListsFragment()
         val TAG: String = ListsFragment::class.java.simpleName
    }
    /**
     * Each access builds a new factory and re-registers this fragment as navigator, while
     * ViewModelProviders returns the same ListViewModel instance for this fragment.
     */
    val viewModels :ListViewModel
        get() {
            factory =
                ViewModelProviderFactory()
            mListViewModel = ViewModelProviders.of(this, factory)
                .get(ListViewModel::class.java)
            mListViewModel?.setNavigator(this)
            return mListViewModel as ListViewModel
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mFragmentListBinding == null){
            mFragmentListBinding = dataBinding
        }
        // mListViewModel is set only once getViewModel has run, and seeding is skipped while it is
        // null. A null arguments bundle makes startSeeding throw.
        mListViewModel?.startSeeding(arguments, activity)
        requireView().findViewById<RecyclerView>(R.id.fragment_recycler_view).setHasFixedSize(true)
        // use a linear layout manager
        val mLayoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.fragment_recycler_view).layoutManager = mLayoutManager
        requireView().findViewById<RecyclerView>(R.id.fragment_recycler_view).itemAnimator = DefaultItemAnimator()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Does nothing when baseActivitys is null.
     */
    override fun goBack() {
        baseActivitys?.onBackPressed()
    }

    override fun showLoading(show: Boolean) {
       if (show){
           showLoading()
       }else{
           hideLoading()
       }
    }

    override fun loadCourseContent(
        courseList: ArrayList<GetCourseContent>,
        type: ListType,
        navFrom: String
    ) {
        // Replaces any earlier adapter with one built for this list type. The click listener is
        // attached after the adapter is on the view.
        mAdapter = RecyclerViewAdapter(requireActivity(),type,courseList,navFrom)
        requireView().findViewById<RecyclerView>(R.id.fragment_recycler_view).adapter = mAdapter
        mAdapter?.setItemClickListener(itemClickListener)
    }

    private val itemClickListener = object : ItemClickListeners {
        override fun onClick(view: View?, position: Int, nav_type: Any?, viewType: Int) {
            // Only GetCourseContent payloads with non-null modules are handled. Other clicks do
            // nothing.
            if (nav_type is GetCourseContent){
                val course = nav_type
                if (course.modules!=null){
                    var mUrl = ""
                    val modules = course.modules
                    // The scan stops at the first module labelled Forums, so modules [Quiz,
                    // Forums, Forums] yield the URL at index 1.
                    if (modules.size > 0) {
                        for (i in modules.indices) {
                            val module = course.modules[i]
                            if (module.modplural == "Forums") {
                                mUrl = module.url
                                break
                            }
                        }
                    }

                    // An empty mUrl means no Forums module was found or its url was empty.
                    if (mUrl.isNotEmpty()){
                        // Navigation is skipped when the fragment has no activity.
                        activity?.let {
                            NavigationUtils.onBoardWebViewNavigation(it,"nav_take_a_test", mUrl,"Ask a Doubt")
                        }
                    }else{
                        Toast.makeText(this@ListsFragment.activity," Url not available", Toast.LENGTH_SHORT).show()
                    }

                }
            }
        }

    }
}
