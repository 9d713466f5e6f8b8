/*
 * Shows a course's subjects as a row of title tabs and the chapters of the chosen subject as a
 * list, both fed by live data from SubjectViewModel. onResume binds the chapter adapter and
 * observes two streams. Each subject update rebuilds the tab adapter, keeps the selected tab in
 * range and asks the view model for that subject's chapters. Each chapter update refills the
 * chapter list or shows its empty state. Tab clicks change selectedTabPosition and
 * sourceSubsection, which later updates and chapter clicks read; a chapter click opens
 * SubjectDetailActivity with the chapter in the intent extras.
 */
package com.evvero.master.ui.screens.subject

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.data.adapters.SubjectAdapter
import com.evvero.master.data.adapters.TitleSubAdapter
import com.evvero.master.data.bean.ChaptersItemCustom
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.databinding.FragmentSubjectBinding
import com.evvero.master.interfaces.AdapterListener
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.activity.subjectdetail.SubjectDetailActivity
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.UiUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.courseSubjects.GetCourseSubjects
import com.caldevio.sdk.model.courseSubjects.SubjectsItem
import com.caldevio.sdk.model.subjectChapters.ChaptersItem
import com.caldevio.sdk.model.subjectChapters.GetSubjectChapters

import java.io.Serializable

class SubjectFragment : BaseFragment<FragmentSubjectBinding, SubjectViewModel>(),
        SubjectNavigator,
        AdapterListener {


    var mSubjectAdapter: SubjectAdapter? = null
    private var mTitleSubAdapter: TitleSubAdapter? = null

    private var factory: ViewModelProviderFactory? = null
    private var mViewSubjectModel: SubjectViewModel? = null
    /**
     * Index of the selected subject tab. It survives subject updates and is pulled back to the
     * last index when the list shrinks.
     */
    private var selectedTabPosition: Int = 0
    /**
     * Name of the subject whose chapters are shown. It is sent as the "source_subsection" extra
     * when a chapter is opened.
     */
    private var sourceSubsection: String = ""

    /**
     * These four stay empty when the SDK preference manager is null or reading it throws. The
     * analytics push in onItemClick runs only if all four are non-empty.
     */
    private var mUserId: String = ""
    private var mUserEmail: String = ""
    private var mUserPhone: String = ""
    private var mDeviceType: String = ""

    companion object {

        val TAG: String = SubjectFragment::class.java.simpleName

        fun newInstance(): SubjectFragment {
            return SubjectFragment()
        }
    }

    /**
     * Makes a new factory on each call and gets the fragment-scoped view model. It registers this
     * fragment as its navigator so the view model can call showLoading and the course-state
     * methods. The result is cached in mViewSubjectModel, which loadFragment and onResume read.
     */
    fun getViewModels(): SubjectViewModel {
        factory = ViewModelProviderFactory()
        val viewModel = ViewModelProviders.of(this, factory).get(SubjectViewModel::class.java)
        mViewSubjectModel = viewModel
        mViewSubjectModel?.setNavigator(this)

        return mViewSubjectModel as SubjectViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs mViewSubjectModel to be set already. While it is null, the ?. calls do nothing and
        // rvTitles gets a null adapter.
        loadFragment()
        try {
            val sdk = CaldeVioSDK.getInstance()
            val manager = sdk.preferenceManager
            if (manager != null) {
                mUserId = manager.userId
                mUserEmail = manager.email
                mUserPhone = manager.phoneNumber
                mDeviceType = UiUtils.getClientType()
            }
        } catch (e: Exception) {
        }
    }

    fun loadFragment() {
        // Hands the fragment arguments and activity to the view model before any adapter is asked
        // for.
        mViewSubjectModel?.seedStart(arguments, activity)
        mTitleSubAdapter = mViewSubjectModel?.provideAdapter(activity)
        this.requireView().findViewById<RecyclerView>(R.id.rvTitles).adapter = mTitleSubAdapter
        mTitleSubAdapter?.setListener(this)

    }

    override fun getViewModel(): SubjectViewModel {
        return getViewModels()
    }

    override fun getBindingVariable(): Int {
        return 5
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_subject
    }

    override fun onResume() {
        super.onResume()

        // A new chapter adapter is bound on every resume, so the chapter observer below always
        // fills the adapter that is on screen.
        mSubjectAdapter = mViewSubjectModel?.provideSubjectAdapter(activity)
        this.requireView().findViewById<RecyclerView>(R.id.rvSubject).adapter = mSubjectAdapter
        mSubjectAdapter?.setListener(this)


        // The lambda is a new observer object on each resume. Removing the old observers first
        // stops them piling up and handling each update more than once.
        mViewSubjectModel?.getCourseSubjectsLiveData?.removeObservers(this)
        mViewSubjectModel?.getCourseSubjectsLiveData?.observe(this, androidx.lifecycle.Observer<GetCourseSubjects> { response ->

            AppLog.e("Observer", "+++++++++++$response")
            // A data update hides any error or expired-course panel left over from an earlier
            // failure.
            this.requireView().findViewById<RelativeLayout>(R.id.errorRelativeLayout).visibility = View.GONE

            var materialsList: List<SubjectsItem>? = null
            // A fresh title adapter is bound on every update, keeping the selected tab
            val titleAdapter = mViewSubjectModel?.provideAdapter(activity)
            val rvtitles = requireView().findViewById<RecyclerView>(R.id.rvTitles)
            rvtitles.adapter = titleAdapter
            titleAdapter?.setListener(this)
            titleAdapter?.selectedItem = selectedTabPosition
            titleAdapter?.notifyDataSetChanged()
            // Scrolls so the kept tab stays visible after the adapter is swapped.
            requireView().findViewById<RecyclerView>(R.id.rvTitles).scrollToPosition(selectedTabPosition)
            // A null subject list is handled like an empty one and goes to the else branch.
            if (response?.subjects != null)
                materialsList = response.subjects as List<SubjectsItem>
            if (materialsList != null && !materialsList.isEmpty()) {
                titleAdapter?.addItems(materialsList)
                // Example: the tab at index 4 was selected and the new list has 3 subjects, so the
                // selection becomes index 2.
                if (selectedTabPosition >= materialsList.size) {
                    selectedTabPosition = materialsList.size - 1
                    titleAdapter?.selectedItem = selectedTabPosition
                }
                // Loads the selected subject's chapters right away, so the list fills without a
                // tap.
                val item = materialsList[selectedTabPosition]
                sourceSubsection = item.name.toString()
                mViewSubjectModel?.getSubjectChapters(activity, item.id.toString())

            } else {
                // With no subjects, no chapter request is made, so the loader is hidden here and
                // the tabs are cleared.
                showLoading(false)
                titleAdapter?.clearItems()

            }

        })



        mViewSubjectModel?.getSubjectChaptersLiveData?.removeObservers(this)
        mViewSubjectModel?.getSubjectChaptersLiveData?.observe(this, androidx.lifecycle.Observer<GetSubjectChapters> { response ->

            AppLog.e("Observer", "+++++++++++$response")
            this.requireView().findViewById<RelativeLayout>(R.id.errorRelativeLayout).visibility = View.GONE
            var materialsList: List<ChaptersItem>? = null
            // A null response, inner response or chapter list gives the empty state.
            if (response?.response?.chapters != null)
                materialsList = response.response?.chapters as List<ChaptersItem>?

            if (materialsList != null && !materialsList.isEmpty()) {
                // Clearing first replaces the list instead of adding to it; the response's
                // progress is passed along with the chapters.
                mSubjectAdapter?.clearItems()
                mSubjectAdapter?.addItems(materialsList, response?.response?.progress)
            } else {
                mSubjectAdapter?.clearItems()
                mSubjectAdapter?.showEmptyState()
            }
        })

    }


    override fun onRetryClick() {

    }

    /**
     * A subject picked here loads its chapters but leaves selectedTabPosition unchanged. A chapter
     * opens the detail screen with only the chapter extra.
     */
    override fun onItemClick(item: Any?) {
        when (item) {
            is ChaptersItem -> {
                val intent = Intent(context, SubjectDetailActivity::class.java)
                intent.putExtra("chapters_item", item as Parcelable)
                activity?.startActivity(intent)

            }

            is SubjectsItem -> {
                mViewSubjectModel?.getSubjectChapters(activity, item.id.toString())
                sourceSubsection = item.name.toString()
            }
        }
    }

    fun loadFragmentByFilter(filterMap: HashMap<*, *>) {
        Log.e("LoadFragment by Filter", "++++++++++$filterMap")
        Log.e("LoadFragment by Filter", "++++++++++" + mSubjectAdapter?.mList?.size)
        if (filterMap.containsKey("Order By")) {
            val r = filterMap["Order By"] as ArrayList<String>
            if (r.contains("Chapter Number")) {

            } else if (r.contains("Chapter Number")) {
            }
        }
        if (filterMap.containsKey("All Chapters")) {
        }
    }

    /**
     * Three separate type checks choose the action. ChaptersItemCustom carries a chapter plus its
     * progress; !! throws if its chapter is null.
     */
    override fun onItemClick(position: Int, item: Any?) {
        if (item is ChaptersItemCustom) {
            val requestData = item as ChaptersItemCustom
            val chaptersModel = requestData.chaptersItem!!
            val intent = Intent(context, SubjectDetailActivity::class.java)
            intent.putExtra("chapters_item", chaptersModel as Parcelable)
            // When chaptersProgress is null, both progress extras are put as null.
            // percentCompleted is cut to an Int, so 72.9 becomes 72.
            intent.putExtra("chapters_status_completed", requestData.chaptersProgress?.showProgress as Serializable?)
            intent.putExtra("chapters_percentage_value", requestData.chaptersProgress?.percentCompleted?.toInt() as Serializable?)
            intent.putExtra("source_subsection", sourceSubsection)
            intent.putExtra("item_position", position)
            activity?.startActivity(intent)
        }
        // A plain chapter carries no progress extras.
        if (item is ChaptersItem) {
            val intent = Intent(context, SubjectDetailActivity::class.java)
            intent.putExtra("chapters_item", item as Parcelable)
            intent.putExtra("source_subsection", sourceSubsection.toString())
            intent.putExtra("item_position", position)
            activity?.startActivity(intent)
        }

        if (item is SubjectsItem) {
            // Kept so the next subject update reselects this tab and the kept tab stays selected
            // across updates.
            selectedTabPosition = position
            mViewSubjectModel?.getSubjectChapters(activity, item.id.toString())
            sourceSubsection = item.name.toString()
            try {
                // The "Subjects_View" event is sent only when the email, id, phone and device type
                // are all non-empty. Any exception it throws is ignored.
                if (!mUserEmail.equals("") &&
                        (!mUserId.equals("") && (!mUserPhone.equals("")) && (!mDeviceType.equals(""))
                                )) {
                    CTAnalytics.getInstance().pushTabData("Subjects_View", mUserEmail, mUserId, mUserPhone,mDeviceType)

                }
            } catch (e: Exception) {
            }

        }

    }

    /**
     * Shows or hides the progress bar through the base class; the null check skips both when the
     * layout has no progressBar.
     */
    override fun showLoading(show: Boolean) {
        if (this.requireView().findViewById<ProgressBar>(R.id.progressBar) != null) {
            if (show) {
                val progressBar = this.requireView().findViewById<ProgressBar>(R.id.progressBar)
                super.showLoading(progressBar)
            } else {
                val progressBar = this.requireView().findViewById<ProgressBar>(R.id.progressBar)
                super.hideLoading(progressBar)
            }
        }

    }

    override fun isShowingLoader(): Boolean {
        return super.isShowingLoading()
    }


    /**
     * Shows the error container with the expired panel and hides errorLayout; INVISIBLE still
     * keeps its space.
     */
    override fun showExpiredCoursesUI() {
        Log.e("show expired UI", "++++++++++++++")
        val errorRelativeLayout = this.requireView().findViewById<RelativeLayout>(R.id.errorRelativeLayout)
        errorRelativeLayout?.visibility = View.VISIBLE
        val expiredLayout = this.requireView().findViewById<View>(R.id.expiredLayout)
        expiredLayout?.visibility = View.VISIBLE

        val errorLayout = this.requireView().findViewById<View>(R.id.errorLayout)
        errorLayout?.visibility = View.INVISIBLE
        // The renew button and "or" text appear only when the "server_courses_available"
        // preference is true, while the subscribe text shows in both cases. When the fragment has
        // no activity, this whole block is skipped.
        activity?.let {
            if (PreferencesUtils.getInstance(it)
                            .getBooleanPreference("server_courses_available")) {
                this.requireView().findViewById<AppCompatButton>(R.id.renewButton)?.visibility = View.VISIBLE
                this.requireView().findViewById<AppCompatTextView>(R.id.orTV)?.visibility = View.VISIBLE
                this.requireView().findViewById<AppCompatTextView>(R.id.subscribeTV)?.visibility = View.VISIBLE
            } else {
                this.requireView().findViewById<AppCompatButton>(R.id.renewButton)?.visibility = View.GONE
                this.requireView().findViewById<AppCompatTextView>(R.id.orTV)?.visibility = View.GONE
                this.requireView().findViewById<AppCompatTextView>(R.id.subscribeTV)?.visibility = View.VISIBLE
            }
        }

    }
    override fun showNoActiveCoursesUI(show: Boolean) {

    }
}
