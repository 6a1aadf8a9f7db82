/*
 * Shows one WebView that loads a fixed chatbot page with JavaScript and zoom enabled. The back key
 * steps through the page's history before leaving the activity. findCachedViewById looks views up
 * through a map that is created on first use, so repeated casts to WebView do not repeat
 * findViewById.
 */
package com.taldavel.jeddah.views.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.taldavel.jeddah.R;

import java.util.HashMap;

public final class webview_activity extends AppCompatActivity {
    /**
     * Created on first use by findCachedViewById and keyed by view id.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findCachedViewById call, since the lookups search this layout.
        setContentView(R.layout.activity_webview);
        ((WebView) findCachedViewById(R.id.webView)).setWebViewClient(new WebViewClient());
        ((WebView) findCachedViewById(R.id.webView)).loadUrl("https://chatbot.page/YOUR_CHATBOT_ID");
        ((WebView) findCachedViewById(R.id.webView)).getSettings().setJavaScriptEnabled(true);
        ((WebView) findCachedViewById(R.id.webView)).getSettings().setSupportZoom(true);
    }

    @Override
    public void onBackPressed() {
       // When the WebView has history, back moves one page back; only when it has none does the
       // default handling close the activity.
       if (((WebView) findCachedViewById(R.id.webView)).canGoBack()) {
           ((WebView) findCachedViewById(R.id.webView)).goBack();
       }
           else {
              super.onBackPressed();
           }
    }

    // Looks a view up once and keeps it for later calls
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        // A null lookup result is stored, but because get then returns null the next call tries
        // findViewById again, so a missing view is never cached permanently.
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
