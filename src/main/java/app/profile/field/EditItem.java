/*
 * Holds the state of one row in the profile edit list and binds it onto the adapter's view
 * holders. Each constructor stores a ProfileField plus an optional value source, formatter, input
 * type, note or text, then copies the field's view type. Display text comes from the
 * ObservableValue when one is set, otherwise from the FieldValueProvider formatter. bindItem
 * drives the main row, calling back into ProfileEditAdapter for editor or number state, while
 * bindSecondary, bindHeader and bindHint each fill one extra view and return whether they did.
 */
package app.profile.field;

import app.util.ButtonStyler;
import app.util.EmptyUtils;

import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import de.lorletec.ui.profile.edit.FieldValueProvider;
import de.lorletec.ui.profile.edit.ObservableValue;
import de.lorletec.ui.profile.edit.ProfileEditAdapter;

public class EditItem<T> {
    /**
     * One shared empty array is enough because it holds no elements; setting it on an editor
     * removes every input filter it had.
     */
    private static final InputFilter[] NO_FILTERS = new InputFilter[0];

    public CharSequence text;
    public CharSequence note;

    /**
     * When set, this source wins over formatter in getText and backs getValue and setValue; when
     * null, those fall back to the formatter, to null, or to doing nothing.
     */
    public ObservableValue<T> valueProvider;

    public int inputType;
    public FieldValueProvider formatter;
    public boolean clearOnEmpty;
    public String title;
    public CharSequence hint;
    public boolean visible;
    public boolean enabled;
    // if the input filters should be removed
    public boolean hasInputFilter;
    // binds the formatter's number instead of the editor state
    public boolean useTextResolver;

    /**
     * Indicator if the item should be highlighted.
     */
    public boolean highlighted;

    /**
     * View type, taken from the field; 0 if there is no field
     */
    public int viewType;
    /**
     * bindTexts and bindHeader read descrRes and descr from this field without a null check
     * whenever the holder has a descriptionView, so it must be non-null there.
     */
    public ProfileField item;


    /**
     * Any data we want to attach to the item
     */
    public Object payload;

    public EditItem(ProfileField item, ObservableValue<T> valueProvider) {
        this.item = item;
        this.valueProvider = valueProvider;
        resolveViewType();
    }

    public EditItem(ProfileField item, boolean hasInputFilter, boolean highlighted, FieldValueProvider formatter) {
        this.item = item;
        this.hasInputFilter = hasInputFilter;
        this.highlighted = highlighted;
        this.formatter = formatter;
        resolveViewType();
    }

    public EditItem(ProfileField item) {
        this.item = item;
        resolveViewType();
    }

    public EditItem(ProfileField item, int inputType) {
        this.item = item;
        this.inputType = inputType;
        resolveViewType();
    }

    public EditItem(ProfileField item, String note) {
        this(item);
        this.note = note;
    }

    public EditItem(CharSequence text, ProfileField item) {
        this.text = text;
        this.item = item;
        resolveViewType();
    }

    /**
     * Each constructor calls this after item is set, either directly or through this(item); a null
     * field gives view type 0.
     */
    private void resolveViewType() {
        if (item != null) {
            viewType = item.viewType;
        } else {
            viewType = 0;
        }
    }

    /**
     * Returns null both when there is no value source and when the source holds null, so callers
     * cannot tell the two apart.
     */
    public T getValue() {
        return valueProvider != null ? this.valueProvider.getValue() : null;
    }

    public void setValue(T newValue) {
        if (valueProvider != null) {
            valueProvider.setValue(newValue);
        }
    }

    /**
     * Example: with no value source and no formatter the label shows an empty string; with only a
     * formatter it shows formatter.getString2(item).
     */
    public String getText() {
        if (valueProvider != null) {
            return valueProvider.getDisplayText();
        }
        return formatter == null ? "" : formatter.getString2(item);
    }

    /**
     * When useTextResolver is true, formatter must be non-null, because getNumber is called on it
     * unchecked, and none of the filter, text, icon or background steps run.
     */
    public void bindItem(final ProfileEditAdapter adapter, final ProfileEditAdapter.EditableHolder holder) {
        if (useTextResolver) {
            adapter.bindNumber(formatter.getNumber(item), holder, true);
        } else {
            adapter.bindEditorState(holder, hasInputFilter, clearOnEmpty);

            // With hasInputFilter set, bindTexts is skipped, so the label and description are not
            // updated by this item.
            if (hasInputFilter) {
                if (holder.editor != null) {
                    holder.editor.setFilters(NO_FILTERS);
                }
            } else {
                bindTexts(holder);
            }

            if (highlighted) {
                if (holder.iconView != null) {
                    holder.iconView.setVisibility(View.VISIBLE);
                }
                holder.itemView.setBackgroundResource(adapter.getAccentColor());
            } else {
                if (clearOnEmpty) {
                    if (holder.label != null) {
                        ButtonStyler.setIcon(holder.label, null);
                    }
                } else {
                    holder.updateClearIcon(false);
                }
                // Resource 0 removes the background, so a holder that was earlier bound as
                // highlighted does not keep the accent when it is bound again.
                holder.itemView.setBackgroundResource(0);
            }
        }
    }

    /**
     * Description precedence: a non-zero descrRes wins, then a non-empty descr, and otherwise the
     * view is hidden; for example, descrRes 0 with an empty descr gives GONE.
     */
    private void bindTexts(ProfileEditAdapter.EditableHolder holder) {
        if (holder.label != null) {
            holder.label.setText(getText());
        }
        if (holder.descriptionView != null) {
            if (item.descrRes != 0) {
                holder.descriptionView.setText(item.descrRes);
                holder.descriptionView.setVisibility(View.VISIBLE);
            }
            else if (!EmptyUtils.isEmptySequence(item.descr)) {
                holder.descriptionView.setText(item.descr);
                holder.descriptionView.setVisibility(View.VISIBLE);
            }
            else {
                holder.descriptionView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * On a false result labelView is left untouched, so the caller must hide it if needed.
     */
    public boolean bindSecondary(ProfileEditAdapter.BaseHolder holder) {
        if (formatter == null || holder.labelView == null) {
            return false;
        }
        CharSequence charSequence = formatter.getCharSequence(item);
        if (EmptyUtils.isEmptySequence(charSequence)) {
            return false;
        }
        holder.labelView.setText(charSequence);
        holder.labelView.setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * The description is bound before any early return, so it is updated even when this returns
     * false; unlike bindHint, the label is set and shown even when getString2 returns an empty
     * string.
     */
    public boolean bindHeader(ProfileEditAdapter.EditableHolder holder) {
        // first handle description text
        if (holder.descriptionView != null) {
            if (item.descrRes != 0) {
                holder.descriptionView.setText(item.descrRes);
                holder.descriptionView.setVisibility(View.VISIBLE);
            }
            else if (!EmptyUtils.isEmptySequence(item.descr)) {
                holder.descriptionView.setText(item.descr);
                holder.descriptionView.setVisibility(View.VISIBLE);
            }
            else {
                holder.descriptionView.setVisibility(View.GONE);
            }
        }

        // handle formatter
        if (formatter == null) {
            return false;
        }

        // now look for a text view
        if (holder.label == null) {
            return false;
        }

        // set text and return
        holder.label.setText(formatter.getString2(item));
        holder.label.setVisibility(View.VISIBLE);

        return true;
    }

    /**
     * holder.textView is used without a null check; an empty formatted string returns false and
     * leaves the view unchanged.
     */
    public boolean bindHint(ProfileEditAdapter.TextHolder holder) {
        if (formatter == null) {
            return false;
        }
        String text = formatter.getString2(item);
        if (EmptyUtils.isEmptyString(text)) {
            return false;
        }

        final TextView textView = holder.textView;
        textView.setText(text);
        textView.setVisibility(View.VISIBLE);

        return true;
    }

    /**
     * Shortcut for an EditItem that carries only a field; build() returns a raw EditItem whose
     * visible flag is true only after markRequired.
     */
    public static class EditItemBuilder {
        private final ProfileField item;
        private boolean required;


        public EditItemBuilder(ProfileField item) {
            this.item = item;
        }

        public EditItemBuilder markRequired() {
            this.required = true;
            return this;
        }

        public EditItem build() {
            EditItem newItem = new EditItem(item);
            newItem.visible = required;
            return newItem;
        }
    }

}
