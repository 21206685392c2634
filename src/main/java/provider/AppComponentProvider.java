package provider;

import androidx.lifecycle.ViewModel;

/**
 * An application that keeps app-wide view models, one per class.
 */
public interface AppComponentProvider {

    <T extends ViewModel> T getViewModel(Class<T> modelClass);
}
