/*
 * Shows a grade picker that either updates the user's own grade directly or, when course ids are
 * passed in, submits a grade-change request for those courses. show() packs the course ids into
 * the arguments, and onCreateView reads them back, starts the asynchronous grade-list load and
 * wires the button. The isLoading flag, set only through showLoading, makes button taps do nothing
 * while a request is in flight. Both success paths end in dismissAndUpdateProfile.
 */
package com.evvero.master.ui.screens.myprofile.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.evvero.master.databinding.BottomSheetSelectGradeBinding
import com.evvero.master.ui.screens.myprofile.MyProfileFragment
import com.evvero.master.utils.log
import com.caldevio.sdk.Callback
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.PreLogin.PreLoginManager
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.GradeListInfo
import com.caldevio.sdk.model.ListItem
import com.caldevio.sdk.model.UpdatePreferenceInfo
import com.caldevio.sdk.model.gradepromotion.SubmitGradeChangeRequest

class SelectGradeBottomSheet : MyProfileBottomSheet() {
    var binding: BottomSheetSelectGradeBinding? = null
    var isLoading = false
    var gradeList: List<ListItem> = listOf()
    /**
     * An empty array selects direct-update mode, and a non-empty one selects change-request mode,
     * which also shows the course info section.
     */
    var courseIdList: IntArray = intArrayOf()
    companion object{
        private const val CourseIdListKey = "courseIdListKey"
        fun getCourseIdListKey(): String =CourseIdListKey
        fun show(fragment: MyProfileFragment, courseIdList:Array<Int>){
            log(this, "myProfile courseList ${courseIdList.size}")
            SelectGradeBottomSheet().apply {
                arguments= bundleOf(CourseIdListKey to courseIdList.toIntArray())
                show(fragment)
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding= BottomSheetSelectGradeBinding.inflate(inflater)
        // Missing arguments fall back to an empty array, which puts the sheet in direct-update
        // mode.
        courseIdList= arguments?.getIntArray(CourseIdListKey) ?: intArrayOf()
        updateGradeList()
        binding?.changeBtn?.text= if(courseIdList.isEmpty()) "Update" else "Request change"
        binding?.changeBtn?.setOnClickListener {
            if(isLoading) return@setOnClickListener
            log(this, "myProfile changeGrade onclick")
            // Spinner position 0 is the "Select" placeholder, so grades start at 1
            val grade= gradeList.getOrNull((binding?.gradePS?.selection ?: 0)-1 )
            log(this, "myProfile changeGrade ${grade?.gradeName}")
            // With the placeholder selected, getOrNull(-1) gives null, so a null code is passed
            // on. Selection 3 maps to gradeList[2].
            if(courseIdList.isEmpty()) updateGradeStream(grade?.code)
            else submitGradeChangeRequest(grade?.code)
        }
        binding?.oneOnOneCourseInfoLL?.isVisible= !courseIdList.isEmpty()
        return binding?.root
    }

    fun submitGradeChangeRequest(grade: String?) {
        showLoading(true)
        val caldeVioSDK = CaldeVioSDK.getNewInstance(context) ?: return
        val userManager: UserManager = caldeVioSDK.userManager?: return
        // The request carries both the logged user's current grade and the chosen target grade.
        val currentGrade= caldeVioSDK.preferenceManager?.loggedUser?.attributes?.grade
        userManager.submitGradeChangeRequest(SubmitGradeChangeRequest(courseIdList.toList(), currentGrade, grade, null), object :
            Callback<String> {
            override fun onSuccess(success: String) {
                showLoading(false)
                Toast.makeText(context, success, Toast.LENGTH_SHORT).show()
                // The sheet closes only on success, and a failure leaves it open under the error
                // toast.
                dismissAndUpdateProfile()
            }
            override fun onFailure(error: ErrorData) {
                showLoading(false)
                Toast.makeText(context, error?.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Both API paths call this with true before the request and with false in each callback, which
     * releases the click guard.
     */
    fun showLoading(show: Boolean) {
        isLoading= show
        binding?.pb?.isVisible= show
    }

    fun updateGradeStream(grade: String?) {
        showLoading(true)
        CaldeVioSDK.getNewInstance(activity).userManager.updatePreference("",null, "", grade,"","","","","","","", object :
            UserManager.UserCallback<UpdatePreferenceInfo> {
            override fun onSuccess(updatePreferenceInfo: UpdatePreferenceInfo) {
                showLoading(false)
                dismissAndUpdateProfile()
            }
            override fun onFailure(error: ErrorData) {
                showLoading(false)
                Toast.makeText(activity, error?.message, Toast.LENGTH_SHORT).show()
            }
        })
    }


    fun updateGradeList() {
        val api = CaldeVioSDK.getNewInstance(activity)?:return
        api.preLoginManager?.getGradeList(object: PreLoginManager.PreLoginCallback<GradeListInfo>{
            override fun onSuccess(gradeListInfo: GradeListInfo) {
                val grade= api.preferenceManager?.loggedUser?.attributes?.grade
                gradeList= if(courseIdList.isNotEmpty()){
                    // For course requests only grades above the current one are offered
                    val list= gradeListInfo.response?.list?.filterNotNull()?.sortedBy { it.seqNo }?: return
                    // The current grade's seqNo is the threshold, or 0 when the grade is not in
                    // the list.
                    val index= list.find { it.code== grade }?.seqNo?:0
                    // Keeps only grades with a higher seqNo. With seqNos 1 to 5 and a current
                    // grade at 3, only grades 4 and 5 remain.
                    list.partition { (it.seqNo?:0)>index }.first
                } else
                    gradeListInfo.response?.list?.filterNotNull() ?: listOf()
                binding?.gradePS?.updateList(gradeList.map { it.gradeName?:"" })
                // The current grade is preselected only in direct-update mode, because in request
                // mode it has been filtered out of the list.
                if(grade!=null && courseIdList.isEmpty()) {
                    val index = gradeList.indexOfFirst { it.code == grade }
                    // The +1 skips the placeholder row, so list index 2 becomes selection 3. An
                    // unknown grade leaves the placeholder selected.
                    binding?.gradePS?.selection = if(index==-1) 0 else index+1
                }
            }

            override fun onFailure(error: ErrorData) {
                log(this,"myProfile updateGradeList error $error")
                Toast.makeText(activity, error?.message, Toast.LENGTH_SHORT).show()
            }
        })
    }


}
