/*
 * Dagger factory that builds a ContextHelper from a provided Context. Each get() asks the provider
 * again and creates a new helper, so nothing is cached here.
 */
package app.image;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextFactory implements Factory<ContextHelper> {
    private final Provider<Context> contextProvider;

    public ContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ContextHelper get() {
        return newInstance(contextProvider.get());
    }

    public static ContextFactory create(Provider<Context> contextProvider) {
        return new ContextFactory(contextProvider);
    }

    /**
     * Lets a caller build the helper directly when a Context is already at hand, with no provider.
     */
    public static ContextHelper newInstance(Context context) {
        return new ContextHelper(context);
    }
}
