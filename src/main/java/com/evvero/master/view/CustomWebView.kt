/*
 * A WebView that answers the text-editor query only on the main thread; from any other thread it
 * logs and reports false without calling into WebView. The two extra constructors fill in the
 * default webViewStyle attribute, so the view can be built from XML or from code.
 */
package com.evvero.master.view

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.webkit.WebView
import com.evvero.master.utils.log

class CustomWebView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : WebView(context, attrs, defStyleAttr) {


    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, android.R.attr.webViewStyle)

    constructor(context: Context) : this(context, null, android.R.attr.webViewStyle)


    override fun onCheckIsTextEditor(): Boolean {
        // Off the main thread, report no text editor instead of asking WebView
        return if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onCheckIsTextEditor()
        } else {
            log(this, "onCheckIsTextEditor not main thread")
            // False tells the input system that this view offers no text editor for that call.
            false
        }
    }
}
