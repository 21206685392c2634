/*
 * Builds and binds the privacy section of the profile editor as a list of EditItem switch and
 * button rows. The constructor runs initPrivacyState before buildItems, because buildItems reads
 * the header and GDPR flags that initPrivacyState sets from the callbacks. Switch changes go to
 * setCheckedState, which writes either to the UserProfile or to this adapter's own
 * analyticsEnabled and publishEnabled flags. onBindSwitch reads the state back for display, and
 * when web consent is enabled it switches the analytics row to a different layout.
 */
package app.profile.stream;

import adapters2.RecyclerAdapterController;
import app.contract.ThemeView;
import app.image.ServiceClient;
import app.prefs.PreferenceStore;
import app.profile.field.EditItem;
import app.profile.field.ProfileField;
import app.text.TouchableSpan;
import app.util.EmptyUtils;
import app.util.StringUtils;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

import de.lorletec.BaseApp;
import de.lorletec.R;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.ui.base.SimpleTextActivity;
import de.lorletec.ui.profile.edit.ProfileEditAdapter;
import de.lorletec.ui.webview.WebViewActivity;

import java.util.ArrayList;

public class PrivacySettingsAdapter extends ProfileEditAdapter {
    /**
     * The analytics and publish choices are kept on the adapter, not in the profile; both start
     * from the callbacks and change through setCheckedState.
     */
    public boolean analyticsEnabled;
    protected boolean gdprEnabled;
    private String privacyLinkText;
    public boolean publishEnabled;
    private boolean showHeader;

    public PrivacySettingsAdapter(ComponentActivity componentActivity, ThemeView themeView, UserProfile userProfile, PreferenceStore preferenceStore, boolean z) {
        super(componentActivity, themeView, preferenceStore, userProfile);
        this.layoutId = R.layout.profile_edit_fab_item;
        // Must be set before initPrivacyState runs, because that method copies it into showHeader.
        this.emptyViewEnabled = z;
        initPrivacyState();
        buildItems(componentActivity);
    }

    @Override
    protected void setCheckedState(EditItem editItem, int i, boolean z) {
        // Items with no case here, such as the button rows, change nothing.
        switch (editItem.item) {
            case account_hide:
                this.profile.hideFromCommunity = z;
                return;
            case paricipate_fn_scoring:
                this.profile.paricipate_fn_scoring = z;
                return;
            case privacy_gym_data:
                this.profile.shareDataToGym = z;
                return;
            case privacy_facebook_allow_gdpr:
                this.publishEnabled = z;
                return;
            case privacy_allow_publish:
                this.profile.profileRecord.showTrainingInfoData = z;
                return;
            case privacy_google_analytics:
                this.analyticsEnabled = z;
                return;
            default:
                return;
        }
    }

    protected void buildItems(Context context) {
        this.items = new ArrayList();
        // The header has to be the first item, since getItemViewType reports type 1 for position 0
        // whenever showHeader is set.
        if (this.showHeader) {
            addIndexedItem(ProfileField.header, R.string.privacy_header);
        }
        addItem(ProfileField.account_hide);
        addItem(ProfileField.privacy_allow_publish);
        addItem(ProfileField.privacy_google_analytics);
        // The GDPR row appears only for a Facebook login, and the gym row only when the profile
        // record has a non-empty poiId.
        if (this.gdprEnabled) {
            addItem(ProfileField.privacy_facebook_allow_gdpr);
        }
        if (!EmptyUtils.isEmptyString(this.profile.profileRecord.poiId)) {
            addItem(ProfileField.privacy_gym_data);
        }
        addItem(ProfileField.privacy_activity_log_button);
        addItem(ProfileField.privacy_info_about_personal_data_button);
        addItem(ProfileField.privacy_export_personal_data_button);
        addItem(ProfileField.privacy_cloudinary_explaination);
    }

    /**
     * Reads callbacks and context, so it relies on the parent constructor having set both.
     */
    protected void initPrivacyState() {
        this.gdprEnabled = this.callbacks.isLoggedWithFacebook();
        this.showHeader = this.emptyViewEnabled;
        this.analyticsEnabled = this.callbacks.isCookiesEnabled();
        this.publishEnabled = this.callbacks.isFacebookConnectEnabled();
        if (this.gdprEnabled) {
            // Normal and pressed colours for the link span.
            int c = ContextCompat.getColor(this.context, R.color.privacy_link_color);
            int c2 = ContextCompat.getColor(this.context, R.color.privacy_link_pressed_color);
            this.privacyLinkText = getStringRes(R.string.privacy_link);
            SpannableString link = StringUtils.applySpan(this.privacyLinkText, new TouchableSpan(c, c2, true) {
                @Override
                public void onClick(View view) {
                    // A configured privacy URL opens in SimpleTextActivity. Otherwise the built-in
                    // address opens in WebViewActivity, after applyUrlPlaceholders fills in its
                    // placeholder.
                    if (!EmptyUtils.isEmptyString(PrivacySettingsAdapter.this.styler.getConfiguredPrivacyUrl())) {
                        SimpleTextActivity.launch(PrivacySettingsAdapter.this.context, PrivacySettingsAdapter.this.privacyLinkText, PrivacySettingsAdapter.this.styler.getConfiguredPrivacyUrl(), false);
                    } else {
                        WebViewActivity.startWebView((ComponentActivity) PrivacySettingsAdapter.this.context, PrivacySettingsAdapter.this.privacyLinkText, ServiceClient.applyUrlPlaceholders("https://www.app.example/{lang}/datenschutzerklaerung/mobileApp"), null);
                    }
                }
            });
            // ProfileField is an enum, so this description is stored on the shared constant and
            // stays for every later use of that field, not just for this adapter.
            ProfileField.privacy_facebook_allow_gdpr.descr = StringUtils.formatWithSpan(getStringRes(R.string.privacy_facebook_allow_gdpr_descr), link);
        }
    }

    @Override
    protected Object getValueFrom(EditItem editItem) {
        // The gym switch reads shareDataToGym here; every other item falls back to the parent.
        if (editItem.item == ProfileField.privacy_gym_data) {
            return Boolean.valueOf(this.profile.shareDataToGym);
        }
        return super.getValueFrom(editItem);
    }

    private void onAnalyticsClick(EditItem editItem, int i, ProfileEditAdapter.SwitchHolder switchHolder, View view) {
        RecyclerAdapterController.OnItemClickListener<EditItem> onItemClickListener = this.itemClickListener;
        if (onItemClickListener != null) {
            // Forwards the click with a null view and the holder; if no listener is set, nothing
            // happens.
            onItemClickListener.onItemClick(editItem, i, null, switchHolder);
        }
    }

    @Override
    public int getItemViewType(int i) {
        return (this.showHeader && i == 0) ? 1 : super.getItemViewType(i);
    }

    @Override
    protected void onBindSwitch(final ProfileEditAdapter.SwitchHolder switchHolder, final EditItem editItem, final int i) {
        // Holders are recycled, so with web consent each bind first restores the plain switch
        // layout. Only the analytics branch below shows the row and label again.
        if (BaseApp.isWebConsentEnabled()) {
            View view = switchHolder.rowView;
            if (view != null) {
                view.setVisibility(8);
                switchHolder.rowView.setOnClickListener(null);
            }
            View view2 = switchHolder.labelView;
            if (view2 != null) {
                view2.setVisibility(8);
            }
            switchHolder.switchView.setVisibility(0);
        }
        switch (editItem.item) {
            case account_hide:
                switchHolder.setSwitchState(this.profile.hideFromCommunity, editItem);
                return;
            case paricipate_fn_scoring:
                switchHolder.setSwitchState(this.profile.paricipate_fn_scoring, editItem);
                return;
            case privacy_gym_data:
                switchHolder.setSwitchState(this.profile.shareDataToGym, editItem);
                return;
            case privacy_facebook_allow_gdpr:
                // The GDPR switch shows the live callback value, not publishEnabled.
                switchHolder.setSwitchState(this.callbacks.isFacebookConnectEnabled(), editItem);
                return;
            case privacy_allow_publish:
                switchHolder.setSwitchState(this.profile.profileRecord.showTrainingInfoData, editItem);
                return;
            case privacy_google_analytics:
                // With web consent, analytics becomes a tappable row with a text state instead of
                // a switch. The row forwards taps to onAnalyticsClick. The description reads
                // checkbox_cookies_false when cookies are enabled and checkbox_cookies when they
                // are not.
                if (BaseApp.isWebConsentEnabled()) {
                    View view3 = switchHolder.rowView;
                    if (view3 != null) {
                        view3.setVisibility(0);
                        switchHolder.rowView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view4) {
                                PrivacySettingsAdapter.this.onAnalyticsClick(editItem, i, switchHolder, view4);
                            }
                        });
                    }
                    View view4 = switchHolder.labelView;
                    if (view4 != null) {
                        view4.setVisibility(0);
                        switchHolder.labelView.setText(R.string.switch_web_analytics);
                    }
                    switchHolder.switchView.setVisibility(8);
                    switchHolder.descriptionView.setVisibility(0);
                    switchHolder.descriptionView.setText(this.callbacks.isCookiesEnabled() ? R.string.checkbox_cookies_false : R.string.checkbox_cookies);
                    return;
                }
                switchHolder.setSwitchState(this.callbacks.isCookiesEnabled(), editItem);
                return;
            default:
                return;
        }
    }
}
