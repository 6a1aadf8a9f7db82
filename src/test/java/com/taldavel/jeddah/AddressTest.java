/*
 * Robolectric tests for the address screen, which picks its content by the title text it receives.
 * Each test opens it through open and checks what it shows for that title, which row taps start
 * which intents, and how the directions flow handles location. The data arrays are read by
 * position: index 0 is the heading and index 1 a website or mail line. Index 2 is a street line or
 * a phone number, and indexes 3 and 4 are the destination latitude and longitude.
 */
package com.taldavel.jeddah;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.taldavel.jeddah.views.activities.ActivityAddressLocation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.binding.ContactDetailFragmentBinding;
import host.Device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test so that intents the screen starts can find a handler; MenuTest's
        // app image test shows that this matters.
        Device.installApps(app);
    }

    /**
     * The extra holds the title text, not its resource id, under the key named by
     * bundleAddressTitle. setup() takes the activity through create, start and resume, and the
     * idle runs whatever it posted, so bindings are applied before any assertion.
     */
    private ActivityAddressLocation open(int title) {
        Intent intent = new Intent(app, ActivityAddressLocation.class)
                .putExtra(app.getString(R.string.bundleAddressTitle), app.getString(title));
        ActivityAddressLocation screen = Robolectric.buildActivity(ActivityAddressLocation.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void consulateShowsItsLinesWithoutThePhoneRows() {
        ActivityAddressLocation screen = open(R.string.menu_address_location_consulate);
        ContactDetailFragmentBinding binding = (ContactDetailFragmentBinding) screen.binding;
        String[] data = app.getResources().getStringArray(R.array.menu_address_location_consulate);
        assertEquals(app.getString(R.string.menu_address_location_consulate), binding.appBarBinding.toolbar.getTitle().toString());
        assertEquals(data[0], binding.labelAddress.getText().toString());
        assertEquals(data[1], binding.textWebsite.getText().toString());
        assertEquals(data[2], binding.textAddressValue.getText().toString());
        // The card visibilities follow showPhone. False, as for the consulate, hides the top card
        // and shows the bottom one; the offices get the reverse.
        assertFalse(screen.addressViewModel.showPhone.get());
        assertEquals(View.GONE, binding.cardTop.getVisibility());
        assertEquals(View.VISIBLE, binding.cardBottom.getVisibility());
    }

    @Test
    public void passportOfficeShowsItsOwnDataWithThePhoneRows() {
        ActivityAddressLocation screen = open(R.string.address_location_tabuk);
        ContactDetailFragmentBinding binding = (ContactDetailFragmentBinding) screen.binding;
        String[] data = app.getResources().getStringArray(R.array.menu_address_location_passport_tabuk);
        assertEquals(data[0], binding.labelAddress.getText().toString());
        assertEquals(data[1], binding.textAddress.getText().toString());
        assertTrue(screen.addressViewModel.showPhone.get());
        assertEquals(View.VISIBLE, binding.cardTop.getVisibility());
        assertEquals(View.GONE, binding.cardBottom.getVisibility());
        // The phone number and the destination come from indexes 2 to 4 of the office's own array.
        assertEquals(data[2], screen.addressViewModel.phoneNumber.getText());
        assertEquals(data[3], screen.addressViewModel.destLatitude.getText());
        assertEquals(data[4], screen.addressViewModel.destLongitude.getText());
    }

    @Test
    public void rowsOpenTheMailTheLinkAndTheDialler() {
        ActivityAddressLocation office = open(R.string.address_location_abha);
        ContactDetailFragmentBinding binding = (ContactDetailFragmentBinding) office.binding;
        String[] data = app.getResources().getStringArray(R.array.menu_address_location_passport_abha);
        // Clicks start their intents at once, so each getNextStartedActivity reads the intent of
        // the tap just before it. rowBottom mails the address at index 1 as a one-element
        // EXTRA_EMAIL array.
        binding.rowBottom.performClick();
        Intent mail = shadowOf(office).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{data[1]}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        binding.rowMiddle.performClick();
        // The dialler address is tel: joined directly to the stored number, with no reformatting.
        assertEquals("tel:" + data[2], shadowOf(office).getNextStartedActivity().getData().toString());

        // A second screen is opened in the same test; reading its own shadow keeps the office's
        // intents apart. Here rowContact opens the website at index 1.
        ActivityAddressLocation consulate = open(R.string.menu_address_location_consulate);
        ((ContactDetailFragmentBinding) consulate.binding).rowContact.performClick();
        Intent link = shadowOf(consulate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(app.getResources().getStringArray(R.array.menu_address_location_consulate)[1], link.getData().toString());
    }

    @Test
    public void directionsGoFromTheFixToTheLocation() {
        ActivityAddressLocation screen = open(R.string.menu_address_location_consulate);
        ((ContactDetailFragmentBinding) screen.binding).imageviewCall.performClick();
        // Loading turns on at the tap, before any permission or fix exists.
        assertTrue(screen.addressViewModel.loading.get());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Device.setGps(app, true);
        // Robolectric shows no permission dialog, so the grant is set on the shadow and the result
        // is delivered by hand with request code 10.
        screen.onRequestPermissionsResult(10, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // The fix is reported after the idle, so the screen is already listening. A fix of 21.6,
        // 39.2 becomes origin "21.6,39.2", and the destination joins indexes 3 and 4 the same way.
        Device.reportLocation(app, 21.6, 39.2);
        shadowOf(Looper.getMainLooper()).idle();
        String[] data = app.getResources().getStringArray(R.array.menu_address_location_consulate);
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals("21.6,39.2", map.getData().getQueryParameter("origin"));
        assertEquals(data[3] + "," + data[4], map.getData().getQueryParameter("destination"));
        assertFalse(screen.addressViewModel.loading.get());
    }

    @Test
    public void aDeniedPermissionShowsTheRationaleAndStopsLoading() {
        ActivityAddressLocation screen = open(R.string.address_location_makkah);
        ((ContactDetailFragmentBinding) screen.binding).rowTop.performClick();
        // On an office, rowTop starts the same directions flow and turns loading on.
        assertTrue(screen.addressViewModel.loading.get());
        // A denial for request code 10 ends loading and shows the rationale.
        screen.onRequestPermissionsResult(10, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.addressViewModel.loading.get());
        assertEquals(app.getString(R.string.rationale_finelocation), Support.lastMessage());
    }

    @Test
    public void navigationButtonClosesTheScreen() {
        ActivityAddressLocation screen = open(R.string.address_location_jazan);
        Support.navigateUp(screen.binding.appBarBinding.toolbar);
        assertTrue(screen.isFinishing());
    }
}
