// Stand-in for the Maps SDK's BitmapDescriptor: the icon a marker was given (a drawable resource or a bitmap).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
