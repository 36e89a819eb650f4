/*
 * Shows NearByItem rows in a RecyclerView, all with one category icon chosen from the adapter's
 * type string. ListAdapter diffs each submitted list with NearByItemDiffCallback.
 * onCreateViewHolder inflates a row through ViewHolder.from, and onBindViewHolder hands bind the
 * item, its position, the type and the listener. A tap reports only the position to
 * onAminitesItemClickListener, so the receiver must look the item up in the list it submitted.
 */
package com.fendarix.rajmargyatra.maps

import android.graphics.drawable.Icon
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fendarix.rajmargyatra.R
import com.fendarix.rajmargyatra.databinding.NearbyListItemBinding

class NearByListAdapter(var type:String,var placeClickListener:PlaceClickListener): ListAdapter<NearByItem,NearByListAdapter.ViewHolder>(
    NearByItemDiffCallback()
) {

    class ViewHolder private constructor(val binding: NearbyListItemBinding) :RecyclerView.ViewHolder(binding.root) {

        fun bind(nearByItem:NearByItem,position:Int,type: String,placeClickListener: PlaceClickListener) {
            // executePendingBindings applies the new item to the views now instead of on the next
            // frame.
            binding.nearBy = nearByItem
            binding.executePendingBindings()

            // The type is compared to localized string resources in order, and the first match
            // wins. Any unmatched type gets ic_city. For example, a type equal to the atm string
            // picks ic_atm.
            val icon:Int = if (type==binding.root.context.resources.getString(R.string.restaurant))
                R.drawable.ic_restaurants
            else if(type==binding.root.context.resources.getString(R.string.petrol_pumps))
                R.drawable.ic_petrol_pump
            else if(type==binding.root.context.resources.getString(R.string.hospitals))
                R.drawable.ic_hospital
            else if(type==binding.root.context.resources.getString(R.string.atm))
                R.drawable.ic_atm
            else if (type==binding.root.context.resources.getString(R.string.nestMini))
                R.drawable.ic_nest_mini
            else if(type==binding.root.context.resources.getString(R.string.public_covenience))
                R.drawable.ic_toilet
            else if(type==binding.root.context.resources.getString(R.string.police))
                R.drawable.ic_police
            else
                R.drawable.ic_city

            // The click handler keeps the position from bind time, not the holder's current
            // adapter position.
            binding.container.setOnClickListener {
                placeClickListener.onAminitesItemClickListener(position)
            }

            binding.icon.setImageIcon(
                Icon.createWithResource(binding.root.context,
                icon)
            )

        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = NearbyListItemBinding.inflate(layoutInflater,parent,false)
                return ViewHolder(binding)
            }
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position),position,type,placeClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The position is used as the view type, so each row has its own type and holders are reused
     * only at the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
