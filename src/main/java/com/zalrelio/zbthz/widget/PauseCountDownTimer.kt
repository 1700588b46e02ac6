/*
 * Wraps a CountDownTimer built once from the constructor values and forwards its ticks and finish
 * to an OnCountDownListener.
 */
package com.zalrelio.zbthz.widget

import android.os.CountDownTimer

/** Counts millisInFuture down on the main thread, ticking each countDownInterval. */
class PauseCountDownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val listener: OnCountDownListener
) {
    interface OnCountDownListener {
        fun onTick(millisUntilFinished: Long)

        fun onFinish()
    }

    private val timer = object : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) = listener.onTick(millisUntilFinished)

        override fun onFinish() = listener.onFinish()
    }

    fun start() {
        // Restarts from millisInFuture each time; CountDownTimer keeps no elapsed time across
        // cancel.
        timer.start()
    }

    fun cancel() {
        // No further onTick or onFinish arrives until start() is called again.
        timer.cancel()
    }
}
