/*
 * Receives fused location results for the location activity. It stores the latest fix and cancels
 * the pending timeout. It then publishes the whole result through the activity's location results
 * LiveData and removes the activity's location callback from the client.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.util.Objects;

public final class LocationUpdateCallback extends LocationCallback {
    public final LocationActivity controller;

    public LocationUpdateCallback(LocationActivity locationActivity) {
        this.controller = locationActivity;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        l.m.b.d.e(locationResult, "locationResult");
        this.controller.lastLocation = locationResult.getLastLocation();
        // The timeout is cancelled first so it cannot fire after a fix has already arrived.
        this.controller.handler.removeCallbacks(this.controller.timeoutRunnable);
        Location location = this.controller.lastLocation;
        if (location != null) {
            location.getLatitude();
            LocationActivity locationActivity = this.controller;
            location.getLongitude();
            Objects.requireNonNull(locationActivity);
        }
        // setValue is the main-thread LiveData setter, so this callback must be delivered on the
        // main looper.
        this.controller.locationResults.setValue(locationResult);
        // A single fix is enough: stop further updates.
        LocationActivity locationActivity = this.controller;
        FusedLocationProviderClient client = locationActivity.fusedLocationClient;
        if (client != null) {
            client.removeLocationUpdates(locationActivity.locationCallback);
        }
    }
}
