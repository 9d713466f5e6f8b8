/*
 * Shows a user's passport fields and visa fields as two key-value lists, both requested through
 * the CAP manager once the view exists. Each request shows its own progress bar and hides it on
 * either outcome. It then fills its list, and a failure fills the same labels with empty values.
 * Visa entries become tabs, and the first load or a tab selection swaps the visa list to that
 * entry.
 */
package com.evvero.master.ui.screens.cap.profilefragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvero.master.databinding.FragmentCapPassportBinding
import com.evvero.master.ui.screens.cap.CAPProfileFragment
import com.evvero.master.ui.screens.cap.CapUtil
import com.evvero.master.utils.ViewUtil
import com.caldevio.sdk.managers.cap.CAPManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.cap.UserPassportDetails
import com.caldevio.sdk.model.cap.UserVisaDetails

class PassportDetailsFragment : Fragment() {

    /**
     * Set in onCreateView and read only through safe calls, so a callback that arrives while there
     * is no view changes nothing in the layout.
     */
    var binding: FragmentCapPassportBinding? = null
    val parent get() = parentFragment as? CAPProfileFragment
    /**
     * Both adapters are created once per fragment instance, not per view, and are attached to
     * their lists in onViewCreated.
     */
    val passportAdapter = KeyValueAdapter()
    val visaAdapter = KeyValueAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCapPassportBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        binding?.passportDetailsRV?.adapter = null
        binding?.visaRV?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.passportDetailsRV?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = passportAdapter
        }

        binding?.visaRV?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = visaAdapter
        }

        // Both requests start together, and each callback touches only its own progress bar and
        // adapter, so they may finish in either order.
        getPassportDetails()
        getVisaDetails()
    }

    fun getPassportDetails() {
        binding?.passportPB?.visibility = View.VISIBLE
        CapUtil.getCapManager(this).getPassportDetails(
            object : CAPManager.CAPCallback<UserPassportDetails> {
                override fun onSuccess(success: UserPassportDetails) {
                    binding?.passportPB?.visibility = View.GONE
                    updatePassportData(success)
                }

                override fun onFailure(error: ErrorData) {
                    binding?.passportPB?.visibility = View.GONE
                    updatePassportData(null)
                }
            }
        )
    }

    fun getVisaDetails() {
        binding?.visaPB?.visibility = View.VISIBLE
        CapUtil.getCapManager(this).getVisaDetails(
            object : CAPManager.CAPCallback<UserVisaDetails> {
                override fun onSuccess(success: UserVisaDetails) {
                    binding?.visaPB?.visibility = View.GONE
                    updateVisaData(success)
                }

                override fun onFailure(error: ErrorData) {
                    binding?.visaPB?.visibility = View.GONE
                    updateVisaData(null)
                }
            }
        )
    }

    /**
     * A null argument still produces all five rows, each with a null value, so the labels stay
     * visible after a failed request.
     */
    fun updatePassportData(it: UserPassportDetails?) {
        passportAdapter.list = (arrayListOf(
            KeyValue(CapUtil.PassportNumber, it?.passportNumber),
            KeyValue(CapUtil.PassportIssueDate, CapUtil.dateFormat(it?.issueDate)),
            KeyValue(CapUtil.PassportExpiryDate, CapUtil.dateFormat(it?.expiryDate)),
            KeyValue(CapUtil.BirthCountry, it?.birthCountry),
            KeyValue(CapUtil.BirthPlace, it?.placeOfBirth)
        ))
    }

    fun updateVisaData(uvd: UserVisaDetails?) {
        if (binding == null) return
        // Without visa data a single empty entry is shown
        val visaDetails = uvd?.visaDetails
            ?: listOf(UserVisaDetails.VisaDetail(null, null, null, null, null, null, null, null))
        // Rebuilding the tabs is posted to the tab layout's queue, and the binding is read again
        // inside because the view may be gone by the time the runnable runs.
        binding?.tabLayout?.post {
            val tabLayout = binding?.tabLayout ?: return@post
            tabLayout.removeAllTabs()
            visaDetails.forEach {
                // Tabs are named by country, with a dash for an entry that has no name, such as
                // the all-null placeholder.
                tabLayout.addTab(tabLayout.newTab().setText(it?.countryName ?: "-"))
            }
            // On selection, every entry whose country name equals the value passed back is shown
            // in turn, so when two entries share a name the later one ends up displayed.
            ViewUtil.setUpTabLayout(tabLayout) {
                visaDetails.forEach { visaDetail ->
                    if (visaDetail?.countryName == it) {
                        updateVisa(visaDetail)
                    }
                }
            }
            // A non-null but empty visa list leaves no tabs and does not change the visa list.
            if (visaDetails.isNotEmpty()) {
                updateVisa(visaDetails[0])
            }
        }

    }

    /**
     * Replaces the visa list with three rows for one entry, and a null entry still gives three
     * rows with null values.
     */
    fun updateVisa(visa: UserVisaDetails.VisaDetail?) {
        visaAdapter.list = (
            arrayListOf(
                KeyValue(CapUtil.VisaIssueType, visa?.visaTypeName),
                KeyValue(CapUtil.VisaIssueDate, CapUtil.dateFormat(visa?.issueDate)),
                KeyValue(CapUtil.VisaExpiryDate, CapUtil.dateFormat(visa?.expiryDate)),
            )
        )
    }
}
