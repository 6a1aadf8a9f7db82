/*
 * Robolectric tests for the emergency call flow started from the menu. A tap on its entry asks for
 * fine location, checks location settings and waits for a first fix under a timeout. Then it shows
 * a dialog where a number is typed and sent before the dialler opens. A local server is started
 * once for the whole class, and each test begins with apps installed, the device online and a
 * fresh menu. showDialog is the shared path to an open dialog.
 */
package com.taldavel.jeddah;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.taldavel.jeddah.businnesslogic.pojo.PojoMenu;
import com.taldavel.jeddah.views.activities.ActivityMenu;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.time.Duration;

import app.location.LocationSettingsFailureListener;
import app.ui.binding.PhoneNumberEntryBinding;
import app.viewmodel.DialErrorConsumer;
import app.viewmodel.EmergencyViewModel;
import host.Device;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EmergencyTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityMenu menu;

    @BeforeClass
    public static void startServer() throws IOException {
        Support.startServer();
    }

    @Before
    public void setUp() {
        Device.installApps(app);
        Device.setOnline(app, true);
        menu = Robolectric.buildActivity(ActivityMenu.class).setup().get();
    }

    private void tapEmergencyCall() {
        // The entry is recognised by its title, as MenuTest's routing test shows, and a null view
        // is accepted. The idle runs what the tap posted.
        menu.onMenuClick(null, 6, new PojoMenu(0, app.getString(R.string.menu_emergency_call)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PhoneNumberEntryBinding showDialog() {
        // Permission and GPS are set before the tap so the flow goes straight to waiting for a
        // fix. The fix is reported only after the tap, once something is listening.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Device.setGps(app, true);
        tapEmergencyCall();
        Device.reportLocation(app, 21.5, 39.2);
        shadowOf(Looper.getMainLooper()).idle();
        return (PhoneNumberEntryBinding) menu.mBindingEmergencyCall;
    }

    @Test
    public void theFirstFixShowsTheNumberDialogAndStopsTheTimeout() {
        PhoneNumberEntryBinding dialog = showDialog();
        // The first fix opens the dialog, ends the menu's loading and copies the coordinates onto
        // the very view model that the dialog binding holds.
        assertTrue(menu.emergencyDialog.isShowing());
        assertFalse(menu.menuViewModel.loading.get());
        assertEquals(21.5, menu.emergencyViewModel.latitude, 0);
        assertEquals(39.2, menu.emergencyViewModel.longitude, 0);
        assertEquals(menu.emergencyViewModel, dialog.viewModel);
        // Back leaves the dialog open, so only its buttons close it.
        menu.emergencyDialog.onBackPressed();
        assertTrue(menu.emergencyDialog.isShowing());
        // Eleven seconds of looper time would fire any pending location timeout, so no message
        // here shows that the first fix cancelled it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(Support.lastMessage());
    }

    @Test
    public void aResolvableSettingsFailureAsksWithCode90AndOkChecksAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Device.setGps(app, false);
        tapEmergencyCall();
        // With GPS off, the settings check fails in a resolvable way and the screen asks for
        // resolution with request code 90. RESULT_OK for that code makes it check again and go on
        // to the fix.
        assertEquals(90, shadowOf(menu).getLastIntentSenderRequest().requestCode);
        Device.setGps(app, true);
        shadowOf(menu).callOnActivityResult(90, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        Device.reportLocation(app, 21.5, 39.2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.emergencyDialog.isShowing());
    }

    @Test
    public void unchangeableSettingsAndNoFixInTimeShowTheUnableLocationMessage() {
        // Calling the failure listener directly with this status shows the unable-location message
        // at once, with no tap and no timeout.
        new LocationSettingsFailureListener(menu).onFailure(new ApiException(new Status(8502)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.error_unablelocation), Support.lastMessage());

        org.robolectric.shadows.ShadowToast.reset();
        menu = Robolectric.buildActivity(ActivityMenu.class).setup().get();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Device.setGps(app, true);
        tapEmergencyCall();
        // With GPS on but no fix, nothing shows at first. The timeout fires within 11 s of looper
        // time, showing the message and ending loading.
        assertNull(Support.lastMessage());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(app.getString(R.string.error_unablelocation), Support.lastMessage());
        assertFalse(menu.menuViewModel.loading.get());
    }

    @Test
    public void aDeniedPermissionShowsTheRationale() {
        tapEmergencyCall();
        // Without a grant, the tap asks for the permission with request code 10, and a denial for
        // that code shows the rationale.
        assertEquals(10, shadowOf(menu).getLastRequestedPermission().requestCode);
        menu.onRequestPermissionsResult(10, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.rationale_finelocation), Support.lastMessage());
    }

    @Test
    public void typingUpdatesTheTitle() {
        PhoneNumberEntryBinding dialog = showDialog();
        dialog.phoneEditText.setText("501234567");
        // The phone field is bound both ways, so typing alone updates the view model's title.
        assertEquals("501234567", menu.emergencyViewModel.title.getText());
    }

    @Test
    public void dialSendsTheRequestThenOpensTheDiallerAndClosesTheDialog() throws Exception {
        PhoneNumberEntryBinding dialog = showDialog();
        dialog.phoneEditText.setText("501234567");
        // System.out is swapped for a buffer during the send and restored in finally even if the
        // wait fails, because the request is checked by what gets printed.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            dialog.secondButton.performClick();
            // The send completes asynchronously, so the test waits for the dialog to close rather
            // than idling once.
            Support.waitUntil(() -> !menu.emergencyDialog.isShowing());
        } finally {
            System.setOut(out);
        }
        // The printed number is the picker's country code followed directly by the typed digits:
        // code C and 501234567 print number=C501234567, then the fix's latitude and longitude.
        assertTrue(printed.toString().contains("number=" + dialog.countryCodePicker.getSelectedCountryCode() + "501234567 latitude=21.5 longitude=39.2"));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
    }

    @Test
    public void aBlankNumberOrNoConnectionShowsAnErrorAndSendsNothing() {
        PhoneNumberEntryBinding dialog = showDialog();
        // A number made only of spaces counts as blank: the error appears on the input layout,
        // loading stays off and nothing is sent.
        dialog.phoneEditText.setText("   ");
        dialog.secondButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.error_blank_mobilenumber), dialog.phoneInputLayout.getError().toString());
        assertFalse(menu.emergencyViewModel.loading.get());

        dialog.phoneEditText.setText("501234567");
        // Offline, a valid number gets the no-connection error instead; the dialog stays open and
        // no dialler starts.
        Device.setOnline(app, false);
        dialog.secondButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.message_noconnection), dialog.phoneInputLayout.getError().toString());
        assertFalse(menu.emergencyViewModel.loading.get());
        assertTrue(menu.emergencyDialog.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aServerErrorStillDialsAndCancelClosesTheDialog() throws Exception {
        PhoneNumberEntryBinding dialog = showDialog();
        // A request failure fed to DialErrorConsumer still opens the dialler and closes the
        // dialog, so the call does not depend on the server answering.
        new DialErrorConsumer<>(menu.emergencyViewModel).accept(new IOException("no answer"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_DIAL, shadowOf(app).getNextStartedActivity().getAction());
        assertFalse(menu.emergencyDialog.isShowing());

        // Keeping the first dialog shows that a second tap builds a new dialog instead of reusing
        // the old one; firstButton then closes the new one.
        AlertDialog first = menu.emergencyDialog;
        showDialog();
        ((PhoneNumberEntryBinding) menu.mBindingEmergencyCall).firstButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(menu.emergencyDialog.isShowing());
        assertFalse(first == menu.emergencyDialog);
    }

    @Test
    public void clearingTheViewModelDisposesItsSubscriptions() {
        EmergencyViewModel viewModel = new EmergencyViewModel(menu.getMyApplication());
        Disposable subscription = Disposables.empty();
        viewModel.disposables.add(subscription);
        // onCleared must dispose every subscription added to disposables.
        viewModel.onCleared();
        assertTrue(subscription.isDisposed());
    }
}
