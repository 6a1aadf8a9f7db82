/*
 * Success handler for a location settings check. When fine location permission is granted, it asks
 * the location activity's fused client for updates, using the request and callback stored on that
 * activity. It then posts the activity's timeout runnable on its handler after the activity's
 * timeout delay. All shared state lives on the location activity; this class only reads its
 * fields.
 */
package app.location;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

public final class LocationRequestStarter<TResult> implements OnSuccessListener<LocationSettingsResponse> {
    public final LocationActivity controller;

    public LocationRequestStarter(LocationActivity locationActivity) {
        this.controller = locationActivity;
    }

    // Once location settings are satisfied, registers for location updates and schedules the timeout.
    @Override
    public void onSuccess(LocationSettingsResponse settingsResponse) {
        // Without fine location permission nothing happens: no updates are requested and no
        // timeout is scheduled.
        if (ContextCompat.checkSelfPermission(this.controller.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationActivity locationActivity = this.controller;
            FusedLocationProviderClient client = locationActivity.fusedLocationClient;
            if (client != null) {
                LocationRequest locationRequest = locationActivity.locationRequest;
                LocationCallback callback = locationActivity.locationCallback;
                // Callbacks are delivered on the calling thread's looper.
                client.requestLocationUpdates(locationRequest, callback, Looper.myLooper());
            }
            // The timeout is posted whether or not a client exists, so it is scheduled even when
            // no updates were requested.
            LocationActivity locationActivity2 = this.controller;
            locationActivity2.handler.postDelayed(locationActivity2.timeoutRunnable, locationActivity2.timeoutMillis);
        }
    }
}
