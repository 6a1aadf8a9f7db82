/*
 * Runs the main menu. A MenuViewModel is bound to the layout, and this activity receives row
 * clicks as the binding's MenuClickListener. Two image buttons open a chat page, one in an
 * external app and one in the in-app webview_activity. onMenuClick routes by the clicked row's
 * title: the emergency-call row starts a location request, whose result reaches
 * EmergencyDialogObserver, while the other rows start ActivityWhatsNew or ActivitySubMenu. Errors
 * from LocationActivity go to MenuResultObserver.
 */
package com.taldavel.jeddah.views.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.taldavel.jeddah.R;
import com.taldavel.jeddah.businnesslogic.pojo.PojoMenu;

import androidx.appcompat.app.AlertDialog;

import app.ui.binding.MenuListBinding;
import app.ui.binding.PhoneNumberBinding;
import app.listener.MenuClickListener;
import app.viewmodel.EmergencyViewModel;
import app.viewmodel.MenuViewModel;
import app.location.EmergencyDialogObserver;
import app.location.LocationActivity;
import app.location.MenuResultObserver;

public final class ActivityMenu extends LocationActivity implements MenuClickListener {
    public MenuListBinding binding;
    public MenuViewModel menuViewModel;
    public PhoneNumberBinding mBindingEmergencyCall;
    public EmergencyViewModel emergencyViewModel;
    public AlertDialog emergencyDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_menu);

        menuViewModel = new MenuViewModel(getMyApplication());
        binding.setViewModel(menuViewModel);

        // Opens the chat bot page outside the app
        binding.imageApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Uri uri = Uri.parse("https://chatbot.page/YOUR_CHATBOT_ID");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                // The flags and the resolveActivity check below mean a device with no app able to
                // view the link does nothing instead of throwing ActivityNotFoundException.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if(intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });

        // Opens the chat bot page inside the app
        binding.imageChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                startActivity(new Intent(ActivityMenu.this, webview_activity.class));
            }
        });

        // The binding forwards row clicks to onMenuClick below.
        binding.setMenuClickListener(this);
        // The fix requested from onMenuClick reaches this observer, which is bound to this
        // activity's lifecycle.
        locationResults.observe(this, new EmergencyDialogObserver<>(this));
        errorMessage.observe(this, new MenuResultObserver<>(this));
    }

    public final EmergencyViewModel getEmergencyViewModel() {
        return this.emergencyViewModel;
    }

    public final MenuViewModel getMenuViewModel() {
        return this.menuViewModel;
    }

    @Override
    public void onMenuClick(View view, int position, PojoMenu data) {
        Intent intent;
        // Rows are matched by their displayed title against localized string resources, so a row
        // title must equal one of those strings exactly to trigger its special case.
        String title = data.getTitle();
        if (getString(R.string.menu_emergency_call).equals(title)) {
            // The loading flag is raised before the request starts, so the indicator shows while
            // the location fix is pending.
            menuViewModel.loading.set(true);
            createLocationRequest();
        } else if (getString(R.string.menu_whats_new).equals(title)) {
            intent = new Intent(this, ActivityWhatsNew.class);
            startActivity(intent);
        } else {
            // Every title other than the two special ones opens the sub-menu, and the title is
            // passed under the bundleMenu key.
            intent = new Intent(this, ActivitySubMenu.class)
                    .putExtra(getString(R.string.bundleMenu), data.getTitle());
            startActivity(intent);
        }
    }
}
