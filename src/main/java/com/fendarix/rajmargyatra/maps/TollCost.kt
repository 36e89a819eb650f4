package com.fendarix.rajmargyatra.maps

/**
 * One toll plaza of an en-route result with its rate, shown by toll_cost_list_item.
 */
class TollCost {
    var tollName: String = ""
    var rate: String = ""
}
