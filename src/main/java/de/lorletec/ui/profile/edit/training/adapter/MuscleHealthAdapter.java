/*
 * Lets the user edit five muscle values stored in the shared profile's appearance data, one text
 * field each. onAttachContext builds the field list, and its order is the display order.
 * onBindTextField copies each stored float into its field. onTextChanged parses edited text back
 * into the same property of the profile object held by the base adapter. Fields without a case
 * fall to default and are ignored.
 */
package de.lorletec.ui.profile.edit.training.adapter;

import app.contract.ThemeView;
import app.prefs.PreferenceStore;
import app.profile.field.EditItem;
import app.profile.field.ProfileField;

import adapters2.RecyclerAdapterController;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import de.lorletec.core.db.model.UserProfile;
import de.lorletec.ui.profile.edit.ProfileEditAdapter;

import java.util.ArrayList;

public class MuscleHealthAdapter extends ProfileEditAdapter {

    public MuscleHealthAdapter(LifecycleOwner owner, ThemeView tv, PreferenceStore prefs, UserProfile profile) {
        super(owner, tv, prefs, profile);
    }

    @Override
    protected void onTextChanged(RecyclerAdapterController.BaseViewHolder holder, EditItem item, String text) {
        // Each case writes one property of profile.appearanceData. Adding a field needs a case
        // here, a matching case in onBindTextField and an item in onAttachContext.
        switch (item.item) {
            case health_torso_muscles: {
                // toFloatSafe turns the raw text into the stored float on every text change, not
                // only when editing finishes.
                profile.appearanceData.torso_muscles = toFloatSafe(text);
            } break;
            case health_right_arm_muscles: {
                profile.appearanceData.right_arm_muscles = toFloatSafe(text);
            } break;
            case health_left_arm_muscles: {
                profile.appearanceData.left_arm_muscles = toFloatSafe(text);
            } break;
            case health_right_leg_muscles: {
                profile.appearanceData.right_leg_muscles = toFloatSafe(text);
            } break;
            case health_left_leg_muscles: {
                profile.appearanceData.left_leg_muscles = toFloatSafe(text);
            } break;

            default:
                break;
        }
    }

    @Override
    protected void onAttachContext(Context context) {
        // The list is replaced on each attach, so items never appear twice. Torso comes first,
        // then right arm, left arm, right leg and left leg.
        items = new ArrayList<>();
        items.add(new EditItem(ProfileField.health_torso_muscles));
        items.add(new EditItem(ProfileField.health_right_arm_muscles));
        items.add(new EditItem(ProfileField.health_left_arm_muscles));
        items.add(new EditItem(ProfileField.health_right_leg_muscles));
        items.add(new EditItem(ProfileField.health_left_leg_muscles));
    }

    @Override
    protected void onBindTextField(TextFieldHolder h, EditItem item, int pos) {
        // Mirrors onTextChanged case by case, so a value written from one field is read back into
        // that same field.
        switch (item.item) {
            case health_torso_muscles: {
                h.setNumber(profile.appearanceData.torso_muscles, item);
            } break;
            case health_right_arm_muscles: {
                h.setNumber(profile.appearanceData.right_arm_muscles, item);
            } break;
            case health_left_arm_muscles: {
                h.setNumber(profile.appearanceData.left_arm_muscles, item);
            } break;
            case health_right_leg_muscles: {
                h.setNumber(profile.appearanceData.right_leg_muscles, item);
            } break;
            case health_left_leg_muscles: {
                h.setNumber(profile.appearanceData.left_leg_muscles, item);
            } break;

            default:
                break;
        }
    }
}
