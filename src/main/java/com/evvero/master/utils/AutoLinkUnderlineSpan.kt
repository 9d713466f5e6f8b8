/*
 * UnderlineSpan whose draw step clears the underline flag, so spanned text shows no underline.
 */
package com.evvero.master.utils

import android.text.TextPaint
import android.text.style.UnderlineSpan

class AutoLinkUnderlineSpan : UnderlineSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
