/*
 * Binds one menu row. The menu item's image and title go to the icon and title views, and a card
 * click is forwarded to the menu click listener with the current index and item. Each setter
 * stores its value, sets a dirty bit and requests a rebind. executeBindings later takes and clears
 * those bits under the object lock and rewrites only the views whose inputs changed. The card's
 * click listener is attached on a full pass after invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listener.MenuClickListener;
import app.ui.events.ItemClickListener;

import com.taldavel.jeddah.R;
import com.taldavel.jeddah.businnesslogic.pojo.PojoMenu;

public class MenuRowBindingImpl extends MenuRowBinding implements ItemClickListener.ItemClickHandler {

  /**
   * Lists the constraint row, which has no binding expression, so mapBindings still places it in
   * slot 4 of the bindings array.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraint_menu_row, 4);
  }

  public final ConstraintLayout mboundView0;

  public final View.OnClickListener mCallback1;

  /**
   * Dirty bits: 0x1 index, 0x2 click listener, 0x4 menu, 0x8 full invalidate; the constructor's
   * invalidateAll replaces this all-ones start value with 0x8.
   */
  public long mDirtyFlags = -1L;

  public MenuRowBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: 0 root layout, 1 card, 2 image, 3 title, 4 constraint row, matching the casts in
    // the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private MenuRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (ConstraintLayout) bindings[4]
        , (AppCompatImageView) bindings[2]
        , (AppCompatTextView) bindings[3]
        );
    this.cardView.setTag(null);
    this.imageView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Wraps this binding as the click handler, so the listener attached to the card in
    // executeBindings ends in onItemClick.
    mCallback1 = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: 
        return false;
    }
  }

  @Override
  public void setIndex(Integer Index) {
    this.mIndex = Index;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public void setMenuClickListener(MenuClickListener MenuClickListener) {
    this.mMenuClickListener = MenuClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }

  @Override
  public void setMenu(PojoMenu Menu) {
    this.mMenu = Menu;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String menuTitle = null;
    int menuImage = 0;
    com.taldavel.jeddah.businnesslogic.pojo.PojoMenu menu = mMenu;

    // Mask 0xc is menu (0x4) or full invalidate (0x8). A change of only the index or listener
    // skips it, since those are read only at click time. With a null menu the image stays 0 and
    // the title null, and those values are still pushed below.
    if ((dirtyFlags & 0xcL) != 0) {
          if (menu != null) {
              // read menu.image
              menuImage = menu.getImage();
              // read menu.title
              menuTitle = menu.getTitle();
          }
    }
    // Only a full invalidate reattaches the listener; mCallback1 is final, so one attach per
    // invalidate is enough.
    if ((dirtyFlags & 0x8L) != 0) {
        this.cardView.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.imageView.setImageResource(menuImage);
        TextViewBindingAdapter.setText(this.titleView, menuTitle);
    }
  }

    /**
     * Reads the fields at click time, so the listener gets the last index and menu set even before
     * a rebind runs. With no listener the click is dropped, and the position argument is not used.
     */
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // menuClickListener != null
        boolean menuClickListenerJavaLangObjectNull = false;
        // menuClickListener
        app.listener.MenuClickListener menuClickListener = mMenuClickListener;
        // menu
        com.taldavel.jeddah.businnesslogic.pojo.PojoMenu menu = mMenu;
        // index
        java.lang.Integer index = mIndex;

        menuClickListenerJavaLangObjectNull = (menuClickListener) != (null);
        if (menuClickListenerJavaLangObjectNull) {
            menuClickListener.onMenuClick(callbackArg_0, index, menu);
        }
    }

    /**
     * Sets a variable by the id its setter notifies; false for an id this layout doesn't have.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setIndex((Integer) variable);
        } else if (variableId == 3) {
            setMenuClickListener((MenuClickListener) variable);
        } else if (variableId == 2) {
            setMenu((PojoMenu) variable);
        } else {
            return false;
        }
        return true;
    }
}
