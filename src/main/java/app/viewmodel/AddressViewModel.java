/*
 * Holds the bindable state of one address screen. The constructor picks one string array resource
 * by the category it is given. It copies entries 0 to 4 into address0 through address4, and
 * entries 1 to 4 again into address, phoneNumber, destLatitude and destLongitude. It hides the
 * phone for the consulate category. The four event LiveData fields are typed Void, so they carry
 * only null and serve as signals. The constructor is the only code in this class that writes the
 * fields.
 */
package app.viewmodel;

import com.taldavel.jeddah.R;
import com.taldavel.jeddah.application.MyApplication;

import app.model.ObservableText;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import l.m.b.d;

public final class AddressViewModel {
    
    public ObservableBoolean loading = new ObservableBoolean(false);
    
    public ObservableInt errorMessage = new ObservableInt();

    
    public ObservableText title = new ObservableText("");
    
    public ObservableInt selectedIndex = new ObservableInt(0);
    
    public ObservableBoolean showPhone = new ObservableBoolean(false);
    
    public ObservableText address0 = new ObservableText("");
    
    public ObservableText address1 = new ObservableText("");
    
    public ObservableText address2 = new ObservableText("");
    
    public ObservableText address3 = new ObservableText("");
    
    public ObservableText address4 = new ObservableText("");

    public ObservableText address = new ObservableText("");

    public ObservableText phoneNumber = new ObservableText("");

    public ObservableText destLatitude = new ObservableText("");

    public ObservableText destLongitude = new ObservableText("");
    public final MyApplication application;
    public final String category;
    
    /**
     * Void LiveData fields carry only null; observers react to the fact that a value was set.
     */
    public final MutableLiveData<Void> dialEvent = new MutableLiveData<>();
    
    public final MutableLiveData<Void> navigateEvent = new MutableLiveData<>();
    
    public final MutableLiveData<Void> shareEvent = new MutableLiveData<>();
    
    public final MutableLiveData<Void> backEvent = new MutableLiveData<>();

    
    public AddressViewModel(MyApplication application, String category) {
        List addresses2;
        d.e(application, "application");
        this.application = application;
        this.category = category;
        // The branches are tried in order, and the first whose test passes with the category picks
        // the only array that is read. A category matching an earlier branch never reaches a later
        // one.
        if (h.a.a.a.a.t(application, R.string.menu_address_location_consulate, category)) {
            addresses2 = h.a.a.a.a.n(application, R.array.menu_address_location_consulate, "application.resources.ge…dress_location_consulate)");
        } else if (h.a.a.a.a.t(application, R.string.address_location_hail_street, category)) {
            addresses2 = h.a.a.a.a.n(application, R.array.menu_address_location_passport_hail_street, "application.resources.ge…ion_passport_hail_street)");
        } else if (h.a.a.a.a.t(application, R.string.address_location_tabuk, category)) {
            addresses2 = h.a.a.a.a.n(application, R.array.menu_address_location_passport_tabuk, "application.resources.ge…_location_passport_tabuk)");
        } else if (h.a.a.a.a.t(application, R.string.address_location_abha, category)) {
            addresses2 = h.a.a.a.a.n(application, R.array.menu_address_location_passport_abha, "application.resources.ge…s_location_passport_abha)");
        } else if (h.a.a.a.a.t(application, R.string.address_location_makkah, category)) {
            addresses2 = h.a.a.a.a.n(application, R.array.menu_address_location_passport_makkah, "application.resources.ge…location_passport_makkah)");
        } else if (h.a.a.a.a.t(application, R.string.address_location_jazan, category)) {
            addresses2 = h.a.a.a.a.n(application, R.array.menu_address_location_passport_janza, "application.resources.ge…_location_passport_janza)");
        } else {
            addresses2 = new ArrayList();
        }
        // The chosen array must hold at least five entries, because indices 0 through 4 are read.
        // Entry 0 goes only to address0.
        address0.setText(addresses2.get(0));
        address1.setText(addresses2.get(1));
        address2.setText(addresses2.get(2));
        address3.setText(addresses2.get(3));
        address4.setText(addresses2.get(4));
        // Entry 1 is the e-mail or web address, 2 the phone number, 3 and 4 the latitude and
        // longitude of the location.
        address.setText(addresses2.get(1));
        phoneNumber.setText(addresses2.get(2));
        destLatitude.setText(addresses2.get(3));
        destLongitude.setText(addresses2.get(4));
        // showPhone is false only for the consulate category, so every passport location shows its
        // phone number. loading, errorMessage, title and selectedIndex keep their initial values
        // here.
        showPhone.set(!h.a.a.a.a.t(application, R.string.menu_address_location_consulate, category));
    }


}
