/*
 * Static adapters that the layouts' generated bindings call; the private constructor keeps the
 * class from being instantiated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableInt;

/**
 * Binding adapters shared by the layouts.
 */
public final class LayoutBindingAdapters {
    private LayoutBindingAdapters() {
    }

    /**
     * Shows the message whose string id messageId holds; 0 (or no field) shows nothing. The layouts
     * set no second attribute, so extra is always null.
     */
    public static void bindMessageId(View view, ObservableInt messageId, Object extra) {
        if (messageId != null && messageId.get() != 0) {
            // makeText with an int reads that string resource, so messageId must hold a string id.
            // Each call shows a new toast.
            Toast.makeText(view.getContext(), messageId.get(), Toast.LENGTH_LONG).show();
        }
    }
}
