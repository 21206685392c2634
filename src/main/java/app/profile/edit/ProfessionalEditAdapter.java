/*
 * Edit screen for a profile's professional data: profession type, optional sport sub-types and
 * bodybuilding disciplines, contact rows and a sports text field. onAttachContext builds the first
 * rows from the current profile. Later changes to profession or sub-professions go through
 * validateSelections and updateSubsubtypeVisibility, which insert or remove dependent rows and
 * clear data that no longer applies. Text rows read and write profile.profileRecord
 * (appearanceData for sports) directly, while choices are made through an action menu and
 * MultiSelectListDialog hosted by the given FragmentManager.
 */
package app.profile.edit;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import menu.ActionMenus;

import app.contract.ThemeView;
import app.prefs.PreferenceStore;
import app.profile.field.EditItem;
import app.profile.field.ProfileField;
import app.search.TextItem;
import app.util.AndroidUtils;
import app.util.EmptyUtils;

import adapters2.RecyclerAdapterController;

import de.lorletec.R;
import de.lorletec.api.model.TitleValueStr;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.ui.dialog.MultiSelectListDialog;
import de.lorletec.ui.profile.edit.ProfileEditAdapter;

import profiletypes.BodybuildingDiscipline;
import profiletypes.ProfessionType;
import profiletypes.Sport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Adapter for editing profession data based on {@link UserProfile#record}
 */
public class ProfessionalEditAdapter extends ProfileEditAdapter {
    /**
     * Used only to host MultiSelectListDialog for the sub-type and discipline pickers.
     */
    private final FragmentManager fragmentManager;

    public ProfessionalEditAdapter(LifecycleOwner owner, FragmentManager fragmentManager, ThemeView styler, PreferenceStore prefs, UserProfile profile) {
        super(owner, styler, prefs, profile);
        this.fragmentManager = fragmentManager;
    }

    /**
     * Initializes the items
     */
    @Override
    protected void onAttachContext(Context context) {
        // items for the adapter
        items = new ArrayList<>();

        ProfessionType localProfession = profile.profileRecord.profession;
        // Only influencers get the pro_instagram row when the list is first built.
        boolean isInfluencer = (localProfession == ProfessionType.influencer);

        // show sub-profession field only if one of the following professions is selected
        boolean showSubType = profile.isPro
                && (localProfession != null && (localProfession == ProfessionType.influencer || localProfession == ProfessionType.athlete));

        // show sub-sub-profession only if the sub-profession field is shown and the bodybuilding subtype is selected
        boolean showSubSubType = showSubType && profile.profileRecord.subProfessions != null && profile.profileRecord.subProfessions.contains(Sport.bodybuilding.getValue());

        // insertAfter later places dependent rows after pro_type, pro_subtype and pro_facebook, so
        // those rows anchor the layout.
        addItem(ProfileField.pro_type);
        // pro_subtype starts visible only for a professional profile whose profession is
        // influencer or athlete. pro_subsubtype also needs the bodybuilding sport among the
        // sub-professions.
        addOptionalItem(ProfileField.pro_subtype, showSubType);
        addOptionalItem(ProfileField.pro_subsubtype, showSubSubType);

        // A contact-data header separates the profession pickers from the contact rows.
        addIndexedItem(ProfileField.header, R.string.contact_data);

        addItem(ProfileField.pro_email);
        addItem(ProfileField.pro_mobile);
        addItem(ProfileField.pro_web);
        addItem(ProfileField.pro_facebook);
        addOptionalItem(ProfileField.pro_instagram, isInfluencer);
        addItem(ProfileField.pro_address);
        addItem(ProfileField.pro_descr);

        // athlete_sports appears for every profession, with a fixed example text as its value.
        addItemWithValue(ProfileField.athlete_sports, "E.g. Tennis, Football, Hockey");

        // Only pro_type is required, and this list cannot be modified.
        requiredFields = Collections.singletonList(ProfileField.pro_type);
    }

    @Override
    protected Object getValueFrom(EditItem e) {
        // pro_type yields the ProfessionType itself, which may be null; other rows use the base
        // lookup.
        if (e.item == ProfileField.pro_type) {
            return profile.profileRecord.profession;
        }
        return super.getValueFrom(e);
    }

    @Override
    protected void onBindTextField(ProfileEditAdapter.TextFieldHolder holder, EditItem item, int pos) {
        ProfileField type = item.item;
        switch (type) {
            case pro_email:
                holder.setTextWithModel(profile.profileRecord.email, item);
                break;

            case pro_mobile:
                holder.setTextWithModel(profile.profileRecord.phone, item);
                break;

            case pro_web:
                holder.setTextWithModel(profile.profileRecord.websiteUrl, item);
                break;

            case pro_facebook:
                holder.setTextWithModel(profile.profileRecord.facebookUrl, item);
                break;

            case pro_instagram:
                holder.setTextWithModel(profile.profileRecord.instagramUrl, item);
                break;

            case pro_address:
                holder.setTextWithModel(profile.profileRecord.address, item);
                break;

            case pro_descr:
                holder.setTextWithModel(profile.profileRecord.description, item);
                break;

            case athlete_sports:
                // Unlike the other rows, this one reads from appearanceData instead of
                // profileRecord.
                holder.setTextWithModel(profile.appearanceData.sports, item);
                break;

        }
    }

    @Override
    protected void onTextChanged(RecyclerAdapterController.BaseViewHolder holder, EditItem e, String value) {
        switch (e.item) {
            case pro_email:
                profile.profileRecord.email = value;
                break;

            case pro_mobile:
                profile.profileRecord.phone = value;
                break;

            case pro_web:
                profile.profileRecord.websiteUrl = value;
                break;

            case pro_facebook:
                profile.profileRecord.facebookUrl = value;
                break;

            case pro_instagram:
                profile.profileRecord.instagramUrl = value;
                break;

            case pro_address:
                profile.profileRecord.address = value;
                break;

            case pro_descr:
                profile.profileRecord.description = value;
                break;

            case athlete_sports:
                profile.appearanceData.sports = value;
                break;
        }
    }


    @Override
    protected void onBindValue(ProfileEditAdapter.ValueHolder holder, EditItem item, int pos) {
        ProfileField type = item.item;
        switch (type) {
            case pro_type:
                ProfessionType localProfession = profile.profileRecord.profession;
                // A null profession shows an empty string instead of a title.
                String val = (localProfession == null ? "" : localProfession.getTitle(holder.itemView.getContext()));
                holder.setValueText(val, item);
                break;

            case pro_subtype:
                // The stored set of sport values is turned into display titles by Sport.titlesOf.
                val = Sport.titlesOf(profile.profileRecord.subProfessions, holder.itemView.getContext());
                holder.setValueText(val, item);
                break;

            case pro_subsubtype:
                val = BodybuildingDiscipline.titlesOf(profile.profileRecord.subSubProfessions, holder.itemView.getContext());
                holder.setValueText(val, item);
                break;

        }
    }

    /**
     * The menu item id is mapped back to a profession through ProfessionType.fromDescription.
     * Picking one also marks the profile as professional and re-binds the row. validateSelections
     * runs before updateSubsubtypeVisibility, so pro_subtype is in place before pro_subsubtype is
     * positioned after it.
     */
    private boolean onTypeMenuItemSelected(final int position, MenuItem item) {
        int profession = item.getItemId();
        profile.isPro = true;
        profile.profileRecord.profession = ProfessionType.fromDescription(profession);
        notifyItemChanged(position);
        validateSelections();
        updateSubsubtypeVisibility();

        return false;
    }

    @Override
    protected void onItemClicked(final EditItem e, final int position, View anchor, ProfileEditAdapter.BaseHolder holder) {
        // Casts context to Activity to hide the keyboard before any picker opens.
        AndroidUtils.hideKeyboard((Activity) context);

        switch (e.item) {
            case pro_type:
                List<TextItem> items = new ArrayList<>();
                // One menu entry per available profession, labelled by its description.
                for (ProfessionType p : ProfessionType.availableTypes()) {
                    items.add(new TextItem(context, p.description));
                }
                ActionMenus.show(context, anchor, items, item -> { return onTypeMenuItemSelected(position, item); });
                break;

            case pro_subtype:
                ArrayList<TitleValueStr> sports = Sport.sportsFor(profile.profileRecord.profession);
                // No dialog opens when Sport.sportsFor returns nothing for the current profession.
                if (EmptyUtils.isEmptyCollection(sports)) {
                    return;
                }

                MultiSelectListDialog.ResultListener rs = new MultiSelectListDialog.ResultListener() {
                    @Override
                    public void onSelectedSet(Set<String> newValues) {
                        // The selection replaces the whole set, then the disciplines row is shown
                        // or removed to match the new sports.
                        profile.profileRecord.subProfessions = newValues;
                        notifyItemChanged(position);
                        updateSubsubtypeVisibility();
                    }

                    @Override
                    public void onCustomValue(String newValue) {
                    }
                };
                MultiSelectListDialog.show(fragmentManager, context, getStringRes(R.string.pro_subtype), sports,
                        profile.profileRecord.subProfessions, rs);
                break;

            case pro_subsubtype:
                // Disciplines are derived from the selected sports; if there are none, no dialog
                // opens.
                ArrayList<TitleValueStr> disciplines = BodybuildingDiscipline.forProfessions(profile.profileRecord.subProfessions);
                if (EmptyUtils.isEmptyCollection(disciplines)) {
                    return;
                }
                rs = new MultiSelectListDialog.ResultListener() {
                    @Override
                    public void onSelectedSet(Set<String> newValues) {
                        // Only this row is re-bound; no other rows depend on the disciplines.
                        profile.profileRecord.subSubProfessions = newValues;
                        notifyItemChanged(position);
                    }

                    @Override
                    public void onCustomValue(String newValue) {
                    }
                };
                MultiSelectListDialog.show(fragmentManager, context, getStringRes(R.string.bodybuilding_discipline), disciplines,
                        profile.profileRecord.subSubProfessions, rs);
                break;


        }
    }

    /**
     * Removes pro_subsubtype if there are no values available due to profile.record.subProfessions,
     * otherwise inserts it after pro_subtype
     */
    public void updateSubsubtypeVisibility() {
        // Clearing subSubProfessions here stops discipline data from outliving the sports that
        // allowed it.
        ArrayList<TitleValueStr> disciplines = BodybuildingDiscipline.forProfessions(profile.profileRecord.subProfessions);
        if (EmptyUtils.isEmptyCollection(disciplines)) {
            profile.profileRecord.subSubProfessions = null;
            removeItemAndNotify(ProfileField.pro_subsubtype);
        } else {
            insertAfter(ProfileField.pro_subtype, ProfileField.pro_subsubtype);
        }
    }

    /**
     * Shows or removes the profession dependent items for the selected profession
     */
    public void validateSelections() {
        ProfessionType localProfession = profile.profileRecord.profession;
        // Influencer and athlete both get a pro_subtype row. insertAfter's result is used as that
        // row's position, and a negative value skips the consistency check.
        if (localProfession == ProfessionType.influencer || localProfession == ProfessionType.athlete) {
            int pos = insertAfter(ProfileField.pro_type, ProfileField.pro_subtype);
            // drop the sub-professions if they don't belong to the selected profession
            if (pos >= 0 && !EmptyUtils.isEmptyCollection(profile.profileRecord.subProfessions)) {
                // Only the first stored value is checked. If it names a sport that doesn't belong
                // to the current profession, the whole selection is dropped and the row re-bound.
                Sport sport = Sport.fromName(profile.profileRecord.subProfessions.iterator().next());
                if (sport != null && !sport.isFor(profile.profileRecord.profession)) {
                    profile.profileRecord.subProfessions = null;
                    notifyItemChanged(pos);
                }
            }
        }
        localProfession = profile.profileRecord.profession;
        // Three outcomes: influencer adds pro_instagram after pro_facebook, athlete removes it,
        // and any other profession, including none, removes all dependent rows.
        if (localProfession == ProfessionType.influencer) {
            insertAfter(ProfileField.pro_facebook, ProfileField.pro_instagram);
        } else if (localProfession == ProfessionType.athlete) {
            if (removeItemAndNotify(ProfileField.pro_instagram) >= 0) {
                // Stored data is cleared only when a row was actually removed (non-negative
                // index), so values are untouched when the row was already absent.
                profile.profileRecord.instagramUrl = "";
            }
        } else {
            if (removeItemAndNotify(ProfileField.pro_subtype) >= 0) {
                profile.profileRecord.subProfessions = null;
            }
            if (removeItemAndNotify(ProfileField.pro_subsubtype) >= 0) {
                profile.profileRecord.subSubProfessions = null;
            }
            if (removeItemAndNotify(ProfileField.pro_instagram) >= 0) {
                profile.profileRecord.instagramUrl = "";
            }
        }
    }
}
