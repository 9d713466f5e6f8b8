/*
 * Lets the user report a tutoring session by picking a reason from a server-supplied list of
 * report statuses in a bottom sheet. The show() helper stores the session id in the fragment
 * arguments, which onViewCreated reads back. getData fills both reportsList and the adapter. The
 * adapter callback then resolves the tapped id against reportsList to set selectedReport. The
 * submit button builds a ReportSessionReq from selectedReport, the optional remarks and the
 * session id, sends it through the SDK and closes the sheet once the call returns.
 */
package com.evvero.master.ui.screens.asktutor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvero.master.R
import com.evvero.master.utils.UiUtils
import com.evvero.master.utils.Util
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.asktutor.ReportSessionReq
import com.caldevio.sdk.model.asktutor.ReportStatus
import com.caldevio.sdk.model.asktutor.ReportStatusesRes

class ReportSessionBottomSheet : BottomSheetDialogFragment() {

    /**
     * The lookup matches the callback id against ReportStatus.id, the same value getData passed to
     * ReportItem, so a tap resolves to the full status, including hasInput.
     */
    val adapter = ReportAdapter(false) { id, isSelected ->
        selectedReport = if (isSelected) reportsList?.find {
            it?.id == id
        } else selectedReport?.takeIf { it.id != id }

        // Remarks are only shown for a selected report that requires extra input
        remarksEditText?.visibility =
            if (isSelected && selectedReport?.hasInput == true) View.VISIBLE else View.GONE

    }

    var selectedReport: ReportStatus? = null
    var remarksEditText: EditText? = null

    companion object {
        /**
         * The same key is written in show() and read in onViewCreated, so both must stay in step.
         */
        val SessionIdKey = "sessionId"
        val Tag: String = ReportSessionBottomSheet::class.java.simpleName

        fun show(fragmentManager: FragmentManager, sessionId: Int) {
            ReportSessionBottomSheet().apply {
                arguments = bundleOf(SessionIdKey to sessionId)
            }.show(fragmentManager, Tag)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, which is why it is called in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogNew)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_report_session, container, false)
    }

    /**
     * This list is replaced wholesale by getData on success, and it stays empty until then.
     */
    var reportsList: List<ReportStatus?>? = arrayListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sessionId = arguments?.getInt(SessionIdKey)

        val reportsRV = view.findViewById<RecyclerView>(R.id.reportsRV)
        remarksEditText = view.findViewById<EditText>(R.id.remarksET)
        val submitBtn = view.findViewById<Button>(R.id.submitBtn)
        // The progress bar is bound before getData runs, so the loading indicator can appear on
        // the first request.
        progressBar = view.findViewById<ProgressBar>(R.id.pb)

        reportsRV.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ReportSessionBottomSheet.adapter
        }

        getData()


        submitBtn.setOnClickListener {
            // Remarks are read only when the selected status asks for input; otherwise null is
            // sent even if the field still holds text.
            val isHavingRemarks = selectedReport?.hasInput == true
            val remarks = if (isHavingRemarks) remarksEditText?.text?.toString() else null

            if (selectedReport?.hasInput == true && remarks.isNullOrEmpty()) {
                Toast.makeText(context, "Please specify the reason", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The request carries the selected status's status field, while selection itself is
            // keyed by id.
            report(
                ReportSessionReq(
                    remarks,
                    selectedReport?.status,
                    sessionId
                )
            ) {
                dismiss()
            }
        }
    }

    var progressBar: ProgressBar? = null

    /**
     * showProgress is null-safe, so callbacks that arrive with no bound progress bar do nothing.
     */
    fun showProgress(show: Boolean) {
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun report(reportSessionReq: ReportSessionReq, onResult: () -> Unit) {

        showProgress(true)
        CaldeVioSDK.getNewInstance(context)
            .applicationManager
            .reportExpertSession(
                reportSessionReq,
                Util.getAppCallback(
                    success = {
                        showProgress(false)
                        onResult()
                    },
                    failure = { errorData ->
                        UiUtils.showPlainToast(context, errorData?.message)
                        showProgress(false)
                        onResult()
                    }
                )
            )
    }

    fun getData() {
        showProgress(true)
        CaldeVioSDK.getNewInstance(context)
            .applicationManager
            .getExpertReportStatuses(
                Util.getAppCallback(
                    success = { res ->
                        showProgress(false)
                        reportsList = res.statusList
                        val list = ArrayList<ReportItem>()
                        res.statusList?.forEach {
                            val name = it?.name
                            val status = it?.id
                            // Statuses missing a name or id are left out of the adapter, though
                            // they remain in reportsList.
                            if (name != null && status != null) {
                                list.add(ReportItem(name, status))
                            }
                        }
                        adapter.list = list
                    },
                    failure = {
                        showProgress(false)
                    }
                )
            )
    }
}
