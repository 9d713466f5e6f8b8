/*
 * Shows FAQ answers as HTML inside a RecyclerView, together with a tappable support email and
 * phone number. onViewCreated sets up the toolbar and contact views, attaches the adapter, starts
 * observing the view model's faqs, and then asks the view model to fetch; the view model toggles
 * this fragment's progress bar around the request. setUpWebView prepares one WebView for one Faq
 * and sends full-screen video requests to VideoActivity. onDestroyView tears down the web views of the
 * rows still visible.
 */
package com.evvero.master.ui.screens.faqs

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.databinding.FragmentFaqsBinding
import com.evvero.master.utils.Util
import com.evvero.master.utils.destroyCompletely
import com.evvero.master.utils.log
import com.caldevio.sdk.model.faq.Faq

class FaqsFragment : Fragment() {

    /**
     * Set in onCreateView; every use goes through a safe call, so a call made when it is null does
     * nothing.
     */
    var binding: FragmentFaqsBinding ? = null

    companion object {

        private val Tag = FaqsFragment::class.java.simpleName

        /**
         * Intent extra key under which setUpWebView hands the extracted video URL to
         * VideoActivity.
         */
        private const val VideoUrl = "VideoUrl"

        val videoUrl: String
            get() = VideoUrl

        val tag: String
            get() = Tag

        fun newInstance(): FaqsFragment {
            return FaqsFragment()
        }
    }

    val viewModel by viewModels<FaqsViewModel>()

    /**
     * Built with the fragment rather than with the view, so the same adapter and its list are
     * attached again each time onViewCreated runs.
     */
    val adapter = FaqAdapter(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFaqsBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolBar?.setNavigationIcon(R.drawable.icon_back)
        binding?.toolBar?.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        val emailAddress = Util.getSupportEmailAddress(requireContext())
        binding?.mailTV?.text = emailAddress
        binding?.mailTV?.setOnClickListener {
            // An ACTION_SENDTO intent with a mailto: URI is matched only by apps that send
            // messages to that address.
            val emailIntent = Intent(
                Intent.ACTION_SENDTO,
                Uri.parse("mailto:$emailAddress")
            )
            try {
                startActivity(emailIntent)
            } catch (e: ActivityNotFoundException) {
                log(this, "faqs no mail app")
            }
        }
        val phoneNumber = Util.getSupportPhoneNumber(requireContext())
        binding?.callTV?.text = phoneNumber
        binding?.callTV?.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in and places no call.
            val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
            startActivity(dialIntent)
        }
        binding?.faqRV?.layoutManager = LinearLayoutManager(requireContext())
        binding?.faqRV?.adapter = adapter
        // The observer must be registered before the fetch starts, because the fetch's result
        // arrives by updating faqs.
        observe()
        viewModel.getFAQList(this)
    }

    fun observe() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed, and a newly
        // created view receives the latest stored FaqRes when it starts observing.
        viewModel.faqs.observe(viewLifecycleOwner) {
            log(this, "faqs size ${it.faqs?.size}")
            // A response with null faqs leaves the adapter's current list as it is.
            val faqs = it.faqs ?: return@observe
            adapter.list = faqs
        }
    }

    override fun onDestroyView() {
        destroyOptionsWebViews(binding?.faqRV)
        binding?.faqRV?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyOptionsWebViews(binding?.faqRV)
    }

    fun destroyOptionsWebViews(recyclerView: RecyclerView?) {
        // If the list is empty, both positions are -1 (NO_POSITION), so the loop runs once for -1,
        // finds no holder and does nothing.
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
        val firstVisibleItem = layoutManager?.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager?.findLastVisibleItemPosition()
        if (firstVisibleItem == null || lastVisibleItem == null) return
        log(this, "Faqs destroyOptionsWebViews $firstVisibleItem $lastVisibleItem")
        for (position in firstVisibleItem..lastVisibleItem) {
            // Only holders that are bound and of the FAQ type are handled; null or other holders
            // are skipped.
            when (val holder = recyclerView?.findViewHolderForAdapterPosition(position)) {
                is FaqAdapter.FaqsViewHolder -> {
                    holder.answerWV.destroyCompletely()
                }
            }
        }
    }

    /**
     * Called by FaqsViewModel, with true before the request and with false once it finishes or
     * fails.
     */
    fun showProgress(show: Boolean) {
        binding?.pb?.isVisible = show
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setUpWebView(webView: WebView, faq: Faq?) {
        val ws = webView.settings
        // Embedded players in the answer HTML need JavaScript, and autoplay without a user gesture
        // lets them start when asked.
        ws.javaScriptEnabled = true
        ws.mediaPlaybackRequiresUserGesture = false
        ws.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        webView.webChromeClient = object : WebChromeClient() {
            // Plays the video in VideoActivity instead of full screen, then reloads the answer
            override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
                log(this, "faqs onShowCustomView ${faq?.id}")
                context?.apply {
                    // The URL is taken from the answer HTML, not from the view WebView passes in.
                    val url = VideoActivity.extractVideoUrl(faq?.answer)
                    val intent = Intent(this, VideoActivity::class.java)
                    intent.putExtra(videoUrl, url)
                    startActivity(intent)
                }
                webView.removeAllViews()
                // With no answer, the web view is left empty after its child views are removed.
                val html = faq?.answer ?: return
                webView.loadData(
                    Base64.encodeToString(html.toByteArray(Charsets.UTF_8), Base64.NO_PADDING),
                    "text/html; charset=utf-8", "base64"
                )
            }

            override fun getDefaultVideoPoster(): Bitmap? {
                val def = super.getDefaultVideoPoster()
                // A 1x1 RGB_565 bitmap is the fallback, so this never returns null.
                if (def != null) return def
                val result = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
                return result
            }

            override fun onHideCustomView() {
                log(this, "faqs onHideCustomView ${faq?.id}")
            }
        }
        webView.setBackgroundColor(Color.parseColor("#f2f5f8"))
        // A null faq or answer leaves the view configured but with no content.
        val html = faq?.answer ?: return
        webView.loadData(
            Base64.encodeToString(html.toByteArray(Charsets.UTF_8), Base64.NO_PADDING),
            "text/html; charset=utf-8", "base64"
        )
    }
}
