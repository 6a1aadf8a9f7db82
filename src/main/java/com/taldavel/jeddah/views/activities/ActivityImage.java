/*
 * Shows a single image whose URL comes from the launching intent's extras. onCreate binds an
 * ImageViewModel to the layout, turns the bound toolbar into an up-navigation bar and passes its
 * navigation clicks to ImageCloseClickListener.
 */
package com.taldavel.jeddah.views.activities;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.taldavel.jeddah.R;

import app.ui.binding.ImageDetailBinding;
import app.viewmodel.ImageViewModel;
import app.location.ImageCloseClickListener;
import app.location.LocationActivity;

public final class ActivityImage extends LocationActivity {
    public ImageDetailBinding binding;
    public ImageViewModel imageViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image);
        // When there are no extras, or the key is absent, the view model gets an empty string
        // instead of a null URL.
        imageViewModel = new ImageViewModel(getMyApplication(), getIntent().getExtras() != null ?
                getIntent().getExtras().getString(getString(R.string.bundleImageUrl), "") : "");
        binding.setViewModel(imageViewModel);
        // Installing the toolbar first is what lets the three getSupportActionBar calls below
        // return a bar to configure.
        setSupportActionBar(binding.appBarBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar actionBar1 = getSupportActionBar();
        if (actionBar1 != null) {
            actionBar1.setDisplayShowHomeEnabled(true);
        }
        binding.appBarBinding.toolbar.setNavigationOnClickListener(new ImageCloseClickListener(this));
    }
}
