/*
 * Static setter that assigns an AppConfig to a ShopAddAddressDialog's settings field.
 */
package de.lorletec.ui.shop;

import app.contract.AppConfig;

public final class ShopAccessor {

    public static void setDataSource(ShopAddAddressDialog shopAddAddressDialog, AppConfig value) {
        shopAddAddressDialog.settings = value;
    }

}
