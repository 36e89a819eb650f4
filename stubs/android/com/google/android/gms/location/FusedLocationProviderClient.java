// Stand-in for play-services-location's FusedLocationProviderClient (the fused provider lives in Google
// Play services, which cannot be had here; a device is not rebuilt). It answers from the platform's
// android.location.LocationManager of the application context, over its GPS and network providers: on a
// phone those are the device's; under Robolectric a test or the runner feeds fixes with
// shadowOf(locationManager).simulateLocation(location) (provider "gps", or "network" when enabled).
// Results are real play-services Tasks. As on a device, a call without a location permission throws
// SecurityException, and with every provider off there is no location (null).
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    /** A last fix younger than this answers getCurrentLocation at once. */
    private static final long MAX_CACHED_AGE_MS = 60_000;
    /** getCurrentLocation gives null when no fix comes within this time. */
    private static final long CURRENT_LOCATION_TIMEOUT_MS = 30_000;
    private static final Map<LocationCallback, LocationListener> UPDATES = new HashMap<>();

    private final Context context;
    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last-known fix of the enabled providers, or null. */
    public Task<Location> getLastLocation() {
        checkPermission();
        return Tasks.forResult(newestKnownFix());
    }

    /** A fresh fix: a recent known one, else the next that a provider reports, else null (timeout or all off). */
    public Task<Location> getCurrentLocation(int priority, CancellationToken cancellationToken) {
        checkPermission();
        TaskCompletionSource<Location> source = cancellationToken == null
                ? new TaskCompletionSource<>() : new TaskCompletionSource<>(cancellationToken);
        List<String> enabled = enabledProviders();
        Location known = newestKnownFix();
        if (enabled.isEmpty()) {
            source.trySetResult(null);
        } else if (known != null && ageMillis(known) <= MAX_CACHED_AGE_MS) {
            source.trySetResult(known);
        } else {
            Handler main = new Handler(Looper.getMainLooper());
            LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    locationManager.removeUpdates(this);
                    source.trySetResult(location);
                }

                @Override public void onStatusChanged(String provider, int status, Bundle extras) {}
                @Override public void onProviderEnabled(String provider) {}
                @Override public void onProviderDisabled(String provider) {}
            };
            for (String provider : enabled) {
                locationManager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
            }
            Runnable giveUp = () -> {
                locationManager.removeUpdates(listener);
                source.trySetResult(null);
            };
            main.postDelayed(giveUp, CURRENT_LOCATION_TIMEOUT_MS);
            source.getTask().addOnCompleteListener(task -> {
                main.removeCallbacks(giveUp);
                locationManager.removeUpdates(listener);
            });
        }
        return source.getTask();
    }

    /** Every fix of the GPS and network providers goes to the callback on the given looper. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        checkPermission();
        LocationListener listener;
        synchronized (UPDATES) {
            LocationListener old = UPDATES.remove(callback);
            if (old != null) locationManager.removeUpdates(old);
            listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    callback.onLocationResult(LocationResult.of(location));
                }

                @Override public void onStatusChanged(String provider, int status, Bundle extras) {}
                @Override public void onProviderEnabled(String provider) {}
                @Override public void onProviderDisabled(String provider) {}
            };
            UPDATES.put(callback, listener);
        }
        for (String provider : PROVIDERS) {
            if (locationManager.getAllProviders().contains(provider)) {
                locationManager.requestLocationUpdates(provider, 0L, 0f, listener,
                        looper != null ? looper : Looper.myLooper());
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener;
        synchronized (UPDATES) {
            listener = UPDATES.remove(callback);
        }
        if (listener != null) locationManager.removeUpdates(listener);
        return Tasks.forResult(null);
    }

    private void checkPermission() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission.");
        }
    }

    private List<String> enabledProviders() {
        List<String> enabled = new ArrayList<>();
        for (String provider : PROVIDERS) {
            if (locationManager.getAllProviders().contains(provider) && locationManager.isProviderEnabled(provider)) {
                enabled.add(provider);
            }
        }
        return enabled;
    }

    private Location newestKnownFix() {
        Location newest = null;
        for (String provider : enabledProviders()) {
            Location fix = locationManager.getLastKnownLocation(provider);
            if (fix != null && (newest == null || fix.getElapsedRealtimeNanos() > newest.getElapsedRealtimeNanos()
                    || (fix.getElapsedRealtimeNanos() == newest.getElapsedRealtimeNanos() && fix.getTime() > newest.getTime()))) {
                newest = fix;
            }
        }
        return newest;
    }

    private static long ageMillis(Location fix) {
        return (SystemClock.elapsedRealtimeNanos() - fix.getElapsedRealtimeNanos()) / 1_000_000;
    }
}
