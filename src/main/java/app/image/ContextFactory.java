package app.image;

import android.content.Context;

/**
 * Each get() builds a fresh ContextHelper from the provider's current Context. No instance is kept
 * between calls.
 */
public final class ContextFactory implements g7.b_2<ContextHelper> {
    private final Xb.a_2<Context> contextProvider;

    public ContextFactory(Xb.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ContextHelper get() {
        return newInstance(contextProvider.get());
    }

    public static ContextFactory create(Xb.a_2<Context> contextProvider) {
        return new ContextFactory(contextProvider);
    }

    public static ContextHelper newInstance(Context context) {
        return new ContextHelper(context);
    }
}
