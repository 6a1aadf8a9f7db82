/*
 * Holds the view handles of a pager screen: previous and next image buttons, the pager and the
 * included toolbar binding. It also holds a URL callback and a view model, which concrete bindings
 * store through the two setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.listener.UrlCallback;
import app.viewmodel.WhatsNewViewModel;

public abstract class PagerLayoutBinding extends ViewDataBinding {
  public final AppCompatImageView previousButton;

  public final AppCompatImageView nextButton;

  /**
   * Nested binding of the included toolbar layout, not a plain view.
   */
  public final ToolbarBinding appBarLayout;

  public final ViewPager viewPager;

  public UrlCallback clickHandler;

  /**
   * Stored by setViewModel in a concrete binding; this class only declares it.
   */
  public WhatsNewViewModel viewModel;

  public PagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView previousButton, AppCompatImageView nextButton, ToolbarBinding appBarLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.appBarLayout = appBarLayout;
    this.viewPager = viewPager;
  }

  public abstract void setClickHandler(UrlCallback clickHandler);

  public abstract void setViewModel(WhatsNewViewModel viewModel);
}
