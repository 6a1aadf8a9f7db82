/*
 * Binds the video list screen to a sub-menu view model. The view model's title and selected index
 * set the toolbar title, and its selected item goes to a layout adapter on the root. Its sub-menu
 * list, together with the click handler, feeds a sub-menu adapter on the recycler view. Observable
 * fields are watched through registration slots 0 to 4, whose callbacks set dirty bits, and the
 * setters set their own bits. executeBindings re-reads only the groups whose masks match, then
 * flushes the toolbar binding.
 */
package app.ui.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.SubMenuClickListener;
import app.model.ObservableText;
import app.ui.adapter.SubMenuAdapter;
import app.viewmodel.SubMenuViewModel;

import com.taldavel.jeddah.R;
import com.taldavel.jeddah.businnesslogic.pojo.PojoSubMenu;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;

public class VideoListFragmentBindingImpl extends VideoListFragmentBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Four binding slots: the app_bar layout included in the root (slot 0) fills slot 2, and the
    // video view, which has no expressions, is placed in slot 3 through sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"app_bar"}, new int[] {2}, new int[] {R.layout.app_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.videoView, 3);
  }
  // views
  public final ConstraintLayout mboundView0;

  /**
   * Dirty bits: 0x1 selectedIndex, 0x2 toolbar, 0x4 selectedItem, 0x8 title, 0x10 subMenus, 0x20
   * view model, 0x40 click handler, 0x80 full invalidate.
   */
  public long mDirtyFlags = -1L;
  public VideoListFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private VideoListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five observable registration slots, the ids used by onFieldChange and updateRegistration.
    super(bindingComponent, root, 5
        , (RecyclerView) bindings[1]
        , (ToolbarBinding) bindings[2]
        , (ExoVideoView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    // Links the toolbar binding as a child of this one, so its rebind requests go through this
    // binding.
    setContainedBinding(this.appBarLayout);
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
    // Pending work in the included toolbar also counts, since executeBindings below flushes it.
    if (appBarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x80L;
    }
    // The toolbar is invalidated too, so its own views are redrawn on the next pass.
    appBarLayout.invalidateAll();

    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelSelectedIndex((ObservableInt) object, fieldId);
        case 1 :
            return onChangeAppBarLayout((ToolbarBinding) object, fieldId);
        case 2 :
            return onChangeViewModelSelectedItem((ObservableInt) object, fieldId);
        case 3 :
            return onChangeViewModelTitle((ObservableText) object, fieldId);
        case 4 :
            return onChangeViewModelSubMenus((ObservableList<PojoSubMenu>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSelectedIndex(ObservableInt ViewModelSelectedIndex, int fieldId) {
    // Field id 0 is the whole-object change notification of an observable; any other field id is
    // ignored and reported as not handled.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAppBarLayout(ToolbarBinding AppBarLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSelectedItem(ObservableInt ViewModelSelectedItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitle(ObservableText ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSubMenus(ObservableList<PojoSubMenu> ViewModelSubMenus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setClickHandler(SubMenuClickListener ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      // 0x40 is in mask 0xf0, so a new handler gets a new adapter.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }

  @Override
  public void setViewModel(SubMenuViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(8);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SubMenuViewModel viewModel = mViewModel;
    SubMenuClickListener clickHandler = mClickHandler;
    java.lang.String viewModelTitleGet = null;
    int viewModelSelectedIndexGet = 0;
    ObservableInt viewModelSelectedIndex = null;
    ObservableInt viewModelSelectedItem = null;
    ObservableText viewModelTitle = null;
    ObservableList<PojoSubMenu> viewModelSubMenus = null;

    // 0xfd is every bit except the toolbar's 0x2, which needs no view model reads, so a
    // toolbar-only change goes straight to executeBindingsOn.
    if ((dirtyFlags & 0xfdL) != 0) {

        if ((dirtyFlags & 0xa1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedIndex
                    viewModelSelectedIndex = viewModel.selectedIndex;
                }
                // Re-points slot 0 at the current observable, or unregisters it when null, so
                // replacing the view model stops callbacks from the old one.
                updateRegistration(0, viewModelSelectedIndex);

                if (viewModelSelectedIndex != null) {
                    // read viewModel.selectedIndex.get()
                    viewModelSelectedIndexGet = viewModelSelectedIndex.get();
                }
        }
        if ((dirtyFlags & 0xa4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedItem
                    viewModelSelectedItem = viewModel.selectedItem;
                }
                updateRegistration(2, viewModelSelectedItem);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(3, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.text
                    viewModelTitleGet = viewModelTitle.getText();
                }
        }
        if ((dirtyFlags & 0xf0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subMenus
                    viewModelSubMenus = viewModel.subMenus;
                }
                updateRegistration(4, viewModelSubMenus);
        }
    }
    if ((dirtyFlags & 0xa4L) != 0) {
        // Passes the observable itself, not its value, so the adapter receives the view model's
        // field object.
        LayoutBindingAdapters.bindMessageId(this.mboundView0, viewModelSelectedItem, null);
    }
    // Mask 0xf0 is list (0x10), view model (0x20), handler (0x40) or full invalidate (0x80). A
    // list change alone (0x10) with an adapter in place only calls notifyDataSetChanged. The first
    // pass after construction (0x80) finds no adapter and builds one, around a null list when no
    // view model is set.
    if ((dirtyFlags & 0xf0L) != 0) {
        // a new view model or handler (0x60) gets a new adapter, other changes only refresh it
        if (this.recyclerView.getAdapter() == null || (dirtyFlags & 0x60L) != 0) {
            Context context = this.recyclerView.getContext();
            this.recyclerView.setAdapter(new SubMenuAdapter(context, viewModelSubMenus, clickHandler));
        } else {
            RecyclerView.Adapter<?> adapter = this.recyclerView.getAdapter();
            adapter.notifyDataSetChanged();
        }
    }
    if ((dirtyFlags & 0xa8L) != 0) {
        // Title text and selected index reach the toolbar through separate setters, each only when
        // its own mask matches.
        this.appBarLayout.setTitle(viewModelTitleGet);
    }
    if ((dirtyFlags & 0xa1L) != 0) {
        this.appBarLayout.setTitleResId(viewModelSelectedIndexGet);
    }
    // Runs the toolbar binding's pending work after its variables were set in this pass.
    executeBindingsOn(appBarLayout);
  }

  /**
   * Sets a variable by the id its setter notifies; false for an id this layout doesn't have.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 3) {
      setClickHandler((SubMenuClickListener) variable);
    } else if (variableId == 8) {
      setViewModel((SubMenuViewModel) variable);
    } else {
      return false;
    }
    return true;
  }
}
