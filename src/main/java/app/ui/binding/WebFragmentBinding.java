/*
 * Declares the web screen's handles (the web view and the included toolbar binding). It also
 * declares three variables, a WebChromeClient, a WebViewClient and a CmsViewModel, which the
 * concrete binding applies to the web view.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.CmsViewModel;

public abstract class WebFragmentBinding extends ViewDataBinding {
  public final ToolbarBinding appBarLayout;

  public final WebView webView;

  /**
   * Stored by setChromeClient and installed on the web view during a rebind.
   */
  public WebChromeClient mChromeClient;

  public WebViewClient mWebClient;

  public CmsViewModel mViewModel;

  public WebFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding appBarLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.webView = webView;
  }

  public abstract void setChromeClient(WebChromeClient chromeClient);

  public abstract void setWebClient(WebViewClient webClient);

  public abstract void setViewModel(CmsViewModel viewModel);
}
