/*
 * Turns SDK stream and subject lists into plain lists of display names, skipping any entry whose
 * name or nested subject title is null.
 */
package com.evvero.master.ui.screens.asktutor

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evvero.master.R
import com.evvero.master.databinding.FragmentAskTutorBinding
import com.evvero.master.ui.screens.tutorConnect.TutorNotiCounter
import com.evvero.master.utils.Constants
import com.evvero.master.utils.FileUtil
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.Util
import com.evvero.master.utils.log
import com.evvero.master.utils.onBottomScrolled
import com.caldevio.sdk.model.asktutor.Stream
import com.caldevio.sdk.model.asktutor.Subject

private fun streamListToStringArray(streamList: List<Stream>): ArrayList<String> {
	val array = ArrayList<String>()
	streamList.forEach { stream -> array.add(stream?.name ?: return@forEach) }
	return array
}

private fun subjectListStringArray(subjects: List<Subject>): ArrayList<String> {
	val array = ArrayList<String>()
	subjects.forEach { subject -> array.add(subject?.subject?.title ?: return@forEach) }
	return array
}

/*
 * Hosts the ask-a-tutor screen: the student types a question, may attach an image or PDF, picks a
 * stream and subject, and starts a tutor session, above a paged list of past sessions. The
 * fragment pushes user actions into AskTutorViewModel and reacts to its LiveData in observe(),
 * which fills the spinners, the session list and the session counter, and opens the chat screen
 * once a channel is created. The view model calls showProgress back on this fragment. Two flags,
 * dataLoaded and refreshAskTutorOnResume, decide when the form is reset and reloaded. Reloads
 * happen after returning from purchase or chat, but not after returning from the file picker.
 */
/**
 * Keeps the form state (attachmentUri, the spinner adapters, the once-per-load flags) in fields
 * that survive view recreation, while every view access goes through the nullable binding.
 */
class AskTutorFragment : Fragment() {

    val viewModel: AskTutorViewModel by viewModels()

    var binding: FragmentAskTutorBinding? = null

    /**
     * Built with this fragment, so the adapter can call back into it, for example to open a chat
     * through navigateToChatUI.
     */
    val adapter = SessionAdapter(this)
    /**
     * Guards updateData so the form is reset and data fetched once per load cycle; onResume clears
     * it when a refresh is requested.
     */
    var dataLoaded = false

    lateinit var streamSpinnerAdapter: WithDefaultSpinnerAdapter
    lateinit var subjectSpinnerAdapter: WithDefaultSpinnerAdapter

    /**
     * Makes updateBuySessionVisibility apply its layout once per load, even though two observers
     * call it; refreshSessionCount and onViewCreated reset it.
     */
    var isBuyButtonVisibilityUpdated = false

    /**
     * MIME filter passed to the OpenDocument picker, so the chooser offers only PNG, JPEG and PDF
     * documents.
     */
    val mimeTypes = arrayOf(
        "image/x-png",
        "image/png",
        "image/jpeg",
        "application/pdf"
    )

    /**
     * Set to true before leaving for purchase or chat, so returning reloads and clears the form.
     * The file chooser sets it to false, so returning from the picker keeps the typed question. It
     * starts true, so the first onResume also reloads.
     */
    var refreshAskTutorOnResume = true
    var isNavigationInProgress = false

    /**
     * Null when the fragment is not hosted by AskFragment; the bottom-sheet check then compares
     * null with false and never shows the sheet.
     */
    val parent: AskFragment?
        get() = parentFragment as? AskFragment

    companion object {
        val PickAttachmentResultCode = 1023
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in a nullable field, so every later view access is written with safe
        // calls.
        binding = FragmentAskTutorBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        binding?.sessionRV?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resetting here lets the session-count layout be applied again for the new view, because
        // the observers re-deliver their current values.
        isBuyButtonVisibilityUpdated = false

        binding?.attachIV?.setOnClickListener {
            openFileAttachmentChooser()
        }

        binding?.attachmentRemoveFL?.setOnClickListener {
            onRemoveAttachment()
        }

        // Each adapter gets a placeholder label and an empty list; the listeners treat position 0
        // as that placeholder and shift real positions by one.
        streamSpinnerAdapter = WithDefaultSpinnerAdapter("Select stream", arrayListOf())
        subjectSpinnerAdapter = WithDefaultSpinnerAdapter("Select subject", arrayListOf())
        binding?.streamSpinner?.adapter = streamSpinnerAdapter
        binding?.streamSpinner?.onItemSelectedListener = streamSelectedListener

        binding?.subjectSpinner?.adapter = subjectSpinnerAdapter
        binding?.subjectSpinner?.onItemSelectedListener = subjectSelectedListener

        // Runs before any text is typed, so the spinners and ask button start dimmed and disabled.
        updateSpinnersEnability()

        binding?.doubtET?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Any text edit re-evaluates whether the spinners and ask button may be used, and
                // hides a stale validation error.
                updateSpinnersEnability()
                binding?.errorTV?.visibility = View.GONE
            }
        })

        binding?.askBtn?.setOnClickListener(this::onAskTutorClicked)

        binding?.filterTV?.setOnClickListener {
            onFilterClicked(it)
        }

        binding?.addMoreBtn?.setOnClickListener(this::onAddMoreClicked)
        binding?.buySessionsBtn?.setOnClickListener(this::onAddMoreClicked)

        // RV
        val linearLayoutManager = LinearLayoutManager(requireContext())

        binding?.sessionRV?.layoutManager = linearLayoutManager
        binding?.sessionRV?.adapter = adapter

        // Scrolling the container to the bottom of the list requests the next page; results arrive
        // through moreSubscriptionSessions and are appended.
        binding?.mainNSV?.onBottomScrolled(binding?.sessionRV) {
            viewModel.getMoreSessions(this)
        }

        observe()

        log("AskTutorFragment onCreate $refreshAskTutorOnResume")

        updateData()
    }

    override fun onResume() {
        super.onResume()

        log("AskTutorFragment onResume $refreshAskTutorOnResume")

        if (refreshAskTutorOnResume) {
            refreshAskTutorOnResume = false
            dataLoaded = false
            updateData()
        }
        // Re-applies the stored attachment to the views, or hides the attachment row when there is
        // none. When updateData just ran, attachmentUri is already null, so the row is cleared.
        if (attachmentUri == null) {
            onRemoveAttachment()
        } else {
            onAddAttachment(attachmentUri!!)
        }
    }

    /**
     * Resets the form and fetches streams, subscription counts and the first page of sessions.
     * Selecting position 0 runs the stream listener, which clears the chosen stream and the
     * subject list.
     */
    fun updateData() {
        if(dataLoaded) return
        dataLoaded = true
        viewModel.getStreamList(this)
        binding?.streamSpinner?.setSelection(0)
        refreshSessionCount()
        viewModel.getSessions(this)
        binding?.doubtET?.setText("")
        attachmentUri = null
    }

    /**
     * The spinners and ask button are enabled when there is either typed text or an attachment.
     * For example, an empty question with a PDF attached still enables them, at alpha 1 instead of
     * 0.5.
     */
    private fun updateSpinnersEnability() {
        val filledText = binding?.doubtET?.text?.length ?: 0 > 0
        val hasAttachment = attachmentUri != null
        val enableSpinners = filledText || hasAttachment
        val alpha: Float = if (enableSpinners) {
            1f
        } else {
            0.5f
        }
        binding?.streamSpinnerLayout?.alpha = alpha
        binding?.subjectSpinnerLayout?.alpha = alpha
        enableSpinner(enableSpinners)
        enableAskButton(enableSpinners)
    }

    fun enableAskButton(enable: Boolean) {
        // The background swap and the enabled flag are changed together, so the button looks
        // disabled whenever it cannot be pressed.
        binding?.askBtn?.setBackgroundResource(if (enable) R.drawable.red_round_10 else R.drawable.red_round_10_disabled)
        binding?.askBtn?.isEnabled = enable
    }

    fun enableSpinner(enable: Boolean) {
        binding?.streamSpinner?.isEnabled = enable
        binding?.streamSpinner?.isClickable = enable
        binding?.subjectSpinner?.isEnabled = enable
        binding?.subjectSpinner?.isClickable = enable
    }

    private val streamSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            adapterView: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // Position 0 is the placeholder: the stream is cleared and the subject spinner is
            // emptied, so a subject from another stream cannot stay selected.
            if (position == 0) {
                viewModel.currentStream = null
                subjectSpinnerAdapter.submitList(arrayListOf())
                binding?.subjectSpinner?.setSelection(0)
                return
            }
            binding?.errorTV?.visibility = View.GONE
            // Placeholder offset: position 3 maps to streamList[2]. The chosen code is then used
            // by getSubjectList to load that stream's subjects.
            viewModel.currentStream = viewModel.streamList.value?.filter { it?.name != null }?.get(position - 1)?.code
            Log.d("currentGrade", "onItemSelected: " + viewModel.currentStream)
            viewModel.getSubjectList(this@AskTutorFragment)
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {}
    }
    private val subjectSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            adapterView: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // Same placeholder rule as the stream spinner. Position 0 clears the subject, which
            // makes onAskTutorClicked show the validation error.
            if (position == 0) {
                viewModel.currentSubject = null
                return
            }
            binding?.errorTV?.visibility = View.GONE
            viewModel.currentSubject = viewModel.subjectList.value?.filter { it?.subject?.title != null }?.get(position - 1)?.subjectCode
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {}
    }

    fun openFileAttachmentChooser() {
        // Cleared before launching so that returning from the system picker does not run
        // updateData, which would wipe the question and attachment.
        refreshAskTutorOnResume = false
        attachmentPick.launch(mimeTypes)
    }

    var attachmentUri: Uri? = null

    /**
     * 5 × 1024 × 1024 bytes, the largest accepted attachment.
     */
    val _5MB: Long = 5242880

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * created, as the Activity Result API requires. A cancelled pick returns null and changes
     * nothing. A file of unknown size counts as 0 bytes and is accepted.
     */
    val attachmentPick = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let {
            val size = FileUtil.getSize(context, it)
            if ((size ?: 0L) > _5MB) {
                Toast.makeText(context, "File size is greater than 5 MB, Please select a file less than 5 MB", Toast.LENGTH_SHORT).show()
                return@let
            }
            onAddAttachment(it)
        }
    }

    /**
     * Stores the URI and shows its name and thumbnail. PDFs show a fixed icon, other files are
     * loaded from the URI itself. The spinner state is then re-evaluated, since an attachment
     * alone enables asking.
     */
    private fun onAddAttachment(uri: Uri) {
        attachmentUri = uri
        binding?.fileAttachmentLayout?.visibility = View.VISIBLE
        val fileName = FileUtil.getFileName(context, uri)
        val extension = FileUtil.getExtension(fileName)
        binding?.attachThumbnailIV?.let {
            log("Extension $extension")
            Glide.with(it.context).load(if (extension == "pdf") R.drawable.icon_ask_tutor_pdf else uri)
                .transform(CenterCrop(), RoundedCorners(6)).into(it)
        }
        binding?.attachmentNameTV?.setText(fileName)
        updateSpinnersEnability()
    }

    fun onRemoveAttachment() {
        attachmentUri = null
        // INVISIBLE rather than GONE keeps the row's space in the layout.
        binding?.fileAttachmentLayout?.visibility = View.INVISIBLE
        updateSpinnersEnability()
    }

    fun observe() {

        // Both subscription data and the session list feed updateBuySessionVisibility, which waits
        // until both are present.
        viewModel.activeSubscriptions.observe(viewLifecycleOwner) {
            updateBuySessionVisibility()
        }
        viewModel.subscriptionSessions.observe(viewLifecycleOwner) { res ->
            updateBuySessionVisibility()
            // An empty or null page shows the empty-state layout and clears the adapter, so no
            // rows from an earlier filter remain.
            if (res.sessions.isNullOrEmpty()) {
                binding?.noSessionLayout?.visibility = View.VISIBLE
                binding?.sessionRV?.visibility = View.GONE
                adapter.list = arrayListOf()
            } else {
                binding?.noSessionLayout?.visibility = View.GONE
                binding?.sessionRV?.visibility = View.VISIBLE
                adapter.list = ArrayList(res?.sessions!!.filterNotNull())
            }
        }

        viewModel.moreSubscriptionSessions.observe(viewLifecycleOwner) { res ->
            adapter.addItems(res.sessions?.filterNotNull())
        }

        // An empty or null stream response is ignored, so the spinner keeps its previous entries.
        viewModel.streamList.observe(viewLifecycleOwner) { res ->
            if (!res.isNullOrEmpty()) {
                streamSpinnerAdapter.submitList(streamListToStringArray(res))
            }
        }

        viewModel.subjectList.observe(viewLifecycleOwner) { res ->
            if (!res.isNullOrEmpty()) {
                subjectSpinnerAdapter.submitList(subjectListStringArray(res))
            } else {
                subjectSpinnerAdapter.submitList(arrayListOf())
            }
            // The adapter is set on the spinner again after every subject list update, so the
            // spinner rebuilds from the new entries.
            binding?.subjectSpinner?.adapter = subjectSpinnerAdapter
        }

        // A created channel without a URL does nothing. Otherwise the chat opens with addData
        // true, so the chosen stream, subject, question and attachment go with it.
        viewModel.createSessionChannelRes.observe(viewLifecycleOwner) { res ->
            res.channel?.channelUrl?.let {
                navigateToChatUI(
                    it,
                    viewModel.newChannelSessionId,
                    res?.isTutorSlotAvailable ?: false,
                    true
                )
            }
        }
    }

    /**
     * Clears the once-only flag before fetching, so the fresh subscription data is applied to the
     * layout again.
     */
    fun refreshSessionCount(){
        isBuyButtonVisibilityUpdated = false
        viewModel.getActiveSubscriptions(this)
    }

    fun updateBuySessionVisibility(){
        log("updateBuySessionVisibility isBuyButtonVisibilityUpdated: $isBuyButtonVisibilityUpdated")
        val subscriptions = viewModel.activeSubscriptions.value
        // Returns until both LiveData values exist, and after the first full run for this load
        // cycle.
        val sessions = viewModel.subscriptionSessions.value ?: return
        if(subscriptions == null || isBuyButtonVisibilityUpdated) return
        isBuyButtonVisibilityUpdated = true
        // Missing counts are treated as 0. For example, total 10 and used 7 gives remaining 3.
        val totalSession = subscriptions.totalSessionCount ?: 0
        val remaining = totalSession - (subscriptions.usedSessionCount ?: 0)
        log("updateBuySessionVisibility remaining: $remaining, sessions: ${sessions.sessions?.size ?: 0}")

        // With no sessions purchased at all, the question box stops accepting input and is dimmed,
        // and filtering is disabled.
        val hasNoSession = totalSession == 0
        val doubtTextViewAlpha = if (hasNoSession) 0.5f else 1f
        binding?.doubtET?.alpha = doubtTextViewAlpha
        binding?.doubtET?.inputType = if (hasNoSession) InputType.TYPE_NULL else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        binding?.sessionTitleLayout?.alpha = doubtTextViewAlpha
        binding?.filterTV?.isEnabled = !hasNoSession

        // The buy button replaces the counter only when there is no session history and no
        // sessions were purchased. Otherwise the counter shows, and a subscriber with 0 remaining
        // gets the buy bottom sheet once, tracked by the parent's flag.
        if (sessions.sessions.isNullOrEmpty() && hasNoSession) {
            binding?.buySessionsBtn?.visibility = View.VISIBLE
            binding?.sessionCountLayout?.visibility = View.GONE
        } else {
            binding?.buySessionsBtn?.visibility = View.GONE
            binding?.sessionCountLayout?.visibility = View.VISIBLE
            setSessionText(remaining, totalSession, remaining == 0)
            if (subscriptions.hasSubscription == true && remaining == 0) {
                if (parent?.isBuySessionsBottomSheetShown == false) {
                    parent?.isBuySessionsBottomSheetShown = true
                    BuySessionsBottomSheet.show(parentFragmentManager)
                }
            }
        }

        binding?.congratsTV?.visibility = View.GONE

        // True when any subscription has the academy flag set, both counts present, and used below
        // total. For example, 2 used of 5 counts, 5 used of 5 does not.
        val hasPelnoviaAcademySubscription = subscriptions.subscriptions?.any {
            it?.hasPelnoviaAcademySubscription == true && it?.usedCount != null && it?.sessionCount != null
                    && it.usedCount!! < it.sessionCount!!
        } ?: false

        if (hasPelnoviaAcademySubscription) {
            // The layout text is used when available, otherwise the fallback string. Its leading
            // spaces leave room for the icon.
            val span =
                SpannableString(
                    binding?.congratsTV?.text ?: "  Congratulations! As a Pelnovia Academy subscriber, you have access to 5 free Ask a tutor sessions for the month."
                )
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.icon_ask_tutor_congrats,
                null
            )?.let {
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                // The icon span covers character 0 only, so it is drawn in place of the first
                // space of the message.
                span.setSpan(CenteredImageSpanSubclass(it), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }

            binding?.congratsTV?.text = span
            binding?.congratsTV?.visibility = View.VISIBLE
        }
    }

    fun onAddMoreClicked(view: View) {
        // Returning from the purchase flow triggers a reload so the new session count is shown.
        refreshAskTutorOnResume = true
        activity?.let { Util.openBuySessionAutologin(it) }
    }

    private fun onFilterClicked(view: View) {
        // The filter sheet edits viewModel.sessionReq; applying it re-fetches the first page of
        // sessions with that request.
        AskTutorFilterBottomSheet.show(
            parentFragmentManager,
            viewModel.sessionReq,
            onApply = {
                viewModel.getSessions(this)
            }
        )
    }

    fun onAskTutorClicked(view: View) {
        val question = binding?.doubtET?.text?.toString() ?: ""
        // Both a stream and a subject must be chosen. The message names only the subject when the
        // stream is already set.
        if (viewModel.currentStream == null || viewModel.currentSubject == null) {
            if (viewModel.currentSubject == null && viewModel.currentStream != null) {
                binding?.errorTV?.setText("Please select subject")
            }
            if (viewModel.currentStream == null && viewModel.currentSubject == null) {
                binding?.errorTV?.setText("Please select stream and subject")
            }
            binding?.errorTV?.visibility = View.VISIBLE
            return
        } else {
            binding?.errorTV?.visibility = View.GONE
            viewModel.createSession(this, question)
        }
    }

    fun navigateToChatUI(channelId: String, sessionId: Int?, isTutorSlotsAvailable: Boolean, addData: Boolean? = null) {
        // Repeated calls within 1000 ms are dropped, so a double tap or repeated event opens only
        // one chat screen.
        if (isNavigationInProgress) return
        isNavigationInProgress = true
        Handler(Looper.getMainLooper()).postDelayed({
            isNavigationInProgress = false
        }, 1000)
        // Returning from the chat screen reloads the list and clears the form.
        refreshAskTutorOnResume = true
        NavigationUtils.openScreenInHelperActivity(context, ScreenType.EXPERT_CHANNEL) {
            // The question details are only passed for a newly created session; opening an
            // existing one sends only the channel and session ids.
            if (addData == true) {
                putExtra("ASK_stream_selected", viewModel.currentStream)
                putExtra("ASK_sub_selected", viewModel.currentSubject)
                putExtra("ASK_tutor_ques_message", binding?.doubtET?.text?.toString())
                putExtra("ASK_tutor_ques_attachment", attachmentUri)
                putExtra("ASK_TUTOR_isTutorSlotAvailable", isTutorSlotsAvailable)
            }

            putExtra(Constants.CHANNEL_ID, channelId)

            putExtra(Constants.SESSION_ID, sessionId)
            // The block is applied to the Intent being built, so this passes that Intent to
            // getGroupChatUser, not the fragment.
            context?.let { TutorNotiCounter.getGroupChatUser(it, this) }
        }

    }

    fun showProgress(show: Boolean) {
        binding?.pb?.isVisible = show
        // Only the enabled flag is toggled here, not the background, so the ask button keeps its
        // current look while a request runs.
        binding?.askBtn?.isEnabled = !show
    }

    fun setSessionText(count: Int, total: Int, noRemaining: Boolean) {
        // One or fewer remaining sessions selects the highlight colours in getSessionCountSpan.
        val isInBetween = count <= 1
        if (noRemaining) {
            binding?.addMoreBtn?.text = "Buy sessions"
            binding?.sessionCountTV?.text = getSessionCountSpan(count, total, isInBetween)
        } else {
            binding?.addMoreBtn?.text = "Buy more sessions"
            binding?.sessionCountTV?.text = getSessionCountSpan(count, total, isInBetween)
        }

    }

    /**
     * Builds the counter text. With count 3 and total 10 it reads "3 out of 10 Sessions
     * remaining", with count 0 it reads "0 Sessions available". The count part is bold, and the
     * trailing text gets its own colour span.
     */
    fun getSessionCountSpan(count: Int, total: Int, isRed: Boolean): SpannableStringBuilder {
        val countSpan = if (count == 0) "0" else "$count out of $total"
        val builder = SpannableStringBuilder()
        val mBoldSpan = StyleSpan(Typeface.BOLD)
        var start = builder.length
        builder.append(countSpan)
        builder.setSpan(mBoldSpan, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        start = builder.length
        val regularTextColor: Int = Color.parseColor(if (isRed) "#818181" else "#030202")
        val sRegular = ForegroundColorSpan(regularTextColor)
        builder.append(if (count == 0) " Sessions available" else " Sessions remaining")
        builder.setSpan(sRegular, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // A second colour span over the count part. It uses a separate colour when isRed is true,
        // and the same colour as the trailing text otherwise.
        val redtextColor: Int = Color.parseColor(if (isRed) "#ed1b36" else "#030202")
        val sRed = ForegroundColorSpan(redtextColor)
        builder.setSpan(
            sRed,
            0,
            countSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }


    //Special class for aligning the bitmap icon as per maximum height of line.
    //The icon will align to the center of line
    class CenteredImageSpanSubclass(drawable: Drawable) : ImageSpan(drawable) {

        /**
         * Draws the drawable itself instead of using ImageSpan's baseline placement, working in a
         * saved canvas state so the translation does not leak to later text.
         */
        override fun draw(
            canvas: Canvas,
            text: CharSequence?,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {

            canvas.save()
            val icon = drawable
            // The line's top plus half the line height minus half the icon height. For example, a
            // 60-pixel line and a 40-pixel icon give an offset of 10 below the line's top.
            val transY = top + ((bottom - top) / 2
                    - icon.bounds.height() / 2)
            canvas.translate(x, transY.toFloat())
            icon.draw(canvas)
            canvas.restore()
        }
    }
}
