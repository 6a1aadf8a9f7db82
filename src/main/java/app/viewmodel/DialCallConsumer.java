/*
 * Success handler that ignores the response string and calls EmergencyViewModel.dialCgiNumber, so
 * the same number is dialled whatever the server returns.
 */
package app.viewmodel;

import io.reactivex.functions.Consumer;

public final class DialCallConsumer<T> implements Consumer {
    public final EmergencyViewModel viewModel;

    @Override
    public void accept(Object it) {
        String response = (String) it;
        EmergencyViewModel.dialCgiNumber(this.viewModel);
    }

    public DialCallConsumer(EmergencyViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
