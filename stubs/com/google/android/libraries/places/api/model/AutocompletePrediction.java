// Stand-in for the Places SDK's AutocompletePrediction: a handed-in place that matches the query, name first, then address.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final Place place;
    private final String query;

    /** Made by the client for a place whose name or address matches the query. */
    public AutocompletePrediction(Place place, String query) {
        this.place = place;
        this.query = query;
    }

    public String getPlaceId() {
        return place.getId();
    }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return styled(place.getName(), matchStyle);
    }

    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        return styled(place.getAddress(), matchStyle);
    }

    public SpannableString getFullText(CharacterStyle matchStyle) {
        String address = place.getAddress();
        return styled(address == null || address.isEmpty() ? place.getName() : place.getName() + ", " + address, matchStyle);
    }

    /** The text, with the style over the first match of the query. */
    private SpannableString styled(String text, CharacterStyle matchStyle) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        int at = span.toString().toLowerCase().indexOf(query.toLowerCase());
        if (matchStyle != null && at >= 0 && !query.isEmpty()) {
            span.setSpan(CharacterStyle.wrap(matchStyle), at, at + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
