// Stand-in for the Maps SDK's BitmapDescriptor: the icon a marker is given (nothing is drawn, so it keeps none).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {}
}
