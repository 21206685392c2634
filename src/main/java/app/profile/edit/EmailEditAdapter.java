/*
 * Profile edit screen with a single email field and a save button. The constructor seeds the email
 * and onAttachContext builds the two-row item list. onBindTextField shows the current value, and
 * onTextChanged copies every keystroke into the email field, so callers read the edited address
 * from there.
 */
package app.profile.edit;

import android.content.Context;
import android.text.InputType;

import adapters2.RecyclerAdapterController;

import app.contract.ThemeView;
import app.prefs.AuthDataStore;
import app.prefs.PreferenceStore;
import app.profile.field.EditItem;
import app.profile.field.ProfileField;

import de.lorletec.BaseApp;
import de.lorletec.R;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.ui.profile.edit.ProfileEditAdapter;

import java.util.ArrayList;

public class EmailEditAdapter extends ProfileEditAdapter {
    public String email;

    public EmailEditAdapter(final Context context, final ThemeView styler, final PreferenceStore prefs,
                            final AuthDataStore callbacks, final UserProfile profile) {
        super(context, profile, styler, prefs, callbacks);

        // When BaseApp.getFlagCache() is true the starting value comes from secondaryCallbacks
        // instead of the profile's userEmail; edits are kept in the email field and are not
        // written back to the profile in this class.
        if (BaseApp.getFlagCache()) {
            this.email = secondaryCallbacks.getEmail();
        } else {
            this.email = this.profile.userEmail;
        }
    }

    @Override
    protected void onTextChanged(final RecyclerAdapterController.BaseViewHolder holder, final EditItem item, final String text) {
        switch (item.item) {
            case account_email_edit:
                email = text;
                break;
        }
    }

    @Override
    protected void onAttachContext(final Context context) {
        items = new ArrayList<>();

        items.add(new EditItem(ProfileField.account_email_edit));
        items.add(new EditItem(ProfileField.button, R.string.save));
    }

    @Override
    protected void onBindTextField(final ProfileEditAdapter.TextFieldHolder holder, final EditItem item, final int position) {
        switch (item.item) {
            case account_email_edit:
                holder.setPlainText(email);
                holder.applyInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
        }
    }
}
