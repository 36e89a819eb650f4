/*
 * Shows one row per WeatherModel in a ListAdapter, which uses WeatherModelDiffCallback to compare
 * submitted lists. Each row is filled by ViewHolder.bind with the city, the temperature and the
 * main weather with its description, plus an icon chosen by getWeatherIcon.
 */
package com.fendarix.rajmargyatra.weather

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fendarix.rajmargyatra.databinding.WeatherListItemBinding

@SuppressLint("UseCompatLoadingForDrawables")
class WeatherListAdapter : ListAdapter<WeatherModel, WeatherListAdapter.ViewHolder>(
    WeatherModelDiffCallback()
) {
    /**
     * The id is the adapter position, so it follows the row's place in the list rather than its
     * data.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    /**
     * Every position gets its own view type, so RecyclerView only reuses a holder that was made
     * for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item,position)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    /**
     * The private constructor means holders can only be created through from, which inflates the
     * row layout without attaching it to the parent.
     */
    class ViewHolder private constructor(val binding: WeatherListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(weatherModel: WeatherModel, position: Int) {
            binding.txtCityName.text = weatherModel.city
            binding.txtWeatherDegree.setText(weatherModel.weather?.temp)
            // When weather is null, let yields null and the row text is left empty.
            binding.txtWeatherText.text = weatherModel.weather?.let { it.main + ", "+it.description }
            binding.imgWeatherIcon.setImageDrawable(binding.root.context.getDrawable(
                WeatherActivity().getWeatherIcon(
                weatherModel.weather?.main
            )))
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = WeatherListItemBinding.inflate(inflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
