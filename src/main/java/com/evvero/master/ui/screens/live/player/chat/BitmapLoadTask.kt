/*
 * Runnable that fetches the image at mPath through the view model and publishes the resulting
 * bitmap to mBitmapLiveData.
 */
package com.evvero.master.ui.screens.live.player.chat

import android.graphics.Bitmap
import com.evvero.master.interfaces.BitmapListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class BitmapLoadTask(private val viewModel: ChatViewModel, private val mPath: String) : Runnable {

    override fun run() {
        viewModel.getBitmapFromGlide(mPath, object : BitmapListener {
            override fun onBitMapReceived(bitmap: Bitmap) {
                if (bitmap != null) {
                    // LiveData.value may only be set on the main thread, so the callback switches
                    // there first.
                    GlobalScope.launch(Dispatchers.Main) {
                        viewModel.mBitmapLiveData?.value = bitmap
                    }
                }
            }

        })

    }
}
