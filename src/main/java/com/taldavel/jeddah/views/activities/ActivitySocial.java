/*
 * Shows web content in a bound WebView, with the content chosen by a social type passed in the
 * launching intent. The chrome client drives the view model's loading flag from page progress. The
 * web client keeps the view model's primary and secondary URLs inside the WebView and hands every
 * other link to an external app. On an SSL error, a dialog appears, and both of its buttons route
 * to SslErrorChoiceListener.
 */
package com.taldavel.jeddah.views.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.taldavel.jeddah.R;

import app.ui.binding.WebFragmentBinding;
import app.viewmodel.CmsViewModel;
import app.location.LocationActivity;
import app.location.SocialCloseClickListener;

public final class ActivitySocial extends LocationActivity {
    public CmsViewModel cmsViewModel;
    public WebFragmentBinding binding;

    /**
     * Both clients are created with the activity, but they are attached in onCreate only after
     * cmsViewModel is assigned, so their callbacks can reach it.
     */
    public WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress runs from 0 to 100, so the loading flag stays true until the page finishes:
            // 60 gives true, and 100 gives false.
            ActivitySocial.getCmsViewModel(ActivitySocial.this).loading.set(newProgress < 100);
        }
    };
    public WebViewClient webClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only these two exact URLs from the view model are loaded in this WebView.
            if (url.equals(ActivitySocial.getCmsViewModel(ActivitySocial.this).primaryUrl) || url.equals(ActivitySocial.getCmsViewModel(ActivitySocial.this).secondaryUrl)) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
            // Any other link is opened outside the app
            Context context = ActivitySocial.this.getContext();
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
            // Returning true tells the WebView that the link was handled, so it does not load the
            // external URL itself.
            return true;
        }

        // The dialog defers the choice on the SslErrorHandler until the user taps a button; the
        // code 0 or 1 records which button it was.
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Tells the user that the page is not loaded because of the SSL error
            new AlertDialog.Builder(ActivitySocial.this)
                    .setMessage(R.string.message_ssl_error)
                    .setPositiveButton(android.R.string.ok, new SslErrorChoiceListener(0, handler))
                    .setNegativeButton(android.R.string.cancel, new SslErrorChoiceListener(1, handler))
                    .show();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_social);
        // socialType is null when the launching intent lacks the bundleSocialType extra.
        cmsViewModel = new CmsViewModel(getMyApplication(), getIntent().getStringExtra(getString(R.string.bundleSocialType)));
        binding.setViewModel(cmsViewModel);

        // The clients are handed to the binding rather than set on the WebView here.
        binding.setChromeClient(chromeClient);
        binding.setWebClient(webClient);
        setSupportActionBar(binding.appBarLayout.toolbar);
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
        binding.appBarLayout.toolbar.setNavigationOnClickListener(new SocialCloseClickListener(this));
        // The displayed content text is seeded from the social type.
        cmsViewModel.content.setText(cmsViewModel.socialType);
    }

    /**
     * Static accessor used by the anonymous clients above to reach this instance's view model.
     */
    public static final CmsViewModel getCmsViewModel(ActivitySocial social) {
        return social.cmsViewModel;
    }
}
