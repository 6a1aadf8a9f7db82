package app.location;

import com.taldavel.jeddah.views.activities.ActivityMenu;

/**
 * Takes an error string resource id, stops the menu loading indicator, then publishes the id as
 * the menu's error message.
 */
public final class MenuResultObserver<T> implements g.o.n_2 {
    public final ActivityMenu activity;

    public MenuResultObserver(ActivityMenu activityMenu) {
        this.activity = activityMenu;
    }

    @Override
    public void a(Object t) {
        Integer it = (Integer) t;
        this.activity.getMenuViewModel().loading.m(false);
        g.k.l_2 errorMessage = this.activity.getMenuViewModel().errorMessage;
        l.m.b.d.d(it, "it");
        errorMessage.m(it);
    }
}
