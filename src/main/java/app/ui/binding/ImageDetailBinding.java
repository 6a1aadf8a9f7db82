/*
 * Base type for the image detail layout binding, holding the included app bar binding, the
 * TouchImageView and the ImageViewModel slot. ImageDetailFragmentBinding supplies both views from
 * its mapped slots 2 and 1 and implements setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.ImageViewModel;

import com.taldavel.jeddah.utils.TouchImageView;

public abstract class ImageDetailBinding extends ViewDataBinding {

    public ImageViewModel mViewModel;

    public final ToolbarBinding appBarBinding;
    public final TouchImageView imageView;

    public ImageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ToolbarBinding toolbar,
                                 TouchImageView imageView) {

        super(_bindingComponent, _root, _localFieldCount);
        // bind view
        this.appBarBinding = toolbar;
        this.imageView = imageView;
    }

    public abstract void setViewModel(ImageViewModel viewModel);
}
