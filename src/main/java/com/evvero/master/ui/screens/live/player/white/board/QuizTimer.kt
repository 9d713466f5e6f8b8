/*
 * Counts down a quiz answer window, shows the time left as minutes:seconds in a TextView, and
 * locks the answer list when it ends. onTick formats each tick. onFinish resets the text to 00:00,
 * calls the fragment's stopTimer, and picks a disableClickable form on the fragment's adapter
 * according to whether the view model reports an answer as submitted.
 */
package com.evvero.master.ui.screens.live.player.white.board

import android.os.CountDownTimer
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evvero.master.R

class QuizTimer(
        private val fragment: WhiteBoardFragment,
        private val textView: TextView,
        private val activity: FragmentActivity?,
        millisInFuture: Long,
        countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds are truncated. For example, 65,900 ms left gives 65 s, so minutesValue 1
        // and secondsValue 5. Anything under 1,000 ms gives 0 and shows 00:00.
        val seconds = millisUntilFinished / 1000
        if (seconds > 0) {
            val minutesValue = seconds / 60
            val secondsValue = seconds % 60
            var strLength: Int
            try {
                strLength = minutesValue.toString().length
            } catch (e: Exception) {
                strLength = 0
            }
            // One-digit minutes, including 0, get a leading zero, and one-digit seconds do too. So
            // 65 s shows 01:05 and 45 s shows 00:45. Minutes of two or more digits print as they
            // are, so 725 s shows 12:05.
            if ((minutesValue == 0L) ||
                strLength == 0 ||
                strLength == 1
            ) {
                if (strLength == 1) {
                    if (secondsValue.toString().length == 1) {
                        textView.text = "0" + minutesValue.toString() + ":" + "0" + secondsValue.toString()
                    } else {
                        textView.text = "0" + minutesValue.toString() + ":" + secondsValue.toString()
                    }
                } else {
                    if (secondsValue.toString().length == 1) {
                        textView.text = "00:" + "0" + secondsValue.toString()
                    } else {
                        textView.text = "00:" + secondsValue.toString()
                    }
                }
            } else {
                if (secondsValue.toString().length == 1) {
                    textView.text = minutesValue.toString() + ":" + "0" + secondsValue.toString()
                } else {
                    textView.text = minutesValue.toString() + ":" + secondsValue.toString()
                }
            }

        } else {
            textView.text = "00:00"
        }
    }

    override fun onFinish() {
        // The fade animations are applied through the activity before the text and list are reset.
        activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        textView.text = "00:00"
        fragment.stopTimer()
        // With a view model present and no answer submitted, the adapter gets the three-argument
        // call (false, the submitted flag, true). Otherwise, including when the view model is
        // null, it gets the one-argument call with true.
        if (fragment.mWhiteBoardViewModel != null && (!fragment.mWhiteBoardViewModel!!.isAnswerSubmitted)) {
            fragment.mAdapter?.disableClickable(false, fragment.mWhiteBoardViewModel?.isAnswerSubmitted ?: false, true)
        } else {
            fragment.mAdapter?.disableClickable(true)
        }
    }

}
