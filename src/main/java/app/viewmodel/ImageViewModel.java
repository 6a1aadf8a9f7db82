/*
 * Holds the bindable state for showing one image. The constructor stores the given image URL in
 * imageUrl and replaces the default request options with ones the application builds from the
 * placeholder drawable.
 */
package app.viewmodel;

import com.taldavel.jeddah.R;
import com.taldavel.jeddah.application.MyApplication;

import app.model.ObservableText;

import androidx.databinding.ObservableInt;

import com.bumptech.glide.request.RequestOptions;

import l.m.b.d;

public final class ImageViewModel {
    public ObservableText imageUrl;
    
    public RequestOptions requestOptions;
    
    public ObservableText title;
    public final MyApplication application;
    
    public ObservableInt selectedIndex;

    public ImageViewModel(MyApplication application, String image) {
        d.e(application, "application");
        d.e(image, "image");
        this.application = application;
        this.imageUrl = new ObservableText("");
        this.requestOptions = new RequestOptions();
        this.title = new ObservableText("");
        this.selectedIndex = new ObservableInt(0);
        // This overwrites the plain RequestOptions assigned a few lines earlier, so only the
        // placeholder-based options reach the view.
        this.requestOptions = application.createRequestOptions(R.drawable.ic_placeholder);
        this.imageUrl.setText(image);
    }
}
