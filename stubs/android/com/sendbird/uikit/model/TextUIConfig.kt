// Stand-in for the Sendbird UIKit v3 (not served): the text colour and font of message text; unset values leave the view's own.
package com.sendbird.uikit.model

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat

class TextUIConfig internal constructor(private var textColor: Int? = null, private var customFontRes: Int? = null) {

    /** Takes over the values set in config. */
    fun apply(config: TextUIConfig): TextUIConfig {
        config.textColor?.let { textColor = it }
        config.customFontRes?.let { customFontRes = it }
        return this
    }

    internal fun applyTo(view: TextView) {
        textColor?.let { view.setTextColor(it) }
        customFontRes?.let { res -> ResourcesCompat.getFont(view.context, res)?.let { view.typeface = it } }
    }

    class Builder {
        private var textColor: Int? = null
        private var customFontRes: Int? = null

        fun setTextColor(textColor: Int): Builder {
            this.textColor = textColor
            return this
        }

        fun setCustomFontRes(customFontRes: Int): Builder {
            this.customFontRes = customFontRes
            return this
        }

        fun build() = TextUIConfig(textColor, customFontRes)
    }
}
