/*
 * Finishes the social activity given to the constructor whenever the view this listener is set on
 * is clicked.
 */
package app.location;

import android.view.View;

import com.taldavel.jeddah.views.activities.ActivitySocial;

public final class SocialCloseClickListener implements View.OnClickListener {
    public final ActivitySocial activity;

    public SocialCloseClickListener(ActivitySocial activitySocial) {
        this.activity = activitySocial;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
