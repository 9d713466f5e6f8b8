/*
 * Shows one web page inside the app: the page at the "weburl" extra under a title bar with the
 * "screentitle" extra and a back button. Links stay in the page's web view, and back goes back in
 * the page's history before it closes the screen. Without an address the screen says so. The
 * "load_fragment" extra names the flow that opened the page (e.g. "nav_take_a_test").
 */
package com.evvero.master.ui.activity.webView

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evvero.master.R
import com.evvero.master.utils.destroyCompletely
import com.evvero.master.utils.log

class WebViewActivity : AppCompatActivity() {

    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        val url = intent.getStringExtra("weburl")
        log(this, "WebViewActivity ${intent.getStringExtra("load_fragment")} $url")

        findViewById<TextView>(R.id.web_view_title).text = intent.getStringExtra("screentitle") ?: ""
        findViewById<View>(R.id.web_view_back).setOnClickListener { onBackPressed() }

        val progressBar = findViewById<ProgressBar>(R.id.web_view_progress)
        val view = findViewById<WebView>(R.id.web_view)
        webView = view
        if (url.isNullOrEmpty()) {
            view.visibility = View.GONE
            progressBar.visibility = View.GONE
            findViewById<TextView>(R.id.web_view_message).visibility = View.VISIBLE
            return
        }
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                progressBar.visibility = View.GONE
            }
        }
        view.loadUrl(url)
    }

    override fun onBackPressed() {
        val view = webView
        if (view != null && view.canGoBack()) {
            view.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        webView?.destroyCompletely()
        webView = null
        super.onDestroy()
    }
}
