package app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.taldavel.jeddah.application.MyApplication;

import app.model.ObservableText;

import g.k.k_2;
import g.k.l_2;
import g.o.m_2;

import l.m.b.d;

public final class EmergencyViewModel extends g.o.a {
    public j.b.j.a disposables = new j.b.j.a();
    
    public ObservableText title = new ObservableText("");
    public final MyApplication application;
    
    public k_2 loading = new k_2(false);
    
    public double latitude;
    
    public double longitude;
    
    public l_2 selectedIndex = new l_2();
    
    public k_2 visible = new k_2(false);
    
    public final m_2<Void> dialEvent = new m_2<>();
    
    public final m_2<Void> openEvent = new m_2<>();
    
    public final m_2<Void> errorEvent = new m_2<>();

    /**
     * Static so both consumers can reach it. It calls h on errorEvent, sets loading to false, then
     * opens the dialer with the number filled in.
     */
    public static final void dialCgiNumber(EmergencyViewModel viewModel) {
        viewModel.errorEvent.h(null);
        viewModel.loading.m(false);
        // Fixed number. No API response changes what is dialled.
        String phoneNumber = "5550100123";
        Context context = viewModel.application;
        d.e(phoneNumber, "phoneNumber");
        d.e(context, "context");
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + phoneNumber));
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. It is needed because the intent starts from
        // the application context, not from an activity.
        intent.addFlags(268435456);
        // With no app to handle the intent, nothing happens; calling startActivity then would
        // throw ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }

    }

    // Disposes all pending subscriptions
    @Override
    public void a() {
        j.b.j.a disposables = this.disposables;
        // The read outside the lock skips locking once c is set, and the re-check inside stops a
        // racing call from taking the set as well.
        if (!disposables.c) {
            j.b.m.h.b<j.b.j.b> resources;
            synchronized (disposables) {
                if (disposables.c) {
                    return;
                }
                // b_3 is detached and nulled under the lock so only one caller gets it; e runs on
                // it outside the lock.
                resources = disposables.b_3;
                disposables.b_3 = null;
            }
            disposables.e(resources);
        }
    }

    public EmergencyViewModel(MyApplication application) {
        super(application);
        d.e(application, "application");
        this.application = application;
    }
}
