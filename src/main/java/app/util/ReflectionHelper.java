/*
 * Reads and writes object fields and calls methods by reflection, steered by the ComputedField,
 * TypedField and KeyName annotations. Most field walks go through collectFields, which climbs the
 * superclass chain, and getAnnotatedFields, which maps each annotated field to its annotation. The
 * copy, compare and diff methods filter that map by the annotation's type, calculable and
 * fromField settings and move or compare values between two objects. Reflection failures are
 * caught and either printed or silently skipped, so a failed step leaves the target unchanged and
 * the method returns null, false or nothing instead of throwing.
 */
package app.util;

import app.annotation.ComputedField;
import app.annotation.KeyName;
import app.annotation.TypedField;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Some useful methods when dealing with fields using reflection.
 *
 */

public class ReflectionHelper {

    /**
     * Returns the method's result cast to T. Any reflection failure, including an exception thrown
     * inside the called method, is printed and gives null.
     */
    public static <T> T invokeMethod(Object api, String methodName, Class<?> paramType, Object... params) {
        try {
            // Looks the class up again by its runtime class name. getDeclaredMethod then finds
            // only methods declared on that exact class, not inherited ones.
            Class<?> apiClass = Class.forName(api.getClass().getName());
            if (params == null) {
                // A params array passed as null means a method without parameters.
                Method method = apiClass.getDeclaredMethod(methodName, null);
                method.setAccessible(true);
                return (T)method.invoke(api);
            }
            else {
                // With a null paramType the no-argument method is looked up and called, and any
                // params given are ignored. Otherwise exactly one parameter of paramType is
                // expected.
                Method method = paramType == null ?
                        apiClass.getDeclaredMethod(methodName, null) :
                        apiClass.getDeclaredMethod(methodName, paramType);
                method.setAccessible(true);
                return paramType == null ? (T)method.invoke(api) : (T)method.invoke(api, params);
            }
        }
        catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Collects the fields carrying the annotation from target's class and its superclasses. Each
     * value is read from target and written into source.
     */
    public static void copyAnnotatedFields(Object source, Object target, Class<? extends Annotation> annotationClass) {
        if (target == null) return;

        List<Field> fields = collectFields(target.getClass(), annotationClass);
        if (EmptyUtils.isEmptyCollection(fields)) return;

        for (Field field : fields) {
            try {
                field.set(source, field.get(target));
            }
            catch (IllegalArgumentException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For each ComputedField field of to's class hierarchy whose type matches, copies the value of
     * a public field of from. Fields marked calculable are skipped when excludeCalculable is set.
     * Any field that cannot be found or accessed is skipped without a trace.
     */
    public static void copyFieldsOfType(Object to, Object from, int type, boolean excludeCalculable, boolean useFromFieldName) {
        if (from == null) {
            return;
        }
        // getAnnotatedFields returns null when the hierarchy declares no fields at all, which is
        // why the map is checked before it is used.
        Map<Field, Annotation> map = getAnnotatedFields(to.getClass(), ComputedField.class);
        if (EmptyUtils.isEmptyMap(map)) {
            return;
        }
        Class<?> fromClass = from.getClass();
        // The map is a HashMap, so the order in which fields are copied is not defined.
        Set<Map.Entry<Field, Annotation>> set = map.entrySet();
        /**
         * Iterate through all fields that carry the @ComputedField annotation
         */
        for (Map.Entry<Field, Annotation> entry : set) {
            try {
                ComputedField computedField = (ComputedField)entry.getValue();
                /**
                 * Are we a calculated field?
                 */
                if (excludeCalculable && computedField.calculable()) continue;
                /**
                 * Do we need this field?
                 */
                if (computedField.type() != type) continue;
                /**
                 * Copy the value from the source object
                 */
                Field toField = entry.getKey();
                // Example: a target field total annotated with value "sum" reads from.sum unless
                // useFromFieldName is set, in which case it reads from.total.
                String fromFieldName;
                if (useFromFieldName) {
                    fromFieldName= toField.getName();
                }
                else {
                    fromFieldName = computedField.value();
                    /**
                     * Defaults to same field name as target if value is empty
                     */
                    if (EmptyUtils.isEmptyString(fromFieldName)) {
                        fromFieldName = toField.getName();
                    }
                }
                // getField finds only public fields, inherited ones included. A missing name
                // throws NoSuchFieldException, which the empty catch swallows.
                Field fromField = fromClass.getField(fromFieldName);
                /**
                 * Get value of field from from's class
                 */
                Object value = fromField.get(from);
                /**
                 * Set value of field in to's class
                 */
                toField.set(to, value);
            }
            catch (ReflectiveOperationException e) {
            }
        }
    }

    public interface ChangeListener {
        void onChanged();
    }

    /**
     * Copies every ComputedField field of target from source, with no type or calculable filter. A
     * non-empty fromField names a public field of source that holds an object, and the value is
     * then read from that object's field. The listener, if any, is called once for each field
     * whose value changed, so it can run several times in one call.
     */
    public static void copyFieldsAndNotify(Object target, Object source, ChangeListener listener) {
        if (source == null) {
            return;
        }
        Map<Field, Annotation> map = getAnnotatedFields(target.getClass(), ComputedField.class);
        if (EmptyUtils.isEmptyMap(map)) {
            return;
        }
        Class<?> sourceClass = source.getClass();
        Set<Map.Entry<Field, Annotation>> annotatedSet = map.entrySet();
        /**
         * Iterate through all fields that carry the @ComputedField annotation
         */
        for (Map.Entry<Field, Annotation> entry : annotatedSet) {
            try {
                ComputedField computedField = (ComputedField)entry.getValue();
                /**
                 * Name of the parent field in the source; empty for a direct copy
                 */
                String fromParentField = computedField.fromField();
                /**
                 * What is the from field child name?
                 */
                String fromChildField = computedField.value();
                Field targetField = entry.getKey();
                // An empty value means the source field has the target field's own name.
                if (EmptyUtils.isEmptyString(fromChildField)) {
                    fromChildField = targetField.getName();
                }
                // The old value and primitiveness are read only when a listener will need them for
                // the comparison.
                Object oldValue = null;
                boolean primitive = false;
                if (listener != null) {
                    oldValue = targetField.get(target);
                    primitive = targetField.getType().isPrimitive();
                }
                Object newValue = null;
                if (EmptyUtils.isEmptyString(fromParentField)) {
                    /**
                     * Simple field value copy
                     */
                    Field fromField = sourceClass.getField(fromChildField);
                    Object childValue = fromField.get(source);
                    newValue = childValue;
                    targetField.set(target, newValue);
                }
                else {
                    /**
                     * Get value of field from source class
                     */
                    Field fromField = sourceClass.getField(fromParentField);
                    Object fromObj = fromField.get(source);
                    // When the parent object is null nothing is set, but newValue stays null and
                    // is still compared with the old value below.
                    if (fromObj != null) {
                        Field childField = fromObj.getClass().getField(fromChildField);
                        /**
                         * Get value of field in child class
                         */
                        Object childValue = childField.get(fromObj);
                        newValue = childValue;
                        /**
                         * Set value in target class
                         */
                        targetField.set(target, newValue);
                    }
                }
                if (listener != null) {
                    // The primitive flag is handed to equalsWithZeroDefault together with both
                    // values.
                    if (!EqualityUtils.equalsWithZeroDefault(oldValue, newValue, primitive)) {
                        listener.onChanged();
                    }
                }
            }
            catch (ReflectiveOperationException e) {
            }
        }
    }

    public interface FieldDifferenceListener {
        void onDifference(String fieldName, Field field, Object value) throws IllegalAccessException;
    }

    /**
     * Calls the listener with the source field name, the target field and the source value for
     * each non-calculable ComputedField field of the given type whose values differ. The target is
     * not changed here.
     */
    public static void findDifferences(Object target, Object source, FieldDifferenceListener listener, int type) {
        if (source == null) {
            return;
        }
        Map<Field, Annotation> map = getAnnotatedFields(target.getClass(), ComputedField.class);
        if (EmptyUtils.isEmptyMap(map)) {
            return;
        }
        Class<?> fromClass = source.getClass();
        Set<Map.Entry<Field, Annotation>> set = map.entrySet();
        /**
         * Iterate through all fields that carry the @ComputedField annotation
         */
        for (Map.Entry<Field, Annotation> entry : set) {
            // An IllegalAccessException thrown by the listener is caught and printed like a
            // reflection failure, and the loop goes on with the next field.
            try {
                ComputedField computedField = (ComputedField)entry.getValue();
                /**
                 * Are we a calculated field?
                 */
                if (computedField.calculable()) continue;
                /**
                 * Do we need this field?
                 */
                if (computedField.type() != type) continue;
                /**
                 * Look up the source field name
                 */
                Field targetField = entry.getKey();
                String fieldName = computedField.value();
                /**
                 * Defaults to same field name if value is empty
                 */
                if (EmptyUtils.isEmptyString(fieldName)) {
                    fieldName = targetField.getName();
                }
                /**
                 * Get the value of target field
                 */
                Object tv = targetField.get(target);
                /**
                 * Get the value of the source field
                 */
                Field fromField = fromClass.getField(fieldName);
                Object fv = fromField.get(source);
                if (!EqualityUtils.objectsEqual(tv, fv)) {
                    listener.onDifference(fieldName, targetField, fv);
                }
            }
            catch (IllegalAccessException | NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True only when every ComputedField field of the given type holds equal values in both
     * objects. It is also true when no field has that type. It is false when from is null or no
     * field of to's hierarchy carries the annotation.
     */
    public static <T> boolean areFieldsEqual(T to, T from, int type) {
        if (from == null) {
            return false;
        }
        Map<Field, Annotation> map = getAnnotatedFields(to.getClass(), ComputedField.class);
        if (EmptyUtils.isEmptyMap(map)) {
            return false;
        }
        Set<Map.Entry<Field, Annotation>> set = map.entrySet();
        /**
         * Iterate through all fields that carry the @ComputedField annotation
         */
        for (Map.Entry<Field, Annotation> entry : set) {
            try {
                ComputedField computedField = (ComputedField)entry.getValue();
                /**
                 * Do we need this field?
                 */
                if (computedField.type() != type) continue;
                // The same Field object reads both instances, so from must be an instance of the
                // field's declaring class.
                Field field = entry.getKey();
                /**
                 * Get the value of the from's field
                 */
                Object fromValue = field.get(from);
                /**
                 * Get the value of the to's field
                 */
                Object toValue = field.get(to);
                if (!EqualityUtils.objectsEqual(fromValue, toValue)) {
                    return false;
                }
            }
            catch (ReflectiveOperationException e) {
                // A field that cannot be read is printed and skipped, which counts it as equal.
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Walks from clazz up through every superclass, so subclass fields come before inherited ones.
     * A null filter keeps every declared field, private ones included.
     */
    private static List<Field> collectFields(Class<?> clazz, Class<? extends Annotation> filter) {
        List<Field> fields = new ArrayList<>();
        while (clazz != null) {
            Field[] clazzFields = clazz.getDeclaredFields();
            if (!EmptyUtils.isEmptyObjects(clazzFields)) {
                if (filter != null) {
                    for (Field field : clazzFields) {
                        if (field.isAnnotationPresent(filter)) {
                            fields.add(field);
                        }
                    }
                }
                else {
                    Collections.addAll(fields, clazzFields);
                }
            }
            clazz = clazz.getSuperclass();
        }
        return fields;
    }

    /**
     * Returns all fields that define a certain annotation
     * @param clazz the class
     * @param annotationClass the annotation to search for
     * @return a map of fields that have this annotation. Null if no fields found.
     */
    public static Map<Field, Annotation> getAnnotatedFields(Class<?> clazz, Class<? extends Annotation> annotationClass) {
        // Null only when the whole hierarchy declares no fields. Fields without the annotation
        // give an empty map, not null.
        List<Field> fields = collectFields(clazz, null);
        if (EmptyUtils.isEmptyCollection(fields)) {
            return null;
        }
        Map<Field, Annotation> map = new HashMap<>();
        for (Field field : fields) {
            Annotation annotation = field.getAnnotation(annotationClass);
            if (annotation != null) {
                map.put(field, annotation);
            }
        }
        return map;
    }

    /**
     * Maps field name to current value for each ComputedField field declared on clazz itself, not
     * on its superclasses, that has trackUpdates set. A null value is stored as null.
     */
    public static Map<String, Object> trackedFieldValues(Class<?> clazz, Object target) {
        Field[] fields = clazz.getDeclaredFields();
        if (EmptyUtils.isEmptyObjects(fields)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        for (Field field : fields) {
            try {
                ComputedField computedField = field.getAnnotation(ComputedField.class);
                if (computedField != null) {
                    if (computedField.trackUpdates()) {
                        // A Boolean value is stored as Boolean.TRUE or Boolean.FALSE.
                        if (field.get(target) instanceof Boolean) {
                            map.put(field.getName(), Boolean.TRUE.equals(field.get(target)));
                        }
                        else {
                            map.put(field.getName(), field.get(target));
                        }
                    }
                }
            }
            catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * Keys the values of TypedField fields declared on clazz itself by the annotation's value. Two
     * fields with the same value keep whichever comes later in getDeclaredFields order.
     */
    public static Map<String, Object> annotatedValuesByName(Class<?> clazz, Object target) {
        if (target == null) return null;
        Field[] fields = clazz.getDeclaredFields();
        if (EmptyUtils.isEmptyObjects(fields)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        for (Field field : fields) {
            try {
                TypedField typedField = field.getAnnotation(TypedField.class);
                if (typedField != null) {
                    if (field.get(target) instanceof Boolean) {
                        map.put(typedField.value(), Boolean.TRUE.equals(field.get(target)));
                    }
                    else {
                        map.put(typedField.value(), field.get(target));
                    }
                }
            }
            catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * Finds the field only among those declared on someClass and makes it accessible, so private
     * fields work. For a static field the instance may be null.
     */
    public static <T> T getFieldValue(Class<?> someClass, Object instance, String fieldName) {
        try {
            Field field = someClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            return (T)field.get(instance);
        }
        catch (ReflectiveOperationException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The field is not made accessible here. A field the caller cannot access gives null after
     * printing.
     */
    public static <T> T readField(Object instance, Field field) {
        try {
            return (T)field.get(instance);
        }
        catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Loads the class by name and reads a public static field, inherited ones included. A missing
     * class or field gives null.
     */
    public static <T> T getStaticFieldValue(String fullClassName, String fieldName) {
        Class<?> clazz;
        try {
            clazz = Class.forName(fullClassName);
            Field field = clazz.getField(fieldName);
            return (T)field.get(null);
        }
        catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a comma-separated column list from the KeyName fields declared on source, each
     * preceded by tablePrefix. Example: fields id with KeyName("") and name with KeyName("title")
     * and prefix "t." give "t.id,t.title". The order follows getDeclaredFields, and the result is
     * "" when no field qualifies.
     */
    public static String buildFieldNames(Class<?> source, String tablePrefix) {
        StringBuilder builder = new StringBuilder();
        boolean isFirst = true;
        Field[] fields = source.getDeclaredFields();
        for (Field field : fields) {
            Annotation[] annotations = field.getDeclaredAnnotations();
            if (EmptyUtils.isEmptyObjects(annotations)) {
                continue;
            }
            for (Annotation annotation : annotations) {
                if (annotation instanceof KeyName) {
                    if (isFirst) {
                        isFirst = false;
                    }
                    else {
                        builder.append(",");
                    }
                    KeyName keyName = (KeyName)annotation;
                    String name = keyName.value();
                    if (name.isEmpty()) {
                        builder.append(tablePrefix);
                        builder.append(field.getName());
                    }
                    else {
                        builder.append(tablePrefix);
                        builder.append(name);
                    }
                    // Only the first KeyName annotation on a field counts.
                    break;
                }
            }
        }
        return builder.toString();
    }

    /**
     * Returns the method made accessible, or null after printing when it is not declared on source
     * itself.
     */
    public static Method findDeclaredMethod(Class<?> source, String methodName, Class<?>... params) {
        try {
            Method method;
            // A params array passed as null looks up the method without parameters.
            if (params == null) {
                method = source.getDeclaredMethod(methodName, null);
            }
            else {
                method = source.getDeclaredMethod(methodName, params);
            }
            method.setAccessible(true);
            return method;
        }
        catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * An unknown class name is printed and gives null. The lookup itself follows
     * findDeclaredMethod.
     */
    public static Method findMethodByClassName(String className, String methodName, Class<?>... params) {
        try {
            Class<?> clazz = Class.forName(className);
            return findDeclaredMethod(clazz, methodName, params);
        }
        catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Calls the method without a receiver and discards its result. A null method does nothing, and
     * failures, including exceptions thrown inside the method, are printed.
     */
    public static void invokeStatic(Method method, Object... params) {
        if (method == null) return;
        try {
            method.invoke(null, params);
        }
        catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only fields declared on the instance's runtime class are found. A field inherited from a
     * superclass throws NoSuchFieldException, which is printed, and nothing is set.
     */
    public static void setFieldValue(Object instance, String fieldName, Object fieldValue) {
        try {
            Class<?> someClass = instance.getClass();
            Field field = someClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(instance, fieldValue);
        }
        catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    /**
     * The field is not made accessible here. An inaccessible field is printed and left unchanged.
     */
    public static void setField(Object instance, Field field, Object fieldValue) {
        try {
            field.set(instance, fieldValue);
        }
        catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}
