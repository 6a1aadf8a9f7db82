package com.taldavel.jeddah.views.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavel.jeddah.R;
import com.taldavel.jeddah.businnesslogic.pojo.PojoSubMenu;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;

import app.viewmodel.SubMenuViewModel;
import app.ui.binding.VideoListFragmentBinding;
import app.location.LocationActivity;
import app.location.SubMenuCloseClickListener;
import app.listener.SubMenuClickListener;
import h.e.a.a.f1.t;
import h.e.a.a.h1.j_2;
import h.e.a.a.j1.o_2;
import h.e.a.a.v0;
import h.e.a.a.x;
import h.e.a.a.z;
import h.g.a.e.c;

import java.util.List;
import java.util.Objects;

/**
 * Screen for one sub-menu, chosen by the menuKey passed in the intent. Items either reopen this
 * screen with a deeper key, open another screen, or hand a URL to an outside app.
 */
public final class ActivitySubMenu extends LocationActivity implements SubMenuClickListener {

    public VideoListFragmentBinding mBinding;
    public SubMenuViewModel mVMMenu;
    public final String videoUrl = "http://media.example/MobileApp/Mos.mp4";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sub_menu);
        // The key comes from the extra stored under R.string.bundleMenu. When the extra is absent,
        // menuKey is null, no branch below matches it, and clicks fall through to the generic link
        // handling.
        mVMMenu = new SubMenuViewModel(getMyApplication(), getIntent().getStringExtra(getString(R.string.bundleMenu)));
        mBinding.setViewModel(mVMMenu);
        mBinding.setClickHandler(this);
        // This must run before getSupportActionBar so that the calls below configure this toolbar.
        setSupportActionBar(mBinding.toolbar.toolbar);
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
        mBinding.toolbar.toolbar.setNavigationOnClickListener(new SubMenuCloseClickListener(this));

        // Set the initial title
        mVMMenu.title.setValue(mVMMenu.menuKey);

        // Only the about-us menu shows the video; every other menu hides the view.
        if (Objects.equals(mVMMenu.menuKey, getString(R.string.menu_about_us))) {
            mBinding.videoView.setVisibility(View.VISIBLE);
            h.g.a.e.b source = new h.g.a.e.d(videoUrl);
            ExoVideoView videoView = mBinding.videoView;

            // Build a fresh player for the video view and start playing the source
            videoView.f();
            c sourceCreator = new c(videoView.getContext().getApplicationContext());
            if (videoView.j != null) {
                videoView.f();
            }
            z renderersFactory = new z(videoView.getContext());
            renderersFactory.b = 0;
            v0.b builder = new v0.b(videoView.getContext(), renderersFactory);
            h.e.a.a.h1.a.d selectionFactory = new h.e.a.a.h1.a.d();
            h.e.a.a.h1.c trackSelector = new h.e.a.a.h1.c(videoView.getContext(), new h.e.a.a.h1.a.d());
            h.e.a.a.h1.c firstTrackSelector = new h.e.a.a.h1.c(videoView.getContext(), selectionFactory);
            h.d.a.b.g(!builder.i);
            builder.d = firstTrackSelector;
            h.d.a.b.g(!builder.i);
            builder.d = trackSelector;
            o_2.a meterBuilder = new o_2.a(videoView.getContext());
            o_2 bandwidthMeter = new o_2(meterBuilder.a, meterBuilder.b, meterBuilder.c, meterBuilder.d, meterBuilder.e_2);
            h.d.a.b.g(!builder.i);
            builder.f = bandwidthMeter;
            h.d.a.b.g(!builder.i);
            builder.i = true;
            android.content.Context playerContext = builder.a;
            z playerRenderers = builder.b;
            j_2 playerTrackSelector = builder.d;
            x loadControl = builder.e_2;
            h.e.a.a.j1.e playerBandwidthMeter = builder.f;
            h.e.a.a.y0.a analyticsCollector = builder.g;
            h.e.a.a.k1.e clock = builder.c;
            Looper looper = builder.h_3;
            v0 player = new v0(playerContext, playerRenderers, playerTrackSelector, loadControl, playerBandwidthMeter, analyticsCollector, clock, looper);
            player.f(videoView.h_3);
            player.f(sourceCreator.b);
            h.g.a.e.a sourceListener = sourceCreator.b;
            player.i.add(sourceListener);
            videoView.setPlayer(player);
            h.g.a.g.h_2 controller = videoView.g;
            if (controller != null) {
                controller.setMediaSource(source);
            }
            // The quality selector is built only when videoView.r is set and the source lists at
            // least one quality. Otherwise videoView.i is left untouched.
            if (videoView.r && source.a() != null && !source.a().isEmpty()) {
                for (h.g.a.e.b.a quality : source.a()) {
                    // Only the first entry whose a() text equals source.c() labels the selector;
                    // the break skips any later match.
                    if (!TextUtils.equals(quality.a().toString(), source.c().toString())) {
                        continue;
                    }
                    h.g.a.g.h_2 qualityController = videoView.g;
                    if (qualityController != null) {
                        CharSequence qualityName = quality.b();
                        TextView qualityText = qualityController.h0;
                        if (qualityText != null) {
                            qualityText.setText(qualityName);
                        }
                    }
                    break;
                }
                h.g.a.g.h_2 visibilityController = videoView.g;
                if (visibilityController != null) {
                    visibilityController.setVisibilityCallback(new h.g.a.g.d(videoView));
                }
                List<h.g.a.e.b.a> qualities = source.a();
                h.g.a.g.e qualityListener = new h.g.a.g.e(videoView);
                h.g.a.c.b qualityAdapter = new h.g.a.c.b(qualities, qualityListener);
                // Cleared first so that repeated setup leaves a single selector in videoView.i,
                // which starts hidden.
                videoView.i.removeAllViews();
                View selectorView = LayoutInflater.from(videoView.getContext())
                        .inflate(R.layout.exo_player_quality_selector, null, false);
                videoView.i.setVisibility(View.GONE);
                RecyclerView qualityList = (RecyclerView) selectorView.findViewById(R.id.exo_player_quality_container);
                qualityList.setAdapter(qualityAdapter);
                qualityList.setLayoutManager(new LinearLayoutManager(videoView.getContext(), LinearLayoutManager.VERTICAL, false));
                selectorView.setOnClickListener(new h.g.a.g.f_2(videoView));
                View containerWrapper = selectorView.findViewById(R.id.containerWrapper);
                int background = videoView.w;
                // 0 is never a valid resource id, so it means the layout's own background stays.
                if (background != 0) {
                    containerWrapper.setBackgroundResource(background);
                }
                videoView.i.addView(selectorView);
            }
            t mediaSource = sourceCreator.b(source.c(), source.d());
            videoView.j.B(mediaSource);
            videoView.j.y(0L);
            videoView.j.c(videoView.g());
        } else {
            mBinding.videoView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onSubMenuClick(View view, int position, PojoSubMenu data) {
        // When offline nothing opens; the no-connection message id is pushed to selectedItem
        // instead.
        if (getMyApplication().isNetworkAvailable()) {
            Intent intent;
            // Nested menus reuse this activity. social_media leads to social_media_new, passport
            // to passport_services, visa to address_location, and address_location to
            // address_location_passport.
            if (Objects.equals(mVMMenu.menuKey, getString(R.string.menu_social_media))) {
                if (Objects.equals(data.getTitle(), getString(R.string.virtual_video_meeting))) {
                    String instagramHttpUrl = "https://example-office.appointlet.com";
                    Uri weburi = Uri.parse(instagramHttpUrl);
                    Intent instagramIntent = new Intent(Intent.ACTION_VIEW, weburi);
                    instagramIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // resolveActivity returns null when no installed app handles the link.
                    // Starting it anyway would throw ActivityNotFoundException, so the tap is
                    // dropped quietly.
                    if (instagramIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(instagramIntent);
                    }
                    return;
                } else if (Objects.equals(data.getTitle(), getString(R.string.menu_social_media_new))) {
                    intent = new Intent(ActivitySubMenu.this, ActivitySubMenu.class).putExtra(getString(R.string.bundleMenu), data.getTitle());
                } else {
                    // Other titles under this menu do nothing.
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
                    // Every other social title opens ActivitySocial with the title as the social
                    // type.
                    intent = new Intent(ActivitySubMenu.this, ActivitySocial.class).putExtra(getString(R.string.bundleSocialType), data.getTitle());
                }
            } else if (Objects.equals(mVMMenu.menuKey, getString(R.string.menu_passport))) {
                if (Objects.equals(data.getTitle(), getString(R.string.menu_passport_services))) {
                    intent = new Intent(ActivitySubMenu.this, ActivitySubMenu.class).putExtra(getString(R.string.bundleMenu), data.getTitle());
                } else {
                    String url = data.getUrl();
                    Uri urlUri = Uri.parse(url);
                    // Any URL containing "pdf" anywhere, e.g. ".../guide.pdf", gets an explicit
                    // application/pdf type so that only apps declaring that type are offered.
                    if (url != null && url.contains("pdf")) {
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(urlUri, "application/pdf");

                    } else {
                        intent = new Intent(Intent.ACTION_VIEW, urlUri);
                    }
                    // NEW_TASK starts the outside app in its own task instead of on top of this
                    // one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(getPackageManager()) == null) {
                        return;
                    }

                }
            } else if (Objects.equals(mVMMenu.menuKey, getString(R.string.menu_visa))) {
                if (Objects.equals(data.getTitle(), getString(R.string.visa_center_application))) {
                    // This item opens the address-location menu, not a menu named after the item.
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
                // The consulate item opens the address screen, the passport item goes one menu
                // deeper, and anything else is treated as a link.
                String title = data.getTitle();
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
                // In the passport address menu, every item opens the address screen with its own
                // title.
                intent = new Intent(ActivitySubMenu.this, ActivityAddressLocation.class).putExtra(getString(R.string.bundleAddressTitle), data.getTitle());
            } else {
                // Any other menu key, null included, treats every item as a link.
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

            // Reached only with intent set by a branch above. Branches that open a link themselves
            // or find no handler return before this point.
            startActivity(intent);
        } else
            mVMMenu.selectedItem.setValue(R.string.message_noconnection);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, including for menus where the video view is hidden.
        mBinding.videoView.e();
    }
}
