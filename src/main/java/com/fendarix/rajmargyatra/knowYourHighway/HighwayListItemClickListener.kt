/*
 * Click callbacks for list rows: one for a named row, one for a TollPlaza row.
 */
package com.fendarix.rajmargyatra.knowYourHighway

import com.fendarix.rajmargyatra.maps.TollPlaza

interface HighwayListItemClickListener {
    fun onHighwayListItemClickListener(position: Int,name:String)
    fun onTollPlazaListItemClickListener(position: Int, tollPlaza: TollPlaza)
}
