/*
 * Turns a location fix into the emergency call dialog on the menu screen. A new emergency view
 * model is created and stored on the activity, and the fix's coordinates are copied into it. Its
 * dial, cancel and close events are routed to menu action handlers, and a dialog built from the
 * inflated call layout is bound to it and shown. The activity's emergency view model, call binding
 * and dialog fields hold the shared state, and each step reads them back from the activity rather
 * than keeping locals.
 */
package app.location;

import android.app.Dialog;
import android.location.Location;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.taldavel.jeddah.R;
import com.taldavel.jeddah.views.activities.ActivityMenu;
import com.google.android.gms.location.LocationResult;

import app.ui.binding.PhoneNumberBinding;
import app.viewmodel.EmergencyViewModel;
import unnamed.MenuActionHandler;

import java.util.Objects;

public final class EmergencyDialogObserver<T> implements Observer {
    public final ActivityMenu activity;

    public EmergencyDialogObserver(ActivityMenu activityMenu) {
        this.activity = activityMenu;
    }

    // Stores the current position in a new emergency view model and shows the emergency call dialog.
    @Override
    public void onChanged(Object t) {
        // The observed LiveData must deliver LocationResult values; any other type throws
        // ClassCastException.
        final LocationResult it = (LocationResult) t;
        ActivityMenu activityMenu = this.activity;
        // A fresh view model is made for every fix, so coordinates from an earlier fix are not
        // carried into the new dialog.
        EmergencyViewModel emergencyViewModel = new EmergencyViewModel(activityMenu.getMyApplication());
        l.m.b.d.e(emergencyViewModel, "<set-?>");
        activityMenu.emergencyViewModel = emergencyViewModel;
        // Loading is cleared before any dialog work, so the menu indicator stops even if a later
        // step throws.
        this.activity.getMenuViewModel().loading.set(false);
        EmergencyViewModel emergencyViewModel2 = this.activity.getEmergencyViewModel();
        l.m.b.d.d(it, "it");
        // Both coordinates come from the result's last location, the most recent fix it holds.
        Location lastLocation = it.getLastLocation();
        l.m.b.d.d(lastLocation, "it.lastLocation");
        emergencyViewModel2.latitude = lastLocation.getLatitude();
        EmergencyViewModel emergencyViewModel3 = this.activity.getEmergencyViewModel();
        Location lastLocation2 = it.getLastLocation();
        l.m.b.d.d(lastLocation2, "it.lastLocation");
        emergencyViewModel3.longitude = lastLocation2.getLongitude();
        ActivityMenu activityMenu2 = this.activity;
        Objects.requireNonNull(activityMenu2);
        AlertDialog.Builder builder = new AlertDialog.Builder(activityMenu2);
        // The layout is inflated with no parent and not attached, because the dialog builder
        // supplies the window it lives in.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(activityMenu2), R.layout.dialog_emergency_call, null, false);
        l.m.b.d.d(inflate, "DataBindingUtil.inflate(…          false\n        )");
        // This cast assumes the dialog_emergency_call layout generates a PhoneNumberBinding; any
        // other binding class throws ClassCastException.
        activityMenu2.mBindingEmergencyCall = (PhoneNumberBinding) inflate;
        builder.setView(activityMenu2.mBindingEmergencyCall.getRoot());
        EmergencyViewModel emergencyViewModel4 = activityMenu2.emergencyViewModel;
        // Each else branch of this nested chain ends in throw null, which raises
        // NullPointerException. A missing view model or binding therefore aborts the call before a
        // dialog is created.
        if (emergencyViewModel4 != null) {
            // The first arguments 0, 1 and 2 keep the dial, cancel and close events apart. Changing
            // a number changes which action runs.
            emergencyViewModel4.dialEvent.observe(activityMenu2, new MenuActionHandler<>(0, activityMenu2));
            EmergencyViewModel emergencyViewModel5 = activityMenu2.emergencyViewModel;
            if (emergencyViewModel5 != null) {
                emergencyViewModel5.cancelEvent.observe(activityMenu2, new MenuActionHandler<>(1, activityMenu2));
                EmergencyViewModel emergencyViewModel6 = activityMenu2.emergencyViewModel;
                if (emergencyViewModel6 != null) {
                    emergencyViewModel6.closeEvent.observe(activityMenu2, new MenuActionHandler<>(2, activityMenu2));
                    PhoneNumberBinding phoneNumberBinding = activityMenu2.mBindingEmergencyCall;
                    if (phoneNumberBinding != null) {
                        EmergencyViewModel emergencyViewModel7 = activityMenu2.emergencyViewModel;
                        if (emergencyViewModel7 != null) {
                            // The view model is bound before the dialog is created, so its views
                            // already carry the fix's data when it first appears.
                            phoneNumberBinding.setViewModel(emergencyViewModel7);
                            // The created dialog is kept on the activity and read back from there
                            // for each later step.
                            activityMenu2.emergencyDialog = builder.create();
                            // A window feature has to be requested before the dialog's content is
                            // installed, which happens when it is shown, so this call must stay
                            // ahead of show.
                            activityMenu2.emergencyDialog.requestWindowFeature(1);
                            Dialog dialog = activityMenu2.emergencyDialog;
                            if (dialog != null) {
                                dialog.show();
                            }
                            Dialog dialog2 = activityMenu2.emergencyDialog;
                            if (dialog2 != null) {
                                // With both flags off, neither the back button nor a touch outside
                                // the window can dismiss the dialog.
                                dialog2.setCancelable(false);
                            }
                            Dialog dialog3 = activityMenu2.emergencyDialog;
                            if (dialog3 != null) {
                                dialog3.setCanceledOnTouchOutside(false);
                                return;
                            }
                            return;
                        }
                        l.m.b.d.k("mVMEmergency");
                        throw null;
                    }
                    l.m.b.d.k("mBindingEmergencyCall");
                    throw null;
                }
                l.m.b.d.k("mVMEmergency");
                throw null;
            }
            l.m.b.d.k("mVMEmergency");
            throw null;
        }
        l.m.b.d.k("mVMEmergency");
        throw null;
    }
}
