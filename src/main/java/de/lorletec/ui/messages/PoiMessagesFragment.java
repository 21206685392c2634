/*
 * Adds to the conversation list a button that opens a chat with one fixed POI's manager, and
 * themes the refresh spinner through the injected themeProvider. loadPoi queues a PoiDetailJob
 * only when the profile settings allow studio chat. onGetPoiByIdEvent then enables the button and
 * stores the manager profile that openPoiChat sends along. When chat is not allowed, or the
 * response has no manager profile, the button is hidden.
 */
package de.lorletec.ui.messages;

import android.view.View;

import app.core.ui.ThemeManager;

import app.api.request.PoiRequest;

import de.lorletec.R;
import de.lorletec.core.jobs.poi.PoiDetailJob;
import de.lorletec.core.model.user.Profile;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PoiMessagesFragment extends ConversationListFragment {
    ThemeManager themeProvider;

    /**
     * Set only by a POI response that has a manager profile, at the same moment the click listener
     * is wired.
     */
    private Profile managerProfile;


    private void onPoiChatClick(View v) {
        openPoiChat();
    }

    private void openPoiChat() {
        // Uses the same POI id as the request in loadPoi, with the button's current text as the
        // chat title.
        new ChatActivity.LaunchBuilder(getActivity())
                .withPoiFriend("poi::0edaf69d-87bb-4b61-9247-62a81355652b", binding.button.getText().toString(), managerProfile)
                .start();
    }

    @Override
    protected void applyRefreshColors() {
        // When theming is off, the same colour resource as the base class is used.
        if (themeProvider.isThemeEnabled()) {
            binding.swipeRefresh.setColorSchemeColors(themeProvider.getDarkPrimaryColor());
        } else {
            binding.swipeRefresh.setColorSchemeResources(R.color.refresh_progress_1);
        }
    }

    @Override
    protected void loadPoi() {
        if (userManager.getProfileSettings().isStudioAllowChat()) {
            requestDispatcher.addJobInBackground(PoiDetailJob.createParams(requestTag)
                    .withId("poi::0edaf69d-87bb-4b61-9247-62a81355652b")
                    .withSelect("media.thumb.cloudinary_id,manager_profile.id,manager_profile.username")
                    .withInclude("manager_profile")
                    .build());
        } else {
            binding.button.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiByIdEvent(PoiRequest rsp) {
        if (rsp.showErrorIfMatchContext(getContext(), requestTag)) return;

        if (rsp.value != null && rsp.value.getReferences() != null && rsp.value.getReferences().getManagerProfile() != null) {
            binding.button.setEnabled(true);
            binding.button.setOnClickListener(this::onPoiChatClick);
            managerProfile = rsp.value.getReferencesManagerProfile(true);
        } else {
            binding.button.setVisibility(View.GONE);
        }
    }
}
