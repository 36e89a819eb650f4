/*
 * Binds each state name to a row and reports taps on a row, with its position and name, to the
 * listener that the hosting activity supplies.
 */
package com.fendarix.rajmargyatra.knowYourHighway

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.fendarix.rajmargyatra.databinding.StateListItemBinding

class StateListAdapter(var highwayListItemClickListener: HighwayListItemClickListener) : ListAdapter<String, StateListAdapter.ViewHolder>(StringDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position),position,highwayListItemClickListener)
    }

    class ViewHolder private constructor( val binding: StateListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener captures the position and name given at bind time, so a tap reports
         * the row as it was last bound.
         */
        fun bind(name: String, position:Int, highwayListItemClickListener: HighwayListItemClickListener) {
            binding.name = name
            // Applies the new name at once rather than on the next frame, so a reused row never
            // briefly shows an old name.
            binding.executePendingBindings()
            binding.container.setOnClickListener {
                highwayListItemClickListener.onHighwayListItemClickListener(position, name)
            }

        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = StateListItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    override fun getItemId(position: Int): Long {
        return  position.toLong()
    }

    /**
     * Using the position as the view type gives each row its own type, so RecyclerView reuses a
     * holder only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return  position
    }

}
