/*
 * Tells a subscriber who has used every tutor session that more can be bought. The buy button opens
 * the session-purchase page through Util.openBuySessionAutologin and closes the sheet; the other
 * button only closes it.
 */
package com.evvero.master.ui.screens.asktutor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvero.master.R
import com.evvero.master.utils.Util

class BuySessionsBottomSheet : BottomSheetDialogFragment() {

    companion object {
        val Tag: String = BuySessionsBottomSheet::class.java.simpleName

        fun show(fragmentManager: FragmentManager) {
            BuySessionsBottomSheet().show(fragmentManager, Tag)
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
        return inflater.inflate(R.layout.bottom_sheet_buy_sessions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.buySessionsBtn).setOnClickListener {
            activity?.let { Util.openBuySessionAutologin(it) }
            dismiss()
        }
        view.findViewById<Button>(R.id.notNowBtn).setOnClickListener { dismiss() }
    }
}
