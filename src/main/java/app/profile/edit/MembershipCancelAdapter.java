/*
 * Builds the rows of a membership cancellation section when a context attaches: a title, a cancel
 * action and a row showing the cancellation date. One flag, addCancel, is passed to
 * addOptionalItem for the first two rows and also gates the date row, which further needs a
 * non-empty cancellationDate. The date row's payload holds the cancellation request only while
 * that date is not yet past, and onBindClickable shows a withdraw link only for a non-empty string
 * payload. refreshIfNotEmpty rebuilds and redraws the list.
 */
package app.profile.edit;

import android.content.Context;
import android.view.View;

import app.config.BoolConstants;
import app.contract.ThemeView;
import app.prefs.PreferenceStore;
import app.profile.field.EditItem;
import app.profile.field.ProfileField;
import app.util.EmptyUtils;

import de.lorletec.R;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.ui.profile.edit.FieldValueProvider;
import de.lorletec.ui.profile.edit.FieldValueStubs;
import de.lorletec.ui.profile.edit.ProfileEditAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.joda.time.DateTime;

import androidx.lifecycle.LifecycleOwner;

public class MembershipCancelAdapter extends ProfileEditAdapter implements FieldValueProvider {
    private SimpleDateFormat dateFormat;

    public MembershipCancelAdapter(LifecycleOwner owner, ThemeView theme, PreferenceStore preferenceStore, UserProfile profile) {
        super(owner, theme, preferenceStore, profile);
    }

    @Override
    protected void onAttachContext(Context context) {
        items = new ArrayList<>();
        // False only when the membership is restricted and the restriction is not lifted;
        // restricted with lifted true still counts as manageable.
        boolean membershipManageable = !(profile.membershipRestricted && !profile.membershipRestrictionLifted);
        boolean manageCancellationAllowed = !profile.isMembershipActionBlocked();
        // All three conditions must hold; the feature flag alone can turn the whole section off.
        boolean addCancel = membershipManageable && manageCancellationAllowed && BoolConstants.MEMBERSHIP_CANCEL_ENABLED;
        addOptionalItem(ProfileField.membership_cancel_title, addCancel);
        addOptionalItem(ProfileField.membership_cancel, addCancel);
        addCancelPeriodItem(addCancel);
    }

    /**
     * Adds nothing when cancelling is not allowed or no cancellation date is set.
     */
    private void addCancelPeriodItem(boolean addCancel) {
        if (!addCancel) return;
        if (EmptyUtils.isEmptyDate(profile.cancellationDate)) return;

        ensureDateFormat();
        EditItem item = new EditItem<>(dateFormat.format(profile.cancellationDate),
                ProfileField.membership_cancel_period_item);
        // Compared against the current instant, so a date stored as midnight of the current day is
        // already before now and gets no payload.
        Date assumeCurrent = DateTime.now().toDate();
        // only a cancellation date not yet reached carries the request that can be withdrawn
        if (!profile.cancellationDate.before(assumeCurrent)) {
            item.payload = profile.cancellationRequest;
        }
        items.add(item);
    }

    /**
     * Created once and cached, so a later change of profile.language does not change the format;
     * "sv" gets year first, every other language day first.
     */
    private void ensureDateFormat() {
        if (dateFormat != null) return;

        if ("sv".equals(profile.language)) {
            dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        } else {
            dateFormat = new SimpleDateFormat("dd.MM.yyyy");
        }
    }

    /**
     * A null or empty argument does nothing; otherwise only its presence matters, and the rows are
     * rebuilt from the profile with the stored context.
     */
    public void refreshIfNotEmpty(String cancelContractRequest) {
        if (EmptyUtils.isEmptyString(cancelContractRequest)) return;

        onAttachContext(context);
        notifyDataSetChanged();
    }

    @Override
    public Number getNumber(ProfileField field) {
        // The three FieldValueProvider getters delegate to FieldValueStubs with this adapter.
        return FieldValueStubs.numberValue(this, field);
    }

    @Override
    public CharSequence getCharSequence(ProfileField field) {
        return FieldValueStubs.charSequenceValue(this, field);
    }

    @Override
    public String getString2(ProfileField field) {
        return FieldValueStubs.stringValue(this, field);
    }

    @Override
    protected void onBindClickable(EditItem item, int arrayIndex, ClickableTextHolder holder) {
        // Only the date row is handled; other clickable rows are left unchanged.
        if (item.item == ProfileField.membership_cancel_period_item) {
            Object withdraw = item.payload;
            if (withdraw instanceof String && !EmptyUtils.isEmptyString((String) withdraw)) {
                holder.linkView.setText(R.string.generic_button_withdraw);
                holder.linkView.setVisibility(View.VISIBLE);
            } else {
                holder.linkView.setVisibility(View.GONE);
            }
        }
    }
}
