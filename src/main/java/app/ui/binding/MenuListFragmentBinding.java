/*
 * Keeps a menu screen in step with a MenuViewModel and a click listener. The model's loading,
 * errorMessage and menus observables are registered in local slots 0 to 2, and their changes set
 * dirty bits through onFieldChange. The setters mark the model bit and the listener bit.
 * executeBindings snapshots and clears the bits, then re-reads what is dirty. It toggles the
 * progress bar, passes errorMessage to the layout adapter, and either builds a new MenuAdapter or
 * refreshes the current one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavel.jeddah.R;
import com.taldavel.jeddah.businnesslogic.pojo.PojoMenu;

import app.listener.MenuClickListener;
import app.ui.adapter.MenuAdapter;
import app.viewmodel.MenuViewModel;

/**
 * Dirty bits: 0x1 loading, 0x2 errorMessage, 0x4 menus, 0x8 new view model, 0x10 click listener,
 * 0x20 full refresh. The initial -1 keeps everything pending until invalidateAll.
 */
public class MenuListFragmentBinding extends MenuListBinding {

    /**
     * The two images are id-only views and take slots 3 and 4, after the root (0), the
     * RecyclerView (1) and the progress bar (2).
     */
    public static final SparseIntArray viewIdsMap;
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout layoutRoot;
    public final ProgressBar progressbar;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.imageview_menu_app, 3);
        viewIdsMap.put(R.id.imageview_menu_chat, 4);
    }

    public MenuListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Five binding slots and no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdsMap));
    }

    private MenuListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 loading, 1 errorMessage, 2 menus.
        super(bindingComponent, root, 3,
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[4],
                (RecyclerView) bindings[1]
        );
        layoutRoot = (ConstraintLayout) bindings[0];
        layoutRoot.setTag(null);

        progressbar = (ProgressBar) bindings[2];
        progressbar.setTag(null);

        // Only views that came from binding slots 0 to 2 have their tags cleared.
        this.recyclerMenu.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long bindingDirtyFlags = 0;
        // Snapshot and clear happen under the lock the setters and change callbacks use, so a
        // change made during this pass is kept for the next one.
        synchronized (this) {
            bindingDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;

        }

        ObservableList<PojoMenu> menuList = null;
        MenuViewModel viewModel = mViewModel;
        MenuClickListener clickField = mMenuClickListener;
        int progressResult = 0;
        ObservableInt menuField = null;

        if ((bindingDirtyFlags & 0x3FL) != 0) {
            // 0x29 is the loading bit plus the model and full-refresh bits. A null model counts as
            // not loading, so the bar is GONE.
            if ((bindingDirtyFlags & 0x29L) != 0) {
                // read viewModel.loading
                ObservableBoolean loadingField = (viewModel != null) ? viewModel.loading : null;
                updateRegistration(0, loadingField);

                boolean isLoading = false;
                if (loadingField != null) {
                    // read viewModel.loading.get()
                    isLoading = loadingField.get();
                }
                if ((bindingDirtyFlags & 0x29L) != 0) {
                    if (isLoading) {
                        bindingDirtyFlags |= 0x80L;
                    } else {
                        bindingDirtyFlags |= 0x40L;
                    }
                }
                progressResult = isLoading ? View.VISIBLE : View.GONE;
            }

            if ((bindingDirtyFlags & 0x2AL) != 0) {
                // read viewModel.errorMessage
                menuField = (viewModel != null) ? viewModel.errorMessage : null;
                updateRegistration(1, menuField);
            }
            // 0x3C includes the listener bit 0x10, so a new listener re-reads menus and reaches
            // the adapter block with the current list.
            if ((bindingDirtyFlags & 0x3CL) != 0) {
                if (viewModel != null) {
                    // read viewModel.menus
                    menuList = viewModel.menus;
                }
                updateRegistration(2, menuList);
            }
        }
        // batch finished
        if ((bindingDirtyFlags & 0x2AL) != 0) {
            // Receives the ObservableInt itself, which is null when no model is set.
            LayoutBindingAdapters.bindMessageId(this.layoutRoot, menuField, null);
        }
        if ((bindingDirtyFlags & 0x29L) != 0) {
            this.progressbar.setVisibility(progressResult);
        }
        if ((bindingDirtyFlags & 0x3CL) != 0) {
            RecyclerView _view = this.recyclerMenu;
            // a new view model or listener (0x18) gets a new adapter, other changes only refresh it
            if (_view.getAdapter() == null || (bindingDirtyFlags & 0x18L) != 0) {
                _view.setAdapter(new MenuAdapter(menuList, clickField));
            } else {
                RecyclerView.Adapter adapter = _view.getAdapter();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the registrations in executeBindings, and unknown slots return false.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeViewModelErrorMessage((ObservableInt) object, fieldId);
            }
            case 2: {
                return onChangeViewModelMenuList((ObservableList) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableBoolean loading, int fieldId) {
        // Only fieldId 0, the whole-object change id, marks the bit; other property ids return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelErrorMessage(ObservableInt errorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMenuList(ObservableList menuList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMenuClickListener(MenuClickListener MenuClickListener) {
        mMenuClickListener = MenuClickListener;
        // Bit 0x10 makes the next pass re-read menus and replace the adapter so it uses this
        // listener. Id 3 is the one setVariable maps to the listener.
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setViewModel(MenuViewModel ViewModel) {
        mViewModel = ViewModel;
        // Bit 0x8 re-runs every read block against the new model and replaces the adapter.
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the pending bits with 0x20, which every mask in executeBindings includes.
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Sets a variable by the id its setter notifies; false for an id this layout doesn't have.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id goes to its typed setter, and a value of the wrong type fails the cast.
        if (variableId == 3) {
            setMenuClickListener((MenuClickListener) variable);
        } else if (variableId == 8) {
            setViewModel((MenuViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
