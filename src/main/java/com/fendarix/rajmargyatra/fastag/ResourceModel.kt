package com.fendarix.rajmargyatra.fastag

/**
 * A row of tbl_resource: an evidence image of a complaint level and whether it is downloaded
 * ("true"); an empty isDownloaded leaves the stored value as it is on update.
 */
class ResourceModel(
    var id: Int = 0,
    var resourceComplaintLevel: String? = "",
    var resourceComplaintId: String? = "",
    var resourcePath: String? = "",
    var isDownloaded: String = ""
)
