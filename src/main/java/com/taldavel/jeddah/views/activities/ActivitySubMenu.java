/*
 * Shows a sub-menu screen whose entries depend on a menu key read from the launching intent, and
 * turns each tap into navigation. onCreate builds the view model from that key, sets up the
 * toolbar and click handler, and shows and plays the video only for the about-us key; onPause
 * pauses the video view. onSubMenuClick first checks the network, then branches on the menu key
 * and then on the tapped item's title. Each branch either returns early or leaves one intent for a
 * single startActivity at the end. Some branches relaunch this same activity with a new key, so
 * nested menus reuse this class.
 */
package com.taldavel.jeddah.views.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.taldavel.jeddah.R;
import com.taldavel.jeddah.businnesslogic.pojo.PojoSubMenu;
import com.jarvanmo.exoplayerview.media.SimpleMediaSource;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;

import app.viewmodel.SubMenuViewModel;
import app.ui.binding.VideoListFragmentBinding;
import app.location.LocationActivity;
import app.location.SubMenuCloseClickListener;
import app.listener.SubMenuClickListener;

import java.util.Objects;

public final class ActivitySubMenu extends LocationActivity implements SubMenuClickListener {

    /**
     * Set in onCreate and used again in onPause, so onCreate must have run before the activity
     * pauses.
     */
    public VideoListFragmentBinding mBinding;
    /**
     * Holds menuKey, which onCreate and every branch of onSubMenuClick compare against string
     * resources.
     */
    public SubMenuViewModel mVMMenu;
    /**
     * Played only when the menu key equals the about-us string.
     */
    public final String videoUrl = "http://media.example/MobileApp/Mos.mp4";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and returns its binding; the view model, click handler and toolbar
        // below all hang off this binding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sub_menu);
        // The key comes from the bundleMenu extra, which this class also fills when it relaunches
        // itself. If the extra is missing the key is null, no Objects.equals test against a
        // resource string matches, and taps fall through to the generic URL branch.
        mVMMenu = new SubMenuViewModel(getMyApplication(), getIntent().getStringExtra(getString(R.string.bundleMenu)));
        mBinding.setViewModel(mVMMenu);
        mBinding.setClickHandler(this);
        // The toolbar must be installed as the action bar before the getSupportActionBar calls
        // below configure it: title hidden, up arrow and home shown.
        setSupportActionBar(mBinding.appBarLayout.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }
        // Toolbar navigation taps go to SubMenuCloseClickListener, which receives this activity.
        mBinding.appBarLayout.toolbar.setNavigationOnClickListener(new SubMenuCloseClickListener(this));

        // Set the initial title
        mVMMenu.title.setText(mVMMenu.menuKey);

        // Objects.equals tolerates a null menu key.
        if (Objects.equals(mVMMenu.menuKey, getString(R.string.menu_about_us))) {
            mBinding.videoView.setVisibility(View.VISIBLE);
            SimpleMediaSource source = new SimpleMediaSource(videoUrl);
            ExoVideoView videoView = mBinding.videoView;

            // Build a fresh player for the video view and start playing the source
            videoView.play(source);
        } else {
            mBinding.videoView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onSubMenuClick(View view, int position, PojoSubMenu data) {
        // Every navigation path is gated on the network check; without a connection only the view
        // model's selectedItem is set to the no-connection message.
        if (getMyApplication().isNetworkAvailable()) {
            Intent intent;
            // Under the social-media key only two titles do anything; any other title returns with
            // no navigation.
            if (Objects.equals(mVMMenu.menuKey, getString(R.string.menu_social_media))) {
                if (Objects.equals(data.getTitle(), getString(R.string.virtual_video_meeting))) {
                    String instagramHttpUrl = "https://example-office.appointlet.com";
                    Uri weburi = Uri.parse(instagramHttpUrl);
                    Intent instagramIntent = new Intent(Intent.ACTION_VIEW, weburi);
                    instagramIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // resolveActivity returns null when no installed app handles the intent, in
                    // which case nothing is started and the method returns.
                    if (instagramIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(instagramIntent);
                    }
                    return;
                } else if (Objects.equals(data.getTitle(), getString(R.string.menu_social_media_new))) {
                    // Reopens this activity with the tapped title as the new key. That title
                    // equals menu_social_media_new, so taps on the next screen go to the branch
                    // below.
                    intent = new Intent(ActivitySubMenu.this, ActivitySubMenu.class).putExtra(getString(R.string.bundleMenu), data.getTitle());
                } else {
                    return;
                }
            } else if (Objects.equals(mVMMenu.menuKey, getString(R.string.menu_social_media_new))) {
                if (Objects.equals(data.getTitle(), getString(R.string.social_instagram))) {
                    /*Declare link of instagram*/
                    String instagramHttpUrl = "https://www.instagram.com/example_office";
                    Uri weburi = Uri.parse(instagramHttpUrl);
                    Intent instagramIntent = new Intent(Intent.ACTION_VIEW, weburi);
                    instagramIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (instagramIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(instagramIntent);
                    }
                    return;
                } else {
                    // Every title other than Instagram opens ActivitySocial, with the title passed
                    // under bundleSocialType.
                    intent = new Intent(ActivitySubMenu.this, ActivitySocial.class).putExtra(getString(R.string.bundleSocialType), data.getTitle());
                }
            } else if (Objects.equals(mVMMenu.menuKey, getString(R.string.menu_passport))) {
                if (Objects.equals(data.getTitle(), getString(R.string.menu_passport_services))) {
                    // Nests a further sub-menu, keyed by the passport-services title.
                    intent = new Intent(ActivitySubMenu.this, ActivitySubMenu.class).putExtra(getString(R.string.bundleMenu), data.getTitle());
                } else {
                    String url = data.getUrl();
                    Uri urlUri = Uri.parse(url);
                    // A URL containing "pdf" anywhere, for example one ending in ".pdf", gets the
                    // explicit MIME type application/pdf so a PDF-capable app is chosen. Other
                    // URLs are opened by their URI alone.
                    if (url != null && url.contains("pdf")) {
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(urlUri, "application/pdf");

                    } else {
                        intent = new Intent(Intent.ACTION_VIEW, urlUri);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Returns without starting anything when no app can handle the intent, so the
                    // final startActivity never sees an unresolvable intent.
                    if (intent.resolveActivity(getPackageManager()) == null) {
                        return;
                    }

                }
            } else if (Objects.equals(mVMMenu.menuKey, getString(R.string.menu_visa))) {
                if (Objects.equals(data.getTitle(), getString(R.string.visa_center_application))) {
                    // Unlike the other relaunches, this passes the fixed address-location key
                    // rather than the item's title, so the next screen is the address-location
                    // menu.
                    intent = new Intent(ActivitySubMenu.this, ActivitySubMenu.class).putExtra(getString(R.string.bundleMenu), getString(R.string.menu_address_location));
                } else {
                    String url = data.getUrl();
                    Uri urlUri = Uri.parse(url);
                    if (url != null && url.contains("pdf")) {
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(urlUri, "application/pdf");

                    } else {
                        intent = new Intent(Intent.ACTION_VIEW, urlUri);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(getPackageManager()) == null) {
                        return;
                    }

                }

            } else if (Objects.equals(mVMMenu.menuKey, getString(R.string.menu_address_location))) {
                String title = data.getTitle();
                // Consulate opens the address screen directly; the passport entry opens a further
                // sub-menu whose taps all reach ActivityAddressLocation through the branch after
                // this one.
                if (Objects.equals(title, getString(R.string.menu_address_location_consulate))) {
                    intent = new Intent(ActivitySubMenu.this, ActivityAddressLocation.class).putExtra(getString(R.string.bundleAddressTitle), data.getTitle());
                } else if (Objects.equals(title, getString(R.string.menu_address_location_passport))) {
                    intent = new Intent(ActivitySubMenu.this, ActivitySubMenu.class).putExtra(getString(R.string.bundleMenu), data.getTitle());
                } else {
                    String url = data.getUrl();
                    Uri urlUri = Uri.parse(url);

                    if (url != null && url.contains("pdf")) {
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(urlUri, "application/pdf");

                    } else {
                        intent = new Intent(Intent.ACTION_VIEW, urlUri);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    if (intent.resolveActivity(getPackageManager()) == null) {
                        return;
                    }

                }
            } else if (Objects.equals(mVMMenu.menuKey, getString(R.string.menu_address_location_passport))) {
                // Under the passport address key, any item opens ActivityAddressLocation with its
                // title.
                intent = new Intent(ActivitySubMenu.this, ActivityAddressLocation.class).putExtra(getString(R.string.bundleAddressTitle), data.getTitle());
            } else {
                // Fallback for every other key, including a null key: the item's URL is opened
                // externally.
                String url = data.getUrl();
                Uri urlUri = Uri.parse(url);
                if (url != null && url.contains("pdf")) {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(urlUri, "application/pdf");

                } else {
                    intent = new Intent(Intent.ACTION_VIEW, urlUri);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(getPackageManager()) == null) {
                    return;
                }
            }

            // Reached only when a branch assigned intent without returning.
            startActivity(intent);
        } else
            mVMMenu.selectedItem.set(R.string.message_noconnection);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs for every menu key, including those where the video view is hidden.
        mBinding.videoView.pause();
    }
}
