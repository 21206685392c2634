/*
 * Lets the user add profiles to a vacation's participant list and remove them from it, then sends
 * the changes as invite, kick or leave jobs. onCreate takes either a preset participant list and
 * vacation id from startForResult or a parceled Vacation, then builds two lists and starts an
 * empty profile search. Tapping a search result appends it to the participants. Saving queues
 * VacationMemberActionJob events in pendingEvents, and onVacationActionEvent handles each reply,
 * sending the next job until none remain and then finishing. The screen stays open instead when
 * any reply reported an error.
 */
package de.lorletec.ui.profile;

import app.api.request2.ProfileSearchRequest;
import app.core.ui.ThemeManager;
import app.model3.InvitationStatus;
import stream.ProfileListAdapter;
import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.TextFilter;
import app.util.ViewUtils;
import adapters2.RecyclerAdapterController;
import org.parceler.Parcels;
import widget.EditTextIconHelper;

import de.lorletec.BaseApp;
import de.lorletec.R;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.vacations.LoadVacationResult;
import de.lorletec.core.jobs.vacations.VacationMemberActionJob;
import de.lorletec.core.jobs.vacations.VacationMemberActionResult;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.core.model.vacation.Vacation;
import de.lorletec.core.model.vacation.VacationPost;
import de.lorletec.core.model.vacation.VacationProfile;
import de.lorletec.databinding.ActivityAddToVacationBinding;
import de.lorletec.ui.base.ErrorHandlingActivity;
import de.lorletec.ui.base.QueuedEventActivity;
import de.lorletec.ui.dialog.ConfirmationCallbacks;
import de.lorletec.ui.dialog.ConfirmationDialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.raizlabs.android.dbflow.sql.language.Delete;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class EditVacationActivity extends QueuedEventActivity<ActivityAddToVacationBinding> {

    /**
     * EXTRA_VACATION carries a parceled Vacation in the default launch, but only the vacation id
     * string when EXTRA_PARTICIPANTS is present, as startForResult sets it.
     */
    private static final String EXTRA_PARTICIPANTS = "EXTRA_PARTICIPANTS";
    private static final String EXTRA_VACATION = "EXTRA_VACATION";

    /**
     * inviteOnly makes save invite only the profiles added on this screen. dontSave makes save
     * return the list without sending jobs, unless inviteOnly is also set. isOwner allows kicks on
     * save, and when it is false the owner is shown first in the lists.
     */
    private boolean inviteOnly;
    private boolean dontSave;
    private boolean isOwner;
    private String currentProfileId;

    ProfileApi profileApi;
    ThemeManager inviteHelper;
    /**
     * Set to true when a member action reply carries an error; it keeps the screen open after the
     * last pending job so the user can save again.
     */
    private boolean hasChanges;

    private List<VacationProfile> preselectedParticipants;
    private RecyclerAdapterController<VacationProfile, ProfileListAdapter.Item> participantsAdapter;
    private RecyclerAdapterController<VacationProfile, ProfileListAdapter.Item> searchAdapter;
    private TextFilter<List<VacationProfile>> searchHelper;
    private String selectFields;
    /**
     * Page of the running search. startSearch sets it before filtering, and both the background
     * filtering and publishResults read it.
     */
    private int searchPage;
    private Vacation vacation;
    /**
     * invitedList backs the search-result list (selectedList) and participantList backs the
     * participant list (vacationsList).
     */
    private ProfileListAdapter invitedList;
    private ProfileListAdapter participantList;

    /**
     * Starts a fresh queue and, for each participant still marked not_invited, sets the status to
     * invited locally and queues an invite job. If a reply fails, onVacationActionEvent resets
     * that profile's row.
     */
    private void sendPendingInvites() {
        hasChanges = false;
        pendingEvents = new ConcurrentLinkedQueue<>();
        for (VacationProfile p : participantsAdapter.getData()) {

            if (p.status ==InvitationStatus.not_invited) {
                p.status = InvitationStatus.invited;
                pendingEvents.add(new VacationMemberActionJob(vacation.id, p.profileId, p.username, p.status,sessionId));
            }
        }
    }

    @Override
    public String getScreenName() {
        return "Invite Friends";
    }

    @Override
    protected ActivityAddToVacationBinding createBinding(LayoutInflater inflater) {
        return ActivityAddToVacationBinding.inflate(inflater);
    }

    @Override
    protected void onPostViewCreated() {
        // The toolbar is tinted only when theming is enabled.
        if (!inviteHelper.isThemeEnabled()) {
            return;
        }

        inviteHelper.tintToolbar(this, binding.toolbar, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // support action bar to setup menu
        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        if (BaseApp.isFitnessVariant()) {
            setTitle(R.string.title_vacation);
        }

        isEventBusDisabled = false;

        currentProfileId = getConfig().getProfileId();
        Intent intent = getIntent();
        // A launch from startForResult always carries EXTRA_PARTICIPANTS: the caller counts as
        // owner and the vacation is rebuilt from the id and the list. Otherwise the parceled
        // vacation is used, or an empty one when the extra is missing.
        if (intent.hasExtra(EXTRA_PARTICIPANTS)) {
            preselectedParticipants = (List) Parcels.unwrap(intent.getParcelableExtra(EXTRA_PARTICIPANTS));
            isOwner = true;
            inviteOnly = intent.getBooleanExtra("EXTRA_INVITE_ONLY", false);
            dontSave = intent.getBooleanExtra("EXTRA_DONT_SAVE", false);

            vacation = new Vacation();
            vacation.id = intent.getStringExtra(EXTRA_VACATION);
            vacation.participants = preselectedParticipants;
        } else {
            inviteOnly = false;
            // get the vacation off the intent
            vacation = (Vacation) Parcels.unwrap(intent.getParcelableExtra(EXTRA_VACATION));
            if (vacation != null) {
                // if owner don't display the actual owner
                isOwner = currentProfileId.equals(vacation.owner);
            } else {
                // or create one
                vacation = new Vacation();
            }
        }
        // setupParticipants creates searchAdapter and setupSearch creates searchHelper, and
        // startSearch needs both, so these three calls must stay in this order.
        setupParticipants();
        setupSearch();
        onInitialized();
        // An empty text searches with no keyword, so the first page of profiles shows before the
        // user types.
        startSearch(1, "");
    }

    private void onInitialized() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_vacation_edit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProfilesEvent(ProfileSearchRequest event) {
        // Replies that are invalid or belong to another session are dropped; the same check guards
        // every event handler here.
        if (ErrorHandlingActivity.isInvalidResponse(event, sessionId)) {
            return;
        }
        ArrayList<VacationProfile> profiles = VacationProfile.fromList((List) event.value, vacation.id);
        searchAdapter.replaceData(profiles, event.statusCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetVacationEvent(LoadVacationResult event) {
        if (ErrorHandlingActivity.isInvalidResponse(event, sessionId)) {
            return;
        }
        // A null or empty vacation in the reply leaves both lists unchanged.
        if (event.value == null || event.value.isEmpty()) {
            return;
        }
        vacation = event.value.updateClean();

        List<VacationProfile> profiles = vacation.getParticipants();

        // For a non-owner, the owner is put first. participantList receives its own copy of the
        // list, so later changes to one adapter's list do not reach the other.
        if (!isOwner) {
            profiles.add(0, new VacationProfile(vacation.owner, vacation.ownerName, vacation.ownerAvatar));
        }
        invitedList.replaceProfiles(profiles);
        participantList.setProfiles(new ArrayList<>(profiles));
        // The participant list is hidden whenever it has no entries.
        if (participantList.isEmpty()) {
            binding.vacationsList.setVisibility(View.GONE);
        } else {
            binding.vacationsList.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVacationActionEvent(VacationMemberActionResult event) {
        if (ErrorHandlingActivity.isInvalidResponse(event, sessionId)) {
            return;
        }
        // Every valid reply, failed or not, is counted off here before it is handled.
        decrementPending();

        // A non-empty message means the action failed. The username, when present, is put in
        // front, so a failure for user1 reads "user1. " followed by the message.
        String errorMsg = ErrorHandlingActivity.getErrorMessage(this, event.detail, event.errorRes, event.hasException());
        if (!EmptyUtils.isEmpty(errorMsg)) {
            if (!EmptyUtils.isEmpty(event.profileUsername)) {
                errorMsg = event.profileUsername + ". " + errorMsg;
            }
            // The profile's row is reset and hasChanges is set, which keeps the screen open after
            // the queue drains.
            participantList.resetProfile(event.profileId);
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
            hasChanges = true;
        } else {
            // declined means the current user left the vacation, so the stored Vacation and
            // VacationProfile tables are cleared. For any other action the participant is updated
            // with the list item, or with null when the profile is no longer in participantList.
            if (event.action ==InvitationStatus.declined) {
                // we left the vacation, so drop the locally stored vacations
                Delete.tables(Vacation.class, VacationProfile.class);
            } else {
                int idx = participantList.indexOfProfile(event.profileId);
                vacation.updateParticipant(idx >= 0 ? participantList.getItemAt(idx) : null, event.profileId, event.action);
            }
        }

        // The branch below runs only when no pending job remains. After an error it stays open;
        // otherwise it returns the participants when inviteOnly is set or the vacation has an id,
        // then finishes.
        if (!dispatchNextPending()) {
            if (hasChanges) {
                return;
            }
            if (inviteOnly || !EmptyUtils.isEmpty(vacation.id)) {
                // no pending events to send, return the updated participants
                returnParticipantsResult();
            }
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save item is handled here, and the superclass still sees every item.
        switch (item.getItemId()) {
            case R.id.action_save: {
                saveChanges();
            }
            break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        ViewUtils.tintMenu(menu, R.color.colorAccent, this);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Opens the invite screen for the given participants.
     *
     * @param fragment : the fragment that receives the result
     * @param participants : the current participants
     * @param result : the vacation, may be null
     * @param openInviteScreen : only send invites to newly added profiles
     */
    public static void startForResult(Fragment fragment, List<VacationProfile> participants, VacationPost result, boolean openInviteScreen) {
        Intent i = new Intent(fragment.getContext(), EditVacationActivity.class);
        i.putExtra(EXTRA_PARTICIPANTS, Parcels.wrap(participants));
        i.putExtra("EXTRA_INVITE_ONLY", openInviteScreen);
        i.putExtra("EXTRA_DONT_SAVE", true);
        if (result != null) {
            i.putExtra(EXTRA_VACATION, result.id);
        }

        fragment.startActivityForResult(i, 224);
    }

    /**
     * Returns the whole current participant list from vacationsList, under the same key string as
     * EXTRA_PARTICIPANTS.
     */
    private void returnParticipantsResult() {
        // we return all participants
        Intent out = new Intent();
        out.putExtra("EXTRA_PARTICIPANTS", Parcels.wrap(participantsAdapter.getData()));
        setResult(RESULT_OK, out);
    }

    /**
     * Saving takes one of three paths. With inviteOnly it invites only new, not-yet-invited
     * profiles. With dontSave it returns the list and sends nothing. Otherwise it sends invites
     * and, for an owner, kicks.
     */
    private void saveChanges() {
        AndroidUtils.hideSoftInput(this, binding.searchInput);

        //just send invites to new profiles
        if (inviteOnly) {
            hasChanges = false;
            pendingEvents = new ConcurrentLinkedQueue<>();
            for (VacationProfile p : participantsAdapter.getData()) {
                // newUser is set only by addNewProfile, so profiles that came with the preset list
                // are never invited on this path.
                if (p.newUser && p.status == InvitationStatus.not_invited) {
                    p.status = InvitationStatus.invited;
                    pendingEvents.add(new VacationMemberActionJob(vacation.id, p.profileId, p.username, p.status, sessionId));
                }
            }


            // When nothing was dispatched the screen finishes at once, because no reply will
            // arrive to close it.
            if (!dispatchAllPending()) {
                finish();
            }
            return;
        }

        if (dontSave) {
            returnParticipantsResult();
            finish();
            return;
        }

        sendPendingInvites();

        // kick the profiles that were removed from the list
        List<VacationProfile> filteredVacationDataList = participantsAdapter.getData();
        List<VacationProfile> originalDataList = vacation.getParticipants();
        if (isOwner) {
            outer:
            for (VacationProfile v : originalDataList) {
                String id = v.profileId;
                for (VacationProfile t : filteredVacationDataList) {
                    if (id.equals(t.profileId)) {
                        continue outer;
                    }
                }
                pendingEvents.add(new VacationMemberActionJob(vacation.id, v.profileId, InvitationStatus.kicked, sessionId));
            }
        }

        // The kick jobs join the invites already in the queue before anything is sent.
        boolean processed = dispatchAllPending();
        if (!processed) {
            // we exit the activity
            finish();
        }
    }

    private void clearSearch() {
        startSearch(1, "");
        AndroidUtils.hideSoftInput(this, binding.searchInput);
    }

    private void onSearchText(String t) {
        startSearch(1, t);
    }

    /**
     * Returns early when the adapter does not accept the page. searchPage is set before filter is
     * called, so the query and its results use this page.
     */
    private void startSearch(int page, String t) {
        if (!searchAdapter.updatePage(page)) {
            return;
        }
        searchPage = page;
        searchHelper.filter(t);
    }

    /**
     * Used by endless scrolling to load the given page for the text currently in the search box.
     */
    private void searchCurrentText(int page) {
        startSearch(page, binding.searchInput.getText().toString());
    }


    /**
     * A profile already in participantList is ignored. A new one is marked newUser, which the
     * inviteOnly save path requires, appended to the participants, and flagged by position in the
     * search list.
     */
    private void addNewProfile(VacationProfile profile, int position, View itemView, RecyclerView.ViewHolder itemHolder) {
        if (!participantList.containsProfile(profile.profileId)) {
            profile.newUser = true;
            binding.vacationsList.setVisibility(View.VISIBLE);
            participantsAdapter.appendItem(profile);
            invitedList.addInvitedProfile(profile.profileId, position);
        }
    }

    private void setupParticipants() {
        // adapter for the selected participants
        participantList = new ProfileListAdapter(this, true, isOwner, inviteOnly);

        // With a preset list, invitedList wraps that list and participantList gets a copy of it;
        // otherwise both are built from the vacation's participants.
        if (preselectedParticipants != null) {
            invitedList = new ProfileListAdapter(this, false, isOwner, preselectedParticipants);
            List<VacationProfile> profiles = new ArrayList<>(preselectedParticipants);
            participantList.setProfiles(profiles, false);
        } else {
            List<VacationProfile> profiles = vacation.getParticipants();

            if (!isOwner) {
                // add owner
                profiles.add(0, new VacationProfile(vacation.owner, vacation.ownerName, vacation.ownerAvatar));
            }
            invitedList = new ProfileListAdapter(this, false, isOwner, profiles);
            List<VacationProfile> profilesClean = new ArrayList<>(vacation.getParticipants());
            participantList.setProfiles(profilesClean, false);
        }
        if (!participantList.isEmpty()) {
            binding.vacationsList.setVisibility(View.VISIBLE);
        }

        // set up the participant adapters
        searchAdapter = new RecyclerAdapterController<>(binding.selectedList, invitedList);
        // The endless scroll listener receives the number of the page to load and searches the
        // current text with it.
        searchAdapter.setEndlessScrollListener(5, page -> EditVacationActivity.this.searchCurrentText(page));
        searchAdapter.setOnItemClickListener(EditVacationActivity.this::addNewProfile);

        participantList.currentUserId = currentProfileId;
        participantList.listener = new ProfileListAdapter.Listener() {

            @Override
            public void onRemoveClicked(VacationProfile user, int position) {
                // A non-owner removing themself must confirm first, and the leave job is
                // dispatched at once instead of being queued for save. The message id stays 0
                // outside the fitness variant.
                if (!isOwner && user.profileId.equals(currentProfileId)) {
                    int msg = 0;
                    if (BaseApp.isFitnessVariant()) {
                        msg = R.string.vacation_info_fitness;
                    }

                    ConfirmationDialog.showConfirmation(EditVacationActivity.this, msg, 0, new ConfirmationDialog.ConfirmationCallback() {
                        @Override
                        public void onConfirmed() {
                            // leave the vacation at once
                            user.newUser = false;
                            dispatch(new VacationMemberActionJob(vacation.id, currentProfileId, null, InvitationStatus.declined, sessionId));
                            invitedList.removeProfile(user.profileId);
                            participantList.updateItem(position, true);
                            if (participantList.isEmpty()) {
                                binding.vacationsList.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onCancelled() {
                            ConfirmationCallbacks.ignore(this);
                        }
                    });
                } else {
                    // Any other removal changes only the lists here; for an owner, saveChanges
                    // later turns it into a kick.
                    user.newUser = false;
                    invitedList.removeProfile(user.profileId);
                    participantList.updateItem(position, true);
                    if (participantList.isEmpty()) {
                        binding.vacationsList.setVisibility(View.GONE);
                    }
                }
            }

        };

        // The participant adapter is created only after participantList's listener and current
        // user are set.
        participantsAdapter = new RecyclerAdapterController<>(binding.vacationsList, participantList, false, false);
    }

    private void setupSearch() {
        EditTextIconHelper etih = new EditTextIconHelper(binding.searchInput,
                0, R.drawable.ic_search, R.color.dialog_item_icon);
        etih.setOnClickListener(this::clearSearch);
        etih.setTextListener(this::onSearchText);
        selectFields = "username," + Cloudinary.toSelect("media.thumb");
        searchPage = 1;
        searchHelper = new TextFilter<List<VacationProfile>>(250) {
            @Override
            protected FilterResults<List<VacationProfile>> performFiltering2(CharSequence constraint) {
                // A null text yields no search, and so does a non-empty text shorter than two
                // characters. For example, "a" returns null, "" searches all profiles and "ab"
                // searches by username.
                if (constraint == null || (!constraint.equals("") && constraint.length() < 2)) {
                    return null;
                }
                try {
                    String keyword = constraint.toString();
                    if (keyword.isEmpty()) {
                        keyword = null;
                        constraint = null;
                    } else {
                        // constraint is reused as the field name passed to the search call: null
                        // for an empty text, "username" otherwise.
                        constraint = "username";
                    }
                    List list = (List) profileApi.getProfilesSearchingForTrainingPartner(null, keyword, (String) constraint, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, selectFields, "username", searchPage, 20).data;
                    return new FilterResults<List<VacationProfile>>(VacationProfile.fromList(list, vacation.id));
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults<List<VacationProfile>> results) {
                // Null results and results arriving while the screen is finishing are dropped.
                if (results == null || isFinishing()) {
                    return;
                }
                searchAdapter.replaceData(results.value, searchPage);
            }

        };
    }

}
