/*
 * Base type for the menu list layout binding. It keeps the two images, the menu RecyclerView and
 * the two bindable variables, a MenuViewModel and a MenuClickListener. MenuListFragmentBinding
 * maps the views from slots 3, 4 and 1 and implements both setters. Each setter stores its value
 * and schedules a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.MenuClickListener;
import app.viewmodel.MenuViewModel;

public abstract class MenuListBinding extends ViewDataBinding {
    public MenuViewModel mViewModel;
    public MenuClickListener mMenuClickListener;

    public final AppCompatImageView imageApp;
    public final AppCompatImageView imageChat;
    public final RecyclerView recyclerMenu;

    public MenuListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              AppCompatImageView menuAppImage,
                              AppCompatImageView imageChat,
                              RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageApp = menuAppImage;
        this.imageChat = imageChat;
        this.recyclerMenu = recyclerView;
    }

    public abstract void setViewModel(MenuViewModel viewModel);

    public abstract void setMenuClickListener(MenuClickListener menuClickListener);

}
