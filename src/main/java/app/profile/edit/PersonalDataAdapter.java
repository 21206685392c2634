/*
 * Builds and binds the personal data section of a profile edit list, writing each edit straight
 * back into the shared UserProfile. onInitItems picks rows and required fields from the project's
 * enableMagicline() flag, BoolConstants switches and app settings, and the bind methods read the
 * same profile fields back. Pickers for salutation, country and city open from onItemClicked. They
 * report to callbacks that update the profile and refresh the clicked row. Country names arrive
 * later through setCountries, so the country picker and label work only with raw codes until then.
 */
package app.profile.edit;

import app.util.StringUtils;
import app.db.adapter.AppSettings;
import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.EqualityUtils;

import app.config.BoolConstants;
import app.contract.AppConfig;
import app.prefs.PreferenceStore;
import app.model3.Salutation;
import app.profile.field.EditItem;
import app.profile.field.ProfileField;
import app.search.TextItem;

import adapters2.RecyclerAdapterController;

import app.dialog.CityPicker;
import menu.ActionMenus;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

import de.lorletec.core.db.model.Country;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.ui.profile.edit.ProfileEditAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.activity.result.ActivityResultCaller;
import androidx.lifecycle.LifecycleOwner;

public class PersonalDataAdapter extends ProfileEditAdapter {

    /**
     * Also supplies the session passed to the superclass as its style.
     */
    private final AppConfig config;
    /**
     * Cached by onInitItems; selects between the single street_house field and the separate
     * street, house, mobile and country fields.
     */
    private boolean magiclineEnabled;
    /**
     * Maps country code to display name; stays null until setCountries receives a non-empty list.
     */
    private HashMap<String, String> countryNames;

    public PersonalDataAdapter(LifecycleOwner lifecycleOwner, AppConfig config, PreferenceStore preferenceStore, UserProfile profileData) {
        super(lifecycleOwner, config.getSession(), preferenceStore, profileData);
        this.config = config;
        onInitItems();
    }

    /**
     * The menu item id is mapped back to a salutation name by Salutation.getNameByValue and
     * stored, then only the clicked row is rebound.
     */
    private boolean onGenderSelected(int position, MenuItem item) {
        String gender = Salutation.getNameByValue(item.getItemId());
        profile.salutation = gender;
        notifyItemChanged(position);
        return false;
    }

    /**
     * Skips both the write and the row refresh when EqualityUtils.equalNonEmpty reports the picked
     * city equal to the current one.
     */
    private void onCitySelected(int position, String cityName) {
        if (!EqualityUtils.equalNonEmpty(profile.city, cityName)) {
            profile.city = cityName;
            notifyItemChanged(position);
        }
    }

    /**
     * Menu ids are the hashCode of each country code (see onItemClicked), so the code is found
     * again by recomputing hashCodes over the map. The first matching entry is stored and its row
     * refreshed. A null map leaves the profile untouched.
     */
    private boolean onCountrySelected(int position, MenuItem item) {
        if (countryNames == null) return false;
        for (Map.Entry<String, String> entry : countryNames.entrySet()) {
            if (entry.getKey().hashCode() == item.getItemId()) {
                profile.country = entry.getKey();
                notifyItemChanged(position);
                break;
            }
        }
        return false;
    }

    /**
     * Every edited text field writes its raw text into the matching profile field on each change;
     * the insurance number goes to profile.profileRecord, which is dereferenced and so must be
     * non-null.
     */
    @Override
    protected void onTextChanged(RecyclerAdapterController.BaseViewHolder holder, EditItem item, String text) {
        // keeps the model in sync with the edited text
        switch (item.item) {
            case last_name:
                profile.lastName = text;
                break;
            case passport_number:
                profile.passportNumber = text;
                break;
            case member_id:
                profile.memberId = text;
                break;
            case street_house:
                profile.address = text;
                break;
            case street:
                profile.street = text;
                break;
            case house:
                profile.house = text;
                break;
            case zip:
                profile.zip = text;
                break;
            case phone:
                profile.phone = text;
                break;
            case mobile:
                profile.mobile = text;
                break;
            case whatsapp:
                profile.whatsappNumber = text;
                break;
            case contact_email:
                if (magiclineEnabled) {
                    profile.email = text;
                } else {
                    profile.email = text;
                }
                break;
            case insurance:
                profile.profileRecord.healthInsuranceNumber = text;
                break;
        }
    }

    @Override
    protected void onInitItems() {
        // Rebuilding items here discards any rows added earlier.
        items = new ArrayList<>();
        magiclineEnabled = config.getProjectData().enableMagicline();
        // apply display rules for each item
        boolean showGender = !magiclineEnabled && !BoolConstants.HIDE_SALUTATION;
        // Casts the styler settings to AppSettings, so the settings object must be of that type;
        // the same flag later marks member_id as required.
        boolean showMemberID = BoolConstants.MEMBER_FIELDS_ENABLED && ((AppSettings) styler.getSettings()).mandatoryMemberId;
        boolean showLastName = !magiclineEnabled;

        // With enableMagicline() true, the rows are street, house, zip, city, phone, mobile,
        // country and contact email, plus member ID when configured. Otherwise they are
        // street_house, zip, city, phone, whatsapp, contact email, last name and passport number,
        // with salutation and insurance unless HIDE_SALUTATION is set.
        addOptionalItem(ProfileField.salutation, showGender);
        addOptionalItem(ProfileField.street_house, !magiclineEnabled);
        addOptionalItem(ProfileField.street, magiclineEnabled);
        addOptionalItem(ProfileField.house, magiclineEnabled);
        addItem(ProfileField.zip);
        addItem(ProfileField.city);
        addItem(ProfileField.phone);
        addOptionalItem(ProfileField.mobile, magiclineEnabled);
        addOptionalItem(ProfileField.country, magiclineEnabled);
        addOptionalItem(ProfileField.whatsapp, !magiclineEnabled);
        addItem(ProfileField.contact_email);
        // Insurance shares the salutation visibility flag.
        addOptionalItem(ProfileField.insurance, showGender);
        addOptionalItem(ProfileField.last_name, showLastName);
        addOptionalItem(ProfileField.member_id, showMemberID);
        addOptionalItem(ProfileField.passport_number, !magiclineEnabled);

        // setup the list for required fields
        requiredFields = new ArrayList<>();
        // Required fields are decided apart from visibility: last_name is added from the
        // mandatoryName setting and passport_number from the project flag, even when
        // enableMagicline() hides those rows.
        if (showMemberID) {
            requiredFields.add(ProfileField.member_id);
        }
        if (BoolConstants.MEMBER_FIELDS_ENABLED && ((AppSettings) styler.getSettings()).mandatoryName) {
            requiredFields.add(ProfileField.last_name);
        }
        if (config.getProjectData().passport_number_mandatory()) {
            requiredFields.add(ProfileField.passport_number);
        }
    }

    /**
     * A null or empty list returns early and keeps any earlier map. Otherwise the map is rebuilt:
     * a code with an empty name maps to itself, and a repeated code keeps the last name seen. The
     * country row is then refreshed.
     */
    public void setCountries(List<Country> countries) {
        if (EmptyUtils.isEmptyCollection(countries)) return;

        countryNames = new HashMap<>();
        if (!EmptyUtils.isEmptyCollection(countries)) {
            for (Country c : countries) {
                countryNames.put(c.code, (EmptyUtils.isEmptyString(c.name)) ? c.code :  c.name);
            }
        }
        refreshItemOf(ProfileField.country);
    }

    /**
     * Supplies the current profile values for last name, passport number and member ID; other
     * fields use the superclass lookup.
     */
    @Override
    protected Object getValueFrom(EditItem item) {
        switch (item.item) {
            case last_name:
                return profile.lastName;
            case passport_number:
                return profile.passportNumber;
            case member_id:
                return profile.memberId;
        }

        return super.getValueFrom(item);
    }

    @Override
    protected void onBindValue(ValueHolder holder, EditItem item, int position) {
        // Salutation shows the localized title for the stored name. Country shows the mapped name,
        // or the raw code while the map is missing or has no name for it.
        switch (item.item) {
            case salutation:
                holder.setValueText(Salutation.getTitleByName(context, profile.salutation), item);
                break;
            case country:
                String name = null;
                if (!EmptyUtils.isEmptyMap(countryNames))
                    name = countryNames.get(profile.country);
                holder.setValueText(EmptyUtils.isEmptyString(name) ? profile.country : name, item);
                break;
        }
    }

    @Override
    protected void onBindTextField(TextFieldHolder holder, EditItem item, int position) {
        // UserProfile is kept in sync when user modifies the content

        switch (item.item) {
            case last_name:
                holder.setPlainText(profile.lastName);
                break;
            case country:
                holder.setTextWithModel(profile.country, item);
                break;
            case passport_number:
                holder.setTextWithModel(profile.passportNumber, item);
                break;
            case member_id:
                holder.setTextWithModel(profile.memberId, item);
                break;
            case street_house:
                holder.setTextWithModel(profile.address, item);
                break;
            case street:
                // Street and house are split out of streetHouse around "-" while the model
                // has no value for them yet.
                if (profile.street == null) {
                    profile.street = StringUtils.partBefore(profile.address, "-");
                }
                holder.setTextWithModel(profile.street, item);
                break;
            case house:
                // As with street, the split runs only while house is null, so a value already
                // stored is kept and later address edits do not reseed it.
                if (profile.house == null) {
                    profile.house = StringUtils.partAfter(profile.address, "-");
                }
                holder.setTextWithModel(profile.house, item);
                break;
            case zip:
                holder.setTextWithModel(profile.zip, item);
                break;
            case phone:
                holder.setTextWithModel(profile.phone, item);
                break;
            case mobile:
                holder.setTextWithModel(profile.mobile, item);
                break;
            case whatsapp:
                holder.setTextWithModel(profile.whatsappNumber, item);
                break;
            case contact_email:
                if (magiclineEnabled) {
                    holder.setTextWithModel(profile.email, item);
                } else {
                    holder.setTextWithModel(profile.email, item);
                }
                break;
            case insurance:
                holder.setTextWithModel(profile.profileRecord.healthInsuranceNumber, item);
                break;
        }
    }

    @Override
    protected void onBindText(TextHolder holder, EditItem item, int position) {
        // City is shown as plain text and changed only through the picker opened in onItemClicked.
        switch (item.item) {
            case city:
                holder.setPlainText(profile.city);
                break;
        }
    }

    @Override
    protected void onItemClicked(EditItem item, int position, View view, BaseHolder holder) {
        switch (item.item) {
            case salutation: {
                // The keyboard is hidden first; context is cast to Activity, so this adapter needs
                // an Activity context.
                AndroidUtils.hideKeyboard((Activity) context);
                ArrayList menuItems = new ArrayList<>();
                // The first menu entry "-" carries id -1, ahead of one entry per Salutation value
                // in enum order; onGenderSelected resolves the chosen id.
                menuItems.add(new TextItem("-", -1));
                for (Salutation salutation : Salutation.values()) {
                    menuItems.add(new TextItem(context, salutation.titleResId));
                }
                ActionMenus.show(context, view, menuItems, menuItem -> onGenderSelected(position, menuItem));
                break;
            }
            case country: {
                AndroidUtils.hideSoftInput(context, view);
                // Nothing opens until setCountries has filled the map.
                if (EmptyUtils.isEmptyMap(countryNames))  break;

                ArrayList menuItems = new ArrayList<>(countryNames.size());
                for (Map.Entry<String, String> e : countryNames.entrySet()) {
                    // Each entry's id is its code's hashCode, which onCountrySelected matches to
                    // recover the code.
                    menuItems.add(new TextItem(e.getValue(), e.getKey().hashCode()));
                }
                ActionMenus.show(context, view, menuItems, menuItem -> onCountrySelected(position, menuItem));
                break;
            }
            case city:
                // context must also implement ActivityResultCaller; the chosen name goes to
                // onCitySelected with this row's position.
                CityPicker.show((ActivityResultCaller) context, styler, cityName -> onCitySelected(position, cityName));
                break;
        }
    }
}
