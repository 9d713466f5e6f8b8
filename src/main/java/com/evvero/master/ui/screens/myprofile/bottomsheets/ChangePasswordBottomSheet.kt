/*
 * Shows a bottom sheet where the user enters the current password and a new one, and sends both to
 * the SDK's change-password call. The save button's listener checks both inputs. It then calls
 * changePasswordApi, which reads the logged user's email and calls UserManager.changePassword. The
 * callbacks clear isLoading and show a CancellableToast, and on success they call
 * dismissAndUpdateProfile. isLoading is the only state shared between taps and callbacks, and it
 * stops a second request while one is pending.
 */
package com.evvero.master.ui.screens.myprofile.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.evvero.master.databinding.BottomSheetChangePasswordBinding
import com.evvero.master.utils.CancellableToast
import com.evvero.master.utils.log
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.model.ErrorData

class ChangePasswordBottomSheet : MyProfileBottomSheet() {

    companion object {
        /**
         * Creates a new sheet on every call and hands the host fragment to the inherited show.
         */
        fun show(fragment: Fragment) {
            ChangePasswordBottomSheet().show(fragment)
        }
    }

    var binding: BottomSheetChangePasswordBinding? = null
    /**
     * Set to true just before the request and cleared in either callback; while it is true, taps
     * on the save button do nothing.
     */
    var isLoading = false
    val cancellableToast = CancellableToast()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetChangePasswordBinding.inflate(inflater)

        binding?.saveBtn?.setOnClickListener {
            log(this, "myProfile PASSWORD click $isLoading")

            if (isLoading) return@setOnClickListener
            log(this, "myProfile PASSWORD click")

            binding?.let { b ->
                if (b.currentPasswordPIV.checkValidity() && b.newPasswordPIV.checkValidity()) {
                    changePasswordApi(b.currentPasswordPIV.inputText, b.newPasswordPIV.inputText)
                }
            }

        }

        return binding?.root
    }

    fun changePasswordApi(currentPwd: String, newPassword: String) {
        isLoading = true
        // The account is identified by the email of the cached logged-in user, not by anything
        // typed into this sheet.
        val email =
            CaldeVioSDK.getNewInstance(context).preferenceManager.loggedUser.email.toString()
        CaldeVioSDK.getNewInstance(context).userManager
            .changePassword(email, currentPwd, newPassword, object : UserManager.UserCallback<String> {
                override fun onSuccess(success: String) {
                    isLoading = false
                    log(this, "myProfile PASSWORD success $success")
                    cancellableToast.show(
                        context,
                        "Your password has been updated successfully",
                        Toast.LENGTH_SHORT
                    )
                    // Reached only on success; on failure the sheet stays open so the user can
                    // retry.
                    dismissAndUpdateProfile()
                }

                override fun onFailure(error: ErrorData) {
                    // The reset and the error toast run only while a request is marked as pending.
                    if (isLoading) {
                        isLoading = false
                        log(
                            this,
                            "myProfile PASSWORD failure ${error?.message + " " + View.generateViewId()}"
                        )
                        cancellableToast.show(context,
                            error?.message,
                            Toast.LENGTH_SHORT)
                    }
                }
            })
    }
}
