/*
 * Shows and edits a user's bank account as rows of a profile edit list, holding the edits in the
 * mutable bankData and a clone of the loaded account in originalBankData. The constructor injects
 * dependencies and then calls onInitItems, which picks the rows from config flags, sets the
 * required fields and loads the stored account. The text, switch and bind callbacks read from and
 * write into bankData, creating it on first write when no account was stored. Binding the IBAN row
 * attaches one TextInputWatcher, which validates the input, fills bank name and BIC from the bank
 * service's response and refreshes those rows; onReset detaches it.
 */
package app.profile.edit;

import android.app.Activity;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import validation.IbanValidator;
import app.config.BoolConstants;
import app.contract.AppConfig;
import app.contract.ThemeView;
import app.image.ServiceClient;
import app.image.ValidationUtil;
import app.injection.AdapterBinder;
import app.model3.BankAccount;
import app.model3.BankInfo;
import app.prefs.AuthDataStore;
import app.prefs.PreferenceStore;
import app.profile.field.EditItem;
import app.profile.field.ProfileField;
import app.util.AndroidUtils;

import adapters2.RecyclerAdapterController;

import de.lorletec.R;
import de.lorletec.api.utils.TextInputWatcher;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.ui.profile.edit.ProfileEditAdapter;
import de.lorletec.ui.webview.WebViewActivity;

import java.util.ArrayList;

/**
 * Adapter for displaying bank payment data in profile modification view.
 */
public class BankDataAdapter extends ProfileEditAdapter {

    /**
     * Working account for all rows: null until loaded from authDataStore or until the first edit,
     * when the edit callbacks create an empty BankAccount before writing.
     */
    public BankAccount bankData;

    /**
     * Set only when onInitItems finds a stored account; stays null otherwise.
     */
    public BankAccount originalBankData;

    /**
     * One watcher per adapter, created on the first IBAN bind, rebound to new views on later binds
     * and cleared by onReset.
     */
    private TextInputWatcher bankLookup;

    /**
     * Package-private so that BankDataAdapterWiring can assign them; configProvider and
     * authDataStore must be set before onInitItems runs, because it dereferences both.
     */
    ServiceClient urlProvider;
    IbanValidator bankService;
    AppConfig configProvider;
    AuthDataStore authDataStore;

    /**
     * Used only as the target of refreshItemDelayed when a lookup changes bank name or BIC.
     */
    private RecyclerView recyclerView;

    public BankDataAdapter(ComponentActivity activity, RecyclerView recyclerView,
                           ThemeView theme, PreferenceStore preferenceStore, UserProfile userProfile) {
        super(activity, theme, preferenceStore, userProfile);
        // Injection has to come before onInitItems, which would otherwise hit null configProvider
        // and authDataStore.
        AdapterBinder.inject(this, activity);
        this.recyclerView = recyclerView;
        onInitItems();
    }

    /**
     * The watcher is built once; a recycled or rebuilt IBAN row only hands it the new completion
     * view, so no second listener is stacked on the input.
     */
    private void initBankLookup(AutoCompleteHolder viewHolder) {
        if (bankLookup == null) {
            bankLookup = new TextInputWatcher(viewHolder.completionView, bankService, new TextInputWatcher.IbanListener() {
                @Override
                public boolean validate(String iban) {
                    // Stores the typed IBAN even when it fails validation, so the entered text
                    // survives a rebind.
                    if (bankData == null) {
                        bankData = new BankAccount();
                    }
                    bankData.iban = iban;
                    // An invalid IBAN clears bank name and BIC, so values found for an earlier
                    // IBAN do not stay next to a new one; false reports the failure to the
                    // watcher.
                    if (!ValidationUtil.isValidIban(iban)) {
                        setBankName(null);
                        setBic(null);
                        return false;
                    }
                    return true;
                }

                @Override
                public void showInfo(BankInfo response) {
                    if (bankData == null) {
                        bankData = new BankAccount();
                    }
                    // A null response clears both fields, the same as an invalid IBAN.
                    if (response == null) {
                        setBankName(null);
                        setBic(null);
                    } else {
                        setBankName(response.name);
                        setBic(response.bic);
                    }
                }
            });
        } else {
            bankLookup.setTextView(viewHolder.completionView);
        }
    }

    /**
     * Dereferences bankData without a null check; both callers in the listener create it first.
     */
    private void setBic(String bic) {
        bankData.bic = bic;
        refreshItemDelayed(ProfileField.bank_bic, recyclerView);
    }

    private void setBankName(String bankName) {
        bankData.bankName = bankName;
        refreshItemDelayed(ProfileField.bank_bank, recyclerView);
    }

    /**
     * Only the purchase consent switch is stored; a null item or any other switch is ignored.
     */
    @Override
    protected void setCheckedState(EditItem item, int arrayIndex, boolean isChecked) {
        if (item == null)
            return;

        switch (item.item) {
            case bank_consent_purchases:
                if (bankData == null) {
                    bankData = new BankAccount();
                }
                bankData.allow_in_gym_purchases = isChecked;
                break;
        }
    }

    /**
     * Mirrors each edited text row into bankData; rows not listed are ignored, and the IBAN is
     * also written by the watcher's validate.
     */
    @Override
    protected void onTextChanged(RecyclerAdapterController.BaseViewHolder holder, EditItem item, String s) {
        switch (item.item) {
            case bank_account_owner:
                if (bankData == null) {
                    bankData = new BankAccount();
                }
                bankData.bankAccountOwner = s;
                break;
            case bank_iban:
                if (bankData == null) {
                    bankData = new BankAccount();
                }
                bankData.iban = s;
                break;
            case bank_bank:
                if (bankData == null) {
                    bankData = new BankAccount();
                }
                bankData.bankName = s;
                break;
            case bank_bic:
                if (bankData == null) {
                    bankData = new BankAccount();
                }
                bankData.bic = s;
                break;
        }
    }

    /**
     * Rebuilds rows, required fields and bankData from the store, so any unsaved edits in bankData
     * are replaced each time it runs.
     */
    @Override
    public void onInitItems() {
        items = new ArrayList<>();
        // The IBAN placeholder string is passed to all five editable bank rows, not only the IBAN
        // row.
        String placeholder = getStringRes(R.string.bank_iban_placeholder);
        // Bank rows are left out only when HIDE_OPTIONAL_BANK_DATA is true and bank data is not
        // mandatory; for example flag true and mandatory false gives no bank rows, while mandatory
        // true always adds all six.
        if (!BoolConstants.HIDE_OPTIONAL_BANK_DATA || configProvider.getProjectData().bankDataMandatory()) {
            items.add(new EditItem(ProfileField.bank_manage));
            items.add(new EditItem(ProfileField.bank_account_owner, placeholder));
            items.add(new EditItem(ProfileField.bank_iban, placeholder));
            items.add(new EditItem(ProfileField.bank_bank, placeholder));
            items.add(new EditItem(ProfileField.bank_bic, placeholder));
            items.add(new EditItem(ProfileField.bank_consent_purchases, placeholder));
        }
        // The two card rows are added only when enableMagicline is false, independent of the bank
        // rows.
        if (!configProvider.getProjectData().enableMagicline()) {
            items.add(new EditItem(ProfileField.manage_card_data));
            items.add(new EditItem(ProfileField.manage_your_cards));
        }

        // The four text fields are required only in mandatory mode; otherwise requiredFields is
        // null rather than an empty list.
        if (configProvider.getProjectData().bankDataMandatory()) {
            requiredFields = new ArrayList<>(4);
            requiredFields.add(ProfileField.bank_account_owner);
            requiredFields.add(ProfileField.bank_iban);
            requiredFields.add(ProfileField.bank_bank);
            requiredFields.add(ProfileField.bank_bic);
        } else {
            requiredFields = null;
        }
        bankData = authDataStore.getBankData();
        if(bankData != null){
            originalBankData = bankData.clone();
        }
    }

    @Override
    protected Object getValueFrom(EditItem item) {
        // With no account every item yields null, including items that would otherwise go to
        // super.getValueFrom.
        if (bankData == null) return null;

        switch (item.item) {
            case bank_account_owner:
                return bankData.bankAccountOwner;
            case bank_iban:
                return bankData.iban;
            case bank_bank:
                return bankData.bankName;
            case bank_bic:
                return bankData.bic;
            default:
                return super.getValueFrom(item);
        }
    }

    @Override
    protected void onBindTextField(TextFieldHolder holder, EditItem item, int arrayIndex) {
        // Each text row shows its bankData field, or an empty string when no account exists.
        switch (item.item) {
            case bank_account_owner:
                if (bankData != null)
                    holder.setPlainText(bankData.bankAccountOwner);
                else
                    holder.setPlainText("");
                break;
            case bank_iban:
                if (bankData != null)
                    holder.setPlainText(bankData.iban);
                else
                    holder.setPlainText("");

                // The cast assumes the IBAN row is bound with an AutoCompleteHolder; any other
                // holder type throws ClassCastException here.
                initBankLookup((AutoCompleteHolder) holder);
                break;
            case bank_bank:
                if (bankData != null)
                    holder.setPlainText(bankData.bankName);
                else
                    holder.setPlainText("");
                break;
            case bank_bic:
                if (bankData != null)
                    holder.setPlainText(bankData.bic);
                else
                    holder.setPlainText("");
                break;
        }
    }

    @Override
    protected void onBindSwitch(SwitchHolder holder, EditItem item, int arrayIndex) {
        // The consent switch shows false when no account exists.
        switch (item.item) {
            case bank_consent_purchases:
                if (bankData != null) {
                    holder.setSwitchState(bankData.allow_in_gym_purchases, item);
                } else {
                    holder.setSwitchState(Boolean.FALSE, item);
                }
                break;
        }
    }

    @Override
    public void onReset() {
        // Detaching and nulling the watcher makes the next IBAN bind create a new one instead of
        // reusing a watcher tied to an old view.
        if (bankLookup != null) {
            bankLookup.detach();
            bankLookup = null;
        }
        super.onReset();
    }

    @Override
    protected void onItemClicked(EditItem item, int i, View view, BaseHolder baseHolder) {
        // Hides the keyboard on any row click, which requires context to be an Activity; only
        // manage_your_cards then acts.
        AndroidUtils.hideKeyboard((Activity) context);
        switch (item.item) {
            case manage_your_cards:
                // Opens the web view on the service client's website URL, with the context cast to
                // ComponentActivity.
                WebViewActivity.getResultLauncher((ComponentActivity) context, getStringRes(R.string.purchase_your_cards_show), urlProvider.getWebsiteUrl(), null);
                break;
        }
    }
}
