/*
 * Drives a home-screen card that shows either the user's next vacation, with a live countdown and
 * participant avatars, or an inline form for creating or editing one. The constructor binds the
 * views, registers on the EventBus and calls refresh. refresh renders the card from two flags,
 * editing and collapsed, plus the server copy in vacation and the editable copy in draft. User
 * actions and loadVacation queue background jobs on the JobManager, each tagged with tag. The
 * matching @Subscribe handlers run on the main thread, update vacation, draft and the flags, and
 * call refresh again. The host fragment is expected to forward onActivityResult, onResume, onPause
 * and onDestroyView.
 */
package de.lorletec.ui.home.blocks;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;

import app.contract.AppConfig;

import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.SimpleTextWatcher;
import app.util.StringUtils;
import app.util.TimeUtils;
import app.util.ViewAnimations;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import chat.ConversationType;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Build;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters2.RecyclerAdapterController;

import app.image.NewsDates;
import app.model3.GroupMembership;
import app.model3.InvitationStatus;
import app.prefs.PreferenceStore;
import app.search2.GlideImageAdapter;

import de.lorletec.R;
import de.lorletec.core.jobs.vacations.CreateVacationJob;
import de.lorletec.core.jobs.vacations.CreateVacationResult;
import de.lorletec.core.jobs.vacations.DeleteVacationJob;
import de.lorletec.core.jobs.vacations.DeleteVacationResult;
import de.lorletec.core.jobs.vacations.FutureVacationsJob;
import de.lorletec.core.jobs.vacations.UpdateVacationJob;
import de.lorletec.core.jobs.vacations.UpdateVacationResult;
import de.lorletec.core.jobs.vacations.VacationInvitationJob;
import de.lorletec.core.jobs.vacations.VacationMemberActionJob;
import de.lorletec.core.jobs.vacations.VacationMemberActionResult;
import de.lorletec.core.jobs.vacations.VacationPostsResult;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.core.model.vacation.VacationPost;
import de.lorletec.core.model.vacation.VacationProfile;
import de.lorletec.ui.base.TextCallback;
import de.lorletec.ui.dialog.ConfirmationDialog;
import de.lorletec.ui.messages.ChatActivity;
import de.lorletec.ui.messages.VideoChat;
import de.lorletec.ui.profile.EditVacationActivity;
import de.lorletec.ui.profile.PoiPickMode;
import de.lorletec.ui.profile.ProfilePoi;
import de.lorletec.ui.profile.SelectPoiActivity;

import app.ui.datepicker.DatePickerLauncher;

import org.parceler.Parcels;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.Period;

/**
 * Implements TextCallback so that accepting or declining, given a vacation id, queues the matching
 * member-action job.
 */
public class VacationBlock implements TextCallback {
    private AppCompatTextView headerView;
    private ImageView toggleIcon;
    private View participantsHeader;
    private TextView dateLabel;
    private TextView timeLabel;
    private TextView titleText;
    private RecyclerView participantsList;
    private TextView startDateView;
    private TextView endDateView;
    private TextView poiView;
    private ViewGroup container;
    private Button saveButton;
    private Button cancelButton;
    private ImageView chatIcon;
    private TextView participantsView;
    private Group participantsGroup;
    private Group editGroup;
    private EditText titleInput;
    private TextView daysView;
    private TextView hoursView;
    private TextView minutesView;
    private TextView participantsLabel;

    private PreferenceStore prefs;
    private AppConfig appConfig;
    private EventBus eventBus;
    private JobManager jobManager;
    /**
     * Feeds avatar URLs into the horizontal participants RecyclerView through a Glide-backed
     * adapter; only updateParticipants fills it.
     */
    private RecyclerAdapterController<String, GlideImageAdapter.ImageViewHolder> listController;
    private Fragment fragment;
    /**
     * The last vacation taken from the server, either owned by the user or joined as an accepted
     * participant; null when there is none, which puts the block into create mode.
     */
    private VacationPost vacation;
    private Resources resources;
    /**
     * Accent colour from the session theme, or white when theming is off; applyTheme sets it once.
     */
    private int tintColor;

    /**
     * True while the form is shown, for creating or editing; false shows the countdown for
     * vacation.
     */
    private boolean editing;
    /**
     * In edit mode this hides the form; for another owner's vacation it hides the participant row.
     * It is ignored for the user's own vacation, whose participants are always shown.
     */
    private boolean collapsed;
    /**
     * 30dp converted to pixels, passed to getParticipantProfiles.
     */
    private int avatarSize;
    /**
     * Handed to every job and to each result's showErrorIfMatch check, so that handlers act on
     * results tied to this block.
     */
    private String tag;
    /**
     * Editable copy that the form reads and writes. It is created empty for a new vacation, or
     * copied from vacation when editing starts.
     */
    private VacationPost draft;
    /**
     * Pending kick, invite and update jobs from an edit save, sent one at a time by sendNextJob.
     */
    private LinkedBlockingQueue<Job> jobQueue;
    /**
     * Receiver object kept for reuse; unregisterTimeReceiver sets it to null, so the next
     * registration builds a new one.
     */
    private BroadcastReceiver timeReceiver;
    /**
     * Set whenever the receiver is registered and cleared by onPause and onDestroyView, so
     * unregistering happens only after a registration.
     */
    private boolean receiverRegistered;

    public VacationBlock(Fragment fragment, View root, PreferenceStore prefs,
                         EventBus eventBus, JobManager jobManager, AppConfig appConfig, String tag) {
        this.eventBus = eventBus;
        this.jobManager = jobManager;
        this.appConfig = appConfig;
        this.tag = tag;
        this.fragment = fragment;

        // Registers first so that results of any job posted from here on reach the handlers; the
        // block stays registered until onDestroyView.
        registerEventBus();

        bindViews(root);

        this.prefs = prefs;
        this.resources = fragment.getResources();
        // Participant avatars are requested at 30dp, converted to pixels for this screen's
        // density.
        this.avatarSize = AndroidUtils.dpToPixels(resources, 30);

        LinearLayoutManager llm = new LinearLayoutManager(fragment.getContext(), RecyclerView.HORIZONTAL, false);
        // Lays the horizontal avatar row out from its end rather than its start.
        llm.setStackFromEnd(true);
        this.listController = new RecyclerAdapterController<>(participantsList, new GlideImageAdapter(fragment),
                false, false, llm);

        // The card starts as a collapsed, empty create form; the result of loadVacation later
        // switches it to the countdown if a vacation is found.
        this.editing = true;
        this.collapsed = true;

        container.setVisibility(View.VISIBLE);

        // Colours are applied before the first refresh, so the countdown text already carries the
        // tint.
        applyTheme();
        refresh();
    }

    private void onParticipantsClick(View v) {
        editParticipants();
    }

    private void onPoiClick(View v) {
        pickPoi();
    }

    private void onCancelClick(View v) {
        cancelEdit();
    }

    private void onPickEndClick(View v) {
        pickTripEnd();
    }

    private void onPickStartClick(View v) {
        pickTripStart();
    }

    private void onSaveClick(View v) {
        saveVacation();
    }

    private void onToggleClick(View v) {
        toggleExpanded();
    }

    private void editParticipants() {
        EditVacationActivity.startForResult(fragment, draft.participantsProfiles, draft, false);
    }

    private void pickPoi() {
        // Request code 255 is the one onActivityResult matches in order to copy EXTRA_POI and
        // EXTRA_POI_TITLE into the draft.
        SelectPoiActivity.startPicker(fragment, new ProfilePoi(draft.poi, draft.poiTitle),
                prefs, 255, false, PoiPickMode.pick);
    }

    /**
     * Only runs for a saved vacation outside edit mode. Each field is one Period component padded
     * to two digits; for example, 3 days, 7 hours and 5 minutes shows 03, 07 and 05. It also runs
     * on every broadcast the time receiver gets.
     */
    private void updateCountdown() {
        if (vacation != null && !editing) {
            Period p = NewsDates.getPeriodUntil(vacation.trip_start);
            daysView.setText(String.format(Locale.getDefault(), "%02d", p.getDays()));
            hoursView.setText(String.format(Locale.getDefault(), "%02d", p.getHours()));
            minutesView.setText(String.format(Locale.getDefault(), "%02d", p.getMinutes()));
        }
    }

    private void pickTripStart() {
        // The picker opens on the draft's start and takes the current date as its second argument.
        // The chosen date becomes both start and end, so the draft holds a single point in time.
        DatePickerLauncher.showDatePicker(fragment.getChildFragmentManager(), draft.trip_start, new Date(), new DatePickerLauncher.DatePickerCallback() {
            @Override
            public void onDateSelected(Calendar date) {
                draft.trip_start = date.getTime();
                draft.trip_end = draft.trip_start;
                refresh();
            }
        });
    }

    private void pickTripEnd() {
        // Opens a time picker seeded with trip_start and writes the result to both start and end;
        // refresh shows this time in endDateView as HH:mm.
        DatePickerLauncher.showTimePicker(fragment.getChildFragmentManager(), draft.trip_start, new DatePickerLauncher.DatePickerCallback() {
            @Override
            public void onDateSelected(Calendar date) {
                draft.trip_start = date.getTime();
                draft.trip_end = draft.trip_start;
                refresh();
            }
        });
    }

    /**
     * Runs after every edit of the input, and also when refresh calls setText; a null draft title
     * therefore comes back as an empty string.
     */
    private void syncTitle() {
        if (draft != null) {
            draft.title = titleInput.getText().toString();
        }
    }

    /**
     * In edit mode, or when there is no vacation, the chevron folds the form; with a saved
     * vacation it opens the action menu instead.
     */
    private void toggleExpanded() {
        if (editing) {
            collapsed = !collapsed;
            refresh();
        } else if (vacation != null) {
            showMenu();
        } else {
            collapsed = !collapsed;
            refresh();
        }
    }

    /**
     * Header taps fold only another owner's vacation. With no vacation, or for the user's own,
     * they do nothing, because refresh always shows an owned vacation's participants.
     */
    private void toggleCollapsed() {
        if (vacation == null) {
            return;
        }
        if (appConfig.getProfileId().equals(vacation.owner)) {
            return;
        }
        collapsed = !collapsed;
        refresh();
    }

    private void registerEventBus() {
        // The guard matters because EventBus throws if the same subscriber is registered twice.
        if (eventBus != null && !eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    private void registerTimeReceiver() {
        if (timeReceiver == null) {
            timeReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    updateCountdown();
                }
            };
        }

        // TIME_TICK arrives once a minute, and the two added actions catch manual clock and
        // time-zone changes, so the minute counter stays current.
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);

        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);

        // From API 33, a receiver registered at run time must declare whether it is exported;
        // system broadcasts still reach a receiver that is not exported.
        if (Build.VERSION.SDK_INT >= 33) {
            fragment.requireContext().registerReceiver(timeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            fragment.requireContext().registerReceiver(timeReceiver, filter);
        }
    }

    /**
     * The owner gets video call, edit and delete; anyone else only gets leave. Item ids reuse the
     * string resource ids, so onMenuItemClick switches on the same constants that serve as titles.
     */
    private void showMenu() {
        PopupMenu popup = new PopupMenu(fragment.getContext(), toggleIcon);
        Menu menu = popup.getMenu();
        if (appConfig.getProfileId().equals(vacation.owner)) {
            menu.add(Menu.NONE, R.string.vacation_video_call, Menu.NONE, R.string.vacation_video_call);
            menu.add(Menu.NONE, R.string.vacation_edit, Menu.NONE, R.string.vacation_edit);
            menu.add(Menu.NONE, R.string.vacation_delete, Menu.NONE, R.string.vacation_delete);
        } else {
            menu.add(Menu.NONE, R.string.vacation_leave, Menu.NONE, R.string.vacation_leave);
        }

        popup.setOnMenuItemClickListener(this::onMenuItemClick);
        popup.show();
    }

    private boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // Editing works on a copy, so cancelling leaves vacation untouched; the form opens
            // expanded.
            case R.string.vacation_edit:
                editing = true;
                collapsed = false;
                draft = new VacationPost(vacation);
                refresh();
                return true;
            case R.string.vacation_delete:
                // Delete and leave go through a confirmation dialog; the listener classes call
                // back into callDelete or callLeave only once it is confirmed.
                ConfirmationDialog.showConfirmation(fragment.getContext(), R.string.vacation_delete_confirm, 0,
                        new DeleteConfirmListener(this));
                return true;
            case R.string.vacation_leave:
                ConfirmationDialog.showConfirmation(fragment.getContext(), R.string.vacation_leave_confirm, 0,
                        new LeaveConfirmListener(this));
                return true;
            case R.string.vacation_video_call:
                VideoChat.startWithProfiles(fragment.getActivity(), vacation.title, null,
                        vacation.getAllParticipants());
                return true;
        }
        return false;
    }

    private void deleteVacation() {
        // The result arrives in onDeleteVacationEvent, which clears state and forces a reload.
        jobManager.addJobInBackground(new DeleteVacationJob(vacation.id, tag));
    }

    private void leaveVacation() {
        // The result arrives in onVacationActionEvent, where the left action forces a reload.
        jobManager.addJobInBackground(new VacationMemberActionJob(vacation.id, null, InvitationStatus.left, tag));
    }

    /**
     * Static entry points for the confirm listeners, which hold the block but cannot reach its
     * private methods.
     */
    public static void callDelete(VacationBlock block) {
        block.deleteVacation();
    }

    public static void callLeave(VacationBlock block) {
        block.leaveVacation();
    }

    @Override
    public void onDeclined(String id) {
        // The result reaches onVacationActionEvent, which reloads for both accepted and declined.
        jobManager.addJobInBackground(new VacationMemberActionJob(id, null, InvitationStatus.declined, tag));
    }

    @Override
    public void onAccepted(String id) {
        jobManager.addJobInBackground(new VacationMemberActionJob(id, null, InvitationStatus.accepted, tag));
    }

    private void postVacationNotification(VacationPost vacation) {
        VacationInvitationJob.VacationInvitationResult res = new VacationInvitationJob.VacationInvitationResult("");
        // Builds the invitation on the calling thread and publishes it on the event bus as a
        // VacationInvitationResult for that type's subscribers.
        res.value = VacationInvitationJob.buildInvitation(fragment.getContext(), vacation);
        eventBus.post(res);
    }

    private void openChat() {
        if (vacation == null) {
            return;
        }

        // Opens a group chat with every participant, titled with the vacation's title or the
        // default title string.
        new ChatActivity.LaunchBuilder(fragment)
                .withParticipants(vacation.getAllParticipants())
                .withTitle(vacation.getTitleCompat(resources, R.string.vacation_default_title))
                .withType(ConversationType.GROUP)
                .start();
    }

    private void updateParticipants() {
        participantsGroup.setVisibility(View.VISIBLE);

        // The empty check uses getParticipantProfiles(avatarSize), but the list is built from
        // participantsProfiles. The current user is skipped and, unless they are the owner, the
        // owner's avatar is added last. With owner O and participants A (the current user) and B,
        // the row is B then O.
        if (EmptyUtils.isEmptyCollection(vacation.getParticipantProfiles(avatarSize))) {
            participantsHeader.setVisibility(View.GONE);
            participantsLabel.setVisibility(View.GONE);
            participantsList.setVisibility(View.GONE);
        } else {
            participantsHeader.setVisibility(View.VISIBLE);
            participantsLabel.setVisibility(View.VISIBLE);
            participantsList.setVisibility(View.VISIBLE);

            List<String> arrayList = new ArrayList<>();
            for (VacationProfile profile : vacation.participantsProfiles) {
                if (appConfig.getProfileId().equals(profile.profileId)) {
                    continue;
                }
                arrayList.add(profile.avatarUrl);
            }

            if (!appConfig.getProfileId().equals(vacation.owner)) {
                arrayList.add(vacation.getOwnerAvatar());
            }

            listController.setData(arrayList);
        }
    }

    /**
     * When theming is off, only tintColor is set, and the views keep their layout colours.
     */
    private void applyTheme() {
        if (!appConfig.getSession().isThemeEnabled()) {
            tintColor = Color.WHITE;
            return;
        }

        appConfig.getSession().applySecondaryTint(fragment.getContext(), container, saveButton, cancelButton);
        tintColor = appConfig.getSession().getAccentColor();

        daysView.setTextColor(tintColor);
        hoursView.setTextColor(tintColor);
        minutesView.setTextColor(tintColor);

        dateLabel.setTextColor(tintColor);
        timeLabel.setTextColor(tintColor);

        titleText.setTextColor(tintColor);
    }

    private void unregisterTimeReceiver() {
        if (timeReceiver == null) {
            return;
        }

        // With no context (the fragment is detached), it returns without unregistering and keeps
        // timeReceiver.
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }

        context.unregisterReceiver(timeReceiver);
        timeReceiver = null;
    }

    /**
     * Renders the whole card from editing, collapsed, vacation and draft; every state change ends
     * by calling this.
     */
    private void refresh() {
        if (editing) {
            if (draft == null) {
                // Lazily creates an empty draft owned by the current user, so the form always has
                // an object to read from.
                draft = new VacationPost(appConfig.getProfileId());
            }

            participantsGroup.setVisibility(View.GONE);
            chatIcon.setVisibility(View.GONE);

            if (draft.trip_start != null) {
                startDateView.setText(TimeUtils.formatDotDate(draft.trip_start));
                // The end field shows the time of day of trip_start, the value that pickTripEnd
                // writes.
                endDateView.setText(TimeUtils.formatDate(draft.trip_start, new SimpleDateFormat("HH:mm")));
            } else {
                startDateView.setText("");
                endDateView.setText("");
            }

            if (draft.poiTitle != null) {
                poiView.setText(draft.poiTitle);
            } else {
                poiView.setText("");
            }

            if (EmptyUtils.isEmptyCollection(draft.participantsProfiles)) {
                participantsView.setText("");
            } else {
                participantsView.setText(draft.getParticipantsAsStr());
            }

            titleInput.setText(draft.title);

            // The save label differs between creating a vacation and editing an existing one.
            if (vacation == null) {
                saveButton.setText(R.string.save);
            } else {
                saveButton.setText(R.string.save_holiday);
            }

            Spannable editString = StringUtils.toSpannable(resources.getString(R.string.vacation_edit_hint));
            headerView.setText(editString);
        } else {
            editGroup.setVisibility(View.GONE);

            if (vacation != null) {
                String title = resources.getString(R.string.vacation_default_title);
                Spannable sub = StringUtils.toSpannable(vacation.getPoiTitle());

                // The header reads as the default vacation title followed by the POI title.
                headerView.setText(StringUtils.formatSpannable("%s %s", title, sub));

                String countDownText = resources.getString(R.string.vacation_countdown);
                // Two spaces separate the upper-cased title from the countdown label. The bold
                // span covers the title and the white span starts after the spaces; for the title
                // Rome (4 characters), the bold span is 0 to 4 and the white span starts at 6.
                String text = String.format("%s  %s", vacation.title.toUpperCase(), countDownText);

                int boldOffset = vacation.title.length();
                int greyOffset = 2 + boldOffset;

                SpannableString periodSpan = StringUtils.createSpannable(text, 0, boldOffset,
                        new TypefaceSpan("sans-serif-black"), new StyleSpan(Typeface.BOLD));
                StringUtils.applySpan(periodSpan, greyOffset, greyOffset + countDownText.length(),
                        new ForegroundColorSpan(Color.WHITE));
                titleText.setText(periodSpan);

                // A trip that has already started shows 00 in every field and registers no
                // receiver. Otherwise the countdown is drawn now and kept fresh by the minute-tick
                // receiver, registered only if not already.
                if (vacation.trip_start.before(new Date())) {
                    daysView.setText("00");
                    hoursView.setText("00");
                    minutesView.setText("00");
                } else {
                    updateCountdown();
                    if (!receiverRegistered) {
                        receiverRegistered = true;
                        registerTimeReceiver();
                    }
                }

                chatIcon.setVisibility(View.VISIBLE);
            } else {
                chatIcon.setVisibility(View.GONE);
                titleText.setText("");
            }
        }

        ViewAnimations.animateGroupTransitionAlt(container, 150L);

        if (editing) {
            if (collapsed) {
                toggleIcon.setImageResource(R.drawable.ic_chevron_down);
                editGroup.setVisibility(View.GONE);
            } else {
                toggleIcon.setImageResource(R.drawable.ic_chevron_up);
                editGroup.setVisibility(View.VISIBLE);

                // Cancel is hidden for a new vacation because cancelEdit would leave an empty card
                // with no saved state to show.
                if (vacation == null) {
                    cancelButton.setVisibility(View.GONE);
                } else {
                    cancelButton.setVisibility(View.VISIBLE);
                }
            }
        } else if (vacation != null && appConfig.getProfileId().equals(vacation.owner)) {
            // Own vacation
            toggleIcon.setImageResource(R.drawable.ic_chevron_down);
            headerView.setBackgroundDrawable(null);
            updateParticipants();
        } else if (collapsed) {
            toggleIcon.setImageResource(R.drawable.ic_chevron_down);
            participantsGroup.setVisibility(View.GONE);
        } else {
            toggleIcon.setImageResource(R.drawable.ic_chevron_up);
            updateParticipants();
        }
    }

    private void bindViews(View root) {
        // A null root leaves every view field null, so the rest of the constructor needs the
        // inflated card.
        if (root == null) {
            return;
        }

        container = root.findViewById(R.id.container);

        toggleIcon = root.findViewById(R.id.toggleIcon);

        chatIcon = root.findViewById(R.id.chatIcon);

        startDateView = root.findViewById(R.id.startDateView);
        headerView = root.findViewById(R.id.headerView2);

        poiView = root.findViewById(R.id.poiView);
        endDateView = root.findViewById(R.id.endDateView);
        participantsView = root.findViewById(R.id.participantsView);

        titleInput = root.findViewById(R.id.titleInput);

        saveButton = root.findViewById(R.id.saveButton);
        cancelButton = root.findViewById(R.id.cancelButton);

        titleText = root.findViewById(R.id.titleText3);

        daysView = root.findViewById(R.id.daysView);
        hoursView = root.findViewById(R.id.hoursView);
        minutesView = root.findViewById(R.id.minutesView);

        dateLabel = root.findViewById(R.id.dateLabel);
        timeLabel = root.findViewById(R.id.timeLabel);

        participantsHeader = root.findViewById(R.id.participantsHeader);
        participantsLabel = root.findViewById(R.id.participantsLabel);
        participantsList = root.findViewById(R.id.participantsList);

        editGroup = root.findViewById(R.id.editGroup);
        participantsGroup = root.findViewById(R.id.participantsGroup);

        // Keeps draft.title in step with the input on every edit, so saveVacation reads the typed
        // title without querying the view.
        titleInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                syncTitle();
            }
        });

        participantsView.setOnClickListener(this::onParticipantsClick);
        startDateView.setOnClickListener(this::onPickStartClick);
        endDateView.setOnClickListener(this::onPickEndClick);
        poiView.setOnClickListener(this::onPoiClick);
        chatIcon.setOnClickListener(this::onChatClick);
        headerView.setOnClickListener(this::onCollapseClick);
        toggleIcon.setOnClickListener(this::onToggleClick);
        cancelButton.setOnClickListener(this::onCancelClick);
        saveButton.setOnClickListener(this::onSaveClick);
    }

    private void onCollapseClick(View v) {
        toggleCollapsed();
    }

    private void onChatClick(View v) {
        openChat();
    }

    /**
     * Returns true when a job was sent; false tells the caller the queue is drained, and that is
     * when the callers leave edit mode. poll does not block, so an empty queue yields null rather
     * than waiting.
     */
    private boolean sendNextJob() {
        if (EmptyUtils.isEmptyCollection(jobQueue)) {
            return false;
        }
        Job next = jobQueue.poll();
        if (next != null) {
            jobManager.addJobInBackground(next);
            return true;
        }
        return false;
    }

    private void saveVacation() {
        // The keyboard is hidden even when the save goes on to fail validation.
        AndroidUtils.hideSoftInput(fragment.getContext(), titleInput);

        if (draft == null) {
            return;
        }

        // A draft with no id is a new vacation: it needs a start date and at least one participant
        // before the create job is queued, and its result arrives in onCreateVacationEvent.
        if (EmptyUtils.isEmptyString(draft.id)) {
            if (EmptyUtils.isEmptyDate(draft.trip_start)) {
                Toast.makeText(fragment.getContext(), R.string.vacation_start_missing, Toast.LENGTH_SHORT).show();
                return;
            }
            if (EmptyUtils.isEmptyCollection(draft.participants)) {
                Toast.makeText(fragment.getContext(), R.string.vacation_participants_missing, Toast.LENGTH_SHORT).show();
                return;
            }

            jobManager.addJobInBackground(CreateVacationJob.createParams(tag).setPost(draft).build());
        } else {
            // An existing vacation is diffed by profileId. For old participants A and B and new
            // participants B and C, A gets a kick job and C gets an invite job, and both are
            // queued before the optional update job.
            jobQueue = new LinkedBlockingQueue<>();

            List<VacationProfile> newParticipants = draft.participantsProfiles;
            List<VacationProfile> oldParticipants = vacation.participantsProfiles;

            if (!EmptyUtils.isEmptyCollection(oldParticipants)) {
                for (VacationProfile oldParticipant : oldParticipants) {
                    String oldId = oldParticipant.profileId;
                    boolean found = false;
                    for (VacationProfile newParticipant : newParticipants) {
                        if (oldId.equals(newParticipant.profileId)) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        jobQueue.add(new VacationMemberActionJob(vacation.id, oldId,
                                InvitationStatus.kicked, tag));
                    }
                }
            }

            for (VacationProfile newParticipant : newParticipants) {
                String newId = newParticipant.profileId;
                boolean found = false;
                if (!EmptyUtils.isEmptyCollection(oldParticipants)) {
                    for (VacationProfile oldParticipant : oldParticipants) {
                        if (newId.equals(oldParticipant.profileId)) {
                            found = true;
                            break;
                        }
                    }
                }
                if (!found) {
                    jobQueue.add(new VacationMemberActionJob(vacation.id, newId,
                            InvitationStatus.invited, tag));
                }
            }

            // createIfChanged may return null, in which case no update job is queued. The update
            // job goes last because onUpdateVacationEvent ends editing without sending further
            // jobs.
            UpdateVacationJob job = UpdateVacationJob.createIfChanged(vacation, draft, tag);
            if (job != null) {
                jobQueue.add(job);
            }

            // Only the first job is sent here; each later one is sent from onVacationActionEvent
            // after the previous member-action result. If nothing was queued, editing ends at
            // once.
            if (!sendNextJob()) {
                editing = false;
                refresh();
            }
        }
    }

    /**
     * The edited draft is kept, but choosing Edit again replaces it with a new copy of vacation.
     */
    private void cancelEdit() {
        editing = false;
        refresh();
    }

    /**
     * Sends a request to the server to see if there are any vacation coming up.
     */
    public void loadVacation(boolean force) {
        // Skipped while the form is open unless forced, so a background reload does not replace a
        // draft being typed; the delete and membership handlers force it.
        if (editing && !force) {
            return;
        }

        // Asks for the title, owner, participant status and profile, the dates, the POI title and
        // thumbnail media, with owner, participant profiles and POI included.
        jobManager.addJobInBackground(FutureVacationsJob.createParams(tag)
                .setProfileId(appConfig.getProfileId())
                .withFields("title,owner.username,participants.status,participants.profile.username,trip_end,trip_start,poi.title," +
                        Cloudinary.toSelect("owner.media.thumb", "participants.profile.media.thumb"))
                .withInclude("owner,participants.profile,poi", true)
                .build());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 255 && resultCode == Activity.RESULT_OK && data != null) {
            draft.poi = data.getStringExtra("EXTRA_POI");
            draft.poiTitle = data.getStringExtra("EXTRA_POI_TITLE");
            refresh();
        } else if (requestCode == 224 && resultCode == Activity.RESULT_OK && data != null) {
            // The participant list goes to draft in edit mode and to vacation otherwise.
            // participants is rebuilt as the matching profile ids, so profiles for X and Y give X
            // and Y; an empty result sets it to null.
            VacationPost receiver = editing ? draft : vacation;
            receiver.participantsProfiles = Parcels.unwrap(data.getParcelableExtra("EXTRA_PARTICIPANTS"));
            if (EmptyUtils.isEmptyCollection(receiver.participantsProfiles)) {
                receiver.participants = null;
            } else {
                receiver.participants = new ArrayList<>(receiver.participantsProfiles.size());
                for (VacationProfile participant : receiver.participantsProfiles) {
                    receiver.participants.add(participant.profileId);
                }
            }
            refresh();
        }
    }

    public void onResume() {
        // Registers only outside edit mode; when the block leaves edit mode while resumed, refresh
        // does the registration.
        if (!receiverRegistered && !editing) {
            receiverRegistered = true;
            registerTimeReceiver();
        }
    }

    public void onPause() {
        if (receiverRegistered) {
            receiverRegistered = false;
            unregisterTimeReceiver();
        }
    }

    public void onDestroyView() {
        // Both unregistrations are guarded, so a repeated call does nothing.
        if (eventBus != null && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        if (receiverRegistered) {
            receiverRegistered = false;
            unregisterTimeReceiver();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNextVacationByProfileEvent(VacationPostsResult r) {
        // Scans the results in order: a vacation the user owns wins at once. Otherwise, the first
        // vacation that lists the user as a member ends the scan as the match if accepted, or as
        // an invitation if invited. A membership with any other status ends only the inner search,
        // and the scan moves on to the next vacation.
        if (r.showErrorIfMatchFragment(fragment, tag)) {
            return;
        }

        VacationPost match = null;
        VacationPost invitation = null;

        if (!EmptyUtils.isEmptyCollection(r.value)) {
            for (VacationPost vacation : r.value) {
                if (appConfig.getProfileId().equals(vacation.owner)) {
                    match = vacation;
                    break;
                }

                if (vacation.references == null || EmptyUtils.isEmptyCollection(vacation.references.participants)) {
                    continue;
                }

                for (GroupMembership participant : vacation.references.participants) {
                    if (participant != null && participant.profile != null
                            && appConfig.getProfileId().equals(participant.profile._id)) {
                        if (participant.isAccepted()) {
                            match = vacation;
                        } else if (participant.isInvited()) {
                            invitation = vacation;
                        }
                        break;
                    }
                }

                if (match != null || invitation != null) {
                    break;
                }
            }
        }

        // At most one of invitation and match is set, since the scan stops at the first of either.
        if (invitation != null) {
            postVacationNotification(invitation);
        }

        // A found vacation leaves edit mode, and a member's card opens expanded while an owner's
        // keeps its collapsed state. Without a match, the block resets to a fresh, collapsed
        // create form.
        if (match != null) {
            vacation = match;
            if (!appConfig.getProfileId().equals(vacation.owner)) {
                collapsed = false;
            }
            editing = false;
        } else {
            vacation = null;
            draft = new VacationPost(appConfig.getProfileId());
            editing = true;
            collapsed = true;
        }
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteVacationEvent(DeleteVacationResult r) {
        if (r.showErrorIfMatch(fragment.getActivity(), tag)) {
            return;
        }
        // State is cleared without calling refresh; the forced reload lands in
        // onGetNextVacationByProfileEvent, which redraws the card.
        vacation = null;
        draft = null;
        collapsed = true;

        loadVacation(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateVacationEvent(CreateVacationResult r) {
        if (r.showErrorIfMatchFragment(fragment, tag)) {
            return;
        }
        // A null value leaves the form as it is; otherwise a copy of the returned post becomes the
        // shown vacation.
        if (r.value == null) {
            return;
        }
        vacation = new VacationPost(r.value);
        editing = false;
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateVacationEvent(UpdateVacationResult r) {
        if (r.showErrorIfMatchFragment(fragment, tag)) {
            return;
        }
        // This ends an edit save whose last queued job was the update; a null value leaves the
        // form open.
        if (r.value == null) {
            return;
        }
        vacation = new VacationPost(r.value);
        editing = false;
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVacationActionEvent(VacationMemberActionResult r) {
        if (r.showErrorIfMatchFragment(fragment, tag)) {
            return;
        }
        // Accept, decline and leave change which vacation applies, so they reload from the server.
        // Kick and invite results come from a save's queue and send the next job; once the queue
        // is drained, a copy of the draft becomes the shown vacation.
        if (r.action == InvitationStatus.accepted ||
                r.action == InvitationStatus.declined ||
                r.action == InvitationStatus.left) {
            loadVacation(true);
        } else if (!sendNextJob()) {
            vacation = new VacationPost(draft);
            editing = false;
            refresh();
        }
    }
}
