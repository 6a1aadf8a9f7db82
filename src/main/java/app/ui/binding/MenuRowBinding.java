/*
 * Declares the menu-row view handles (card, icon and title) and three variables: the row index,
 * the click listener and the menu item. A row click is reported with those three variables.
 * Subclasses implement the setters so that each one stores its value and schedules a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.listener.MenuClickListener;

import com.taldavel.jeddah.businnesslogic.pojo.PojoMenu;

public abstract class MenuRowBinding extends ViewDataBinding {
  public final CardView cardView;

  public final AppCompatImageView imageView;

  public final AppCompatTextView titleView;

  /**
   * Read together with mMenu by the concrete binding when the card is clicked and passed on to the
   * listener.
   */
  public Integer mIndex;

  public MenuClickListener mMenuClickListener;

  public PojoMenu mMenu;

  public MenuRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout constraintMenuRow, AppCompatImageView imageView,
      AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  public abstract void setIndex(Integer index);

  public abstract void setMenuClickListener(MenuClickListener menuClickListener);

  public abstract void setMenu(PojoMenu menu);
}
