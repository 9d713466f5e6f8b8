/*
 * Edits the user's first and last name. onCreateView fills both fields from the hosting profile
 * fragment's view model when that fragment is available. Save runs only when the first-name check
 * and validateLastName both pass. updateName then sends the names through the SDK's
 * updatePreference. On success it shows a toast and calls the inherited dismissAndUpdateProfile;
 * on failure the sheet stays open and shows the error message.
 */
package com.evvero.master.ui.screens.myprofile.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.evvero.master.databinding.BottomSheetEnterNameBinding
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.UpdatePreferenceInfo
import com.caldevio.sdk.model.User

class EnterNameBottomSheet : MyProfileBottomSheet() {

    var binding: BottomSheetEnterNameBinding? = null

    companion object {
        fun show(
            fragment: Fragment
        ) {
            EnterNameBottomSheet().show(fragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = BottomSheetEnterNameBinding.inflate(inflater)

        myProfileFragment?.apply {

            // If the view model holds no User, for example a null or another type, both fields
            // start empty.
            this@EnterNameBottomSheet.binding?.firstNamePIV?.inputText = (viewModel.user.value as? User)?.firstName ?: ""
            this@EnterNameBottomSheet.binding?.lastNamePIV?.inputText = (viewModel.user.value as? User)?.lastName ?: ""

        }

        binding?.saveBtn?.setOnClickListener {

            if (binding?.firstNamePIV?.checkValidity() == true && validateLastName()) {
                updateName(binding?.firstNamePIV?.inputText ?: "",
                    binding?.lastNamePIV?.inputText ?: ""
                )
            }
        }

        return binding?.root
    }

    /**
     * The last name is optional: an empty field passes, a filled field must pass its own check,
     * and a missing binding also counts as valid.
     */
    fun validateLastName(): Boolean {
        binding?.lastNamePIV?.let {
            if (it.isEmpty()) return true
            return it.checkValidity()
        }
        return true
    }

    fun updateName(firstName: String, lastName: String) {
        CaldeVioSDK.getNewInstance(activity).userManager
            .updatePreference(firstName, lastName, "", "", "", "", "", "", "","","", object : UserManager.UserCallback<UpdatePreferenceInfo> {
                override fun onSuccess(updatePreferenceInfo: UpdatePreferenceInfo) {

                    Toast.makeText(
                        activity,
                        "Name updated successfully",
                        Toast.LENGTH_SHORT
                    ).show()

                    this@EnterNameBottomSheet.dismissAndUpdateProfile()

                }

                // The sheet is not dismissed here, so the entered names stay in place for another
                // try.
                override fun onFailure(error: ErrorData) {
                    Toast.makeText(
                        activity,
                        error?.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })

    }
}
