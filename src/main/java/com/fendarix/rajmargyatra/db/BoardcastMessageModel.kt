/*
 * One broadcast message row; every field except id is text, and isShowen defaults to "false".
 */
package com.fendarix.rajmargyatra.db

data class BoardcastMessageModel(
    var id: Int = 0,
    var title: String = "",
    var distance: String = "",
    var location: String = "",
    var time: String = "",
    var content: String = "",
    var isShowen: String = "false"
)
