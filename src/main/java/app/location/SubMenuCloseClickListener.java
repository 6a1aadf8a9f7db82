/*
 * Finishes the sub-menu activity given to the constructor when the view this listener is set on is
 * clicked.
 */
package app.location;

import android.view.View;

import com.taldavel.jeddah.views.activities.ActivitySubMenu;

public final class SubMenuCloseClickListener implements View.OnClickListener {
    public final ActivitySubMenu activity;

    public SubMenuCloseClickListener(ActivitySubMenu activitySubMenu) {
        this.activity = activitySubMenu;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
