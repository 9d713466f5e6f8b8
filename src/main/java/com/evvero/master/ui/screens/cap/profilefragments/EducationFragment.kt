/*
 * Shows a user's education records and test scores as two horizontal tables, each loaded through
 * the CAP manager once the view is created. onViewCreated gives each RecyclerView its own
 * TableAdapter and then starts two separate requests. Each request shows its progress bar first.
 * On success it shows its table and turns the response into rows of strings; on failure it hides
 * the table and shows its not-found text. Each row is a header cell followed by one cell per
 * entry, so all rows in a table have the same length.
 */
package com.evvero.master.ui.screens.cap.profilefragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.HORIZONTAL
import com.evvero.master.databinding.FragmentCapEducationBinding
import com.evvero.master.ui.screens.cap.CAPProfileFragment
import com.evvero.master.ui.screens.cap.CapUtil
import com.evvero.master.utils.log
import com.caldevio.sdk.managers.cap.CAPManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.cap.CAPEducationDetails
import com.caldevio.sdk.model.cap.CAPTestScores

class EducationFragment : Fragment() {
    /**
     * Set in onCreateView; every later view access goes through safe calls on it.
     */
    var binding: FragmentCapEducationBinding? = null
    /**
     * The adapters are created with the fragment, so they exist before the view does; each one
     * gets its data as a list of rows.
     */
    var educationTableAdapter = TableAdapter()
    var testTableAdapter = TableAdapter()
    /**
     * The as? cast gives null instead of throwing when the parent fragment is of another type.
     */
    val parent: CAPProfileFragment?
        get() = this.parentFragment as? CAPProfileFragment

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container; the returned root becomes the fragment's view.
        binding = FragmentCapEducationBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        log("EducationFragment")
        binding?.educationDetailsRV?.layoutManager =
            LinearLayoutManager(requireContext(), HORIZONTAL, false)
        binding?.educationDetailsRV?.adapter = educationTableAdapter
        binding?.testScoresRV?.layoutManager =
            LinearLayoutManager(requireContext(), HORIZONTAL, false)
        binding?.testScoresRV?.adapter = testTableAdapter

        // The two requests do not depend on each other; each one controls only its own progress
        // bar and empty-state text.
        getUserEducationDetails()
        getCAPUserTestScore()
    }

    /**
     * Exactly one of the table and the not-found text is visible after each call.
     */
    fun showEducationContent(show: Boolean) {
        binding?.educationDetailsRV?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.educationNotFoundTV?.visibility = if (show) View.GONE else View.VISIBLE
    }

    fun showTestContent(show: Boolean) {
        binding?.testScoresRV?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.testNotFoundTV?.visibility = if (show) View.GONE else View.VISIBLE
    }

    fun getUserEducationDetails() {
        binding?.educationPB?.isVisible = true
        CapUtil.getCapManager(this)
            .getUserEducationDetails(object : CAPManager.CAPCallback<CAPEducationDetails> {
                override fun onSuccess(success: CAPEducationDetails) {
                    binding?.educationPB?.isVisible = false
                    // The table is made visible before its rows are filled in.
                    showEducationContent(true)
                    updateEducationData(success)
                }

                override fun onFailure(error: ErrorData) {
                    binding?.educationPB?.isVisible = false
                    showEducationContent(false)
                }
            })
    }

    private fun updateEducationData(it: CAPEducationDetails) {
        log("EducationFragment updateEducationData $it")
        // Null details return early, so the adapter keeps whatever rows it had while the table
        // stays visible.
        val list = it.details ?: return
        // Each row starts with its header cell, followed by one cell per education entry
        val gradeList = arrayListOf("Grade")
        val percentageList = arrayListOf("Percentage")
        val boardList = arrayListOf("Board")
        val schoolNames = arrayListOf("School name")
        val subjectList = arrayListOf("Subjects taken")
        // For example, two entries with grades 10 and 12 give the grade row ["Grade", "10", "12"];
        // a null entry still adds a cell to every row, so columns stay aligned.
        for (item in list) {
            val subject = item?.subjects ?: ""
            gradeList.add(item?.gradeName ?: "")
            percentageList.add(item?.percentage?.let { percentage -> "$percentage%" } ?: "")
            boardList.add(item?.educationBoardName ?: "")
            schoolNames.add(item?.schoolName ?: "")
            subjectList.add(subject)
        }
        // The order in this list sets the top-to-bottom order of the rows.
        educationTableAdapter.list = arrayListOf(gradeList, percentageList, boardList, schoolNames, subjectList)
    }

    fun getCAPUserTestScore() {
        binding?.testPB?.isVisible = true
        CapUtil.getCapManager(this)
            .getCAPUserTestScore(object : CAPManager.CAPCallback<CAPTestScores> {
                override fun onSuccess(success: CAPTestScores) {
                    binding?.testPB?.isVisible = false
                    showTestContent(true)
                    updateTestData(success)
                }

                override fun onFailure(error: ErrorData) {
                    binding?.testPB?.isVisible = false
                    showTestContent(false)
                }
            })
    }

    private fun updateTestData(it: CAPTestScores) {
        log("EducationFragment updateTestData $it")
        // A null tests list leaves the table unchanged, just as null details do above.
        if (it.tests == null) return
        val testList = arrayListOf("Test name")
        val testIDList = arrayListOf("Test i'd")
        val scoreList = arrayListOf("Score")
        it.tests?.forEach { test ->
            testList.add(test?.testName ?: "")
            testIDList.add(test?.testId ?: "")
            // Percentage scores get a "%" suffix
            scoreList.add(test?.score?.let { score -> "$score${if (test.scoreType == "percentage") "%" else ""}" } ?: "")
        }
        testTableAdapter.list = arrayListOf(testList, testIDList, scoreList)
    }
}
