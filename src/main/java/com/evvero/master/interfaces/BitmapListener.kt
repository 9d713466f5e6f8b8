/*
 * Callback that receives a non-null Bitmap once one is available.
 */
package com.evvero.master.interfaces

import android.graphics.Bitmap

interface BitmapListener {
    fun onBitMapReceived(bitmap: Bitmap)
}
