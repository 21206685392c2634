package app.gyms.schedule;

import app.profile.stream.ProfileBaseAdapter;
import app.profile.stream.ProfileFeedAdapter;
import adapters2.RecyclerAdapterController;

import de.lorletec.ui.home.model.StreamItem;

import profiletypes.ProfessionType;

import java.util.Collections;

/**
 * Shows one item built from the profile's own fields, chosen by mode. No request is made.
 */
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
        if (pagedLoader == null) {
            return;
        }
        // nextPage is ignored; the page always holds exactly one item.
        StreamItem si = new StreamItem(mode);
        boolean professional = ownProfile;
        // Appearance is loaded before reading only when ownProfile is true. Other profiles use
        // appearance as it already is.
        if (professional) {
            userProfile.appearance.load();
        }

        switch (mode) {
            case MODE_APPEARANCE:
                si.appearanceData = userProfile.appearance.toAppearance();
                break;
            case MODE_INFO_NUTRITION:
                si.comment = userProfile.details.nutritionStr;
                break;
            case MODE_INFO_WORKOUT:
                si.comment = userProfile.details.workoutStr;
                break;
            default:
                si.comment = userProfile.details.description;
                si.commentsShares = userProfile.appearance.sports;
                // For influencers, likes and commentsCount carry fb_count and ig_count.
                if (userProfile.details.profession == ProfessionType.influencer) {
                    si.likes = userProfile.appearance.fb_count;
                    si.commentsCount = userProfile.appearance.ig_count;
                }
                break;
        }
        // The adapter is cast to both ProfileBaseAdapter and ProfileFeedAdapter. Any other adapter
        // type throws ClassCastException here.
        RecyclerAdapterController.BaseListAdapter<StreamItem, RecyclerAdapterController.BindableViewHolder> adapter = pagedLoader.adapter;
        ((ProfileBaseAdapter) adapter).profile = this.profileData;
        ((ProfileFeedAdapter) adapter).setProfileStore(userProfile.details);
        pagedLoader.setData(Collections.singletonList(si));

    }
}
