/*
 * Shows a bottom sheet with the remarks given for a rejected grade transition, plus support email
 * and phone contacts. The companion show() stores the remarks in the arguments bundle and attaches
 * the sheet to the given fragment. onCreateView then reads the remarks back and wires each contact
 * so a tap opens the matching system app.
 */
package com.evvero.master.ui.screens.myprofile.bottomsheets

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.evvero.master.databinding.BottomSheetGradeTransitionRejectedBinding
import com.evvero.master.ui.screens.myprofile.MyProfileFragment
import com.evvero.master.utils.Util

class GradeTransitionRejectedBottomSheet :MyProfileBottomSheet() {

    var binding: BottomSheetGradeTransitionRejectedBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = BottomSheetGradeTransitionRejectedBinding.inflate(inflater)
        // Missing arguments or null remarks leave the text empty.
        binding?.remarksTV?.text = arguments?.getString(RemarksKey) ?: ""
        requireContext().let { context ->
            Util.getSupportEmailAddress(context).let { mail ->
                binding?.mailTV?.text = mail
                binding?.mailTV?.setOnClickListener {
                    // ACTION_SENDTO with a mailto URI targets only email apps, so a tap on
                    // support@x opens a draft addressed to that address.
                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:$mail")
                    }
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No app on this device handles mailto, so the tap does nothing.
                    }
                }

            }

            Util.getSupportPhoneNumber(context).let { phoneNumber ->
                binding?.callTV?.text = phoneNumber
                binding?.callTV?.setOnClickListener {
                    // ACTION_DIAL only prefills the dialer and never places the call, so no call
                    // permission is needed.
                    val intent = Intent(Intent.ACTION_DIAL).apply {
                        data = Uri.parse("tel:$phoneNumber")
                    }
                    startActivity(intent)
                }

            }

        }
        return binding?.root
    }

    companion object {
        private const val RemarksKey = "remarksKey"
         val remarksKey = RemarksKey

        fun show(fragment: MyProfileFragment, remarks: String?) {

            GradeTransitionRejectedBottomSheet().apply {
                // Keeping remarks in arguments rather than a field lets them survive when the
                // fragment is recreated.
                arguments = bundleOf(remarksKey to remarks)
            }.show(fragment)
        }
    }
}
