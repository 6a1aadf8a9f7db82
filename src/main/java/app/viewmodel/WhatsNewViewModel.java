package app.viewmodel;

import com.taldavel.jeddah.R;
import com.taldavel.jeddah.application.MyApplication;
import com.taldavel.jeddah.businnesslogic.pojo.PojoWhatsNew;

import app.api.ApiService;
import app.model.ObservableText;

import g.k.k_2;
import g.k.l_2;
import g.o.m_2;

import h.b.a.l.o_2;

import java.util.Objects;

import l.m.b.d;

public final class WhatsNewViewModel {
    public final MyApplication application;
    public k_2 loading = new k_2(false);
    public j.b.j.a disposables = new j.b.j.a();
    public l_2 messageId = new l_2();
    public ObservableText title = new ObservableText("");
    public l_2 selectedIndex = new l_2(0);
    public g.k.j_2<PojoWhatsNew> news = new g.k.j_2<>();
    public final m_2<Void> openEvent;
    public final m_2<Void> errorEvent;
    public final m_2<Void> refreshEvent;

    public WhatsNewViewModel(MyApplication application) {
        d.e(application, "application");
        this.application = application;
        new o_2();
        this.openEvent = new m_2<>();
        this.errorEvent = new m_2<>();
        this.refreshEvent = new m_2<>();
        this.application.createRequestOptions(R.drawable.ic_placeholder);
        // When offline, no request is made, loading stays false and messageId gets the
        // no-connection message.
        if (this.application.isNetworkAvailable()) {
            this.loading.m(true);
            j.b.j.a disposables = this.disposables;
            ApiService apiService = this.application.apiService;
            // A null apiService stops construction here, before any request is built.
            if (apiService == null) {
                d.k("mRetrofitInterface");
                throw null;
            }
            j.b.d request = apiService.getWhatsNew();
            j.b.g_2 observeScheduler = j.b.i.a.a.a_4;
            Objects.requireNonNull(observeScheduler, "scheduler == null");
            Objects.requireNonNull(request);
            int bufferSize = j.b.b.a;
            j.b.m.b.b.a(bufferSize, "bufferSize");
            // Results are observed on one scheduler while the request is subscribed on another
            j.b.d observable = new j.b.m.e.b.c<>(request, observeScheduler, false, bufferSize).c(j.b.n.a.a_4);
            WhatsNewSuccessConsumer onSuccess = new WhatsNewSuccessConsumer<>(this);
            WhatsNewErrorConsumer onError = new WhatsNewErrorConsumer<>(this);
            j.b.l.a onComplete = j.b.m.b.a.b;
            j.b.l.b onSubscribe = j.b.m.b.a.c;
            // Each consumer sets loading back to false, undoing the true set above once a result
            // or an error arrives.
            j.b.m.d.b observer = new j.b.m.d.b<>(onSuccess, onError, onComplete, onSubscribe);
            observable.a(observer);
            // Added to disposables so the subscription can be disposed together with the others.
            disposables.d(observer);
        } else {
            this.messageId.m(R.string.message_noconnection);
        }
    }
}
