/*
 * Fills subMenus with PojoSubMenu name and url pairs for the menu chosen by menuKey. Names and
 * urls come from two parallel string array resources picked by the same key, and the i-th name is
 * paired with the i-th url. The emergency-call and what's-new keys, and any key matching no
 * branch, leave subMenus empty. The two social media keys and the passport address key give every
 * item an empty url. selectedItem, title and selectedIndex keep their initial values here.
 */
package app.viewmodel;

import com.taldavel.jeddah.R;
import com.taldavel.jeddah.application.MyApplication;
import com.taldavel.jeddah.businnesslogic.pojo.PojoSubMenu;

import app.model.ObservableText;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import l.m.b.d;

public final class SubMenuViewModel {
    public ObservableList<PojoSubMenu> subMenus = new ObservableArrayList<>();
    public ObservableInt selectedItem = new ObservableInt();
    public ObservableText title = new ObservableText("");
    public final MyApplication application;
    public final String menuKey;
    public ObservableInt selectedIndex = new ObservableInt(0);

    public SubMenuViewModel(MyApplication application, String menuKey) {
        d.e(application, "application");
        this.application = application;
        this.menuKey = menuKey;
        List names;
        // These two keys are checked first and skip the whole else block, so no array is read and
        // subMenus stays empty.
        if (h.a.a.a.a.t(application, R.string.menu_emergency_call, menuKey)) {
            names = new ArrayList();
        } else if (h.a.a.a.a.t(application, R.string.menu_whats_new, menuKey)) {
            names = new ArrayList();
        } else {
            // The first branch whose test passes with menuKey picks the names array, so the order
            // of the checks decides which array a key gets.
            if (h.a.a.a.a.t(application, R.string.menu_about_us, menuKey)) {
                names = h.a.a.a.a.n(application, R.array.menu_about_us, "application.resources.ge…ay(R.array.menu_about_us)");
            } else if (h.a.a.a.a.t(application, R.string.menu_passport, menuKey)) {
                names = h.a.a.a.a.n(application, R.array.menu_passport, "application.resources.ge…ay(R.array.menu_passport)");
            } else if (h.a.a.a.a.t(application, R.string.menu_visa, menuKey)) {
                names = h.a.a.a.a.n(application, R.array.menu_visa, "application.resources.ge…gArray(R.array.menu_visa)");
            } else if (h.a.a.a.a.t(application, R.string.menu_community_welfare, menuKey)) {
                names = h.a.a.a.a.n(application, R.array.menu_community_welfare, "application.resources.ge…y.menu_community_welfare)");
            } else if (h.a.a.a.a.t(application, R.string.menu_commercial_relations, menuKey)) {
                names = h.a.a.a.a.n(application, R.array.menu_commercial_relations, "application.resources.ge…enu_commercial_relations)");
            } else if (h.a.a.a.a.t(application, R.string.menu_social_media, menuKey)) {
                names = h.a.a.a.a.n(application, R.array.menu_social_media_new, "application.resources.ge…ay.menu_social_media_new)");
            } else if (h.a.a.a.a.t(application, R.string.menu_passport_services, menuKey)) {
                names = h.a.a.a.a.n(application, R.array.menu_passport_service, "application.resources.ge…ay.menu_passport_service)");
            } else if (h.a.a.a.a.t(application, R.string.menu_social_media_new, menuKey)) {
                names = h.a.a.a.a.n(application, R.array.menu_social_media, "application.resources.ge….array.menu_social_media)");
            } else if (h.a.a.a.a.t(application, R.string.menu_address_location, menuKey)) {
                names = h.a.a.a.a.n(application, R.array.menu_address_location, "application.resources.ge…ay.menu_address_location)");
            } else if (h.a.a.a.a.t(application, R.string.menu_address_location_passport, menuKey)) {
                names = h.a.a.a.a.n(application, R.array.menu_address_location_passport, "application.resources.ge…ddress_location_passport)");
            } else {
                names = new ArrayList();
            }

            // The url chain mirrors the names chain, but it has no branch for the two social media
            // keys or the passport address key; those fall through to the empty list.
            List urls;
            if (h.a.a.a.a.t(application, R.string.menu_about_us, menuKey)) {
                urls = h.a.a.a.a.n(application, R.array.menu_about_us_urls, "application.resources.ge….array.menu_about_us_urls)");
            } else if (h.a.a.a.a.t(application, R.string.menu_passport, menuKey)) {
                urls = h.a.a.a.a.n(application, R.array.menu_passport_urls, "application.resources.ge….array.menu_passport_urls)");
            } else if (h.a.a.a.a.t(application, R.string.menu_visa, menuKey)) {
                urls = h.a.a.a.a.n(application, R.array.menu_visa_urls, "application.resources.ge…y(R.array.menu_visa_urls)");
            } else if (h.a.a.a.a.t(application, R.string.menu_community_welfare, menuKey)) {
                urls = h.a.a.a.a.n(application, R.array.menu_community_welfare_urls, "application.resources.ge…u_community_welfare_urls)");
            } else if (h.a.a.a.a.t(application, R.string.menu_commercial_relations, menuKey)) {
                urls = h.a.a.a.a.n(application, R.array.menu_commercial_relations_urls, "application.resources.ge…ommercial_relations_urls)");
            } else if (h.a.a.a.a.t(application, R.string.menu_passport_services, menuKey)) {
                urls = h.a.a.a.a.n(application, R.array.menu_passport_service_urls, "application.resources.ge…nu_passport_service_urls)");
            } else if (h.a.a.a.a.t(application, R.string.menu_address_location, menuKey)) {
                urls = h.a.a.a.a.n(application, R.array.menu_address_location_urls, "application.resources.ge…nu_address_location_urls)");
            } else {
                urls = new ArrayList();
            }

            // The name at each position needs a url at the same position, so each url array must
            // be at least as long as its names array.
            int index = 0;
            for (Iterator iterator = names.iterator(); iterator.hasNext(); ++index) {
                Object element = iterator.next();
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                String name = (String)element;
                String url;
                // Social media and passport address entries have no link
                if (!h.a.a.a.a.t(application, R.string.menu_social_media, menuKey) && !h.a.a.a.a.t(application, R.string.menu_social_media_new, menuKey) && !h.a.a.a.a.t(application, R.string.menu_address_location_passport, menuKey)) {
                    // Skipped for the three keys whose urls list is empty, where urls.get(0) would
                    // throw IndexOutOfBoundsException.
                    url = (String)urls.get(index);
                } else {
                    url = "";
                }

                // Items are appended in resource order. The list is not cleared first, so it holds
                // only these entries because this object is newly built.
                subMenus.add(new PojoSubMenu(name, url));
            }
        }

    }
}
