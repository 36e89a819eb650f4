/*
 * Lets DiffUtil match rows by city alone, then redraw a matched row only when data-class equality
 * finds a changed field.
 */
package com.fendarix.rajmargyatra.weather

import androidx.recyclerview.widget.DiffUtil

class WeatherModelDiffCallback : DiffUtil.ItemCallback<WeatherModel>() {
    override fun areItemsTheSame(oldItem: WeatherModel, newItem: WeatherModel): Boolean = oldItem.city == newItem.city

    override fun areContentsTheSame(oldItem: WeatherModel, newItem: WeatherModel): Boolean = oldItem == newItem
}
