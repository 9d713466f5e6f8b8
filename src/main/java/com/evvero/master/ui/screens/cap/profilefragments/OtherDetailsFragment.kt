/*
 * Loads and shows two independent parts of a CAP profile: a horizontally scrolling activities
 * table, and two key/value lists for languages and other details. onViewCreated attaches three
 * adapters to their recycler views, then starts two requests through the manager from
 * CapUtil.getCapManager. Each request sets its own loading flag and clears it in both callbacks.
 * updateLoading shows the shared progress bar while either flag is true. Each result is reshaped
 * into lists and passed to an adapter through its list.
 */
package com.evvero.master.ui.screens.cap.profilefragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.databinding.FragmentCapOthersBinding
import com.evvero.master.ui.screens.cap.CAPProfileFragment
import com.evvero.master.ui.screens.cap.CapUtil
import com.caldevio.sdk.managers.cap.CAPManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.cap.DetailedUserInfo
import com.caldevio.sdk.model.cap.UserActivitiesResponse

class OtherDetailsFragment : Fragment() {

    var binding: FragmentCapOthersBinding? = null
    /**
     * Two flags are kept because the requests can finish in either order; with one flag, the first
     * reply would hide the progress bar while the other request was still running.
     */
    var isActivitiesLoading = false
    var isOtherDataLoading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCapOthersBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * The adapters are fields created with the fragment instance, so the same instances are
     * reattached whenever onViewCreated runs.
     */
    val activitiesAdapter = TableAdapter()
    val languageAdapter = KeyValueAdapter()
    val otherAdapter = KeyValueAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each item given to activitiesAdapter is one field's list with its header first, so the
        // horizontal layout places the fields side by side.
        binding?.activitiesRV?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding?.activitiesRV?.adapter = activitiesAdapter
        binding?.languagesRV?.layoutManager = LinearLayoutManager(requireContext())
        binding?.languagesRV?.adapter = languageAdapter
        binding?.othersRV?.layoutManager = LinearLayoutManager(requireContext())
        binding?.othersRV?.adapter = otherAdapter

        getUserEducationDetails()
        getDetailedUserInfo()
    }

    /**
     * The table and the not-found text are always set to opposite visibilities.
     */
    fun showActivitiesContent(show: Boolean) {
        binding?.activitiesRV?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.notFoundTV?.visibility = if (!show) View.VISIBLE else View.GONE
    }

    fun updateLoading() {
        binding?.pb?.visibility = if (isActivitiesLoading || isOtherDataLoading) View.VISIBLE else View.GONE
    }

    /**
     * Success shows the table before filling it. Failure shows the not-found text and leaves the
     * adapter's current list in place.
     */
    fun getUserEducationDetails() {
        isActivitiesLoading = true
        updateLoading()
        CapUtil.getCapManager(this).getUserCurricularActivities(object : CAPManager.CAPCallback<UserActivitiesResponse> {
            override fun onSuccess(success: UserActivitiesResponse) {
                isActivitiesLoading = false
                showActivitiesContent(true)
                updateLoading()
                updateActivitiesData(success)
            }

            override fun onFailure(error: ErrorData) {
                isActivitiesLoading = false
                showActivitiesContent(false)
                updateLoading()
            }

        })
    }

    /**
     * If the response has no activities list, this returns early and the adapter keeps its
     * previous data.
     */
    private fun updateActivitiesData(response: UserActivitiesResponse) {
        val activities = response.activities ?: return

        // Twelve parallel lists each start with their header label, and every activity appends one
        // entry to each. With two activities, every list has three entries, for example "S.no",
        // "1", "2".
        val serialNumbers = arrayListOf("S.no")
        val grade = arrayListOf("Grade")
        val activityName = arrayListOf("Activity name")
        val description = arrayListOf("Description")
        val activityType = arrayListOf("Activity type")
        val totalHoursSpent = arrayListOf("Total hours spent")
        val perWeekHours = arrayListOf("Per week hours")
        val achievement = arrayListOf("Achievement")
        val reward = arrayListOf("Reward")
        val fromDate = arrayListOf("From date")
        val toDate = arrayListOf("To date")
        val priority = arrayListOf("Priority")

        // The serial number counts from 1 and also counts null activities, so the numbers match
        // positions. A null activity fills every column with "-".
        var count = 0
        activities.forEach { activity ->
            ++count

            serialNumbers.add(count.toString())
            grade.add(activity?.gradeName ?: "-")
            activityName.add(activity?.activityName ?: "-")
            description.add(activity?.description ?: "-")
            activityType.add(activity?.activityTypeName ?: "-")
            // Hour values get a suffix, so 5 becomes "5 hours". A null value becomes "-".
            totalHoursSpent.add(activity?.totalHoursSpent?.let { "$it hours" } ?: "-")
            perWeekHours.add(activity?.perWeekHours?.let { "$it hours" } ?: "-")
            achievement.add(activity?.achievement ?: "-")
            reward.add(activity?.reward ?: "-")
            // If CapUtil.monthDateFormat returns null, the cell falls back to "-".
            fromDate.add(CapUtil.monthDateFormat(activity?.fromDate) ?: "-")
            toDate.add(CapUtil.monthDateFormat(activity?.toDate) ?: "-")
            priority.add(activity?.priority?.toString() ?: "-")
        }

        activitiesAdapter.list = (
            arrayListOf(
                serialNumbers,
                grade,
                activityName,
                description,
                activityType,
                totalHoursSpent,
                perWeekHours,
                achievement,
                reward,
                fromDate,
                toDate,
                priority,
            )
        )
    }

    /**
     * This returns null when the fragment is not hosted inside a CAPProfileFragment.
     */
    val parent: CAPProfileFragment? get() = parentFragment as? CAPProfileFragment

    fun getDetailedUserInfo() {
        isOtherDataLoading = true
        updateLoading()
        CapUtil.getCapManager(this).getDetailedUserInfo(object : CAPManager.CAPCallback<DetailedUserInfo> {
            override fun onSuccess(success: DetailedUserInfo) {
                isOtherDataLoading = false
                updateLoading()
                updateUserInfo(success)
            }

            // On failure, the lists are still filled by passing null, so every key appears with a
            // null value rather than the lists staying empty.
            override fun onFailure(error: ErrorData) {
                isOtherDataLoading = false
                updateLoading()
                updateUserInfo(null)
            }

        })
    }

    /**
     * The languages list has six rows and the other list has two. Keys come from CapUtil and
     * values from userInfo. The language count is converted to a string, and any value is null
     * when userInfo is null.
     */
    fun updateUserInfo(userInfo: DetailedUserInfo?) {
        languageAdapter.list = (arrayListOf(
            KeyValue(CapUtil.LanguagesCount, userInfo?.totalProficientLanguages?.toString()),
            KeyValue(CapUtil.FirstLanguage, userInfo?.firstLanguage),
            KeyValue(CapUtil.Speak, userInfo?.speakLanguages),
            KeyValue(CapUtil.Read, userInfo?.readLanguages),
            KeyValue(CapUtil.Write, userInfo?.writeLanguages),
            KeyValue(CapUtil.Spoken, userInfo?.homeSpokenLangauge),
        ))
        otherAdapter.list = (arrayListOf(
            KeyValue(CapUtil.Skills, userInfo?.skills),
            KeyValue(CapUtil.Interest, userInfo?.interests),
        ))
    }

}
