package app.viewmodel;

/**
 * Ignores the response body and dials the fixed number whatever the server sent.
 */
public final class DialCallConsumer<T> implements j.b.l.b {
    public final EmergencyViewModel viewModel;

    @Override
    public void a(Object it) {
        String response = (String) it;
        EmergencyViewModel.dialCgiNumber(this.viewModel);
    }

    public DialCallConsumer(EmergencyViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
