/*
 * Builds JSON-patch style profile updates from a before/after pair of user profiles and sends them
 * to the profile service, with an optional second set of operations for the payment profile. The
 * static factory methods compare fields of the original and modified profile, collect
 * PatchOperation entries and return a job, or null when nothing differs. loadResult runs in a set
 * order: it sends the main patch, then mirrors parts of the returned profile into settings, shared
 * preferences and the auth store, and then creates or updates the private payment data. Along the
 * way it sets a flag when the server's answer still shows the stored old value, and that flag
 * makes the result "pending" instead of null.
 */
package de.lorletec.core.jobs.profile;

import app.prefs.AuthDataStore;
import app.image.RequestFactory;
import app.contract.AppConfig;
import app.api.request2.StringRequest;
import app.config.BoolConstants;
import app.model3.BankAccount;
import app.model3.BodyComposition;
import app.model3.ContactInfo;
import app.model3.ProfessionData;
import app.model3.HealthRestrictions;
import app.model3.PaymentProfile;
import app.json.PatchOperation;
import api.RequestBodies;
import profiletypes.ProfessionType;
import app.db.adapter.ProfileRecord;
import feedback.ResultHolder;
import app.shop.util.StringLists;
import app.util.EmptyUtils;
import app.util.EqualityUtils;
import app.util.ReflectionHelper;
import app.util.TimeUtils;

import com.google.gson.Gson;

import de.lorletec.BaseApp;
import de.lorletec.api.modelnoproguard.base.BaseTitleDescIdItem;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.healthCheck.Contraindications;
import de.lorletec.core.model.healthCheck.ContraindicationsBc;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.Workout;

import android.content.SharedPreferences;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Updates a profile with a list of {@link PatchOperation}s and, if set, its private data.
 * The result is "pending" if pending profile changes were detected, else null.
 * <p/>
 * Use {@link #createAppearanceChanges(de.lorletec.core.db.model.UserProfile, de.lorletec.core.db.model.UserProfile, String)} to compare user profile before and after.
 * Create your logic to compare two profiles. Example:{@link #getProfessionChanges(de.lorletec.core.db.model.UserProfile, de.lorletec.core.db.model.UserProfile, boolean)}.
 * This can be used to update and delete properties.
 */
public class ProfileUpdateJob extends AuthenticatedJob<String> {

    /**
     * Category id passed to projectApi.loadCategoryTitle to fetch the nutrition category title in
     * the profile's language.
     */
    public static final String NUTRITION_CAT_ID = "cat::6e275e52-e40a-492e-958d-a2463d190860";

    /**
     * Category id passed to projectApi.loadCategoryTitle to fetch the training category title in
     * the profile's language.
     */
    public static final String TRAINING_CAT_ID = "cat::4833e587-9ad8-4699-89e1-c9500889ceeb";

    /**
     * Holds project data, profile settings and the cached profile that loadResult reads and
     * updates.
     */
    @Inject
    AppConfig settings;

    /**
     * Gives the stored bank account before a private update and receives the username after a
     * username patch.
     */
    @Inject
    AuthDataStore authDataStore;

    @Inject
    ProfileService profileService;

    @Inject
    ProjectApi projectApi;

    @Inject
    Gson gson;

    /**
     * Id of the profile that updateProfile and getPrivateInfo work on. For a new payment profile,
     * the project key is used instead.
     */
    private String profileId;

    // changes to be written via updateProfile
    public List<PatchOperation> changesModels;

    // changes to be written via createPrivateInfo / updatePrivateInfo
    public List<PatchOperation> changesPrivate;

    /**
     * Passed on to profileService.updateProfile. The constructor sets it to true, and
     * createGaDisabledJob clears it.
     */
    private boolean updateDB;

    /**
     * When set, loadResult writes the cookie preference keys from newCookies once the profile
     * update succeeds.
     */
    public boolean updateCookies;

    /**
     * When set, loadResult reloads the nutrition and training category titles in the returned
     * profile's language.
     */
    public boolean updateTranslations;

    /**
     * Value stored under COOKIES_ENABLED. It is only read when updateCookies is set.
     */
    public boolean newCookies;

    /**
     * When set, the stored notification count is reset to 0 after a successful update. No code
     * here sets it, so it stays false unless a subclass or reflection changes it.
     */
    private boolean notificationsReadAll;

    /**
     * When set, the seeking-partner flag of the returned profile is copied into the profile
     * settings if it differs from them.
     */
    public boolean is_seeking_partner_change;

    /**
     * Set by markPendingChanges, markIfValueChanged and the private-data step. It is the only
     * thing that decides whether loadResult returns "pending".
     */
    private boolean pendingProfileChanges;

    /**
     * Turned on in loadResult only when enableMagicline() is true. Without it, pending-change
     * detection is skipped for both the profile and the bank account.
     */
    private boolean trackUpdates;


    /**
     * Takes the main patch list as changesModels. Private changes are added afterwards by
     * assigning changesPrivate.
     */
    public ProfileUpdateJob(String profileId, List<PatchOperation> diffs, String eventId) {
        super(eventId);
        this.profileId = profileId;
        this.changesModels = diffs;
        this.updateDB = true;
    }

    @Override
    protected ResultHolder<String> createResultEvent() {
        // Wraps the String returned by loadResult under this job's event id.
        return new StringRequest(eventId);
    }

    @Override
    protected String loadResult() {
        // A null changesModels gives a null body, and then the whole profile-update branch is
        // skipped. createBankAccountChanges makes such jobs when only bank data changed.
        RequestBody body = changesModels != null ? RequestBodies.toRequestBody(gson, changesModels) : null;

        // trackUpdates has to be set before markPendingChanges and the private-data check run,
        // because both read it.
        if (settings.getProjectData().enableMagicline()) {
            trackUpdates = true;
        }

        if (body != null) {
            // Every follow-up step below runs only when the service returns a profile. A null
            // result leaves settings and preferences untouched, but private changes are still
            // sent.
            Profile profile = profileService.updateProfile(profileId, body, updateDB);
            if (profile != null) {
                if (is_seeking_partner_change) {
                    boolean seeking = profile.isSeekingPartner();
                    if (seeking != settings.getProfileSettings().isSeekingPartner()) {
                        settings.getProfileSettings().setSeekingPartner(seeking);
                        settings.saveSettings();
                    }
                }

                // One editor is created lazily and passed through each step that writes
                // preferences. It is applied once at the end, so it stays null, and nothing is
                // written, when no step needs it.
                SharedPreferences.Editor editor = null;
                if (updateCookies) {
                    editor = prefs.edit().putBoolean("COOKIES_ENABLED_SEND", true)
                        .putBoolean("COOKIES_ENABLED", newCookies);
                }

                if (notificationsReadAll) {
                    if (editor == null) {
                        editor = prefs.edit();
                    }
                    editor.putInt("NOTIFICATIONS_COUNT", 0);
                }

                // putAiProfilingPref loops over changesModels. That is only valid here, inside the
                // body != null branch where the list is known to be non-null.
                editor = putAiProfilingPref(editor, profile);

                if (updateTranslations) {
                    String lang = profile.language;
                    boolean changed = false;
                    // callSafely turns any failure of the title request into null. A failed lookup
                    // then just leaves the stored title as it is and never aborts the profile
                    // update.
                    BaseTitleDescIdItem nutritionCategory = callSafely(() -> loadNutritionCatTitle(lang));
                    if (nutritionCategory != null) {
                        if (!EqualityUtils.stringsEqual(settings.getProjectData().nutritionCatTitle(), nutritionCategory.title)) {
                            settings.getProjectData().setNutritionCatTitle(nutritionCategory.title);
                            changed = true;
                        }
                    }
                    BaseTitleDescIdItem trainingCategory = callSafely(() -> loadTrainingCatTitle(lang));
                    if (trainingCategory != null) {
                        if (!EqualityUtils.stringsEqual(settings.getProjectData().trainingCatTitle(), trainingCategory.title)) {
                            settings.getProjectData().setTrainingCatTitle(trainingCategory.title);
                            changed = true;
                        }
                    }
                    // refresh categories
                    if (changed) {
                        settings.asyncUpdateProjectData();
                    }
                }

                // Like putAiProfilingPref, this loops over changesModels and relies on being
                // inside the non-null body branch.
                updateAuthUsername(profile);

                // Runs before settings.getProfileInfo() is updated anywhere in this method. That
                // way the comparison uses the values stored before this update.
                markPendingChanges(profile, changesModels);

                editor = saveTrainingGoalPrefs(editor, profile);
                if (editor != null) {
                    // apply() commits asynchronously. All keys collected above are written in one
                    // batch.
                    editor.apply();
                }
            }
        }

        if (changesPrivate != null) {
            // The default bank account is captured before the request, so it can be compared with
            // the one the server returns.
            BankAccount oldBankAccount = trackUpdates ? authDataStore.getBankAccount() : null;

            PaymentProfile paymentProfile = profileService.getPrivateInfo(profileId, "_id");
            // When no payment profile exists yet, the first private operation's value must be a
            // BankAccount, because it is cast and used as the only account of a new profile. The
            // add entry built by createBankAccountChanges for a first account matches this.
            if (paymentProfile == null) {
                paymentProfile = new PaymentProfile();
                // post new payment profile with the first bank account
                paymentProfile.bankAccounts = Collections.singletonList((BankAccount) changesPrivate.get(0).value);
                paymentProfile = profileService.createPrivateInfo(RequestFactory
                    .toRequestBody(paymentProfile), settings.getProfileSettings().getProjectKey());
            } else {
                // With an existing payment profile, the whole changesPrivate list is sent as a
                // patch against that profile's id.
                paymentProfile = profileService.updatePrivateInfo(paymentProfile.id, RequestFactory
                    .toRequestBody(changesPrivate));
            }

            // A returned default account equal to the one stored before means the sent change did
            // not show up in the response, so the update counts as pending.
            if (trackUpdates && EqualityUtils.objectsEqual(oldBankAccount, paymentProfile.getDefaultBankAccount())) {
                pendingProfileChanges = true;
            }

            // store (update) payment profile
            authService.storePrivateData(paymentProfile, true, true);
        }

        return pendingProfileChanges ? "pending" : null;
    }

    private BaseTitleDescIdItem loadNutritionCatTitle(String lang) {
        // Returns only the data part of the API response. An exception here is caught by
        // callSafely in loadResult.
        return projectApi.loadCategoryTitle(NUTRITION_CAT_ID, lang).data;
    }

    private BaseTitleDescIdItem loadTrainingCatTitle(String lang) {
        return projectApi.loadCategoryTitle(TRAINING_CAT_ID, lang).data;
    }

    /**
     * Compares the returned training goals with the stored "essential_goal" keys, using "" when a
     * key is missing. If either goal differs, both keys are overwritten. The editor is created
     * only when a write is needed.
     */
    private SharedPreferences.Editor saveTrainingGoalPrefs(SharedPreferences.Editor editor, Profile profile) {
        String training_goal_essential = prefs.getString("essential_goal", "");
        String training_goal_essential_secondary = prefs.getString("essential_goal_secondary", "");
        if (!EqualityUtils.stringsEqual(profile.training_goal, training_goal_essential) ||
                !EqualityUtils.stringsEqual(profile.training_goal_secondary, training_goal_essential_secondary)) {
            if (editor == null) {
                editor = prefs.edit();
            }
            editor.putString("essential_goal", profile.training_goal)
                .putString("essential_goal_secondary", profile.training_goal_secondary);
        }
        return editor;
    }

    /**
     * Catches Throwable, not just Exception, so any error from the callable, including Errors,
     * comes back as null. Callers must treat null as "unknown" and not as "empty".
     */
    private <T> T callSafely(Callable<T> call) {
        try {
            return call.call();
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * For each patched path that names a tracked property, it compares the server's response with
     * the previously cached profile. It sets pendingProfileChanges when they still match. Nothing
     * is checked without a response, without changes, or with trackUpdates off.
     */
    private void markPendingChanges(Profile response, List<PatchOperation> changes) {
        if (response == null || EmptyUtils.isEmptyCollection(changes)) {
            return;
        }
        if (!trackUpdates) {
            return;
        }
        // Assumes the cached profile info is a UserProfile. Any other type would fail this cast
        // with a ClassCastException.
        UserProfile old = (UserProfile) settings.getProfileInfo();
        for (PatchOperation p : changes) {
            // changes and response profile must be compared with same property name or path
            markIfValueChanged(p.path, "gender", response.getGenderStr(), settings.getProfileInfo().getGenderName());

            markIfValueChanged(p.path, "country", response.getCountry(), old.country);

            markIfValueChanged(p.path, "birthdate", response.getBirthdate(), old.birthdate);

            markIfValueChanged(p.path, "first_name", response.first_name, old.firstName);
            markIfValueChanged(p.path, "last_name", response.last_name, old.lastName);

            // Matches paths such as "address" or "/address". The contact fields of the response
            // are compared one by one, and a missing response address counts as all nulls.
            if (p.path.endsWith("address")) {
                // example: /address
                String city = null;
                String address = null;
                String phone = null;
                String mobile = null;
                String zip = null;
                String email = null;
                if (response.address != null) {
                    city = response.address.city;
                    address = response.address.address;
                    phone = response.address.phone;
                    mobile = response.address.mobile;
                    zip = response.address.zip;
                    email = response.address.email;
                }
                if (EqualityUtils.equalNonEmpty(city, old.city)) {
                    pendingProfileChanges = true;
                    // This return leaves the whole method, not only the loop. Once one address
                    // field matches, the remaining patch operations are not checked.
                    return;
                }
                if (EqualityUtils.equalNonEmpty(address, old.address)) {
                    pendingProfileChanges = true;
                    return;
                }
                if (EqualityUtils.equalNonEmpty(phone, old.phone)) {
                    pendingProfileChanges = true;
                    return;
                }
                if (EqualityUtils.equalNonEmpty(mobile, old.mobile)) {
                    pendingProfileChanges = true;
                    return;
                }
                if (EqualityUtils.equalNonEmpty(zip, old.zip)) {
                    pendingProfileChanges = true;
                    return;
                }
                if (EqualityUtils.equalNonEmpty(email, old.email)) {
                    pendingProfileChanges = true;
                    return;
                }
            }
        }
    }

    /**
     * Suffix match on the patch path, for example path "/first_name" with key "first_name".
     * Strings go through equalNonEmpty and other types through objectsEqual. In both cases the
     * flag is set when the values are equal, and it is never cleared.
     */
    private void markIfValueChanged(String path, String key, Object current, Object old) {
        if (path.endsWith(key)) {
            if (current instanceof String) {
                // see comment in markPendingChanges
                if (EqualityUtils.equalNonEmpty((String) current, (String) old)) {
                    pendingProfileChanges = true;
                }
            } else if (EqualityUtils.objectsEqual(current, old)) {
                pendingProfileChanges = true;
            }
        }
    }

    /**
     * Does nothing unless BaseApp.getFlagCache() is true. At most one write happens, on the first
     * patch whose path ends with "has_ai_profiling", and the value comes from the returned
     * profile, not from the patch.
     */
    private SharedPreferences.Editor putAiProfilingPref(SharedPreferences.Editor editor, Profile profile) {
        if (!BaseApp.getFlagCache()) {
            return editor;
        }
        for (PatchOperation p : changesModels) {
            if (!p.path.endsWith("has_ai_profiling")) {
                continue;
            }
            if (editor == null) {
                editor = prefs.edit();
            }
            editor.putBoolean("DORVOVEX_HAS_AI_PROFILING", profile.has_ai_profiling);
            break;
        }
        return editor;
    }

    /**
     * Gated by the same flag as putAiProfilingPref. The username stored in the auth data store is
     * taken from the server's response, and only when a patch path ends with "username".
     */
    private void updateAuthUsername(Profile response) {
        if (!BaseApp.getFlagCache()) {
            return;
        }
        for (PatchOperation p : changesModels) {
            if (!p.path.endsWith("username")) {
                continue;
            }
            authDataStore.saveUsername(response.getUsername());
            break;
        }
    }



    /**
     * Combines the profile diffs from createProfileChanges with patch operations on bank_accounts
     * in the private data. With no old account, the new one is added at index 0 and made default.
     * With both present, only differing fields are replaced under the old account's revision; for
     * example, revision 2 and a new IBAN give "bank_accounts/2/iban". With no new account, no
     * private change is made.
     */
    public static ProfileUpdateJob createBankAccountChanges(UserProfile orig, UserProfile mod, BankAccount baOld, BankAccount baMod, String eventId) {
        ProfileUpdateJob ret = createProfileChanges(orig, mod, eventId);

        // profile/private getting the diffs
        ArrayList<PatchOperation> diffsPrivate = new ArrayList<>();
        // just adding the new bank account
        if (baOld == null && baMod != null) {
            // Marks the new account as default in place, before it is sent and before any caller
            // reuses the passed object.
            baMod.isDefault = true;
            diffsPrivate.add(PatchOperation.add("bank_accounts/0", baMod));
        } else if (baOld != null && baMod != null){
            if (!EqualityUtils.stringsEqual(baOld.bankAccountOwner, baMod.bankAccountOwner)) {
                RequestBodies.addStringParam(diffsPrivate, "bank_accounts/" + baOld.revision + "/bank_account_owner", baMod.bankAccountOwner);
            }
            if (!EqualityUtils.stringsEqual(baOld.bankName, baMod.bankName)) {
                RequestBodies.addStringParam(diffsPrivate, "bank_accounts/" + baOld.revision + "/bank_name",baMod.bankName);
            }
            if (!EqualityUtils.stringsEqual(baOld.iban, baMod.iban)) {
                RequestBodies.addStringParam(diffsPrivate, "bank_accounts/" + baOld.revision + "/iban", baMod.iban);
            }
            if (!EqualityUtils.stringsEqual(baOld.bic, baMod.bic)) {
                RequestBodies.addStringParam(diffsPrivate, "bank_accounts/" + baOld.revision + "/bic", baMod.bic);
            }
            if (baOld.allow_in_gym_purchases != baMod.allow_in_gym_purchases) {
                diffsPrivate.add(PatchOperation.replace("bank_accounts/" + baOld.revision + "/allow_in_gym_purchases", baMod.allow_in_gym_purchases));
            }
        }
        // When the profile itself is unchanged, createProfileChanges returned null. A job with
        // null changesModels is then created so that only the private branch of loadResult runs.
        if (!EmptyUtils.isEmptyCollection(diffsPrivate)) {
            if (ret == null) {
                ret = new ProfileUpdateJob(orig.id, null, eventId);
            }
            ret.changesPrivate = diffsPrivate;
        }
        return ret;
    }


    // creates a "raw" profile changes job
    public static ProfileUpdateJob createProfileChanges(UserProfile orig, UserProfile mod, String eventId) {
        // getProfessionChanges returns null when nothing differs, and that null goes straight into
        // createChangeJob. isProff is true here, so profession fields are included.
        return createChangeJob(getProfessionChanges(orig, mod, true), orig.id, eventId);
    }


    /**
     * Central factory for every builder. It returns null for a null or empty list, so callers must
     * be ready for null instead of a job that does nothing.
     */
    public static ProfileUpdateJob createChangeJob(List<PatchOperation> diffs, String id, String eventId) {
        if (EmptyUtils.isEmptyCollection(diffs)) {
            return null;
        }
        return new ProfileUpdateJob(id, diffs, eventId);
    }


    /**
     * Appends diffs into the given list. A changed country is sent twice: as a top-level "country"
     * value and inside the "address" object.
     */
    private static void addAddressChanges(UserProfile orig, UserProfile mod, ArrayList<PatchOperation> diffs) {
        if (!EqualityUtils.stringsEqual(orig.country, mod.country)) {
            diffs.add(PatchOperation.replace("country", mod.country));
        }

        if (!EqualityUtils.stringsEqual(orig.language, mod.language)) {
            diffs.add(PatchOperation.replace("language", mod.language));
        }

        // Any change to one of these six fields replaces the whole address object with all values
        // from mod. The object built here carries no email.
        if (!EqualityUtils.stringsEqual(orig.country, mod.country) || !EqualityUtils.stringsEqual(orig.city, mod.city) ||
                !EqualityUtils.stringsEqual(orig.address, mod.address) || !EqualityUtils.stringsEqual(orig.zip, mod.zip) ||
                !EqualityUtils.stringsEqual(orig.phone, mod.phone) || !EqualityUtils.stringsEqual(orig.mobile, mod.mobile)){
            ContactInfo address = new ContactInfo();
            address.city = mod.city;
            address.country = mod.country;
            address.address = mod.address;
            address.phone = mod.phone;
            address.mobile = mod.mobile;
            address.zip = mod.zip;

            diffs.add(PatchOperation.replace("address", address));
        }
    }


    /**
     * The returned job is a ProfileUpdateJob, or null when none of the listed appearance fields,
     * BMI or fat_visceral_rate differ. The generic fields go through RequestBodies.diffFields with
     * the "appearance_data/" prefix. The two rate values are compared here directly.
     */
    public static AuthenticatedJob<?> createAppearanceChanges(UserProfile orig, UserProfile mod, String eventId) {
        ArrayList<PatchOperation> diffs = RequestBodies.diffFields("appearance_data/", orig.appearanceData, mod.appearanceData, "water",
                "muscle_mass", "fat_mass", "fat_reserve", "fat_visceral");
        if (!EqualityUtils.objectsEqual(orig.appearanceData.body_mass_index, mod.appearanceData.body_mass_index)) {
            diffs.add(PatchOperation.replace("appearance_data/body_mass_index", mod.appearanceData.body_mass_index));
        }
        if (!EqualityUtils.objectsEqual(orig.appearanceData.fat_visceral_rate, mod.appearanceData.fat_visceral_rate)) {
            diffs.add(PatchOperation.replace("appearance_data/fat_visceral_rate", mod.appearanceData.fat_visceral_rate));
        }

        // required only, if we have changes below other props
        if (!diffs.isEmpty()) {
            // The remove of the dummy entry is appended last, after all real appearance changes.
            diffs.add(PatchOperation.remove("appearance_data/dummy"));
        }

        return createChangeJob(diffs, orig.id, eventId);
    }


    /**
     * Collects the personal-data diffs: salutation, last name, member id, health check, address,
     * WhatsApp number and contact email. It returns null when none of them differ.
     */
    public static ProfileUpdateJob createPersonalChanges(UserProfile orig, UserProfile mod, String eventId) {
        ArrayList<PatchOperation> diffs = new ArrayList<>();
        if (!EqualityUtils.stringsEqual(orig.salutation, mod.salutation)) {
            diffs.add(PatchOperation.replace("salutation", mod.salutation));
        }
        if (!EqualityUtils.stringsEqual(orig.lastName, mod.lastName)) {
            diffs.add(PatchOperation.replace("last_name", mod.lastName));
        }
        if (!EqualityUtils.stringsEqual(orig.memberId, mod.memberId)) {
            diffs.add(PatchOperation.replace("member_id", mod.memberId));
        }

        ProfileRecord modRec = mod.profileRecord;
        ProfileRecord origRec = orig.profileRecord;
        // Only a changed health insurance number triggers the health check patch. Other health
        // fields alone do not, but once it triggers, the whole object is sent with mod's values.
        if (!EqualityUtils.stringsEqual(origRec.healthInsuranceNumber, modRec.healthInsuranceNumber)) {
            addHealthCheckChanges(diffs, mod);
        }

        addAddressChanges(orig, mod, diffs);
        if (!EqualityUtils.stringsEqual(orig.whatsappNumber, mod.whatsappNumber)) {
            // These two values go through RequestBodies.addStringParam rather than a direct
            // replace.
            RequestBodies.addStringParam(diffs, "whatsapp_number", mod.whatsappNumber);
        }
        if (!EqualityUtils.stringsEqual(orig.email, mod.email)) {
            RequestBodies.addStringParam(diffs, "contact_email", mod.email);
        }
        return createChangeJob(diffs, orig.id, eventId);
    }


    /**
     * The patch holds one entry, so the job is always created. For example, enableCookies true
     * sends ga_disabled false. The job skips the local DB update, writes the cookie preferences
     * after success and does not publish its result.
     */
    public static ProfileUpdateJob createGaDisabledJob(String profileId, boolean enableCookies, String eventId) {
        ArrayList<PatchOperation> diffs = new ArrayList<>();
        diffs.add(PatchOperation.replace("settings/ga_disabled", !enableCookies));
        ProfileUpdateJob ret = createChangeJob(diffs, profileId, eventId);
        if (ret != null) {
            ret.updateDB = false;
            ret.updateCookies = true;
            ret.newCookies = enableCookies;
            ret.publishResult = false;
        }
        return ret;
    }


    /**
     * Adds the health_check object built from the modified profile
     *
     * @param mod modified profile
     */
    private static void addHealthCheckChanges(ArrayList<PatchOperation> diffs, UserProfile mod) {
        // Builds a complete health_check object from mod's profile record and replaces the whole
        // object on the server.
        HealthRestrictions hc = new HealthRestrictions();

        // The stored contraindications string is split into a list, and keys that
        // Contraindications does not know are removed through the iterator. The body-check list
        // below is filtered the same way against ContraindicationsBc.
        ArrayList<String> vals = StringLists.splitList(mod.profileRecord.contraindications);
        if (!EmptyUtils.isEmptyCollection(vals)) {
            Iterator<String> keysIterator = vals.iterator();
            while (keysIterator.hasNext()) {
                if (!Contraindications.hasItem(keysIterator.next())) {
                    keysIterator.remove();
                }
            }
        }

        ArrayList<String> valsBc = StringLists.splitList(mod.profileRecord.contraindicationsBodyCheck);
        if (!EmptyUtils.isEmptyCollection(valsBc)) {
            Iterator<String> keysIterator = valsBc.iterator();
            while (keysIterator.hasNext()) {
                if (!ContraindicationsBc.hasItem(keysIterator.next())) {
                    keysIterator.remove();
                }
            }
        }

        hc.waist_circumference = mod.profileRecord.waistCircumference;
        hc.health_insurance_number = mod.profileRecord.healthInsuranceNumber;
        hc.contraindications = vals;
        hc.contraindications_body_check = valsBc;
        hc.pre_existent = mod.profileRecord.getPreExistentIllnesses();
        diffs.add(PatchOperation.replace("health_check", hc));
    }


    /**
     * A profile with a body-check id goes through a BodycheckJob with mod's appearance data when
     * any of the five muscle groups differs, and gives null when none do. A profile without one
     * gets a plain appearance patch of the same five fields.
     */
    public static AuthenticatedJob createMuscleChanges(UserProfile orig, UserProfile mod, String eventId) {
        if (!EmptyUtils.isEmptyString(orig.appearanceData.bodycheckId)) {
            if (EqualityUtils.objectsEqual(orig.appearanceData.left_arm_muscles, mod.appearanceData.left_arm_muscles) &&
                    EqualityUtils.objectsEqual(orig.appearanceData.right_arm_muscles, mod.appearanceData.right_arm_muscles) &&
                    EqualityUtils.objectsEqual(orig.appearanceData.left_leg_muscles, mod.appearanceData.left_leg_muscles) &&
                    EqualityUtils.objectsEqual(orig.appearanceData.right_leg_muscles, mod.appearanceData.right_leg_muscles) &&
                    EqualityUtils.objectsEqual(orig.appearanceData.torso_muscles, mod.appearanceData.torso_muscles)) {
                return null;
            } else {
                return BodycheckJob.params(eventId).setAction(2).setAppearance(mod.appearanceData).createJob();
            }
        } else {
            ArrayList<PatchOperation> diffs = RequestBodies.diffFields("appearance_data/", orig.appearanceData, mod.appearanceData,
                    "left_arm_muscles", "right_arm_muscles", "left_leg_muscles", "right_leg_muscles", "torso_muscles");

            // required only, if we have changes below other props
            if (!diffs.isEmpty()) {
                diffs.add(PatchOperation.remove("appearance_data/dummy"));
            }

            return createChangeJob(diffs, orig.id, eventId);
        }
    }

    /**
     * Returns the raw diff list, which is empty rather than null when nothing changed, and builds
     * no job. The profession removals for a switch away from pro appear first, and no
     * is_professional replace is added with them.
     */
    public static List<PatchOperation> getProfileChanges(UserProfile orig, UserProfile mod) {
        ArrayList<PatchOperation> diffs = new ArrayList<>();

        if (!mod.isPro && orig.isPro) {
            diffs.add(PatchOperation.remove("profession"));
            diffs.add(PatchOperation.remove("profession_data"));
            diffs.add(PatchOperation.remove("sub_profession"));
            diffs.add(PatchOperation.remove("sub_sub_profession"));
        }

        if (!EqualityUtils.stringsEqual(orig.firstName, mod.firstName)) {
            diffs.add(PatchOperation.replace("first_name", mod.firstName));
        }
        if (!EqualityUtils.stringsEqual(orig.lastName, mod.lastName)) {
            diffs.add(PatchOperation.replace("last_name", mod.lastName));
        }
        if (!EqualityUtils.stringsEqual(orig.username, mod.username)) {
            diffs.add(PatchOperation.replace("username", mod.username));
        }
        // is_over_16 is only compared when the constant OVER_16_ENABLED is true.
        if (BoolConstants.OVER_16_ENABLED && orig.isOver16 != mod.isOver16) {
            diffs.add(PatchOperation.replace("is_over_16", mod.isOver16));
        }
        if (orig.hideFromCommunity != mod.hideFromCommunity) {
            diffs.add(PatchOperation.replace("hide_from_community", mod.hideFromCommunity));
        }
        if (orig.marketingConsent != mod.marketingConsent) {
            diffs.add(PatchOperation.replace("subscribe/marketing", mod.marketingConsent));
        }
        if (orig.profileRecord.showVacationData != mod.profileRecord.showVacationData) {
            diffs.add(PatchOperation.replace("show_vacation_data", mod.profileRecord.showVacationData));
        }

        // A birthdate cleared in mod becomes a remove. Otherwise the new date is sent as an ISO
        // date string formatted by TimeUtils.
        if (!EqualityUtils.objectsEqual(orig.birthdate, mod.birthdate)) {
            if (mod.birthdate == null) {
                diffs.add(PatchOperation.remove("birthdate"));
            } else {
                diffs.add(PatchOperation.replace("birthdate", TimeUtils.formatIsoDate(mod.birthdate)));
            }
        }


        // Gender lives under settings/. Clearing it removes the key, and otherwise its settings
        // value is sent, not the enum itself.
        if (!EqualityUtils.objectsEqual(orig.gender, mod.gender)) {
            if (mod.gender == null) {
                diffs.add(PatchOperation.remove("settings/gender"));
            } else {
                diffs.add(PatchOperation.replace("settings/gender", mod.gender.getSettingsValue()));
            }
        }

        if (!EqualityUtils.objectsEqual(orig.profileRecord.trainingHeartRate, mod.profileRecord.trainingHeartRate)) {
            diffs.add(PatchOperation.replace("settings/training_heart_rate", mod.profileRecord.trainingHeartRate));
        }

        ProfileRecord modRec = mod.profileRecord;
        ProfileRecord origRec = orig.profileRecord;
        if (!EqualityUtils.stringsEqual(origRec.healthInsuranceNumber, modRec.healthInsuranceNumber)) {
            addHealthCheckChanges(diffs, mod);
        }

        addAddressChanges(orig, mod, diffs);
        if (!EqualityUtils.objectsEqual(orig.purpose, mod.purpose)) {
            diffs.add(PatchOperation.replace("settings/looking_for", mod.purpose));
        }

        return diffs;
    }


    /**
     * Diffs that touch appearance data and nutrition each add a remove of their own dummy key.
     * This is done only when that group has at least one real change.
     */
    public static ProfileUpdateJob createNutritionChanges(UserProfile orig, UserProfile mod, String eventId) {
        ArrayList<PatchOperation> diffs = new ArrayList<>();
        if (!EqualityUtils.stringsEqual(orig.profileRecord.trainingGoal, mod.profileRecord.trainingGoal)) {
            diffs.add(PatchOperation.replace("training_goal", mod.profileRecord.trainingGoal));
        }
        if (!EqualityUtils.stringsEqual(orig.profileRecord.trainingGoalSecondary, mod.profileRecord.trainingGoalSecondary)) {
            diffs.add(PatchOperation.replace("training_goal_secondary", mod.profileRecord.trainingGoalSecondary));
        }
        if (!EqualityUtils.stringsEqual(orig.appearanceData.nutrition_style, mod.appearanceData.nutrition_style)) {
            diffs.add(PatchOperation.replace("appearance_data/nutrition_style", mod.appearanceData.nutrition_style));
            // see createAppearanceChanges()
            diffs.add(PatchOperation.remove("appearance_data/dummy"));
        }
        if (!EqualityUtils.equalsBoolean(orig.appearanceData.is_menstruation, mod.appearanceData.is_menstruation)) {
            diffs.add(PatchOperation.replace("is_menstruation", mod.appearanceData.is_menstruation));
        }

        // Compares these nutrition fields of the two appearanceData objects and writes them under
        // the "nutrition/" prefix. The field names are used exactly as they are spelled here.
        ArrayList<PatchOperation> nutritionDiffs = RequestBodies.diffFields("nutrition/", orig.appearanceData, mod.appearanceData,
                "stock", "pref", "intolers", "alegries", "non_prefs", "social_cultural_adjust", "vitamins",
                "body_specifics", "diabetes", "heart_desease", "meals_per_day", "snaks_per_day", "training_time",
                "office_meal", "easy_prepare", "meals_prep_suggest", "total_caloric");
        if (!nutritionDiffs.isEmpty()) {
            diffs.addAll(nutritionDiffs);
            diffs.add(PatchOperation.remove("nutrition/dummy"));
        }

        return createChangeJob(diffs, orig.id, eventId);
    }

    /**
     * Collects explicit flag changes first and then appends every difference that
     * ReflectionHelper.findDifferences reports between the two profiles as a replace at the
     * reported key. It returns null when nothing differs.
     */
    public static ProfileUpdateJob createSettingsChanges(UserProfile orig, UserProfile mod, boolean originalEnableCookies, boolean enableCookies, String eventId) {
        ArrayList<PatchOperation> diffs = new ArrayList<>();

        if (orig.hideFromCommunity != mod.hideFromCommunity) {
            diffs.add(PatchOperation.replace("hide_from_community", mod.hideFromCommunity));
        }

        if (orig.shareDataToGym != mod.shareDataToGym) {
            diffs.add(PatchOperation.replace("share_data_to_gym", mod.shareDataToGym));
        }

        if (orig.profileRecord.showTrainingInfoData != mod.profileRecord.showTrainingInfoData) {
            diffs.add(PatchOperation.replace("show_traininginfo_data", mod.profileRecord.showTrainingInfoData));
        }

        if (orig.profileRecord.showVacationData != mod.profileRecord.showVacationData) {
            diffs.add(PatchOperation.replace("show_vacation_data", mod.profileRecord.showVacationData));
        }

        if (orig.marketingConsent != mod.marketingConsent) {
            diffs.add(PatchOperation.replace("subscribe/marketing", mod.marketingConsent));
        }

        if (orig.has_ai_profiling != mod.has_ai_profiling) {
            diffs.add(PatchOperation.replace("has_ai_profiling", mod.has_ai_profiling));
        }

        if (originalEnableCookies != enableCookies) {
            diffs.add(PatchOperation.replace("settings/ga_disabled", !originalEnableCookies));
        }

        // settings properties
        ReflectionHelper.findDifferences(orig, mod, (key, field, value) -> {
            addSettingChange(diffs, key, field, value);
        }, 3);

        return createChangeJob(diffs, orig.id, eventId);
    }

    /**
     * Turns each reflected difference into a replace at its key with the new value.
     */
    private static void addSettingChange(ArrayList<PatchOperation> diffs, String key, Field field, Object value) {
        diffs.add(PatchOperation.replace(key, value));
    }

    /**
     * Returns null, not an empty list, when nothing differs. Dropping the pro status replaces
     * is_professional with false and removes all profession keys. Profession, sub-professions and
     * a first switch to pro are only handled when isProff is set and mod is pro.
     */
    public static ArrayList<PatchOperation> getProfessionChanges(UserProfile orig, UserProfile mod, boolean isProff) {
        ArrayList<PatchOperation> diffs = new ArrayList<>();

        if (orig.isPro != mod.isPro && !mod.isPro) {
            diffs.add(PatchOperation.replace("is_professional", false));
            diffs.add(PatchOperation.remove("profession"));
            diffs.add(PatchOperation.remove("profession_data"));
            diffs.add(PatchOperation.remove("sub_profession"));
            diffs.add(PatchOperation.remove("sub_sub_profession"));
        }

        if (!EqualityUtils.stringsEqual(orig.salutation, mod.salutation)) {
            diffs.add(PatchOperation.replace("salutation", mod.salutation));
        }
        if (!EqualityUtils.stringsEqual(orig.profileRecord.nutritionStr, mod.profileRecord.nutritionStr)) {
            diffs.add(PatchOperation.replace("settings/nutrition_str", mod.profileRecord.nutritionStr));
        }
        if (!EqualityUtils.stringsEqual(orig.profileRecord.workoutStr, mod.profileRecord.workoutStr)) {
            diffs.add(PatchOperation.replace("settings/workout_str", mod.profileRecord.workoutStr));
        }
        // Any change among these seven profile-record fields replaces the whole profession_data
        // object with all of mod's values.
        if (!EqualityUtils.stringsEqual(orig.profileRecord.email, mod.profileRecord.email) ||
                !EqualityUtils.stringsEqual(orig.profileRecord.phone, mod.profileRecord.phone) ||
                !EqualityUtils.stringsEqual(orig.profileRecord.websiteUrl, mod.profileRecord.websiteUrl) ||
                !EqualityUtils.stringsEqual(orig.profileRecord.facebookUrl, mod.profileRecord.facebookUrl) ||
                !EqualityUtils.stringsEqual(orig.profileRecord.instagramUrl, mod.profileRecord.instagramUrl) ||
                !EqualityUtils.stringsEqual(orig.profileRecord.address, mod.profileRecord.address) ||
                !EqualityUtils.stringsEqual(orig.profileRecord.description, mod.profileRecord.description)) {
            ProfessionData professionData = new ProfessionData();
            professionData.email = mod.profileRecord.email;
            professionData.phone = mod.profileRecord.phone;
            professionData.website_url = mod.profileRecord.websiteUrl;
            professionData.facebook_url = mod.profileRecord.facebookUrl;
            professionData.instagram_url = mod.profileRecord.instagramUrl;
            professionData.address = mod.profileRecord.address;
            professionData.description = mod.profileRecord.description;
            diffs.add(PatchOperation.replace("profession_data", professionData));
        }
        if (!EqualityUtils.stringsEqual(orig.appearanceData.sports, mod.appearanceData.sports)) {
            BodyComposition bodyComposition = new BodyComposition();
            bodyComposition.sports = mod.appearanceData.sports;
            // if the old string was empty, use add instead of replace
            if (EmptyUtils.isEmptyString(orig.appearanceData.sports)) {
                diffs.add(PatchOperation.add("appearance_data", bodyComposition));
            } else {
                diffs.add(PatchOperation.replace("appearance_data", bodyComposition));
            }
        }
        if (isProff && mod.isPro) {
            if (!orig.isPro) {
                diffs.add(PatchOperation.replace("is_professional", true));
            }
            if (!EqualityUtils.objectsEqual(orig.profileRecord.profession, mod.profileRecord.profession)) {
                diffs.add(PatchOperation.replace("profession", mod.profileRecord.profession));
            }
            // Only influencer and athlete profiles keep sub-profession lists, which are compared
            // with sameStrings. Any other profession removes lists that were non-empty in orig.
            if (mod.profileRecord.profession == ProfessionType.influencer ||
                    mod.profileRecord.profession == ProfessionType.athlete) {
                if (!EqualityUtils.sameStrings(orig.profileRecord.subProfessions, mod.profileRecord.subProfessions)) {
                    diffs.add(PatchOperation.replace("sub_profession", mod.profileRecord.subProfessions));
                }
                if (!EqualityUtils.sameStrings(orig.profileRecord.subSubProfessions, mod.profileRecord.subSubProfessions)) {
                    diffs.add(PatchOperation.replace("sub_sub_profession", mod.profileRecord.subSubProfessions));
                }
            } else {
                if (!EmptyUtils.isEmptyCollection(orig.profileRecord.subProfessions)) {
                    diffs.add(PatchOperation.remove("sub_profession"));
                }
                if (!EmptyUtils.isEmptyCollection(orig.profileRecord.subSubProfessions)) {
                    diffs.add(PatchOperation.remove("sub_sub_profession"));
                }
            }
        }

        if (EmptyUtils.isEmptyCollection(diffs)) {
            return null;
        }

        return diffs;
    }

    /**
     * A change of the seeking-partner flag writes a new Workout under settings/workout. Switching
     * it off also removes train2gether. The train2gether details are only diffed while mod is
     * seeking.
     */
    public static ProfileUpdateJob createWorkoutChanges(UserProfile orig, UserProfile mod, String eventId) {
        ArrayList<PatchOperation> diffs = new ArrayList<>();
        if (orig.profileRecord.seekingPartner != mod.profileRecord.seekingPartner) {
            diffs.add(PatchOperation.replace("settings/workout", new Workout(mod.profileRecord.seekingPartner)));

            if (!mod.profileRecord.seekingPartner) {
                // if set to false, remove the other props
                diffs.add(PatchOperation.remove("train2gether"));
            }
        }

        if (mod.profileRecord.seekingPartner) {
            if (!EqualityUtils.stringsEqual(orig.profileRecord.shortText, mod.profileRecord.shortText)) {
                diffs.add(PatchOperation.replace("train2gether/short_text", mod.profileRecord.shortText));
            }

            if (!EqualityUtils.stringsEqual(orig.profileRecord.favoriteSports, mod.profileRecord.favoriteSports)) {
                // The stored favourite sports and preferences strings are split into lists by
                // StringLists.splitList before they are sent.
                diffs.add(PatchOperation.replace("train2gether/favorite_sports", StringLists.splitList(mod.profileRecord.favoriteSports)));
            }
            if (!EqualityUtils.stringsEqual(orig.profileRecord.preferences, mod.profileRecord.preferences)) {
                diffs.add(PatchOperation.replace("train2gether/preferences", StringLists.splitList(mod.profileRecord.preferences)));
            }
        }

        return createChangeJob(diffs, orig.id, eventId);
    }

    /**
     * Sends changes to the bodyscaniq id and the sensor id, the sensor id under settings/. It
     * returns null when both match.
     */
    public static ProfileUpdateJob createSensorChanges(UserProfile orig, UserProfile mod, String eventId) {
        ArrayList<PatchOperation> diffs = new ArrayList<>();

        if (!EqualityUtils.stringsEqual(orig.profileRecord.bodyScanIqId, mod.profileRecord.bodyScanIqId)) {
            diffs.add(PatchOperation.replace("bodyscaniq_id", mod.profileRecord.bodyScanIqId));
        }

        if (!EqualityUtils.stringsEqual(orig.profileRecord.sensorId, mod.profileRecord.sensorId)) {
            diffs.add(PatchOperation.replace("settings/sensor_id", mod.profileRecord.sensorId));
        }

        return createChangeJob(diffs, orig.id, eventId);
    }

    /**
     * Sends changes to the training level and the training heart rate, the heart rate under
     * settings/. It returns null when both match.
     */
    public static ProfileUpdateJob createTrainingLevelChanges(UserProfile orig, UserProfile mod, String eventId) {
        ArrayList<PatchOperation> diffs = new ArrayList<>();

        if (!EqualityUtils.stringsEqual(orig.profileRecord.trainingLevel, mod.profileRecord.trainingLevel)){
            diffs.add(PatchOperation.replace("training_level", mod.profileRecord.trainingLevel));
        }

        if (!EqualityUtils.objectsEqual(orig.profileRecord.trainingHeartRate, mod.profileRecord.trainingHeartRate)) {
            diffs.add(PatchOperation.replace("settings/training_heart_rate", mod.profileRecord.trainingHeartRate));
        }

        return createChangeJob(diffs, orig.id, eventId);
    }

}
