package com.fendarix.rajmargyatra

/**
 * Request code for the foreground permission request; the result callback is matched back by this
 * value.
 */
private const val REQUEST_FOREGROUND_ONLY_PERMISSIONS_REQUEST_CODE = 34

private const val TAG = "MainActivity"
