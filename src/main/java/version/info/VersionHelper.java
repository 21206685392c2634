package version.info;

import kotlin.KotlinVersion;

public final class VersionHelper {
    public static String getVersion() {
        // Returns null instead of throwing when the class behind KotlinVersion cannot be loaded at
        // runtime.
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError exception) {
            return null;
        }
    }
}
