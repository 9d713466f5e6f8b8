/*
 * Extension helpers for views: rendering HTML into a TextView or WebView, tearing down a WebView,
 * and toggling a button's enabled state together with its background. The WebView helper clears
 * the view and resets its settings on every call before loading. Content that declares the MathML
 * namespace goes through a wrapper page that loads a script from the app's assets.
 * destroyCompletely ends with destroy(), so that WebView must not be used afterwards.
 */
@file:JvmName("UiUtilsKt")

package com.evvero.master.utils

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Base64
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import com.evvero.master.R

//region Method to set rich text to text view
fun TextView.setHtml(html: String?) {
    if(html==null)return
    // API 24 and newer use the compact mode; older versions use the single-argument form.
    val sequence: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
    else Html.fromHtml(html);

    // Block elements can leave a trailing newline in the result. Only one final '\n' is dropped,
    // so the text view shows no extra blank line.
    text=  if(sequence.isNotEmpty() && sequence[sequence.length - 1] == '\n')
        sequence.subSequence(0, sequence.length - 1)
    else
        sequence
}
//endregion

//region Method to set rich text to web view
fun WebView.setHtml(html: String?) {
    if(html==null)return
    this.apply {
        clearCache(false)
        removeAllViews()
        clearHistory()
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.javaScriptEnabled = true
        settings.allowFileAccess = false
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.loadWithOverviewMode = true
        setOnLongClickListener { v: View? -> true }
        isLongClickable = false

        // Only content declaring the MathML namespace is wrapped in a page whose head loads the
        // bundled asset script. The asset base URL lets that page reach it.
        if (html.contains("xmlns=\"http://www.w3.org/1998/Math/MathML\"")) {
            val web = "<html><head>" +
                    "<script type=\"text/javascript\" async src=\"file:///android_asset/mml-svg.js\"></script>" +
                    "</head><body>" + html + "</body></html>"
            loadDataWithBaseURL(
                "file:///android_asset/",
                web,
                "text/html; charset=utf-8",
                "UTF-8",
                ""
            )
        } else loadData(
            Base64.encodeToString(html.toByteArray(Charsets.UTF_8), Base64.NO_PADDING),
            "text/html; charset=utf-8",
            "base64"
        )
    }
}
//endregion

//region Method to destroy completely the web view
fun WebView.destroyCompletely() {
    this.apply {
        tag = null
        clearCache(false)
        clearHistory()
        removeAllViews()
        destroy()
    }
}
//endregion

//region Method to copy the string character by character
fun getPercentEncodedString(html: String): String {
    // The input is rebuilt one character at a time, so the result always equals the input.
    val decodedString = StringBuffer()

    for (c in html) {
        decodedString.append(c)
    }

    return decodedString.toString()
}
//endregion

//region Method to handle button enable or disable state
fun Button.enable(enable: Boolean){
    if(enable){
        // This resolves to the no-argument overload below, not to a recursive call.
        enable()
    }else{
        disable()
    }
}

fun Button.enable(){
    setBackgroundResource(R.drawable.button_red_fill)
    isEnabled = true
}

fun Button.disable(){
    setBackgroundResource(R.drawable.button_red_fill_disabled)
    isEnabled = false
}
//endregion
