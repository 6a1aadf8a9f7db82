/*
 * Binds one sub-menu row: the item's title is written to the text view, and a card click goes to
 * the click handler with the current index and item. Setters record dirty bits (0x1 index, 0x2
 * handler, 0x4 sub-menu) and request a rebind. executeBindings swaps the bits out under the lock
 * and rewrites the title only when the item changed or a full invalidate (0x8) is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listener.SubMenuClickListener;
import app.ui.events.ItemClickListener;

import com.taldavel.jeddah.R;
import com.taldavel.jeddah.businnesslogic.pojo.PojoSubMenu;

public class SubMenuRowBindingImpl extends SubMenuRowBinding implements ItemClickListener.ItemClickHandler {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 2 is kept for the constraint row, which has no expression; slot 0 is the root card and
    // slot 1 the title text.
    sViewsWithIds.put(R.id.constraint_sub_menu_row, 2);
  }

  public final AppCompatTextView mboundView1;

  public final View.OnClickListener mCallback2;

  public long mDirtyFlags = -1L;

  public SubMenuRowBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private SubMenuRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (ConstraintLayout) bindings[2]
        );
    this.cardView.setTag(null);
    this.mboundView1 = (AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Callback id 1 routes card clicks back into this binding's onItemClick.
    mCallback2 = new ItemClickListener(this, 1);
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
        // Setting only 0x8 is enough: it lies in both the 0xc title mask and the 0x8 listener
        // mask, so every view is rewritten.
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
  public void setClickHandler(SubMenuClickListener ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }

  @Override
  public void setSubMenu(PojoSubMenu SubMenu) {
    this.mSubMenu = SubMenu;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the bits inside one lock means a setter running during this pass leaves
    // its bit for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String subMenuTitle = null;
    com.taldavel.jeddah.businnesslogic.pojo.PojoSubMenu subMenu = mSubMenu;

    // For example, setIndex alone leaves bit 0x1, which fails 0xc, so the title is untouched.
    // setSubMenu gives 0x4, and the title is read again, or left null when the item is null.
    if ((dirtyFlags & 0xcL) != 0) {
          if (subMenu != null) {
              // read subMenu.title
              subMenuTitle = subMenu.getTitle();
          }
    }
    if ((dirtyFlags & 0x8L) != 0) {
        this.cardView.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        TextViewBindingAdapter.setText(this.mboundView1, subMenuTitle);
    }
  }

    /**
     * Copies the fields into locals before the null check, so the handler, index and item used for
     * one call come from a single read; a null handler drops the click.
     */
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        app.listener.SubMenuClickListener clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // subMenu
        com.taldavel.jeddah.businnesslogic.pojo.PojoSubMenu subMenu = mSubMenu;
        // index
        java.lang.Integer index = mIndex;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onSubMenuClick(callbackArg_0, index, subMenu);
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
            setClickHandler((SubMenuClickListener) variable);
        } else if (variableId == 2) {
            setSubMenu((PojoSubMenu) variable);
        } else {
            return false;
        }
        return true;
    }
}
