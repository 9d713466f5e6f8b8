/*
 * Hosts the ask-tutor tab and picks which child screen it shows. When the view is created, and on
 * resume when refreshOnResume is set, it asks AskViewModel for active subscriptions. It then
 * places AskTutorFragment in ask_frame_layout for subscribers and AskTutorInfoFragment for
 * everyone else.
 */
package com.evvero.master.ui.screens.asktutor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evvero.master.R
import com.evvero.master.databinding.FragmentAskBinding

class AskFragment : Fragment() {

    var binding: FragmentAskBinding? = null
    var vModel: AskViewModel? = null
    var isBuySessionsBottomSheetShown = false
    /**
     * One-shot flag: onResume clears it before refreshing, so later resumes don't reload unless it
     * is set again.
     */
    var refreshOnResume = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAskBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vModel = ViewModelProvider(this)[AskViewModel::class.java]
        updateFragment()
    }

    override fun onResume() {
        super.onResume()
        if (refreshOnResume) {
            refreshOnResume = false
            updateFragment()
        }
    }

    fun updateFragment() {
        // A null result counts as no subscription; the callback may arrive after the fragment is
        // detached.
        vModel?.getActiveSubscriptions(this) {
            if (it?.hasSubscription == true)
                setFragment(AskTutorFragment())
            else
                setFragment(AskTutorInfoFragment())
        }
    }

    fun showProgress(show: Boolean) {
        binding?.pb?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setFragment(fragment: Fragment) {
        // childFragmentManager throws when the fragment isn't attached, so a late subscription
        // callback is dropped here.
        if (!isAdded) return
        childFragmentManager.beginTransaction().replace(R.id.ask_frame_layout, fragment).commit()
    }
}
