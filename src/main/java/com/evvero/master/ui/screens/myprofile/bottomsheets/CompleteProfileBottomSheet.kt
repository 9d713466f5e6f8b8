/*
 * A bottom sheet that asks the user to fill in missing or specific profile fields, with an integer
 * type passed through the fragment arguments choosing which fields appear. onCreateView reads the
 * type and the current user, shows only the relevant inputs via showViews, wires the save button
 * and starts observe, which keeps the grade and stream spinners in step with the view model's
 * lists. Save goes by type to a check method that validates the shown inputs and then leaves the
 * update to the view model. showLoading sets isLoading, and a set isLoading makes further save
 * taps do nothing.
 */
package com.evvero.master.ui.screens.myprofile.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.evvero.master.databinding.BottomSheetCompleteProfileBinding
import com.evvero.master.ui.screens.dashboard.DashBoardFragment
import com.evvero.master.utils.log
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.User

class CompleteProfileBottomSheet: MyProfileBottomSheet() {


    /**
     * Set in onCreateView and cleared in onDestroy, so every access uses safe calls and the check
     * methods return false while it is null.
     */
    var binding: BottomSheetCompleteProfileBinding? = null

    val viewModel by viewModels<CompleteProfileViewModel>()

    var type = TypeAll
    var user: User? = null
    /**
     * Becomes true once the user's stored stream has been preselected, so later stream list
     * updates fall back to the empty entry; it resets to false when a grade list arrives and the
     * user has a stored grade.
     */
    var defaultStreamSelected = false
    /**
     * Inputs made visible by the last showViews call; checkVisibilityAndValidity validates only
     * these.
     */
    var visibleViewList: List<LinearLayout> = emptyList()


    companion object {
        val TypeAll = 0
        val TypeGender = 1
        val TypeGrade = 2
        val TypeParent = 3
        val TypeKey = "typeKey"

        fun show(fragment: Fragment, type: Int) {
            val sheet = CompleteProfileBottomSheet()
            sheet.arguments = bundleOf(TypeKey to type)
            sheet.show(fragment)
        }
    }

    /**
     * Set only through showLoading.
     */
    var isLoading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomSheetCompleteProfileBinding.inflate(inflater)
        // getInt returns 0 for a missing key, which equals TypeAll, so the elvis only matters when
        // there are no arguments at all.
        type = arguments?.getInt(TypeKey) ?: TypeAll

        // The user stored by the SDK comes first, and the profile fragment's view model user is
        // only the fallback.
        user = CaldeVioSDK.getNewInstance(context)?.preferenceManager?.loggedUser
            ?: myProfileFragment?.viewModel?.user?.value
        binding?.mobilePIV?.enableFlagChange(activity)
        log(this, "myProfile CompleteProfile $type $user")
        when (type){
            TypeAll -> {
                binding?.titleTV?.text = "Complete your profile"
                // Only fields that are empty on the user are listed; for example, a user with name
                // and email but no phone gets the mobile input plus whichever gender, grade and
                // parent fields are also empty.
                val showList = mutableListOf<LinearLayout?>()

                if (user?.firstName.isNullOrEmpty()){
                    showList.add(binding?.namePIV)
                }
                if (user?.email.isNullOrEmpty()){
                    showList.add(binding?.mailPIV)
                }
                if (user?.phoneNumber.isNullOrEmpty()){
                    showList.add(binding?.mobilePIV)
                }

                if (user?.externalInfo?.gender.isNullOrEmpty()){
                    showList.add(binding?.genderPS)
                }
                if (user?.attributes?.grade.isNullOrEmpty()){
                    showList.add(binding?.gradePS)
                }

                if (user?.parentDetails?.name.isNullOrEmpty()){
                    showList.add(binding?.parentNamePIV)
                }
                if (user?.parentDetails?.email.isNullOrEmpty()){
                    showList.add(binding?.parentMailPIV)
                }
                if (user?.parentDetails?.mobileNumber.isNullOrEmpty()){
                    showList.add(binding?.parentMobilePIV)
                }

                showViews(*showList.filterNotNull().toTypedArray())

            }

            TypeParent -> {
                binding?.titleTV?.text = "Add parent details"
                val showList = arrayOf(binding?.parentNamePIV,binding?.parentMailPIV,binding?.parentMobilePIV)

                showViews(*showList)
            }

            TypeGrade -> {
                binding?.titleTV?.text = "Add Grade and Stream"
                val showList = arrayOf(binding?.gradePS)
                showViews(*showList)
            }

            TypeGender -> {
                binding?.titleTV?.text = "Add  gender"
                val showList = arrayOf(binding?.genderPS)
                showViews(*showList)
            }
            else -> {
                showViews()
            }
        }



        binding?.saveBtn?.setOnClickListener {
            if (isLoading) return@setOnClickListener

            // An unknown type matches no branch here, so save does nothing.
            when (type){
                TypeAll -> checkAndUpdateAllDetails()

                TypeParent -> checkAndUpdateParentDetails()

                TypeGrade -> checkAndUpdateGrade()

                TypeGender -> checkAndUpdateGender()
            }
        }
        observe()

        return binding?.root
    }

    /**
     * Shows the given views and hides the rest of the eight inputs; some views need setup when
     * shown: the mobile inputs enable flag change, the gender spinner is filled, and the grade
     * spinner starts a grade list load.
     */
    fun showViews(vararg showList: LinearLayout?){
        val list = arrayListOf(binding?.namePIV,binding?.mailPIV,binding?.mobilePIV,
            binding?.genderPS,binding?.gradePS,
            binding?.parentNamePIV,binding?.parentMailPIV,binding?.parentMobilePIV)
        visibleViewList = showList.filterNotNull()
        showList.forEach {
            if (it != null) {
                it.visibility = View.VISIBLE
                if (it == binding?.mobilePIV){
                    binding?.mobilePIV?.enableFlagChange(activity)
                }else if (it == binding?.genderPS){
                    updateGenderSpinner()
                }
                else if (it == binding?.gradePS){
                    updateGradeSpinner()
                }else if (it == binding?.parentMobilePIV){
                    binding?.parentMobilePIV?.enableFlagChange(activity)
                }
                // Removing each shown view leaves only the ones to hide in list.
                list.remove(it)
            }
        }
        list.forEach {
            it?.visibility = View.GONE
        }
    }
    fun observe(){

        // Fills the grade spinner from grade names, using an empty string for a null name, then
        // reselects the user's stored grade; a match at list index 2 selects position 3, and no
        // match selects position 0.
        viewModel.gradeList.observe(viewLifecycleOwner){ gradeList ->
            log(this,"myProfile gradeList observe $gradeList")
            binding?.gradePS?.updateList(gradeList.map { it.gradeName ?: "" })
            val selectedGrade = user?.attributes?.grade

            log(this,"myProfile gradeList selectedGrade $selectedGrade")

            if (selectedGrade != null){
                defaultStreamSelected = false
                // Spinner position 0 is the empty entry, so list items start at position 1
                val index = gradeList.indexOfFirst { it.code == selectedGrade }
                binding?.gradePS?.selection = if (index == -1) 0 else index + 1
            }
        }

        viewModel.streamList.observe(viewLifecycleOwner){ streamList ->
            binding?.streamPS?.updateList(streamList.map { it.title ?: "" })

            log(this,"myProfile streamList defaultStreamSelected $defaultStreamSelected")
            // Position 0, the empty entry, unless the user's stream is preselected below.
            var selection = 0
            if (!defaultStreamSelected){
                val userGradeCode = user?.attributes?.grade

                // Index of the user's grade in the grade list, -1 when not found, or null when no
                // grade list is loaded.
                val userGrade =  viewModel.gradeList.value?.indexOfFirst { it.code == userGradeCode }

                log(this,"myProfile streamList userGrade $userGradeCode $userGrade")


                // Preselect the user's stream only while the user's own grade is selected
                val indexOfSelectedGrade = binding?.gradePS?.selection
                // For example, if the user's grade sits at list index 1, the grade spinner must be
                // at position 2 for the stored targetedExam to be looked up.
                if (indexOfSelectedGrade == userGrade?.plus(1)){
                    defaultStreamSelected = true
                    val targetedExam = user?.attributes?.targetedExam
                    log(this,"myProfile streamList selectedStream $targetedExam")
                    if (targetedExam != null){
                        val index = streamList.indexOfFirst { it.code == targetedExam }
                        if (index != -1) selection = index + 1
                    }
                }
            }
            // Runs on every stream list change, so after the one-time preselection the stream
            // spinner returns to the empty entry.
            binding?.streamPS?.selection = selection

        }
    }

    fun showLoading(show: Boolean){
        isLoading = show
        binding?.pb?.visibility = if (show) View.VISIBLE else View.GONE
    }
    /**
     * The text is replaced even when the layout is hidden.
     */
    fun showErrorMSg(show: Boolean,msg: String) {
        binding?.errorLayout?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.errorMsgTV?.text = msg
    }


    fun updateGenderSpinner() {
        // These labels fill spinner positions 1 to 3, with position 0 as the empty entry.
        val list = arrayListOf("Male", "Female", "I prefer not to say")
        binding?.genderPS?.updateList(list)

        val gender = user?.externalInfo?.gender
        if (!gender.isNullOrEmpty()) {
            val index = binding?.genderPS?.let {
                // Matches the stored gender by its first letter: 'm' gives 1, 'f' gives 2,
                // anything else 3; "female" therefore selects position 2.
                when(gender.lowercase()[0]){
                    'm' -> 1
                    'f' -> 2
                    else -> 3
                }
            }
            binding?.genderPS?.selection = index ?: 0
        }

        binding?.genderPS?.onItemSelected = {
            viewModel.gender = (
                if (it == 0) "" else {
                    when (list[it -1].lowercase()[0]) {
                        'm' -> "M"
                        'f' -> "F"
                        else -> "O"
                    }
                }
            )
        }
    }
    fun updateGradeSpinner(){
        log(this,"myProfile updateGradeSpinner")
        // The loaded grades arrive through the gradeList observer set up in observe.
        viewModel.updateGradeList(this)

        binding?.gradePS?.onItemSelected = {
            log(this,"myProfile grade onItemSelected $it")

            if (it == 0){
                viewModel.selectedGrade = null
                // Assigning an empty list fires the streamList observer, which then empties the
                // stream spinner's entries.
                viewModel.streamList.value = emptyList()
            }else {
                // The minus one undoes the empty-entry offset; getOrNull yields null when the
                // position is past the list.
                viewModel.selectedGrade = viewModel.gradeList.value?.getOrNull(it - 1)?.code
            }
        }

    }
    fun updateStreamSpinner(){
        // Same offset rule as the grade spinner: position 0 clears the stream, and any other
        // position maps to list index minus one.
        binding?.streamPS?.onItemSelected = {
            if (it == 0){
                viewModel.selectedStream = null
            }else {
                viewModel.selectedStream = viewModel.streamList.value?.getOrNull(it - 1)?.code
            }
        }
    }

    /**
     * When opened from the profile fragment the base class handles it; otherwise the user info is
     * fetched and the sheet is dismissed on success or failure, with only success refreshing a
     * DashBoardFragment parent's percentage.
     */
    override fun dismissAndUpdateProfile() {
        if (myProfileFragment != null){
            super.dismissAndUpdateProfile()
        }else {
            showLoading(true)
            val sdk = CaldeVioSDK.getNewInstance(activity)
            sdk.userManager.getUserInfo(object : UserManager.UserCallback<User?>{
                override fun onSuccess(userInfo: User?) {
                    showLoading(false)
                    (parentFragment as? DashBoardFragment)?.updatePercentage()
                    dismiss()
                }

                override fun onFailure(error: ErrorData) {
                    showLoading(false)
                    dismiss()
                }
            })
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }


    /**
     * True when any of the three parent inputs holds text; false when the view is gone.
     */
    fun hasParentDetails(): Boolean {
        return if (binding == null){
            false
        }else {
            binding?.parentNamePIV?.isEmpty() == false || binding?.parentMailPIV?.isEmpty() == false
                || binding?.parentMobilePIV?.isEmpty() == false
        }
    }
    /**
     * All three parent inputs must pass; one invalid field fails the whole group.
     */
    fun checkParentDetailsValidity(): Boolean{
        return if (binding == null){
            false
        }else {
            binding?.parentNamePIV?.checkValidity() == true &&
                binding?.parentMailPIV?.checkValidity() == true &&
                binding?.parentMobilePIV?.checkValidity() == true
        }
    }

    fun checkVisibilityAndValidity(): Boolean{
        // An empty list passes; only ProfileInputView inputs are checked, each only when it holds
        // text, and other views such as the spinners always pass.
        return visibleViewList.isEmpty() || visibleViewList.all {
            if (it is ProfileInputView){
                it.checkValidityIfNotEmpty()
            }else {
                true
            }
        }
    }

    /**
     * Order matters: parent details are validated as a group only when any of them was entered,
     * then every visible input, and only then is the update sent.
     */
    private fun checkAndUpdateAllDetails() {
        val binding = this.binding ?: return
        val hasParent = hasParentDetails()
        if (hasParent && !checkParentDetailsValidity()) {
            return
        }
        if (!checkVisibilityAndValidity()){
            return
        }
        // Email wins over mobile when both are filled; with neither filled the view model gets
        // null.
        val inputString = when {
            !binding.mailPIV.isEmpty() -> binding.mailPIV.inputText
            !binding.mobilePIV.isEmpty() -> binding.mobilePIV.input
            else -> null
        }
        log(this, "myProfile complete INPUT $inputString")
        viewModel.updateUserDetails(this, inputString,hasParent)


    }
    /**
     * Unlike the all-details path, this requires all three parent fields to be valid.
     */
    fun checkAndUpdateParentDetails() {
        if (checkParentDetailsValidity()){
            viewModel.updateParent(this)
        }

    }

    private fun checkAndUpdateGender(){
        // A failed or missing spinner check stops the save without calling the view model.
        if (binding?.genderPS?.checkValidity() != true){
            return
        }

        viewModel.updateGender(this)

    }

    private fun checkAndUpdateGrade(){
        // Only the grade spinner is checked here; the stream spinner is not validated before
        // updateGradeStream.
        if (binding?.gradePS?.checkValidity() != true){
            return
        }

        viewModel.updateGradeStream(this)
    }


}
