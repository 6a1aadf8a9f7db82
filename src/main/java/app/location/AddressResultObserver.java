package app.location;

import com.taldavel.jeddah.views.activities.ActivityAddressLocation;

/**
 * Takes an error string resource id, stops the loading indicator, then publishes the id as the
 * address screen's error message.
 */
public final class AddressResultObserver<T> implements g.o.n_2 {
    public final ActivityAddressLocation activity;

    public AddressResultObserver(ActivityAddressLocation activityAddressLocation) {
        this.activity = activityAddressLocation;
    }

    @Override
    public void a(Object t) {
        Integer it = (Integer) t;
        this.activity.getAddressViewModel().loading.m(false);
        g.k.l_2 errorMessage = this.activity.getAddressViewModel().errorMessage;
        l.m.b.d.d(it, "it");
        errorMessage.m(it);
    }
}
