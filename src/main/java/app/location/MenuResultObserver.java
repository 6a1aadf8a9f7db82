/*
 * Mirrors the address result observer for the menu screen. An Integer from the observed LiveData
 * clears the menu view model's loading flag and becomes its error message value.
 */
package app.location;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.Observer;

import com.taldavel.jeddah.views.activities.ActivityMenu;

public final class MenuResultObserver<T> implements Observer {
    public final ActivityMenu activity;

    public MenuResultObserver(ActivityMenu activityMenu) {
        this.activity = activityMenu;
    }

    @Override
    public void onChanged(Object t) {
        Integer it = (Integer) t;
        this.activity.getMenuViewModel().loading.set(false);
        ObservableInt errorMessage = this.activity.getMenuViewModel().errorMessage;
        l.m.b.d.d(it, "it");
        errorMessage.set(it);
    }
}
