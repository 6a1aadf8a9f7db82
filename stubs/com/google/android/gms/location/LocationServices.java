// Stand-in for Google Play services' LocationServices (no Play services host here): factory for the location clients.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context c) {
        return new FusedLocationProviderClient(appContext(c));
    }

    public static SettingsClient getSettingsClient(Context c) {
        return new SettingsClient(appContext(c));
    }

    private static Context appContext(Context c) {
        Context app = c.getApplicationContext();
        return app != null ? app : c;
    }
}
