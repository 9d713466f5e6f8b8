/*
 * Shows a bottom sheet where the user picks a program, grades and subjects to filter quiz-zone
 * promo events. `show` creates the sheet and hands it the caller's request and callback.
 * `onViewCreated` wires three collapsible lists and starts three SDK requests. Each request's
 * success callback fills its adapter and preselects entries whose codes already appear in the
 * request. Apply writes the current selections back into that same request object, while Clear
 * nulls all three fields. Both then run `onApply` and dismiss the sheet.
 */
package com.evvero.master.ui.screens.quizzone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvero.master.R
import com.evvero.master.utils.log
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.promoEvents.GradeListRes
import com.caldevio.sdk.model.promoEvents.ProgramRes
import com.caldevio.sdk.model.promoEvents.PromoEventReq
import com.caldevio.sdk.model.promoEvents.SubjectListRes

class QuizZoneFilterBottomSheet : BottomSheetDialogFragment() {
    /**
     * This is the caller's own object, so whatever Apply or Clear writes here is what the caller
     * sees inside `onApply`. When it is null, nothing is preselected and Apply and Clear change
     * nothing.
     */
    var promoEventReq: PromoEventReq? = null
    val programAdapter = FilterAdapter(false)
    val gradeAdapter = FilterAdapter(true)
    val subjectAdapter = FilterAdapter(true)

    /**
     * Runs only after the request fields have been updated, and before the sheet is dismissed.
     */
    var onApply: () -> Unit = {}

    companion object {
        val Tag: String = QuizZoneFilterBottomSheet::class.java.simpleName

        /**
         * Both fields are set before `show`, so they are in place by the time the view is created
         * and the filter lists arrive.
         */
        fun show(fragmentManager: FragmentManager, promoEventReq: PromoEventReq, onApply: () -> Unit) {
            val sheet = QuizZoneFilterBottomSheet()
            sheet.promoEventReq = promoEventReq
            sheet.onApply = onApply
            sheet.show(fragmentManager, Tag)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogNew)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_quiz_zone_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each header row toggles its own list. Adapters are attached here, before any data loads,
        // so the later list assignments land in adapters that are already on screen.
        setUpFilter(requireView().findViewById(R.id.program_rl), requireView().findViewById(R.id.program_rv), programAdapter, requireView().findViewById(R.id.program_arrow_iv))
        setUpFilter(requireView().findViewById(R.id.grade_rl), requireView().findViewById(R.id.grade_rv), gradeAdapter, requireView().findViewById(R.id.grade_arrow_iv))
        setUpFilter(requireView().findViewById(R.id.subjects_rl), requireView().findViewById(R.id.subjects_rv), subjectAdapter, requireView().findViewById(R.id.subjects_arrow_iv))
        getPromoFilters()
        requireView().findViewById<AppCompatButton>(R.id.apply_btn).setOnClickListener {
            // Only the first selected program's code is kept. If none is selected, the program
            // becomes null.
            promoEventReq?.program = programAdapter.list.firstOrNull { it.isSelected }?.code
            val gradeItems = gradeAdapter.list.filter { it.isSelected }
            // An empty selection is stored as null rather than an empty list, which matches what
            // Clear writes.
            promoEventReq?.grades = if (gradeItems.isEmpty()) null else gradeItems.map { it.code }
            val subjectItems = subjectAdapter.list.filter { it.isSelected }
            promoEventReq?.subjects = if (subjectItems.isEmpty()) null else subjectItems.map {it.code}
            onApply()
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.clear_btn).setOnClickListener {
            promoEventReq?.program = null
            promoEventReq?.grades = null
            promoEventReq?.subjects = null
            onApply()
            dismiss()
        }
    }

    /**
     * Tapping the header switches the list between VISIBLE and GONE. The arrow is set to 180° when
     * the list is open and 0° when it is closed. The starting visibility comes from the layout,
     * not from this code.
     */
    fun setUpFilter(parentLayout: RelativeLayout?, recyclerView: RecyclerView?, adapter: FilterAdapter, arrowImageView: ImageView?) {
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        recyclerView?.adapter = adapter
        parentLayout?.setOnClickListener {
            if (recyclerView?.visibility == View.VISIBLE) {
                recyclerView?.visibility = View.GONE
                arrowImageView?.rotation = 0f
            } else {
                recyclerView?.visibility = View.VISIBLE
                arrowImageView?.rotation = 180f
            }
        }
    }

    fun onProgramList(programList: List<ProgramRes>) {
        // Example: the codes are [A, B, C] and the request program is B, so the index is 1 and the
        // second item is marked. No match gives -1.
        val list = fromProgram(programList)
        val selectedIndex = list.indexOfFirst { it.code == promoEventReq?.program }
        programAdapter.lastSelected = selectedIndex
        log(
            this@QuizZoneFilterBottomSheet,
            "QUIZ_ZONE onProgramList selectedIndex: ${programAdapter.lastSelected}, size: ${programList.size}"
        )
        // An index of -1 means nothing matches, so no program is preselected.
        programAdapter.lastSelected?.let {
            if (it > -1) {
                list[it].isSelected = true
            }
        }
        // The list is assigned only after its selection flags are set.
        programAdapter.list = list
    }

    fun onGradeList(gradeListRes: GradeListRes) {
        val items = fromGrade(gradeListRes.list)
        // Marks every item whose code appears in the request's grades. A code listed twice just
        // sets the same flag again.
        promoEventReq?.grades?.forEach {
            items.forEach { item ->
                if (it == item.code) {
                    item.isSelected = true
                }
            }
        }
        log(
            this@QuizZoneFilterBottomSheet,
            "QUIZ_ZONE onGradeList size:" + gradeListRes.list?.size
        )
        gradeAdapter.list = items
    }

    fun onSubjectList(subjectListRes: SubjectListRes) {
        val items = fromSubjects(subjectListRes.subjects)
        // Same matching as for grades, using the request's subject codes.
        promoEventReq?.subjects?.forEach { i ->
            items.forEach { j ->
                if (i == j.code) {
                    j.isSelected = true
                }
            }
        }
        log(
            this@QuizZoneFilterBottomSheet,
            "QUIZ_ZONE onSubjectList size: ${subjectListRes.subjects?.size}"
        )
        subjectAdapter.list = items
    }

    fun getPromoFilters() {
        // The three requests are independent and may finish in any order, and each one fills only
        // its own adapter. A null response returns early, so that list stays as it was.
        CaldeVioSDK.getNewInstance(context).courseManager.apply {
            getPromoGradeList(object : CourseManager.CourseManagerCallback<GradeListRes?> {
                override fun onSuccess(gradeListRes: GradeListRes?) {
                    onGradeList(gradeListRes ?: return)
                }

                override fun onFailure(error: ErrorData) {

                }
            })
            getPromoProgramList(object : CourseManager.CourseManagerCallback<List<ProgramRes>?> {
                override fun onSuccess(programList: List<ProgramRes>?) {
                    onProgramList(programList ?: return)
                }

                override fun onFailure(error: ErrorData) {

                }
            })
            getPromoSubjectList(object : CourseManager.CourseManagerCallback<SubjectListRes?> {
                override fun onSuccess(subjectListRes: SubjectListRes?) {
                    onSubjectList(subjectListRes ?: return)
                }

                override fun onFailure(error: ErrorData) {

                }
            })
        }
    }
}
