/*
 * Builds the membership section of a profile edit list and binds its rows, choosing between a
 * legacy layout and a per-membership layout from the project's enableMagicline() flag. The
 * constructor injects dependencies and then calls onInitItems, which derives a chain of visibility
 * flags from the profile and project data and appends fields in order. Rows are filled in one of
 * three ways: by anonymous FieldValueProvider objects each bound to one Membership, by the adapter
 * itself acting as provider for the plan name, or by onBindText reading profile-level dates and
 * fees. formatDate and formatPeriod turn dates into display text, and formatPeriod uses a lazily
 * built date format.
 */
package app.profile.edit;

import app.util.StringUtils;
import app.util.EmptyUtils;
import app.util.TimeUtils;

import app.config.BoolConstants;
import app.contract.AppConfig;
import app.contract.ThemeView;
import app.prefs.PreferenceStore;
import app.core.settings.Membership;
import app.image.ServiceClient;
import app.injection.AdapterBinder;
import app.profile.field.EditItem;
import app.profile.field.ProfileField;

import android.view.View;

import de.lorletec.R;
import de.lorletec.core.db.model.ProjectData;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.ui.profile.edit.FieldValueProvider;
import de.lorletec.ui.profile.edit.FieldValueStubs;
import de.lorletec.ui.profile.edit.ProfileEditAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.joda.time.DateTime;

import androidx.lifecycle.LifecycleOwner;

public class MembershipFormAdapter extends ProfileEditAdapter implements FieldValueProvider {

    /**
     * Read by onInitItems and onBindText, so it must be set before the constructor reaches
     * onInitItems; MembershipFormAccessors.setProfileData assigns it.
     */
    AppConfig config;
    /**
     * Assigned through MembershipFormAccessors.setMembershipInfo.
     */
    ServiceClient membershipInfo;

    /**
     * Set in onInitItems and read again by formatPeriod at bind time, so periods are formatted
     * according to the layout chosen at init.
     */
    private boolean legacyLayout;
    /**
     * Built on first use by ensureDateFormat from profile.language and then reused, so the pattern
     * stays fixed for the adapter's lifetime.
     */
    private SimpleDateFormat dateFormat;

    public MembershipFormAdapter(LifecycleOwner lifecycleOwner, ThemeView style, PreferenceStore preferenceStore, UserProfile profileData) {
        super(lifecycleOwner, style, preferenceStore, profileData);
        // Injection runs before onInitItems because onInitItems dereferences config through
        // getProjectData().
        AdapterBinder.inject(this, lifecycleOwner);
        onInitItems();
    }

    /**
     * Returns an empty string for dates EmptyUtils treats as empty, otherwise the shared long
     * format from TimeUtils.
     */
    private String formatDate(Date date) {
        if (EmptyUtils.isEmptyDate(date)) {
            return "";
        } else {
            return TimeUtils.longDateFormat.format(date);
        }
    }

    /**
     * Picks one of three shapes: empty without a start date, the start alone in the long format
     * without an end date, and otherwise a range in the cached format. In the non-legacy layout a
     * cancellation date replaces the end date and the localized cancelled label is appended; the
     * legacy layout ignores the cancellation date and moves the end back a day.
     */
    private String formatPeriod(Date startDate, Date endDate, Date cancellationDate) {
        if (EmptyUtils.isEmptyDate(startDate)) {
            return "";
        } else if (EmptyUtils.isEmptyDate(endDate)) {
            return TimeUtils.longDateFormat.format(startDate);
        } else {
            ensureDateFormat();
            if (!legacyLayout) {
                String range = dateFormat.format(startDate);
                if (!EmptyUtils.isEmptyDate(cancellationDate)) {
                    return range + " - " + dateFormat.format(cancellationDate) + " (" + getString(R.string.cancelled) + ")";
                } else {
                    return range + " - " + dateFormat.format(endDate);
                }
            }
            // Reached only in the legacy layout; minusDays(1) shifts the shown end back one
            // calendar day, so an end on the first of a month reads as the last day of the month
            // before.
            return dateFormat.format(startDate) + " - " + dateFormat.format(new DateTime(endDate).minusDays(1).toDate());
        }
    }

    private void ensureDateFormat() {
        if (dateFormat == null) {
            // sv -> yyyy.MM.dd, others -> dd.MM.yyyy
            if ("sv".equals(profile.language)) {
                dateFormat = new SimpleDateFormat("yyyy.MM.dd");
            } else {
                dateFormat = new SimpleDateFormat("dd.MM.yyyy");
            }
        }
    }

    @Override
    protected void onInitItems() {
        // The list is rebuilt from scratch, so a repeated call discards earlier rows.
        items = new ArrayList<>();
        // the legacy layout is used when Magicline is disabled
        legacyLayout = !config.getProjectData().enableMagicline();
        // apply display rules for each item
        boolean showPaymentInfo = legacyLayout && (!profile.multimember || profile.isMembershipOwner);
        // The flags feed one another. With the legacy layout, a single-member profile and
        // canRenewMembership() true, showPaymentInfo is true but showMembershipData is false, so
        // showPayButton, showOpenFees, suspension and cancellation are all false. The legacy
        // branch then shows only the renew row, followed by contact, bank and payment history.
        boolean showRenewButton = profile.canRenewMembership();
        boolean showMembershipData = !legacyLayout || !showRenewButton;
        boolean showPayButton = showMembershipData && showPaymentInfo;
        boolean showOpenFees = legacyLayout && showPayButton && profile.hasOpenFees;
        boolean showMultiMember = legacyLayout && showPaymentInfo && profile.multimember;
        // Suspension and cancellation each need their compile-time BoolConstants switch, the
        // legacy layout, visible payment and membership data, and enableMembershipManagement(). In
        // the non-legacy layout showPaymentInfo is false, so neither row appears.
        boolean showSuspension = BoolConstants.MEMBERSHIP_SUSPEND_ENABLED && legacyLayout && showPaymentInfo && showMembershipData && config.getProjectData().enableMembershipManagement();
        boolean showCancellation = BoolConstants.MEMBERSHIP_CANCEL_ENABLED && legacyLayout && showPaymentInfo && showMembershipData && config.getProjectData().enableMembershipManagement();

        // Membership and Payment group
        addItem(ProfileField.membership_title_header);

        // Non-legacy layout: one group of four rows per membership when the profile has any.
        // Otherwise the same four fields are bound from profile-level values. A header_mini row
        // follows in both cases.
        if (!legacyLayout) {
            if (profile.memberships != null && !profile.memberships.isEmpty()) {
                // Each anonymous provider captures the loop's membership, so every group shows
                // that membership's own reference code, dates and fee. Only the method that
                // carries the row's value is custom; the other methods fall back to
                // FieldValueStubs.
                for (Membership membership : profile.memberships.list) {
                    addItemWithOptions(ProfileField.membership_plan_name, new FieldValueProvider() {
                        @Override
                        public Number getNumber(ProfileField field) {
                            return FieldValueStubs.numberValue(this, field);
                        }

                        @Override
                        public String getCharSequence(ProfileField field) {
                            return MembershipFormAdapter.this.getString(R.string.membership) + ": " + StringUtils.toDisplayText(membership.referenceCode);
                        }

                        @Override
                        public String getString2(ProfileField field) {
                            return FieldValueStubs.stringValue(this, field);
                        }
                    });
                    addItemWithOptions(ProfileField.membership_start, new FieldValueProvider() {
                        @Override
                        public Number getNumber(ProfileField field) {
                            return FieldValueStubs.numberValue(this, field);
                        }

                        @Override
                        public CharSequence getCharSequence(ProfileField field) {
                            return FieldValueStubs.charSequenceValue(this, field);
                        }

                        @Override
                        public String getString2(ProfileField field) {
                            return formatDate(membership.startDate);
                        }
                    });
                    addItemWithOptions(ProfileField.membership_fee_variant, new FieldValueProvider() {
                        @Override
                        public Number getNumber(ProfileField field) {
                            return FieldValueStubs.numberValue(this, field);
                        }

                        @Override
                        public CharSequence getCharSequence(ProfileField field) {
                            return FieldValueStubs.charSequenceValue(this, field);
                        }

                        @Override
                        public String getString2(ProfileField field) {
                            // The fee is rendered with String.valueOf on getFee(), unlike the
                            // profile.formatPrice text that onBindText uses for profile-level
                            // fees.
                            return String.valueOf(membership.getFee());
                        }
                    });
                    addItemWithOptions(ProfileField.membership_vaidity, new FieldValueProvider() {
                        @Override
                        public Number getNumber(ProfileField field) {
                            return FieldValueStubs.numberValue(this, field);
                        }

                        @Override
                        public CharSequence getCharSequence(ProfileField field) {
                            return FieldValueStubs.charSequenceValue(this, field);
                        }

                        @Override
                        public String getString2(ProfileField field) {
                            // This branch runs only with legacyLayout false, so formatPeriod shows
                            // the cancellation date with its label when one is set, otherwise the
                            // plain end date.
                            return formatPeriod(membership.startDate, membership.endDate, membership.cancellation_date);
                        }
                    });
                }
            } else {
                // With no memberships, the adapter itself provides the plan name through
                // getCharSequence, and onBindText fills the other three rows from profile fields.
                addOptionalItemWithOptions(ProfileField.membership_plan_name, true, MembershipFormAdapter.this);
                addItem(ProfileField.membership_start);
                addItem(ProfileField.membership_fee_variant);
                addItem(ProfileField.membership_vaidity);
            }
            addItem(ProfileField.header_mini);
        } else {
            // Legacy layout: each row is gated by the flags above. Because legacyLayout is true
            // here, the !legacyLayout terms on the fee and next-payment rows are always false, and
            // those rows follow showPayButton alone.
            addOptionalItem(ProfileField.membership_renew, showRenewButton);

            addOptionalItemWithOptions(ProfileField.membership_plan_name, showMembershipData, MembershipFormAdapter.this);
            addOptionalItem(ProfileField.membership_start, showMembershipData);
            addOptionalItem(ProfileField.membership_fee_variant, !legacyLayout || showPayButton);
            addOptionalItem(ProfileField.membership_vaidity, showMembershipData );
            addOptionalItem(ProfileField.membership_next_payment, !legacyLayout || showPayButton);
        }
        // Contact data and Bank details
        addItem(ProfileField.contact_data);
        // Bank data, like contact data above it, is added in both layouts.
        addItem(ProfileField.bank_data);
        // Payment group
        addOptionalItem(ProfileField.account_balance_header, !legacyLayout);
        // Open fees need the legacy layout, a shown pay button and profile.hasOpenFees.
        addOptionalItem(ProfileField.membership_open_fees, showOpenFees);
        // Multimember rows require a multimember profile that is also the membership owner,
        // because showPaymentInfo excludes other multimember profiles.
        addOptionalItem(ProfileField.membership_multimember_allowed, showMultiMember);
        addOptionalItem(ProfileField.membership_multimember_limit, showMultiMember);
        addOptionalItem(ProfileField.membership_multimember_count, showMultiMember);
        addOptionalItem(ProfileField.membership_manage_members, showMultiMember);
        addOptionalItem(ProfileField.membership_payment_history, showPaymentInfo);
        // Membership Management
        addOptionalItem(ProfileField.membership_suspend, showSuspension);
        addOptionalItem(ProfileField.membership_cancel, showCancellation);
    }

    @Override
    public String getCharSequence(ProfileField field) {
        // Acts as the value provider for the plan name row only, prefixing the localized
        // membership label to profile.membershipPlanTitle; every other field gets null.
        switch (field) {
            case membership_plan_name:
                return getString(R.string.membership) + ": " + StringUtils.toDisplayText(profile.membershipPlanTitle);
        }
        return null;
    }

    @Override
    public Number getNumber(ProfileField field) {
        return FieldValueStubs.numberValue(this, field);
    }

    @Override
    public String getString2(ProfileField field)
    {
        return FieldValueStubs.stringValue(this, field);
    }

    @Override
    protected void onBindText(TextHolder holder, EditItem item, int position) {
        // Fills text rows from profile-level values; fields not listed are left untouched by this
        // method.
        switch (item.item) {
            case membership_start:
                holder.setPlainText(formatDate(profile.membershipStartDate));
                break;
            case membership_vaidity:
                holder.setPlainText(formatPeriod(profile.membershipStartDate, profile.membershipEndDate, profile.cancellationDate));
                break;
            case membership_next_payment:
                // An empty next-payment date shows as blank text, the same rule formatDate
                // applies.
                if (EmptyUtils.isEmptyDate(profile.nextPayment)) {
                    holder.setPlainText("");
                } else {
                    holder.setPlainText(TimeUtils.longDateFormat.format(profile.nextPayment));
                }
                break;
            case membership_fee_variant:
                holder.limitLines();
                // limitLines is applied before the price text is set. formatPrice receives the
                // project data cast to ProjectData, so getProjectData() must return that type
                // here.
                holder.setPlainText(profile.formatPrice(context.getResources(), (ProjectData) config.getProjectData()));
                break;
            case membership_multimember_allowed:
                holder.setPlainText(getString(R.string.multimember_allowed));
                break;
            case membership_multimember_limit:
                holder.setPlainText(String.valueOf(profile.multiLimit));
                break;
            case membership_multimember_count:
                // Shows "..." until profile.profileList is available, then its describeCount text.
                holder.setPlainText((profile.profileList == null) ? "..." : profile.profileList.describeCount());
                break;
        }
    }

    @Override
    protected void onBindSpacer(SpacerHolder holder, EditItem item, int position) {
        // Only the open fees row shows its spacer; other rows hide the spacer when the holder has
        // one.
        if (item.item == ProfileField.membership_open_fees) {
            holder.spacerView.setVisibility(View.VISIBLE);
        } else if (holder.spacerView != null) {
            holder.spacerView.setVisibility(View.GONE);
        }
    }
}
