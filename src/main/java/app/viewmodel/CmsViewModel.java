/*
 * Sets up, once at construction, the observable state that a web page screen binds to: the title
 * exactly as passed and the address found for it. url and primaryUrl hold the same address, and
 * loading starts true.
 */
package app.viewmodel;

import com.taldavel.jeddah.R;
import com.taldavel.jeddah.application.MyApplication;

import app.model.ObservableText;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import java.util.List;

import l.m.b.d;

/**
 * The page of one social network, chosen by its title. Titles and addresses pair by index in
 * R.array.menu_social_media and R.array.menu_social_media_urls.
 */
public final class CmsViewModel {
    public ObservableBoolean loading = new ObservableBoolean(true);
    public ObservableText url = new ObservableText("");
    public ObservableText title = new ObservableText("");
    public ObservableText html = new ObservableText("");
    public ObservableText content = new ObservableText("");
    public ObservableInt titleResId = new ObservableInt(0);
    public final MyApplication application;
    public final String socialType;
    public String primaryUrl;
    public String secondaryUrl;

    public CmsViewModel(MyApplication application, String socialType) {
        d.e(application, "application");
        this.application = application;
        this.socialType = socialType;
        List<String> names = h.a.a.a.a.n(application, R.array.menu_social_media, "application.resources.ge….array.menu_social_media)");
        List<String> urls = h.a.a.a.a.n(application, R.array.menu_social_media_urls, "application.resources.ge…y.menu_social_media_urls)");
        // indexOf matches whole titles exactly and case-sensitively. SocialTest's title sits third
        // among the titles, so index 2 picks the third address. The address array must be at least
        // as long as the title array, or a late match throws IndexOutOfBoundsException.
        int index = names.indexOf(socialType);
        // An unknown title gives no address, and the page stays blank.
        this.primaryUrl = index >= 0 ? urls.get(index) : "";
        this.title.setText(socialType);
        this.url.setText(this.primaryUrl);
    }
}
