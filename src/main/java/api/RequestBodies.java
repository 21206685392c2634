/*
 * Builds lists of PatchOperation entries and turns them, or any other object, into OkHttp JSON
 * bodies through Gson, plus string helpers for date filters and id lists. The diffs compare two
 * objects field by field by reflection and emit a replace for each changed value under a path
 * prefix. The body builders never throw: failures are logged and null is returned, so callers must
 * handle a null body.
 */
package api;

import app.annotation.TypedField;
import app.json.PatchOperation;
import app.util.EmptyUtils;
import app.util.EqualityUtils;
import app.util.ReflectionHelper;
import app.util.StringUtils;
import app.util.TimeUtils;

import com.google.gson.Gson;

import de.lorletec.api.modelnoproguard.base.BaseIdModel;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import logging.Logger;

import okhttp3.RequestBody;

import org.joda.time.DateTime;

public class RequestBodies {
    public static void addSettingsParams(List<PatchOperation> params, BaseIdModel studio, boolean shareGym) {
        params.add(PatchOperation.replace("settings/studio", studio));
        params.add(PatchOperation.replace("share_data_to_gym", shareGym));
    }

    public static void addStudioParams(List<PatchOperation> params, String studioId, boolean shareGym) {
        addSettingsParams(params, new BaseIdModel(studioId), shareGym);
    }

    public static RequestBody createJsonBody(String field, Object val, Gson gson) {
        List<PatchOperation> list = Collections.singletonList(PatchOperation.replace(field, val));
        return toRequestBody(gson, list);
    }

    /**
     * Zero counts as no value: addLongParam(u, "age", 0) adds remove("age"), while 7 adds
     * replace("age", "7"), with the number sent as a string.
     */
    public static void addLongParam(ArrayList<PatchOperation> updates, String fieldName, long value) {
        if (value == 0) {
            updates.add(PatchOperation.remove(fieldName));
        } else {
            updates.add(PatchOperation.replace(fieldName, Long.toString(value)));
        }
    }

    public static void addStringParam(ArrayList<PatchOperation> updates, String fieldName, String value) {
        // Values EmptyUtils counts as empty become a remove operation instead of a replace.
        if (EmptyUtils.isEmptyString(value)) {
            updates.add(PatchOperation.remove(fieldName));
        } else {
            updates.add(PatchOperation.replace(fieldName, value));
        }
    }

    /**
     * Reads only public fields, looked up by name on each object's own class, so before and after
     * may be different types sharing those fields. The path is joined by plain concatenation, so
     * "settings/" and "name" give "settings/name". A field missing on either side is logged and
     * skipped.
     */
    public static ArrayList<PatchOperation> diffFields(String path, Object before, Object after, String... fields) {
        final Class<?> beforeClass = before.getClass();
        final Class<?> afterClass = after.getClass();
        final ArrayList<PatchOperation> updates = new ArrayList<>();

        for (String fieldName : fields) {
            try {
                final Field beforeField = beforeClass.getField(fieldName);
                final Field afterField = afterClass.getField(fieldName);

                final Object beforeVal = beforeField.get(before);
                final Object afterVal = afterField.get(after);

                if (!EqualityUtils.valuesEqual(beforeVal, afterVal)) {
                    updates.add(PatchOperation.replace(path + fieldName, afterVal));
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return updates;
    }


    /**
     * Returns null when the class has no TypedField fields, but an empty list when nothing
     * changed. Values come through a getter named "get" plus the capitalised annotation value,
     * found on before's class. If after is not an instance of that class, invoke throws
     * IllegalArgumentException and that field is skipped.
     */
    public static List<PatchOperation> diffAnnotatedFields(String path, Object before, Object after, int fieldDiffType) {
        final Class<?> cls = before.getClass();
        final Map<Field, Annotation> fields = ReflectionHelper.getAnnotatedFields(cls, TypedField.class);
        if (EmptyUtils.isEmptyMap(fields)) {
            return null;
        }

        final List<PatchOperation> params = new ArrayList<>();

        for (Map.Entry<Field, Annotation> entry : fields.entrySet()) {
            final TypedField field = (TypedField) entry.getValue();
            //diff only specific fields
            if (field.type() != fieldDiffType) {
                continue;
            }

            try {
                final String name = field.value();
                final Method getter = cls.getMethod("get" + StringUtils.capitalize(name));

                final Object beforeVal = getter.invoke(before);
                final Object afterVal = getter.invoke(after);

                if (!EqualityUtils.valuesEqual(beforeVal, afterVal)) {
                    params.add(PatchOperation.replace(path + name, afterVal));
                }
            } catch (IllegalArgumentException | ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }

        return params;
    }

    public static RequestBody toRequestBody(Gson gson, Object body) {
        if (body == null || gson == null) {
            return null;
        }
        try {
            return toStringRequestBody(gson.toJson(body));
        } catch (Throwable ex) {
            Logger.d(ex);
        }
        return null;
    }

    /**
     * Unlike toRequestBody, a null gson is not checked; the resulting exception is caught and null
     * is returned.
     */
    public static RequestBody toRequestBodyWithFields(Gson gson, Object body, String... fields) {
        if (body == null) {
            return null;
        }
        try {
            return toStringRequestBody(gson.toJson(body), fields);
        } catch (Throwable ex) {
            Logger.d(ex);
        }
        return null;
    }

    /**
     * The field names travel with the body for StringRequestBody.isAllowed; a null or repeated
     * name makes creation throw, which ends in a null return.
     */
    public static RequestBody toStringRequestBody(String s, String... fieldsToAdd) {
        try {
            return StringRequestBody.create(s, fieldsToAdd);
        } catch (Throwable ex) {
            Logger.d(ex);
        }
        return null;
    }

    public static String dateGte(Date date) {
        return "$gte:" + TimeUtils.formatIsoDate(date);
    }

    /**
     * Both ends are formatted in UTC and joined as "$gte:start+$lte:end", so one value carries a
     * lower and an upper bound.
     */
    public static String dateRange(DateTime start, DateTime end) {
        final DateFormat df = TimeUtils.createUtcMillisFormat();
        return String.format("$gte:%s+$lte:%s", df.format(start.toDate()), df.format(end.toDate()));
    }

    public static String nowGte() {
        return dateGte(Calendar.getInstance().getTime());
    }

    public static RequestBody idBody(String studioId, Gson gson) {
        final ArrayList<PatchOperation> params = new ArrayList<>(2);
        addSettingsParams(params, new BaseIdModel(studioId), true);

        return toRequestBody(gson, params);
    }

    /**
     * Joins non-empty ids into comma-separated chunks. The counter is compared before it is
     * incremented, so a chunk closes on its 502nd id, with no trailing comma. The last partial
     * chunk ends in a comma that the substring cuts: {"a","b"} builds "a,b," and returns ["a,b"].
     * A null or empty set gives null, but a set of only empty ids gives an empty list.
     */
    public static List<String> joinIds(Set<String> ids) {
        if (EmptyUtils.isEmptyCollection(ids)) {
            return null;
        }


        final List<String> list = new ArrayList<>();
        final StringBuilder s = new StringBuilder();

        int i = 0;
        for (String id : ids) {
            if (EmptyUtils.isEmptyString(id)) {
                continue;
            }

            s.append(id);
            if (i++ > 500) {
                list.add(s.toString());
                s.setLength(0);
                i = 0;
            } else {
                s.append(',');
            }
        }
        if (s.length() > 0) {
            list.add(s.substring(0, s.length() - 1));
        }

        return list;
    }

    public static String formatNow() {
        return TimeUtils.createUtcMillisFormat().format(new Date());
    }
}
