/*
 * Rating categories, each tied to a string resource for its label; getTitle resolves it through a
 * Context, and price_value uses the price string.
 */
package de.lorletec.core.model;

import android.content.Context;

import androidx.annotation.StringRes;
import de.lorletec.R;

public enum RatingType {
    atmosphere(R.string.atmosphere),
    cleanliness(R.string.cleanliness),
    personal_suppport(R.string.personal_suppport),
    accessibility_parking(R.string.accessibility_parking),
    price_value(R.string.price),
    general_impression(R.string.general_impression),
    recommendation(R.string.recommendation);

    @StringRes
    private final int title;

    RatingType(@StringRes int title) {
        this.title = title;
    }

    public String getTitle(Context context) {
        return context.getString(title);
    }
}
