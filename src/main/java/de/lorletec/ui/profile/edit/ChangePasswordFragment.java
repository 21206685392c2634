/*
 * Changes the password from a button row, checking the inputs locally before a ChangePasswordJob
 * is sent. The three entered values come from the PasswordEditAdapter, and the old one is compared
 * with the password held in the AuthDataStore. The reply arrives as a StringRequest: a non-empty
 * value is shown as a toast; otherwise a confirmation dialog leads to finishEditing.
 */
package de.lorletec.ui.profile.edit;

import net.rentarex.StringRequest;

import org.greenrobot.eventbus.Subscribe;
import app.image.ValidationUtil;
import app.prefs.AuthDataStore;
import app.profile.edit.PasswordEditAdapter;
import app.profile.field.EditItem;
import app.util.EmptyUtils;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.core.jobs.user.ChangePasswordJob;
import de.lorletec.ui.dialog.SimpleConfirmationDialogFragment;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Change the password.
 */
public class ChangePasswordFragment extends BaseProfileEditFragment {
    /**
     * Injected; supplies the stored password that the old entry is compared with.
     */
    AuthDataStore dataSource;

    @Override
    public String getScreenName() {
        return "Change Password";
    }

    @Override
    protected void onItemClick(EditItem item, int position, View v, RecyclerView.ViewHolder vh) {
        switch (item.item) {
            case button:
                PasswordEditAdapter a = (PasswordEditAdapter) this.presenter;
                // Any empty field and a wrong old password show the same generic error, so the
                // toast does not say which check failed.
                if (EmptyUtils.isEmptyString(a.oldPassword) || EmptyUtils.isEmptyString(a.newPassword) || EmptyUtils.isEmptyString(a.confirmPassword) || !a.oldPassword.equals(dataSource.getPassword())) {
                    Toast.makeText(getContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                    break;
                }
                if (!a.newPassword.equals(a.confirmPassword)) {
                    Toast.makeText(getContext(), R.string.password_doesnt_match, Toast.LENGTH_LONG).show();
                    break;
                }
                // The row at adapter position 1 is validated in place.
                // findViewHolderForAdapterPosition returns null when that row is not laid out, and
                // then this check is skipped.
                ProfileEditAdapter.TextFieldHolder vh2 = (ProfileEditAdapter.TextFieldHolder) binding.recyclerView.findViewHolderForAdapterPosition(1);
                if (vh2 != null && !ValidationUtil.validatePassword(vh2.editText, 10000, Gravity.END)) {
                    break;
                }
                // Loading is shown before submitting; onPasswordUpdatedEvent calls
                // onRequestFinished when the reply comes.
                setLoadingVisible(true);
                submitRequestWithProgress(new ChangePasswordJob(a.oldPassword, a.newPassword, requestId));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter is still null if the view is destroyed before initPresenter ran.
        if (presenter != null) {
            ((PasswordEditAdapter) presenter).dismissToast();
        }
    }

    @Subscribe(threadMode =  ThreadMode.MAIN)
    public void onPasswordUpdatedEvent(final StringRequest j) {
        // A reply for which isNewValue returns true against requestId is ignored entirely.
        if (isNewValue(j, requestId)) {
            return;
        }

        onRequestFinished();

        if (showErrorIfInvalid(j)) {
            return;
        }

        // A non-empty value is shown as the message and the screen stays open.
        if (!EmptyUtils.isEmptyString(j.value)) {
            Toast.makeText(getContext(), j.value, Toast.LENGTH_LONG).show();
            return;
        }


        SimpleConfirmationDialogFragment.showConfirmation(getChildFragmentManager(), null, getString(R.string.profile_password_change_success), new SimpleConfirmationDialogFragment.ConfirmListener() {
            @Override
            public void onConfirmed() {
                ChangePasswordFragment.this.finishEditing();
            }
        });
    }

    @Override
    protected void initPresenter() {
        presenter = new PasswordEditAdapter(this, userStore.getSession(), session, cachedProfile);
    }
}
