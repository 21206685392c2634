/*
 * Job built by BankDataParams.createJob that runs two checks in a fixed order: first the
 * project-level flag against PoiService, then the stored bank account against a freshly fetched
 * payment profile. Either mismatch sets the result to true, which reaches listeners in a
 * BankDataRequest keyed by the event id.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import app.core.settings.CurrencySettings;
import app.model3.BankAccount;
import app.model3.PaymentProfile;
import app.prefs.AuthDataStore;
import app.util.EqualityUtils;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import feedback.ResultHolder;

/**
 * Refreshes bank data and updates the global setting on whether bank data is mandatory.
 * Results in true if either of them changed.
 */
public class BankDataJob extends AuthenticatedJob<Boolean> {

    /**
     * Package-private so BankDataInjector can assign these before the job runs.
     */
    ProfileApi api;

    ProjectApi projectApi;

    AuthDataStore authDataStore;
    AppConfig settings;

    public BankDataJob(BankDataParams jobParams) {
        super(jobParams);
    }

    public static BankDataParams newParams(String eventId) {
        return new BankDataParams(eventId);
    }

    @Override
    protected BankDataRequest createResultEvent() {
        return new BankDataRequest(eventId);
    }

    @Override
    protected Boolean loadResult() {
        boolean changed = false;
        CurrencySettings cs = PoiService.getMembershipSettings("bank_data_mandatory", projectApi, settings, null);
        // On a mismatch, the local project data is corrected before asyncUpdateProjectData is
        // called.
        if (settings.getProjectData().bankDataMandatory() != cs.bank_data_mandatory) {
            changed = true;
            settings.getProjectData().setBankDataMandatory(cs.bank_data_mandatory);
            settings.asyncUpdateProjectData();
        }

        PaymentProfile paymentProfile = api.getPrivateInfo(settings.getProfileId(), "bank_accounts").data;
        // The old account must be read before storePrivateData runs, because the comparison below
        // needs the value from before the new profile was stored.
        BankAccount oldBankAccount = authDataStore.getBankAccount();
        authService.storePrivateData(paymentProfile, true, false);
        // For example, if the flag is unchanged but the stored account differs afterwards, changed
        // becomes true. If neither changed, it stays false.
        if (!EqualityUtils.objectsEqual(oldBankAccount, authDataStore.getBankAccount())) {
            changed = true;
        }

        return changed;
    }

    public static class BankDataRequest extends ResultHolder<Boolean> {
        public BankDataRequest(String eventId) {
            super(eventId);
        }
    }

    public static class BankDataParams extends JobParamsBuilder<BankDataJob> {

        public BankDataParams(String eventId) {
            super(eventId);
        }

        @Override
        public BankDataJob createJob() {
            return new BankDataJob(this);
        }
    }
}
