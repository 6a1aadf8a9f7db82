/*
 * Builds the main menu list. Titles come from a string array resource and icons from a fixed array
 * of nine drawables. Each title is paired with the icon at the same position into a PojoMenu item,
 * which is added to the observable menus list. loading and errorMessage are not set here.
 */
package app.viewmodel;

import com.taldavel.jeddah.R;
import com.taldavel.jeddah.application.MyApplication;
import com.taldavel.jeddah.businnesslogic.pojo.PojoMenu;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import l.m.b.d;

public final class MenuViewModel {
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableInt errorMessage = new ObservableInt();
    public List<String> menuTitles;
    public final MyApplication application;
    public int[] menuIcons;

    public ObservableList<PojoMenu> menus = new ObservableArrayList<>();


    public MenuViewModel(MyApplication application) {
        d.e(application, "application");
        this.application = application;
        this.menuTitles = h.a.a.a.a.n(application, R.array.menus, "application.resources.ge…tringArray(R.array.menus)");
        // Icon order must follow the title order in the resource. The item at index i uses
        // menuIcons[i], so title 0 gets the about-us icon and title 8 the address-location icon.
        this.menuIcons = new int[]{R.drawable.ic_vector_about_us, R.drawable.ic_vector_passport, R.drawable.ic_vector_visa, R.drawable.ic_vector_community, R.drawable.ic_vector_commercial_relations, R.drawable.ic_vector_calendar, R.drawable.ic_vector_emergency_call, R.drawable.ic_vector_whats_new, R.drawable.ic_vector_address_location};
        int index = 0;
        for (Iterator iterator = this.menuTitles.iterator(); iterator.hasNext(); ++index) {
            Object item = iterator.next();
            // index starts at 0 and could only turn negative after integer overflow. The Kotlin
            // helper throws in that case, so the throw null after it is never reached.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            String title = (String)item;
            this.menus.add(new PojoMenu(this.menuIcons[index], title));
        }

    }
}
