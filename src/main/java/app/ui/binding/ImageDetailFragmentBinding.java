/*
 * Shows one image from an ImageViewModel under the shared app bar. The view model's title,
 * selectedIndex and imageUrl observables are registered in slots 0, 1 and 3, and the app bar
 * binding in slot 2. A change sets the matching dirty bit. executeBindings then snapshots the
 * bits, re-reads the dirty observables, pushes the title and resource id to the app bar, and loads
 * the URL through Glide into the image view. setViewModel and invalidateAll mark bits 0x10 and
 * 0x20, which every read block includes.
 */
package app.ui.binding;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.taldavel.jeddah.R;
import com.taldavel.jeddah.utils.TouchImageView;

import app.model.ObservableText;
import app.viewmodel.ImageViewModel;

public class ImageDetailFragmentBinding extends ImageDetailBinding {

    /**
     * Three binding slots: the app_bar include inside the root (slot 0) becomes slot 2, and the
     * image view is slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Every bit stays set until the constructor's invalidateAll replaces them with 0x20.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout layoutRoot;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"app_bar"},
                new int[]{2},
                new int[]{R.layout.app_bar});
    }

    public ImageDetailFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // This layout has no id-only views, so no id map is passed to mapBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, null));
    }

    private ImageDetailFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable slots: 0 title, 1 selectedIndex, 2 app bar and 3 imageUrl.
        super(bindingComponent, root, 4,
                (ToolbarBinding) bindings[2],
                (TouchImageView) bindings[1]);

        layoutRoot = (ConstraintLayout) bindings[0];
        layoutRoot.setTag(null);

        setContainedBinding(appBarBinding);

        imageView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleGet = null;
        String urlGet = null;
        RequestOptions optionsGet = null;
        int index = 0;
        ObservableText mTitleField = null;
        ObservableText urlField = null;
        ImageViewModel viewModel = mViewModel;
        // 0x3B leaves out only the app bar bit 0x4. Each block tests its own bit with 0x30, so a
        // new model (0x10) or a full refresh (0x20) re-reads everything.
        if ((dirtyFlags & 0x3BL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.title
                mTitleField = (viewModel != null) ? viewModel.title : null;
                updateRegistration(0, mTitleField);

                if (mTitleField != null) {
                    // read viewModel.title.text
                    titleGet = mTitleField.getText();
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.selectedIndex
                ObservableInt indexField = (viewModel != null) ? viewModel.selectedIndex : null;
                updateRegistration(1, indexField);

                if (indexField != null) {
                    // read viewModel.selectedIndex.get()
                    index = indexField.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // requestOptions is read alongside imageUrl but is not registered, so replacing it
                // alone starts no reload. It is picked up the next time the URL, the model or a
                // full refresh is dirty.
                if (viewModel != null) {
                    // read viewModel.requestOptions
                    optionsGet = viewModel.requestOptions;
                    // read viewModel.imageUrl
                    urlField = viewModel.imageUrl;
                }
                updateRegistration(3, urlField);

                if (urlField != null) {
                    // read viewModel.imageUrl.text
                    urlGet = urlField.getText();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.appBarBinding.setTitle(titleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // With a null model, setTitle gets null and setTitleResId gets 0.
            this.appBarBinding.setTitleResId(index);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ImageView view = this.imageView;
            if (view != null) {
                Context context = view.getContext();
                // default options when the view model gives none
                if (optionsGet == null) {
                    // Example: a model whose requestOptions is null loads with a fresh option set
                    // carrying a 60000 ms timeout. Options supplied by the model are applied as
                    // given.
                    optionsGet = new RequestOptions().timeout(60000);
                }
                // A null or empty URL becomes the empty string before loading, so load never
                // receives null.
                boolean empty = TextUtils.isEmpty(urlGet);
                // Each pass with the URL, model or refresh bit set starts a new request into the
                // same view, using the view's own context.
                Glide.with(context).load(empty ? "" : urlGet).apply(optionsGet).into(view);
            }
        }
        // Runs the app bar's pending bindings within this pass, so the title and resource id set
        // above take effect now.
        executeBindingsOn(appBarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the registrations in executeBindings. A cast fails if a slot holds a
        // different type, and unknown slots return false.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelTitle((ObservableText) object, fieldId);
            }
            case 1: {
                return onChangeViewModelSelectedIndex((ObservableInt) object, fieldId);
            }
            case 2: {
                return onChangeViewModelAppBarBinding((ToolbarBinding) object, fieldId);
            }
            case 3: {
                return onChangeViewModelUrl((ObservableText) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableText ObservableText, int fieldId) {
        // Only fieldId 0, the whole-object change id, marks a bit. Other property ids are ignored
        // and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedIndex(ObservableInt selectedIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUrl(ObservableText ObservableText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAppBarBinding(ToolbarBinding viewDataBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ImageViewModel ViewModel) {
        // Bit 0x10 re-runs every read block against the new model on the next pass. Id 8 is the
        // one that setVariable takes.
        mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the pending bits with 0x20, which every mask includes. The app bar's own
            // flags are refreshed separately.
            mDirtyFlags = 0x20L;
        }
        appBarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Sets a variable by the id its setter notifies; false for an id this layout doesn't have.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value that is not an ImageViewModel fails the cast, while null clears the model.
        if (variableId == 8) {
            setViewModel((ImageViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
