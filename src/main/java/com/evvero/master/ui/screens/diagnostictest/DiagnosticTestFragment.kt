/*
 * The fragment shows a course's diagnostic test and lets the user start or continue it. In
 * onViewCreated it asks the view model for the test details. The first test's HTML description
 * goes into a WebView, and that test's provider id is used to fetch exam info. When exam info
 * arrives, the start button is set to open its test URL and the fragment records the click. On the
 * next onStart the view model checks the test status, and if the test is completed it calls
 * rollBackUI through the navigator interface.
 */
package com.evvero.master.ui.screens.diagnostictest

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.github.mikephil.charting.utils.Utils
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.databinding.FragmentDiagnosticTestBinding
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.activity.main.BottomNavigation
import com.evvero.master.utils.NavigationUtils

class DiagnosticTestFragment : BaseFragment<FragmentDiagnosticTestBinding, DiagnosticTestViewModel>(),
    DiagnosticTestNavigator {


    var mDiagnosticTestViewModel: DiagnosticTestViewModel? = null
    var factory: ViewModelProviderFactory? = null

    override fun getBindingVariable(): Int = 6

    /**
     * This is set only when the start button opens the test page. It is read and cleared in
     * onStart, so the status is checked once when the user comes back from that page.
     */
    var isStartClicked : Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_diagnostic_test
    }

    override fun getViewModel(): DiagnosticTestViewModel {
        return getViewModels()
    }

    /**
     * This method creates the factory and stores the view model in mDiagnosticTestViewModel. The
     * field stays null until this runs, and onViewCreated reaches the view model only through that
     * field with safe calls.
     */
    fun getViewModels(): DiagnosticTestViewModel {
        factory = ViewModelProviderFactory()
        mDiagnosticTestViewModel =
            ViewModelProviders.of(this, factory!!).get(DiagnosticTestViewModel::class.java)
        return mDiagnosticTestViewModel as DiagnosticTestViewModel
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigator is attached before any status check, because a completed status reaches
        // the fragment only through rollBackUI.
        mDiagnosticTestViewModel?.setNavigator(this)
        mDiagnosticTestViewModel?.seedStart(activity)
        mDiagnosticTestViewModel?.getDiagnosticTestDetails(activity)
        mDiagnosticTestViewModel?.mDiagnostictests?.observe(viewLifecycleOwner) { diagnosticTest ->
            if (diagnosticTest != null) {
                // Only the first test in the response is used, for both the WebView content and
                // the exam info request.
                diagnosticTest.tests?.firstOrNull()?.let {description ->
                    requireView().findViewById<WebView>(R.id.description).loadDataWithBaseURL(null, "" + description.descriptionHtml, "text/html", "utf-8", null)
                    mDiagnosticTestViewModel?.getExamInfo(description.test?.providerId.toString())
                }
                // A non-empty progress list gives "Continue Test". A null or empty list gives
                // "Start Test".
                if (diagnosticTest.progress?.isNotEmpty() == true){
                   requireView().findViewById<Button>(R.id.starttestbtn).text = "Continue Test"
                }else{
                   requireView().findViewById<Button>(R.id.starttestbtn).text = "Start Test"
                }
            }

        }
        mDiagnosticTestViewModel?.mexamInfoDetail?.observe(viewLifecycleOwner) { examInfo ->
            requireView().findViewById<Button>(R.id.starttestbtn).setOnClickListener {
                isStartClicked = true
                openTestUrl(examInfo.starttestUrl.toString())
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.main_layout).setOnClickListener(){
            showToast()
        }
    }

    /**
     * An empty URL shows a "try again" toast instead of navigating.
     */
    fun openTestUrl(testUrl: String) {
        if (testUrl.isNotEmpty()) activity?.let {
            NavigationUtils.onBoardWebViewNavigation(
                it,
                "nav_take_a_test",
                testUrl,
                "Title"
            )
        }
        else Toast.makeText(
            activity, "Please try again later",
            Toast.LENGTH_SHORT
        ).show()
    }

    fun showToast(){
        val inflater = layoutInflater
        val layout: View = inflater.inflate(
            R.layout.custom_toast_layout,
            requireView().findViewById<CardView>(R.id.toast_layout)
        )
        // MPAndroidChart's Utils converts 70 pixels to dp, and the result is used as the toast's
        // vertical offset from the top.
        val dp = Utils.convertPixelsToDp(70F)
        val toast = Toast(activity)
        toast.setGravity(Gravity.TOP, 0, dp.toInt())
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }

    override fun onStart() {
        super.onStart()
        if (isStartClicked){
            // The flag is cleared before the check so that later starts without a new click do not
            // repeat it.
            isStartClicked = false
            mDiagnosticTestViewModel?.checkDiagnosticTestStatus(activity)
        }
    }

    /**
     * The hosting context must be a BottomNavigation, because the cast throws for any other
     * context.
     */
    override fun rollBackUI() {
        (context as BottomNavigation).rollbackUI()
    }

}
