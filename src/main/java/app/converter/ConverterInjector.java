package app.converter;

import com.google.gson.Gson;

import de.lorletec.api.model.ListModelHolder;

/**
 * Sets the package-private Gson provider, which ListModelConverter needs before any conversion
 * runs.
 */
public final class ConverterInjector<S, T extends ListModelHolder<?>> {

    public static <S, T extends ListModelHolder<?>> void setGsonProvider(ListModelConverter<S, T> instance,
                                                                         f7.a_2<Gson> p) {
        instance.gsonProvider = p;
    }
}
