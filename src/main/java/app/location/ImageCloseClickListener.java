/*
 * Finishes the image activity given to the constructor when the view this listener is set on is
 * clicked.
 */
package app.location;

import android.view.View;

import com.taldavel.jeddah.views.activities.ActivityImage;

public final class ImageCloseClickListener implements View.OnClickListener {
    public final ActivityImage activity;

    public ImageCloseClickListener(ActivityImage activityImage) {
        this.activity = activityImage;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
