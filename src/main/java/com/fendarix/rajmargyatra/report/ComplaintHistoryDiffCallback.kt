/*
 * Lets DiffUtil compare ComplaintHistory rows by equals in both checks, so a matched item never
 * counts as changed in content.
 */
package com.fendarix.rajmargyatra.report

import androidx.recyclerview.widget.DiffUtil

class ComplaintHistoryDiffCallback : DiffUtil.ItemCallback<ComplaintHistory>() {
    override fun areItemsTheSame(oldItem: ComplaintHistory, newItem: ComplaintHistory) = oldItem == newItem
    override fun areContentsTheSame(oldItem: ComplaintHistory, newItem: ComplaintHistory) = oldItem == newItem
}
