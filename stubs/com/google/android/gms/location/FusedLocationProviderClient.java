// Stand-in for Google Play services' FusedLocationProviderClient (no Play services host here): GPS updates via LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners =
            new HashMap<LocationCallback, LocationListener>();

    public FusedLocationProviderClient(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback,
            Looper looper) {
        if (locationManager == null) {
            return Task.forException(new IllegalStateException("LocationManager unavailable"));
        }
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }
        };
        synchronized (listeners) {
            LocationListener old = listeners.remove(callback);
            if (old != null) {
                locationManager.removeUpdates(old);
            }
            try {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                        request.getInterval(), 0f, listener,
                        looper != null ? looper : Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                return Task.forException(e);
            }
            listeners.put(callback, listener);
        }
        return Task.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener;
        synchronized (listeners) {
            listener = listeners.remove(callback);
        }
        if (listener != null && locationManager != null) {
            locationManager.removeUpdates(listener);
        }
        return Task.forResult(null);
    }
}
