/*
 * View binding for the community_filter_city_item layout: a LinearLayout root holding primaryText
 * and secondaryText TextViews. Both inflate variants end in bind, which looks up each child by id.
 * bind returns a binding only when both children are found; otherwise it throws.
 */
package de.lorletec.common.databinding;

import de.lorletec.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCommunityFilterCityItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView secondaryText;

    public final TextView primaryText;

    private ActivityCommunityFilterCityItemBinding(LinearLayout rootView,
            TextView secondaryText, TextView primaryText) {
        this.rootView = rootView;
        this.secondaryText = secondaryText;
        this.primaryText = primaryText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCommunityFilterCityItemBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCommunityFilterCityItemBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so it only supplies layout parameters.
        // Attaching is then done by hand, and parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.community_filter_city_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCommunityFilterCityItemBinding bind(View rootView) {
        int id;
        // id always holds the last id looked up. Breaking out of the labelled block therefore
        // leaves it on the first missing child, and the exception names that child.
        missingId: {
            id = R.id.secondaryText;
            TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R.id.primaryText;
            TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a view with another root type fails here with a
            // ClassCastException.
            return new ActivityCommunityFilterCityItemBinding((LinearLayout) rootView, secondaryText,
                    primaryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
