/*
 * Declares a sub-menu row binding: the card view plus the sub-menu item, click handler and index
 * that a concrete binding shows and reports on click.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.listener.SubMenuClickListener;

import com.taldavel.jeddah.businnesslogic.pojo.PojoSubMenu;

public abstract class SubMenuRowBinding extends ViewDataBinding {
  public final CardView cardView;

  /**
   * Passed with mIndex to the click handler when the row's card is clicked.
   */
  public PojoSubMenu mSubMenu;

  public SubMenuClickListener mClickHandler;

  public Integer mIndex;

  public SubMenuRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout constraintSubMenuRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }

  public abstract void setSubMenu(PojoSubMenu subMenu);

  public abstract void setClickHandler(SubMenuClickListener clickHandler);

  public abstract void setIndex(Integer index);
}
