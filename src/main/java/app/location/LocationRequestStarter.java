package app.location;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import h.e.a.b.c.j.l.a0;
import h.e.a.b.c.j.l.b0;
import h.e.a.b.c.j.l.l0;
import h.e.a.b.c.j.l.w;
import h.e.a.b.c.j.l.x;
import h.e.a.b.c.j.l.z;
import h.e.a.b.e.c.u;

import java.util.Objects;

/**
 * Runs when the location settings check succeeds. It requests updates and starts the timeout.
 */
public final class LocationRequestStarter<TResult> implements h.e.a.b.h.c {
    public final LocationActivity controller;

    public LocationRequestStarter(LocationActivity locationActivity) {
        this.controller = locationActivity;
    }

    // Once location settings are satisfied, registers for location updates and schedules the timeout.
    @Override
    public void a(Object obj) {
        h.e.a.b.f.e settingsResponse = (h.e.a.b.f.e) obj;
        // Without fine location permission nothing happens: no updates are requested and no
        // timeout is posted.
        if (g.h.c.a.a(this.controller.getContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
            LocationActivity locationActivity = this.controller;
            h.e.a.b.f.a client = locationActivity.locationCallbackClient;
            if (client != null) {
                LocationRequest locationRequest = locationActivity.locationRequest;
                h.e.a.b.f.b callback = locationActivity.locationCallback;
                Looper myLooper = Looper.myLooper();
                u request = new u(locationRequest, u.m, null, false, false, false, null, false, false, null, Long.MAX_VALUE);
                boolean holderSet = false;
                // Callbacks are delivered on the calling thread's looper. A thread without one
                // cannot receive them, and the check below carries that message.
                if (myLooper == null) {
                    h.e.a.b.b.a.f(Looper.myLooper() != null, "Can't create handler inside thread that has not called Looper.prepare()");
                    myLooper = Looper.myLooper();
                }
                String simpleName = h.e.a.b.f.b.class.getSimpleName();
                h.e.a.b.b.a.e(callback, "Listener must not be null");
                h.e.a.b.b.a.e(myLooper, "Looper must not be null");
                h.e.a.b.b.a.e(simpleName, "Listener type must not be null");
                // The holder ties the callback to that looper. Its key is later used to unregister
                // this same listener.
                h.e.a.b.c.j.l.i_2 listenerHolder = new h.e.a.b.c.j.l.i_2<>(myLooper, callback, simpleName);
                h.e.a.b.f.k_2 unregister = new h.e.a.b.f.k_2(client, listenerHolder);
                h.e.a.b.f.i_2 register = new h.e.a.b.f.i_2(client, unregister, callback, null, request, listenerHolder);
                h.e.a.b.c.j.l.l_2 registration = new h.e.a.b.c.j.l.l_2<>(null);
                registration.a = register;
                registration.b = unregister;
                registration.c = listenerHolder;
                // Register, unregister and holder must all be set before the key is read from the
                // holder.
                h.e.a.b.b.a.b(true, "Must set register function");
                h.e.a.b.b.a.b(registration.b != null, "Must set unregister function");
                h.e.a.b.b.a.b(registration.c != null ? true : holderSet, "Must set holder");
                h.e.a.b.c.j.l.i_2.a key = registration.c.c;
                h.e.a.b.b.a.e(key, "Key must not be null");
                h.e.a.b.c.j.l.i_2 holder;
                b0 registerMethod = new b0(registration, holder = registration.c, null, true);
                h.e.a.b.c.j.l.o_2 unregisterMethod = new a0(registration, key);
                Runnable runnable = z.b;
                h.e.a.b.b.a.e(holder.c, "Listener has already been released.");
                h.e.a.b.b.a.e(unregisterMethod.a, "Listener has already been released.");
                h.e.a.b.c.j.l.f_2 apiManager = client.h_3;
                Objects.requireNonNull(apiManager);
                h.e.a.b.h.f_2<Void> taskSource = new h.e.a.b.h.f_2<>();
                l0 registerTask = new l0(new x(registerMethod, unregisterMethod, runnable), taskSource);
                Handler apiHandler = apiManager.k;
                // Registration is queued on the API manager's handler rather than done here, so
                // updates start asynchronously.
                apiHandler.sendMessage(apiHandler.obtainMessage(8, new w(registerTask, apiManager.g.get(), client)));
            }
            LocationActivity locationActivity2 = this.controller;
            // The timeout is posted even when the client is null. The first location fix removes
            // it again.
            locationActivity2.handler.postDelayed(locationActivity2.timeoutRunnable, locationActivity2.timeoutMillis);
        }
    }
}
