/*
 * Shows a list of complaints as rows. Each row gets a type icon, chosen by matching the complaint
 * type against the issue_list string array, and a status chip styled from the complaint status.
 * Tapping a row opens ReportResponseActivity for that complaint. Closed complaints with no
 * feedback yet show a button that opens a rating dialog. The dialog checks the rating and
 * comments, fills a ComplaintFeedback and passes it, with the dialog and a context, to the
 * submitFeedback callback given to the adapter.
 */
package com.fendarix.rajmargyatra.report

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Icon
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.databinding.ReportedIssueListItemBinding
import kotlin.math.roundToInt

/**
 * The submitFeedback callback is handed unchanged to every ViewHolder on each bind, and
 * ComplaintDiffCallback decides which rows change when a new list is submitted.
 */
class ReportedIssueListAdapter(var submitFeedback: (ComplaintFeedback, AlertDialog, Context) -> Unit) :
    ListAdapter<Complaint, ReportedIssueListAdapter.ViewHolder>(ComplaintDiffCallback()) {
    class ViewHolder private constructor(val binding: ReportedIssueListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            issues: Complaint,
            position: Int,
            submitFeedback: (ComplaintFeedback, AlertDialog, Context) -> Unit
        ) {
            binding.issue = issues
            // Applies the pending data-binding values at once, so the bound views are current
            // before the manual styling below runs.
            binding.executePendingBindings()
            // Compares the type for equality with the issue_list entries in order. Entries 5 and 6
            // share the cleanliness icon, and any type that matches none of entries 0 to 6 gets
            // the others icon.
            val issueType: Int = when (issues.complaintType) {
                binding.root.context.resources.getStringArray(R.array.issue_list)[0] -> {
                    R.drawable.ic_accident_summary
                }
                binding.root.context.resources.getStringArray(R.array.issue_list)[1] -> {
                    R.drawable.ic_toll_plaza_enroute
                }
                binding.root.context.resources.getStringArray(R.array.issue_list)[2] -> {
                    R.drawable.ic_fastag_issue
                }
                binding.root.context.resources.getStringArray(R.array.issue_list)[3] -> {
                    R.drawable.ic_potholes
                }
                binding.root.context.resources.getStringArray(R.array.issue_list)[4] -> {
                    R.drawable.ic_safety_hazard
                }
                binding.root.context.resources.getStringArray(R.array.issue_list)[5], binding.root.context.resources.getStringArray(
                    R.array.issue_list
                )[6] -> {
                    R.drawable.ic_non_cleanliness
                }
                else -> {
                    R.drawable.ic_others
                }
            }
            // Hidden first on every bind, so a recycled row that last showed a closed complaint
            // does not keep a visible button.
            binding.btnFeedback.visibility = GONE
            var status = 0
            var background = R.color.FFC540
            // The status is trimmed, so values with surrounding spaces still match. Any status
            // other than CLOSED or REJECTED is shown as pending with the FFC540 colour.
            when (issues.complaintStatus.trim()) {
                "CLOSED" -> {
                    // The button shows only for CLOSED complaints whose feedback flag is false.
                    // For example, a CLOSED complaint with feedback true keeps the button hidden.
                    if (issues.feedback.not()) {
                        binding.btnFeedback.isEnabled = issues.feedback.not()
                        binding.btnFeedback.visibility = VISIBLE
                    } else binding.btnFeedback.visibility = GONE
                    status = R.drawable.ic_success_small
                    background = R.color._35D39D
                }
                "REJECTED" -> {
                    status = R.drawable.ic_rejected
                    background = R.color.EF4D61
                }
                else -> {
                    status = R.drawable.ic_pending
                    background = R.color.FFC540
                }
            }

            // The status icon goes on the start side only, and the zeros leave the other three
            // sides without a drawable.
            binding.statusTxt.setCompoundDrawablesWithIntrinsicBounds(status, 0, 0, 0)
            binding.statusTxt.backgroundTintList =
                ContextCompat.getColorStateList(binding.root.context, background)
            binding.typImageView.setImageIcon(
                Icon.createWithResource(
                    binding.root.context,
                    issueType
                )
            )
            // The click passes complaintToken under the "data" key and complaintType under the
            // "issueType" key.
            binding.container.setOnClickListener {
                val intent =
                    Intent(
                        binding.root.context,
                        ReportResponseActivity::class.java
                    )
                intent.putExtra("data", issues.complaintToken)
                intent.putExtra("issueType", issues.complaintType)
                binding.root.context.startActivity(intent)
            }
            binding.btnFeedback.setOnClickListener { view ->
                val dialog = AlertDialog.Builder(binding.root.context).create()
                val inflater: LayoutInflater? =
                    binding.root.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
                // A transparent window background lets the inflated layout's own background show
                // instead of the default dialog frame.
                dialog.window!!.setBackgroundDrawable(
                    ColorDrawable(
                        Color.TRANSPARENT
                    )
                )
                // Without an inflater the dialog is never given a view or shown, and only a line
                // is printed.
                if (inflater != null) {

                    val dialogView: View =
                        inflater.inflate(R.layout.dialogue_feedback, null)
                    // Each of these !! lookups throws if dialogue_feedback has no view with that
                    // id.
                    val btnClose = dialogView.findViewById<Button>(R.id.btn_feedbackDialogueClose)!!
                    val btnSubmit = dialogView.findViewById<Button>(R.id.btn_submitfeedback)!!
                    val rating = dialogView.findViewById<RatingBar>(R.id.rbar_feedback)!!
                    val comments = dialogView.findViewById<EditText>(R.id.etxt_comments)!!
                    val errorText = dialogView.findViewById<TextView>(R.id.txt_error)!!
                    val sp_feedback = dialogView.findViewById<Spinner>(R.id.sp_feedback)!!
                    dialog.setView(dialogView)
                    dialog.setCancelable(true)
                    dialog.show()
                    btnClose.setOnClickListener {

                        dialog.dismiss()

                    }
                    btnSubmit.setOnClickListener {

                        // The choice is lowercased, so "Yes" and "YES" both count as yes, and any
                        // choice other than yes or no is treated as satisfied.
                        val s = sp_feedback.selectedItem.toString().lowercase()
                        var satisfied = if (s == "yes") {
                            true
                        } else if (s == "no") {
                            false
                        } else {
                            true
                        }
                        // The star rating is rounded to an Int, so 0.4 becomes 0 and is rejected,
                        // while 0.5 becomes 1 and passes. The checks run in order, and only the
                        // first failing one is reported.
                        if (rating.rating.roundToInt() == 0) {
                            errorText.visibility = VISIBLE
                            errorText.text = "Invalid Rating"
                        } else if (comments.text.toString() == "") {
                            errorText.visibility = VISIBLE
                            errorText.text = "Invalid Comments"
                        } else {
                            val feedback = ComplaintFeedback()
                            feedback.isSatisfied = satisfied
                            feedback.complaintToken = issues.complaintToken
                            feedback.rating = rating.rating.roundToInt()
                            feedback.feedback = comments.text.toString()
                            // The dialog is not dismissed here. It is handed to the callback
                            // together with the submit button's context.
                            submitFeedback(feedback, dialog, it.context)
                        }
                    }
                } else {

                    System.out.println("null inflater")
                }
            }
        }


        companion object {
            fun from(parent: ViewGroup): ViewHolder {

                // Passing false leaves the row unattached, because RecyclerView attaches row views
                // itself.
                val binding = ReportedIssueListItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                return ViewHolder(binding)
            }
        }

    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), position, submitFeedback)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    /**
     * The id is just the position, so an item's id changes when items are inserted or removed
     * above it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports its own view type, so a row's views are reused only for the same
        // position.
        return position
    }
}
