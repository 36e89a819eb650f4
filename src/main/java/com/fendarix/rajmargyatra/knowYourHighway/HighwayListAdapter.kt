/*
 * Shows a list of TollPlaza rows. ListAdapter holds the submitted list and diffs it with
 * TollPlazaDiffCallback. onCreateViewHolder inflates each row through ViewHolder.from, and
 * onBindViewHolder passes the item, its position and the shared click listener to bind.
 */
package com.fendarix.rajmargyatra.knowYourHighway

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fendarix.rajmargyatra.databinding.HighwayListItemBinding
import com.fendarix.rajmargyatra.maps.TollPlaza

class HighwayListAdapter(
    var highwayListItemClickListener: HighwayListItemClickListener
) : ListAdapter<TollPlaza, HighwayListAdapter.ViewHolder>(TollPlazaDiffCallback()) {



    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item,position,highwayListItemClickListener)
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder.from(parent)
    }



    class ViewHolder private constructor(val binding: HighwayListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            tollPlaza: TollPlaza,
            position: Int,
            highwayListItemClickListener: HighwayListItemClickListener
        ) {
            binding.tollPlaza = tollPlaza

            // Applies the new tollPlaza to the views now rather than on the next frame, so a
            // reused row never briefly shows its previous item.
            binding.executePendingBindings()
            // The position is captured at bind time and reported with the item on click.
            binding.container.setOnClickListener{highwayListItemClickListener.onTollPlazaListItemClickListener(position,tollPlaza)}

        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = HighwayListItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    /**
     * Each position gets its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
