/*
 * Builds the app's shared Gson with its adapter factories and per-type adapters, including the
 * polymorphic TypedEntity and RelationsObjects adapters. Two fromJson helpers wrap parsing so that
 * empty input or any parsing failure yields null instead of an exception, logging the failure
 * together with the raw JSON.
 */
package de.lorletec.core.api.gson;

import converters.BooleanAdapter;
import converters.DurationAdapter;
import converters.EnumAdapter;

import adapters.BaseIdTitleModelAdapter;
import adapters.DateAdapter;
import adapters.ErrorResponseAdapter;
import adapters.FloatAsStrAdapter;
import adapters.ProfileAdapter;

import app.util.EmptyUtils;

import logging.Logger;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.lorletec.api.model.FloatAsStr;
import de.lorletec.api.modelnoproguard.activity.TypedEntity;
import de.lorletec.core.model.RelationsObjects;

import java.lang.reflect.Type;

import app.api.response.ApiResponse;

/**
 * Creates the Gson instance with the app's type adapters registered.
 */
public class DefaultGson {

    public static Gson build() {
        // serializeNulls makes null fields appear as JSON null instead of being dropped; this
        // includes the null lists that RelationsObjectsModelAdapter.serialize adds.
        return new GsonBuilder()
                .registerTypeAdapterFactory(DateAdapter.FACTORY)
                .registerTypeAdapterFactory(ProfileAdapter.FACTORY)
                .registerTypeAdapterFactory(EnumAdapter.FACTORY)
                .registerTypeAdapterFactory(DurationAdapter.FACTORY)
                .registerTypeAdapterFactory(BaseIdTitleModelAdapter.FACTORY)
                .registerTypeAdapterFactory(BooleanAdapter.FACTORY)
                .registerTypeAdapter(TypedEntity.class, new BaseModelAdapter())
                .registerTypeAdapter(FloatAsStr.class, new FloatAsStrAdapter())
                .registerTypeAdapter(RelationsObjects.class, new RelationsObjectsModelAdapter())
                .registerTypeAdapter(ApiResponse.class, new ErrorResponseAdapter<>())
                .serializeNulls()
                .create();
    }

    /**
     * Returns null both when EmptyUtils reports the string empty and when parsing throws anything
     * at all, so a null result does not tell the caller which case occurred.
     */
    public static <T> T fromJson(Gson gson, String json, Class<T> resultType) {
        if (EmptyUtils.isEmptyString(json)) {
            return null;
        }
        T result = null;
        try {
            result = gson.fromJson(json, resultType);
        } catch (Throwable e) {
            Logger.error(e, "json: %s", json);
        }
        return result;
    }

    /**
     * Variant for generic targets such as a TypeToken's List type; T is not checked against
     * resultType, so a mismatched assignment fails only when the result is used.
     */
    public static <T> T fromJson(Gson gson, String json, Type resultType) {
        if (EmptyUtils.isEmptyString(json)) {
            return null;
        }
        T result = null;
        try {
            result = gson.fromJson(json, resultType);
        } catch (Throwable e) {
            Logger.error(e, "json: %s", json);
        }
        return result;
    }

}
