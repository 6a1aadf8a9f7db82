package app.viewmodel;

import com.taldavel.jeddah.R;
import com.taldavel.jeddah.application.MyApplication;

import app.model.ObservableText;

import g.k.k_2;
import g.k.l_2;
import g.o.m_2;

import java.util.ArrayList;
import java.util.List;

import l.m.b.d;

public final class AddressViewModel {
    
    public k_2 loading = new k_2(false);
    
    public l_2 items = new l_2();

    
    public ObservableText title = new ObservableText("");
    
    public l_2 selectedIndex = new l_2(0);
    
    public k_2 showPhone = new k_2(false);
    
    public ObservableText address0 = new ObservableText("");
    
    public ObservableText address1 = new ObservableText("");
    
    public ObservableText address2 = new ObservableText("");
    
    public ObservableText address3 = new ObservableText("");
    
    public ObservableText address4 = new ObservableText("");
    public final MyApplication application;
    public final String category;
    
    public final m_2<Void> dialEvent = new m_2<>();
    
    public final m_2<Void> navigateEvent = new m_2<>();
    
    public final m_2<Void> shareEvent = new m_2<>();
    
    public final m_2<Void> backEvent = new m_2<>();

    
    public AddressViewModel(MyApplication application, String category) {
        List addresses2;
        d.e(application, "application");
        this.application = application;
        this.category = category;
        // Checks run in this order, and the first one that passes on category picks the address
        // array.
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
        // Indices 0 to 4 are read with no length check, so each selected array needs at least five
        // entries. An unmatched category gives an empty list and throws IndexOutOfBoundsException
        // here.
        address0.setText(addresses2.get(0));
        address1.setText(addresses2.get(1));
        address2.setText(addresses2.get(2));
        address3.setText(addresses2.get(3));
        address4.setText(addresses2.get(4));
        // showPhone is false only when the consulate check passes.
        showPhone.m(!h.a.a.a.a.t(application, R.string.menu_address_location_consulate, category));
    }


}
