/*
 * Lists the learner's resumable content (classes and materials) in pages, with left-swipe actions
 * on each row: remove it from the list, and bookmark or unbookmark it. A Zoom session row is
 * opened here through ContinueLearningViewModel; every other row opens its detail screen from the
 * adapter.
 */
package com.evvero.master.ui.screens.dashboard.continuelearning

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.utils.SwipeButtonState
import com.evvero.master.utils.SwipeButtonStyleUtil
import com.evvero.master.utils.SwipeControllerCallbackV2
import com.caldevio.sdk.model.resumableContent.ContentX
import com.caldevio.sdk.model.resumableContent.ResumableContent
import kotlin.jvm.internal.Ref

/**
 * The view model sends results back through this fragment's public methods: showProgress,
 * contentVisibility, openZoom and the page observers.
 */
class ContinueLearningFragment : Fragment() {

    /**
     * This is resolved lazily with LazyThreadSafetyMode.NONE, so first access must come from one
     * thread. The store, factory and extras providers below share this one delegate, so they all
     * resolve the same owner.
     */
    private val ownerDelegate: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProvider(ThisFragmentProvider(this)))
    /**
     * The view model is created or fetched on first access to viewModel, which here is
     * onViewCreated.
     */
    private val viewModel: ContinueLearningViewModel by ViewModelLazy(
        ContinueLearningViewModel::class,
        ViewModelStoreProvider(ownerDelegate),
        ViewModelFactoryProvider(this, ownerDelegate),
        CreationExtrasProvider(null, ownerDelegate)
    )

    val adapter = ContentAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_continue_learning, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.continueLearningRV)
        recyclerView.adapter = adapter
        // The remove button is built the same way for every row. The bookmark button is built from
        // the swiped position, so it reflects that row's bookmark state at swipe time.
        ItemTouchHelper(
            SwipeControllerCallbackV2(
                context,
                SwipeDisabledPredicate,
                { SwipeButtonStyleUtil.getRemoveButtonV2(RemoveResumeAction(this)) },
                { position -> bookmarkButton(position) }
            )
        ).attachToRecyclerView(recyclerView)
        // The next page is asked for once the last row is shown.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A positive dy limits this to downward scrolls. canScrollVertically(1) is false
                // once the list cannot move further down.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    viewModel.getMoreResumableContent(this@ContinueLearningFragment)
                }
            }
        })
        viewModel.resumableContent.observe(viewLifecycleOwner) {
            // The first page replaces the whole list. An empty result hides the list and shows the
            // empty text.
            adapter.list = toContentData(it)
            contentVisibility(adapter.list.isNotEmpty())
        }
        viewModel.moreResumableContent.observe(viewLifecycleOwner) {
            // Later pages are appended, and visibility is not recomputed for them.
            adapter.addAll(toContentData(it))
        }
        // The first page is requested every time the view is created.
        viewModel.getResumableContent(this)
    }

    /**
     * Pairs each content with its own progress entry, matched by content id.
     */
    private fun toContentData(result: ResumableContent?): ArrayList<ContentData> {
        // A null result yields an empty list. A content with no matching progress gets null. For
        // example, contents with ids 5 and 7 and progress only for 7 give (5, null) and (7, p7).
        val progress = result?.progress ?: emptyList()
        return ArrayList(result?.contents.orEmpty().map { content ->
            ContentData(content, progress.find { it.contentId == content.content?.contentId })
        })
    }

    private fun bookmarkButton(position: Int): SwipeButtonState {
        // An out-of-range position gives null data, so contentId and progress are null and the
        // plain bookmark button is built.
        val data = adapter.list.getOrNull(position)
        // The id is wrapped in a Ref.ObjectRef so the action receives a holder rather than a
        // copied value.
        val contentId = Ref.ObjectRef<Int?>()
        contentId.element = data?.content?.content?.contentId
        val progress = data?.progress
        // Only an explicit true shows the bookmarked state. Null progress and false both lead to
        // the bookmark button.
        return if (progress?.isBookmarked == true) {
            SwipeButtonStyleUtil.getBookmarkedButtonV2(UnbookmarkContentAction(contentId, this, progress))
        } else {
            SwipeButtonStyleUtil.getBookmarkButtonV2(BookmarkContentAction(this, contentId, progress))
        }
    }

    fun showProgress(show: Boolean) {
        // If the view is already gone, this does nothing.
        view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * With nothing to resume, the list gives way to the empty text.
     */
    fun contentVisibility(visible: Boolean) {
        view?.findViewById<View>(R.id.continueLearningRV)?.visibility = if (visible) View.VISIBLE else View.GONE
        view?.findViewById<View>(R.id.emptyTV)?.visibility = if (visible) View.GONE else View.VISIBLE
    }

    fun openZoom(url: String) {
        try {
            // If no installed app can open the link, the exception is caught and a toast is shown
            // instead, provided the fragment still has a context.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            context?.let { Toast.makeText(it, "Unable to open the session link", Toast.LENGTH_SHORT).show() }
        }
    }

    fun onZoomItemClicked(content: ContentX, courseId: String) {
        val map = HashMap<String, Any>()
        map["Course_ID"] = courseId
        map["Interactive_Type"] = "zoom"
        // Session_ID and Lecture_Name are added only when present. The call below still passes
        // contentId.toString(), which yields "null" for a null id, and uses empty strings for a
        // missing providerId, name or type.
        content.contentId?.let { map["Session_ID"] = it.toString() }
        content.name?.let { map["Lecture_Name"] = it }
        viewModel.getZoomDetailsM(
            content.contentId.toString(), content.providerId ?: "", this,
            content.name ?: "", content.type ?: "", map
        )
    }
}
