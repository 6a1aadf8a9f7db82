package app.viewmodel;

import com.taldavel.jeddah.R;

public final class WhatsNewErrorConsumer<T> implements j.b.l.b {
    public final WhatsNewViewModel viewModel;

    @Override
    public void a(Object it) {
        Throwable error = (Throwable) it;
        WhatsNewViewModel viewModel = this.viewModel;
        viewModel.loading.m(false);
        viewModel.messageId.m(R.string.message_something_wrong);
    }

    public WhatsNewErrorConsumer(WhatsNewViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
