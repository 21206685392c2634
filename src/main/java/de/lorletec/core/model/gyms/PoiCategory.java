/*
 * Lists poi categories, each tied to a string resource; getTitle resolves that resource through
 * the Context, and getValue returns the same resource id.
 */
package de.lorletec.core.model.gyms;

import android.content.Context;

import de.lorletec.R;
import de.lorletec.api.model.TitleValue;

public enum PoiCategory implements TitleValue {

    gyms(R.string.lbl_cat_gyms), retail_store(R.string.lbl_cat_retail_store);

    private final int descriptionResId;

    PoiCategory(int descriptionResId) {
        this.descriptionResId = descriptionResId;
    }

    @Override
    public String getTitle(Context ctx) {
        return ctx.getString(descriptionResId);
    }

    @Override
    public int getValue() {
        return descriptionResId;
    }
}
