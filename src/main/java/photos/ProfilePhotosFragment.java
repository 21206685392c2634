/*
 * Concrete photo list whose two factories set the arguments that PhotoListFragment.onCreate reads,
 * either a Profile or separate id, name and avatar strings.
 */
package photos;

import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.home.model.StreamItem;

/**
 * Shows all photos uploaded by a specific user
 */
  
public class ProfilePhotosFragment extends PhotoListFragment {

    public static ProfilePhotosFragment newInstanceForProfile(Profile profile) {
        ProfilePhotosFragment fragment = new ProfilePhotosFragment();
        fragment.setArguments(profileArguments(profile));
        return fragment;
    }

    public static ProfilePhotosFragment newInstanceForIds(String profileId, String profileName, String profileAvatar) {
        ProfilePhotosFragment fragment = new ProfilePhotosFragment();
        fragment.setArguments(profileIdArguments(profileId, profileName, profileAvatar));
        return fragment;
    }

    @Override
    protected boolean isOwnItem(StreamItem streamItem) {
        // Ownership is asked of navigator's profile info cast to UserProfile, and the cast throws
        // ClassCastException if another type comes back.
        return ((UserProfile) navigator.getProfileInfo()).isAuthorOf(streamItem);
    }

}
