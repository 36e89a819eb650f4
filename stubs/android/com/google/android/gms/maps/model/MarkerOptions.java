// Stand-in for the Maps SDK's MarkerOptions: what GoogleMap.addMarker() makes a Marker from.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private String title;

    /**
     * The position is dropped here, while the Maps SDK keeps it for getPosition().
     */
    public MarkerOptions position(LatLng latLng) {
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        return this;
    }

    public String getTitle() { return title; }
}
