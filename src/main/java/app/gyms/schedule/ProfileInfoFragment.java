/*
 * Shows a profile's info tab as one stream item filled, according to mode, from the user's profile
 * record and appearance data, and loads it as a full page.
 */
package app.gyms.schedule;

import app.profile.stream.StreamAdapter;
import app.profile.stream.ProfileFeedAdapter;
import adapters2.RecyclerAdapterController;

import de.lorletec.ui.home.model.StreamItem;

import profiletypes.ProfessionType;

import java.util.Collections;

public class ProfileInfoFragment extends StreamFragment {

    @Override
    protected boolean isLoadingFullPage() {
        return true;
    }

    @Override
    protected boolean isInfoMode() {
        return true;
    }

    @Override
    protected void loadPage(int nextPage) {
        // Without a paged loader nothing is shown.
        if (pagedLoader == null) {
            return;
        }
        StreamItem si = new StreamItem(mode);
        boolean professional = ownProfile;
        // Appearance data is loaded only for the own profile, before any field is read from it.
        if (professional) {
            userProfile.appearanceData.load();
        }

        switch (mode) {
            case MODE_APPEARANCE:
                si.appearanceData = userProfile.appearanceData.toAppearance();
                break;
            case MODE_INFO_NUTRITION:
                si.comment = userProfile.profileRecord.nutritionStr;
                break;
            case MODE_INFO_WORKOUT:
                si.comment = userProfile.profileRecord.workoutStr;
                break;
            // Any other mode shows the description and sports. For influencers, fb_count goes into
            // likes and ig_count into commentsCount, reusing those fields.
            default:
                si.comment = userProfile.profileRecord.description;
                si.commentsShares = userProfile.appearanceData.sports;
                if (userProfile.profileRecord.profession == ProfessionType.influencer) {
                    si.likes = userProfile.appearanceData.fb_count;
                    si.commentsCount = userProfile.appearanceData.ig_count;
                }
                break;
        }
        // The adapter is cast to both StreamAdapter and ProfileFeedAdapter. Any other adapter
        // type throws ClassCastException here.
        RecyclerAdapterController.BaseListAdapter<StreamItem, RecyclerAdapterController.BindableViewHolder> adapter = pagedLoader.adapter;
        ((StreamAdapter) adapter).profile = this.profileData;
        ((ProfileFeedAdapter) adapter).setProfileStore(userProfile.profileRecord);
        // A one-item list replaces the loader's data, whatever page was asked for.
        pagedLoader.setData(Collections.singletonList(si));

    }
}
