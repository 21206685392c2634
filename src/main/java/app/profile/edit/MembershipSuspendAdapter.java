/*
 * Builds the rows of a membership suspension section: a title, a request action and, when
 * profile.routineTypes parses to at least one SuspensionPeriod, a header row plus one row per
 * period in the set's iteration order. Each period row carries its SuspensionPeriod as payload,
 * and periods that started before now have their membership_request cleared. onBindClickable shows
 * a withdraw link only for periods that still hold a request, and removeMatchingPeriod drops the
 * row whose request matches a withdrawn id.
 */
package app.profile.edit;

import android.content.Context;
import android.view.View;

import app.config.BoolConstants;
import app.contract.ThemeView;
import app.core.settings.SuspensionPeriod;
import app.prefs.PreferenceStore;
import app.profile.field.EditItem;
import app.profile.field.ProfileField;
import app.util.EmptyUtils;
import app.util.EqualityUtils;

import de.lorletec.R;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.ui.profile.edit.FieldValueProvider;
import de.lorletec.ui.profile.edit.FieldValueStubs;
import de.lorletec.ui.profile.edit.ProfileEditAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TreeSet;

import org.joda.time.DateTime;

import androidx.lifecycle.LifecycleOwner;

public class MembershipSuspendAdapter extends ProfileEditAdapter implements FieldValueProvider {
    private SimpleDateFormat dateFormat;

    public MembershipSuspendAdapter(LifecycleOwner owner, ThemeView theme, PreferenceStore preferenceStore, UserProfile profile) {
        super(owner, theme, preferenceStore, profile);
    }

    @Override
    protected void onAttachContext(Context context) {
        items = new ArrayList<>();
        // False only when the membership is restricted and the restriction is not lifted.
        boolean membershipManageable = !(profile.membershipRestricted && !profile.membershipRestrictionLifted);
        boolean manageSuspensionAllowed = !profile.isMembershipActionBlocked();
        // The title and request rows and all period rows hang on this one flag.
        boolean addSuspend = membershipManageable && manageSuspensionAllowed && BoolConstants.MEMBERSHIP_SUSPEND_ENABLED;
        addOptionalItem(ProfileField.membership_suspend_title, addSuspend);
        addOptionalItem(ProfileField.membership_suspend_request, addSuspend);
        addSuspendPeriodItems(addSuspend);
    }

    private void addSuspendPeriodItems(boolean addSuspend) {
        if (!addSuspend) return;

        // An empty or null parse result adds nothing, not even the header row.
        TreeSet<SuspensionPeriod> suspension = SuspensionPeriod.parse(profile.routineTypes);
        if (EmptyUtils.isEmptyCollection(suspension)) return;

        addItem(ProfileField.membership_suspend_periods);
        Date assumeCurrent = DateTime.now().toDate();
        for (SuspensionPeriod suspensionPeriod : suspension) {
            ensureDateFormat();
            // The label is the start date alone for an open-ended period, otherwise start and end
            // joined by " - ".
            EditItem item = new EditItem<>(
                    dateFormat.format(suspensionPeriod.startDate) +
                            (suspensionPeriod.endDate == null ? "" : " - " + dateFormat.format(suspensionPeriod.endDate)),
                    ProfileField.membership_suspend_period_item);
            item.payload = suspensionPeriod;
            // a period that has already started can no longer be withdrawn
            if(suspensionPeriod.startDate.before(assumeCurrent)) {
                suspensionPeriod.membership_request = null;
            }
            items.add(item);
        }
    }

    /**
     * Built once and cached; "sv" gets year first, every other language day first.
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
     * An empty or null id does nothing; otherwise only period rows are checked, and the first
     * match is removed.
     */
    public void removeMatchingPeriod(String withdraw) {
        if (EmptyUtils.isEmptyString(withdraw)) return;

        for (int ix = 0; ix < items.size(); ix++) {
            EditItem item = items.get(ix);
            if (item.item == ProfileField.membership_suspend_period_item) {
                Object periodObject = item.payload;
                if (periodObject instanceof SuspensionPeriod) {
                    String matching = ((SuspensionPeriod) periodObject).membership_request;
                    if (EqualityUtils.equalNonEmpty(matching, withdraw)) {
                        removeAt(ix);
                        // Returning right after removeAt avoids reading the list with indexes
                        // shifted by the removal.
                        return;
                    }
                }
            }
        }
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
    protected void onBindText(TextHolder holder, EditItem item, int arrayIndex) {
        // Only the periods header row gets text, a single space; other text rows are left as they
        // are.
        switch (item.item) {
            case membership_suspend_periods:
                holder.setPlainText(" ");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onBindClickable(EditItem item, int arrayIndex, ClickableTextHolder holder) {
        // A link appears only when the payload is a SuspensionPeriod with a non-empty request; any
        // other payload hides it.
        if (item.item == ProfileField.membership_suspend_period_item) {
            Object periodObject = item.payload;
            if (periodObject instanceof SuspensionPeriod
                    && !EmptyUtils.isEmptyString(((SuspensionPeriod) periodObject).membership_request)) {
                holder.linkView.setText(R.string.generic_button_withdraw);
                holder.linkView.setVisibility(View.VISIBLE);
            } else {
                holder.linkView.setVisibility(View.GONE);
            }
        }
    }
}
