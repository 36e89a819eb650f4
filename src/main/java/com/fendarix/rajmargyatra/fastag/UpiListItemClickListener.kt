/*
 * Callback interface through which adapter rows report the tapped position and its text.
 */
package com.fendarix.rajmargyatra.fastag

interface UpiListItemClickListener {
    fun onUpiListItemClickListener(position:Int,name:String)
}
