/*
 * Builds the training-partner section of a profile edit list: a header, a switch for seeking a
 * partner and, while that switch is on, a description field plus two chip pickers for favourite
 * sports and preferences. onAttachContext creates the rows and calls createPickers.
 * setCheckedState adds or removes the three dependent rows as the switch flips and creates the
 * pickers when first needed. onBindTextField places each input beside or below the header and
 * attaches a picker to the sports and preferences fields, undoing that wiring for other rows on
 * recycled holders. The chosen chip names are read back through selectedSportsNames and
 * selectedPrefsNames.
 */
package app.profile.edit;

import app.shop.util.StringLists;
import app.util.AndroidUtils;
import app.util.EmptyUtils;

import app.suggest.ChipAutoComplete;
import app.suggest.SuggestionNotifier;
import app.json.AutoSuggestEntry;
import app.contract.ThemeView;
import app.prefs.PreferenceStore;
import app.profile.field.EditItem;
import app.profile.field.ProfileField;

import adapters2.RecyclerAdapterController;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;

import de.lorletec.R;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.ui.profile.edit.ProfileEditAdapter;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.content.res.AppCompatResources;

public class TrainingPartnerAdapter extends ProfileEditAdapter {

    /**
     * Localized wizard_training text, set in onAttachContext and passed with the sports and
     * preferences rows.
     */
    private String placeholder;
    /**
     * Both pickers are created together by createPickers and stay null until seekingPartner is
     * true.
     */
    private ChipAutoComplete sportsPicker;
    private ChipAutoComplete prefsPicker;

    public TrainingPartnerAdapter(Context ctx, UserProfile profileData, ThemeView themeHolder, PreferenceStore preferenceStore) {
        super(ctx, profileData, themeHolder, preferenceStore);
    }

    private void createPickers() {
        // Builds the pickers once only: the sportsPicker null check stops later calls from
        // rebuilding either one, and nothing is built while seekingPartner is false.
        if (sportsPicker == null && profile.profileRecord.seekingPartner) {
            final int popupMargin = AndroidUtils.dpToPixels(context, 2);
            // minDropdownWidth is 100 times the margin: if dpToPixels gives 4 px for 2 dp, the
            // margin is 4 px and the minimum dropdown width 400 px.
            final int minDropdownWidth = popupMargin * 100;
            // Chips take the theme's selection tint when theming is on, otherwise the black color
            // resource.
            ColorStateList tint = styler.isThemeEnabled() ? styler.getSelectionTintList() : AppCompatResources.getColorStateList(context, R.color.black);
            // the already selected sports
            List<String> existing = StringLists.splitList(profile.profileRecord.favoriteSports);
            // Saved sports are split from favoriteSports into one entry each to seed the picker;
            // an empty split passes null instead of an empty list.
            List<AutoSuggestEntry> sportEntries;
            if (!EmptyUtils.isEmptyCollection(existing)) {
                sportEntries = new ArrayList<>(existing.size());
                for (String name : existing) {
                    sportEntries.add(new AutoSuggestEntry(name));
                }
            } else {
                sportEntries = null;
            }
            sportsPicker = new ChipAutoComplete(context, null,
                    sportEntries,
                    2131100952,
                    minDropdownWidth,
                    popupMargin,
                    tint, new ChipSelectionListener(this));
            // Both pickers add a chip when the user presses enter or leaves the field.
            sportsPicker.addOnEnter = true;
            sportsPicker.addOnFocusLost = true;
            // the already selected preferences
            List<String> prefs = StringLists.splitList(profile.profileRecord.preferences);
            List<AutoSuggestEntry> prefEntries;
            if (!EmptyUtils.isEmptyCollection(prefs)) {
                prefEntries = new ArrayList<>(prefs.size());
                for (String name : prefs) {
                    prefEntries.add(new AutoSuggestEntry(name));
                }
            } else {
                prefEntries = null;
            }
            // The preferences callback forwards filtered suggestions to SuggestionNotifier and
            // tints each new chip the same way applyChipStyle does.
            prefsPicker = new ChipAutoComplete(context, null,
                    prefEntries,
                    2131100952,
                    minDropdownWidth,
                    popupMargin,
                    tint, new ChipAutoComplete.ChipCallback() {
                @Override
                public void onSuggestionsFiltered(List<AutoSuggestEntry> list, String text) {
                    SuggestionNotifier.notifySuggestions(this, list, text);
                }

                @Override
                public void onChipAdded(Chip chip) {
                    if (styler.isThemeEnabled()) {
                        chip.setTextColor(styler.getSelectionTintList());
                        chip.setChipIconTint(styler.getSelectionTintList());
                    }
                }
            });
            prefsPicker.addOnEnter = true;
            prefsPicker.addOnFocusLost = true;
        }
    }

    /**
     * Gives code that holds an adapter instance static access to the private applyChipStyle.
     */
    public static void applyChipStyleFor(TrainingPartnerAdapter adapter, Chip chip) {
        adapter.applyChipStyle(chip);
    }

    /**
     * Leaves chip colors unchanged when theming is off.
     */
    private void applyChipStyle(Chip chip) {
        if (styler.isThemeEnabled()) {
            chip.setTextColor(styler.getSelectionTintList());
            chip.setChipIconTint(styler.getSelectionTintList());
        }
    }

    @Override
    protected void setCheckedState(EditItem item, int position, boolean checked) {
        switch (item.item) {
            case training_looking_for_partner:
                // The flag is written to the profile before rows change, because createPickers
                // checks it.
                profile.profileRecord.seekingPartner = checked;
                if (!checked) {
                    // Turning the switch off removes the description, sports and preferences rows;
                    // the picker objects are not cleared and keep their chips.
                    removeItemGroup(ProfileField.training_looking_for_partner_descr, ProfileField.training_looking_for_partner_sports, ProfileField.training_looking_for_partner_prefs);
                } else {
                    createPickers();
                    // The index check stops repeated switch-ons from adding the rows twice.
                    // Assuming the three rows are appended, the inserted range starts three below
                    // the new size: with two rows before, items grows to five and positions 2 to 4
                    // are reported.
                    if (indexOfType(ProfileField.training_looking_for_partner_sports) < 0) {
                        addItem(ProfileField.training_looking_for_partner_descr);
                        addConditionalItem(ProfileField.training_looking_for_partner_sports, placeholder, true);
                        addConditionalItem(ProfileField.training_looking_for_partner_prefs, placeholder, true);
                        notifyItemRangeInserted(items.size() - 3, 3);
                    }
                }
                break;
            default:
                // Other switch rows keep the superclass handling.
                super.setCheckedState(item, position, checked);
        }
    }

    @Override
    protected void onTextChanged(RecyclerAdapterController.BaseViewHolder holder, EditItem item, String text) {
        // keeps the model in sync with the edited text
        switch (item.item) {
            // Only the description is written back as typed; sports and preferences stay in the
            // pickers until read through the selected-names methods.
            case training_looking_for_partner_descr:
                profile.profileRecord.shortText = text;
                break;
        }
    }

    @Override
    protected void onAttachContext(Context ctx) {
        // The rows are rebuilt here. The description row depends on seekingPartner, and the sports
        // and preferences rows pass it as their condition. createPickers then builds the pickers
        // if the flag is on.
        items = new ArrayList<>();
        placeholder = ctx.getString(R.string.wizard_training);

        addIndexedItem(ProfileField.header, R.string.training_looking_partner);

        addItem(ProfileField.training_looking_for_partner);
        addOptionalItem(ProfileField.training_looking_for_partner_descr, profile.profileRecord.seekingPartner);
        addConditionalItem(ProfileField.training_looking_for_partner_sports, placeholder, profile.profileRecord.seekingPartner);
        addConditionalItem(ProfileField.training_looking_for_partner_prefs, placeholder, profile.profileRecord.seekingPartner);

        createPickers();
    }

    /**
     * Returns null rather than an empty list when no picker exists or it holds no chips; each chip
     * contributes its subtitle.
     */
    public List<String> selectedPrefsNames() {
        if (prefsPicker == null) return  null;
        List<AutoSuggestEntry> selected = prefsPicker.getChips();
        if (EmptyUtils.isEmptyCollection(selected))  return null;
        //convert to string names
        List<String> selectedNames = new ArrayList<>(selected.size());
        for (AutoSuggestEntry suggestEntry : selected) {
            selectedNames.add(suggestEntry.subtitle);
        }

        return selectedNames;
    }

    /**
     * Same conversion as selectedPrefsNames, applied to the sports picker.
     */
    public List<String> selectedSportsNames() {
        if (sportsPicker == null) return  null;
        List<AutoSuggestEntry> selected = sportsPicker.getChips();
        if (EmptyUtils.isEmptyCollection(selected))  return null;
        //convert to string names
        List<String> selectedNames = new ArrayList<>(selected.size());
        for (AutoSuggestEntry suggestEntry : selected) {
            selectedNames.add(suggestEntry.subtitle);
        }
        return selectedNames;
    }

    /**
     * Checks the sports picker before the preferences picker. Whichever has input focus commits
     * its typed text, and that commitText result is returned, so calling this has that side
     * effect. With no focused picker it returns false.
     */
    public boolean isAnyPickerExpanded() {
        if (sportsPicker != null && sportsPicker.hasInputFocus()) {
            return sportsPicker.commitText();
        } else if (prefsPicker != null && prefsPicker.hasInputFocus()) {
            return prefsPicker.commitText();
        }
        return false;
    }

    @Override
    protected void onBindTextField(TextFieldHolder holder, EditItem item, int position) {
        // These defaults apply to every row not handled below: IME action next and placement
        // beside the header.
        boolean imeActionNext = true;
        boolean belowHeader = false;
        switch (item.item) {
            case training_looking_for_partner_descr:
                holder.setTextWithModel(profile.profileRecord.shortText, item);
                // place the input below the header
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.inputLayout.getLayoutParams();
                // The description moves under the header separator and spans from the parent
                // start, with a 128-character counter.
                lp.topToBottom = R.id.headerSepartor;
                lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                lp.startToEnd = ConstraintLayout.LayoutParams.UNSET;
                lp.topToTop = ConstraintLayout.LayoutParams.UNSET;
                holder.editText.setGravity(Gravity.START);
                holder.inputLayout.setCounterEnabled(true);
                holder.inputLayout.setCounterMaxLength(128);
                belowHeader = true;
                break;
            case training_looking_for_partner_sports:
                // The typed text is cleared after setTextWithModel, so the field is empty when the
                // picker attaches to it and its chip group.
                holder.setTextWithModel(profile.profileRecord.favoriteSports, item);

                // imeActionNext is turned off below, so the later reset does not override this
                // action or remove the picker wiring.
                holder.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                holder.editText.getText().clear();
                if (sportsPicker != null) {
                    sportsPicker.attachTo(holder.editText, holder.chipGroup, -1, null, 0);
                }

                imeActionNext = false;
                break;
            case training_looking_for_partner_prefs:
                holder.setTextWithModel(profile.profileRecord.preferences, item);

                holder.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                holder.editText.getText().clear();
                if (prefsPicker != null) {
                    prefsPicker.attachTo(holder.editText, holder.chipGroup, -1, null, 0);
                }

                imeActionNext = false;
                break;
        }
        // Sports, preferences and any unhandled row sit beside the header, aligned bottom-end with
        // no counter; this also resets a recycled holder that last showed the description.
        if (!belowHeader) {
            // place the input beside the header
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.inputLayout.getLayoutParams();
            lp.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            lp.startToStart = ConstraintLayout.LayoutParams.UNSET;
            lp.startToEnd = R.id.headerSepartor;
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            holder.editText.setGravity(Gravity.BOTTOM | Gravity.END);
            holder.inputLayout.setCounterEnabled(false);
        }
        if (imeActionNext) {
            // Non-picker rows drop the listeners and text watchers a picker may have attached when
            // this recycled holder last showed sports or preferences, and they hide its chip
            // group.
            if (holder.editText != null) {
                holder.editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                holder.editText.setOnFocusChangeListener(null);
                holder.editText.setOnEditorActionListener(null);

                // The two pickers are created together, so checking sportsPicker covers
                // prefsPicker too.
                if (sportsPicker != null) {
                    sportsPicker.removeTextWatcher(holder.editText);
                    prefsPicker.removeTextWatcher(holder.editText);
                }
                if (holder.chipGroup != null) {
                    holder.chipGroup.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onBindSwitch(SwitchHolder holder, EditItem item, int position) {
        switch (item.item) {
            case training_looking_for_partner:
                // The switch mirrors profile.profileRecord.seekingPartner; flips come back through
                // setCheckedState.
                holder.setSwitchState(profile.profileRecord.seekingPartner, item);
                break;
        }
    }
}
