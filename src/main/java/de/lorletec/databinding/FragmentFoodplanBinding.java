/*
 * Binds the fragment_foodplan layout, rooted in a NestedScrollView, and keeps 31 typed child
 * references as public final fields, so the screen can reach them without repeated lookups. Both
 * inflate overloads inflate the layout detached from any parent, optionally add it, and then hand
 * the root to bind. bind resolves 30 children by id in a fixed order and reuses the root itself
 * for one more field. The first id that cannot be found stops the search and is reported by
 * resource name. Several fields have names unlike their layout ids, so bind is where to check the
 * mapping when the layout changes.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavio.ui.ExoPlayerView;
import com.google.android.material.button.MaterialButton;

import de.lorletec.R;
import de.lorletec.view.cardViews.CardViewConstraint;
import de.lorletec.view.cardViews.CardViewLinear;

public final class FragmentFoodplanBinding implements ViewBinding {

    /**
     * Returned by getRoot(). The timeTypeMarginText field points to this same view.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final Barrier barrier;

    /**
     * Found under the id button, not under an id named frameLayout. The MaterialButton field
     * further down is a different view, found under upgradeButton.
     */
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Found under the id buttonText.
     */
    @NonNull
    public final TextView textView;

    @NonNull
    public final AppCompatImageView checkboxImage;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatImageView imageCircle;

    /**
     * Found under the id movieView.
     */
    @NonNull
    public final ExoPlayerView playerView;

    @NonNull
    public final AppCompatTextView text;

    @NonNull
    public final AppCompatTextView text1;

    @NonNull
    public final AppCompatTextView text2;

    @NonNull
    public final AppCompatTextView text3;

    /**
     * Found under the id textBox.
     */
    @NonNull
    public final CardViewConstraint constraintCard;

    @NonNull
    public final Space textMargin;

    @NonNull
    public final AppCompatTextView timeText;

    /**
     * Found under the id timeTypeBox.
     */
    @NonNull
    public final CardViewConstraint constraintCard2;

    @NonNull
    public final View timeTypeColor;

    @NonNull
    public final Space timeTypeMargin;

    @NonNull
    public final Space timeTypeMargin1;

    @NonNull
    public final Space timeTypeMargin2;

    /**
     * Not looked up by id. bind assigns the root itself, so this field and getRoot() return the
     * same NestedScrollView.
     */
    @NonNull
    public final NestedScrollView timeTypeMarginText;

    /**
     * Found under the id upgradeButton.
     */
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final AppCompatTextView upgradeText;

    @NonNull
    public final Space virtualMargin;

    @NonNull
    public final Space virtualMargin1;

    @NonNull
    public final Space virtualMargin2;

    @NonNull
    public final Space virtualMargin3;

    @NonNull
    public final Space virtualMargin4;

    @NonNull
    public final Space virtualMargin5;

    @NonNull
    public final AppCompatTextView virtualText;

    @NonNull
    public final View virtualTypeColor;

    /**
     * Found under the id virtualTypeMargin.
     */
    @NonNull
    public final CardViewLinear linearCard;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. Many adjacent parameters share a type, for example six Space values in a row. Argument
     * order here must match the call in bind, because a swap would still compile.
     */
    private FragmentFoodplanBinding(@NonNull NestedScrollView rootView,
            @NonNull Barrier barrier, @NonNull FrameLayout frameLayout, @NonNull TextView textView,
            @NonNull AppCompatImageView checkboxImage, @NonNull AppCompatImageView image,
            @NonNull AppCompatImageView imageCircle, @NonNull ExoPlayerView playerView,
            @NonNull AppCompatTextView text, @NonNull AppCompatTextView text1,
            @NonNull AppCompatTextView text2, @NonNull AppCompatTextView text3,
            @NonNull CardViewConstraint constraintCard, @NonNull Space textMargin,
            @NonNull AppCompatTextView timeText, @NonNull CardViewConstraint constraintCard2,
            @NonNull View timeTypeColor, @NonNull Space timeTypeMargin,
            @NonNull Space timeTypeMargin1, @NonNull Space timeTypeMargin2,
            @NonNull NestedScrollView timeTypeMarginText,
            @NonNull MaterialButton button, @NonNull AppCompatTextView upgradeText,
            @NonNull Space virtualMargin, @NonNull Space virtualMargin1,
            @NonNull Space virtualMargin2, @NonNull Space virtualMargin3,
            @NonNull Space virtualMargin4, @NonNull Space virtualMargin5,
            @NonNull AppCompatTextView virtualText, @NonNull View virtualTypeColor,
            @NonNull CardViewLinear linearCard) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.frameLayout = frameLayout;
        this.textView = textView;
        this.checkboxImage = checkboxImage;
        this.image = image;
        this.imageCircle = imageCircle;
        this.playerView = playerView;
        this.text = text;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.constraintCard = constraintCard;
        this.textMargin = textMargin;
        this.timeText = timeText;
        this.constraintCard2 = constraintCard2;
        this.timeTypeColor = timeTypeColor;
        this.timeTypeMargin = timeTypeMargin;
        this.timeTypeMargin1 = timeTypeMargin1;
        this.timeTypeMargin2 = timeTypeMargin2;
        this.timeTypeMarginText = timeTypeMarginText;
        this.button = button;
        this.upgradeText = upgradeText;
        this.virtualMargin = virtualMargin;
        this.virtualMargin1 = virtualMargin1;
        this.virtualMargin2 = virtualMargin2;
        this.virtualMargin3 = virtualMargin3;
        this.virtualMargin4 = virtualMargin4;
        this.virtualMargin5 = virtualMargin5;
        this.virtualText = virtualText;
        this.virtualTypeColor = virtualTypeColor;
        this.linearCard = linearCard;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Shorthand that inflates with no parent, leaving the root detached and without parent layout
     * params.
     */
    @NonNull
    public static FragmentFoodplanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFoodplanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; attaching happens only through addView
        // below. That step requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_foodplan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFoodplanBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it holding the id of the first
        // missing child. The code after this block turns that id into the error message.
        missingId: {
            id = R.id.barrier;
            // The lookup result takes the type of the variable it is assigned to. If the layout
            // declares a view of another class under this id, the assignment throws
            // ClassCastException rather than the missing-view exception.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.button;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.buttonText;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.checkboxImage;
            AppCompatImageView checkboxImage = ViewBindings.findChildViewById(rootView, id);
            if (checkboxImage == null) {
                break missingId;
            }

            // Lookups run in this fixed order. If both checkboxImage and image are missing, only
            // checkboxImage is reported, because the break happens at its check and image is never
            // searched.
            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.imageCircle;
            AppCompatImageView imageCircle = ViewBindings.findChildViewById(rootView, id);
            if (imageCircle == null) {
                break missingId;
            }

            id = R.id.movieView;
            ExoPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.text;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.text1;
            AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.text3;
            AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.textBox;
            CardViewConstraint constraintCard = ViewBindings.findChildViewById(rootView, id);
            if (constraintCard == null) {
                break missingId;
            }

            id = R.id.textMargin;
            Space textMargin = ViewBindings.findChildViewById(rootView, id);
            if (textMargin == null) {
                break missingId;
            }

            id = R.id.timeText;
            AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.timeTypeBox;
            CardViewConstraint constraintCard2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintCard2 == null) {
                break missingId;
            }

            id = R.id.timeTypeColor;
            View timeTypeColor = ViewBindings.findChildViewById(rootView, id);
            if (timeTypeColor == null) {
                break missingId;
            }

            id = R.id.timeTypeMargin;
            Space timeTypeMargin = ViewBindings.findChildViewById(rootView, id);
            if (timeTypeMargin == null) {
                break missingId;
            }

            id = R.id.timeTypeMargin1;
            Space timeTypeMargin1 = ViewBindings.findChildViewById(rootView, id);
            if (timeTypeMargin1 == null) {
                break missingId;
            }

            id = R.id.timeTypeMargin2;
            Space timeTypeMargin2 = ViewBindings.findChildViewById(rootView, id);
            if (timeTypeMargin2 == null) {
                break missingId;
            }

            // The root view is cast and reused rather than searched for, so no null check guards
            // this field. A root that is not a NestedScrollView throws ClassCastException here,
            // before the remaining lookups run.
            NestedScrollView timeTypeMarginText = (NestedScrollView) rootView;

            id = R.id.upgradeButton;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.upgradeText;
            AppCompatTextView upgradeText = ViewBindings.findChildViewById(rootView, id);
            if (upgradeText == null) {
                break missingId;
            }

            id = R.id.virtualMargin;
            Space virtualMargin = ViewBindings.findChildViewById(rootView, id);
            if (virtualMargin == null) {
                break missingId;
            }

            id = R.id.virtualMargin1;
            Space virtualMargin1 = ViewBindings.findChildViewById(rootView, id);
            if (virtualMargin1 == null) {
                break missingId;
            }

            id = R.id.virtualMargin2;
            Space virtualMargin2 = ViewBindings.findChildViewById(rootView, id);
            if (virtualMargin2 == null) {
                break missingId;
            }

            id = R.id.virtualMargin3;
            Space virtualMargin3 = ViewBindings.findChildViewById(rootView, id);
            if (virtualMargin3 == null) {
                break missingId;
            }

            id = R.id.virtualMargin4;
            Space virtualMargin4 = ViewBindings.findChildViewById(rootView, id);
            if (virtualMargin4 == null) {
                break missingId;
            }

            id = R.id.virtualMargin5;
            Space virtualMargin5 = ViewBindings.findChildViewById(rootView, id);
            if (virtualMargin5 == null) {
                break missingId;
            }

            id = R.id.virtualText;
            AppCompatTextView virtualText = ViewBindings.findChildViewById(rootView, id);
            if (virtualText == null) {
                break missingId;
            }

            id = R.id.virtualTypeColor;
            View virtualTypeColor = ViewBindings.findChildViewById(rootView, id);
            if (virtualTypeColor == null) {
                break missingId;
            }

            // virtualTypeMargin is the last lookup. It is reported only when all 29 earlier
            // lookups succeeded.
            id = R.id.virtualTypeMargin;
            CardViewLinear linearCard = ViewBindings.findChildViewById(rootView, id);
            if (linearCard == null) {
                break missingId;
            }

            // The same root is passed twice, once as rootView and once as timeTypeMarginText, so
            // both fields refer to one object.
            return new FragmentFoodplanBinding((NestedScrollView) rootView, barrier,
                    frameLayout, textView, checkboxImage, image, imageCircle, playerView, text, text1,
                    text2, text3, constraintCard, textMargin, timeText, constraintCard2, timeTypeColor,
                    timeTypeMargin, timeTypeMargin1, timeTypeMargin2, timeTypeMarginText,
                    button, upgradeText, virtualMargin, virtualMargin1, virtualMargin2,
                    virtualMargin3, virtualMargin4, virtualMargin5, virtualText, virtualTypeColor,
                    linearCard);
        }
        // Reached only through a break. getResourceName turns the stored id into its full resource
        // name for the message, so the message shows the layout id (for example upgradeButton)
        // rather than the field name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
