/*
 * Declares the calls a profile screen makes on its content view: fitpoint and stats refreshes,
 * profile binding, tab and mode handling, back presses, activity results, stream items and badge
 * visibility. ProfileOverviewView implements it, so the screen can drive the header and tabs
 * through this type alone.
 */
package profile.overview;

import android.content.Intent;

import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.woym.model.WOYM;

import app.gyms.schedule.TabMode;

public interface ProfileContent {
    /**
     * In ProfileOverviewView this creates the activities controller on first use and loads profile
     * data; onProfileChanged calls it with fromUser false and loadWOYM true.
     */
    void refreshFitpoint(boolean fromUser, boolean loadWOYM);

    void onActivityChanged(UserActivity userActivity, WOYM woym);

    void bindProfile(UserProfile userProfile, boolean refresh);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    boolean handleBackPress();

    boolean hasContent();

    void onModeSelected(TabMode tabMode);

    void release();

    void resetTabs();

    void selectTab(int position);

    void updateStats();

    int indexOfMode(TabMode tabMode);

    TabMode getMode();

    void setProfile(Profile profile);

    void addStreamItem(StreamItem item, TabMode tabMode);

    void removeMode(TabMode tabMode);

    void updateFitpointVisibility();

    void setProfessionalBadgeVisible(boolean isVisible);

    void refreshContent();
}
