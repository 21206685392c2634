/*
 * Pairs feed section constants with their string form and looks them up in reverse.
 */
package app.model;

public enum FeedSection {
    article("post-article"),
    event("post-event"),
    workout_of_day("post-wod"),
    offer("offer"),
    company_fitness("company-fitness"),
    post_photo_stream("post-photo-stream");

    private final String sectionName;


    FeedSection(String value) {
        sectionName = value;
    }

    /**
     * Compares exactly against sectionName, so "post-wod" finds workout_of_day while
     * "workout_of_day" or null returns null.
     */
    public static FeedSection fromSectionName(String sectionName) {
        for (FeedSection section : FeedSection.values()) {
            if (section.sectionName.equals(sectionName))
                return section;
        }
        return null;
    }

    public String getSectionName() {
        return sectionName;
    }
}
