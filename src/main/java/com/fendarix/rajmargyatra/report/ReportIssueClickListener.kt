/*
 * Wraps a click on the report button in a View.OnClickListener that forwards its captured views,
 * the activity, the shared timer ref and the clicked view to handleReportClick.
 */
package com.fendarix.rajmargyatra.report

import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.TextView

import kotlin.jvm.internal.Ref

class ReportIssueClickListener(
    private val button: Button,
    private val timerTextView: Ref.ObjectRef<TextView>,
    private val activity: ReportIssueActivity,
    private val stopBtn: Ref.ObjectRef<Button>,
    private val confirmBtn: Ref.ObjectRef<Button>,
    private val countTimer: Ref.ObjectRef<CountDownTimer>
) : View.OnClickListener {

    override fun onClick(v: View) {
        handleReportClick(button, timerTextView, activity, stopBtn, confirmBtn, countTimer, v)
    }
}
