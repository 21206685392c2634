/*
 * Supplies PreferenceStore instances to the dependency-injection graph from a Context provider and
 * a Gson provider. Each get() pulls both values and builds a new store through the two-argument
 * constructor, so every call returns a separate object over the same private "new_prefs" file.
 */
package app.prefs;

import android.content.Context;

import com.google.gson.Gson;

import di.Factory;

import javax.inject.Provider;

public final class PreferenceStoreFactory implements Factory<PreferenceStore> {
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;

    public PreferenceStoreFactory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    public static PreferenceStoreFactory create(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        return new PreferenceStoreFactory(contextProvider, gsonProvider);
    }

    public static PreferenceStore newInstance(Context context, Gson gson) {
        return new PreferenceStore(context, gson);
    }

    @Override
    public PreferenceStore get() {
        return newInstance(contextProvider.get(), gsonProvider.get());
    }
}
