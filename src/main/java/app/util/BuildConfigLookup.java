/*
 * Reads named static fields of one fixed build-configuration class by reflection and casts them to
 * Boolean or String.
 */
package app.util;

public class BuildConfigLookup {

    public static Boolean getLibraryBoolean(String name) {
        return (Boolean) ReflectionHelper.getStaticFieldValue("de.lorletec.core.BuildConfigLibraries", name);
    }


    public static String getLibraryString(String name) {
        return (String) ReflectionHelper.getStaticFieldValue("de.lorletec.core.BuildConfigLibraries", name);
    }
}
