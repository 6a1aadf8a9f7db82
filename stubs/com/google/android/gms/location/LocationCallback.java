// Stand-in for Google Play services' LocationCallback (no Play services host here): receives location results.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
