/*
 * Assigns the lazily resolved Gson to a ListModelConverter's package-visible field; conversions
 * call gsonProvider.get(), so it must be set first.
 */
package app.converter;

import com.google.gson.Gson;

import de.lorletec.api.model.ListModelHolder;

import dagger.Lazy;

public final class ConverterInjector<S, T extends ListModelHolder<?>> {

    public static <S, T extends ListModelHolder<?>> void setGsonProvider(ListModelConverter<S, T> instance,
                                                                         Lazy<Gson> p) {
        instance.gsonProvider = p;
    }
}
