/*
 * Resolves a layout resource and its root view's tag to the data binding class generated for it,
 * and resolves a tag back to its layout. layoutIdLookup turns each of the ten layout IDs into a
 * case index from 1 to 10. The single-view getDataBinder uses that index to pick a case, checks
 * that the view's tag is the one string that case expects, and builds the binding. getLayoutId
 * accepts the same tag strings and returns their layouts. The View[] overload never builds a
 * binding; it only checks the first view's tag for known layouts and returns null.
 */
package com.taldavel.jeddah;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ContactDetailFragmentBinding;
import app.ui.binding.ImageDetailFragmentBinding;
import app.ui.binding.MenuListFragmentBinding;
import app.ui.binding.MenuRowBindingImpl;
import app.ui.binding.PhoneNumberEntryBinding;
import app.ui.binding.SubMenuRowBindingImpl;
import app.ui.binding.ToolbarTitleBinding;
import app.ui.binding.VideoListFragmentBindingImpl;
import app.ui.binding.WebFragmentBindingImpl;
import app.ui.binding.WhatsNewBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, so the indices start at 1 and 0 means "not a
     * layout of this mapper".
     */
    public static final SparseIntArray layoutIdLookup;

    // Maps each layout resource to the index used to pick its binding class
    static {
        // The initial capacity of 10 matches the ten put calls below, so the array does not need
        // to grow.
        layoutIdLookup = new SparseIntArray(10);
        layoutIdLookup.put(R.layout.activity_address_location, 1);
        layoutIdLookup.put(R.layout.activity_image, 2);
        layoutIdLookup.put(R.layout.activity_menu, 3);
        layoutIdLookup.put(R.layout.activity_menu_row, 4);
        layoutIdLookup.put(R.layout.activity_social, 5);
        layoutIdLookup.put(R.layout.activity_sub_menu, 6);
        layoutIdLookup.put(R.layout.activity_sub_menu_row, 7);
        layoutIdLookup.put(R.layout.activity_whats_new, 8);
        layoutIdLookup.put(R.layout.app_bar, 9);
        layoutIdLookup.put(R.layout.dialog_emergency_call, 10);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for the one dependency mapper added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Declares the data binding library's base adapters mapper as a dependency of this one.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.app_bar gives 9 and selects the ToolbarTitleBinding case, while a
        // layout not in the table gives 0 and the method returns null.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root has no tag fails here, before any case is tried.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case constructs one binding class only when the tag equals "layout/<layout
            // name>_0", and otherwise throws IllegalArgumentException with the received tag. The
            // constant-first equals makes a tag that is not a String count as a mismatch rather
            // than fail on the cast.
            switch(localizedLayoutId) {
                case  1: {
                    if("layout/activity_address_location_0".equals(tag)) {
                        return new ContactDetailFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_address_location is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/activity_image_0".equals(tag)) {
                        return new ImageDetailFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/activity_menu_0".equals(tag)) {
                        return new MenuListFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_menu is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/activity_menu_row_0".equals(tag)) {
                        return new MenuRowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_menu_row is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/activity_social_0".equals(tag)) {
                        return new WebFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_social is invalid. Received: " + tag);
                }
                case  6: {
                    if("layout/activity_sub_menu_0".equals(tag)) {
                        return new VideoListFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sub_menu is invalid. Received: " + tag);
                }
                case  7: {
                    if("layout/activity_sub_menu_row_0".equals(tag)) {
                        return new SubMenuRowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sub_menu_row is invalid. Received: " + tag);
                }
                case  8: {
                    if("layout/activity_whats_new_0".equals(tag)) {
                        return new WhatsNewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_whats_new is invalid. Received: " + tag);
                }
                case  9: {
                    if("layout/app_bar_0".equals(tag)) {
                        return new ToolbarTitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for app_bar is invalid. Received: " + tag);
                }
                case  10: {
                    if("layout/dialog_emergency_call_0".equals(tag)) {
                        return new PhoneNumberEntryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_emergency_call is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout IDs that are missing from layoutIdLookup.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before the lookup, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        // For a known layout a missing tag still throws, but a present tag also ends in null,
        // because no case builds a multi-view binding.
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The same tags getDataBinder accepts, back to their layouts.
        switch (tag == null ? "" : tag) {
            // A null tag becomes an empty string because switching on a null String throws
            // NullPointerException. No case matches the empty string, so a null tag returns 0.
            case "layout/activity_address_location_0":
                return R.layout.activity_address_location;
            case "layout/activity_image_0":
                return R.layout.activity_image;
            case "layout/activity_menu_0":
                return R.layout.activity_menu;
            case "layout/activity_menu_row_0":
                return R.layout.activity_menu_row;
            case "layout/activity_social_0":
                return R.layout.activity_social;
            case "layout/activity_sub_menu_0":
                return R.layout.activity_sub_menu;
            case "layout/activity_sub_menu_row_0":
                return R.layout.activity_sub_menu_row;
            case "layout/activity_whats_new_0":
                return R.layout.activity_whats_new;
            case "layout/app_bar_0":
                return R.layout.app_bar;
            case "layout/dialog_emergency_call_0":
                return R.layout.dialog_emergency_call;
            default:
                // An unknown tag returns 0, the same value that layoutIdLookup gives for an
                // unknown layout.
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The bindings of this module notify by number only; no BR names are kept.
        return null;
    }
}
