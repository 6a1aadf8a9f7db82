/*
 * Failure handler for the location settings check. It reads the status code from the exception
 * and, for the resolvable case, launches the resolution the status carries. When the settings
 * cannot be changed or the resolution cannot be sent, it posts the unable-to-locate error to the
 * location activity. Any other status code is ignored.
 */
package app.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import com.taldavel.jeddah.R;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.Objects;

public final class LocationSettingsFailureListener implements OnFailureListener {
    public final LocationActivity controller;

    public LocationSettingsFailureListener(LocationActivity locationActivity) {
        this.controller = locationActivity;
    }

    // Status 6 asks the user to resolve the settings; 8502 means they cannot be changed.
    @Override
    public final void onFailure(Exception exception) {
        l.m.b.d.e(exception, "e");
        // The cast assumes every failure is an ApiException; any other exception type throws
        // ClassCastException here.
        int statusCode = ((ApiException) exception).getStatusCode();
        LocationActivity locationActivity;
        if (statusCode != 6) {
            if (statusCode != 8502) {
                return;
            }
            LocationActivity current = this.controller;
            int i = LocationActivity.DEFAULT_ID;
            Objects.requireNonNull(current);
            locationActivity = this.controller;
        } else {
            try {
                ApiException resolvable = (ResolvableApiException) exception;
                Activity activity = this.controller;
                Status status = resolvable.getStatus();
                // A status without a resolution returns silently: nothing is launched and no error
                // is posted.
                if (!status.hasResolution()) {
                    return;
                }
                PendingIntent pendingIntent = status.getResolution();
                Objects.requireNonNull(pendingIntent, "null reference");
                // Request code 90 is returned with the user's choice to the activity's result
                // callback; the zero arguments add no fill-in intent flags.
                activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 90, null, 0, 0, 0);
                return;
            } catch (IntentSender.SendIntentException fatal) {
                LocationActivity current = this.controller;
                int i2 = LocationActivity.DEFAULT_ID;
                Objects.requireNonNull(current);
                locationActivity = this.controller;
            }
        }
        Objects.requireNonNull(locationActivity);
        LocationActivity.postErrorMessage(this.controller, R.string.error_unablelocation);
    }
}
