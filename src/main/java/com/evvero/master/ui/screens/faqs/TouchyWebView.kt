/*
 * WebView whose three constructors only pass their arguments through to WebView, so it can be
 * created in code or inflated from layouts; only its touch handling differs.
 */
package com.evvero.master.ui.screens.faqs

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class TouchyWebView : WebView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    // Keeps parent views from taking over the touch stream while the web view is touched
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // This is sent again on every event because parents clear the flag when each new gesture
        // begins.
        requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)

    }
}
