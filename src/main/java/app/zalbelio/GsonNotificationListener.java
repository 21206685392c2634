/*
 * Parses each notification string into T with the Gson set on the listener and passes the result
 * to the subclass's onSuccess. If gson was not set, onError is called instead.
 */
package app.zalbelio;

import com.google.gson.Gson;
import com.elnoro.mds.MdsException;
import com.elnoro.mds.MdsNotificationListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * just a wrapper class to parse the <u>Notification</u> String into a POJO with Gson
 */
public abstract class GsonNotificationListener<T> implements MdsNotificationListener {
    public Gson gson;

    @Override
    public void onNotification(String data) {
        if (gson == null) {
            onError(new MdsException("Gson is NULL"));
            return;
        }

        // T comes from the generic superclass, so the listener must be a direct subclass fixing T,
        // such as an anonymous GsonNotificationListener<HRData>.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T object = gson.fromJson(data, type);
        onSuccess(object);
    }

    public abstract void onSuccess(T data);
}
