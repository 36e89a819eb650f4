/*
 * DiffUtil treats two TollPlaza values as one unchanged item only when equals holds; any other
 * pair counts as a replacement.
 */
package com.fendarix.rajmargyatra.knowYourHighway

import androidx.recyclerview.widget.DiffUtil
import com.fendarix.rajmargyatra.maps.TollPlaza

class TollPlazaDiffCallback : DiffUtil.ItemCallback<TollPlaza>() {
    override fun areItemsTheSame(oldItem: TollPlaza, newItem: TollPlaza) = oldItem == newItem
    override fun areContentsTheSame(oldItem: TollPlaza, newItem: TollPlaza) = oldItem == newItem
}
