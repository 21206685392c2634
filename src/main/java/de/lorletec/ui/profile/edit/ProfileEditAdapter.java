/*
 * Builds and binds the rows of a profile editing list in a RecyclerView. getItemViewType turns
 * each EditItem in the inherited items list into a view type, onCreateViewHolder picks a nested
 * holder class for that type, and each holder's bindData fills its views, with the item able to
 * claim the binding through its bind hooks. User input flows back through text watchers, check
 * listeners, setHolderChecked and setCheckedState into the EditItem or the UserProfile, and
 * validateAll later checks those stored values against requiredFields. The adapter shares state
 * across its holders: focusPosition and focusPending, set by requestFocusOn or by the editor's
 * next action and used up by HighlightHolder on the next bind, plus watchers and sizes that are
 * created lazily and then cached. The empty protected on... methods are hooks that subclasses fill
 * in.
 */
package de.lorletec.ui.profile.edit;

import adapters2.RecyclerAdapterController;

import androidx.vectordrawable.graphics.drawable.ArgbEvaluator;
import app.config.BoolConstants;
import app.contract.ThemeView;
import app.profile.field.EditItem;
import app.profile.field.ProfileField;
import app.ui.picker.ListPopupHelper;
import app.ui.picker.SelectableItem;
import app.prefs.AuthDataStore;
import app.prefs.PreferenceStore;
import app.text.SpanLinkMovementMethod;
import app.util.AndroidUtils;
import app.util.ButtonStyler;
import app.util.EmptyUtils;
import app.util.EqualityUtils;
import app.util.SimpleTextWatcher;
import app.util.ViewUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import de.lorletec.R;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.view.DecimalInputWatcher;
import de.lorletec.view.SwitchOnOff;

import java.util.Calendar;
import java.util.List;

public class ProfileEditAdapter extends RecyclerAdapterController.BaseListAdapter<EditItem, RecyclerAdapterController.BaseViewHolder> {
    /**
     * Shared zero-length array, so clearing a view's filters on every bind allocates nothing.
     */
    private static final InputFilter[] EMPTY_FILTERS = new InputFilter[0];

    /**
     * Base of every holder here. It adds one-shot focus handling: when the bound row matches the
     * adapter's focusPosition, the row takes the first of three reactions: focus its editor, click
     * its label row, or fade out. Subclasses expose their views through the three getters below.
     * Here they return null, so for a plain holder only the fade step could run, and it does
     * nothing without a row view.
     */
    private class HighlightHolder extends RecyclerAdapterController.BindableViewHolder<EditItem> {

        public HighlightHolder(View itemView) {
            super(itemView);
        }

        public HighlightHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        /**
         * Returns true only when an editor exists and is visible. Requesting focus both ways and
         * then showing the soft keyboard lets the user type at once.
         */
        private boolean focusIfVisible() {
            View et = getEditorView();
            if (et != null && et.getVisibility() == View.VISIBLE) {
                et.requestFocus();
                et.requestFocusFromTouch();
                AndroidUtils.showSoftInput(context, et);
                return true;
            }
            return false;
        }

        /**
         * Performs a click on the whole row when a visible label exists, so the row's own click
         * listener runs as if the user had tapped it.
         */
        private boolean clickIfVisible() {
            View lv = getLabelView();
            if (lv != null && lv.getVisibility() == View.VISIBLE) {
                itemView.performClick();
                return true;
            }
            return false;
        }

        /**
         * Fades the row to transparent over 1500 ms and then sets it GONE. The start callback
         * makes the view VISIBLE first, so a row that was hidden can still be seen while it fades.
         */
        private void fadeOutView() {
            View v = getRowView();
            if (v != null) {
                v.animate().alpha(0).setDuration(1500).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        v.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        v.setVisibility(View.GONE);
                    }
                });
            }
        }

        /**
         * Overridable view getters. A null result tells highlightIfFocused that the holder lacks
         * that view, and the matching step is skipped.
         */
        protected View getEditorView() {
            return null;
        }

        protected View getLabelView() {
            return null;
        }

        protected View getRowView() {
            return null;
        }

        /**
         * Uses up the focus mark: focusPosition is reset to -1 before anything else, so a later
         * rebind of the same row does nothing. The pulse runs only when focusPending is set, which
         * only requestFocusOn does. Example: requestFocusOn finds its field at index 4, giving
         * focusPosition 4 and focusPending true; binding position 4 then pulses the row and tries
         * the editor, then the label click, then the fade.
         */
        protected void highlightIfFocused(int position) {
            if (focusPosition >= 0 && position == focusPosition) {
                focusPosition = -1;
                if (focusPending) {
                    focusPending = false;
                    pulseBackground(itemView);
                }
                if (focusIfVisible()) {
                    return;
                }
                if (clickIfVisible()) {
                    return;
                }
                fadeOutView();
            }
        }

        /**
         * Static, so the lambda captures only the view. An ArgbEvaluator-driven ValueAnimator
         * yields a boxed ARGB int, hence the cast.
         */
        private static void setAnimatedColor(View v, ValueAnimator animation) {
            v.setBackgroundColor((int) animation.getAnimatedValue());
        }

        /**
         * Pulses white to light gray and back. The ArgbEvaluator blends each color channel
         * separately, whereas plain int interpolation would pass through unrelated colors.
         * playSequentially starts fadeOut only after fadeIn ends, and its 200 ms start delay holds
         * the gray for that long. Both animators share one listener that writes into the same
         * view, and their durations are the animator default.
         */
        private void pulseBackground(View v) {
            ValueAnimator.AnimatorUpdateListener listener = animation -> ProfileEditAdapter.HighlightHolder.setAnimatedColor(v, animation);
            ValueAnimator fadeIn = ValueAnimator.ofInt(Color.WHITE, Color.LTGRAY);
            fadeIn.setEvaluator(ArgbEvaluator.getInstance());
            fadeIn.addUpdateListener(listener);
            ValueAnimator fadeOut = ValueAnimator.ofInt(Color.LTGRAY, Color.WHITE);
            fadeOut.setEvaluator(ArgbEvaluator.getInstance());
            fadeOut.addUpdateListener(listener);
            fadeOut.setStartDelay(200);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playSequentially(fadeIn, fadeOut);
            animatorSet.start();
        }
    }//HighlightHolder

    /**
     * Row with an optional label and description. Title, header, highlighted and default layouts
     * use it directly, and the other holders extend it.
     */
    public class BaseHolder extends HighlightHolder {
        public TextView labelView;
        public TextView descriptionView;
        /**
         * Subclasses set this while bindData fills views. Their text and check listeners return
         * early while it is true, so values set during binding are not stored back as user input.
         */
        protected boolean updating;

        public BaseHolder(View itemView) {
            super(itemView);
            initViews();
        }

        public BaseHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            initViews();
        }

        /**
         * Either view may be null when the layout lacks that id, and the methods below check
         * before using them. setClickListener is overridable, so an EditableHolder already gets
         * its own tap handler from this call.
         */
        private void initViews() {
            labelView = itemView.findViewById(R.id.label);
            descriptionView = itemView.findViewById(R.id.description);
            setClickListener();
        }

        /**
         * Resolves the item from the current binding position, and a null result ends the click
         * silently. The external itemClickListener runs first and the onItemClicked hook second.
         * Nothing runs when no external listener is set, not even the hook.
         */
        private void onItemClick(View view) {
            if (itemClickListener != null) {
                int pos = getBindingAdapterPosition();
                //do not use get by position here, because pos may be -1
                EditItem i = getItemAt(pos);
                if (i == null) {
                    return;
                }
                itemClickListener.onItemClick(i, pos, view, BaseHolder.this);
                onItemClicked(i, pos, view, BaseHolder.this);
            }//if
        }

        /**
         * Sets a view up for one field. Only an EditText is touched by the first three steps.
         * inputType 0 falls back to plain text without suggestions. A lenLimit of 0 or less
         * removes every filter, so a recycled row never keeps the previous field's limit. An empty
         * hint clears the hint. watcherMode applies to any TextView: 0 removes both shared
         * watchers, 1 attaches the integer watcher and 2 the decimal one. Any other value leaves
         * the watchers as they are.
         */
        private void applyEditorConfig(TextView view, int inputType, int lenLimit, int watcherMode, CharSequence hint) {
            if (view instanceof EditText) {
                if (inputType != 0) {
                    view.setInputType(inputType);
                } else {
                    view.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                }

                if (lenLimit > 0) {
                    view.setFilters(new InputFilter[] { new InputFilter.LengthFilter(lenLimit) });
                } else {
                    view.setFilters(EMPTY_FILTERS);
                }

                if (!EmptyUtils.isEmptySequence(hint)) {
                    view.setHint(hint);
                } else {
                    view.setHint(null);
                }
            }

            if (watcherMode == 0) { //NONE
                if (integerWatcher != null) {
                    view.removeTextChangedListener(integerWatcher);
                }
                if (decimalWatcher != null) {
                    view.removeTextChangedListener(decimalWatcher);
                }
            } else if (watcherMode == 1) { //INTEGER
                // Both shared watchers are removed before the chosen one is added. This keeps at
                // most one copy on a recycled view and never leaves the other mode's watcher
                // attached. The watchers are single adapter-wide instances, so removal by identity
                // finds them on any view.
                view.removeTextChangedListener(getDecimalWatcher());
                view.removeTextChangedListener(getIntegerWatcher());
                view.addTextChangedListener(getIntegerWatcher());
            }  else if (watcherMode == 2) { //DECIMAL
                view.removeTextChangedListener(getIntegerWatcher());
                view.removeTextChangedListener(getDecimalWatcher());
                view.addTextChangedListener(getDecimalWatcher());
            }
        }

        /**
         * The item may take over binding through bindSecondary. Only when it returns false is the
         * label filled here.
         */
        @Override
        public void bindData(@Nullable EditItem data, int position) {
            if (data != null) {
                if (data.bindSecondary(this)) {
                    return;
                }
            }

            bindLabel(labelView, data);
        }

        /**
         * Configuration runs before setText, so the length filter and the chosen watcher already
         * apply to the new text.
         */
        protected void bindText(TextView view, CharSequence s, int descriptionId, int inputType, int lenLimit, int watcherMode, CharSequence hint) {
            applyEditorConfig(view, inputType, lenLimit, watcherMode, hint);
            view.setText(s);
            setDescriptionRes(descriptionId);
        }

        /**
         * A resource id of 0 hides the description view; any other id is shown as its text.
         */
        protected void setDescriptionRes(int labelId) {
            if (descriptionView == null) {
                return;
            }
            if (labelId == 0) {
                descriptionView.setVisibility(View.GONE);
            } else {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(labelId);
            }
        }

        /**
         * Precedence: the explicit description argument, then the field's literal descr, then the
         * field's descrRes, where 0 hides the view.
         */
        public void bindDescription(@NonNull ProfileField item, CharSequence description) {
            if (!EmptyUtils.isEmptySequence(description)) {
                setDescription(description);
            } else {
                if (!EmptyUtils.isEmptySequence(item.descr)) {
                    setDescription(item.descr);
                } else {
                    setDescriptionRes(item.descrRes);
                }
            }
        }

        /**
         * Spannable text gets the link movement method so its spans can be tapped. Plain text
         * leaves whatever movement method the view already had.
         */
        public void setDescription(CharSequence s) {
            if (descriptionView == null) {
                return;
            }
            if (EmptyUtils.isEmptySequence(s)) {
                descriptionView.setVisibility(View.GONE);
            } else {
                descriptionView.setVisibility(View.VISIBLE);
                if (s instanceof Spannable) {
                    descriptionView.setMovementMethod(SpanLinkMovementMethod.getInstance());
                }
                descriptionView.setText(s);
            }
        }

        /**
         * Overridable: EditableHolder replaces this listener with its own tap handler.
         */
        public void setClickListener() {
            itemView.setOnClickListener(this::onItemClick);
        }

        /**
         * data must be non-null whenever labelView exists. A required field gets " *" appended,
         * for example "Name" becomes "Name *". The concatenation turns the text into a plain
         * String, so any spans are dropped in that case.
         */
        public void bindLabel(TextView labelView, EditItem data) {
            if (labelView != null) {
                CharSequence txt;
                if (data.item == null) {
                    txt = data.text;
                } else {
                    if (data.inputType != 0) {
                        //a string resource id is given for the label
                        txt = itemView.getContext().getString(data.inputType);
                    } else {
                        //a prefilled text is preferred
                        txt = data.text != null ? data.text : data.item.getTitle(itemView.getContext());
                    }
                }

                if (requiredFields != null && requiredFields.contains(data.item)) {
                    labelView.setText(txt + " *");
                } else {
                    labelView.setText(txt);
                }
            }
        }
    }//BaseHolder

    /**
     * Generic row built from the base layout by createViewHolderByConstructor. It holds every
     * optional control: editor, auto-complete editor, checkbox, switch, value label with clear
     * icon, icon and action button. The item's bindItem decides which of them show.
     */
    public class EditableHolder extends BaseHolder {
        public EditText editor;
        public AppCompatAutoCompleteTextView autoEditor;
        public AppCompatCheckBox checkBox;
        public SwitchOnOff switchView;
        public TextView label;
        public TextView hintView;
        public View actionView;
        public View container;
        public ImageView iconView;
        public Drawable clearIcon;

        /**
         * The item last bound by the adapter's bindItem. onDrawableTouch writes the cleared title
         * into it, so it must be set before touches on the label arrive.
         */
        public EditItem model;

        /**
         * True while the adapter's bindItem runs bindEditable and reads the shown value back.
         */
        public boolean binding;
        /**
         * Width measured from the label's right edge that counts as the clear icon's touch area:
         * the editor's right padding plus the clear icon's intrinsic width. It stays 0 when the
         * row has no editor.
         */
        protected int  iconWidth;

        public EditableHolder(View itemView) {
            super(itemView);
            initViews2();
        }

        /**
         * Every view is optional, and a listener is attached only to a view that is present. A
         * read-only row gets no row click listener, and both editors are made non-clickable and
         * non-focusable so they cannot be typed into. The styler tint runs only when the theme is
         * enabled.
         */
        private void initViews2() {
            label = itemView.findViewById(R.id.value_text);
            actionView = itemView.findViewById(R.id.button);
            container = itemView.findViewById(R.id.container);
            switchView = itemView.findViewById(R.id.switch_view);
            hintView = itemView.findViewById(R.id.hint);
            checkBox = itemView.findViewById(R.id.checkbox);
            editor = itemView.findViewById(R.id.edit_text);
            autoEditor = itemView.findViewById(R.id.auto_complete);
            iconView = itemView.findViewById(R.id.icon);
            if (checkBox != null) {
                checkBox.setOnCheckedChangeListener(this::onToggleChanged);
            }
            if (label != null) {
                label.setOnTouchListener(this::onDrawableTouch);
            }
            if (editor != null) {
                editor.setOnEditorActionListener(this::onEditorAction);
            }

            if (actionView != null) {
                actionView.setOnClickListener(this::onActionClick);
            }

            ThemeView sr = styler;
            if (sr != null && sr.isThemeEnabled()) {
                styler.applySecondaryTint(itemView.getContext(), checkBox, switchView, actionView);
            }
            if (!readOnly) {
                setClickListener();
            } else {
                if (editor != null) {
                    editor.setClickable(false);
                    editor.setFocusable(false);
                    editor.setFocusableInTouchMode(false);
                }
                if (autoEditor != null) {
                    autoEditor.setClickable(false);
                    autoEditor.setFocusable(false);
                    autoEditor.setFocusableInTouchMode(false);
                }
            }
            // The switch reports to setHolderChecked, which finds the row's item from the binding
            // position rather than from model.
            if (switchView != null) {
                switchView.setOnCheckedChanged(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        setHolderChecked(EditableHolder.this, isChecked);
                    }
                });
            }
            // Runs last because iconWidth needs the editor, which is looked up above.
            initClearIcon();
        }

        private void onToggleChanged(CompoundButton compoundButton, boolean b) {
            onValueChanged(b);
        }

        /**
         * Returning true consumes the IME action or key event.
         */
        private boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            return onKeyAction(i, keyEvent);
        }

        private void onActionClick(View view) {
            notifyAction();
        }

        /**
         * Same flow as BaseHolder's click, but it uses getAdapterPosition and passes this
         * EditableHolder to the listener and the hook.
         */
        private void onItemTapped(View view) {
            if (itemClickListener != null) {
                int pos = getAdapterPosition();
                //do not use get by position here, because pos may be -1
                EditItem i = getItemAt(pos);
                if (i == null) {
                    return;
                }
                itemClickListener.onItemClick(i, pos, view, EditableHolder.this);
                onItemClicked(i, pos, view, EditableHolder.this);
            }//if
        }

        /**
         * Order: the base binds the label unless bindSecondary claims the row, then bindHeader may
         * claim it. Otherwise bindEditable hands the row to the item's bindItem.
         */
        @Override
        public void bindData(@Nullable EditItem data, int position) {
            super.bindData(data, position);
            if (data != null) {
                if (data.bindHeader(this)) {
                    return;
                }
            }

            bindEditable(this, data, position);
        }

        @Override
        public void setClickListener() {
            itemView.setOnClickListener(this::onItemTapped);
        }

        /**
         * The clear icon is tinted gray and bounded to an 18 dp square. iconWidth uses the
         * intrinsic width, not those bounds. Example: right padding 16 px plus intrinsic width 72
         * px gives 88 px.
         */
        protected void initClearIcon() {
            clearIcon = ViewUtils.getTintedDrawable(R.drawable.new_abc_ic_clear_material, R.color.light_gray_icon_color, itemView.getContext());
            int iw = AndroidUtils.dpToPixels(itemView.getResources(), 18);
            clearIcon.setBounds(0, 0, iw, iw);
            if (editor != null) {
                iconWidth = editor.getPaddingRight() + clearIcon.getIntrinsicWidth();
            }
        }

        /**
         * Swaps the row click for one that focuses the editor. bindEditorState restores
         * setClickListener when it hides the editor.
         */
        public void bindEditorClick() {
            itemView.setOnClickListener(this::focusEditor);
        }

        /**
         * The editor must exist whenever this listener is installed; bindEditorState installs it
         * only inside its editor-present branch.
         */
        private void focusEditor(View view) {
            if (editor.getVisibility() != View.VISIBLE) {
                return;
            }
            editor.requestFocus();
            editor.requestFocusFromTouch();
            AndroidUtils.showSoftInput(editor.getContext(), editor);
        }

        public void bindNumberValue(Number n, boolean showZero) {
            if (editor == null) {
                return;
            }

            String s = editor.getText().toString();
            String v = "";
            // The text stays empty when n is null, or when showZero is false and n equals
            // Integer 0. equals(0) matches only an Integer zero.
            if (n != null && (!n.equals(0) || showZero)) {
                v = String.valueOf(n);
            }

            // setText runs only when the text differs. A rebind with the same value therefore
            // keeps the cursor and does not fire the watchers.
            if (!EqualityUtils.stringsEqual(s, v)) {
                editor.setText(v);
            }

        }

        /**
         * The action button click reaches the listener with a null view and a null holder, unlike
         * a row tap. The onItemClicked hook is not called.
         */
        private void notifyAction() {
            int pos = getAdapterPosition();
            EditItem i = getItemAt(pos);
            if (itemClickListener == null || i == null) {
                return;
            }
            itemClickListener.onItemClick(i, pos, null, null);
        }

        private void onValueChanged(boolean isChecked) {
            setHolderChecked(this, isChecked);
        }

        /**
         * A next action, or an Enter key-down, moves focus to the following row: focusPosition
         * becomes the current position plus one, and that row is rebound. Example: pressing next
         * in row 3 sets focusPosition to 4 and rebinds row 4. focusPending stays false, so that
         * row does not pulse.
         */
        private boolean onKeyAction(int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_NEXT ||
                    (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                //move the focus to the next row
                int pos = getAdapterPosition();
                ProfileEditAdapter.this.focusPosition = pos + 1;
                notifyItemChanged(ProfileEditAdapter.this.focusPosition);
                return true;
            }
            return false;
        }

        /**
         * Only an ACTION_DOWN on an editable label that has at least one compound drawable counts.
         * A touch whose x lies within iconWidth of the right edge clears both the label and
         * model.title. Example: a width of 600 and an iconWidth of 88 clear for any x above 512.
         * Returning true consumes the touch, and updateClearIcon then finds the label empty and
         * removes the icon.
         */
        private boolean onDrawableTouch(View v, MotionEvent event) {
            if (readOnly) {
                return false;
            }

            if (event.getAction() != MotionEvent.ACTION_DOWN) {
                return false;
            }

            // Check if we have drawables first
            Drawable[] drawables = label.getCompoundDrawablesRelative();
            if (drawables.length == 0 || (drawables[0] == null &&
                    drawables[1] == null &&
                    drawables[2] == null &&
                    drawables[3] == null)) {
                return false;
            }

            if (event.getX() > v.getWidth() - iconWidth) {
                //clear button was touched
                label.setText("");
                model.title = "";
                updateClearIcon(true);
                return true;
            }
            return false;
        }

        /**
         * Shows the clear icon only when it is requested, the adapter is not read-only and the
         * label has text. In every other case the end drawable is removed.
         */
        public void updateClearIcon(boolean clearVisible) {
            if (label == null) {
                return;
            }
            if (clearVisible && !readOnly && !EmptyUtils.isEmptyString(label.getText().toString())) {
                ButtonStyler.setEndDrawable(label, clearIcon);
            } else {
                ButtonStyler.setEndDrawable(label, null);
            }
        }

        /**
         * Lets highlightIfFocused focus the editor, click through the value label, or fade the
         * container.
         */
        @Override
        protected View getEditorView() {
            return editor;
        }

        @Override
        protected View getLabelView() {
            return label;
        }

        @Override
        protected View getRowView() {
            return container;
        }
    }//EditableHolder


    /**
     * The label acts as the button. VIEW_ACCENT_LARGE also tints the label red, and that type
     * needs a layout with a label, because the tint call does not check for null.
     */
    public class ButtonHolder extends BaseHolder {

        public ButtonHolder(ViewGroup parent, int type, int layoutId) {
            super(parent, layoutId);
            if (labelView != null) {
                labelView.setOnClickListener(this::onButtonClick);
            }
            if (type == VIEW_ACCENT_LARGE) {
                labelView.setBackgroundTintList(ContextCompat.getColorStateList(parent.getContext(), R.color.red_actions_background_button_drawable));
            }
        }

        /**
         * Same flow as BaseHolder's row click, attached to the label instead of the row.
         */
        private void onButtonClick(View view) {
            if (itemClickListener != null) {
                int pos = getBindingAdapterPosition();
                //do not use get by position here, because pos may be -1
                EditItem i = getItemAt(pos);
                if (i == null) {
                    return;
                }
                itemClickListener.onItemClick(i, pos, view, ProfileEditAdapter.ButtonHolder.this);
                onItemClicked(i, pos, view, ProfileEditAdapter.ButtonHolder.this);
            }//if
        }
    }


    /**
     * Row whose R.id.button view is styled as a link, and the layout must contain that view.
     * onBindClickableView runs once when the holder is created, and onBindClickable runs on every
     * bind.
     */
    public class ClickableTextHolder extends BaseHolder {
        public TextView linkView;

        public ClickableTextHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            linkView = itemView.findViewById(R.id.button);
            linkView.setOnClickListener(this::onTextClick);
            onBindClickableView(linkView, this);
        }

        /**
         * Calls only the external listener; the onItemClicked hook is not called here.
         */
        private void onTextClick(View view) {
            int pos = getAdapterPosition();
            EditItem i = getItemAt(pos);
            if (itemClickListener == null || i == null) {
                return;
            }
            itemClickListener.onItemClick(i, pos, view, ClickableTextHolder.this);
        }

        @Override
        public void bindData(@Nullable EditItem data, int position) {
            super.bindData(data, position);
            onBindClickable(data, position, this);
        }
    }//ClickableTextHolder


    /**
     * Spacer row. After the base bind, the onBindSpacer hook gets the spacer view.
     */
    public class SpacerHolder extends BaseHolder {
        public View spacerView;

        public SpacerHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            spacerView = itemView.findViewById(R.id.spacer);
        }

        @Override
        public void bindData(@Nullable EditItem data, int position) {
            super.bindData(data, position);
            onBindSpacer(this, data, position);
        }
    }//SpacerHolder

    /**
     * Simple text view is also used for hints
     */
    public class TextHolder extends BaseHolder {
        /**
         * Also used for hint rows: bindHint on the item may claim the row before the onBindText
         * hook runs.
         */
        public TextView textView;

        public TextHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            textView = itemView.findViewById(R.id.value_text);
        }

        @Override
        public void bindData(@Nullable EditItem data, int position) {
            // updating is raised before binding starts so programmatic text changes are not
            // treated as user edits.
            updating = true;
            super.bindData(data, position);
            if (data != null) {
                if (data.bindHint(this)) {
                    return;
                }
            }
            onBindText(this, data, position);
            updating = false;
        }

        public void setPlainText(CharSequence s) {
            setTextFor(s, null);
        }

        /**
         * With an item, the view is set up from its field: descrRes as the description, inputType,
         * lenLimit, decimalLimit as the watcher mode, and the item's hint. Without an item
         * everything resets: no description, plain text without suggestions, no filters, no
         * watchers and no hint.
         */
        public void setTextFor(CharSequence s, EditItem item) {
            if (item == null) {
                bindText(textView, s, 0, 0, 0, 0, null);
            } else {
                bindText(textView, s, item.item.descrRes, item.item.inputType, item.item.lenLimit, item.item.decimalLimit, item.hint);
            }
        }

        /**
         * Enabled shows the compose icon at the end; disabled hides it and reserves 24 dp of right
         * padding instead.
         */
        public void setTextEnabled(boolean enabled) {
            //controls, if the handling icon is shown
            setEndIconVisible(textView, enabled);
        }

        /**
         * Caps the text at three lines.
         */
        public void limitLines() {
            textView.setMaxLines(3);
        }
    }//TextHolder


    /**
     * Material text input row with an optional chip group. Text the user types goes through
     * commitEdit, into the item when useModelBinding is set and into the onTextChanged hook
     * otherwise.
     */
    public class TextFieldHolder extends BaseHolder {
        public TextInputLayout inputLayout;
        public EditText editText;
        public ChipGroup chipGroup;

        public TextFieldHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            inputLayout = itemView.findViewById(R.id.text_input_layout);
            editText = itemView.findViewById(R.id.edit_text);
            chipGroup = itemView.findViewById(R.id.chip_group);

            // Limits the label to 60% of the screen width, for example 648 px on a 1080 px screen.
            // setLayoutParams runs only when the value changes, which avoids a needless layout
            // request.
            if (labelView != null) {
                ViewGroup.LayoutParams lp = labelView.getLayoutParams();
                if (lp instanceof ConstraintLayout.LayoutParams) {
                    int mw = getMaxWidth();
                    ConstraintLayout.LayoutParams cp = (ConstraintLayout.LayoutParams) lp;
                    if (cp.matchConstraintMaxWidth != mw) {
                        cp.matchConstraintMaxWidth = mw;
                        labelView.setLayoutParams(lp);
                    }
                }
            }
            if (editText != null) {
                editText.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        commitEdit();
                    }
                });
            }
        }

        /**
         * Changes made while updating is true, during bind, are dropped, so only typed text is
         * committed. The item is resolved through getItem(this), and a null result ends the
         * commit.
         */
        private void commitEdit() {
            if (updating || editText == null) {
                return;
            }

            EditItem item = getItem(this);
            if (item == null) {
                return;
            }
            String s = editText.getText().toString();
            if (useModelBinding) {
                item.setValue(s);
            } else {
                onTextChanged(TextFieldHolder.this, item, s);
            }
        }

        /**
         * data must be non-null. The description comes from the item's note, then the field. With
         * model binding, a nonzero field inputType is applied before the text is set from the
         * item. updating wraps everything, so the text watcher ignores these changes.
         */
        @Override
        public void bindData(@Nullable EditItem data, int position) {
            updating = true;
            super.bindData(data, position);
            bindDescription(data.item, data.note);
            if (useModelBinding) {
                int inputType = data.item.inputType;
                if (inputType != 0) {
                    applyInputType(inputType);
                }
                editText.setText(data.getText());
            }
            onBindTextField(this, data, position);
            updating = false;
        }

        /**
         * The number is shown through String.valueOf, so for example 2.5f appears as "2.5".
         */
        public void setNumber(Number n, EditItem item) {
            setTextWithModel(String.valueOf(n), item);
        }

        public void setPlainText(String s) {
            setTextWithModel(s, null);
        }

        /**
         * resId goes to the description view, not to the hint.
         */
        public void setTextWithHint(String s, int resId) {
            setTextWithDescription(s, null, resId);
        }

        public void setTextWithModel(String s, EditItem item) {
            if (item == null) {
                setTextWithDescription(s, null, 0);
            } else {
                setTextWithDescription(s, item, item.item.descrRes);
            }
        }

        /**
         * With an item, the hint prefers the field's hintRes string when it is nonzero and
         * otherwise falls back to the item's hint.
         */
        public void setTextWithDescription(String s, EditItem item, int resId) {
            if (item == null) {
                bindText(editText, s, resId, 0, 0, 0, null);
            } else {
                bindText(editText, s, resId, item.item.inputType, item.item.lenLimit, item.item.decimalLimit,
                        item.item.hintRes != 0 ? itemView.getContext().getString(item.item.hintRes) : item.hint);
            }
        }

        /**
         * Disabling both blocks input and swaps the compose icon for 24 dp of right padding.
         */
        public void setFieldEnabled(boolean enabled) {
            //controls, if the handling icon is shown
            if (editText != null) {
                editText.setEnabled(enabled);
                setEndIconVisible(editText, enabled);
            }
        }

        /**
         * Password types get the Material visibility toggle. In that case the row's vertical
         * padding is set to 0, the label is centered vertically under either RelativeLayout or
         * ConstraintLayout params, and the text is right-aligned. labelView and editText must
         * exist on that path. Any other type clears the end icon.
         */
        public void applyInputType(int inputType) {
            if (editText != null) {
                editText.setInputType(inputType);
            }

            if (inputLayout != null) {
                if (AndroidUtils.isPasswordInputType(inputType)) {
                    inputLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
                    //vertical padding of the row is removed here
                    int paddingStart = itemView.getPaddingStart();
                    int paddingEnd = itemView.getPaddingEnd();
                    itemView.setPaddingRelative(paddingStart, 0, paddingEnd, 0);
                    ViewGroup.LayoutParams layoutParams = labelView.getLayoutParams();
                    if (layoutParams instanceof RelativeLayout.LayoutParams) {
                        ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_VERTICAL);
                    } else if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                        ((ConstraintLayout.LayoutParams) layoutParams).topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                        ((ConstraintLayout.LayoutParams) layoutParams).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    }
                    editText.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
                } else {
                    inputLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
                }
            }
        }
    }//TextFieldHolder


    /**
     * Reuses TextFieldHolder, but text goes to the auto-complete view. setTextWithModel passes
     * resource 0, so the description is hidden, and the hint always comes from the item, never
     * from the field's hintRes.
     */
    public class AutoCompleteHolder extends TextFieldHolder {
        public AppCompatAutoCompleteTextView completionView;

        public AutoCompleteHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            completionView = itemView.findViewById(R.id.auto_complete);
        }

        @Override
        public void setTextWithModel(String s, EditItem item) {
            setTextWithDescription(s, item, 0);
        }

        @Override
        public void setTextWithDescription(String s, EditItem item, int resId) {
            if (item == null) {
                bindText(completionView, s, resId, 0, 0, 0, null);
            } else {
                bindText(completionView, s, resId, item.item.inputType, item.item.lenLimit, item.item.decimalLimit, item.hint);
            }
        }
    }//AutoCompleteHolder


    /**
     * Read-only value row. The onBindValue hook fills it while updating is true.
     */
    public class ValueHolder extends BaseHolder {
        public TextView valueView;

        public ValueHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            valueView = itemView.findViewById(R.id.value_text);
        }

        @Override
        public void bindData(@Nullable EditItem data, int position) {
            updating = true;
            super.bindData(data, position);
            onBindValue(this, data, position);
            updating = false;
        }

        /**
         * An empty value shows "---". item must be non-null, since its note and field feed the
         * description.
         */
        public void setValueText(String s, EditItem item) {
            if (EmptyUtils.isEmptyString(s)) {
                valueView.setText("---");
            } else {
                valueView.setText(s);
            }
            bindDescription(item.item, item.note);
        }
    }//ValueHolder


    /**
     * The checkbox's own text serves as the label. bindData does not call the base bind, so
     * bindSecondary is not consulted and the description is left untouched.
     */
    public class CheckBoxHolder extends BaseHolder {
        CheckBox checkBox;

        public CheckBoxHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            checkBox = itemView.findViewById(R.id.checkbox);
            checkBox.setOnCheckedChangeListener(this::onCheckChanged);
        }

        private void onCheckChanged(CompoundButton button, boolean checked) {
            applyChecked(checked);
        }

        /**
         * Checked changes made during bindData are ignored; a user change goes through
         * setHolderChecked to the item at this row's position.
         */
        private void applyChecked(boolean checked) {
            if (updating) {
                return;
            }
            setHolderChecked(CheckBoxHolder.this, checked);
        }

        @Override
        public void bindData(@Nullable EditItem data, int position) {
            updating = true;
            bindLabel(checkBox, data);
            onBindCheckBox(this, data, position);
            updating = false;
        }
    }//CheckBoxHolder


    /**
     * Switch row whose label is part of the switch view itself.
     */
    public class SwitchHolder extends BaseHolder {
        public ViewGroup container;
        public SwitchOnOff switchView;
        public View rowView;
        /**
         * Read at the end of bindData: the switch is enabled only while this is true and the
         * adapter is not read-only.
         */
        private boolean clickable = true;

        public SwitchHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            container = itemView.findViewById(R.id.label_container);
            switchView = itemView.findViewById(R.id.switch_view);
            rowView = itemView.findViewById(R.id.button);
            container.setClickable(false);
        }

        /**
         * With model binding the boolean is stored through the item's setValue; otherwise
         * setCheckedState writes the item's title and enabled state.
         */
        private void onSwitchChanged(EditItem item, int position, CompoundButton buttonView, boolean isChecked) {
            if (useModelBinding) {
                item.setValue(isChecked);
            } else {
                setCheckedState(item, position, isChecked);
            }
        }

        /**
         * The listener is replaced on every bind and captures this bind's item and position, so a
         * recycled holder reports to its current item. data must be non-null.
         */
        @Override
        public void bindData(@Nullable EditItem data, int position) {
            updating = true;

            bindLabel(switchView.getLabel(), data);
            switchView.setOnCheckedChanged((buttonView, isChecked) -> onSwitchChanged(data, position, buttonView, isChecked));

            bindDescription(data.item, data.note);
            if (useModelBinding) {
                // With model binding the item's value must be a Boolean, because of this cast.
                switchView.setChecked((Boolean) data.getValue());
            }
            onBindSwitch(this, data, position);

            // Runs after the values are set, so a pulse or fade shows the row as it is now bound.
            highlightIfFocused(position);
            updating = false;

            switchView.setEnabled(!(!clickable || readOnly));
        }//bindData

        /**
         * @param checked state
         * @param item to bind the description to
         */
        public void setSwitchState(Boolean checked, EditItem item) {
            switchView.setChecked(checked);
            bindDescription(item.item, item.note);
        }

        /**
         * Note the parameter order: the disabled text comes before the enabled text, but they are
         * applied enabled first.
         */
        public void setSwitchStateWithLabels(Boolean checked, EditItem item, int disableText, int enableText) {
            switchView.setChecked(checked);
            switchView.setEnabledText(enableText);
            switchView.setDisabledText(disableText);
            bindDescription(item.item, item.note);
        }

        public void setSwitchLabels(int disableText, int enableText) {
            switchView.setEnabledText(enableText);
            switchView.setDisabledText(disableText);
        }

    }//SwitchHolder

//    region ACTIONS


    protected int removeItemAt(ProfileField profileField, int inputType, boolean animate) {
        // Removes the first row of the field. A nonzero inputType also requires the row's
        // inputType to match, so among repeated rows of one field only the matching one goes.
        // Example: rows [name, phone(1), phone(2)] with removeItemAt(phone, 2, true) remove index
        // 2 and return 2. The result is -1 when no row matches. Without animate no notification is
        // sent, and the caller must refresh.
        int pos = -1;
        for (int i = 0; i < items.size(); i++) {
            EditItem item = items.get(i);
            if (item.item == null || !item.item.equals(profileField)) {
                continue;
            }
            if (inputType != 0) {
                if (item.inputType == inputType) {
                    items.remove(i);
                    pos = i;
                    break;
                }//if
            } else {
                pos = i;
                items.remove(i);
                break;
            }
        }//for
        if (pos >= 0 && animate) {
            notifyItemRemoved(pos);
        }
        return pos;
    }

    /**
     * Inserts a fresh row for the field at pos only when no row holds that field yet. pos must lie
     * between 0 and the current size.
     */
    protected void insertItemIfAbsent(ProfileField field, int pos) {
        boolean shape = false;
        for (EditItem item : items) {
            if (item.item != null && item.item.equals(field)) {
                shape = true;
                break;
            }
        }
        if (!shape) {
            items.add(pos, new EditItem(field));
            notifyItemInserted(pos);
        }
    }

    protected int removeItemAndNotify(ProfileField profileField) {
        // Removes the first row of the field whatever its inputType, and notifies.
        return removeItemOfType(profileField, true);
    }

    protected int removeItemOfType(ProfileField field, boolean animate) {
        return removeItemAt(field, 0, animate);
    }

    /**
     * Inserts a row for insert right after the first row of field. If the next row already holds
     * insert, nothing changes and its index is returned. Example: [A, B] with insertAfter(A, C)
     * gives [A, C, B] and returns 1; calling it again returns 1 without inserting. The result is
     * -1 when the list is empty or field is absent.
     */
    protected int insertAfter(ProfileField field, ProfileField insert) {
        if (EmptyUtils.isEmptyCollection(items)) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).item != null && items.get(i).item.equals(field)) {
                int afterPosition = i + 1;
                if (afterPosition < items.size() && items.get(afterPosition).item != null && items.get(afterPosition).item.equals(insert)) {
                    return afterPosition;
                }
                items.add(afterPosition, new EditItem(insert));
                notifyItemInserted(afterPosition);
                return afterPosition;
            }
        }
        return -1;
    }

    /**
     * Removes one contiguous run: the first row whose field is identical (==) to fields[0], then
     * the following rows as long as they match fields[1], fields[2] and so on in order. After each
     * removal the next row slides into index i, so index works out to i every time. The run stops
     * at the first mismatch, a row without a field, or the end of the list. Example: [X, A, B, C,
     * Y] with (A, B, C) removes three rows and notifies the range starting at 1. fields must hold
     * at least one entry.
     */
    protected void removeItemGroup(ProfileField... fields) {
        if (EmptyUtils.isEmptyCollection(items)) {
            return;
        }
        ProfileField f = fields[0];
        //loop fields
        for (int i = 0; i < items.size(); i++) {
            ProfileField t = items.get(i).item;
            if (t == null || t != f) {
                continue;
            }

            //found entry
            items.remove(i);
            int count = 1;

            for (int j = 1; j < fields.length; j++) {
                int index = i - count + j;
                if (index >= items.size()) {
                    break;
                }
                t = items.get(index).item;
                //items without a profile field end the group
                if (t == null) {
                    break;
                }
                if (t == fields[j]) {
                    items.remove(index);
                    count++;
                } else {
                    break;
                }//if
            }//for
            notifyItemRangeRemoved(i, count);
            return;
        }//for
    }


    /**
     * Is called, if the user clicks an item
     */
    protected void onItemClicked(EditItem item, int pos, View view, BaseHolder holder) {

    }

    public boolean validateAll() {
        for (EditItem item : items) {
            // With AGE_CHECK on, the underage confirmation and the birth date are checked first;
            // every row then gets the required-field check. Validation stops at the first failing
            // row and shows one toast.
            if (BoolConstants.AGE_CHECK) {
                if (item.item == ProfileField.underage_confirmation) {
                    if (!item.enabled) {
                        Toast.makeText(context, getStringRes(R.string.profile_is_underage_error), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                } else if (item.item == ProfileField.birth_date) {
                    // The cutoff is today minus 16 years. A birth date after it means the user is
                    // younger than 16; for example, a birth date 15 years ago fails. An empty
                    // birth date passes here and is left to the required-field check.
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.YEAR, -16);
                    if (!EmptyUtils.isEmptyDate(profile.birthdate) && profile.birthdate.after(calendar.getTime())) {
                        Toast.makeText(context, getStringRes(R.string.error_profile_too_young), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
            }
            // Rows whose field is not in requiredFields are skipped. A null requiredFields skips
            // the required check for every row.
            if (requiredFields == null || !requiredFields.contains(item.item)) {
                continue;
            }

            // The value comes from getValueFrom, the title by default, so subclasses that override
            // it change what counts as filled.
            if (EmptyUtils.isEmpty(getValueFrom(item))) {
                showValidationError(item);
                return false;
            }
        }
        return true;
    }

    /**
     * The underage confirmation gets its own short toast; every other field gets the generic
     * required message, shown longer.
     */
    private void showValidationError(EditItem item) {
        if (item.item == ProfileField.underage_confirmation) {
            Toast.makeText(context, getStringRes(R.string.profile_is_underage_error), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, getStringRes(R.string.error_field_required), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Changes only the first row holding the field and rebinds that row.
     */
    public void setItemEnabled(ProfileField f, boolean enable) {
        for (int i = 0; i < items.size(); i++) {
            EditItem item = items.get(i);
            if (item.item == null || !items.get(i).item.equals(f)) {
                continue;
            }
            item.enabled = enable;
            notifyItemChanged(i);
            break;
        }
    }

    public void disableItem(ProfileField field) {
        setItemEnabled(field, false);
    }

    protected void addItem(ProfileField f) {
        // The add methods below only append to items and send no notification, so after the list
        // is shown the caller must notify.
        items.add(new EditItem(f));
    }

    protected void addIndexedItem(ProfileField f, int inputType) {
        items.add(new EditItem(f, inputType));
    }

    protected void addOptionalItem(ProfileField f, boolean b) {
        addItemIf(f, 0, b);
    }

    protected void addOptionalItemWithOptions(ProfileField f, boolean optional, FieldValueProvider provider) {
        // Nothing is added when optional is false. Otherwise the row carries the value provider,
        // and both of its boolean flags are false.
        if (!optional) {
            return;
        }
        EditItem item = new EditItem(f, false, false, provider);
        items.add(item);
    }

    /**
     * Adds the item only if the condition is true
     *
     * @param field
     * @param title
     * @param deactivatable
     */
    protected void addConditionalItem(ProfileField field, String title, boolean deactivatable) {
        // The deactivatable flag is the add condition: false adds nothing.
        if (!deactivatable) {
            return;
        }
        items.add(new EditItem(field, title));
    }

    /**
     * Adds the item only if the condition is true
     *
     * @param field
     * @param inputType
     * @param deactivatable
     */
    protected void addItemIf(ProfileField field, int inputType, boolean deactivatable) {
        if (!deactivatable) {
            return;
        }
        // Only a positive inputType is stored; 0 or a negative value adds a plain row for the
        // field.
        if (inputType > 0) {
            items.add(new EditItem(field, inputType));
        } else {
            items.add(new EditItem(field));
        }
    }

    protected <T> void addItemWithData(ProfileField field, ObservableValue<T> value) {
        items.add(new EditItem(field, value));
    }

    /**
     * Adds any text as description
     *
     * @param profileField
     * @param label
     * @param descr
     */
    protected void addItemWithDescription(ProfileField profileField, String label, String descr) {
        // The label argument is not used. A non-empty descr goes into note, which bindDescription
        // prefers over the field's own description.
        EditItem item = new EditItem<>(profileField);
        if (EmptyUtils.isEmptyString(descr)) {
            items.add(item);
        } else {
            item.note = descr;
            items.add(item);
        }
    }

    protected void addItemWithOptions(ProfileField f, FieldValueProvider provider) {
        addOptionalItemWithOptions(f, true, provider);
    }

    protected void addItemWithValue(ProfileField f, String title) {
        // An empty title adds a plain row; otherwise the title goes into the row.
        if (EmptyUtils.isEmptyString(title)) {
            items.add(new EditItem(f));
        } else {
            items.add(new EditItem(f, title));
        }
    }

//    endregion ACTIONS
//    region FLOW


    protected void onInitItems() {

    }


    /**
     * Marks the first row holding the field, both as the focus target and as a row to pulse, and
     * then rebinds it so highlightIfFocused can react. Nothing happens when no row holds the
     * field.
     */
    public void requestFocusOn(ProfileField item) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).item == null) {
                continue;
            }
            if (items.get(i).item.equals(item)) {
                focusPosition = i;
                this.focusPending = true;
                notifyItemChanged(focusPosition);
                break;
            }
        }
    }

    /**
     * Returns the value of the first row holding the field, or null when no row does. The cast
     * requires getValueFrom to return a String for that row.
     */
    public String getValueOf(ProfileField f) {
        for (EditItem item : items) {
            if (item.item == null || !f.equals(item.item)) {
                continue;
            }
            return (String) getValueFrom(item);
        }
        return null;
    }

    /**
     * Empty or unparsable text gives 0. Example: "3.5" gives 3.5, while "3,5" gives 0 because
     * parseFloat accepts only a dot as the decimal point.
     */
    protected float toFloatSafe(String s) {
        if (EmptyUtils.isEmptyString(s)) {
            return 0f;
        }
        float i;
        try {
            i = Float.parseFloat(s);
        } catch (Exception e) {
            i = 0;
        }
        return i;
    }

    /**
     * Empty or unparsable text gives 0. Example: "12" gives 12, while "1.5" and "99999999999" both
     * give 0, the latter because it overflows int.
     */
    protected int toIntSafe(String s) {
        if (EmptyUtils.isEmptyString(s)) {
            return 0;
        }
        int i;
        try {
            i = Integer.parseInt(s);
        } catch (Exception e) {
            i = 0;
        }
        return i;
    }

    /**
     * By default the row's title is its value; validateAll and getValueOf read values through this
     * method.
     */
    protected Object getValueFrom(EditItem editItem) {
        return editItem.title;
    }

    @Override
    public RecyclerAdapterController.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is left to the base adapter. VIEW_ACCENT and VIEW_ACCENT_LARGE share
        // ButtonHolder, which tells them apart. TEXT_VIEW and TEXT share TextHolder with different
        // layouts. 16 has no named constant and uses the header layout. Any other value, 1
        // included, gets the default text-view layout.
        switch (viewType) {
            case 0:
                return super.onCreateViewHolder(parent, viewType);
            case PLACEHOLDER:
                return new PlaceholderHolder(parent, R.layout.edit_holder_placeholder);
            case VIEW_TITLE:
                return new BaseHolder(parent, R.layout.edit_holder_separator);
            case VIEW_ACCENT_LARGE:
            case VIEW_ACCENT:
                return new ButtonHolder(parent, viewType, R.layout.edit_holder_button);
            case TEXT_FIELD:
                return new TextFieldHolder(parent, R.layout.edit_holder_text_field);
            case TEXT_VIEW:
                return new TextHolder(parent, R.layout.edit_holder_link);
            case SWITCH_VIEW:
                return new SwitchHolder(parent, R.layout.edit_holder_switch);
            case CHECK_BOX:
                return new CheckBoxHolder(parent, R.layout.edit_holder_accept_condition);
            case VALUE_VIEW:
                return new ValueHolder(parent, R.layout.edit_holder_value);
            case SEPARATOR:
                return new SpacerHolder(parent, R.layout.edit_holder_spacer);
            case AUTO_COMPLETION:
                return new AutoCompleteHolder(parent, R.layout.edit_holder_auto_complete);
            case TEXT:
                return new TextHolder(parent, R.layout.edit_holder_text);
            case VIEW_TITLE_LARGE2:
                return new SpacerHolder(parent, R.layout.edit_holder_spacer_large);
            case CLICKABLE_TEXT:
                return new ClickableTextHolder(parent, R.layout.edit_holder_button_linkstyle);
            case 16:
                return new BaseHolder(parent, R.layout.edit_holder_header);
            case VIEW_HIGHLIGHTED:
                return new BaseHolder(parent, R.layout.edit_holder_highlighted);
            default:
                return new BaseHolder(parent, R.layout.edit_holder_text_view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        EditItem item = items.get(position);
        if (item != null) {
            // visible maps to type 1, which has no case of its own and falls to the default
            // text view holder. A null item gives 0, the base adapter's holder.
            if (item.visible) {
                return 1;
            }
            return item.viewType;
        }
        return 0;
    }

    /**
     * Holder that can be bound to an item and does not offer any functionality
     */
    public class PlaceholderHolder extends BaseHolder {

        /**
         * Besides the row listener set up by BaseHolder, this holder is also passed to the base
         * adapter's attachClickListener.
         */
        public PlaceholderHolder(ViewGroup itemView, int layoutId) {
            super(itemView, layoutId);
            attachClickListener(this);
        }
    }

    //endregion FLOW

    /**
     * View types of the rows
     */
    private static final int TEXT_FIELD = 6;
    /**
     * The values must stay distinct, since they are case labels in onCreateViewHolder. The
     * literals 0, 1 and 16 are also used there and in getItemViewType.
     */
    private static final int TEXT_VIEW = 7;
    private static final int CHECK_BOX = 9;
    private static final int VALUE_VIEW = 10;
    private static final int SEPARATOR = 11;
    private static final int VIEW_TITLE = 3;
    private static final int VIEW_HIGHLIGHTED = 17;
    private static final int AUTO_COMPLETION = 12;
    private static final int CLICKABLE_TEXT = 15;

    private static final int SWITCH_VIEW = 8;
    private static final int VIEW_ACCENT_LARGE = 41;
    private static final int VIEW_ACCENT = 4; //"button"
    private static final int PLACEHOLDER = 2;
    private static final int TEXT = 13;
    private static final int VIEW_TITLE_LARGE2 = 14;


    //the field to focus
    private int focusPosition;
    /**
     * focusPosition is -1, as set in init, when no row waits for focus. focusPending is set only
     * by requestFocusOn and is cleared in highlightIfFocused once the pulse is started.
     */
    private boolean focusPending;

    /**
     * Created lazily on first use and shared by every row. Adding and removing by identity relies
     * on there being one instance of each.
     */
    private TextWatcher integerWatcher;
    private TextWatcher decimalWatcher;

    /**
     * Binds the UI to the given EditItem and reads the shown value back into it
     */
    @Override
    public void bindItem(RecyclerAdapterController.BaseViewHolder holder, int position, EditItem model) {

        // The label here always uses the item's text or the field's title, without the inputType
        // resource that bindLabel honors, and it gets " *" when the field is required. The tag
        // lets code holding only the row view reach its item.
        if (holder instanceof EditableHolder) {
            EditableHolder editableHolder = (EditableHolder) holder;
            editableHolder.model = model;//setting the item
            CharSequence label = model.item == null ? model.text : model.item.getTitle(editableHolder.itemView.getContext());
            if (requiredFields != null && requiredFields.contains(model.item)) {
                editableHolder.labelView.setText(label + " *");
            } else {
                editableHolder.labelView.setText(label);
            }
            editableHolder.itemView.setTag(model);

            editableHolder.binding = true;
            bindEditable(editableHolder, model, position);

            // After binding, the shown value is read back into the model. The first visible
            // control wins: editor text, then value label text into title, then switch or checkbox
            // state into enabled.
            if (editableHolder.editor != null && editableHolder.editor.getVisibility() == View.VISIBLE) {
                String s = editableHolder.editor.getText().toString();
                model.title = s;
            } else if (editableHolder.label.getVisibility() == View.VISIBLE) {
                model.title = editableHolder.label.getText().toString();
            } else if (editableHolder.switchView != null && editableHolder.switchView.getVisibility() == View.VISIBLE) {
                model.enabled = editableHolder.switchView.isEnabledSelected();
            } else if (editableHolder.checkBox != null && editableHolder.checkBox.getVisibility() == View.VISIBLE) {
                model.enabled = editableHolder.checkBox.isChecked();
            }

            editableHolder.binding = false;
        }
    }

    @Override
    public EditableHolder createViewHolderByConstructor(View row, int viewType) {
        // Rows the base adapter creates from a plain row view become EditableHolders.
        return new EditableHolder(row);
    }

//    region BIND

    /**
     * Is called before the number is applied to the editor
     */
    protected void prepareEditor(EditableHolder holder) {
        // The default has no effect. bindNumber calls this after the editor is made visible and
        // before the number input type is set.
        EditText editText = holder.editor;
    }

    /**
     * Switches the row between the editor and the plain value
     *
     * @param visible if true, the user can edit the current field
     */
    public void setEditorVisible(EditableHolder holder, boolean visible) {
        // emptyLabel is passed as true, so when the editor is hidden the clear icon may show.
        bindEditorState(holder, visible, true);
    }

    /**
     * Always hides the action button, the description and the switch, and shows the label. visible
     * true shows the editor with an empty hint, makes it focusable unless the adapter is
     * read-only, enables it, and lets a row tap focus it; the value label is hidden. visible false
     * hides the editor and restores the row click, shows the value label, and sets the clear icon
     * according to emptyLabel.
     */
    public void bindEditorState(EditableHolder holder, boolean visible, boolean emptyLabel) {

        if (holder.actionView != null) {
            holder.actionView.setVisibility(View.GONE);
        }
        if (holder.labelView != null) {
            holder.labelView.setVisibility(View.VISIBLE);
        }
        if (holder.descriptionView != null) {
            holder.descriptionView.setVisibility(View.GONE);
        }


        if (visible) {
            if (holder.editor != null) {
                holder.editor.setVisibility(View.VISIBLE);
                holder.editor.setHint("");

                if (!readOnly) {
                    holder.editor.setFocusable(true);
                    holder.editor.setFocusableInTouchMode(true);
                }
                holder.editor.setEnabled(true);
                // Resetting to plain text keeps a number type from an earlier bind from sticking
                // on this recycled row. bindNumber sets its own type afterwards.
                if (holder.editor.getInputType() != InputType.TYPE_CLASS_TEXT) {
                    holder.editor.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                holder.bindEditorClick();
            }
            if (holder.label != null) {
                holder.label.setVisibility(View.GONE);
            }
        } else {
            if (holder.editor != null) {
                holder.editor.setVisibility(View.GONE);
                holder.setClickListener();
            }
            if (holder.label != null) {
                holder.label.setVisibility(View.VISIBLE);
            }
            holder.updateClearIcon(emptyLabel);
        }

        if (holder.switchView != null) {
            holder.switchView.setVisibility(View.GONE);
        }
    }//bindEditorState(bool)

    protected void bindEditable(EditableHolder holder, EditItem model, int position) {
        // The item decides what the row shows, and it receives this adapter and the holder.
        model.bindItem(this, holder);
    }

    protected void onBindValue(ValueHolder holder, EditItem model, int position) {
        //abstract method
    }

    protected void bindValueText(String value, ValueHolder holder, EditItem item) {
        // Substitutes "---" for an empty value; setValueText would do the same.
        if (EmptyUtils.isEmptyString(value)) {
            holder.setValueText("---", item);
        } else {
            holder.setValueText(value, item);
        }
    }

    /**
     * Shows the editor with a number input
     *
     * @param n
     * @param holder
     * @param showZero
     */
    public void bindNumber(Number n, EditableHolder holder, boolean showZero) {
        // Order: show the editor, run the prepareEditor hook, set the input type, then write the
        // value. A Float gets decimal number input and the decimal watcher. Every other Number,
        // Double included, gets plain number input without a watcher. The decimal watcher is
        // removed first so it is never attached twice.
        setEditorVisible(holder, true);
        prepareEditor(holder);
        //set number input
        if (holder.editor != null) {
            holder.editor.removeTextChangedListener(getDecimalWatcher());
            if (n instanceof Float) {
                holder.editor.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                holder.editor.addTextChangedListener(getDecimalWatcher());
            } else {
                holder.editor.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }
        holder.bindNumberValue(n, showZero);
    }

    /**
     * Stores the checked state in the item
     *
     * @param checkBox
     */
    protected void setCheckedState(EditItem item, int position, boolean checkBox) {
        if (item == null) {
            return;
        }

        // Stores the state both as text ("true" or "false") and as enabled. With AGE_CHECK on, the
        // underage confirmation row also writes isOver16 straight into the profile.
        item.title = "" + checkBox;
        item.enabled = checkBox;

        if (BoolConstants.AGE_CHECK) {
            if (item.item == ProfileField.underage_confirmation) {
                profile.isOver16 = checkBox;
            }
        }
    }//setCheckedState

    protected void onBindCheckBox(CheckBoxHolder checkBoxHolder, EditItem editItem, int position) {

    }

    protected void onBindSpacer(SpacerHolder spacerHolder, EditItem editItem, int position) {

    }
    //endregion BIND

//    region HOLDER

    protected void onBindText(TextHolder textHolder, EditItem editItem, int position) {

    }


    private void setHolderChecked(RecyclerView.ViewHolder holder, boolean checked) {
        if (EmptyUtils.isEmptyCollection(items)) {
            return;
        }

        // A position of -1, or one past the end after rows were removed, is ignored, so a late
        // callback cannot touch another item.
        int position = holder.getBindingAdapterPosition();
        if (position < 0 || position > (items.size() - 1)) {
            return;
        }

        setCheckedState(items.get(position), position, checked);
    }

    protected void onBindSwitch(SwitchHolder switchHolder, EditItem editItem, int position) {

    }

    protected void onBindClickable(EditItem editItem, int position, ClickableTextHolder clickableTextHolder) {

    }

    /**
     * Callback for the clickable view of a row
     *
     * @param clickableView
     * @param holder
     */
    protected void onBindClickableView(TextView clickableView, ClickableTextHolder holder) {

    }

    /**
     * Callback for data updates of the items
     */
    protected void onTextChanged(RecyclerAdapterController.BaseViewHolder holder, EditItem model, String text) {
        //abstract method
    }

//    endregion HOLDER

    protected void onBindTextField(TextFieldHolder textFieldHolder, EditItem editItem, int position) {

    }

    /**
     * Called from init after the fields are stored, with the application context. When it runs
     * from a constructor, subclass field initializers have not run yet.
     */
    protected void onContextReady(Context context) {
        //abstract method
    }

    public void onReset() {

    }

    /**
     * Is called, when the host context is attached to the adapter
     */
    protected void onAttachContext(Context context) {
        //abstract method
    }

    private int accentColor;

    public int getAccentColor() {
        // The accent color is resolved once and cached. 0 means not yet resolved, so a resolved
        // value of 0 would be looked up again on each call.
        return accentColor != 0 ? accentColor : (accentColor = AndroidUtils.resolveThemeResourceId(context, R.attr.colorAccent));
    }

    protected String getStringRes(int res) {
        return context.getString(res);
    }

    protected String getString(int res) {
        return getStringRes(res);
    }

    protected String getStringFormatted(int resId, Object... params) {
        return context.getString(resId, params);
    }

    private int maxWidth;

    private int getMaxWidth() {
        // Cached on first use: 60% of the screen width, truncated, for example 648 px on a 1080 px
        // screen.
        return maxWidth == 0 ? (maxWidth = (int) (AndroidUtils.getScreenWidth(context) * 0.6)) : maxWidth;
    }

    private TextWatcher getIntegerWatcher() {
        return integerWatcher == null ? (integerWatcher = new DecimalInputWatcher(1)) : integerWatcher;
    }

    private TextWatcher getDecimalWatcher() {
        return decimalWatcher == null ? (decimalWatcher = new DecimalInputWatcher(2)) : decimalWatcher;
    }

    public void setEndIconVisible(TextView iconView, boolean visible) {
        //controls, if the handling icon is shown
        if (visible) {
            // The compose drawable is placed at the end, and all padding is set to 0 so the
            // drawable takes the room.
            iconView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_compose, 0);
            iconView.setPadding(0, 0, 0, 0);
        } else {
            iconView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            // Without the icon, only right padding of 24 dp is kept and the other sides are 0.
            // setPadding is absolute, while the drawable slot is relative.
            iconView.setPadding(0, 0, getIconSize(iconView.getResources()), 0);
        }
    }

    private int iconSize;

    //convenience method
    private int getIconSize(Resources r) {
        // The size is computed once from the first Resources passed in and reused for every later
        // call.
        return iconSize == 0 ? (iconSize = AndroidUtils.dpToPixels(r, 24)) : iconSize;
    }

    /**
     * Interface called on item(-choice) selection in @ListPopupHelper
     */
    public interface ItemAction<T> {
        void apply(SelectableItem<T> item);
    }

    protected <T> void showChoices(int position, View view, List<SelectableItem<T>> choices, ItemAction<T> action) {
        // Shows the popup anchored at view and tied to owner's lifecycle. A selection applies the
        // action and then rebinds the row at position.
        ListPopupHelper.showPopup(owner, view, choices, item -> onChoiceSelected(action, position, item));
    }

    private void onChoiceSelected(ItemAction action, int position, SelectableItem item) {
        action.apply(item);
        notifyItemChanged(position);
    }

    /**
     * Returns the first index whose field equals the given one, or -1 for an empty list or a null
     * field. Rows without a field never match.
     */
    protected int indexOfType(ProfileField field) {
        if (EmptyUtils.isEmptyCollection(items)) {
            return -1;
        }
        if (field == null) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            if (field.equals(items.get(i).item)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * When true, text fields and switches read and write through the item's getValue and setValue
     * instead of the onTextChanged hook and setCheckedState.
     */
    protected boolean useModelBinding;

    protected int colorDefault;
    protected int colorHighlight;

    /**
     * Read when EditableHolders are created and again on bind and touch, so rows that already
     * exist keep the focusability they got at creation.
     */
    protected boolean readOnly;

    /**
     * null means no field is required. A listed field gets " *" on its label and must not be empty
     * in validateAll.
     */
    protected List<ProfileField> requiredFields;

    protected Context context;
    protected AuthDataStore secondaryCallbacks;
    protected ThemeView styler;
    protected LifecycleOwner owner;

    protected PreferenceStore callbacks;

    /**
     * Refreshes the row of the given field
     *
     * @param field
     */
    public void refreshItemOf(ProfileField field) {
        // Rebinds only the first row holding the field; nothing happens for an empty list or a
        // null field.
        if (EmptyUtils.isEmptyCollection(items) || field == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).item == null) {
                continue;
            }
            if (items.get(i).item.equals(field)) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Refreshes the row of the given field after the next layout pass
     *
     * @param field
     * @param recyclerView
     */
    public void refreshItemDelayed(ProfileField field, RecyclerView recyclerView) {
        // The notification runs later through post, which keeps it out of any layout pass in
        // progress, when RecyclerView rejects change notifications. The index is captured now, so
        // if rows are added or removed before the post runs, whatever row is then at that index is
        // rebound.
        if (EmptyUtils.isEmptyCollection(items) || field == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).item == null) {
                continue;
            }
            if (items.get(i).item.equals(field)) {
                final int position = i;
                recyclerView.post(() -> refreshItem(position));
                break;
            }
        }
    }

    private void refreshItem(int position) {
        notifyItemChanged(position);
    }


    public UserProfile profile;

    /**
     * An Activity owner is used as the context directly. A Fragment owner supplies its context
     * through requireContext, so it must already be attached.
     */
    public ProfileEditAdapter(LifecycleOwner activity, ThemeView themeView, PreferenceStore callbacks, UserProfile profile) {
        super(R.layout.edit_holder_base);
        this.owner = activity;
        if (activity instanceof Context) {
            init((Activity) activity, profile, themeView, callbacks, null);
        } else if (activity instanceof Fragment) {
            init(((Fragment) activity).requireContext(), profile, themeView, callbacks, null);
        }
    }

    public ProfileEditAdapter(Context context, UserProfile profile, ThemeView styler, PreferenceStore callback) {
        // Same as the full constructor, without the AuthDataStore.
        this(context, profile, styler, callback, null);
    }

    public ProfileEditAdapter(Context context, UserProfile profile, ThemeView styler, PreferenceStore callback, AuthDataStore callbacks) {
        super(R.layout.edit_holder_base);
        init(context, profile, styler, callback, callbacks);
    }

    /**
     * Order: colors, then the fields, then the two context hooks, and last the focus reset.
     */
    private void init(Context context, UserProfile profile, ThemeView styler, PreferenceStore callbacks, AuthDataStore secondaryCallbacks) {
        colorDefault = ContextCompat.getColor(context, R.color.border_color);
        colorHighlight = ContextCompat.getColor(context, R.color.shaded_background);

        this.styler = styler;
        this.secondaryCallbacks = secondaryCallbacks;
        this.callbacks = callbacks;
        this.profile = profile;
        this.context = context;
        onAttachContext(context);
        onContextReady(context.getApplicationContext());
        focusPosition = -1;
    }//init
}//ProfileEditAdapter
