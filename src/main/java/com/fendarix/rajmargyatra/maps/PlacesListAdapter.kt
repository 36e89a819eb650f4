/*
 * Shows PredictedPlaces rows in a RecyclerView, diffed by PredictedPlacesDiffCallback whenever a
 * new list is submitted. Each bind sets the binding variable, flushes it at once and wires a tap
 * on the container to onPlaceClickListener with the row position and its item.
 */
package com.fendarix.rajmargyatra.maps

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fendarix.rajmargyatra.databinding.PlacesListItemBinding

class PlacesListAdapter(var placeClickListener:PlaceClickListener,var type:String): ListAdapter<PredictedPlaces,PlacesListAdapter.ViewHolder>(PredictedPlacesDiffCallback()){

    class ViewHolder private constructor(val binding: PlacesListItemBinding):RecyclerView.ViewHolder(binding.root) {

        fun bind(predictedPlaces: PredictedPlaces?,position:Int,placeClickListener: PlaceClickListener, type: String) {
            binding.predictedPlaces = predictedPlaces
            binding.executePendingBindings()

            binding.container.setOnClickListener {
                // A null item still binds; the !! throws only when that row is tapped.
                placeClickListener.onPlaceClickListener(position,predictedPlaces!!)
            }

        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = PlacesListItemBinding.inflate(layoutInflater,parent,false)
                return ViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position),position,placeClickListener,type)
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
