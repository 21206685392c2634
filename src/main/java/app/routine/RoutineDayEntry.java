/*
 * Gson-mapped day entry wrapping a routine summary; it can be turned into a full Routine and
 * caches its resolved image url.
 */
package app.routine;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.routine.Routine;
import de.lorletec.api.modelnoproguard.routine.RoutineLastRoutine;
import app.model2.Dimensions;

public class RoutineDayEntry {

    @SerializedName("day")
    public int day;

    @SerializedName("routine")
    public RoutineLastRoutine routine;

    @SerializedName("_id")
    public String id;

    @SerializedName("is_done")
    public boolean is_done;

    /**
     * Transient, so Gson neither reads nor writes it.
     */
    public transient boolean loaded;
    // Image url resolved lazily in getImageUrl and reused as the routine's list thumbnail
    public transient String imageUrl;

    public String getTitle() {
        return routine.title;
    }

    public String getShortDesc() {
        return routine.short_desc;
    }

    /**
     * listThumb is only set if getImageUrl ran earlier, otherwise null is copied; routine and its
     * category must be non-null here.
     */
    public Routine toRoutine() {
        Routine t = new Routine();
        t.id = id;
        t.title = getTitle();
        t.short_desc = getShortDesc();
        t.listThumb = imageUrl;
        t.routine_category = routine.routine_category.id;
        t.media = routine.media;
        return t;
    }

    public String getImageUrl(Dimensions dim) {
        // The first non-null url is kept whatever dim later calls pass.
        if (imageUrl == null) {
            imageUrl = routine.getImageUrl(dim);
        }
        return imageUrl;
    }
}
