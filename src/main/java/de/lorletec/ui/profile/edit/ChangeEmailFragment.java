/*
 * Edits the account email address through the base save flow, started from the button row rather
 * than a menu. Clicking the button runs confirmLeave, whose jobs come from addJobs. A
 * ChangeEmailJob is added only when the typed address differs from currentProfile.email, so an
 * unchanged address yields no job and startJobs finishes at once. A successful reply shows a
 * confirmation dialog whose confirmation calls finishEditing.
 */
package de.lorletec.ui.profile.edit;

import net.rentarex.VoidRequest;

import org.greenrobot.eventbus.Subscribe;
import app.prefs.AuthDataStore;
import app.profile.edit.EmailEditAdapter;
import app.profile.field.EditItem;
import app.profile.field.ProfileField;
import app.util.EqualityUtils;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.user.ChangeEmailJob;
import de.lorletec.ui.dialog.SimpleConfirmationDialogFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Change the email address.
 */
public class ChangeEmailFragment extends BaseProfileEditFragment {
    /**
     * Injected by ChangeEmailFragmentInjector and handed to the EmailEditAdapter.
     */
    protected AuthDataStore dataSource;

    @Override
    public String getScreenName() {
        return "Change Email";
    }

    @Override
    protected void onItemClick(EditItem item, int position, View v, RecyclerView.ViewHolder vh) {
        if (item.item == ProfileField.button) {
            confirmLeave();
        }
    }

    @Subscribe(threadMode =  ThreadMode.MAIN)
    public void OnUpdateUserEmailEvent(final VoidRequest v) {
        // A reply for which checkAndHandleValue returns true gets no confirmation dialog.
        if (checkAndHandleValue(v, requestId)) {
            return;
        }
        SimpleConfirmationDialogFragment.showConfirmation(getChildFragmentManager(), null, getString(R.string.profile_email_change_success), this::finishEditing);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    protected void addJobs(ArrayList<AuthenticatedJob> jobs) {
        ChangeEmailJob j;
        String email = ((EmailEditAdapter) presenter).email;
        if (!EqualityUtils.stringsEqual(currentProfile.email, email)) {
            j = new ChangeEmailJob(email, requestId);
            jobs.add(j);
        }
    }

    @Override
    protected void initPresenter() {
        presenter = new EmailEditAdapter(getContext(), userStore.getSession(), session, dataSource, cachedProfile);
    }
}
