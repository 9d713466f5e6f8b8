/*
 * Replaces each URLSpan in a SpannableString with a URLSpanNoUnderline over the same range and
 * URL, so links stay clickable but lose their underline.
 */
package com.evvero.master.utils;

import android.text.SpannableString;
import android.text.style.URLSpan;

public class StringUtil {

    public static void stripUnderlines(SpannableString s) {

        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);

        for(URLSpan span:spans) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            s.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            s.setSpan(span, start, end, 0);
        }

    }

}
