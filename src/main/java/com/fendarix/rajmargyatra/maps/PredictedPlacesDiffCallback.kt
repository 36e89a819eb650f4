/*
 * Matches place suggestions by place ID plus address, and redraws a row whenever equals finds any
 * field different, distance included.
 */
package com.fendarix.rajmargyatra.maps

import androidx.recyclerview.widget.DiffUtil

class PredictedPlacesDiffCallback : DiffUtil.ItemCallback<PredictedPlaces>() {
    override fun areItemsTheSame(oldItem: PredictedPlaces, newItem: PredictedPlaces): Boolean =
        oldItem.placeID == newItem.placeID && oldItem.address == newItem.address

    override fun areContentsTheSame(oldItem: PredictedPlaces, newItem: PredictedPlaces): Boolean = oldItem == newItem
}
