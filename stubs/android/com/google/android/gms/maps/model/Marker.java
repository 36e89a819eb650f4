// Stand-in for the Maps SDK's Marker: a marker kept by the stand-in GoogleMap (nothing is drawn).
package com.google.android.gms.maps.model;

public final class Marker {
    private final MarkerOptions options;
    private Object tag;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public String getTitle() { return options.getTitle(); }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
}
