package com.fendarix.rajmargyatra.report

import android.view.View
import android.widget.Button

import kotlin.jvm.internal.Ref

/**
 * Keeps the captured button, activity and refs so each click is forwarded to handleReportClick
 * along with the tapped view.
 */
class ReportIssueClickListener(
    private val button: Button,
    private val ref1: Ref.ObjectRef<*>,
    private val activity: ReportIssueActivity,
    private val ref3: Ref.ObjectRef<*>,
    private val ref4: Ref.ObjectRef<*>,
    private val ref5: Ref.ObjectRef<*>
) : View.OnClickListener {

    override fun onClick(v: View) {
        handleReportClick(button, ref1, activity, ref3, ref4, ref5, v)
    }
}
