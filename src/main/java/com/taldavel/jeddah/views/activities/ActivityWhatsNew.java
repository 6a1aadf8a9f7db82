/*
 * Shows a paged what's-new screen with previous and next controls and opens tapped images in a
 * separate screen. onCreate binds the view model, sets this activity as the click handler,
 * configures the toolbar, and observes the view model's previous and next click events with
 * WhatsNewPageScroller instances tied to this activity. Page changes in the pager go to
 * WhatsNewPageChangeListener. getBinding lets code that holds only the activity reach its binding.
 * onUrlSelected receives an image URL and starts ActivityImage with it.
 */
package com.taldavel.jeddah.views.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.taldavel.jeddah.R;

import app.listener.UrlCallback;
import app.ui.binding.PagerLayoutBinding;
import app.viewmodel.WhatsNewViewModel;
import app.location.LocationActivity;
import app.location.WhatsNewCloseClickListener;
import app.location.WhatsNewPageChangeListener;
import unnamed.WhatsNewPageScroller;

public final class ActivityWhatsNew extends LocationActivity implements UrlCallback {

    /**
     * Assigned in onCreate; getBinding returns it as is, so callers see null before onCreate has
     * run.
     */
    public PagerLayoutBinding mBinding;
    public WhatsNewViewModel mVMWhatsNew;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_whats_new);
        mVMWhatsNew = new WhatsNewViewModel(getMyApplication());
        mBinding.setViewModel(mVMWhatsNew);
        mBinding.setClickHandler(this);
        // The toolbar must be installed as the action bar before the getSupportActionBar calls
        // below can hide its title and show the up arrow.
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
        mBinding.appBarLayout.toolbar.setNavigationOnClickListener(new WhatsNewCloseClickListener(this));

        // Set the initial title
        mVMWhatsNew.title.setText(getString(R.string.menu_whats_new));

        // Observe the view model's live data
        mVMWhatsNew.previousClickEvent.observe(this, new WhatsNewPageScroller<>(0, ActivityWhatsNew.this));
        // Both streams use the same observer type and are told apart only by the first argument: 0
        // for previousClickEvent, 1 for nextClickEvent.
        mVMWhatsNew.nextClickEvent.observe(this, new WhatsNewPageScroller<>(1, ActivityWhatsNew.this));

        // Page swipes are reported to WhatsNewPageChangeListener along with this activity.
        mBinding.viewPager.addOnPageChangeListener(new WhatsNewPageChangeListener(this));
    }

    /**
     * Static accessor that returns the activity's binding field directly.
     */
    public static final PagerLayoutBinding getBinding(ActivityWhatsNew activity) {
        return activity.mBinding;
    }

    @Override
    public void onUrlSelected(String imageUrl) {
        // The URL travels in the bundleImageUrl extra, which ActivityImage is expected to read.
        startActivity(new Intent(ActivityWhatsNew.this, ActivityImage.class).putExtra(getString(R.string.bundleImageUrl), imageUrl));
    }
}
