/*
 * Shows a paged list of mock tests. onViewCreated sets up the adapter and loads the first page,
 * and each scroll to the bottom asks for the next page. getPelnoviaMockTests keeps offset,
 * eventsTotalCountAPI and isLoading to decide whether another request is allowed. Each response is
 * mapped by convertResponseToTestsData into TestsContentData rows, added to TestsAdapter, and the
 * fragment switches between the list and the empty-state view. Tapping a row opens the test
 * through ApiUtil, and repeated taps are blocked for one second.
 */
package com.evvero.master.ui.screens.reports

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.R
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.databinding.FragmentMockTestsBinding
import com.evvero.master.ui.screens.classes.ClassUtil
import com.evvero.master.utils.ApiUtil
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.others.DateUtils
import com.evvero.master.utils.onBottomScrolled
import com.caldevio.sdk.model.reports.EventTest
import com.caldevio.sdk.model.reports.MockTestsTakenResponse
import com.caldevio.sdk.model.reports.recentAtteptTest.Attempt
import com.caldevio.sdk.model.reports.recentAtteptTest.RecentlyAttempTestResponse
import com.caldevio.sdk.model.resumableContent.Content
import com.caldevio.sdk.utils.Success

import java.util.Locale

import kotlinx.coroutines.launch

class MockTestsFragment : Fragment() {

    /**
     * Assigned in onCreateView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mockTestsBinding: FragmentMockTestsBinding
    val viewModel by viewModels<MockTestsViewModel>()

    lateinit var testsAdapter: TestsAdapter
    /**
     * Page size sent with every getPelnoviaMockTests request.
     */
    var count: Int = 10
    /**
     * Start index of the next page. After each non-empty response it is set to the adapter's list
     * size, so it begins at 0.
     */
    var offset: Int = 0
    /**
     * totalCount from the latest response. Together with offset it decides when paging stops.
     */
    var eventsTotalCountAPI = 0

    /**
     * Set while a page request is in flight, so repeated bottom-scroll callbacks cannot start
     * overlapping requests for the same offset.
     */
    var isLoading = false

    companion object {
        val TAG: String = MockTestsFragment::class.java.simpleName
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mockTestsBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_mock_tests,
            container, false
        )
        // The view model is initialised only when the fragment is attached to an activity.
        activity?.let {
            viewModel.init(it)
        }
        with(mockTestsBinding) {
            toolBar?.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
        return mockTestsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        testsAdapter = TestsAdapter(this)
        offset = 0
        eventsTotalCountAPI = 0
        isLoading = false
        mockTestsBinding.contentRv.adapter = testsAdapter
        val manager = LinearLayoutManager(requireContext())
        mockTestsBinding.contentRv.layoutManager = manager

        // Reaching the bottom of the scroll view requests the next page. getPelnoviaMockTests
        // ignores the call when loading or when all pages are in.
        mockTestsBinding.nsv.onBottomScrolled(mockTestsBinding.contentRv) {
            onBottomScroll()
        }
        // Loads the first page at offset 0.
        getPelnoviaMockTests()
    }

    class TestsAdapter(val context: MockTestsFragment) :
        RecyclerView.Adapter<TestsAdapter.ContentViewHolder>() {
        /**
         * Assigning a new list replaces it and redraws everything. Calling list.addAll directly
         * bypasses this setter, so the caller must call notifyDataSetChanged itself, as the
         * loaders do.
         */
        var list: ArrayList<TestsContentData> = arrayListOf()
            set(value) {
                field = value
                notifyDataSetChanged()
            }
        var onClick: (data: Content) -> Unit = {}
        /**
         * Read once when the adapter is built, so a later change to the course preference does not
         * reach rows bound by this adapter.
         */
        var courseId = PreferencesUtils.getInstance(context.requireContext())
            .getStringPreference("course_id").toString()

        class ContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val iconIV = view.findViewById<ImageView>(R.id.iconIV)
            val subjectTV = view.findViewById<TextView>(R.id.subjectTV)
            val titleTV = view.findViewById<TextView>(R.id.titleTV)
            val descriptionTV = itemView.findViewById<TextView>(com.caldevio.R.id.descriptionTV)
            val seekBar = view.findViewById<SeekBar>(R.id.seekBar)

            val infoTV = view.findViewById<TextView>(R.id.infoTV)
            val noOfQustnsTV = view.findViewById<TextView>(R.id.noOfQustnsTV)
            val timeTV = view.findViewById<TextView>(R.id.timeTV)
            val endedDesc = view.findViewById<TextView>(R.id.endedDesc)

        }

        fun addAll(contents: List<TestsContentData>) {
            list.addAll(contents)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_mock_tests, parent, false)
            return ContentViewHolder(view)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
            val data = list[position]
            holder.subjectTV.text = data.subjectName.uppercase(Locale.ENGLISH)
            holder.subjectTV.setTextColor(
                ClassUtil.getResumeClassSubjectColor(data.subjectName.lowercase())
            )
            holder.titleTV.text = data.name

            holder.timeTV.text = data.durationInMin
            holder.noOfQustnsTV.text = "${data.noOfQs}Q's"

            // Formats endedDate twice, once as month and day and once as a 12-hour time whose
            // result is uppercased, to build the "Ended on … at …" line.
            holder.endedDesc.text = "Ended on ${
                DateUtils.getDate(
                    data.endedDate.toString(),
                    "MMM d"
                )
            } at ${DateUtils.getDate(data.endedDate.toString(), "hh:mm aa")?.uppercase(Locale.getDefault())}"

            holder.itemView.isClickable = true

            // Clickability is turned off at once and restored 1000 ms later on the main-thread
            // Handler, so a double tap cannot open the same test twice.
            holder.itemView.setOnClickListener {
                holder.itemView.isClickable = false // Disable further clicks
                // Re-enable clicks on the item after a delay
                Handler().postDelayed({ holder.itemView.isClickable = true }, 1000)

                // The request runs in the view model's scope rather than the view's, so it is not
                // cancelled when the view is destroyed while the fragment's view model is still
                // alive.
                ApiUtil.getContentDetailsAndOpenTest(context.requireContext(),context.viewModel.viewModelScope,data.contentID.toString() ,courseId ,hashMapOf())
            }
        }

        /**
         * After removing a row, notifyItemRangeChanged rebinds every row from index onward. For
         * example, removing index 2 from 5 rows rebinds the rows now at 2 and 3.
         */
        fun removeItem(index: Int) {
            list.removeAt(index)
            notifyItemRemoved(index)
            notifyItemRangeChanged(index, list.size - index)
        }
    }

    fun showProgress(listProgress: Boolean) {
        if (listProgress) {
            mockTestsBinding.progressBar.visibility = View.VISIBLE
        }else{
            mockTestsBinding.progressBar.visibility = View.GONE
        }
    }

    /**
     * Loads recently attempted MOCK tests with no paging. An Error result shows the empty state,
     * null leaves the screen unchanged, and any other result appends its attempts to the list.
     */
    fun getLMSData(){
        viewLifecycleOwner.lifecycleScope.launch {
            showProgress(true)
            val testsAttemptsResponse = viewModel.getLMSMockTests(this@MockTestsFragment , TestType.MOCK)
            AppLog.e("testsAttemptsResponse","+++++===$testsAttemptsResponse")

            showProgress(false)
            when (testsAttemptsResponse) {

                is Error -> {
                    mockTestsBinding.contentNotFoundRl.visibility = View.VISIBLE
                    mockTestsBinding.contentRv.visibility      = View.GONE
                }

                null -> {
                }

                else -> {
                    mockTestsBinding.contentNotFoundRl.visibility = View.GONE
                    mockTestsBinding.contentRv.visibility      = View.VISIBLE
                    val data = testsAttemptsResponse.data as RecentlyAttempTestResponse
                    Log.e("testsAttemptsResponse","+++++===$data")

                    data.attempts?.let { attempts ->
                        testsAdapter.list.addAll(convertResponseToTestsData(attempts))
                    }
                    testsAdapter.notifyDataSetChanged()
                }
            }

        }
    }

    fun getPelnoviaMockTests() {

        // Stops once everything has been fetched. With totalCount 23 and count 10, requests run at
        // offsets 0, 10 and 20; offset then becomes 23 and further calls return here. The first
        // call at offset 0 always goes through.
        if (offset > 0 && offset >= eventsTotalCountAPI) {
            return
        }

        if (isLoading) return

        isLoading = true
        viewLifecycleOwner.lifecycleScope.launch {
            showProgress(true)
            val testsAttemptsResponse = viewModel.getPelnoviaMockTests(this@MockTestsFragment,offset, count)
            showProgress(false)
            // Cleared before the result is handled. A null result leaves offset unchanged, so the
            // next bottom scroll retries the same page.
            isLoading = false
            when (testsAttemptsResponse) {

                is Error -> {
                mockTestsBinding.contentNotFoundRl.visibility = View.VISIBLE
                    mockTestsBinding.contentRv.visibility      = View.GONE
                }

                null -> {
                }

                else -> {
                    // A missing totalCount counts as 0, which shows the empty-state view and
                    // leaves offset unchanged.
                    eventsTotalCountAPI =
                        (testsAttemptsResponse.data as MockTestsTakenResponse).totalCount ?: 0
                    if (eventsTotalCountAPI == 0) {
                        mockTestsBinding.contentNotFoundRl.visibility = View.VISIBLE
                        mockTestsBinding.contentRv.visibility      = View.GONE
                    } else {
                        mockTestsBinding.contentNotFoundRl.visibility = View.GONE
                        mockTestsBinding.contentRv.visibility      = View.VISIBLE
                        val data = testsAttemptsResponse.data as MockTestsTakenResponse
                        AppLog.e("testsAttemptsResponse", "+++++===$data")

                        data.eventTests?.let { attempts ->
                            testsAdapter.list.addAll(convertResponseToTestsData(attempts))
                        }
                        testsAdapter.notifyDataSetChanged()

                        // Uses the real number of rows held rather than offset + count, so a short
                        // last page still gives the right next start index.
                        offset = testsAdapter.list.size
                    }
                }
            }

        }
    }

    internal fun onBottomScroll() {
        getPelnoviaMockTests()
    }

    /**
     * The item type is chosen from the first element only. Attempt entries that are null or have
     * no attemptDetails.timeFinish are skipped. EventTest entries are always added, with endedDate
     * falling back to 0 when there is no actual start time. An empty input, or one whose first
     * element is null, yields an empty list.
     */
    private fun convertResponseToTestsData(item: List<Any?>): ArrayList<TestsContentData> {
        var list = arrayListOf<TestsContentData>()
        if (item.size > 0) {
            if (item.first() is Attempt) {
                for (attempt in (item as List<Attempt?>)){
                    var data =
                        attempt?.attemptDetails?.timeFinish?.let {
                            TestsContentData(
                                attempt?.eventId ?: 0, attempt?.contentName?:"",attempt?.subjectName?:""
                                , "${attempt?.totalQuestions}","${attempt?.durationInMin}Mins",
                                it
                            )
                        }
                    data?.let { list.add(it) }
                }
            }
            if (item.first() is EventTest) {
                for (eventTest in (item as List<EventTest>)){
                    list.add(
                        TestsContentData(
                            eventTest.test?.contentId ?: 0, eventTest.test?.name?:"","MOCK TEST",
                            "${eventTest.test?.totalQuestions}"
                            ,"${eventTest.test?.durationInMin}Mins",
                            eventTest.event?.actualStartTime?:0
                        )
                    )
                }
            }

        }
        return list
    }

    /**
     * One row of the list. noOfQs and durationInMin are preformatted text, for example "45Mins".
     * contentID is what a tap uses to open the test.
     */
    class TestsContentData(
        val contentID:Int,
        val name:String,
        val subjectName:String,
        val noOfQs:String,
        val durationInMin:String,
        val endedDate:Long)
}
