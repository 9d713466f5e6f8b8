/*
 * Shows a student's strong and weak chapters per subject, and picks one of two data paths from the
 * application's testProvider setting. On the "lms" path, one strengths request returns every
 * subject with its chapters, and a row of subject tabs is built from that response. On the other
 * path, a base-subject list is loaded first; each tab then requests its own subject report, and
 * that report's response fills the list. Both paths end by giving StrengthsAdapter a chapter
 * object together with contentType, the strong or weak choice set by the two cards. Four small
 * helpers switch the screen between loading, data and empty views.
 */
package com.evvero.master.ui.screens.strengthsnWeakness

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvero.master.R
import com.evvero.master.CaldeVioApplication
import com.evvero.master.data.adapters.StrengthsAdapter
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.databinding.StrengthWeaknessFragmentBinding
import com.evvero.master.utils.Resource
import com.evvero.master.utils.enums.SubjectType
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.reports.baseSubject.BaseSubjectListResponse
import com.caldevio.sdk.model.reports.strengths.StrengthsReponse
import com.caldevio.sdk.model.strengths.Chapters
import com.caldevio.sdk.model.strengths.ListItem
import com.caldevio.sdk.model.strengths.StrengthsModel
import com.caldevio.sdk.model.strengths.WeakItem
import com.caldevio.sdk.model.reports.strengths.Chapters as ReportChapters

class StrengthWeaknessFragment : Fragment() {
    /**
     * Tag for the debug log lines written when a subject tab is clicked.
     */
    private val fragmentTag = "StrengthFragment"
    private lateinit var viewModel: StrengthWeaknessViewModel
    lateinit var binding: StrengthWeaknessFragmentBinding
    var strengthsAdapter: StrengthsAdapter? = null
    private var selectedChapter: Chapters? = null
    var selectedStrengthsList: ListItem? = null
    /**
     * Read from preferences in onActivityCreated; stays an empty string when there is no activity
     * or the lookup yields null.
     */
    private var mCourseId: String = ""
    /**
     * First name of the logged user, filled on first use by getUserName and reused after that.
     */
    private var loggedUserName: String? = null
    /**
     * Per-subject list from the lms strengths response; setRecyclerViewAdapter searches it by
     * subjectid.
     */
    var strengthsModelList: List<ListItem> = mutableListOf()
    var chaptersList: List<Chapters?> = mutableListOf()
    /**
     * Also controls which appreciation-message call takes effect, because both message helpers
     * return early for the other value.
     */
    private var contentType = 0 //0 -- strong, 1 -- weak

    /**
     * True only when testProvider equals "lms"; the adapter is built with the same flag.
     */
    var useLmsApi = false
    /**
     * baseSubjectCode of the tab last chosen on the non-lms path; empty when that subject has no
     * code.
     */
    private var selectedSubjectBaseCode: String = ""
    var selectedStrengthsListNew: ReportChapters? = null
    var weakChaptersList: List<WeakItem?> = mutableListOf()

    /**
     * subjectid of the selected tab on the lms path; the strong and weak cards reuse it to redraw
     * without a new request.
     */
    private var selectedChapterId = 0
    /**
     * Chapters from the latest per-subject report on the non-lms path; null until the first report
     * arrives.
     */
    private var selectedChapterNew: ReportChapters? = null


    companion object {
        fun newInstance() = StrengthWeaknessFragment()
        val TAG = StrengthWeaknessFragment::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.strength_weakness_fragment,
            container, false
        )

        // Scoped to this fragment, so both data paths share one ViewModel instance.
        viewModel = ViewModelProvider(this)[StrengthWeaknessViewModel::class.java]
        binding.viewModel = viewModel

        arguments

        // Read once per view creation; all later branching uses this field.
        useLmsApi = CaldeVioApplication.testProvider == "lms"
        strengthsAdapter = StrengthsAdapter(isLmsData = useLmsApi)

        binding.toolBar.setNavigationIcon(R.drawable.icon_back)
        binding.toolBar.setNavigationOnClickListener { activity?.onBackPressed() }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mCourseId = activity?.let {
            PreferencesUtils.getInstance(it).getStringPreference("course_id")
        } ?: ""

        // The adapter is attached before any request is made, so results that arrive later go
        // straight into it.
        binding.rvStregths.apply {
            adapter = strengthsAdapter
            layoutManager = LinearLayoutManager(requireContext())
            hasFixedSize()
        }

        // Called here only so the name is cached before any appreciation message is built.
        getUserName()

        if (useLmsApi) {
            viewModel.getStrengths(mCourseId)
        } else {
            initializeNewApiCall()
        }


        // Handles the all-subjects strengths result: it rebuilds the subject tabs and selects the
        // first one.
        viewModel.strengthsResponse.observe(viewLifecycleOwner) { result ->
            if (result is Resource.Success) {
                var ser = (result.data as StrengthsModel?)?.list as MutableList<ListItem>
                strengthsModelList = ser
                // Maps each subject to its chapters object, one entry per subject in the same
                // order, nulls included.
                chaptersList = ser.flatMap { listOf(it.chapters) }

                // Clearing first keeps tabs from piling up when a fresh result is delivered.
                if (binding.llSubjects.childCount > 0)
                    binding.llSubjects.removeAllViews()

                binding.llSubjects.visibility = View.VISIBLE
                // One tab per subject; tag and id both hold subjectid, so clicks read the
                // selection from the tag and compare tabs by id.
                for (item in 0 until ser.size) {
                    val textView =
                        LayoutInflater.from(context).inflate(R.layout.custom_textview, binding.llSubjects, false)
                            .findViewById<TextView>(R.id.tvSubject)
                    textView.text = ser[item].subjectname
                    textView.tag = ser[item].subjectid
                    textView.id = ser[item].subjectid!!
                    // The first subject is selected by default, so the list shows data without a
                    // click.
                    if (item == 0) {
                        ViewCompat.setElevation(textView, 15f)
                        selectedChapterId = textView.tag as Int
                        setRecyclerViewAdapter(selectedChapterId)
                    } else
                        ViewCompat.setElevation(textView, 0f)

                    textView.setOnClickListener {
                        ViewCompat.setElevation(it, 15f)
                        selectedChapterId = textView.tag as Int
                        setRecyclerViewAdapter(selectedChapterId)

                        Log.e(fragmentTag, binding.llSubjects.childCount.toString())
                        // For every other TextView tab, the clicked tab's data is applied again,
                        // the clicked tab is raised and that other tab is lowered.
                        for (childIndex in 0..binding.llSubjects.childCount) {
                            val child = binding.llSubjects.getChildAt(childIndex)
                            if ((child is TextView)) {
                                if (child.id != textView.id) {
                                    selectedChapterId = textView.tag as Int
                                    setRecyclerViewAdapter(selectedChapterId)
                                    ViewCompat.setElevation(textView, 15f)
                                    ViewCompat.setElevation(child, 0f)
                                }
                            }
                        }
                    }
                    binding.llSubjects.addView(textView)
                }
                // showData runs first, so an empty list ends in the empty state and a non-empty
                // one in the data view.
                showData()
                if (ser.isEmpty()) {
                    showErrorState()
                }
            } else if (result is Resource.Loading) {
                showLoadingState()
            } else if (result is Resource.Error) {
                showErrorState()
            }
        }

        // Strong card: sets contentType to 0 and redraws from the data already held, using the
        // path that matches useLmsApi.
        binding.cvStrong.setOnClickListener {
            ViewCompat.setElevation(binding.cvStrong, 15f)
            ViewCompat.setElevation(binding.cvWeak, 0f)
            contentType = 0
            if (useLmsApi) {
                setRecyclerViewAdapter(selectedChapterId)
            } else {
                getRecyclerViewDataNewAPI()
            }
        }

        // Weak card: same as the strong card, with contentType 1.
        binding.cvWeak.setOnClickListener {
            ViewCompat.setElevation(binding.cvWeak, 15f)
            ViewCompat.setElevation(binding.cvStrong, 0f)
            contentType = 1
            if (useLmsApi) {
                setRecyclerViewAdapter(selectedChapterId)
            } else {
                getRecyclerViewDataNewAPI()
            }
        }
    }

    /**
     * Non-lms path: the base-subject request is sent with the fixed source value, and both
     * observers are registered here.
     */
    private fun initializeNewApiCall() {
        val source = "mock"
        viewModel.getBaseSubjectList(requireContext(),
            mCourseId,
            source)

        viewModel.baseSubjectListResponse.observe(viewLifecycleOwner) { result ->
            if (result is Resource.Success) {
                val baseSubjectList =
                    (result.data as BaseSubjectListResponse?)?.baseSubjects
                if (binding.llSubjects.childCount > 0)
                    binding.llSubjects.removeAllViews()

                binding.llSubjects.visibility = View.VISIBLE
                // A null subject list gives zero tabs and then the empty state below.
                for (item in 0 until (baseSubjectList?.size ?: 0)) {
                    val layoutInflater =
                            LayoutInflater.from(context)
                                    .inflate(R.layout.custom_textview_new, binding.llSubjects, false)

                    val tvSubject = layoutInflater.findViewById<TextView>(R.id.tvSubject)
                    tvSubject.text = baseSubjectList?.get(item)?.name
                    tvSubject.tag = baseSubjectList?.get(item)?.id
                    // When a subject has no id, the tab's view id falls back to its position in
                    // the list.
                    tvSubject.id = baseSubjectList?.get(item)?.id ?: item

                    val ivSubject = layoutInflater.findViewById<ImageView>(R.id.ivSubject)
                    val baseSubjectCode = baseSubjectList?.get(item)?.baseSubjectCode
                    attachDrawableToSubject(ivSubject, baseSubjectCode)

                    // The first subject is selected by default, which requests its report at once.
                    if (item == 0) {
                        ViewCompat.setElevation(layoutInflater, 15f)
                        selectedSubjectBaseCode = baseSubjectList?.get(item)?.baseSubjectCode ?: ""
                        onSubjectSelected(selectedSubjectBaseCode)
                    } else
                        ViewCompat.setElevation(tvSubject, 0f)

                    // The click handler sits on the whole inflated row. It lowers every
                    // ConstraintLayout child of the tab strip, raises the clicked row and requests
                    // that subject's report.
                    layoutInflater.setOnClickListener {
                        for (childIndex in 0..binding.llSubjects.childCount) {
                            val child = binding.llSubjects.getChildAt(childIndex)
                            if ((child is ConstraintLayout))
                                ViewCompat.setElevation(child, 0f)
                        }
                        ViewCompat.setElevation(it, 15f)
                        // The closure captures item, so each row requests its own subject's code.
                        selectedSubjectBaseCode = baseSubjectList?.get(item)?.baseSubjectCode ?: ""
                        onSubjectSelected(selectedSubjectBaseCode)

                        Log.e(fragmentTag, binding.llSubjects.childCount.toString())
                    }
                    binding.llSubjects.addView(layoutInflater)
                }
                if (baseSubjectList == null || baseSubjectList.isEmpty()) {
                    showErrorState()
                }
            } else if (result is Resource.Error) {
                showErrorState()
            }
        }

        // Each report replaces selectedChapterNew and redraws with the current contentType.
        viewModel.strengthsResponseNew.observe(viewLifecycleOwner) { result ->
            if (result is Resource.Success) {
                showData()
                val res = (result.data as StrengthsReponse?)
                selectedChapterNew = res?.chapters
                getRecyclerViewDataNewAPI()
            } else if (result is Resource.Error) {
                showErrorState()
            }
        }
    }

    /**
     * Matches baseSubjectCode exactly against SubjectType names; null or unknown codes fall back
     * to general. For example, "physics" maps to physics, while "Physics" maps to general.
     */
    private fun attachDrawableToSubject(iv: ImageView?, baseSubjectCode: String?) {
        val subjectType = when (baseSubjectCode) {
            SubjectType.physics.name -> SubjectType.physics
            SubjectType.chemistry.name -> SubjectType.chemistry
            SubjectType.mathematics.name -> SubjectType.mathematics
            SubjectType.english.name -> SubjectType.english
            SubjectType.zoology.name -> SubjectType.zoology
            SubjectType.science.name -> SubjectType.science
            SubjectType.botany.name -> SubjectType.botany
            SubjectType.logical_reasning.name -> SubjectType.logical_reasning
            else -> {
                SubjectType.general
            }
        }
        iv?.setImageDrawable(resources.getDrawable(subjectType.drawableId))
    }

    /**
     * The result of this request comes back through strengthsResponseNew.
     */
    private fun onSubjectSelected(selectedSubjectBaseCode: String) {
        val context = requireContext()
        viewModel.getStrengths(context,
                mCourseId,
                selectedSubjectBaseCode)
    }

    /**
     * Labels come from the report's counts, and a null count counts as 0. Example: strong 3 and
     * weak 0 gives "3 Strong Chapters" and "No Weak Chapters"; with contentType 1 the message is
     * hidden and the no-reports text is shown.
     */
    private fun getRecyclerViewDataNewAPI() {
        val strongChaptersCount = selectedChapterNew?.strongChaptersCount
        val weakChaptersCount = selectedChapterNew?.weakChaptersCount

        if ((strongChaptersCount ?: 0) > 0) {
            binding.tvStrong.text = "$strongChaptersCount Strong Chapters"
            showAppreciationMessage(getString(R.string.strength_message), 0)
        } else {
            binding.tvStrong.text = "No Strong Chapters"
            hideAppreciationMessage(0)
        }

        if ((weakChaptersCount ?: 0) > 0) {
            binding.tvWeak.text = "$weakChaptersCount Weak Chapters"
            showAppreciationMessage(getString(R.string.weak_message), 1)
        } else {
            binding.tvWeak.text = "No Weak Chapters"
            hideAppreciationMessage(1)
        }

        // When both chapter lists are null, the empty state is shown and the no-reports text is
        // hidden as well.
        if (selectedChapterNew?.strongChapters == null && selectedChapterNew?.weakChapters == null) {
            showErrorState()
            binding.noReportsMessage.visibility = View.GONE
        }

        // Report data may not have arrived yet
        selectedChapterNew?.let { strengthsAdapter?.setAdapterData(it, contentType) }
    }

    /**
     * single() throws unless exactly one ListItem has this subjectid. Labels use list sizes here:
     * a null list gives "No ...", while an empty non-null list gives "0 Strong Chapters" together
     * with the appreciation message.
     */
    private fun setRecyclerViewAdapter(selectedChapterId: Int) {
        selectedStrengthsList =
            strengthsModelList.filter { it.subjectid == selectedChapterId }.single()
        selectedChapter = selectedStrengthsList?.chapters

        if (selectedChapter?.strong != null) {
            binding.tvStrong.text = "${selectedChapter?.strong?.size} Strong Chapters"
            showAppreciationMessage(getString(R.string.strength_message), 0)
        } else {
            binding.tvStrong.text = "No Strong Chapters"
            hideAppreciationMessage(0)
        }

        if (selectedChapter?.weak != null) {
            binding.tvWeak.text = "${selectedChapter?.weak?.size} Weak Chapters"
            showAppreciationMessage(getString(R.string.weak_message), 1)
        } else {
            binding.tvWeak.text = "No Weak Chapters"
            hideAppreciationMessage(1)
        }

        if (selectedChapter?.strong == null && selectedChapter?.weak == null) {
            showErrorState()
            binding.noReportsMessage.visibility = View.GONE
        }

        // The same chapters object goes to the adapter whatever the strong or weak choice is;
        // contentType tells the adapter which side to show.
        selectedChapter?.let { strengthsAdapter?.setAdapterData(it, contentType) }
    }

    /**
     * Acts only when mContentType matches the current selection, so the card that is not shown
     * never changes the message.
     */
    private fun hideAppreciationMessage(mContentType: Int) {
        if (contentType != mContentType)
            return

        binding.appreciationMessage.visibility = View.GONE
        binding.noReportsMessage.visibility = View.VISIBLE
    }

    private fun showAppreciationMessage(message: String, mContentType: Int) {
        if (contentType != mContentType)
            return

        // The message is the user's first name, a space, then the chosen string resource.
        binding.appreciationMessage.text = getUserName() + ' ' + message
        binding.appreciationMessage.visibility = View.VISIBLE
        binding.noReportsMessage.visibility = View.GONE
    }

    /**
     * Loads the first name from the SDK's preference manager on the first call; later calls return
     * the cached value.
     */
    private fun getUserName(): String {
        if (loggedUserName == null) {
            loggedUserName = CaldeVioSDK.getNewInstance(activity).preferenceManager?.loggedUser?.firstName
        }
        return loggedUserName ?: ""
    }

    /**
     * Leaves the same visibility state as showData.
     */
    private fun hideProgressBar() {
        binding.progressBar.visibility = View.GONE
        binding.llNoData.visibility = View.GONE
        binding.mainView.visibility = View.VISIBLE
    }

    private fun showData() {
        binding.mainView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.llNoData.visibility = View.GONE
    }

    /**
     * Hides both the content and the empty view while a request runs.
     */
    private fun showLoadingState() {
        binding.llNoData.visibility = View.GONE
        binding.mainView.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Shows the no-data view in place of the content and the spinner.
     */
    private fun showErrorState() {
        binding.llNoData.visibility = View.VISIBLE
        binding.mainView.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
    }
}
