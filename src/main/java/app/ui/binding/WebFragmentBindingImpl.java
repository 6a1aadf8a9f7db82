/*
 * Binds the web screen to a CmsViewModel. loading toggles the progress bar, and title and
 * titleResId set the toolbar. url or html content is loaded into the web view together with the
 * two client objects. Six observable fields are watched through registration slots 0 to 5, whose
 * callbacks set dirty bits, and the three setters add their own bits. executeBindings re-reads
 * only the matching groups before flushing the toolbar binding, and any change to url, html,
 * either client or the view model reloads the page from scratch.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.model.ObservableText;
import app.viewmodel.CmsViewModel;

import com.taldavel.jeddah.R;

public class WebFragmentBindingImpl extends WebFragmentBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Four slots: root layout 0, web view 1, progress bar 2 and the included app_bar binding 3; no
    // extra view ids are needed.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"app_bar"}, new int[] {3}, new int[] {R.layout.app_bar});
  }
  // views
  public final ConstraintLayout mboundView0;
  public final ProgressBar mboundView2;

  /**
   * Dirty bits: 0x1 titleResId, 0x2 loading, 0x4 url, 0x8 toolbar, 0x10 title, 0x20 html, 0x40
   * WebChromeClient, 0x80 view model, 0x100 WebViewClient, 0x200 full invalidate.
   */
  public long mDirtyFlags = -1L;
  public WebFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
  }
  private WebFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Six registration slots, one per observable field handled in onFieldChange.
    super(bindingComponent, root, 6
        , (ToolbarBinding) bindings[3]
        , (WebView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (ProgressBar) bindings[2];
    this.mboundView2.setTag(null);
    setContainedBinding(this.appBarLayout);
    this.webView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (appBarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 512 is 0x200, the full-invalidate bit, which every mask in executeBindings includes.
        mDirtyFlags = 512L;
    }
    // Invalidating the toolbar here means a full rebind also redraws it.
    appBarLayout.invalidateAll();

    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModel((ObservableInt) object, fieldId);
        case 1 :
            return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
        case 2 :
            return onChangeViewModelUrl((ObservableText) object, fieldId);
        case 3 :
            return onChangeAppBarLayout((ToolbarBinding) object, fieldId);
        case 4 :
            return onChangeViewModelTitle((ObservableText) object, fieldId);
        case 5 :
            return onChangeViewModelHtml((ObservableText) object, fieldId);
    }
    return false;
  }
  /**
   * Handles slot 0, which executeBindings registers on the view model's titleResId, not on the
   * view model itself.
   */
  private boolean onChangeViewModel(ObservableInt ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUrl(ObservableText ViewModelUrl, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAppBarLayout(ToolbarBinding AppBarLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitle(ObservableText ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHtml(ObservableText ViewModelHtml, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setChromeClient(WebChromeClient ChromeClient) {
    this.mChromeClient = ChromeClient;
    synchronized(this) {
      // Bit 0x40 lies in mask 0x3e4, so a new WebChromeClient causes a full page reload, not just
      // a client swap.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(9);
    requestRebind();
  }

  @Override
  public void setWebClient(WebViewClient WebClient) {
    this.mWebClient = WebClient;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }

  @Override
  public void setViewModel(CmsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(8);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Bits are copied and cleared in one lock, so a change arriving during this pass is kept for
      // the next one.
      mDirtyFlags = 0;
    }
    WebChromeClient chromeClient = mChromeClient;
    CmsViewModel viewModel = mViewModel;
    java.lang.String viewModelTitleGet = null;
    int viewModelTitleResIdGet = 0;
    int viewModelLoadingGetViewVISIBLEViewGONE = 0;
    WebViewClient webClient = mWebClient;
    java.lang.String viewModelUrlGet = null;
    ObservableText viewModelUrl = null;
    ObservableText viewModelTitle = null;
    boolean viewModelLoadingGet = false;
    java.lang.String viewModelHtmlGet = null;
    ObservableBoolean viewModelLoading = null;
    ObservableText viewModelHtml = null;
    ObservableInt viewModelTitleResId = null;

    // 0x3f7 is every bit but the toolbar's 0x8, so a toolbar-only change reads nothing from the
    // view model.
    if ((dirtyFlags & 0x3f7L) != 0) {

        if ((dirtyFlags & 0x281L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleResId
                    viewModelTitleResId = viewModel.titleResId;
                }
                updateRegistration(0, viewModelTitleResId);

                if (viewModelTitleResId != null) {
                    // read viewModel.titleResId.get()
                    viewModelTitleResIdGet = viewModelTitleResId.get();
                }
        }
        if ((dirtyFlags & 0x282L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                updateRegistration(1, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }

                // These local bits record which branch of the loading expression was taken; they
                // are not written back to mDirtyFlags.
                if((dirtyFlags & 0x282L) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingGetViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // url and html share one group, mask 0x3e4, which also holds both clients (0x40, 0x100),
        // so they are re-read together and any of them triggers the web view block below.
        if ((dirtyFlags & 0x3e4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.url
                    viewModelUrl = viewModel.url;
                    // read viewModel.html
                    viewModelHtml = viewModel.html;
                }
                // Both slots are refreshed in this group; a null view model unregisters them.
                updateRegistration(2, viewModelUrl);
                updateRegistration(5, viewModelHtml);

                if (viewModelUrl != null) {
                    // read viewModel.url.text
                    viewModelUrlGet = viewModelUrl.getText();
                }
                if (viewModelHtml != null) {
                    // read viewModel.html.text
                    viewModelHtmlGet = viewModelHtml.getText();
                }
        }
        if ((dirtyFlags & 0x290L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(4, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.text
                    viewModelTitleGet = viewModelTitle.getText();
                }
        }
    }
    // loading true shows the progress bar. false, or a missing loading field or view model, hides
    // it with GONE so it takes no space.
    if ((dirtyFlags & 0x282L) != 0) {
        this.mboundView2.setVisibility(viewModelLoadingGetViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x290L) != 0) {
        this.appBarLayout.setTitle(viewModelTitleGet);
    }
    // Title text and title resource id are applied separately, each when its own mask (0x290,
    // 0x281) matches.
    if ((dirtyFlags & 0x281L) != 0) {
        this.appBarLayout.setTitleResId(viewModelTitleResIdGet);
    }
    if ((dirtyFlags & 0x3e4L) != 0) {
          // Each run first loads about:blank and clears cache and history, so even a new client
          // alone restarts the page. Example: html "<p>Hi</p>" with a url also set loads the html,
          // while both null or empty leaves the blank page.
          if (this.webView != null) {
              this.webView.loadUrl("about:blank");
              this.webView.clearCache(true);
              this.webView.clearHistory();
              this.webView.setVerticalScrollBarEnabled(true);
              this.webView.setBackgroundColor(ContextCompat.getColor(this.webView.getContext(), android.R.color.transparent));
              this.webView.getSettings().setDefaultTextEncodingName("utf-8");
              this.webView.getSettings().setJavaScriptEnabled(true);
              // inline html takes precedence over the url
              if (viewModelHtmlGet != null && !viewModelHtmlGet.isEmpty()) {
                  this.webView.loadData(viewModelHtmlGet, "text/html; charset=UTF-8", null);
              } else if (viewModelUrlGet != null && !viewModelUrlGet.isEmpty()) {

                  this.webView.loadUrl(viewModelUrlGet);
              }
              // The clients are installed after the load call, using whatever values the setters
              // last stored, null included.
              this.webView.setWebChromeClient(chromeClient);
              this.webView.setWebViewClient(webClient);
          }
    }
    // Flushes the toolbar binding after its title setters ran above.
    executeBindingsOn(appBarLayout);
  }

  /**
   * Sets a variable by the id its setter notifies; false for an id this layout doesn't have.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 9) {
      setChromeClient((WebChromeClient) variable);
    } else if (variableId == 10) {
      setWebClient((WebViewClient) variable);
    } else if (variableId == 8) {
      setViewModel((CmsViewModel) variable);
    } else {
      return false;
    }
    return true;
  }
}
