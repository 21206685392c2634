package checkout;

import androidx.lifecycle.C_2;
import androidx.lifecycle.W_2;

/**
 * Holds the single checkout state and the event stream that steps post to and listen on.
 */
public class CheckoutViewModel extends W_2 {
    private final C_2<CheckoutState> stateData = new C_2<>();
    public final C_2<CheckoutEvent> eventData = new C_2<>();

    public CheckoutState getState() {
        return this.stateData.f();
    }

    public void postEvent(CheckoutEvent event) {
        this.eventData.m(event);
    }

    public void setState(CheckoutState state) {
        stateData.p(state);
    }
}
