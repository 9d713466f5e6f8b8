/*
 * Hosts a two-tab report screen that swaps a child fragment in and out of one container.
 * onViewCreated adds the tabs, registers the listener and shows the performance view. After that,
 * each tab selection replaces the container's content with a fresh fragment instance.
 */
package com.evvero.master.ui.screens.reports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.evvero.master.R
import com.evvero.master.databinding.FragmentCourseReportsBinding

class ReportsFragment : Fragment() {

    companion object {
        val TAG = ReportsFragment::class.java.simpleName
        fun getInstance() = ReportsFragment()
    }

    lateinit var binding: FragmentCourseReportsBinding
    /**
     * These strings serve both as tab labels and as the keys onTabSelected matches against the tab
     * text.
     */
    val PERFORMANCE = "Performance"
    val PROGRESS = "Progress"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCourseReportsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpTabLayout()
        // Tabs are added before the listener is registered, so no selection callback fires during
        // setup; the first view is shown here instead.
        setFragment(PerformanceFragment())
    }

    fun setFragment(fragment: Fragment?) {
        // Skips the swap when the fragment is not attached, because childFragmentManager requires
        // an attached host.
        if (isAdded && fragment != null) {
            val t = childFragmentManager.beginTransaction()
            // Replace discards whatever occupied the container, and nothing is added to the back
            // stack.
            t.replace(R.id.summary_fl, fragment).commit()
        }
    }

    private fun setUpTabLayout() {
        addTab(PERFORMANCE)
        addTab(PROGRESS)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tabs with any other text do nothing, and reselecting the current tab is ignored
                // below.
                when (tab?.text) {
                    PERFORMANCE -> onPerformanceClicked()
                    PROGRESS -> onProgressClicked()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun addTab(title: String) {
        val tab = binding.tabLayout.newTab()
        tab.text = title
        binding.tabLayout.addTab(tab)
    }

    private fun onProgressClicked() {
        setFragment(ProgressFragment())

    }

    private fun onPerformanceClicked() {
        setFragment(PerformanceFragment())
    }
}
