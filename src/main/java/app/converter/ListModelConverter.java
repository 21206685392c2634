/*
 * Converts list holder models to JSON strings for storage and back, using an injected Gson and the
 * model class each subclass names.
 */
package app.converter;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import de.lorletec.api.model.ListModelHolder;
import de.lorletec.core.api.gson.DefaultGson;

import dagger.Lazy;

public abstract class ListModelConverter<S, T extends ListModelHolder<?>> extends TypeConverter<String, T> {

	Lazy<Gson> gsonProvider;

	@Override
	public String getDBValue(T model) {
		// Null and empty models are both stored as null.
		if (model == null || model.isEmpty()) {
			return null;
		}
		return gsonProvider.get().toJson(model);
	}

	@Override
	public T getModelValue(String dbValue) {
		return DefaultGson.fromJson(gsonProvider.get(), dbValue, getModelClass());
	}

	protected abstract Class<T> getModelClass();
}
