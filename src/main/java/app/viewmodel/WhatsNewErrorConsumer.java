/*
 * Error handler for the what's-new request. On any Throwable it stops the loading state and sets
 * the generic failure message id on the view model; the error itself is not examined.
 */
package app.viewmodel;

import io.reactivex.functions.Consumer;

import com.taldavel.jeddah.R;

public final class WhatsNewErrorConsumer<T> implements Consumer {
    public final WhatsNewViewModel viewModel;

    @Override
    public void accept(Object it) {
        Throwable error = (Throwable) it;
        WhatsNewViewModel viewModel = this.viewModel;
        viewModel.loading.set(false);
        viewModel.messageId.set(R.string.message_something_wrong);
    }

    public WhatsNewErrorConsumer(WhatsNewViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
