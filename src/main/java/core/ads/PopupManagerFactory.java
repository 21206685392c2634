package core.ads;

import inject.InstanceSource;

import app.prefs.PreferenceStore;

import di.InstanceFactory;

/**
 * Each get() builds a new PopupManager from the current PreferenceStore.
 */
public final class PopupManagerFactory implements InstanceFactory<PopupManager> {
    private final InstanceSource<PreferenceStore> provider;

    public PopupManagerFactory(InstanceSource<PreferenceStore> provider) {
        this.provider = provider;
    }

    public static PopupManagerFactory create(InstanceSource<PreferenceStore> controller) {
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
