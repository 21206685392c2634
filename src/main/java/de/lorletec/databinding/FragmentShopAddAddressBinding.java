/*
 * Wraps the views of the fragment_shop_add_address layout, a ScrollView tree, in typed final
 * fields so callers reach them without repeated lookups. Callers get an instance either through
 * inflate, which builds the tree from the layout resource and then delegates to bind, or through
 * bind alone for a tree that is already inflated. bind looks up every required child by resource
 * ID in a fixed sequence, stops at the first one it cannot find, and throws with that ID's
 * resource name. Only when all lookups succeed does it call the private constructor, so every
 * field of a finished instance is non-null.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

import de.lorletec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentShopAddAddressBinding implements ViewBinding {
  /**
   * Root of the inflated tree as returned by getRoot; bind casts the passed view to ScrollView, so
   * the layout's top element must be one or construction fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Field names do not always follow resource IDs: editText1 matches R.id.editText1, but several
   * fields are filled from IDs with other names, so check the lookup in bind before renaming a
   * view or an ID in the layout.
   */
  @NonNull
  public final AppCompatEditText editText1;

  @NonNull
  public final AppCompatEditText editText10;

  @NonNull
  public final AppCompatEditText editText11;

  @NonNull
  public final AppCompatEditText editText12;

  @NonNull
  public final AppCompatEditText editText13;

  @NonNull
  public final AppCompatEditText editText14;

  @NonNull
  public final AppCompatEditText editText15;

  @NonNull
  public final AppCompatEditText editText16;

  @NonNull
  public final AppCompatEditText editText17;

  @NonNull
  public final AppCompatEditText editText18;

  @NonNull
  public final AppCompatEditText editText2;

  @NonNull
  public final AppCompatEditText editText3;

  @NonNull
  public final AppCompatEditText editText4;

  @NonNull
  public final AppCompatEditText editText5;

  @NonNull
  public final AppCompatEditText editText6;

  /**
   * Filled from R.id.passwordInput rather than an editText7 ID; the other editText fields, 1 to 6
   * and 8 to 18, read IDs of their own name.
   */
  @NonNull
  public final AppCompatEditText editText7;

  @NonNull
  public final AppCompatEditText editText8;

  @NonNull
  public final AppCompatEditText editText9;

  /**
   * group1 reads R.id.group1 but group2 reads R.id.group22; both are ConstraintLayout Group
   * helpers, which are views themselves and so are found by the same lookup as the widgets.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  /**
   * Filled from R.id.iconImage.
   */
  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final MaterialButton button;

  /**
   * Filled from R.id.checkBox2.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * Filled from R.id.progressIndicator; that view must be a ProgressBar or subclass for the cast
   * in bind to pass.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Refers to the same object as rootView: bind casts the root itself instead of searching for a
   * child, so no separate ScrollView backs this field.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Filled from R.id.textView12, not R.id.textView1; likewise textView2 comes from textView22, and
   * textView11 to textView16 come from IDs with a trailing 2 (textView112, textView122 and so on),
   * so field textView12 reads R.id.textView122.
   */
  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final AppCompatTextView textView12;

  @NonNull
  public final AppCompatTextView textView13;

  @NonNull
  public final AppCompatTextView textView14;

  @NonNull
  public final AppCompatTextView textView15;

  @NonNull
  public final AppCompatTextView textView16;

  @NonNull
  public final AppCompatTextView textView17;

  /**
   * Filled from R.id.messageText.
   */
  @NonNull
  public final AppCompatTextView textView18;

  @NonNull
  public final AppCompatTextView textView19;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView20;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AppCompatTextView textView9;

  /**
   * Arguments are positional and many share a type, so their order must match the call at the end
   * of bind exactly; swapping two AppCompatEditText arguments would still compile and bind the
   * wrong widgets. The order follows the lookup sequence in bind, not the field declarations.
   */
  private FragmentShopAddAddressBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatEditText editText1, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatEditText editText2,
      @NonNull Group group1, @NonNull AppCompatEditText editText3,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4,
      @NonNull AppCompatEditText editText4, @NonNull AppCompatImageView imageView1,
      @NonNull AppCompatEditText editText5, @NonNull AppCompatTextView textView5,
      @NonNull AppCompatTextView textView6, @NonNull AppCompatEditText editText6,
      @NonNull AppCompatEditText editText7, @NonNull AppCompatTextView textView7,
      @NonNull AppCompatTextView textView8, @NonNull AppCompatEditText editText8,
      @NonNull AppCompatEditText editText9, @NonNull AppCompatTextView textView9,
      @NonNull AppCompatTextView textView10, @NonNull AppCompatEditText editText10,
      @NonNull AppCompatEditText editText11, @NonNull AppCompatTextView textView11,
      @NonNull AppCompatTextView textView12, @NonNull AppCompatEditText editText12,
      @NonNull AppCompatEditText editText13, @NonNull AppCompatTextView textView13,
      @NonNull AppCompatTextView textView14, @NonNull AppCompatEditText editText14,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatTextView textView15,
      @NonNull Group group2, @NonNull AppCompatEditText editText15,
      @NonNull AppCompatTextView textView16, @NonNull AppCompatTextView textView17,
      @NonNull AppCompatEditText editText16, @NonNull MaterialButton button,
      @NonNull AppCompatTextView textView18, @NonNull AppCompatEditText editText17,
      @NonNull AppCompatTextView textView19, @NonNull AppCompatTextView textView20,
      @NonNull AppCompatEditText editText18) {
    this.rootView = rootView;
    this.editText1 = editText1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.editText2 = editText2;
    this.group1 = group1;
    this.editText3 = editText3;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.editText4 = editText4;
    this.imageView1 = imageView1;
    this.editText5 = editText5;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.editText6 = editText6;
    this.editText7 = editText7;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.editText8 = editText8;
    this.editText9 = editText9;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.editText10 = editText10;
    this.editText11 = editText11;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.editText12 = editText12;
    this.editText13 = editText13;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.editText14 = editText14;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.checkBox = checkBox;
    this.textView15 = textView15;
    this.group2 = group2;
    this.editText15 = editText15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.editText16 = editText16;
    this.button = button;
    this.textView18 = textView18;
    this.editText17 = editText17;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.editText18 = editText18;
  }

  /**
   * Returns the same ScrollView that was handed to bind, that is, the top of the tree that inflate
   * created.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentShopAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it; with
   * false, parent may be null.
   */
  @NonNull
  public static FragmentShopAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to parent from
    // the root's layout attributes without attaching it; attaching is done separately below so one
    // path serves both cases.
    View root = inflater.inflate(R.layout.fragment_shop_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so when attachToParent is true a missing child still throws here
    // even though the root has already been added to parent.
    return bind(root);
  }

  /**
   * Fails with NullPointerException if any required child is absent, and with ClassCastException
   * if a found view or the root is not of the declared type; a lookup that returns null never
   * reaches the constructor.
   */
  @NonNull
  public static FragmentShopAddAddressBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; because each step assigns it before searching, its
    // value after a break names exactly the view that was not found.
    int id;
    // Labeled block used as a single exit: every failed lookup does break missingId, which jumps
    // past the return to the shared error code after the block instead of throwing at each view.
    missingId: {
      // findChildViewById searches below rootView and returns null when no descendant carries the
      // ID; the checks run in this order, so only the first missing view is reported even if
      // several are absent.
      id = R.id.editText1;
      AppCompatEditText editText1 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.textView12;
      AppCompatTextView textView1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView22;
      AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.editText2;
      AppCompatEditText editText2 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.group1;
      Group group1 = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.editText3;
      AppCompatEditText editText3 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.textView3;
      AppCompatTextView textView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      AppCompatTextView textView4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.editText4;
      AppCompatEditText editText4 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView imageView1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.editText5;
      AppCompatEditText editText5 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText5 == null) {
        break missingId;
      }

      id = R.id.textView5;
      AppCompatTextView textView5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      AppCompatTextView textView6 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.editText6;
      AppCompatEditText editText6 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText6 == null) {
        break missingId;
      }

      // Example: if the layout lacks R.id.passwordInput, id holds that value at the break, every
      // later lookup is skipped, and the thrown message ends with the resource name of
      // passwordInput.
      id = R.id.passwordInput;
      AppCompatEditText editText7 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText7 == null) {
        break missingId;
      }

      id = R.id.textView7;
      AppCompatTextView textView7 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      AppCompatTextView textView8 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.editText8;
      AppCompatEditText editText8 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText8 == null) {
        break missingId;
      }

      id = R.id.editText9;
      AppCompatEditText editText9 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText9 == null) {
        break missingId;
      }

      id = R.id.textView9;
      AppCompatTextView textView9 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textView10;
      AppCompatTextView textView10 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.editText10;
      AppCompatEditText editText10 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText10 == null) {
        break missingId;
      }

      id = R.id.editText11;
      AppCompatEditText editText11 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText11 == null) {
        break missingId;
      }

      id = R.id.textView112;
      AppCompatTextView textView11 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView122;
      AppCompatTextView textView12 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.editText12;
      AppCompatEditText editText12 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText12 == null) {
        break missingId;
      }

      id = R.id.editText13;
      AppCompatEditText editText13 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText13 == null) {
        break missingId;
      }

      id = R.id.textView132;
      AppCompatTextView textView13 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView142;
      AppCompatTextView textView14 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.editText14;
      AppCompatEditText editText14 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText14 == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup here: the root itself is the ScrollView, and this cast throws ClassCastException
      // before construction if the layout root is any other type.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.checkBox2;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.textView152;
      AppCompatTextView textView15 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.group22;
      Group group2 = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.editText15;
      AppCompatEditText editText15 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText15 == null) {
        break missingId;
      }

      id = R.id.textView162;
      AppCompatTextView textView16 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      AppCompatTextView textView17 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.editText16;
      AppCompatEditText editText16 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText16 == null) {
        break missingId;
      }

      // The button field reads R.id.add, which must be a MaterialButton or subclass.
      id = R.id.add;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.messageText;
      AppCompatTextView textView18 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.editText17;
      AppCompatEditText editText17 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText17 == null) {
        break missingId;
      }

      id = R.id.textView19;
      AppCompatTextView textView19 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      AppCompatTextView textView20 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.editText18;
      AppCompatEditText editText18 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText18 == null) {
        break missingId;
      }

      // Reached only after all lookups passed; casting rootView again cannot fail here because the
      // same cast already succeeded above.
      return new FragmentShopAddAddressBinding((ScrollView) rootView, editText1, textView1,
          textView2, editText2, group1, editText3, textView3, textView4, editText4, imageView1,
          editText5, textView5, textView6, editText6, editText7, textView7, textView8, editText8,
          editText9, textView9, textView10, editText10, editText11, textView11, textView12, editText12,
          editText13, textView13, textView14, editText14, progressBar, scrollView, checkBox,
          textView15, group2, editText15, textView16, textView17, editText16, button, textView18,
          editText17, textView19, textView20, editText18);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; it
    // throws Resources.NotFoundException instead if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise on bind and on both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
