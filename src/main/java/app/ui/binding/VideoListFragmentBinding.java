/*
 * Declares the video list screen's handles (a recycler view, a video view and the included toolbar
 * binding), plus a sub-menu click handler. It also declares a view model that the concrete binding
 * uses to fill the list.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.SubMenuClickListener;
import app.viewmodel.SubMenuViewModel;

import com.jarvanmo.exoplayerview.ui.ExoVideoView;

public abstract class VideoListFragmentBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  /**
   * Nested binding of the included toolbar, whose title the concrete binding sets.
   */
  public final ToolbarBinding appBarLayout;

  public final ExoVideoView videoView;

  public SubMenuClickListener mClickHandler;

  public SubMenuViewModel mViewModel;

  public VideoListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ToolbarBinding appBarLayout, ExoVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.appBarLayout = appBarLayout;
    this.videoView = videoView;
  }

  public abstract void setClickHandler(SubMenuClickListener clickHandler);

  public abstract void setViewModel(SubMenuViewModel viewModel);
}
