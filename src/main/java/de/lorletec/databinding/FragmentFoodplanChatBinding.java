/*
 * Binds the fragment_foodplan_chat layout, whose root is a CardViewConstraint, and exposes its
 * avatar, divider views, two empty-state texts, message list and input field as public final
 * fields. The inflate overloads inflate the layout detached, optionally add it to a parent, and
 * pass the root to bind. bind searches the eight children in the same order as the fields and
 * builds the binding only when every one is present. Otherwise it throws with the resource name of
 * the first missing child.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import de.lorletec.R;
import de.lorletec.view.cardViews.CardViewConstraint;

public final class FragmentFoodplanChatBinding implements ViewBinding {

    /**
     * Returned only by getRoot(). It is typed as the card class, so callers get that class's
     * methods without casting.
     */
    @NonNull
    private final CardViewConstraint rootView;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final Space dividerSpaceBottom;

    @NonNull
    public final Space dividerSpaceTop;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatTextView empty;

    @NonNull
    public final AppCompatTextView emptyTop;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final AppCompatEditText message;

    /**
     * Private, so every instance comes from bind with all eight views already checked for null.
     */
    private FragmentFoodplanChatBinding(@NonNull CardViewConstraint rootView,
            @NonNull RoundedImageView avatar, @NonNull Space dividerSpaceBottom,
            @NonNull Space dividerSpaceTop, @NonNull View dividerView,
            @NonNull AppCompatTextView empty, @NonNull AppCompatTextView emptyTop,
            @NonNull RecyclerView list, @NonNull AppCompatEditText message) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.dividerSpaceBottom = dividerSpaceBottom;
        this.dividerSpaceTop = dividerSpaceTop;
        this.dividerView = dividerView;
        this.empty = empty;
        this.emptyTop = emptyTop;
        this.list = list;
        this.message = message;
    }

    @Override
    @NonNull
    public CardViewConstraint getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFoodplanChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFoodplanChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is asked not to attach; attaching is done only by addView below. That
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_foodplan_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFoodplanChatBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each search, so after a break it names the child that was not
        // found.
        missingId: {
            id = R.id.avatar;
            // The lookup result takes the assigned type. If the layout's view under avatar is not
            // a RoundedImageView or a subclass, this assignment throws ClassCastException instead
            // of the missing-view exception.
            RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.dividerSpaceBottom;
            Space dividerSpaceBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerSpaceBottom == null) {
                break missingId;
            }

            id = R.id.dividerSpaceTop;
            Space dividerSpaceTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerSpaceTop == null) {
                break missingId;
            }

            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.empty;
            AppCompatTextView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.emptyTop;
            AppCompatTextView emptyTop = ViewBindings.findChildViewById(rootView, id);
            if (emptyTop == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.message;
            // message is searched last, so it is reported only when all seven earlier children
            // were found.
            AppCompatEditText message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a CardViewConstraint. A view tree
            // whose root has another type throws ClassCastException here.
            return new FragmentFoodplanChatBinding((CardViewConstraint) rootView, avatar,
                    dividerSpaceBottom, dividerSpaceTop, dividerView, empty, emptyTop, list,
                    message);
        }
        // getResourceName expands the stored id to its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
