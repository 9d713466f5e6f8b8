/*
 * Shows a detailed profile as label and value rows: either the user's own details or the parents'
 * details, chosen by an integer argument. getInstance stores the type in the arguments bundle.
 * onViewCreated reads it back, attaches the shared KeyValueAdapter to the RecyclerView and starts
 * the matching fetch. Each fetch shows the progress bar, asks the manager from CapUtil for data,
 * and rebuilds the adapter's list on success or failure. On failure it passes null, so the labels
 * still appear. Phone rows are patched in place later by the lambda given to CountryFlagGenerator.
 */
package com.evvero.master.ui.screens.cap.profilefragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.evvero.master.databinding.FragmentCapDetailsBinding
import com.evvero.master.ui.screens.cap.CAPProfileFragment
import com.evvero.master.ui.screens.cap.CapUtil
import com.evvero.master.utils.CountryFlagGenerator
import com.caldevio.sdk.managers.cap.CAPManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.cap.DetailedParentInfo
import com.caldevio.sdk.model.cap.DetailedUserInfo

class DetailsFragment: Fragment() {
    /**
     * Null until onCreateView runs, and every use goes through safe calls, so calls made before
     * the view exists do nothing.
     */
    var binding: FragmentCapDetailsBinding? = null
    val parent: CAPProfileFragment?
        get() = parentFragment as? CAPProfileFragment

    var countryFlagGenerator: CountryFlagGenerator? = null

    val adapter = KeyValueAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCapDetailsBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no arguments were set, this is null. Then neither branch below matches and nothing is
        // fetched; any value other than TypeMine or TypeParent also fetches nothing.
        val type = arguments?.getInt(TypeKey)

        // Created before either fetch starts, so the update methods can build phone rows with it.
        countryFlagGenerator = CountryFlagGenerator(this)

        binding?.detailsRv?.layoutManager = LinearLayoutManager(requireContext())
        binding?.detailsRv?.adapter = adapter
        if (type == TypeMine) {
            getDetailedUserInfo()
        } else if (type == TypeParent) {
            getDetailedParentInfo()
        }
    }

    fun showLoading(show: Boolean) {
        binding?.pb?.isVisible = show
    }

    /**
     * Replaces the whole list with nine rows in a fixed order. Row positions matter, because the
     * phone lambda below refers to its row by index.
     */
    fun updateUserInfo(userInfo: DetailedUserInfo?) {
        adapter.list = arrayListOf(
            KeyValue(CapUtil.FirstName, userInfo?.firstName),
            KeyValue(CapUtil.MiddleName, userInfo?.middleName),
            KeyValue(CapUtil.LastName, userInfo?.lastName),
            KeyValue(CapUtil.OtherNameQuestion, if (userInfo == null) {
                // With null userInfo the answer is null. Otherwise only an explicit true gives
                // "Yes"; both false and null give "No".
                null
            } else if (userInfo.haveUsedOtherNames == true) {
                "Yes"
            } else {
                "No"
            }),
            KeyValue(CapUtil.BirthDate, userInfo?.dateOfBirth?.let {CapUtil.dateFormat(it)}),
            KeyValue(CapUtil.EmailId, userInfo?.email),
            KeyValue(CapUtil.ContactNo, countryFlagGenerator?.getMobileText(
                countryCode = userInfo?.countryCode,
                mobile = userInfo?.mobile
            ) {
                // Index 6 is the contactNo row: firstName is 0, middleName 1, lastName 2, the
                // other-name question 3, birthDate 4, emailId 5. Inserting or removing an earlier
                // row needs this index changed. Only this row is redrawn.
                adapter.list[6].value = it
                adapter.notifyItemChanged(6)
            }),
            KeyValue(CapUtil.PermanentAddress, userInfo?.permanentAddress),
            KeyValue(CapUtil.MailingAddress, userInfo?.communicationAddress),
        )
    }

    fun updateParentInfo(parentInfo: DetailedParentInfo?) {
        adapter.list = arrayListOf(
            KeyValue(CapUtil.FatherName, parentInfo?.father?.name),
            KeyValue(CapUtil.FatherContactNo, countryFlagGenerator?.getMobileText(
                countryCode = null,
                mobile = parentInfo?.father?.mobile
            ) {
                // Index 1 is the father's contact row, right after fatherName.
                adapter.list[1].value = it
                adapter.notifyItemChanged(1)
            }),
            KeyValue(CapUtil.FatherEmailId, parentInfo?.father?.email),
            KeyValue(CapUtil.FatherEducation, parentInfo?.father?.qualification),
            KeyValue(CapUtil.FatherEmployment, parentInfo?.father?.employment),
            KeyValue(CapUtil.MotherName, parentInfo?.mother?.name),
            KeyValue(CapUtil.MotherContactNo, countryFlagGenerator?.getMobileText(
                countryCode = null,
                mobile = parentInfo?.mother?.mobile
            ) {
                // Index 6 is the mother's contact row: the five father rows take 0 to 4, and
                // motherName is 5.
                adapter.list[6].value = it
                adapter.notifyItemChanged(6)
            }),
            KeyValue(CapUtil.MotherEmailId, parentInfo?.mother?.email),
            KeyValue(CapUtil.MotherEducation, parentInfo?.mother?.qualification),
            KeyValue(CapUtil.MotherEmployment, parentInfo?.mother?.employment),
        )
    }

    fun getDetailedUserInfo() {
        showLoading(true)
        CapUtil.getCapManager(this).getDetailedUserInfo(object : CAPManager.CAPCallback<DetailedUserInfo> {
            override fun onSuccess(success: DetailedUserInfo) {
                // The list is filled before the progress bar is hidden.
                updateUserInfo(success)
                showLoading(false)
            }

            override fun onFailure(error: ErrorData) {
                showLoading(false)
                // A null user still builds all nine rows, with empty values wherever a field comes
                // from userInfo.
                updateUserInfo(null)
            }

        })
    }

    fun getDetailedParentInfo() {
        showLoading(true)
        CapUtil.getCapManager(this).getDetailedParentInfo(object : CAPManager.CAPCallback<DetailedParentInfo> {
            override fun onSuccess(success: DetailedParentInfo) {
                updateParentInfo(success)
                showLoading(false)
            }

            override fun onFailure(error: ErrorData) {
                showLoading(false)
                // Same null fallback as the user case, so the parent labels stay visible after an
                // error.
                updateParentInfo(null)
            }
        })
    }

    companion object {
        val TypeKey = "typeKey"

        /**
         * Compared in onViewCreated against the integer stored under TypeKey.
         */
        val TypeMine = 0
        val TypeParent = 1

        /**
         * Puts the type into arguments, so onViewCreated can read it back.
         */
        fun getInstance(type: Int): DetailsFragment {
            return DetailsFragment().apply {
                arguments = bundleOf(TypeKey to type)
            }
        }
    }

}
