/*
 * Reacts to an Integer from an observed LiveData. It clears the address view model's loading flag,
 * then stores the value as that view model's error message, so bound views stop loading and show
 * the error.
 */
package app.location;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.Observer;

import com.taldavel.jeddah.views.activities.ActivityAddressLocation;

public final class AddressResultObserver<T> implements Observer {
    public final ActivityAddressLocation activity;

    public AddressResultObserver(ActivityAddressLocation activityAddressLocation) {
        this.activity = activityAddressLocation;
    }

    @Override
    public void onChanged(Object t) {
        // The observed LiveData must carry Integer values; any other type throws
        // ClassCastException here.
        Integer it = (Integer) t;
        this.activity.getAddressViewModel().loading.set(false);
        ObservableInt errorMessage = this.activity.getAddressViewModel().errorMessage;
        l.m.b.d.d(it, "it");
        errorMessage.set(it);
    }
}
