/*
 * Holds the state and SDK calls behind a profile-completion bottom sheet: the grade and stream
 * lists it shows, the chosen grade, stream and gender, and the requests that save them. The lists
 * arrive through PreLoginManager and CourseManager callbacks and are posted to LiveData for the
 * sheet to observe, and updateStreamList relies on selectedGrade being set first. Saving goes
 * through UserManager.updatePreference. It can then check the parent's email and mobile with
 * parentDetailsIdentifier before it opens OTP verification. Every method takes the
 * CompleteProfileBottomSheet, reads its binding and activity, and calls showLoading, showErrorMSg
 * and dismissAndUpdateProfile on it.
 */
package com.evvero.master.ui.screens.myprofile.bottomsheets

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvero.master.ui.screens.myprofile.OTPVerificationBottomSheet
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.enums.OTPType
import com.evvero.master.utils.log
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.managers.PreLogin.PreLoginManager
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.GradeListInfo
import com.caldevio.sdk.model.ListItem
import com.caldevio.sdk.model.ParentIdentifierResponse
import com.caldevio.sdk.model.UpdatePreferenceInfo
import com.caldevio.sdk.model.defaultcourse.CourseStreamItem
import com.caldevio.sdk.model.defaultcourse.CourseStreamListResponse

class CompleteProfileViewModel : ViewModel() {

    //LiveData to get notified on grade list update
    val gradeList = MutableLiveData<List<ListItem>>()

    /**
     * Set from outside; updateStreamList sends it as the grade to fetch streams for, and
     * updateGradeStream does nothing while it is null.
     */
    var selectedGrade: String? = null
    /**
     * Sent as the stream field by updateUserDetails and updateGradeStream, and may stay null.
     */
    var selectedStream: String? = null
    //LiveData to get notified on stream list update
    val streamList = MutableLiveData<List<CourseStreamItem>>()

    //user Gender
    var gender = ""

    // Method to update grade list
    fun updateGradeList(bottomSheet: CompleteProfileBottomSheet) {
        CaldeVioSDK.getNewInstance(bottomSheet.activity)
            .preLoginManager.getGradeList(object :
                PreLoginManager.PreLoginCallback<GradeListInfo> {
                override fun onSuccess(success: GradeListInfo) {
                    log(this, "myProfile updateGradeList $success")
                    // If the response or its list is null, the elvis return leaves gradeList as it
                    // was, so observers get no update; otherwise null entries are dropped before
                    // the list is posted.
                    gradeList.value = success.response?.list?.filterNotNull()
                        ?: return // here filterNotNull is used to prevent Null pointer exception on the UI side
                    log(this, "myProfile updateGradeList gradeList ${gradeList.value}")
                }

                override fun onFailure(error: ErrorData) {
                    // The failure is only logged, and gradeList keeps its previous value.
                    log(this, "myProfile updateGradeList error $error")
                }
            })
    }

    // Method to update stream list
    fun updateStreamList(bottomSheet: CompleteProfileBottomSheet) {
        // The streams returned depend on selectedGrade at the moment of the call, so a grade
        // chosen later needs another call.
        CaldeVioSDK.getNewInstance(bottomSheet.activity).courseManager.getDefaultStreamsByGrade(
            selectedGrade,
            false,
            object : CourseManager.CourseManagerCallback<CourseStreamListResponse?> {
                override fun onSuccess(success: CourseStreamListResponse?) {
                    // here filterNotNull is used to prevent Null pointer exception on the UI side
                    streamList.value = success?.response?.filterNotNull() ?: return
                }

                // Failures are ignored and leave streamList unchanged.
                override fun onFailure(error: ErrorData) {}
            })
    }

    // Method to update User Details
    fun updateUserDetails(
        bottomSheet: CompleteProfileBottomSheet,
        emailOrMobile: String?,
        hasParentDetails: Boolean
    ) {

        // Null when the binding is gone, and then the name counts as empty in the check below.
        val userName = bottomSheet.binding?.namePIV?.inputText

        val staffData = listOf(userName, emailOrMobile, selectedGrade, gender)
        // The request is sent if at least one of name, contact, grade or gender is non-empty; for
        // example, with name "", contact null, grade "10" and gender "", it is still sent. When
        // all four are empty, no request is made and the flow goes straight to the parent step or
        // to dismissal.
        if (staffData.any { it.isNullOrEmpty().not() }) {
            bottomSheet.showLoading(true)
            // Arguments are positional: name first, contact third, grade fourth, stream seventh
            // and gender last, while the empty strings and the null fill fields this sheet does
            // not edit.
            CaldeVioSDK.getNewInstance(bottomSheet.activity).userManager.updatePreference(
                userName,
                null,
                emailOrMobile,
                selectedGrade,
                "",
                "",
                selectedStream,
                "",
                "",
                "",
                gender,
                object : UserManager.UserCallback<UpdatePreferenceInfo> {
                    override fun onSuccess(success: UpdatePreferenceInfo) {
                        // Loading is left on in both branches; updateParent turns it on again and
                        // clears it in its own callbacks.
                        if (hasParentDetails) {
                            updateParent(bottomSheet)
                        } else {
                            bottomSheet.dismissAndUpdateProfile()
                        }
                    }

                    override fun onFailure(error: ErrorData) {
                        bottomSheet.showLoading(false)
                        Toast.makeText(bottomSheet.activity, error?.message, Toast.LENGTH_SHORT).show()
                    }
                })
        }else if (hasParentDetails) {
            updateParent(bottomSheet)
        } else {
            bottomSheet.dismissAndUpdateProfile()
        }
    }

    /**
     * Reads the parent's name, email and mobile from the sheet and asks the SDK whether they match
     * existing accounts. It then either shows a message on the sheet or passes the values to the
     * OTP sheet. It returns without a request when the binding is null.
     */
    fun updateParent(bottomSheet: CompleteProfileBottomSheet) {
        val binding = bottomSheet.binding ?: return
        val parentName = binding.parentNamePIV.inputText
        val email = binding.parentMailPIV.inputText
        val mobile = binding.parentMobilePIV.input

        Log.e("updateParent", "_=++++++" + mobile)
        val context = bottomSheet.activity

        // Falls back to 0 when there is no preference manager or logged user; the value is only
        // passed on in the OTP bundle.
        val userId =
            CaldeVioSDK.getNewInstance(context).preferenceManager?.loggedUser?.userId
                ?: 0


        bottomSheet.showLoading(true)
        CaldeVioSDK.getNewInstance(context).userManager
            .parentDetailsIdentifier(email,
                mobile,
                object : UserManager.UserCallback<ParentIdentifierResponse> {
                    override fun onFailure(error: ErrorData) {
                        bottomSheet.showLoading(false)
                        Toast.makeText(context, error?.message, Toast.LENGTH_SHORT).show()
                    }

                    override fun onSuccess(success: ParentIdentifierResponse?) {
                        bottomSheet.showLoading(false)
                        Log.e("response", "++++++++++" + success)
                        // The checks run in order: email known but mobile not, mobile known but
                        // email not, and both known but sameParent false. Each one shows a
                        // message, with the masked counterpart where there is one, and keeps the
                        // sheet open.
                        if (success?.emailExists == true && success.mobileExists == false) {
                            bottomSheet.showErrorMSg(
                                true,
                                "Entered email is associated with the following mobile number ${success.maskedMobile}.Please enter the valid mobile number to add the parent details."
                            )
                        } else if (success?.emailExists == false && success.mobileExists == true) {
                            bottomSheet.showErrorMSg(
                                true,
                                "Entered mobile number is associated with the following email ${success.maskedEmail}.Please enter the valid email to add the parent details."
                            )
                        } else if (success?.emailExists == true && success.mobileExists == true && success.sameParent == false) {
                            bottomSheet.showErrorMSg(
                                true,
                                "Account with email and mobile number already exist but both are not associated with each other."
                            )
                        } else {
                            // Any other result, including a null response or neither value
                            // existing, clears the error message and moves on to OTP verification.
                            bottomSheet.showErrorMSg(
                                false,
                                ""
                            )
                            // These keys are what OTPVerificationBottomSheet receives; the screen
                            // type and OTP type mark the flow as adding a parent.
                            val bundle = Bundle()
                            bundle.putString("email", email)
                            bundle.putString("mobile", mobile)
                            bundle.putString("user_name", parentName)
                            bundle.putInt("user_id", userId)
                            bundle.putSerializable("screen_type", ScreenType.PARENT_OTP_VERIFY)
                            bundle.putString("otp_type", OTPType.ADD_PARENT.otpType)
                            bundle.putString("screen_source", "to_add_parent",
                            )
                            // The OTP sheet is opened from this sheet before this sheet dismisses
                            // itself.
                            OTPVerificationBottomSheet.show(
                                bottomSheet,
                                bundle
                            )
                            bottomSheet.dismiss()
                        }
                    }

                })

    }


    fun showToastMsg(mactivty: Context?, string: String) {
        Toast.makeText(mactivty, string, Toast.LENGTH_SHORT).show()
    }

    /**
     * Updates only grade and stream; the other fields are sent empty.
     */
    fun updateGradeStream(bottomSheet: CompleteProfileBottomSheet) {
        // With no grade chosen, nothing happens, and not even the loading indicator is shown.
        if (selectedGrade == null) return
        bottomSheet.showLoading(true)
        CaldeVioSDK.getNewInstance(bottomSheet.activity).userManager.updatePreference(
            "",
            null,
            "",
            selectedGrade,
            "",
            "",
            selectedStream,
            "",
            "",
            "",
            "",
            object : UserManager.UserCallback<UpdatePreferenceInfo> {
                // The server's message is shown before loading is cleared and the sheet is
                // dismissed.
                override fun onSuccess(success: UpdatePreferenceInfo) {
                    Toast.makeText(bottomSheet.activity, success.message, Toast.LENGTH_SHORT).show()
                    bottomSheet.showLoading(false)
                    bottomSheet.dismissAndUpdateProfile()
                }

                override fun onFailure(error: ErrorData) {
                    // On failure, loading is cleared and the sheet stays open with the error
                    // toast.
                    bottomSheet.showLoading(false)
                    Toast.makeText(bottomSheet.activity, error?.message, Toast.LENGTH_SHORT).show()
                }
            })
    }

    fun updateGender(bottomSheet: CompleteProfileBottomSheet) {
        bottomSheet.showLoading(true)
        // Only gender is sent, in the last value slot, and every other field is empty or null;
        // gender is sent as it stands, even when it is empty.
        CaldeVioSDK.getNewInstance(bottomSheet.activity).userManager.updatePreference(
            "",
            null,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            gender,
            object : UserManager.UserCallback<UpdatePreferenceInfo> {
                override fun onSuccess(success: UpdatePreferenceInfo) {
                    Toast.makeText(bottomSheet.activity, success.message, Toast.LENGTH_SHORT).show()
                    bottomSheet.showLoading(false)
                    bottomSheet.dismissAndUpdateProfile()
                }

                override fun onFailure(error: ErrorData) {
                    bottomSheet.showLoading(false)
                    // Same failure handling as updateGradeStream: loading off, sheet open and the
                    // error message shown.
                    Toast.makeText(bottomSheet.activity, error?.message, Toast.LENGTH_SHORT).show()
                }
            })
    }
}
