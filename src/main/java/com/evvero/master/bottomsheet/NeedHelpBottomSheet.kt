/*
 * Bottom sheet that shows the support email address and phone number and lets the user act on
 * them. onCreateView reads both values from Util once and writes them into the two text views. The
 * click listeners capture those same values: the mail row opens an email composer, the call row
 * opens the dialer, and the FAQ row navigates to the FAQ screen.
 */
package com.evvero.master.bottomsheet

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvero.master.R
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.Util

class NeedHelpBottomSheet : BottomSheetDialogFragment() {
    companion object {
        /**
         * Used as the fragment tag when show adds the sheet to the FragmentManager.
         */
        val Tag: String = NeedHelpBottomSheet::class.java.simpleName

        // Method to show the bottom sheet
        fun show(fragmentManager: FragmentManager) {
            val bottomSheet = NeedHelpBottomSheet()
            bottomSheet.show(fragmentManager, Tag)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogNew)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_need_help, container, false)
        val email = Util.getSupportEmailAddress(requireContext())
        val phoneNumber = Util.getSupportPhoneNumber(requireContext())
        view.findViewById<TextView>(R.id.emailTV).text = email
        view.findViewById<TextView>(R.id.phoneTV).text = phoneNumber

        view.findViewById<LinearLayout>(R.id.mail_layout).setOnClickListener {
            // ACTION_SENDTO with a mailto URI offers only apps that handle that scheme and fills
            // in the recipient.
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:$email")
            }
            try {
                startActivity(emailIntent)
            } catch (e: ActivityNotFoundException) {
                // No app on this device handles mailto, so the tap does nothing.
            }
        }

        view.findViewById<LinearLayout>(R.id.call_layout).setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in, and the user still
            // places the call.
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$phoneNumber")
            }
            startActivity(intent)
        }
        view.findViewById<LinearLayout>(R.id.faq_layout).setOnClickListener {
            NavigationUtils.openScreenInHelperActivity(context, ScreenType.FAQS)
        }

        return view
    }
}
