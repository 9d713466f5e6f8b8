/*
 * Picasso transformation that returns the source bitmap unchanged, under one fixed cache key.
 */
package com.evvero.master.ui.screens.live.player.white.board

import android.graphics.Bitmap
import com.squareup.picasso.Transformation

class WhiteBoardBitmapTransformation : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        return source
    }

    override fun key(): String {
        return "transformation desiredWidth"
    }

}
