/*
 * Static setters that assign the package-private dependencies of a BankDataAdapter from outside
 * it, one setter per field; each must run before onInitItems uses the field.
 */
package app.profile.edit;

import validation.IbanValidator;
import app.contract.AppConfig;
import app.image.ServiceClient;
import app.prefs.AuthDataStore;

public final class BankDataAdapterWiring {

    public static void setBankService(BankDataAdapter target, IbanValidator value) {
        target.bankService = value;
    }

    /**
     * Despite its name, this sets authDataStore.
     */
    public static void setBankDataRepository(BankDataAdapter target, AuthDataStore value) {
        target.authDataStore = value;
    }

    public static void setConfigProvider(BankDataAdapter target, AppConfig value) {
        target.configProvider = value;
    }

    public static void setUrlProvider(BankDataAdapter target, ServiceClient value) {
        target.urlProvider = value;
    }
}
