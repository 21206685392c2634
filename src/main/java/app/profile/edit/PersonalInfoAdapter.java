/*
 * Main profile edit screen covering account name, studio, city, birth date, personal names,
 * gender, country, the professional switch, login data and an optional biometric-login switch. The
 * constructor injects repository and gson through AdapterBinder, then onInitItems builds items and
 * requiredFields from build constants, project data and session settings. Text rows write straight
 * into the shared UserProfile in onTextChanged, switches go through setCheckedState, and the other
 * rows are rendered from the profile in the onBind methods. The biometric switch encrypts the
 * stored login credentials after a successful biometric prompt and saves them through callbacks.
 */
package app.profile.edit;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import adapters2.RecyclerAdapterController;

import app.biometric.AuthCallback;
import app.biometric.BiometricHelper;
import app.biometric.BiometryManager;
import app.biometric.EncryptedData;
import app.biometric.KeystoreCipher;
import app.config.BoolConstants;
import app.contract.AppConfig;
import app.db.adapter.AppSettings;
import app.contract.ThemeView;
import app.image.NewsDates;
import app.injection.AdapterBinder;
import app.prefs.AuthDataStore;
import app.prefs.PreferenceStore;
import app.profile.field.EditItem;
import app.profile.field.ProfileField;
import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.EqualityUtils;
import app.util.StringUtils;
import app.util.TimeUtils;

import api.model.LoginCredentials;

import de.lorletec.BaseApp;
import de.lorletec.R;
import de.lorletec.core.db.model.Country;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.ui.profile.edit.ProfileEditAdapter;

import androidx.activity.result.ActivityResultCaller;

import app.dialog.CityPicker;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;

public class PersonalInfoAdapter extends ProfileEditAdapter {

    /**
     * Set by AdapterBinder.inject through PersonalInfoSetters; onInitItems dereferences it, so
     * injection must happen before the items are built.
     */
    AppConfig repository;
    /**
     * Also injected; serialises LoginCredentials to JSON before encryption.
     */
    Gson gson;

    /**
     * Maps country code to display name and is filled by setCountries; until then it is null and
     * the country row shows an empty string.
     */
    private HashMap<String, String> countryNames;
    /**
     * Created in onInitItems only outside registration mode; it stays null otherwise.
     */
    private BiometryManager biometricHelper;
    /**
     * Birth-date cut-off for the age note, computed on the first bind of the birth date row and
     * reused after that.
     */
    private Date minBirthDate;
    /**
     * Cached from project data in onInitItems. While it is true, the first_name text field and the
     * birth_date text row are disabled and other text rows are enabled.
     */
    private boolean magiclineEnabled;
    /**
     * Taken from the preference store's login-type flag. It switches the username hint and
     * suppresses the biometric switch.
     */
    private final boolean isRegistration;

    public PersonalInfoAdapter(final Context context, final ThemeView styler, final UserProfile profile,
                               final PreferenceStore prefs, final AuthDataStore callbacks) {
        super(context, profile, styler, prefs, callbacks);
        AdapterBinder.inject(this, context);
        this.isRegistration = prefs.isLoggedWithFacebook();
        onInitItems();
    }

    @Override
    protected void setCheckedState(EditItem e, int position, boolean isChecked) {
        switch (e.item) {
            case account_enable_biometry_login:
                // Turning the switch on rechecks availability first; if biometry is no longer
                // available, the row is removed instead of showing a prompt.
                if (isChecked) {
                    if (!biometricHelper.isBiometryAvailable()) {
                        removeItemAndNotify(ProfileField.account_enable_biometry_login);
                        return;
                    }

                    // The context must be a FragmentActivity for the biometric prompt, and the
                    // result arrives later in this callback.
                    biometricHelper.authenticateActivity((FragmentActivity) context, new AuthCallback() {
                        @Override
                        public void onAuthenticationSucceeded(KeystoreCipher keystoreCipher, Cipher cipher) {
                            // The current username and password from the auth data store are
                            // serialised to JSON with gson and encrypted with the authenticated
                            // cipher.
                            LoginCredentials credentials = new LoginCredentials(secondaryCallbacks.getUsername(), secondaryCallbacks.getPassword());
                            EncryptedData encryptedValue = keystoreCipher.encrypt(cipher, gson.toJson(credentials));
                            // If encryption fails, nothing is saved and the switch is
                            // refreshed.
                            if (encryptedValue == null) {
                                Toast.makeText(context, R.string.biometry_not_available, Toast.LENGTH_SHORT).show();
                                refreshItemOf(ProfileField.account_enable_biometry_login);
                                return;
                            }

                            // The row is re-bound after saving so the switch reflects
                            // callbacks.hasBiometry().
                            callbacks.saveBiometry(encryptedValue);
                            Toast.makeText(context, R.string.biometry_enabled, Toast.LENGTH_SHORT).show();
                            refreshItemOf(ProfileField.account_enable_biometry_login);
                        }

                        @Override
                        public void onAuthenticationError(int errorCode, CharSequence errString) {
                            // An authentication error clears any stored credentials and re-binds
                            // the row, so the switch re-reads hasBiometry().
                            callbacks.saveBiometry(null);
                            refreshItemOf(ProfileField.account_enable_biometry_login);
                        }

                        @Override
                        public void onAuthenticationHelp(String helpString) {
                            BiometricHelper.notifyError(this, helpString);
                        }
                    });
                } else {
                    // Switching off deletes the saved encrypted credentials without asking for
                    // biometrics.
                    callbacks.saveBiometry(null);
                }
                return;

            case is_professional:
                profile.isPro = isChecked;
                // Clearing the professional flag also wipes the profession and both sub-profession
                // levels, so no professional data stays on a non-pro profile.
                if (!isChecked) {
                    profile.profileRecord.profession = null;
                    profile.profileRecord.subProfessions = null;
                    profile.profileRecord.subSubProfessions = null;
                }
                return;
        }

        // Switches not handled above fall through to the base-class handling.
        super.setCheckedState(e, position, isChecked);
    }

    @Override
    protected void onBindSwitch(ProfileEditAdapter.SwitchHolder holder, EditItem item, int pos) {
        switch (item.item) {
            case is_professional:
                holder.setSwitchStateWithLabels(profile.isPro, item, 2131953000, 2131953924);
                break;

            case account_enable_biometry_login:
                // callbacks is null-checked; without an auth data store the switch is bound as
                // off.
                holder.setSwitchStateWithLabels(callbacks != null && callbacks.hasBiometry(), item, 2131953075, 2131953080);
                break;
        }
    }

    @Override
    protected void onTextChanged(RecyclerAdapterController.BaseViewHolder holder, EditItem e, String value) {
        switch (e.item) {
            case username:
                profile.username = value;
                break;

            case first_name:
                profile.firstName = value;
                break;

            case last_name:
                profile.lastName = value;
                break;
        }
    }

    @Override
    protected void onInitItems() {
        // Both lists are rebuilt from scratch, so calling this again discards rows inserted or
        // removed earlier.
        items = new ArrayList<>();
        requiredFields = new ArrayList<>();

        // username is required in every configuration, including the username-only one.
        requiredFields.add(ProfileField.username);

        // Username-only builds show a single row and return before any repository access.
        if (BoolConstants.USERNAME_ONLY) {
            addItem(ProfileField.username);
            return;
        }

        // Reading session settings needs the injected repository. First and last name become
        // required only when this is true.
        boolean personalGymEnable = BoolConstants.PERSONAL_GYM
                && ((AppSettings) repository.getSession().getSettings()).timelineGymEnabled;

        magiclineEnabled = repository.getProjectData().enableMagicline();
        boolean notRegistration = !isRegistration;

        // A hint row goes at the top unless HIDE_REQUIRED_HINT is set, so every row position below
        // shifts by one depending on that constant.
        addItemIf(ProfileField.text, R.string.required_hint, !BoolConstants.HIDE_REQUIRED_HINT);
        addItem(ProfileField.username);
        addItem(ProfileField.studio);
        addItem(ProfileField.city_residence);
        addItemWithValue(ProfileField.birth_date, getStringRes(R.string.enter_your_date_of_birth));
        addItem(ProfileField.header);

        addItem(ProfileField.first_name);
        addItem(ProfileField.last_name);
        addItem(ProfileField.gender);
        // The country row appears only if project data allows countries.
        addOptionalItem(ProfileField.country, repository.getProjectData().isCountryAllowed());

        addItem(ProfileField.header);
        addItem(ProfileField.is_professional);

        addIndexedItem(ProfileField.header, R.string.login);

        addItem(ProfileField.account_email);
        addItem(ProfileField.account_password);

        // Biometric login is offered only outside registration and only when biometry is available
        // while the list is built; otherwise biometricHelper stays null and the biometric row is
        // never added.
        if (notRegistration) {
            biometricHelper = new BiometryManager(context);
            if (biometricHelper.isBiometryAvailable()) {
                addItem(ProfileField.account_enable_biometry_login);
            }
        }

        if (personalGymEnable) {
            requiredFields.add(ProfileField.first_name);
            requiredFields.add(ProfileField.last_name);
        }

        // Final required order: username, first and last name when personal gym is enabled, then
        // birth date and studio.
        requiredFields.add(ProfileField.birth_date);
        requiredFields.add(ProfileField.studio);
    }


    /**
     * Sets the name of countries and notifies about the change
     * This only affects the view and does not change the actual country
     */
    public void setCountries(List<Country> countries) {
        // Null or empty input keeps the previous names and triggers no refresh.
        if (countries == null || countries.isEmpty()) {
            return;
        }

        // A fresh map replaces the old one; if two countries share a code, the later country's
        // name wins.
        this.countryNames = new HashMap<>();
        if (!EmptyUtils.isEmptyCollection(countries)) {
            for (Country c : countries) {
                this.countryNames.put(c.code, c.name);
            }
        }
        refreshItemOf(ProfileField.country);
    }

    /**
     * Copies fields for user profile from the given profile
     *
     * @param updatedProfile profile
     */
    public void copyProfileFields(UserProfile updatedProfile) {
        // Only these three studio fields are taken over, so the user's other unsaved edits to
        // profile are kept.
        this.profile.profileRecord.poiId = updatedProfile.profileRecord.poiId;
        this.profile.profileRecord.title = updatedProfile.profileRecord.title;
        this.profile.profileRecord.enableBeacons = updatedProfile.profileRecord.enableBeacons;
    }

    @Override
    protected void onBindTextField(ProfileEditAdapter.TextFieldHolder holder, EditItem item, int pos) {
        // This runs for every text field, so each bind sets the enabled state explicitly.
        if (magiclineEnabled) {
            holder.setFieldEnabled(item.item != ProfileField.first_name);
        }

        switch (item.item) {
            case username:
                String value = profile.username;
                // In registration mode the same username field carries the full-name hint.
                if (isRegistration) {
                    holder.setTextWithHint(value, R.string.full_name);
                } else {
                    holder.setTextWithHint(value, R.string.user_name);
                }
                break;

            case first_name:
                holder.setPlainText(profile.firstName);
                break;

            case last_name:
                holder.setPlainText(profile.lastName);
                break;
        }
    }

    @Override
    protected Object getValueFrom(EditItem e) {
        switch (e.item) {
            case studio:
                return "-";

            case city_residence:
                return profile.city;

            case birth_date:
                // Birth date is returned as the formatted string, not the Date.
                return NewsDates.formatDate(profile.birthdate);

            case username:
                return profile.username;

            case first_name:
                return profile.firstName;

            case last_name:
                return profile.lastName;
        }
        return super.getValueFrom(e);
    }

    @Override
    protected void onBindValue(ProfileEditAdapter.ValueHolder holder, EditItem item, int pos) {
        switch (item.item) {
            case gender:
                holder.setValueText(profile.getGenderTitle(context), item);
                break;

            case country:
                // Looks up the display name by the profile's country code. If no map is loaded yet
                // or the code is unknown, the row shows an empty string instead of null.
                String val = (EmptyUtils.isEmptyMap(countryNames) ? null : countryNames.get(profile.country));
                holder.setValueText(EmptyUtils.isEmptyString(val) ? "" : val, item);
                break;
        }
    }

    @Override
    protected void onBindText(ProfileEditAdapter.TextHolder holder, EditItem item, int pos) {
        // Same locking as the text fields: while the flag is on, only the birth_date row is
        // disabled.
        if (magiclineEnabled) {
            holder.setTextEnabled(item.item != ProfileField.birth_date);
        }

        switch (item.item) {
            case studio:
                // Three-way fallback: a chosen studio (non-empty poiId) shows its capitalised
                // title, otherwise partner builds show the generic studio label and other builds
                // show the empty-location text.
                if (!EmptyUtils.isEmptyString(profile.profileRecord.poiId)) {
                    holder.setTextFor(StringUtils.capitalize(profile.profileRecord.title), item);
                } else if (BaseApp.isPartnerBuild()) {
                    holder.setTextFor(holder.itemView.getContext().getString(R.string.studio), item);
                } else {
                    holder.setTextFor(holder.itemView.getContext().getString(R.string.empty_location), item);
                }
                break;

            case city_residence:
                holder.setPlainText(profile.city);
                break;

            case birth_date:
                holder.setTextFor(NewsDates.formatDate(profile.birthdate), item);
                // The cut-off is today's date 16 years back with the time cleared to midnight.
                if (minBirthDate == null) {
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.YEAR, -16);
                    TimeUtils.clearTime(cal);
                    minBirthDate = cal.getTime();
                }
                // show the note if the user is younger than 16 years
                if (profile.birthdate == null || !profile.birthdate.after(minBirthDate)) {
                    // A missing birth date, or one on or before the cut-off (16 or older), hides
                    // the note. A date after the cut-off means younger than 16 and shows
                    // item.note; a birthday exactly on the cut-off still hides it.
                    holder.descriptionView.setVisibility(View.GONE);
                } else {
                    holder.descriptionView.setText(item.note);
                    holder.descriptionView.setVisibility(View.VISIBLE);
                }
                break;

            case account_email:
                holder.setTextFor(profile.userEmail, item);
                break;

            case account_password:
                holder.setTextFor("********", item);
                break;
        }
    }

    private void setCityAndNotify(int pos, String city) {
        // The update and the row notification are skipped when EqualityUtils.equalNonEmpty reports
        // the picked city equal to the current one.
        if (!EqualityUtils.equalNonEmpty(profile.city, city)) {
            profile.city = city;
            notifyItemChanged(pos);
        }
    }

    @Override
    protected void onItemClicked(final EditItem e, final int pos, View anchor, ProfileEditAdapter.BaseHolder holder) {
        // The cast requires the context to be an Activity. The city picker also needs it to be an
        // ActivityResultCaller.
        AndroidUtils.hideKeyboard((Activity) context);

        // Only city_residence clicks open anything here; other rows just hide the keyboard.
        switch (e.item) {
            case city_residence:
                // pos is captured so the picked city re-binds the row that was clicked.
                CityPicker.show((ActivityResultCaller) context, styler, new CityPicker.PresultListener() {
                    @Override
                    public void onCitySelected(String city) {
                        setCityAndNotify(pos, city);
                    }
                });
                break;
        }
    }

}
