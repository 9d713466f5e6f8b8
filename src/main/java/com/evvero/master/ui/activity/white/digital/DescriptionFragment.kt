/*
 * Finds the progress entry whose contentId equals this content's contentId, logs it and returns
 * the first match, or returns null when the list is empty or nothing matches.
 */
package com.evvero.master.ui.activity.white.digital

import com.evvero.master.utils.log
import com.caldevio.sdk.model.chapterContents.ContentsItem
import com.caldevio.sdk.model.chapterContents.ContentsProgressItem
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvero.master.databinding.FragmentVideoDescriptionBinding
import com.evvero.master.utils.ContentAction
import com.evvero.master.utils.ContentDetails
import com.evvero.master.utils.UiUtils
import com.evvero.master.utils.onBottomScrolled
import com.caldevio.sdk.model.chapterContents.ChapterContents
import com.caldevio.sdk.model.subjectChapters.GetSubjectChapters
import java.text.SimpleDateFormat
import java.util.Locale

fun ContentsItem.getProgress(progressList: ArrayList<ContentsProgressItem>): ContentsProgressItem? {
    if(progressList.isEmpty()) return null

    progressList.forEach {
        if(contentId == it?.contentId) {
            log("BOOKMARK id: ${it?.contentId} progress: ${it?.percentCompleted}")
            return it
        }
    }
    return null
}

/*
 * Shows the details of one content item passed in the fragment arguments: its name, chapter, a
 * subject/time/teacher line, a collapsible description, a chapter spinner and a paged list of that
 * chapter's contents. onViewCreated reads the details, wires the views, registers LiveData
 * observers and then calls updateData. updateData copies the ids into DescriptionViewModel and
 * starts the chapter and subject requests. When chapters arrive, the spinner is filled and set to
 * the current chapter, which loads that chapter's contents, and scrolling to the bottom appends
 * further pages.
 */
class DescriptionFragment : Fragment() {

    companion object {
        val Tag: String = DescriptionFragment::class.java.simpleName
        val ContentDetailsKey: String = "contentDetailsKey"
    }

    var binding: FragmentVideoDescriptionBinding? = null

    val viewModel: DescriptionViewModel by viewModels()

    /**
     * True while the description is expanded; flipped by the show-more click and read by
     * updateShowMore.
     */
    var isShowMore = false
    var contentAction: ContentAction? = null

    var spinnerAdapter: CourseSpinnerAdapter? = null

    /**
     * Selections made by the user and by setSelection in updateChapters both end here, so each one
     * reloads the chapter contents.
     */
    val chapterItemSelectListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
            onSpinnerItemSelected(position)

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    /**
     * Null under any other host activity, and video clicks are then dropped.
     */
    val parentActivity: DigitalBoardLivePlayerActivity? get() = activity as? DigitalBoardLivePlayerActivity;
    var contentAdapter: ContentAdapter = ContentAdapter(this, this::onContentItemClicked)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVideoDescriptionBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        binding?.contentRV?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Below API 33 the untyped getParcelable is used with a safe cast; from 33 the typed
        // overload is used. Missing or mistyped arguments give null, and updateData then does
        // nothing.
        viewModel.contentDetails = arguments?.let {
            if (Build.VERSION.SDK_INT < 33)
                it.getParcelable<Parcelable>(ContentDetailsKey) as? DisplayContentDetails
            else
                it.getParcelable(ContentDetailsKey, DisplayContentDetails::class.java)
        }

        contentAction = ContentAction(lifecycleScope, requireContext())

        updateShowMore()
        binding?.showMoreTV?.setOnClickListener {
            // Collapsing scrolls back to the top first, so the view is not left scrolled past the
            // shortened text.
            if (isShowMore) {
                binding?.nsv?.smoothScrollTo(0, 0)
            }

            isShowMore = !isShowMore
            updateShowMore()
        }

        spinnerAdapter = CourseSpinnerAdapter(requireContext())
        binding?.chapterSpinner?.adapter = spinnerAdapter
        binding?.chapterSpinner?.onItemSelectedListener = chapterItemSelectListener

        binding?.contentRV?.layoutManager = LinearLayoutManager(requireContext())
        binding?.contentRV?.adapter = contentAdapter
        // Each time the scroll view reaches its bottom, the next page is requested; results arrive
        // through moreChapterContents.
        binding?.nsv?.onBottomScrolled(binding?.contentRV) {
            viewModel.getMoreChapterContents(this)
        }

        observe()
        updateData(viewModel.contentDetails)
    }

    fun observe() {
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        viewModel.chapters.observe(viewLifecycleOwner, ::updateChapters)
        viewModel.chapterContents.observe(viewLifecycleOwner, ::onChapterContents)
        viewModel.moreChapterContents.observe(viewLifecycleOwner, ::onMoreChapterContents)
    }

    /**
     * The bar shows if the caller asks for it or the view model reports a load in progress, so
     * show=false only mirrors the view model flag.
     */
    fun updateContentLoading(show: Boolean = false) {
        log(this, "updateContentLoading $show ${viewModel.isChapterContentsLoading}")
        binding?.contentPB?.visibility =
            if (show || viewModel.isChapterContentsLoading) View.VISIBLE else View.GONE
    }

    fun updateShowMore() {
        if (isShowMore) {
            binding?.descriptionTV?.maxLines = Int.MAX_VALUE
            binding?.showMoreTV?.text = "Show less"
        } else {
            // Collapsed state is two lines; the button text always matches the state.
            binding?.descriptionTV?.maxLines = 2
            binding?.showMoreTV?.text = "Show more"
        }
    }

    fun updateData(contentDetails: DisplayContentDetails?) {
        // With null details the views keep their layout defaults and no request is made.
        contentDetails ?: return

        // The requests below take only the fragment, not the ids, so these fields are filled
        // before they are made.
        viewModel.courseId = contentDetails.courseID
        viewModel.subjectId = contentDetails.subjectId
        viewModel.contentId = contentDetails.contentId
        viewModel.chapterId = contentDetails.chapterId

        viewModel.getSubjectChapters(this)

        binding?.chapterNameTV?.text = contentDetails.chapterName

        binding?.videoNameTV?.text = contentDetails.name

        // The callback gets the subject text as it and builds the info line from subject, time
        // range and teacher.
        viewModel.getCourseSubject(this) {
            // A missing start falls back to 0 only so formatting succeeds; timeString stays null,
            // so no time is shown. Example: a 10:00 AM start with 5400 s gives "10:00 AM - 11:30
            // AM".
            val activeFrom = contentDetails.activeFrom ?: 0L
            val startTime = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(activeFrom)
            val endTime = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(
                activeFrom + ((contentDetails.durationInSec ?: 0) * 1000)
            )
            var timeString: String? = null
            if (contentDetails.activeFrom != null) {
                timeString = "$startTime - $endTime"
            }
            binding?.videoInfoTV?.text =
                UiUtils.getDotSeparatedString(arrayListOf(it, timeString, contentDetails.teacherName))
        }

        if (!contentDetails.description.isNullOrEmpty()) {
            binding?.descriptionTV?.text = contentDetails.description
            // Line count is only known after layout, so check it once the view is drawn
            binding?.descriptionTV?.post {
                log(this, "LINECOUNT " + binding?.descriptionTV?.lineCount)
                // The button shows at two lines or more, so a text of exactly two lines still
                // shows it.
                val isLineExcessed = (binding?.descriptionTV?.lineCount ?: 0) >= 2
                binding?.showMoreTV?.visibility = if (isLineExcessed) View.VISIBLE else View.GONE
            }
        }

        // This runs before the posted check above, which may later hide the button again.
        val isDescriptionEmpty = contentDetails.description.isNullOrEmpty()
        binding?.showMoreTV?.visibility = if (isDescriptionEmpty) View.GONE else View.VISIBLE
        binding?.descriptionTV?.visibility = if (isDescriptionEmpty) View.GONE else View.VISIBLE
    }

    fun onContentItemClicked(contentsItem: ContentsItem) {
        // These three types are played by the host activity; clicking the item already shown does
        // nothing.
        if (contentsItem.type in arrayOf(
                "ClientVideoContent",
                "ClientLectureContent",
                "ClientInteractiveSessionContent",
            )
        ) {
            // The view model keeps contentId as a string, so the numeric id is converted before
            // comparing.
            if (contentsItem.contentId.toString() != viewModel.contentId) {
                parentActivity?.onVideoClicked(contentsItem)
            }
        } else ContentDetails.createContentDetails(contentsItem)?.let {
            contentAction?.open(it)
        }
    }

    fun updateChapters(chapters: GetSubjectChapters) {
        // A missing response or chapter list returns early and leaves the spinner as it was.
        val chapterList = chapters.response?.chapters?.filterNotNull() ?: return
        spinnerAdapter?.updateList(chapterList)
        // Posted so the selection runs after the adapter has taken the new list. If the current
        // chapter is not in the list, nothing is selected.
        binding?.chapterSpinner?.post {
            val index = chapterList.indexOfFirst { it.id == viewModel.chapterId }
            if (index >= 0) {
                binding?.chapterSpinner?.setSelection(index)
                log(this, "updateChapters update spinner")
            }
        }
    }

    fun onSpinnerItemSelected(position: Int) {
        spinnerAdapter?.selectedIndex = position

        // A missing entry or id sets chapterId to null, and the contents request is still made.
        val chapterId = spinnerAdapter?.list?.get(position)?.id
        viewModel.chapterId = chapterId

        viewModel.getChapterContents(this)
    }

    /**
     * Replaces the whole list and marks the current content as selected; an empty or missing
     * result clears the adapter and shows the no-content view.
     */
    fun onChapterContents(chapterContents : ChapterContents?) {
        val contents = chapterContents?.response?.contents?.filterNotNull()
        val contentProgress = chapterContents?.response?.progress?.ContentsProgress?.filterNotNull()

        contentAdapter.subjectName = chapterContents?.response?.subjectName
        contentAdapter.selectedContentId = viewModel.contentId
        if (contents.isNullOrEmpty()) {
            binding?.contentRV?.isVisible = false
            binding?.noContentLL?.isVisible = true

            contentAdapter.setList(ArrayList(), null)
        } else {
            binding?.contentRV?.isVisible = true
            binding?.noContentLL?.isVisible = false

            contentAdapter.setList(contents, contentProgress)
        }
    }

    /**
     * Appends a page; an empty page is ignored and the visibility of the list and the no-content
     * view is left unchanged.
     */
    fun onMoreChapterContents(chapterContents : ChapterContents) {
        val contents = chapterContents.response?.contents?.filterNotNull()
        val contentProgress = chapterContents.response?.progress?.ContentsProgress?.filterNotNull()

        if (!contents.isNullOrEmpty()) {
            contentAdapter.updateList(contents, contentProgress)
        }
    }
}
