/*
 * On a location fix, stops the address screen's loading indicator and opens map directions from
 * the fix to the destination typed into the address view model. Origin and destination go into a
 * directions URL as latitude,longitude pairs. The URL is wrapped in a VIEW intent, which is
 * started only if some installed app can handle it.
 */
package app.location;

import androidx.lifecycle.Observer;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;

import com.taldavel.jeddah.views.activities.ActivityAddressLocation;
import com.google.android.gms.location.LocationResult;

public final class MapDirectionsObserver<T> implements Observer {
    public final ActivityAddressLocation activity;

    public MapDirectionsObserver(ActivityAddressLocation activityAddressLocation) {
        this.activity = activityAddressLocation;
    }

    // Opens map directions from the current position to the stored destination.
    @Override
    public void onChanged(Object t) {
        LocationResult it = (LocationResult) t;
        this.activity.getAddressViewModel().loading.set(false);
        ActivityAddressLocation activityAddressLocation = this.activity;
        l.m.b.d.d(it, "it");
        Location lastLocation = it.getLastLocation();
        l.m.b.d.d(lastLocation, "it.lastLocation");
        String myLatitude = String.valueOf(lastLocation.getLatitude());
        Location lastLocation2 = it.getLastLocation();
        l.m.b.d.d(lastLocation2, "it.lastLocation");
        String myLongitude = String.valueOf(lastLocation2.getLongitude());
        // Destination latitude and longitude are taken from the view model's text fields and
        // placed in the URL unchanged.
        String nl = this.activity.getAddressViewModel().destLatitude.getText();
        String lo = this.activity.getAddressViewModel().destLongitude.getText();
        l.m.b.d.e(myLatitude, "latitude");
        l.m.b.d.e(myLongitude, "longitude");
        l.m.b.d.e(nl, "destLatitude");
        l.m.b.d.e(lo, "destLongitude");
        l.m.b.d.e(activityAddressLocation, "context");
        // Example: an origin of 21.5, 39.2 and a destination of 21.6, 39.1 give origin=21.5,39.2
        // and destination=21.6,39.1 in the query.
        Uri gmmIntentUri = Uri.parse("https://www.google.com/maps/dir/?api=1&origin=" + myLatitude + "," + myLongitude + "&destination=" + nl + "," + lo);
        Intent mapIntent = new Intent("android.intent.action.VIEW", gmmIntentUri);
        // NEW_TASK lets the handling app start in its own task.
        mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no app resolves the intent, nothing is launched and no message is shown.
        if (mapIntent.resolveActivity(activityAddressLocation.getPackageManager()) != null) {
            activityAddressLocation.startActivity(mapIntent);
        }
    }
}
