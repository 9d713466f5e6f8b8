/*
 * Bottom sheet that filters tutor sessions by stream, subject and status, reading preselections
 * from a shared SessionReq and writing the choices back. When the view is created, each of the
 * three collapsible sections is wired to its adapter, streams are requested from the SDK and the
 * fixed status list is filled. Picking a stream clears the subject selection and requests that
 * stream's subjects. Apply copies the code of the first selected item in each list into
 * sessionReq, runs onApply, then dismisses.
 */
package com.evvero.master.ui.screens.asktutor

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvero.master.R
import com.evvero.master.utils.log
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Application.AppManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.asktutor.Status
import com.caldevio.sdk.model.asktutor.Stream
import com.caldevio.sdk.model.asktutor.Subject

class AskTutorFilterBottomSheet : BottomSheetDialogFragment() {
	
	/**
	 * These fields track the section that is currently expanded, so tapping another section can
	 * collapse it first; all three stay null until the first tap.
	 */
	var selectedRecyclerView: RecyclerView? = null
	var selectedTitleTextView: TextView? = null
	var selectedArrowImageView: ImageView? = null
	
	/**
	 * Supplies the preselected codes and receives the applied ones; when it is null, nothing is
	 * preselected and apply writes nothing.
	 */
	var sessionReq: SessionReq? = null
	
	/**
	 * Receives the picked stream's code; the old subject index is dropped because it pointed into
	 * the previous stream's subjects.
	 */
	val streamAdapter = FilterAdapter(false) { code ->
		subjectAdapter.lastSelected = null
		getSubjects(code)
	}
	
	val subjectAdapter = FilterAdapter(false)
	
	val statusAdapter = FilterAdapter(false)
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NORMAL, R.style.BottomSheetDialogNew)
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.bottom_sheet_ask_tutor_filter, container, false)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		setUpFilter(
				requireView().findViewById(R.id.stream_rl),
				requireView().findViewById(R.id.stream_rv),
				streamAdapter,
				requireView().findViewById(R.id.stream_tv),
				requireView().findViewById(R.id.stream_arrow_iv))
		
		setUpFilter(
				requireView().findViewById(R.id.subject_rl),
				requireView().findViewById(R.id.subject_rv),
				subjectAdapter,
				requireView().findViewById(R.id.subject_tv),
				requireView().findViewById(R.id.subject_arrow_iv))
		
		setUpFilter(
				requireView().findViewById(R.id.status_rl),
				requireView().findViewById(R.id.status_rv),
				statusAdapter,
				requireView().findViewById(R.id.status_tv),
				requireView().findViewById(R.id.status_arrow_iv))
		
		// Runs after the adapters are attached, so the fetched lists land in RecyclerViews that
		// already exist.
		getSessionsFilters()
		
		requireView().findViewById<AppCompatButton>(R.id.apply_btn)?.setOnClickListener {
			// A list with no selected item yields null, which clears that filter in the request.
			sessionReq?.stream  = streamAdapter.list.firstOrNull { it.isSelected }?.code
			sessionReq?.subject = subjectAdapter.list.firstOrNull { it.isSelected }?.code
			sessionReq?.status  = statusAdapter.list.firstOrNull { it.isSelected }?.code
			onApply()
			dismiss()
		}
	}
	
	fun setUpFilter(parentLayout: RelativeLayout?, recyclerView: RecyclerView?, adapter: FilterAdapter,
	                titleTextView: TextView?, arrowImageView: ImageView?) {
		recyclerView?.layoutManager = LinearLayoutManager(requireContext())
		recyclerView?.adapter = adapter
		
		// Collapse the previously opened section, then toggle this one
		parentLayout?.setOnClickListener {
			// Tapping the section that is already open toggles it twice, once as the previous
			// section and once as the new one, so it stays open.
			updateVisibility(selectedRecyclerView, selectedTitleTextView, selectedArrowImageView)
			selectedRecyclerView = recyclerView
			selectedTitleTextView = titleTextView
			selectedArrowImageView = arrowImageView
			updateVisibility(recyclerView, titleTextView, arrowImageView)
		}
	}
	
	fun updateVisibility(recyclerView: RecyclerView?, titleTextView: TextView?, arrowImageView: ImageView?) {
		// A null view, such as the empty previous section on the first tap, leaves everything
		// unchanged.
		val context = recyclerView?.context ?: return
		
		// Visible becomes gone with the arrow at 0° and the muted colour; gone becomes visible
		// with the arrow at 180° and the dark colour; the chosen colour then tints both the arrow
		// and the title.
		val color = if (recyclerView.visibility == View.VISIBLE) {
			recyclerView.visibility = View.GONE
			arrowImageView?.rotation = 0f
			ContextCompat.getColor(context, R.color.sub_color_)
		} else {
			recyclerView.visibility = View.VISIBLE
			arrowImageView?.rotation = 180f
			ContextCompat.getColor(context, R.color.text_color_dark)
		}
		
		arrowImageView?.imageTintList = ColorStateList.valueOf(color)
		titleTextView?.setTextColor(color)
	}
	
	fun onStreamList(streamList: List<Stream>) {
		val stream = streamList.firstOrNull { it.code == sessionReq?.stream }
		// This is -1 when no stream matches the requested code.
		val selectedIndex = fromStream(streamList).indexOfFirst { it.code == sessionReq?.stream }
		streamAdapter.lastSelected = selectedIndex
		// Load the subjects of the preselected stream
		stream?.code?.let { streamAdapter.onSelect(it) }
		log("ASK_TUTOR onStreamList selectedIndex: ${streamAdapter.lastSelected}, size: ${streamList.size}")
		// The index stored above marks that item as selected; -1 marks nothing.
		streamAdapter.list = fromStream(streamList).apply {
			streamAdapter.lastSelected?.let { last ->
				if(last > -1) {
					this[last].isSelected = true
				}
			}
		}
	}
	
	fun onSubjectList(subjects: List<Subject>) {
		val list = fromSubject(subjects).apply {
			this.forEach {
				// Every item whose code matches is marked, and lastSelected below becomes the
				// first such index or -1.
				if(sessionReq?.subject == it.code) {
					it.isSelected = true
				}
			}
		}
		log("ASK_TUTOR onSubjectList size:${subjects.size}")
		subjectAdapter.lastSelected = list.indexOfFirst { it.isSelected }
		subjectAdapter.list = list
	}
	
	fun addStatusList() {
		// Fixed labels mapped to status codes; the item matching sessionReq.status is preselected.
		val list =  arrayListOf(
			FilterItem("Active", "started"),
			FilterItem("Resolved", "completed"),
			FilterItem("Waiting", "not-started"),
			FilterItem("Withdrawn", "cancelled"),
			FilterItem("Session reported", "reported")
		).apply {
			this.forEach {
				if(sessionReq?.status == it.code) {
					it.isSelected = true
				}
			}
		}
		log("ASK_TUTOR onStatusList size: ${list.size}")
		statusAdapter.list = list
	}
	
	fun getSessionsFilters() {
		CaldeVioSDK.getNewInstance(context).applicationManager.getExpertStreams(object : AppManager.AppManagerCallback<MutableList<Stream>> {
			// Only a non-null list is passed on; on failure the stream list is left as it is.
			override fun onSuccess(streams: MutableList<Stream>?) {
				streams?.let { onStreamList(it) }
			}
			
			override fun onFailure(error: ErrorData) {
				
			}
			
		})
		// The status list is filled whatever the stream request returns.
		addStatusList()
	}
	
	fun getSubjects(subject: String?) {
		// A null stream code sends no request.
		subject ?: return
		
		CaldeVioSDK.getNewInstance(context).applicationManager.getExpertSubjects(subject, object : AppManager.AppManagerCallback<List<Subject>> {
			override fun onSuccess(subjects: List<Subject>?) {
				subjects?.let { onSubjectList(it) }
			}
			
			override fun onFailure(error: ErrorData) {
			}
		})
	}
	
	companion object {
		private val Tag = AskTutorFilterBottomSheet::class.java.simpleName
		
		val tag: String
			get() = Tag
		
		fun show(fragmentManager: FragmentManager, sessionReq: SessionReq?, onApply: () -> Unit) {
			// sessionReq and onApply are set before show, so onViewCreated and the apply button
			// can read them.
			AskTutorFilterBottomSheet().apply {
				this.sessionReq = sessionReq
				this.onApply = onApply
			}.show(fragmentManager, Tag)
		}
		
	}
	
	/**
	 * No-op by default, so apply only updates sessionReq unless the caller passes a callback.
	 */
	var onApply: () -> Unit = { }
	
}

val blue = Color.parseColor("#4a9df1")

private fun fromStream(streamList: List<Stream>): ArrayList<FilterItem> {
	val list = ArrayList<FilterItem>()
	// Streams lacking a name or code are skipped; three streams with one null name give two items.
	streamList.forEach { stream -> list.add(FilterItem(stream.name ?: return@forEach, stream.code ?: return@forEach)) }
	return list
}

private fun fromSubject(subjects: List<Subject>?): ArrayList<FilterItem> {
	subjects ?: return arrayListOf()
	val list = ArrayList<FilterItem>()
	// The label comes from the nested subject title and the code from subjectCode; entries missing
	// either are skipped.
	subjects.forEach { subject -> list.add(FilterItem(subject.subject?.title ?: return@forEach, subject.subjectCode ?: return@forEach)) }
	return list
}

private fun fromStatus(statuses: List<Status>?): ArrayList<FilterItem> {
	statuses ?: return arrayListOf()
	val list = ArrayList<FilterItem>()
	// The label comes from name and the code from status; entries missing either are skipped.
	statuses.forEach { subject -> list.add(FilterItem(subject.name ?: return@forEach, subject.status ?: return@forEach)) }
	return list
}
