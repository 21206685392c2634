/*
 * Profile edit screen for changing the password, with three password fields and a save button.
 * Typed text is captured per field into oldPassword, newPassword and confirmPassword, which the
 * caller reads when saving. The new-password field gets a focus listener that shows a
 * password-rules tooltip and keeps the latest one in toast, so dismissToast can close it.
 */
package app.profile.edit;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import adapters2.RecyclerAdapterController;

import app.contract.ThemeView;
import app.prefs.PreferenceStore;
import app.profile.field.EditItem;
import app.profile.field.ProfileField;

import de.lorletec.R;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.ui.profile.edit.ProfileEditAdapter;
import de.lorletec.view.Tooltip;

import java.util.ArrayList;

public class PasswordEditAdapter extends ProfileEditAdapter {
    public String oldPassword;
    public String confirmPassword;
    public String newPassword;
    /**
     * Set on the first focus of the new-password field, after which later focuses pass the other
     * value as Tooltip.create's third argument.
     */
    private boolean toastShown;
    private Tooltip toast;

    public PasswordEditAdapter(LifecycleOwner owner, ThemeView styler, PreferenceStore prefs, UserProfile profile) {
        super(owner, styler, prefs, profile);
    }

    @Override
    protected void onTextChanged(RecyclerAdapterController.BaseViewHolder holder, EditItem e, String text) {
        switch (e.item) {
            case password_old:
                this.oldPassword = text;
                break;

            case password_new:
                this.newPassword = text;
                break;

            case password_confirm:
                this.confirmPassword = text;
                break;
        }
    }

    @Override
    protected void onBindTextField(ProfileEditAdapter.TextFieldHolder holder, EditItem item, int pos) {
        switch (item.item) {
            case password_new:
                // Holders are recycled, so the listener is set here and cleared for the old and
                // confirm rows; a reused row then doesn't keep the tooltip listener.
                holder.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            if (toastShown) {
                                // Each focus creates a new tooltip and replaces the reference in
                                // toast; the first focus passes 0 as the third argument and later
                                // focuses pass 5000.
                                toast = Tooltip.create(R.string.pass_rules_tooltip, v, 5000, Gravity.END);
                            } else {
                                toastShown = true;
                                toast = Tooltip.create(R.string.pass_rules_tooltip, v, 0, Gravity.END);
                            }
                        }
                    }
                });
                holder.applyInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;

            case password_confirm:
            case password_old:
                holder.editText.setOnFocusChangeListener(null);
                holder.applyInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
        }
    }

    @Override
    protected void onAttachContext(Context context) {
        items = new ArrayList<>();
        items.add(new EditItem(ProfileField.password_old));
        items.add(new EditItem(ProfileField.password_new));
        items.add(new EditItem(ProfileField.password_confirm));
        items.add(new EditItem(ProfileField.button, R.string.save));
    }

    /**
     * Closes the most recently created tooltip and clears the reference, so a second call does
     * nothing.
     */
    public void dismissToast() {
        if (toast != null) {
            toast.dismiss();
            toast = null;
        }
    }
}
