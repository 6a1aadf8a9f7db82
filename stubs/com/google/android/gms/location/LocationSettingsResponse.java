// Stand-in for Google Play services' LocationSettingsResponse (no Play services host here): empty success marker.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    public LocationSettingsResponse() {
    }
}
