/*
 * Runnable that loads the image at the view model's mPath through getBitmapFromGlide and, when the
 * listener receives the bitmap, stores it in mBitmapLiveData and asks the navigator to draw in
 * "canvas-image" mode.
 */
package com.evvero.master.ui.screens.live.player.white.board

import android.graphics.Bitmap
import com.evvero.master.interfaces.BitmapListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BitmapFetchTask(
    private val callback: WhiteBoardSubscribeCallback
) : Runnable {
    override fun run() {
        callback.viewModel.getBitmapFromGlide(callback.viewModel.mPath, object :
            BitmapListener {
            override fun onBitMapReceived(bitmap: Bitmap) {
                bitmap?.apply {
                    // Both steps run on the main thread, with the bitmap stored before the redraw.
                    GlobalScope.launch(Dispatchers.Main) {
                        callback.viewModel.mBitmapLiveData?.value = bitmap
                        callback.viewModel.navigator?.canvasDraw("canvas-image")
                    }
                }
            }
        })
    }
}
