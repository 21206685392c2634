/*
 * Maps content category constants to the lowercase strings held in name.
 */
package app.model;

public enum ContentCategory {
    NEWS("news"),
    EVENT("event"),
    POI("poi"),
    MEDIA("media"),
    ACTIVITY("activity"),
    PROFILE("profile"),
    ALBUMS("albums"),
    ACTIVITIES("activities"),
    COURSES("courses"),
    ACT("act"),
    BODYSCALE("bodyscale"),
    EXERCISE("exercises"),
    UNKNOWN("unknown");


    private final String name;

    ContentCategory(String value) {
        name = value;
    }

    /**
     * Exact, case-sensitive match over all constants; no match or a null input gives null, not
     * UNKNOWN. Example: "exercises" gives EXERCISE, but "exercise" gives null.
     */
    public static ContentCategory fromName(String name) {
        for (ContentCategory cat : ContentCategory.values()) {
            if (cat.name.equals(name))
                return cat;
        }
        return null;
    }

    public String getName() {
        return name;
    }

}
