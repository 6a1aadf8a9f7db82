/*
 * Holds the what's-new screen state and starts the news request while it is being constructed.
 * When the network is available, it sets loading and subscribes to ApiService.getWhatsNew with
 * WhatsNewSuccessConsumer and WhatsNewErrorConsumer, which fill news or set messageId. Otherwise
 * it only sets the no-connection message. previousClickEvent, nextClickEvent and refreshEvent are
 * Void LiveData signals, and of these only refreshEvent is fired, by WhatsNewSuccessConsumer.
 */
package app.viewmodel;

import androidx.databinding.ObservableArrayList;

import com.taldavel.jeddah.R;
import com.taldavel.jeddah.application.MyApplication;
import com.taldavel.jeddah.businnesslogic.pojo.PojoWhatsNew;
import com.taldavel.jeddah.businnesslogic.pojo.PojoWhatsNewApi;

import app.api.ApiService;
import app.model.ObservableText;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import l.m.b.d;

public final class WhatsNewViewModel {
    public final MyApplication application;
    public ObservableBoolean loading = new ObservableBoolean(false);
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds a string resource id. It stays 0 until an error or no-connection message is set.
     */
    public ObservableInt messageId = new ObservableInt();
    public ObservableText title = new ObservableText("");
    public ObservableInt selectedIndex = new ObservableInt(0);
    /**
     * Written by WhatsNewSuccessConsumer on the Android main thread, because results are observed
     * there.
     */
    public ObservableArrayList<PojoWhatsNew> news = new ObservableArrayList<>();
    public final MutableLiveData<Void> previousClickEvent;
    public final MutableLiveData<Void> nextClickEvent;
    public final MutableLiveData<Void> refreshEvent;

    public WhatsNewViewModel(MyApplication application) {
        d.e(application, "application");
        this.application = application;
        this.previousClickEvent = new MutableLiveData<>();
        this.nextClickEvent = new MutableLiveData<>();
        this.refreshEvent = new MutableLiveData<>();
        this.application.createRequestOptions(R.drawable.ic_placeholder);
        // Without a network no request is made and loading stays false, so the view gets only the
        // no-connection message.
        if (this.application.isNetworkAvailable()) {
            this.loading.set(true);
            CompositeDisposable disposables = this.disposables;
            ApiService apiService = this.application.apiService;
            // If the application has no apiService, the constructor ends with an exception here,
            // before any request or consumer is created.
            if (apiService == null) {
                d.k("mRetrofitInterface");
                throw null;
            }
            Observable<PojoWhatsNewApi> request = apiService.getWhatsNew();
            Objects.requireNonNull(request);
            // Results are observed on one scheduler while the request is subscribed on another
            Observable<PojoWhatsNewApi> observable = request.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
            WhatsNewSuccessConsumer onSuccess = new WhatsNewSuccessConsumer<>(this);
            WhatsNewErrorConsumer onError = new WhatsNewErrorConsumer<>(this);
            // Each consumer sets loading back to false, undoing the true set above once a result
            // or an error arrives.
            // Added to disposables so the subscription can be disposed together with the others.
            disposables.add(observable.subscribe(onSuccess, onError));
        } else {
            // This is the only path that sets messageId without going through a consumer.
            this.messageId.set(R.string.message_noconnection);
        }
    }
}
