/*
 * Row-tap callbacks: one passes a predicted place, the other passes only a position.
 */
package com.fendarix.rajmargyatra.maps

interface PlaceClickListener {
    fun onPlaceClickListener(position:Int,predictedPlaces: PredictedPlaces)
    fun onAminitesItemClickListener(position:Int)
}
