/*
 * Specializes ResultHolder to a List of ProfilePoi rather than Poi, passing id and uniqueName
 * unchanged to the two-argument super constructor.
 */
package app.api.request;

import de.lorletec.ui.profile.ProfilePoi;

import feedback.ResultHolder;

import java.util.List;

public class ProfilePoiListRequest extends ResultHolder<List<ProfilePoi>> {

    public ProfilePoiListRequest(int id, String uniqueName) {
        super(id, uniqueName);
    }

}
