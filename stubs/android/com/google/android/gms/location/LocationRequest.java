// Stand-in for play-services-location's LocationRequest: the interval settings the app gives. The
// stand-in FusedLocationProviderClient passes on every fix that the device's providers report, so the
// intervals are kept only as given and the priority not at all.
package com.google.android.gms.location;

public final class LocationRequest {
    private long interval = 60 * 60 * 1000;
    private long fastestInterval = 10 * 60 * 1000;

    public LocationRequest() {}

    public long getInterval() { return interval; }
    public void setInterval(long millis) { interval = millis; }
    public long getFastestInterval() { return fastestInterval; }
    public void setFastestInterval(long millis) { fastestInterval = millis; }
    public void setPriority(int priority) {}
}
