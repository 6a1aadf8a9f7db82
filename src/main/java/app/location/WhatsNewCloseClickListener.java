/*
 * Finishes the what's-new activity given to the constructor when the view this listener is set on
 * is clicked.
 */
package app.location;

import android.view.View;

import com.taldavel.jeddah.views.activities.ActivityWhatsNew;

public final class WhatsNewCloseClickListener implements View.OnClickListener {
    public final ActivityWhatsNew activity;

    public WhatsNewCloseClickListener(ActivityWhatsNew activityWhatsNew) {
        this.activity = activityWhatsNew;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
