/*
 * Lets DiffUtil compare Complaint rows: both checks use equals, so rows match only when equal as
 * whole objects.
 */
package com.fendarix.rajmargyatra.report

import androidx.recyclerview.widget.DiffUtil

class ComplaintDiffCallback : DiffUtil.ItemCallback<Complaint>() {
    override fun areItemsTheSame(oldItem: Complaint, newItem: Complaint) = oldItem == newItem
    override fun areContentsTheSame(oldItem: Complaint, newItem: Complaint) = oldItem == newItem
}
