/*
 * Holds an emergency-call screen's state and performs the dial. dialCgiNumber is reached from both
 * DialCallConsumer and DialErrorConsumer. It fires closeEvent, clears loading and opens the phone
 * dialer from the application context. Subscriptions kept in disposables are released in onCleared
 * when the ViewModel is discarded.
 */
package app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.taldavel.jeddah.application.MyApplication;

import app.model.ObservableText;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;

import l.m.b.d;

public final class EmergencyViewModel extends AndroidViewModel {
    public CompositeDisposable disposables = new CompositeDisposable();
    
    public ObservableText title = new ObservableText("");
    public final MyApplication application;
    
    public ObservableBoolean loading = new ObservableBoolean(false);
    
    /**
     * latitude and longitude are primitive doubles and hold 0.0 until they are assigned.
     */
    public double latitude;
    
    public double longitude;
    
    public ObservableInt selectedIndex = new ObservableInt();
    
    public ObservableBoolean visible = new ObservableBoolean(false);
    
    public final MutableLiveData<Void> dialEvent = new MutableLiveData<>();
    
    public final MutableLiveData<Void> cancelEvent = new MutableLiveData<>();
    
    public final MutableLiveData<Void> closeEvent = new MutableLiveData<>();

    /**
     * Static so both consumers can reach it. It fires closeEvent, sets loading to false, then
     * opens the dialer with the number filled in.
     */
    public static final void dialCgiNumber(EmergencyViewModel viewModel) {
        // closeEvent is set before the dialer opens. LiveData.setValue must run on the main
        // thread, so callers of this method must run there too.
        viewModel.closeEvent.setValue(null);
        viewModel.loading.set(false);
        String phoneNumber = "5550100123";
        Context context = viewModel.application;
        d.e(phoneNumber, "phoneNumber");
        d.e(context, "context");
        // ACTION_DIAL only pre-fills the dialer with the tel: URI; the user still has to place the
        // call.
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + phoneNumber));
        // FLAG_ACTIVITY_NEW_TASK is needed because the intent starts from
        // the application context, not from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity returns null when no installed app handles the intent. The dial is then
        // skipped instead of startActivity throwing ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }

    }

    // Disposes all pending subscriptions
    @Override
    public void onCleared() {
        // clear() rather than dispose() leaves the composite able to accept new subscriptions
        // afterwards.
        this.disposables.clear();
    }

    public EmergencyViewModel(MyApplication application) {
        super(application);
        d.e(application, "application");
        this.application = application;
    }
}
