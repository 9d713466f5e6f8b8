/*
 * Plays one embedded video in a WebView. onCreate reads a URL from the launching intent, wraps it
 * in a small HTML page holding a single iframe, and loads that page as inline data. The companion
 * helpers find a supported player URL inside an HTML string, giving callers the value to pass in.
 * The WebView refuses all navigation, any switch of the player into or out of its own fullscreen
 * mode closes the activity, and onDestroy releases the WebView.
 */
package com.evvero.master.ui.screens.faqs

import android.graphics.Rect
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.evvero.master.R
import com.evvero.master.utils.destroyCompletely
import com.evvero.master.utils.log
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils
import kotlin.math.min

class VideoActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate from the layout and null before that, which is why every use goes
     * through a safe call.
     */
    var webView: WebView? = null

    companion object {
        fun extractVideoUrl(html: String?): String? {
            if (html == null) return null
            var videoUrl: String? = checkUrl(html, "https://dashboard.videograph.ai/videos/embed")

            if (videoUrl == null) {

                videoUrl = checkUrl(html, "https://www.youtube.com")

                if (videoUrl == null) {

                    videoUrl = checkUrl(html, "https://youtu.be")

                    if (videoUrl == null) {

                        videoUrl = checkUrl(html, "https://m.youtube.com")
                    }
                }
            }

            return videoUrl
        }

        // Returns the URL starting at videoPlatformUrl up to the next double quote, or null if absent
        fun checkUrl(html: String, videoPlatformUrl: String): String? {
            // Only the first occurrence counts, and later URLs from the same platform are ignored.
            val index = html.indexOf(videoPlatformUrl)
            log("faqs URL $videoPlatformUrl $index ")
            return if (index != -1) {
                val urlOnward = html.substring(index)
                val end = urlOnward.indexOf('"')
                if (end == -1) return null
                var videoUrl = urlOnward.substring(0, end)
                log("faqs URL $videoUrl ")

                // Recomputes the same slice as above, so the returned value equals the one just
                // logged.
                videoUrl = urlOnward.substring(0, end)
                videoUrl
            } else {
                null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_faq_video)
        webView = findViewById(R.id.wv)
        // A missing extra leaves url null, so the WebView is configured but nothing is loaded.
        val url: String? = intent.getStringExtra(FaqsFragment.videoUrl)
        log("faqs URL bundle $url")

        webView?.settings?.useWideViewPort = true
        webView?.settings?.loadWithOverviewMode = true
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.domStorageEnabled = true
        webView?.isVerticalScrollBarEnabled = false
        // Lets media start without a tap, matching the autoplay permission the iframe below
        // grants.
        webView?.settings?.mediaPlaybackRequiresUserGesture = false

        webView?.webViewClient = object : WebViewClient() {
            // Blocks all navigation away from the embedded player
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return true
            }
        }

        // Closes the screen when the player enters or leaves fullscreen
        val webChromeClient = object : WebChromeClient() {
            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                super.onShowCustomView(view, callback)
                log("faqs onShowCustomView $url")
                finish()
            }

            override fun onHideCustomView() {
                log("faqs onHideCustomView $url")
                finish()
            }
        }

        val rect = Rect()
        // Measures the visible window area in pixels. Both sides are then converted to dp, so they
        // line up with CSS pixels under the device-width viewport the page declares.
        window.decorView.getWindowVisibleDisplayFrame(rect)

        val height = SimpleTooltipUtils.dpFromPx(rect.height().toFloat())
        val width = SimpleTooltipUtils.dpFromPx(rect.width().toFloat())
        // Using the shorter side keeps the player on screen in either orientation. For example, a
        // 360 x 720 dp frame gives 360, and the iframe height becomes 312.0 after subtracting 48.
        val minHeight = min(height, width)
        webView?.webChromeClient = webChromeClient

        if (url != null) {
            log("faqs URL height $height, width: $width")
            val myVideo =
                "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                        "</head>\n" +
                        "<body>" +
                        "<iframe width=\"100%\" height=\"${minHeight - 48f}\" id=\"player\" type=\"text/html\" " +
                        "src=\"$url\"" +
                        " title=\"YouTube video player\" frameborder=\"0\" " +
                        "style=\" " + "" +
                        "border: none; " +
                        "aspect-ratio:1.77777\" " +
                        " allow=\"accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope; picture-in-picture; web-share\" allowfullscreen></iframe>" +
                        "</body></html>"
            // loadData takes the markup itself rather than a URL, and the iframe then fetches the
            // player from the extracted address.
            webView?.loadData(
                Base64.encodeToString(myVideo.toByteArray(Charsets.UTF_8), Base64.NO_PADDING),
                "text/html; charset=utf-8",
                "base64"
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hands the WebView to the project's destroyCompletely helper once the activity is
        // destroyed.
        webView?.destroyCompletely()
    }
}
