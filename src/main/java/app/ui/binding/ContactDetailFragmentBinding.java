/*
 * Keeps the contact detail screen in step with an AddressViewModel. Each observable the view model
 * exposes is registered under its own local slot. A change calls onFieldChange, which sets that
 * slot's dirty bit and returns true so a rebind is scheduled. executeBindings then snapshots and
 * clears the bits and re-reads only the observables whose own bit, the new-model bit or the
 * full-refresh bit is set. It pushes the values into text, visibility, the included app bar and
 * the click listeners. Clicks on the rows and the call icon come back through onItemClick and fire
 * view-model events.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.taldavel.jeddah.R;

import app.model.ObservableText;
import app.ui.events.ItemClickListener;
import app.viewmodel.AddressViewModel;

/**
 * Binds AddressViewModel to the contact detail layout. Dirty bits: 0x1 address1, 0x2
 * selectedIndex, 0x4 app bar, 0x8 showPhone, 0x10 address0, 0x20 loading, 0x40 address2, 0x80
 * errorMessage, 0x100 title. 0x200 marks a new view model and 0x400 a full refresh.
 */
public class ContactDetailFragmentBinding extends ContactDetailBinding implements ItemClickListener.ItemClickHandler {

    /**
     * Included-layout table for 22 binding slots: the app_bar layout included inside the root view
     * (slot 0) is bound into slot 15 and becomes appBarBinding.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps plain view ids to slots 16 to 21 so that mapBindings can place views that have no
     * binding expressions of their own. The constructor passes some of these up as card and label
     * arguments.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x400.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout layoutRoot;
    public final AppCompatTextView textAddressValue;
    public final AppCompatImageView imageviewCall;
    public final ProgressBar progressbar;
    public final AppCompatTextView textEmail;
    public final AppCompatTextView textAddress;
    public final AppCompatTextView textWebsite;

    // click listener
    public final View.OnClickListener mCallback21;
    public final View.OnClickListener mCallback19;
    public final View.OnClickListener mCallback20;
    public final View.OnClickListener mCallback16;
    public final View.OnClickListener mCallback17;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(22);
        includedLayouts.setIncludes(0, new String[]{"app_bar"},
                new int[]{15},
                new int[]{R.layout.app_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cardview_address, 16);
        viewsWithIds.put(R.id.textview_address_label, 17);
        viewsWithIds.put(R.id.textview_email_label, 18);
        viewsWithIds.put(R.id.textview_website_label, 19);
        viewsWithIds.put(R.id.cardview_contact, 20);
        viewsWithIds.put(R.id.textview_contact_label, 21);
    }

    public ContactDetailFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns a 22-entry array indexed by the slot
        // numbers used below. The private constructor casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includedLayouts, viewsWithIds));
    }

    private ContactDetailFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local observable slots, matching the cases of onFieldChange: slot 0 is address1 and
        // slot 8 is title, with slot 2 held by the app bar binding.
        super(bindingComponent, root, 9,
                (CardView) bindings[16],
                (CardView) bindings[20],
                (CardView) bindings[4],
                (CardView) bindings[7],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[10],
                (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[8],
                (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[21],
                (AppCompatTextView) bindings[18],
                (AppCompatTextView) bindings[19],
                (ToolbarBinding) bindings[15]);

        // Each bound view's tag is cleared once mapBindings has placed it in the array.
        cardTop.setTag(null);
        cardBottom.setTag(null);
        rowTop.setTag(null);
        rowMiddle.setTag(null);
        rowBottom.setTag(null);
        rowContact.setTag(null);
        layoutRoot = (ConstraintLayout) bindings[0];
        layoutRoot.setTag(null);
        textAddressValue = (AppCompatTextView) bindings[11];
        textAddressValue.setTag(null);
        imageviewCall = (AppCompatImageView) bindings[12];
        imageviewCall.setTag(null);
        progressbar = (ProgressBar) bindings[14];
        progressbar.setTag(null);
        textEmail = (AppCompatTextView) bindings[3];
        textEmail.setTag(null);
        textAddress = (AppCompatTextView) bindings[6];
        textAddress.setTag(null);
        textWebsite = (AppCompatTextView) bindings[9];
        textWebsite.setTag(null);
        labelAddress.setTag(null);
        labelContact.setTag(null);

        // Registers the included app bar binding as a child of this one, so a rebind it requests
        // runs through this root binding.
        setContainedBinding(appBarBinding);

        // Stores this binding on the root view under R.id.dataBinding, which is where data binding
        // looks up the binding of a root view.
        root.setTag(R.id.dataBinding, this);
        // set click listener
        mCallback21 = new ItemClickListener(this, 3);
        mCallback19 = new ItemClickListener(this, 1);
        mCallback20 = new ItemClickListener(this, 5);
        mCallback16 = new ItemClickListener(this, 4);
        mCallback17 = new ItemClickListener(this, 2);

        // Sets the flags to 0x400 and requests the first binding pass, which is also the pass that
        // attaches the click listeners.
        invalidateAll();
    }

    /**
     * Turns a click into a view-model event; each case does nothing while no view model is set.
     * Cases 2, 3 and 4 fire navigateEvent, shareEvent and backEvent. The two dial paths exclude
     * each other: rowTop (1) dials only while showPhone is true, and the call icon (5) only while
     * it is false. The icon case matches executeBindings making imageviewCall visible only when
     * showPhone is false.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                AddressViewModel viewModel = this.mViewModel;
                // dial from the top row only while the phone is shown
                if ((viewModel != null) && viewModel.showPhone.get()) {
                    viewModel.dialEvent.setValue(null);
                }
                break;
            }
            case 2: {
                AddressViewModel viewModel = this.mViewModel;
                if ((viewModel != null)) {
                    // The event is posted with a null value, so the emission itself is all it
                    // carries.
                    viewModel.navigateEvent.setValue(null);
                }
                break;
            }
            case 3: {
                AddressViewModel viewModel = this.mViewModel;
                if ((viewModel != null)) {
                    viewModel.shareEvent.setValue(null);
                }
                break;
            }
            case 4: {
                AddressViewModel viewModel = this.mViewModel;
                if ((viewModel != null)) {
                    viewModel.backEvent.setValue(null);
                }
                break;
            }
            case 5: {
                AddressViewModel viewModel = this.mViewModel;
                if ((viewModel != null)) {
                    // press call event
                    if(!viewModel.showPhone.get()){
                        viewModel.dialEvent.setValue(null);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the same lock the change callbacks use. A change
        // arriving during this pass therefore sets a bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String addressValueGet = null;
        String address0TextGet = null;
        String address2Get = null;
        String titleGet = null;
        int selectedGetResult = 0;
        int showContactValue = 0;
        int hideContactValue = 0;
        int loadingGetResult = 0;
        ObservableInt tabItemsGet = null;
        AddressViewModel viewModel = mViewModel;
        // 0x7FB covers every slot bit, the new-model bit 0x200 and the full-refresh bit 0x400,
        // leaving out only the app bar bit 0x4. Each block below tests its own field bit together
        // with 0x600, so a new view model or invalidateAll re-reads every field.
        if ((dirtyFlags & 0x7FBL) != 0) {

            if ((dirtyFlags & 0x601L) != 0) {
                // read viewModel.address1
                ObservableText address1Get = (viewModel != null) ? viewModel.address1 : null;
                // Registering under slot 0 subscribes this binding to the current address1 and
                // replaces any object held earlier in that slot. Later changes then arrive as
                // onFieldChange(0, ...).
                updateRegistration(0, address1Get);

                if (address1Get != null) {
                    // read viewModel.address1.text
                    addressValueGet = address1Get.getText();
                }
            }

            if ((dirtyFlags & 0x602L) != 0) {
                // read viewModel.selectedIndex
                ObservableInt indexSelectedGet = (viewModel != null) ? viewModel.selectedIndex : null;
                updateRegistration(1, indexSelectedGet);

                if (indexSelectedGet != null) {
                    // read viewModel.selectedIndex.get()
                    selectedGetResult = indexSelectedGet.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableBoolean showPhoneGet = null;
                if (viewModel != null) {
                    // read viewModel.showPhone
                    showPhoneGet = viewModel.showPhone;
                }
                updateRegistration(3, showPhoneGet);

                boolean isOnline = false;
                if (showPhoneGet != null) {
                    // read viewModel.showPhone.get()
                    isOnline = showPhoneGet.get();
                }
                if ((dirtyFlags & 0x608L) != 0) {
                    if (isOnline) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    }
                }
                // Example: showPhone true gives VISIBLE and GONE, so cardTop and textEmail show
                // while cardBottom, imageviewCall and labelContact are gone. A null view model
                // reads as false and gives the reverse.
                showContactValue = isOnline ? View.VISIBLE : View.GONE;
                hideContactValue = isOnline ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableText address0Get = null;
                if (viewModel != null) {
                    // read viewModel.address0
                    address0Get = viewModel.address0;
                }
                updateRegistration(4, address0Get);

                if (address0Get != null) {
                    // read viewModel.address0.text
                    address0TextGet = address0Get.getText();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableBoolean loadingGet = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    loadingGet = viewModel.loading;
                }
                updateRegistration(5, loadingGet);

                boolean isLoading = false;
                if (loadingGet != null) {
                    // read viewModel.loading.get()
                    isLoading = loadingGet.get();
                }
                if ((dirtyFlags & 0x620L) != 0) {
                    if (isLoading) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // A null view model counts as not loading, so the progress bar is GONE.
                loadingGetResult = isLoading ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableText address2Field = null;
                if (viewModel != null) {
                    // read viewModel.address2
                    address2Field = viewModel.address2;
                }
                updateRegistration(6, address2Field);
                if (address2Field != null) {
                    // read viewModel.address2.text
                    address2Get = address2Field.getText();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                if (viewModel != null) {
                    // read viewModel.errorMessage
                    tabItemsGet = viewModel.errorMessage;
                }
                // errorMessage is an ObservableInt. It is held in tabItemsGet without reading its
                // value and is handed as an object to the layout adapter below.
                updateRegistration(7, tabItemsGet);
            }
            if ((dirtyFlags & 0x700L) != 0) {
                ObservableText titleField = null;
                if (viewModel != null) {
                    // read viewModel.title
                    titleField = viewModel.title;
                }
                updateRegistration(8, titleField);
                if (titleField != null) {
                    // read viewModel.title.text
                    titleGet = titleField.getText();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x608L) != 0) {
            // Visibility is written only when showPhone, the view model or a full refresh is
            // dirty. Otherwise the zero defaults above, which equal View.VISIBLE, are never
            // applied.
            this.cardTop.setVisibility(showContactValue);
            this.cardBottom.setVisibility(hideContactValue);
            this.imageviewCall.setVisibility(hideContactValue);
            this.textEmail.setVisibility(showContactValue);
            this.labelContact.setVisibility(hideContactValue);
        }
        // The callbacks are fixed objects, so they are attached only on a full refresh, including
        // the first pass. Setting a new view model does not reattach them; the handlers read
        // mViewModel at click time.
        if ((dirtyFlags & 0x400L) != 0) {
            this.rowTop.setOnClickListener(this.mCallback19);
            this.rowMiddle.setOnClickListener(this.mCallback16);
            this.rowBottom.setOnClickListener(this.mCallback17);
            this.rowContact.setOnClickListener(this.mCallback21);
            this.imageviewCall.setOnClickListener(this.mCallback20);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // The adapter receives the ObservableInt itself, which is null when no view model is
            // set.
            LayoutBindingAdapters.bindMessageId(this.layoutRoot, tabItemsGet, null);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.textAddressValue, address2Get);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.progressbar.setVisibility(loadingGetResult);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // address1's text fills both textAddress and textWebsite, while labelAddress shows
            // address0 and textAddressValue shows address2.
            TextViewBindingAdapter.setText(this.textAddress, addressValueGet);
            TextViewBindingAdapter.setText(this.textWebsite, addressValueGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.labelAddress, address0TextGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // title and selectedIndex both feed the app bar, as text and as a resource id. With a
            // null model they pass null and 0.
            this.appBarBinding.setTitle(titleGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.appBarBinding.setTitleResId(selectedGetResult);
        }
        // Runs the included app bar's pending bindings in this same pass, so the title and
        // resource id set just above appear without waiting for a separate rebind.
        executeBindingsOn(appBarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or the included app bar still has
        // work of its own.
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
        // Dispatches on the slot number given to updateRegistration. The casts rely on each slot
        // holding only the type registered there, and an unknown slot returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelAddress1((ObservableText) object, fieldId);
            }
            case 1: {
                return onChangeViewModelSelectedIndex((ObservableInt) object, fieldId);
            }
            case 2: {
                return onChangeAppBarBinding((ToolbarBinding) object, fieldId);
            }
            case 3: {
                return onChangeViewModelShowPhone((ObservableBoolean) object, fieldId);
            }
            case 4: {
                return onChangeViewModelAddress0((ObservableText) object, fieldId);
            }
            case 5: {
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            }
            case 6: {
                return onChangeViewModelAddress2((ObservableText) object, fieldId);
            }
            case 7: {
                return onChangeViewModelErrorMessage((ObservableInt) object, fieldId);
            }
            case 8: {
                return onChangeViewModelTitle((ObservableText) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelAddress1(ObservableText ObservableText, int fieldId) {
        // Only fieldId 0, the id for a whole-object change, marks the slot. A notification for any
        // other property id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedIndex(ObservableInt selectedIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowPhone(ObservableBoolean showPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAppBarBinding(ToolbarBinding appBarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeViewModelAddress0(ObservableText ObservableText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableBoolean loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableText ObservableText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAddress2(ObservableText ObservableText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelErrorMessage(ObservableInt errorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AddressViewModel ViewModel) {
        // The model is stored before the bit is set, so a pass scheduled by requestRebind reads
        // the new reference. 0x200 makes every read block run and re-register its slot against the
        // new model's observables.
        mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies property id 8, the same id that setVariable accepts for the view model.
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so other pending bits are dropped. Nothing is skipped,
            // because 0x400 is part of every mask in executeBindings.
            mDirtyFlags = 0x400L;
        }
        // The app bar gets its own full refresh, since its dirty flags are kept apart from these.
        appBarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Sets a variable by the id its setter notifies; false for an id this layout doesn't have.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value that is not an AddressViewModel fails the cast with ClassCastException. Null
        // passes and clears the model.
        if (variableId == 8) {
            setViewModel((AddressViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
