/*
 * Dependency-injection factory that makes a new ShareTextBuilder each time get() is called, using
 * a Context and a PreferenceStore pulled from its two providers.
 */
package app.image;

import android.content.Context;

import app.prefs.PreferenceStore;

import di.Factory;
import javax.inject.Provider;

public final class ShareTextBuilderFactory implements Factory<ShareTextBuilder> {
    private final Provider<Context> contextProvider;

    private final Provider<PreferenceStore> currentUserProvider;

    public ShareTextBuilderFactory(Provider<Context> contextProvider,
                                   Provider<PreferenceStore> currentUserProvider) {
        this.contextProvider = contextProvider;
        this.currentUserProvider = currentUserProvider;
    }

    /**
     * Static creation method that returns the same thing as the constructor.
     */
    public static ShareTextBuilderFactory create(Provider<Context> contextProvider,
                                                 Provider<PreferenceStore> currentUserProvider) {
        return new ShareTextBuilderFactory(contextProvider, currentUserProvider);
    }

    /**
     * Proxies {@link ShareTextBuilder#ShareTextBuilder(Context, PreferenceStore)}.
     */
    public static ShareTextBuilder newShareTextBuilder(Context context, PreferenceStore currentUser) {
        return new ShareTextBuilder(context, currentUser);
    }

    @Override
    public ShareTextBuilder get() {
        // Both providers are asked again on every call, so each builder gets whatever instances
        // the providers hand out at that moment.
        return newShareTextBuilder(contextProvider.get(), currentUserProvider.get());
    }
}
