/*
 * Parses a response string into T with the Gson set on the listener and hands the result to the
 * subclass's onSuccess. Only the variant with a header parses; if gson is not set, onError is
 * called.
 */
package app.zalbelio;

import com.google.gson.Gson;
import com.elnoro.mds.MdsException;
import com.elnoro.mds.MdsHeader;
import com.elnoro.mds.MdsResponseListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * just a wrapper class to parse the <u>Response</u> String into a POJO with Gson
 */
public abstract class GsonResponseListener<T> implements MdsResponseListener {
    public Gson gson;

    @Override
    public void onSuccess(String data) {
        // Defers to the interface's default behaviour instead of parsing.
        MdsResponseListener.super.onSuccess(data);
    }

    @Override
    public void onSuccess(String data, MdsHeader header) {
        if (gson == null) {
            onError(new MdsException("Gson is NULL"));
            return;
        }

        // Same rule as the notification listener: T must be fixed by a direct subclass.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T object = gson.fromJson(data, type);
        onSuccess(object);
    }

    public abstract void onSuccess(T data);

}
