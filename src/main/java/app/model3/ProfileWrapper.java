/*
 * Wraps a SimpleProfile and exposes its full name, id and thumbnail through delegating getters.
 */
package app.model3;

import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.api.modelnoproguard.profile.SimpleProfile;

public class ProfileWrapper {

    /**
     * Every getter dereferences this field directly, so it must be non-null.
     */
    public SimpleProfile profile;

    public ProfileWrapper(SimpleProfile profile) {
        this.profile = profile;
    }

    public String getFullName() {
        return profile.getFullName();
    }

    public String getId() {
        return profile._id;
    }

    public MediaSimple getThumb() {
        return profile.getThumb();
    }

}
