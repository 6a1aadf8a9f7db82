/*
 * Error handler that ignores the Throwable and still calls EmergencyViewModel.dialCgiNumber, so a
 * failed request leads to the same dial as a successful one.
 */
package app.viewmodel;

import io.reactivex.functions.Consumer;

public final class DialErrorConsumer<T> implements Consumer {
    public final EmergencyViewModel viewModel;

    @Override
    public void accept(Object it) {
        Throwable error = (Throwable) it;
        EmergencyViewModel.dialCgiNumber(this.viewModel);
    }

    public DialErrorConsumer(EmergencyViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
