package app.viewmodel;

/**
 * On error the same fixed number is dialled, so failure and success end the same way.
 */
public final class DialErrorConsumer<T> implements j.b.l.b {
    public final EmergencyViewModel viewModel;

    @Override
    public void a(Object it) {
        Throwable error = (Throwable) it;
        EmergencyViewModel.dialCgiNumber(this.viewModel);
    }

    public DialErrorConsumer(EmergencyViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
