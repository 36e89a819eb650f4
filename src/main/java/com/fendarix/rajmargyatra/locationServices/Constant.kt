/*
 * Holds the action names, notification id, broadcast action, extra keys and point-map keys that
 * LocationService and its callers share. The values are instance fields, so every reader builds a
 * new Constant() to get them.
 */
package com.fendarix.rajmargyatra.locationServices

class Constant {
    val LOCATION_SERVICE_ID = 175
    val ACTION_START_LOCATION_SERVICE = "startLocationService"
    val ACTION_STOP_LOCATION_SERVICE = "stopLocationService"
    val TAG = "ForegroundOnlyLocationService"
    val PACKAGE_NAME = "com.example.android.whileinuselocation"

    /**
     * Both location extras travel on this one action. The over-speed fix and the every-fix copy
     * differ only by which extra key carries them.
     */
    val ACTION_FOREGROUND_ONLY_LOCATION_BROADCAST = "$PACKAGE_NAME.action.FOREGROUND_ONLY_LOCATION_BROADCAST"
    val EXTRA_LOCATION = "$PACKAGE_NAME.extra.LOCATION"
    val EXTRA_LOCATION_NH = "$PACKAGE_NAME.extra.LOCATION1"

    val LATITUDE="latitude"
    val LONGITUDE="longitude"
    val COMPLAINT_TYPE="complaint_type"
    val ACCIDENT_TYPE="accident_type"
    val VEHICLE_TYPE="vehicle_type"
    val CALLER_TYPE="caller_type"
}
