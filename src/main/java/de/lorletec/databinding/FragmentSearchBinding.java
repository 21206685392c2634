/*
 * Binds the views of the fragment_search layout to typed final fields so callers reach each child
 * without their own lookups. Either inflate overload creates the view tree and hands its root to
 * bind, which can also be called directly on a tree inflated elsewhere. bind looks up thirty-seven
 * child views by resource id in a fixed order and builds the binding only when every one is found;
 * the first missing id ends the lookup with an exception naming that id. The resulting object
 * holds no other state and never changes after construction.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.lorletec.R;

public final class FragmentSearchBinding implements ViewBinding {
    /**
     * Root of the bound tree, cast to FrameLayout in bind; getRoot hands this same instance to
     * callers such as a fragment's onCreateView.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found under the id recyclerView3, not an id spelled like this field, so renaming either side
     * does not keep them in step.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView firstHeader;

    @NonNull
    public final RecyclerView firstRecyclerView;

    @NonNull
    public final ProgressBar firstProgressBar;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final TextView secondHeader;

    /**
     * Found under the id secondRecyclerView2; a different field from secondaryRecyclerView, which
     * has its own id.
     */
    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final ProgressBar secondProgressBar;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final LinearLayout secondLayout;

    /**
     * Declared as AppCompatTextView rather than TextView, so the view behind firstLabel must be
     * that class or a subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final AppCompatTextView firstLabel;

    /**
     * Found under the id materialButton2 and typed as the Material Components button, so the
     * layout must use that class for this id.
     */
    @NonNull
    public final MaterialButton materialButton;

    @NonNull
    public final RecyclerView thirdRecyclerView;

    @NonNull
    public final ProgressBar thirdProgressBar;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final LinearLayout thirdLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final AppCompatTextView secondLabel;

    /**
     * Bound from the id secondaryRecyclerView and sits in the middle of the lookup order, between
     * secondLabel and fourthHeader.
     */
    @NonNull
    public final RecyclerView secondaryRecyclerView;

    @NonNull
    public final TextView fourthHeader;

    @NonNull
    public final RecyclerView fourthRecyclerView;

    @NonNull
    public final ProgressBar fourthProgressBar;

    @NonNull
    public final TextView fourthTextView;

    @NonNull
    public final LinearLayout fourthLayout;

    @NonNull
    public final TextView fifthHeader;

    @NonNull
    public final RecyclerView fifthRecyclerView;

    @NonNull
    public final ProgressBar fifthProgressBar;

    /**
     * Found under the id fifthTextView2 rather than fifthTextView.
     */
    @NonNull
    public final TextView fifthTextView;

    @NonNull
    public final LinearLayout fifthLayout;

    @NonNull
    public final TextView sixthHeader;

    @NonNull
    public final RecyclerView sixthRecyclerView;

    @NonNull
    public final ProgressBar sixthProgressBar;

    /**
     * Found under the id labelFourth, whose name shares nothing with this field; look here before
     * renaming either one.
     */
    @NonNull
    public final TextView sixthTextView;

    @NonNull
    public final LinearLayout sixthLayout;

    @NonNull
    public final AppCompatTextView thirdLabel;

    private FragmentSearchBinding(@NonNull final FrameLayout rootView,
                                  @NonNull final RecyclerView recyclerView,
                                  @NonNull final TextView firstHeader,
                                  @NonNull final RecyclerView firstRecyclerView,
                                  @NonNull final ProgressBar firstProgressBar,
                                  @NonNull final TextView firstTextView,
                                  @NonNull final LinearLayout firstLayout,
                                  @NonNull final TextView secondHeader,
                                  @NonNull final RecyclerView secondRecyclerView,
                                  @NonNull final ProgressBar secondProgressBar,
                                  @NonNull final TextView secondTextView,
                                  @NonNull final LinearLayout secondLayout,
                                  @NonNull final AppCompatTextView firstLabel,
                                  @NonNull final MaterialButton materialButton,
                                  @NonNull final RecyclerView thirdRecyclerView,
                                  @NonNull final ProgressBar thirdProgressBar,
                                  @NonNull final TextView thirdTextView,
                                  @NonNull final LinearLayout thirdLayout,
                                  @NonNull final ScrollView scrollView,
                                  @NonNull final AppCompatEditText editText,
                                  @NonNull final AppCompatTextView secondLabel,
                                  @NonNull final RecyclerView secondaryRecyclerView,
                                  @NonNull final TextView fourthHeader,
                                  @NonNull final RecyclerView fourthRecyclerView,
                                  @NonNull final ProgressBar fourthProgressBar,
                                  @NonNull final TextView fourthTextView,
                                  @NonNull final LinearLayout fourthLayout,
                                  @NonNull final TextView fifthHeader,
                                  @NonNull final RecyclerView fifthRecyclerView,
                                  @NonNull final ProgressBar fifthProgressBar,
                                  @NonNull final TextView fifthTextView,
                                  @NonNull final LinearLayout fifthLayout,
                                  @NonNull final TextView sixthHeader,
                                  @NonNull final RecyclerView sixthRecyclerView,
                                  @NonNull final ProgressBar sixthProgressBar,
                                  @NonNull final TextView sixthTextView,
                                  @NonNull final LinearLayout sixthLayout,
                                  @NonNull final AppCompatTextView thirdLabel) {
        // The order of these assignments does not matter, but the order of the arguments in bind's
        // call does: many parameters share a type, so two RecyclerViews or TextViews passed in
        // swapped positions would still compile and bind the wrong views.
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.firstHeader = firstHeader;
        this.firstRecyclerView = firstRecyclerView;
        this.firstProgressBar = firstProgressBar;
        this.firstTextView = firstTextView;
        this.firstLayout = firstLayout;
        this.secondHeader = secondHeader;
        this.secondRecyclerView = secondRecyclerView;
        this.secondProgressBar = secondProgressBar;
        this.secondTextView = secondTextView;
        this.secondLayout = secondLayout;
        this.firstLabel = firstLabel;
        this.materialButton = materialButton;
        this.thirdRecyclerView = thirdRecyclerView;
        this.thirdProgressBar = thirdProgressBar;
        this.thirdTextView = thirdTextView;
        this.thirdLayout = thirdLayout;
        this.scrollView = scrollView;
        this.editText = editText;
        this.secondLabel = secondLabel;
        this.secondaryRecyclerView = secondaryRecyclerView;
        this.fourthHeader = fourthHeader;
        this.fourthRecyclerView = fourthRecyclerView;
        this.fourthProgressBar = fourthProgressBar;
        this.fourthTextView = fourthTextView;
        this.fourthLayout = fourthLayout;
        this.fifthHeader = fifthHeader;
        this.fifthRecyclerView = fifthRecyclerView;
        this.fifthProgressBar = fifthProgressBar;
        this.fifthTextView = fifthTextView;
        this.fifthLayout = fifthLayout;
        this.sixthHeader = sixthHeader;
        this.sixthRecyclerView = sixthRecyclerView;
        this.sixthProgressBar = sixthProgressBar;
        this.sixthTextView = sixthTextView;
        this.sixthLayout = sixthLayout;
        this.thirdLabel = thirdLabel;
    }

    /**
     * Returns the FrameLayout taken in bind, narrowing the View return type of the ViewBinding
     * interface.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching; with a null parent the inflater has no parent
     * layout params to build, so the layout_ width and height set on the root element are not
     * applied until the caller adds the view somewhere.
     */
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so the root gets layout params fitting that
     * parent; attaching is done here by hand instead of by the inflater, so the value passed to
     * bind is always the inflated layout root and never the parent.
     */
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value as the layout's own root; with true the inflater
        // would return the parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        // When attachToParent is true, parent must not be null, because addView is then called on
        // it; with false, parent may be null and nothing is added.
        if (attachToParent) {
            parent.addView(root);
        }
        // The tree is bound whether or not it was attached, so a failure in bind happens after the
        // view may already sit in the parent.
        return bind(root);
    }

    /**
     * Checks the children of rootView one by one; rootView must be a FrameLayout, and each child
     * must have the class its variable declares, since the generic result of findChildViewById is
     * cast to that variable's type on assignment.
     */
    @NonNull
    public static FragmentSearchBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each step first stores the id it is about to look up in id, then looks it up; a null
        // result breaks out of this labeled block, so after the block id still names the view that
        // was not found. Views later in the order are never searched once one is missing.
        missingId: {
            id = R.id.recyclerView3;
            // findChildViewById searches the descendants of rootView, so an id carried only by
            // rootView itself would not be found here.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.firstHeader;
            TextView firstHeader = ViewBindings.findChildViewById(rootView, id);
            if (firstHeader == null) {
                break missingId;
            }

            id = R.id.firstRecyclerView;
            RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (firstRecyclerView == null) {
                break missingId;
            }

            id = R.id.firstProgressBar;
            ProgressBar firstProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (firstProgressBar == null) {
                break missingId;
            }

            id = R.id.firstTextView;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.firstLayout;
            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.secondHeader;
            TextView secondHeader = ViewBindings.findChildViewById(rootView, id);
            if (secondHeader == null) {
                break missingId;
            }

            id = R.id.secondRecyclerView2;
            RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (secondRecyclerView == null) {
                break missingId;
            }

            id = R.id.secondProgressBar;
            ProgressBar secondProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (secondProgressBar == null) {
                break missingId;
            }

            id = R.id.secondTextView;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = R.id.secondLayout;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            // Example of the early exit: if the layout lacks firstLabel, the eleven lookups before
            // it succeed, id is left as R.id.firstLabel, the break skips every later lookup and
            // the constructor call, and the exception below names firstLabel.
            id = R.id.firstLabel;
            AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.materialButton2;
            MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
            if (materialButton == null) {
                break missingId;
            }

            id = R.id.thirdRecyclerView;
            RecyclerView thirdRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (thirdRecyclerView == null) {
                break missingId;
            }

            id = R.id.thirdProgressBar;
            ProgressBar thirdProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (thirdProgressBar == null) {
                break missingId;
            }

            id = R.id.thirdTextView;
            TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }

            id = R.id.thirdLayout;
            LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }

            // scrollView is checked like any other child; finding it says nothing about whether
            // the views after it sit inside it.
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.editText;
            AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.secondLabel;
            AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.secondaryRecyclerView;
            RecyclerView secondaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (secondaryRecyclerView == null) {
                break missingId;
            }

            id = R.id.fourthHeader;
            TextView fourthHeader = ViewBindings.findChildViewById(rootView, id);
            if (fourthHeader == null) {
                break missingId;
            }

            id = R.id.fourthRecyclerView;
            RecyclerView fourthRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (fourthRecyclerView == null) {
                break missingId;
            }

            id = R.id.fourthProgressBar;
            ProgressBar fourthProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (fourthProgressBar == null) {
                break missingId;
            }

            id = R.id.fourthTextView;
            TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fourthTextView == null) {
                break missingId;
            }

            id = R.id.fourthLayout;
            LinearLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourthLayout == null) {
                break missingId;
            }

            id = R.id.fifthHeader;
            TextView fifthHeader = ViewBindings.findChildViewById(rootView, id);
            if (fifthHeader == null) {
                break missingId;
            }

            id = R.id.fifthRecyclerView;
            RecyclerView fifthRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (fifthRecyclerView == null) {
                break missingId;
            }

            id = R.id.fifthProgressBar;
            ProgressBar fifthProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (fifthProgressBar == null) {
                break missingId;
            }

            id = R.id.fifthTextView2;
            TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fifthTextView == null) {
                break missingId;
            }

            id = R.id.fifthLayout;
            LinearLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
            if (fifthLayout == null) {
                break missingId;
            }

            id = R.id.sixthHeader;
            TextView sixthHeader = ViewBindings.findChildViewById(rootView, id);
            if (sixthHeader == null) {
                break missingId;
            }

            id = R.id.sixthRecyclerView;
            RecyclerView sixthRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (sixthRecyclerView == null) {
                break missingId;
            }

            id = R.id.sixthProgressBar;
            ProgressBar sixthProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (sixthProgressBar == null) {
                break missingId;
            }

            // This id, labelFourth, fills the sixthTextView parameter; the lookup order and the
            // constructor's argument order must stay in line with the fields.
            id = R.id.labelFourth;
            TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
            if (sixthTextView == null) {
                break missingId;
            }

            id = R.id.sixthLayout;
            LinearLayout sixthLayout = ViewBindings.findChildViewById(rootView, id);
            if (sixthLayout == null) {
                break missingId;
            }

            // Last of the thirty-seven lookups; if it passes, no break has happened and control
            // reaches the return, so the code after the block runs only on failure.
            id = R.id.thirdLabel;
            AppCompatTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            // The cast happens only here, after all children are found, so a root of the wrong
            // class surfaces as ClassCastException only when every child is present; otherwise the
            // missing-view exception comes first.
            return new FragmentSearchBinding((FrameLayout) rootView, recyclerView, firstHeader,
                    firstRecyclerView, firstProgressBar, firstTextView, firstLayout, secondHeader,
                    secondRecyclerView, secondProgressBar, secondTextView, secondLayout, firstLabel,
                    materialButton, thirdRecyclerView, thirdProgressBar, thirdTextView, thirdLayout,
                    scrollView, editText, secondLabel, secondaryRecyclerView, fourthHeader,
                    fourthRecyclerView, fourthProgressBar, fourthTextView, fourthLayout, fifthHeader,
                    fifthRecyclerView, fifthProgressBar, fifthTextView, fifthLayout, sixthHeader,
                    sixthRecyclerView, sixthProgressBar, sixthTextView, sixthLayout, thirdLabel);
        }
        // Reached only through a break, with id holding the first id that was not found;
        // getResourceName turns it into the full resource name, in the form package:id/entry, so
        // the message names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers that catch that type also catch a layout that
        // lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
