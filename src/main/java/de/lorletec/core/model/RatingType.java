package de.lorletec.core.model;

import android.content.Context;

import androidx.annotation.StringRes;

/**
 * Each constant carries a string resource used for its display label.
 */
public enum RatingType {
    atmosphere(2131951783),
    cleanliness(2131951983),
    personal_suppport(2131953148),
    accessibility_parking(2131951648),
    price_value(2131953236),
    general_impression(2131952430),
    recommendation(2131953294);

    @StringRes
    private final int title;

    RatingType(@StringRes int title) {
        this.title = title;
    }

    public String getTitle(Context context) {
        return context.getString(title);
    }
}
