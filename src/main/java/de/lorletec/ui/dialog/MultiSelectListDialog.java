/*
 * Shows a full-screen checklist of title/value pairs, optionally with one free-text row, and hands
 * the chosen values to a ResultListener when the confirm button is pressed. show flattens the
 * pairs into parallel title and value lists in the arguments, onCreate reads them back, and
 * onViewCreated turns them into MultiSelectItem rows, marking those whose value was preselected.
 * Row widgets write checks and typed text straight into these items, and confirmSelection reads
 * them back through the adapter as a set or as a joined string. The listener and the ThemeManager
 * are held in fields, not arguments, so both must be set before the dialog is shown.
 */
package de.lorletec.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import adapters2.RecyclerAdapterController;

import app.core.ui.ThemeManager;
import app.shop.util.StringLists;
import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.SimpleTextWatcher;
import app.util.ViewUtils;

import com.google.android.material.textfield.TextInputLayout;

import de.lorletec.R;
import de.lorletec.api.model.TitleValueStr;
import de.lorletec.databinding.MultiselectListDialogBinding;
import de.lorletec.ui.base.AttachingActivityFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class MultiSelectListDialog extends AttachingActivityFragment<MultiselectListDialogBinding> {

    private ArrayList<String> titles;
    private ArrayList<String> values;
    private ArrayList<String> selectedValues;
    private ResultListener listener;
    private boolean resultAsSet;
    private RecyclerAdapterController<MultiSelectItem, MultiSelectListDialogAdapter.MultiSelectListDialogViewHolder> recyclerBinder;
    private boolean showCustomValue;
    private MultiSelectListDialogAdapter adapter;
    private String title;
    private String customValueHint;

    /**
     * Set from outside through MultiSelectListDialogHelper; read when the views are created and
     * each time a row holder is built.
     */
    ThemeManager helper;

    public interface ResultListener {
        void onSelectedSet(Set<String> values);

        void onCustomValue(String value);
    }

    /**
     * One row: a listed option when custom is false, or the free-text entry when true, whose value
     * is whatever was typed.
     */
    private static class MultiSelectItem {
        public String title;
        public String value;
        public boolean selected;
        public boolean custom;
    }

    public class MultiSelectListDialogAdapter extends RecyclerAdapterController.BaseListAdapter<MultiSelectListDialog.MultiSelectItem, MultiSelectListDialogAdapter.MultiSelectListDialogViewHolder> {

        private Drawable clearIcon;
        private int clearIconWidth;
        private String hint;

        public MultiSelectListDialogAdapter(Context context, ArrayList<MultiSelectItem> items, String customHint) {
            super(R.layout.multiselect_list_dialog_item);
            this.items = items;
            this.hint = customHint;
            this.clearIcon = ViewUtils.getTintedDrawable(R.drawable.ic_clear, R.color.edittext_clearable_text_color, context);
            // Bounds are fixed at 18dp, and the touch test in onTextTouch uses the same
            // width.
            int size = AndroidUtils.dpToPixels(context, 18);
            clearIcon.setBounds(0, 0, size, size);
            this.clearIconWidth = size;
        }

        public class MultiSelectListDialogViewHolder extends RecyclerAdapterController.BindableViewHolder<MultiSelectItem> {

            CheckBox checkBox;
            EditText editText;
            TextInputLayout inputLayout;

            /**
             * Links the touch listener to the checked-change listener; it is cleared once one
             * change has been stored.
             */
            private boolean touchDown;

            @Keep
            public MultiSelectListDialogViewHolder(View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.multiselect_item_checkbox);
                editText = itemView.findViewById(R.id.multiselect_item_edit_text);
                inputLayout = itemView.findViewById(R.id.multiselect_item_input_layout);
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged(buttonView, isChecked));
                checkBox.setOnTouchListener((v, event) -> onCheckTouch(v, event));
                editText.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        saveText();
                    }
                });
                editText.setOnTouchListener((v, event) -> onTextTouch(v, event));
                // Tinting happens once per holder, when it is created, so helper must already be
                // set.
                if (helper.isThemeEnabled()) helper.applySecondaryTint(itemView.getContext(), checkBox, inputLayout);
            }

            private void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateChecked(isChecked);
            }

            private void updateChecked(boolean isChecked) {
                // only changes made by the user's touch are stored, not those from binding
                if (!touchDown) return;
                touchDown = false;
                MultiSelectItem item = getItem(this);
                if (item != null) {
                    item.selected = isChecked;
                }
            }

            private boolean onCheckTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchDown = true;
                }
                // Returning false leaves the event to the checkbox, so it still toggles and fires
                // onCheckedChanged.
                return false;
            }

            private void saveText() {
                // Runs after each text change, including setText in bindValue and the clear tap,
                // so the icon and the item's value follow the field's text.
                updateClearIcon();
                MultiSelectItem item = getItem(this);
                if (item != null) {
                    item.value = editText.getText().toString();
                }
            }

            private boolean onTextTouch(View v, MotionEvent event) {
                if(event.getAction() != MotionEvent.ACTION_DOWN){
                    return false;
                }

                // a touch on the clear icon at the right edge empties the field
                if(event.getX() > v.getWidth() - v.getPaddingRight() - clearIconWidth){
                    // Example: a 300 px wide field with 12 px right padding and a 54 px icon has
                    // its threshold at 234, so a tap at x = 250 clears it; returning true consumes
                    // the tap.
                    editText.setText("");
                    return true;
                }
                return false;
            }

            @Override
            public void bindValue(MultiSelectItem item) {
                // Custom rows show only the text field with the hint; listed rows show only the
                // checkbox. setChecked here fires onCheckedChanged, but touchDown is false at that
                // point, so the item is not rewritten.
                if (item.custom) {
                    checkBox.setVisibility(View.GONE);
                    editText.setVisibility(View.VISIBLE);
                    editText.setText(item.value);
                    inputLayout.setHint(hint);
                } else {
                    editText.setVisibility(View.GONE);
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setText(item.title);
                    checkBox.setChecked(item.selected);
                }
                // the field's frame goes with it, or it asks for a new layout on every measure
                inputLayout.setVisibility(editText.getVisibility());
            }

            void updateClearIcon() {
                // The clear icon is shown only while the field has text.
                if (EmptyUtils.isEmptyString(editText.getText().toString())) {
                    editText.setCompoundDrawables(null, null, null, null);
                } else {
                    editText.setCompoundDrawables(null, null, clearIcon, null);
                }
            }
        }

        public String getSelectedValuesString() {
            ArrayList<String> selection = new ArrayList<>();
            for (MultiSelectItem item : items) {
                // An item counts when it is checked, or when it is the custom row with non-empty
                // text. Example: a checked, b unchecked and custom x give [a, x], which
                // StringLists.joinList then joins.
                if (item.selected || item.custom && !EmptyUtils.isEmptyString(item.value)) selection.add(item.value);
            }
            return StringLists.joinList(selection);
        }

        public HashSet<String> getSelectedValueSet() {
            HashSet<String> hashSet = new HashSet<>();
            for (MultiSelectItem item : items) {
                // Same rule as getSelectedValuesString, but duplicate values collapse into one set
                // entry and order is not kept.
                if (item.selected || item.custom && !EmptyUtils.isEmptyString(item.value)) hashSet.add(item.value);
            }
            return hashSet;
        }
    }

    public MultiSelectListDialog() {
    }

    @Override
    public boolean isThemed() {
        return true;
    }

    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup parent) {
        binding = MultiselectListDialogBinding.inflate(inflater, parent, false);

        binding.continueB.setOnClickListener(this::onOkClicked);
        binding.select.setOnClickListener(this::onCancelClicked);
    }

    private void onOkClicked(View v) {
        confirmSelection();
    }

    private void onCancelClicked(View v) {
        cancel();
    }

    private void cancel() {
        dismiss();
    }

    private void confirmSelection() {
        // resultAsSet picks the callback; show always sets it to true, so dialogs opened there
        // report a set. listener is assumed non-null here; onCreate dismisses a dialog that has
        // none.
        if (resultAsSet) listener.onSelectedSet(adapter.getSelectedValueSet());
        else listener.onCustomValue(adapter.getSelectedValuesString());
        dismiss();
    }

    private void setListener(ResultListener listener) {
        this.listener = listener;
    }

    private void setupWindow() {
        Dialog d = getDialog();
        d.setCanceledOnTouchOutside(true);
        Window wd = d.getWindow();
        if (wd == null) return;
        // -1 on both axes is MATCH_PARENT, so the dialog fills the screen; this is done in
        // onStart, once the dialog window exists.
        wd.setLayout(-1, -1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is not kept when the system recreates the dialog, so it closes instead.
        if (listener == null) dismissAllowingStateLoss();
        // Reading continues after that dismiss, so the fields are set even for a dialog about to
        // close.
        Bundle args = getArguments();
        if (args == null) {
            return;
        }

        title = args.getString("EXTRA_TITLE");
        customValueHint = args.getString("EXTRA_CUSTOM_VALUE_HINT");
        titles = args.getStringArrayList("EXTRA_ALL_TITLES");
        values = args.getStringArrayList("EXTRA_ALL_VALUES");
        selectedValues = args.getStringArrayList("EXTRA_SELECTED_VALUES");
        // show writes neither EXTRA_SHOW_CUSTOM_VALUE nor EXTRA_CUSTOM_VALUE_HINT, so through show
        // these read as false and null.
        showCustomValue = args.getBoolean("EXTRA_SHOW_CUSTOM_VALUE");
        resultAsSet = args.getBoolean("EXTRA_RESULT_AS_SET");
    }

    @Override
    public void onStart() {
        super.onStart();
        setupWindow();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        if (helper.isThemeEnabled()) ViewUtils.tintView(helper.secondaryColor, binding.continueB);
        binding.title.setText(title);

        // titles and values are parallel lists; values must be at least as long as titles.
        ArrayList<MultiSelectItem> items = new ArrayList<>(titles.size());
        if (selectedValues == null) selectedValues = new ArrayList<>();
        //map items
        for (int i = 0; i < titles.size(); ++i) {
            MultiSelectItem item = new MultiSelectItem();
            item.title = titles.get(i);
            item.value = values.get(i);
            // remove returns whether the value was present and takes it out, so afterwards
            // selectedValues holds only values that match no listed item. Example: values [a, b]
            // and selected [b, x] mark b and leave [x].
            item.selected = selectedValues.remove(item.value);
            items.add(item);
        }


        // a selected value that is not one of the listed values becomes the custom value
        if (showCustomValue) {
            MultiSelectItem item = new MultiSelectItem();
            item.custom = true;
            items.add(item);
            if (!selectedValues.isEmpty()) {
                // Only the first leftover value is used and any further leftovers are dropped; in
                // the example above the custom row starts as x.
                item.title = selectedValues.get(0);
                item.value = selectedValues.get(0);
            }
        }

        adapter = new MultiSelectListDialogAdapter(getContext(), items, customValueHint);
        recyclerBinder = new RecyclerAdapterController<>(binding.list, adapter, true);
    }


    public static void show(@NonNull FragmentManager manager, @NonNull Context context, String dialogTitle, ArrayList<TitleValueStr> titles, Set<String> selectedValues, ResultListener listener) {
        //map title values
        ArrayList<String> titleList = new ArrayList<>(titles.size());
        ArrayList<String> valueList = new ArrayList<>(titles.size());
        for (TitleValueStr titleValueStr : titles) {
            titleList.add(titleValueStr.getTitle(context));
            valueList.add(titleValueStr.getValue());
        }

        // An empty or null selection is passed as null; onViewCreated then substitutes an empty
        // list.
        ArrayList<String> selection = EmptyUtils.isEmptyCollection(selectedValues) ? null : new ArrayList<>(selectedValues);

        MultiSelectListDialog fragment = new MultiSelectListDialog();

        //put args
        Bundle args = new Bundle();
        args.putString("EXTRA_TITLE", dialogTitle);
        args.putString("analytics_screen", dialogTitle);
        args.putBoolean("EXTRA_RESULT_AS_SET", true);
        args.putStringArrayList("EXTRA_ALL_VALUES", valueList);
        args.putStringArrayList("EXTRA_ALL_TITLES", titleList);
        args.putStringArrayList("EXTRA_SELECTED_VALUES", selection);

        fragment.setArguments(args);
        // The listener is set on the instance only, not in the arguments, which is why a recreated
        // dialog closes itself in onCreate.
        fragment.setListener(listener);

        fragment.show(manager, "MultiSelectListDialog");
    }
}
