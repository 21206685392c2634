/*
 * Background work posts messages here, and observers receive them on the main thread while their
 * owner is at least started.
 */
package app.json;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

/**
 * The app-wide channel of ApplicationMessages: background work posts, the visible screen observes.
 */
public class ApplicationMessages extends ViewModel {

    private final MutableLiveData<ApplicationMessage> messages = new MutableLiveData<>();

    /**
     * postValue may be called from any thread; posts made before dispatch collapse to the latest
     * one.
     */
    public void post(ApplicationMessage message) {
        messages.postValue(message);
    }

    public void observe(LifecycleOwner owner, Observer<? super ApplicationMessage> observer) {
        messages.observe(owner, observer);
    }
}
