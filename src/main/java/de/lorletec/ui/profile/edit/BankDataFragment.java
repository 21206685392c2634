/*
 * Edits bank account data. When the view is created it shows the loading state and queues a
 * BankDataJob tagged with requestId. The matching BankDataRequest event, delivered on the main
 * thread, hides loading and, on success, makes the BankDataAdapter rebuild and redraw its items.
 * Before saving, hasChanges validates the entered IBAN and BIC. addJobs then compares the
 * adapter's original and edited bank data to build the update job. The presenter is cast to
 * BankDataAdapter in several places, so initPresenter must keep creating that type.
 */
package de.lorletec.ui.profile.edit;

import app.profile.edit.BankDataAdapter;

import app.image.ValidationUtil;
import app.profile.field.ProfileField;
import app.util.EmptyUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import de.lorletec.R;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.profile.BankDataJob;
import de.lorletec.core.jobs.profile.ProfileUpdateJob;
import de.lorletec.databinding.ActivityEditProfileBasicBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class BankDataFragment extends BaseProfileEditFragment {

    @Override
    public String getScreenName() {
        return "Bank data";
    }

    @Override
    protected boolean hasChanges() {
        // Validation runs only when the base class reports changes; otherwise false is returned
        // with no toast.
        if (!super.hasChanges()) return false;
        if (!ValidationUtil.isValidIban(presenter.getValueOf(ProfileField.bank_iban))) {
            Toast.makeText(getContext(), getString(R.string.error_invalid_iban), Toast.LENGTH_SHORT).show();
            return false;
        }

        String bic = presenter.getValueOf(ProfileField.bank_bic);
        // An empty BIC is accepted, while a non-empty one must pass isValidBic. The IBAN above is
        // checked in every case.
        if (!EmptyUtils.isEmptyString(bic) && !ValidationUtil.isValidBic(bic)) {
            Toast.makeText(getContext(), getString(R.string.ErrorInvalidBIC), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBankDataJobEvent(BankDataJob.BankDataRequest s) {
        // Events that isNewValue flags against this fragment's requestId are skipped and leave the
        // loading state as it is.
        if (isNewValue(s, this.requestId)) return;
        setLoadingVisible(false);
        // Boolean.TRUE.equals treats a null value like false, so items are only rebuilt on an
        // explicit success.
        if (Boolean.TRUE.equals(s.value)) {
            ((BankDataAdapter) presenter).onInitItems();
            presenter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setLoadingVisible(true);
        // Uses the same requestId that onGetBankDataJobEvent checks when the answer arrives.
        requestDispatcher.addJobInBackground(BankDataJob.newParams(requestId).build());
    }

    @Override
    protected void addJobs(ArrayList<AuthenticatedJob> jobs) {
        ProfileUpdateJob job = ProfileUpdateJob.createBankAccountChanges(currentProfile, cachedProfile, ((BankDataAdapter) presenter).originalBankData, ((BankDataAdapter) presenter).bankData, requestId);
        // When the factory returns null, nothing is added to the jobs list.
        if (job != null) {
            jobs.add(job);
        }
    }

    @Override
    protected void initPresenter() {
        presenter = new BankDataAdapter(getActivity(), ((ActivityEditProfileBasicBinding) binding).recyclerView, userStore.getSession(), session, cachedProfile);
    }
}
