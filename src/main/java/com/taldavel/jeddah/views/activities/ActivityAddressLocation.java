/*
 * Shows an address detail screen whose view model is built from a title passed in the launching
 * intent. onCreate inflates the bound layout, attaches the view model and sets up the toolbar as
 * an up-navigation bar. It then subscribes one AddressActionHandler to each of the four view-model
 * events, telling them apart by an integer code. It also sends the location results and errors
 * inherited from LocationActivity to their own observers. loadData starts a location request, and
 * its result arrives through the locationResults observer.
 */
package com.taldavel.jeddah.views.activities;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.taldavel.jeddah.R;

import app.ui.binding.ContactDetailBinding;
import app.viewmodel.AddressViewModel;
import app.location.AddressResultObserver;
import app.location.LocationActivity;
import app.location.LocationFinishClickListener;
import app.location.MapDirectionsObserver;

import unnamed.AddressActionHandler;

public final class ActivityAddressLocation extends LocationActivity {
    public ContactDetailBinding binding;
    public AddressViewModel addressViewModel;

    /**
     * Create activity instance
     * @param savedInstanceState Previous saved instance data
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before anything below, because the view model and the toolbar are
        // both reached through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_location);
        // getStringExtra returns null when the launching intent has no title extra, so the view
        // model can receive a null title.
        addressViewModel = new AddressViewModel(getMyApplication(),
                getIntent().getStringExtra(getString(R.string.bundleAddressTitle)));
        binding.setViewModel(addressViewModel);
        // The toolbar has to be installed as the support action bar first; the three null-checked
        // getSupportActionBar calls below hide the title and show the up/home icon.
        setSupportActionBar(binding.appBarBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar actionBar1 = getSupportActionBar();
        if (actionBar1 != null) {
            actionBar1.setDisplayShowHomeEnabled(true);
        }
        binding.appBarBinding.toolbar.setNavigationOnClickListener(new LocationFinishClickListener(this));
        // The toolbar title text is taken from the view model's category, not from the intent
        // extra directly.
        addressViewModel.title.setText(addressViewModel.category);
        // The codes pair each event with one handler instance: dial 0, navigate 1, share 2, back
        // 3. One handler class serves all four events.
        addressViewModel.dialEvent.observe(this, new AddressActionHandler<>(0, this));
        addressViewModel.navigateEvent.observe(this, new AddressActionHandler<>(1, this));
        addressViewModel.shareEvent.observe(this, new AddressActionHandler<>(2, this));
        addressViewModel.backEvent.observe(this, new AddressActionHandler<>(3, this));
        // Observing with this activity as owner ties both subscriptions to its lifecycle.
        locationResults.observe(this, new MapDirectionsObserver<>(this));
        errorMessage.observe(this, new AddressResultObserver<>(this));
    }

    /**
     * Starts the location request; its fix ends in MapDirectionsObserver.
     */
    public void loadData() {
        createLocationRequest();
    }

    public final AddressViewModel getAddressViewModel() {
        return this.addressViewModel;
    }
}
