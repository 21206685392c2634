/*
 * Dagger factory for PopupManager: get resolves a PreferenceStore from the provider and builds a
 * new PopupManager on every call, and newInstance does the same from a given store.
 */
package core.ads;

import javax.inject.Provider;

import app.prefs.PreferenceStore;

import dagger.internal.Factory;

public final class PopupManagerFactory implements Factory<PopupManager> {
    private final Provider<PreferenceStore> provider;

    public PopupManagerFactory(Provider<PreferenceStore> provider) {
        this.provider = provider;
    }

    public static PopupManagerFactory create(Provider<PreferenceStore> controller) {
        return new PopupManagerFactory(controller);
    }

    public static PopupManager newInstance(PreferenceStore controller) {
        return new PopupManager(controller);
    }

    @Override
    public PopupManager get() {
        return newInstance(provider.get());
    }
}
