/*
 * Success handler for the what's-new request. It replaces the view model's news list with the
 * items from the response body and fires refreshEvent. On a null or empty result it sets the
 * failure message instead, and loading ends on both paths.
 */
package app.viewmodel;

import io.reactivex.functions.Consumer;

import androidx.databinding.ObservableArrayList;

import com.taldavel.jeddah.R;
import com.taldavel.jeddah.businnesslogic.pojo.PojoWhatsNew;
import com.taldavel.jeddah.businnesslogic.pojo.PojoWhatsNewApi;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import l.m.b.d;

public final class WhatsNewSuccessConsumer<T> implements Consumer {
    public final WhatsNewViewModel viewModel;

    @Override
    public void accept(Object it) {
        PojoWhatsNewApi body = (PojoWhatsNewApi) it;
        WhatsNewViewModel viewModel = this.viewModel;
        d.d(body, "body");
        Objects.requireNonNull(viewModel);
        Collection result = body.getCgiNewsResult();
        // A null or empty result is treated as a failure, so the list keeps its previous items and
        // messageId is set instead.
        if (result != null && !result.isEmpty()) {
            ObservableArrayList<PojoWhatsNew> news = viewModel.news;
            // Cleared first, so a repeated response replaces the earlier items instead of
            // appending to them.
            news.clear();
            Iterator iterator = body.getCgiNewsResult().iterator();

            while(iterator.hasNext()) {
                PojoWhatsNew item = (PojoWhatsNew)iterator.next();
                news.add(item);
            }
            // Fired only after the list is complete, so observers of refreshEvent see every item.
            viewModel.refreshEvent.setValue(null);


        } else {
            viewModel.messageId.set(R.string.message_something_wrong);
        }
        // Runs on both paths, ending the loading state that WhatsNewViewModel turned on before the
        // request.
        viewModel.loading.set(false);
    }

    public WhatsNewSuccessConsumer(WhatsNewViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
