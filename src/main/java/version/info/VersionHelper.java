package version.info;

public final class VersionHelper {
    public static String getVersion() {
        // Returns null instead of throwing when the class behind Yb.e_2 cannot be loaded at
        // runtime.
        try {
            return Yb.e_2.f.toString();
        } catch (NoClassDefFoundError exception) {
            return null;
        }
    }
}
