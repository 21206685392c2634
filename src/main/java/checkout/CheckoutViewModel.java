/*
 * Activity-scoped holder of one CheckoutState and the latest CheckoutEvent, shared by all the step
 * fragments.
 */
package checkout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class CheckoutViewModel extends ViewModel {
    private final MutableLiveData<CheckoutState> stateData = new MutableLiveData<>();
    public final MutableLiveData<CheckoutEvent> eventData = new MutableLiveData<>();

    public CheckoutState getState() {
        return this.stateData.getValue();
    }

    /**
     * postValue may be called from any thread. If several posts happen before the main thread
     * runs, only the last one is delivered.
     */
    public void postEvent(CheckoutEvent event) {
        this.eventData.postValue(event);
    }

    public void setState(CheckoutState state) {
        stateData.setValue(state);
    }
}
