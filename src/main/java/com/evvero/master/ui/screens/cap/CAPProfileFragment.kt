/*
 * Presents the CAP profile as tabbed sections, one tab per fragmentMap entry in insertion order.
 * onViewCreated adds the tabs and hooks selection to setFragment. It then shows the first section.
 * setFragment swaps the chosen child fragment into the profileFL container through the child
 * fragment manager.
 */
package com.evvero.master.ui.screens.cap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evvero.master.R
import com.evvero.master.databinding.FragmentCapProfileBinding
import com.evvero.master.ui.screens.cap.profilefragments.DetailsFragment
import com.evvero.master.ui.screens.cap.profilefragments.EducationFragment
import com.evvero.master.ui.screens.cap.profilefragments.OtherDetailsFragment
import com.evvero.master.ui.screens.cap.profilefragments.PassportDetailsFragment
import com.evvero.master.utils.ViewUtil

class CAPProfileFragment : Fragment() {
    var binding: FragmentCapProfileBinding? = null

    companion object {
        private val Tag = CAPProfileFragment::class.java.simpleName
        val tag get() = Tag

        fun newInstance() = CAPProfileFragment()
    }

    /**
     * Insertion order sets the tab order. The keys serve as both tab labels and lookup keys, so a
     * label change must keep both uses in step. Each section fragment is created once and reused
     * on every tab switch.
     */
    val fragmentMap = linkedMapOf<String, Fragment>(
        "My details" to DetailsFragment.getInstance(DetailsFragment.TypeMine),
        "Parent details" to DetailsFragment.getInstance(DetailsFragment.TypeParent),
        "Passport details" to PassportDetailsFragment(),
        "Education" to EducationFragment(),
        "Others" to OtherDetailsFragment(),
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCapProfileBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.toolBar?.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        val tabs = fragmentMap.keys.toList()
        // Without a binding, no tabs are added and no section is shown.
        val tabLayout = binding?.tabLayout ?: return
        tabs.forEach {
            tabLayout.addTab(tabLayout.newTab().setText(it))
        }
        // The selection value is used as a key in fragmentMap. A value that matches no key gives
        // null, which setFragment ignores.
        ViewUtil.setUpTabLayout(tabLayout) { tab ->
            setFragment(fragmentMap[tab])
        }
        // Shows the first section ("My details") at startup. tabs[0] requires the map to be
        // non-empty.
        setFragment(fragmentMap[tabs[0]])
    }

    fun setFragment(fragment: Fragment?) {
        // Skips the transaction when the fragment is not attached, since childFragmentManager is
        // unavailable then. replace removes whichever section was shown before.
        if (isAdded && fragment != null) {
            childFragmentManager.beginTransaction().replace(R.id.profileFL, fragment)
                .commit()
        }
    }

}
