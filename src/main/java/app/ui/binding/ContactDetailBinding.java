/*
 * Holds the views and the view-model slot shared by the contact detail layout binding.
 * ContactDetailFragmentBinding maps the inflated layout into an array, passes chosen slots to this
 * constructor and implements setViewModel. The fields kept here are the ones its executeBindings
 * and click wiring touch.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.AddressViewModel;

public abstract class ContactDetailBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel and read on every binding pass and every click. Null
     * is allowed, and each read in the subclass checks for it.
     */
    public AddressViewModel mViewModel;

    public final CardView cardTop;
    public final CardView cardBottom;
    public final ConstraintLayout rowTop;
    public final ConstraintLayout rowMiddle;
    public final ConstraintLayout rowBottom;
    public final ConstraintLayout rowContact;
    public final AppCompatTextView labelAddress;
    public final AppCompatTextView labelContact;
    public final ToolbarBinding appBarBinding;

    public ContactDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardAddressValue, CardView cardContactValue, CardView cardTop, CardView cardBottom, ConstraintLayout rowTop, ConstraintLayout rowMiddle, ConstraintLayout rowBottom, ConstraintLayout rowContact, AppCompatTextView labelAddressValue, AppCompatTextView labelAddress, AppCompatTextView labelContact, AppCompatTextView labelContactValue, AppCompatTextView labelEmail, AppCompatTextView labelWebsite,  ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each trailing number is the slot of the mapped bindings array that the subclass passes
        // for that view, so cardTop comes from bindings[4] and the app bar from bindings[15].
        this.cardTop = cardTop;                 // 4
        this.cardBottom = cardBottom;           // 7
        this.rowTop = rowTop;                   // 1
        this.rowMiddle = rowMiddle;             // 10
        this.rowBottom = rowBottom;             // 5
        this.rowContact = rowContact;           // 8
        this.labelAddress = labelAddress;       // 2
        this.labelContact = labelContact;       // 13
        this.appBarBinding = toolbar;           // 15
    }

    public abstract void setViewModel(AddressViewModel viewModel);
}
