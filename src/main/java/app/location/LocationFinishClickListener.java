/*
 * Closes the address location screen on click by finishing the activity passed in; the clicked
 * view itself is ignored.
 */
package app.location;

import android.view.View;

import com.taldavel.jeddah.views.activities.ActivityAddressLocation;

public final class LocationFinishClickListener implements View.OnClickListener {

    public final ActivityAddressLocation activity;

    public LocationFinishClickListener(ActivityAddressLocation activityAddressLocation) {
        this.activity = activityAddressLocation;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
