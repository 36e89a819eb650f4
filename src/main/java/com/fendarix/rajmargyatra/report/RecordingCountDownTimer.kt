/*
 * Counts down a voice recording and shows the seconds left. When time runs out it stops the
 * recorder and swaps the stop button for the confirm button. The views and the timer come through
 * shared Ref holders, so changes made here are seen by other code holding the same refs.
 */
package com.fendarix.rajmargyatra.report

import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.TextView

import kotlin.jvm.internal.Ref

class RecordingCountDownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val timerTextView: Ref.ObjectRef<TextView>,
    private val wavObj: wavClass,
    private val activity: ReportIssueActivity,
    private val stopbtn: Ref.ObjectRef<Button>,
    private val confirmBtn: Ref.ObjectRef<Button>,
    private val countTimer: Ref.ObjectRef<CountDownTimer>
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds are truncated and padded to two digits, so 9500 ms gives "09".
        val seconds = String.format("%02d".format(millisUntilFinished / 1000))
        timerTextView.element.text = "Timer: $seconds seconds"
    }

    override fun onFinish() {
        timerTextView.element.text = "Timer: 00 seconds"
        wavObj.stopRecording()
        activity.isRecording = false

        timerTextView.element.visibility = View.GONE
        stopbtn.element.visibility = View.GONE
        confirmBtn.element.visibility = View.VISIBLE

        countTimer.element?.let { timer ->
            timer.cancel()
            countTimer.element = null
        }
    }
}
