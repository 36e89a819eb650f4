// Stand-in for play-services-location's LocationCallback: receives the fixes that
// FusedLocationProviderClient.requestLocationUpdates() asked for.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {}
}
