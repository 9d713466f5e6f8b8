/*
 * Shows the universities list in a RecyclerView, loaded through PrepViewModel. onViewCreated wires
 * the back arrow, the profile button (which opens the CAP profile screen in the helper activity)
 * and the list. It then registers the observer and asks the view model for data, passing this
 * fragment. Each response replaces the adapter's rows. Tapping a row opens
 * AdmissionDetailsBottomSheet with that row's position and university.
 */
package com.evvero.master.ui.screens.cap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvero.master.data.adapters.UniversityAdapter
import com.evvero.master.databinding.FragmentCapPrepBinding
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.caldevio.sdk.model.cap.University

class CAPPrepFragment : Fragment() {
    var binding: FragmentCapPrepBinding? = null

    companion object {
        private val Tag = CAPPrepFragment::class.java.simpleName
        val tag get() = Tag

        fun newInstance() = CAPPrepFragment()
    }

    val viewModel: PrepViewModel by viewModels()

    /**
     * Built once per fragment instance. The adapter reports taps as (position, university) to
     * onUniversityClicked.
     */
    val adapter = UniversityAdapter(false, this::onUniversityClicked)


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCapPrepBinding.inflate(inflater)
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
        binding?.profileBtn?.setOnClickListener {
            NavigationUtils.openScreenInHelperActivity(
                it.context,
                ScreenType.CAP_PROFILE
            )
        }
        binding?.universitiesRv?.layoutManager = LinearLayoutManager(requireContext())
        binding?.universitiesRv?.adapter = adapter

        // The observer is registered before the request is issued.
        observe()
        viewModel.getUniversities(this)
    }


    fun observe() {

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed. For that reason
        // this must run only after onCreateView.
        viewModel.userUniversitiesResponse.observe(viewLifecycleOwner) {
            // A null list leaves the current rows unchanged. Otherwise null entries are dropped
            // before display.
            if (it.universities != null)
                adapter.list = it.universities!!.filterNotNull()

        }
    }


    fun onUniversityClicked(position: Int, university: University) {
        AdmissionDetailsBottomSheet.show(this, position, university)
    }

    fun showLoading(show: Boolean) {
        // GONE rather than INVISIBLE, so the bar takes no layout space. Does nothing when binding
        // is null.
        binding?.pb?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
