/*
 * Tells the nearby-places list's DiffUtil that two entries are one place when name and location
 * match, and that its row redraws when address or phone changes.
 */
package com.fendarix.rajmargyatra.maps

import androidx.recyclerview.widget.DiffUtil

class NearByItemDiffCallback : DiffUtil.ItemCallback<NearByItem>() {
    override fun areItemsTheSame(oldItem: NearByItem, newItem: NearByItem): Boolean =
        oldItem.name == newItem.name && oldItem.location == newItem.location

    override fun areContentsTheSame(oldItem: NearByItem, newItem: NearByItem): Boolean =
        areItemsTheSame(oldItem, newItem) && oldItem.address == newItem.address && oldItem.phone == newItem.phone
}
