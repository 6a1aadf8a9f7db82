/*
 * Only the two-argument constructor exists, so layouts can inflate this view, while code must
 * supply attributes.
 */
package com.taldavel.jeddah.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view of the image screen.
 */
public class TouchImageView extends AppCompatImageView {
    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
