/*
 * Runs a profile edit screen as a list. onCreate loads the profile from the config store and the
 * locally edited copy from the database. onViewCreated asks the subclass for its presenter through
 * initPresenter, then wires it into a RecyclerView with spaced dividers. Saving starts from the
 * save menu item, which disables the list and goes through confirmLeave and startJobs to collect
 * jobs from addJobs and submit them. handleResponse shows success and finishes only once
 * pendingRequests is zero. Subclasses shape each screen by overriding hooks such as initPresenter,
 * addJobs, onItemClick, showConfirmDialog and isSaveDisabled.
 */
package de.lorletec.ui.profile.edit;

import app.api.request2.StringRequest;
import app.contract.AppConfig;
import app.contract.Checkable;
import app.db.store.DatabaseStore;
import org.greenrobot.eventbus.Subscribe;
import app.prefs.PreferenceStore;
import app.profile.field.EditItem;
import app.profile.field.ProfileField;
import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.ViewUtils;

import adapters2.RecyclerAdapterController;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.profile.ProfileUpdateJob;
import de.lorletec.databinding.ActivityEditProfileBasicBinding;
import de.lorletec.ui.base.BaseFragment;

import feedback.ResultHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Creates the basic profile edit stuff (recycler view etc.).
 * Override {@link #initPresenter()} to configure the list.
 */
public class BaseProfileEditFragment extends BaseFragment<ActivityEditProfileBasicBinding> {
    /**
     * Built in setupRecyclerView from the presenter; it stays null when initPresenter leaves
     * presenter null, since setupList then returns early.
     */
    protected RecyclerAdapterController<EditItem, RecyclerAdapterController.BaseViewHolder> listController;
    /**
     * Injected; its user id selects the profile row that loadUserProfiles reads from the database.
     */
    protected PreferenceStore session;
    /**
     * Injected; supplies the current profile and the session whose theme colors are applied in
     * onViewCreated.
     */
    protected AppConfig userStore;

    /**
     * The menu item which when clicked saves the profile/running job.<br/>
     * Can be null if the menu was not prepared yet.
     */
    protected MenuItem saveMenuItem;

    /**
     * The field {@link #focusTarget} should receive focus when the view is created.
     */
    protected ProfileField focusTarget;

    /**
     * The current profile.
     */
    public UserProfile currentProfile;

    /**
     * The locally edited profile, loaded from the database.
     */
    public UserProfile cachedProfile;

    /**
     * Assigned by the subclass in initPresenter; it feeds the list, answers hasChanges through
     * validateAll and takes the delayed focus request.
     */
    protected ProfileEditAdapter presenter;
    /**
     * Together with savedFlag, records the language and isPro of currentProfile at the moment
     * startJobs submits a save.
     */
    protected String savedText;
    protected boolean savedFlag;
    /**
     * Set in onPause and checked in the next onViewCreated, so onResumeAfterPause runs only when
     * the view is rebuilt after a pause; it is reset right after.
     */
    protected boolean paused;


    /**
     * Used by onCreateOptionsMenu to tint the menu icons; subclasses override it for another tint.
     */
    protected int getMenuColorRes() {
        return R.color.colorPrimaryDark;
    }

    protected void readArguments(Bundle extras) {
        // A missing extra leaves focusTarget null and no focus is applied; an extra of another
        // type fails the cast.
        this.focusTarget = (ProfileField) extras.getSerializable("EXTRA_FOCUS_ON");
    }

    /**
     * currentProfile is refreshed from userStore on every call. cachedProfile is read from the
     * database only while it is still null, so a local copy already held is kept. When a row
     * exists, its profileRecord is loaded too; with no row, cachedProfile stays null.
     */
    protected void loadUserProfiles() {
        currentProfile = (UserProfile) userStore.getProfileInfo();
        if (cachedProfile == null) {
            cachedProfile = DatabaseStore.loadUserProfile(session.getUserId());
            if (cachedProfile != null) {
                cachedProfile.profileRecord.load();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Profiles are loaded before the arguments are read, so readArguments overrides can rely
        // on currentProfile and cachedProfile.
        loadUserProfiles();

        Bundle args = getArguments();
        if (args != null) {
            this.readArguments(args);
        }
    }

    /**
     * Requires presenter and binding to be set; item animations are removed and a click on any row
     * goes to onItemClick.
     */
    protected void setupRecyclerView() {
        listController = new RecyclerAdapterController<>(
                binding.recyclerView,
                presenter,
                false);
        listController.removeItemAnimator();
        binding.recyclerView.addItemDecoration(new DividerDecoration(binding.recyclerView.getContext()));

        listController.setOnItemClickListener(this::onItemClick);
    }

    protected void setupList() {
        // Without a presenter, no list is built and listController stays null.
        if (presenter == null) {
            return;
        }

        setupRecyclerView();

        listController.scrollToPosition(0);
    }

    /**
     * Leaves a 4 dp gap above each row after the first and paints it in the divider color.
     * includeLast is always true here, so the last row gets a gap as well.
     */
    public static class DividerDecoration extends RecyclerView.ItemDecoration {

        private final Paint dividerPaint;
        private final int dividerHeight;
        private final boolean includeLast;

        public DividerDecoration(Context context) {
            this.dividerHeight = AndroidUtils.dpToPixels(context, 4);
            this.includeLast = true;
            this.dividerPaint = new Paint();
            this.dividerPaint.setColor(ContextCompat.getColor(context, R.color.divider));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The layout position matches where the row is being placed. Only the top edge gets
            // space, which onDraw then fills.
            int itemPos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            if (itemPos > 0 && (includeLast || itemPos != state.getItemCount() - 1)) {
                outRect.top = dividerHeight;
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int left = 0;
            int right = 0;
            int top;
            boolean uninitializedClip = true;
            final int childCount = parent.getChildCount();

            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                // Draws a divider above every item except the first one.
                int dataIndex = parent.getChildAdapterPosition(child);
                // A child being removed reports NO_POSITION, which is -1, fails the > 0 test and
                // gets no divider.
                if (dataIndex > 0 && (includeLast || dataIndex != state.getItemCount() - 1)) {

                    // The horizontal bounds are the same for every child, so they are computed on
                    // the first qualifying child only; top is dividerHeight on both branches.
                    if (uninitializedClip) {
                        uninitializedClip = false;
                        left = parent.getPaddingLeft();
                        right = parent.getWidth() - parent.getPaddingRight();
                        top = dividerHeight;
                    } else {
                        top = dividerHeight;
                    }

                    final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // The band sits just above the child's top margin and is dividerHeight tall.
                    // For a child top of 200, a topMargin of 0 and a dividerHeight of 8, the
                    // rectangle spans 192 to 200.
                    final int dividerTop = child.getTop() - layoutParams.topMargin - top;
                    c.drawRect(left, dividerTop, right, dividerTop + top, dividerPaint);
                }
            }
        }
    }

    /**
     * Handle the click on a particular item.
     */
    protected void onItemClick(EditItem item, int position, View v, RecyclerView.ViewHolder vh) {

    }

    /**
     * Reverses the disabling done by onOptionsItemSelected; saveMenuItem is still null if the menu
     * was never prepared.
     */
    protected void enableEditing() {
        binding.recyclerView.setEnabled(true);
        if (saveMenuItem != null) {
            saveMenuItem.setEnabled(true);
        }
    }

    protected void finishEditing() {
        notifyHostFinished();
    }

    /**
     * Shared reply handler for save jobs. A reply for which isNewValue returns true against
     * requestId is dropped before any state changes. An invalid reply re-enables editing so the
     * user can retry. Otherwise the toast and finishEditing wait until pendingRequests is zero. A
     * StringRequest carrying a non-empty value picks the password message instead of the profile
     * one.
     */
    protected void handleResponse(final ResultHolder response) {
        if (isNewValue(response, requestId)) {
            return;
        }

        onRequestFinished();

        if (showErrorIfInvalid(response)) {
            enableEditing();
            return;
        }

        if (pendingRequests == 0) {
            if (response instanceof StringRequest && !EmptyUtils.isEmptyString((String) response.value)) {
                Toast.makeText(getContext(), R.string.success_password_changed, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getContext(), R.string.success_profile_changed, Toast.LENGTH_LONG).show();
            }

            finishEditing();
        }
    }

    /**
     * With no changes, the save is abandoned and editing is re-enabled, since
     * onOptionsItemSelected disabled it. Otherwise the positive button saves unless isSaveDisabled
     * returns true, and any other button re-enables editing.
     */
    protected void confirmLeave() {
        if (!hasChanges()) {
            enableEditing();
        } else {
            showConfirmDialog(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            if (isSaveDisabled()) {
                                // do not save
                                enableEditing();
                                return;
                            }
                            startJobs(BaseProfileEditFragment.this);
                            break;

                        default:
                            enableEditing();
                            break;
                    }
                }
            });
        }
    }

    /**
     * @return true, if should NOT save, false if it should save
     */
    protected boolean isSaveDisabled() {
        return false;
    }


    /**
     * Profile update replies are delivered on the main thread and take the shared path in
     * handleResponse.
     */
    @Subscribe(threadMode =  ThreadMode.MAIN)
    public void onUpdateProfileEvent(final StringRequest j) {
        handleResponse(j);
    }

    @Override
    protected void createBinding(LayoutInflater i, ViewGroup container) {
        this.binding = ActivityEditProfileBasicBinding.inflate(i, container, false);
    }


    @Override
    public void onPause() {
        super.onPause();

        this.paused = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Custom primary and secondary colors are applied only when the session enables theming.
        if (userStore.getSession().isThemeEnabled()) {
            ViewUtils.applyCustomization(userStore.getSession().getPrimaryColor(), userStore.getSession().getSecondaryColor());
        }

        if (this.paused) {
            this.onResumeAfterPause();
            this.paused = false;
        }

        // The accent color and the countries are requested before the presenter is built, which
        // reads them.
        loadAccentColor();
        // The hooks run in a fixed order (theme, resume hook, accent color and countries,
        // presenter, list, pending rows), so each can use what the earlier ones built.
        loadCountries();

        initPresenter();

        setupList();

        loadPendingChanges();


        if (focusTarget != null) {
            // Focus is requested 100 ms after the list is set up rather than at once.
            new Handler().postDelayed(this::applyFocusTarget, 100);
        }
    }

    protected void onResumeAfterPause() {

    }

    /**
     * Reads the accent color that the editors use; called before the presenter is built.
     */
    protected void loadAccentColor() {
    }

    /**
     * Requests the country names of the country editor; called before the presenter is built.
     * The result may arrive after initPresenter, so subclasses hand it to the presenter then.
     */
    protected void loadCountries() {
    }

    /**
     * Requests the rows that load after the list is set up.
     */
    protected void loadPendingChanges() {
    }

    /**
     * Clearing focusTarget after the request means a later onViewCreated does not focus the field
     * again.
     */
    private void applyFocusTarget() {
        presenter.requestFocusOn(focusTarget);
        focusTarget = null;
    }


    /**
     * Subclasses assign presenter here; leaving it null makes setupList skip the list.
     */
    protected void initPresenter() {

    }

    protected void notifyHostFinished() {
        FragmentActivity activity = getActivity();
        // Only a host that implements Checkable is told to go back; any other host keeps the
        // fragment shown.
        if (activity instanceof Checkable) {
            ((Checkable) activity).handleBack();
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.mnu_profile_fragment, menu);
        ViewUtils.tintMenuIcons(menu, getMenuColorRes(), getContext());
    }

    /**
     * Decides in confirmLeave whether a save runs; by default it is whatever presenter.validateAll
     * returns.
     */
    protected boolean hasChanges() {
        return presenterHasChanges();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Kept so enableEditing and onOptionsItemSelected can toggle it; before this runs, the
        // field is null.
        this.saveMenuItem = menu.findItem(R.id.action_save);
    }

    protected boolean presenterHasChanges() {
        // Throws a NullPointerException when no presenter was built.
        return presenter.validateAll();
    }

    /**
     * Adds a single ProfileUpdateJob built from the differences between currentProfile and
     * cachedProfile, or nothing when createProfileChanges returns null.
     */
    protected void addJobs(ArrayList<AuthenticatedJob> jobs) {
        ProfileUpdateJob pup = ProfileUpdateJob.createProfileChanges(currentProfile, cachedProfile, requestId);
        if (pup != null) {
            jobs.add(pup);
        }
    }

    /**
     * Confirms at once by invoking the positive button with a null dialog, so the save proceeds
     * without asking. An override can show a real dialog and forward the chosen button to
     * callback.
     */
    protected void showConfirmDialog(DialogInterface.OnClickListener callback) {
        callback.onClick(null, DialogInterface.BUTTON_POSITIVE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The save item and the list are disabled before confirmLeave, so another tap cannot start
        // a second save while this one is decided.
        if (item.getItemId() == R.id.action_save) {
            if (saveMenuItem != null) {
                saveMenuItem.setEnabled(false);
            }

            binding.recyclerView.setEnabled(false);
            AndroidUtils.hideKeyboard(getActivity());
            confirmLeave();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * pendingRequests is set to the job count before any job is submitted, and handleResponse
     * reads it to decide when to finish. With no jobs, the screen finishes directly without a
     * request.
     */
    private static void startJobs(BaseProfileEditFragment f) {
        ArrayList<AuthenticatedJob> jobs = new ArrayList<>();
        f.addJobs(jobs);
        if (f.currentProfile != null) {
            f.savedText = f.currentProfile.language;
            f.savedFlag = f.currentProfile.isPro;
        }

        f.pendingRequests = jobs.size();

        if (f.pendingRequests > 0) {
            f.showLoading();
            for (AuthenticatedJob j : jobs) {
                f.submitRequestOptionally(j, false);
            }
        } else {
            f.finishEditing();
        }
    }

}
