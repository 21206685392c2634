/*
 * Sets the shop API and app settings on a ShopProductsJob; loadResult reads both.
 */
package de.lorletec.core.jobs;

import app.contract.AppConfig;

import de.lorletec.core.api.interfaces.ShopApi;

public final class ShopProductsJobInjector {

    public static void injectApi(ShopProductsJob object, ShopApi api) {
        object.api = api;
    }

    public static void injectSettings(ShopProductsJob object, AppConfig settings) {
        object.settings = settings;
    }

}
