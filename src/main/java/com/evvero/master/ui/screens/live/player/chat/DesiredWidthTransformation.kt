/*
 * Picasso transformation that returns the source bitmap unchanged under a fixed cache key.
 */
package com.evvero.master.ui.screens.live.player.chat

import android.graphics.Bitmap
import com.squareup.picasso.Transformation

class DesiredWidthTransformation : Transformation {
    override fun key(): String = "transformation desiredWidth"

    override fun transform(source: Bitmap): Bitmap {
        return source
    }
}
