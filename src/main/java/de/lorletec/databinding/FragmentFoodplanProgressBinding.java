/*
 * Binds the fragment_foodplan_progress layout, rooted in a CardViewConstraint, to seven typed
 * fields. These cover two chart images, a divider and its spacer, a progress view and two texts.
 * The inflate overloads inflate the layout detached and then call bind, which searches the
 * children in a fixed order and throws on the first missing one. Three fields are found under ids
 * that differ from their names, which matters when the layout is edited.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorletec.R;
import de.lorletec.view.FancyProgressView;
import de.lorletec.view.cardViews.CardViewConstraint;

public final class FragmentFoodplanProgressBinding implements ViewBinding {

    @NonNull
    private final CardViewConstraint rootView;

    @NonNull
    public final AppCompatImageView chart;

    @NonNull
    public final AppCompatImageView chartNew;

    /**
     * Found under the id progressDivider.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final Space dividerViewSpace;

    /**
     * Found under the id progress. The layout's view there must be a FancyProgressView, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final FancyProgressView kgLost;

    @NonNull
    public final AppCompatTextView lostText;

    /**
     * Found under the id virtualText.
     */
    @NonNull
    public final AppCompatTextView text;

    private FragmentFoodplanProgressBinding(@NonNull CardViewConstraint rootView,
            @NonNull AppCompatImageView chart, @NonNull AppCompatImageView chartNew,
            @NonNull View dividerView, @NonNull Space dividerViewSpace,
            @NonNull FancyProgressView kgLost, @NonNull AppCompatTextView lostText,
            @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.chart = chart;
        this.chartNew = chartNew;
        this.dividerView = dividerView;
        this.dividerViewSpace = dividerViewSpace;
        this.kgLost = kgLost;
        this.lostText = lostText;
        this.text = text;
    }

    @Override
    @NonNull
    public CardViewConstraint getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is detached and gets no parent layout params.
     */
    @NonNull
    public static FragmentFoodplanProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFoodplanProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_foodplan_progress, parent, false);
        // Attaching happens only here and needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFoodplanProgressBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being searched, so after a break it identifies the missing child
        // for the message below.
        missingId: {
            id = R.id.chart;
            AppCompatImageView chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.chartNew;
            AppCompatImageView chartNew = ViewBindings.findChildViewById(rootView, id);
            if (chartNew == null) {
                break missingId;
            }

            id = R.id.progressDivider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.dividerViewSpace;
            Space dividerViewSpace = ViewBindings.findChildViewById(rootView, id);
            if (dividerViewSpace == null) {
                break missingId;
            }

            // Only the first missing id is reported. If both progress and lostText are absent, the
            // message names progress, because lostText is never searched.
            id = R.id.progress;
            FancyProgressView kgLost = ViewBindings.findChildViewById(rootView, id);
            if (kgLost == null) {
                break missingId;
            }

            id = R.id.lostText;
            AppCompatTextView lostText = ViewBindings.findChildViewById(rootView, id);
            if (lostText == null) {
                break missingId;
            }

            id = R.id.virtualText;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root is cast rather than searched. A root of another type throws
            // ClassCastException here, after all seven lookups have succeeded.
            return new FragmentFoodplanProgressBinding((CardViewConstraint) rootView, chart,
                    chartNew, dividerView, dividerViewSpace, kgLost, lostText, text);
        }
        // The message follows the layout id, not the field name. A missing dividerView, for
        // example, is reported under progressDivider.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
