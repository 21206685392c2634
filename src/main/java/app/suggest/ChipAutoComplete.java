/*
 * Turns typed text and picked suggestions into Material chips, and separately drives "@"-mention
 * suggestions in a free-text field. attachTo wires an EditText and a ChipGroup: typing, focus, the
 * editor action and a clear-icon tap end in addChip. bindInput wires an AppCompatEditText whose
 * picks go to a SelectionListener instead. Both paths feed the TextFilter, which searches the list
 * last handed to setSuggestions and fills the SuggestionAdapter. The single ListPopupWindow is
 * shared by both paths, so its anchor and click listener are whatever setupDropdown or the most
 * recent focus gain installed.
 */
package app.suggest;

import app.json.AutoSuggestEntry;

import app.text.TouchableSpan;

import app.util.EmptyUtils;
import app.util.ReflectionHelper;
import app.util.SimpleTextWatcher;
import app.util.TextFilter;
import app.util.TextFilter.FilterResults;

import adapters2.RecyclerAdapterController.ScrollTask;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import de.lorletec.R;
import de.lorletec.api.model.AutoSuggestType;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.content.res.AppCompatResources;

import ui.ime.ImeInsetsHelper;

/**
 * Supports auto-suggestions and chips in tags-edit-boxes.
 */
public class ChipAutoComplete {

    /**
     * Bound to the main looper, so popup work posted from publishResults and the delayed filter
     * task run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The caller's list as passed in; addChip and removeChip change it in place, and it is created
     * only when null.
     */
    private List<AutoSuggestEntry> chips;
    private ChipCallback chipListener;
    private Context context;
    private String chipPrefix;
    private SuggestionAdapter adapter;

    private ListPopupWindow dropdown;
    private Drawable tagIcon;
    private Drawable poiIcon;
    private Drawable profileIcon;
    private TextFilter<List<AutoSuggestEntry>> filter;
    private ColorStateList chipBackgroundColor;
    /**
     * Extra pixels added to the computed vertical offset that places the popup under the cursor
     * line.
     */
    private int lineOffset;
    private Drawable endIcon;
    /**
     * Width in pixels of the tap zone at the field's right edge that clears the text; 0 or less
     * installs no touch listener.
     */
    private int clearIconWidth;
    private EditText inputField;
    private ChipGroup chipGroup;
    /**
     * Read only inside attachTo, so it must be set before that call to install the editor-action
     * handler.
     */
    public boolean addOnEnter;
    public boolean addOnFocusLost;
    private LayoutInflater inflater;
    private AppCompatEditText textInput;
    private int suggestionLimit;
    private SelectionListener selectionListener;
    private TextWatcher textWatcher;
    /**
     * Set when a dropdown pick goes to the SelectionListener, so the next text change in the
     * bindInput field is skipped rather than re-filtered.
     */
    private boolean itemSelected;

    /**
     * The ListPopupWindow's internal popup, read by reflection only to ask isAboveAnchor; while it
     * is null, publishResults never shows the dropdown.
     */
    private PopupWindow popupWindow;
    private int popupMaxHeight;
    private ScrollTask delayedFilterTask;


    /**
     * The context is cast to Activity when results are published, so it must be an Activity for
     * suggestions to appear.
     */
    public ChipAutoComplete(Context context,
                            String chipPrefix,
                            List<AutoSuggestEntry> chips,
                            int textColorRes,
                            int popupMaxHeight,
                            int lineOffset,
                            ColorStateList chipBackgroundColor,
                            ChipCallback chipListener) {


        this.chips = chips;
        this.context = context;
        this.chipPrefix = chipPrefix;
        this.popupMaxHeight = popupMaxHeight;
        this.chipListener = chipListener;
        this.lineOffset = lineOffset;
        this.chipBackgroundColor = chipBackgroundColor;

        adapter = new SuggestionAdapter(context, textColorRes);

        dropdown = new ListPopupWindow(context);
        popupWindow = (PopupWindow) ReflectionHelper.getFieldValue(ListPopupWindow.class, dropdown, "mPopup");
        dropdown.setAdapter(adapter);

        filter = new TextFilter<List<AutoSuggestEntry>>(250) {

            private List<AutoSuggestEntry> items;

            @Override
            protected FilterResults<List<AutoSuggestEntry>> performFiltering2(CharSequence constraint) {
                // An empty constraint yields null, which publishResults ignores, leaving the
                // dropdown as it was.
                if (EmptyUtils.isEmptySequence(constraint)) return null;

                String searchText = constraint.toString();

                List<AutoSuggestEntry> res = new ArrayList<>();
                if (!EmptyUtils.isEmptyCollection(items)) {
                    for (AutoSuggestEntry entry : items) {
                        // Matching is a prefix test against the lower-cased input, so "Ber"
                        // matches an alternateText of "berlin" but not "Berlin"; entries with null
                        // alternateText never match.
                        if (entry.alternateText != null && entry.alternateText.startsWith(searchText.toLowerCase())) {
                            res.add(entry);
                        }
                    }
                }
                // The callback sees every filtered list, including an empty one, before it is
                // published.
                if (chipListener != null) chipListener.onSuggestionsFiltered(res, searchText);
                return new FilterResults<>(res);
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults<List<AutoSuggestEntry>> results) {
                if (results == null) return;

                adapter.setItems(results.value);
                final boolean hasResults = !EmptyUtils.isEmptyCollection(results.value);
                handler.post(() -> {

                    if (hasResults) {
                        // More than three results get the fixed popupMaxHeight so the list
                        // scrolls; up to three wrap their content.
                        if (results.value.size() > 3) {
                            dropdown.setHeight(popupMaxHeight);
                        } else {
                            dropdown.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        if (dropdown.isShowing()) {
                            adapter.notifyDataSetChanged();
                        } else {
                            EditText anchorView = (EditText) dropdown.getAnchorView();
                            if (anchorView == null) {
                                return;
                            }
                            dropdown.setContentWidth(anchorView.getWidth());

                            // place the popup right below the line holding the cursor
                            int cursorPosition = anchorView.getSelectionStart();
                            int offset = anchorView.getLayout()
                                    .getLineBottom(anchorView.getLayout()
                                            .getLineForOffset(cursorPosition));
                            // By default the popup sits below the anchor's bottom edge, so this
                            // pulls it up to just under the cursor line: height 120, line bottom
                            // 40, top padding 8 and lineOffset 4 give -120 + 40 + 8 + 4 = -68.
                            dropdown.setVerticalOffset(-anchorView.getHeight() + offset + anchorView.getPaddingTop() + lineOffset);
                        }
                        if (popupWindow != null) {
                            // When the popup has to open above the anchor, the cursor-line offset
                            // is dropped.
                            if (popupWindow.isAboveAnchor()) {
                                dropdown.setVerticalOffset(0);
                            }
                            Activity activity = (Activity) ChipAutoComplete.this.context;
                            // Showing a popup for a finishing Activity is skipped.
                            if (activity == null || activity.isFinishing()) return;
                            dropdown.show();
                        }
                    } else {
                        dismissDropdown();
                    }
                });
            }

            @Override
            protected void onPublish(Object publish) {
                // Stores the pool that performFiltering2 searches; objects that are not a List are
                // ignored.
                if (publish instanceof List)
                    //noinspection unchecked
                    items = (List<AutoSuggestEntry>) publish;
            }
        };
    }


    private Drawable getPoiIcon() {
        if (poiIcon == null) {
            poiIcon = AppCompatResources.getDrawable(context, R.drawable.ic_profile);
        }
        return poiIcon;
    }

    private Drawable getTagIcon() {
        if (tagIcon == null) {
            tagIcon = AppCompatResources.getDrawable(context, R.drawable.ic_edit);
        }
        return tagIcon;
    }

    private Drawable getProfileIcon() {
        if (profileIcon == null) {
            profileIcon =  AppCompatResources.getDrawable(context, R.drawable.ic_person);
        }
        return profileIcon;
    }


    private LayoutInflater getInflater() {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        return inflater;
    }


    private boolean isSeparator(String text, int position) {
        // A negative position counts as a separator, so "@" at the very start of the text
        // qualifies; otherwise only a space or a line break does.
        return position < 0 || text.charAt(position) == ' ' || text.charAt(position) == '\n';
    }

    private void removeChip(View chipView) {
        chipGroup.removeView(chipView);
        if (chipGroup.getChildCount() == 0) {
            chipGroup.setVisibility(View.GONE);
        }

        // The entry comes from the view tag set in addChipView and is removed by equals.
        AutoSuggestEntry entry = (AutoSuggestEntry) chipView.getTag();
        if (entry != null && chips != null) {
            chips.remove(entry);
        }
    }

    private void onSuggestionClicked(AdapterView<?> parent, View view, int position, long id) {
        dismissDropdown();
        // Set before calling the listener so the text change it causes is not filtered again.
        itemSelected = true;

        if (selectionListener != null) {
            AutoSuggestEntry item = (AutoSuggestEntry) adapter.getItem(position);
            selectionListener.onItemSelected(item);
        }
    }

    private void scheduleDelayedFilter(int position) {
        // Without a task nothing is scheduled; removing pending callbacks first keeps at most one
        // run queued, 150 ms after the latest call.
        if (delayedFilterTask == null) return;
        delayedFilterTask.position = position;
        handler.removeCallbacks(delayedFilterTask);
        handler.postDelayed(delayedFilterTask, 150);
    }

    /**
     * Inflates a Chip-View for the entry and adds it to the chip group.
     * After the new Chip-View has been inflated, {@link ChipCallback#onChipAdded(Chip)}
     * is called so that the Chip-View can be configured further.
     */
    private void addChipView(AutoSuggestEntry item) {
        // Inflated with the group as parent for layout params but not attached; addView at the end
        // attaches it.
        Chip newChip = (Chip) getInflater().inflate(R.layout.item_chip_input, chipGroup, false);
        newChip.setTag(item);
        if (chipPrefix != null) {
            newChip.setText(chipPrefix + item.subtitle);
        } else {
            newChip.setText(item.subtitle);
        }

        // poi and profile get their own icons; any other type, tag included, gets the tag icon.
        if (item.suggestType == AutoSuggestType.poi) {
            newChip.setChipIcon(getPoiIcon());
        } else if (item.suggestType == AutoSuggestType.profile) {
            newChip.setChipIcon(getProfileIcon());
        } else {
            newChip.setChipIcon(getTagIcon());
        }

        newChip.setChipBackgroundColor(chipBackgroundColor);
        // The callback runs before the close listener is set and before the chip joins the group,
        // so a close listener it sets is replaced below.
        if (chipListener != null) chipListener.onChipAdded(newChip);

        newChip.setOnCloseIconClickListener(v -> {
            removeChip(v);
        });
        chipGroup.setVisibility(View.VISIBLE);
        chipGroup.addView(newChip);
    }

    private void addChip(AutoSuggestEntry item) {
        if (chips == null) {
            chips = new ArrayList<>();
        } else {
            // don't add duplicates
            if (chips.contains(item)) return;
        }
        chips.add(item);
        addChipView(item);
    }

    public void removeTextWatcher(EditText input) {
        if (textWatcher != null) {
            input.removeTextChangedListener(textWatcher);
        }
    }

    public List<AutoSuggestEntry> getChips() {
        return chips;
    }

    public void dismissDropdown() {
        if (dropdown == null) return;
        if (dropdown.isShowing()) {
            dropdown.dismiss();
        }
    }

    public boolean hasInputFocus() {
        if (inputField == null) return false;
        return inputField.hasFocus();
    }

    /**
     * Anchors the shared dropdown to the bindInput field and routes clicks to the
     * SelectionListener; it must run after bindInput so textInput is set.
     */
    public void setupDropdown() {
        dropdown.setAnchorView(textInput);
        dropdown.setOnItemClickListener((parent, view, position, id) -> {
            ChipAutoComplete.this.onSuggestionClicked(parent, view, position, id);
        });
        scheduleDelayedFilter(suggestionLimit);
    }

    public void setSuggestions(List<AutoSuggestEntry> result) {
        filter.publish(result);
    }


    public void setDelayedFilterTask(ScrollTask delayedFilterTask) {
        this.delayedFilterTask = delayedFilterTask;
    }

    /**
     * Needs attachTo to have run first, since inputField is read directly. Returns false and
     * changes nothing for empty text.
     */
    public boolean commitText() {
        String value = inputField.getText().toString();
        if (EmptyUtils.isEmptyString(value)) return false;

        // Clearing runs the attached text watcher, which dismisses the dropdown and updates the
        // clear icon before the chip is added.
        inputField.getText().clear();

        addChip(new AutoSuggestEntry(value));
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void attachTo(EditText inputField, ChipGroup chipGroup, int suggestionLimit, Drawable endIcon, int clearIconWidth) {
        this.endIcon = endIcon;
        this.clearIconWidth = clearIconWidth;
        this.inputField = inputField;
        this.chipGroup = chipGroup;

        // The group is made visible even with no chips; only removeChip hides it again.
        chipGroup.setVisibility(View.VISIBLE);
        if (!EmptyUtils.isEmptyCollection(chips)) {
            // Existing child views are replaced by views rebuilt from chips, so calling attachTo
            // again does not double the chips.
            this.chipGroup.removeAllViews();
            for (AutoSuggestEntry item : chips) {
                addChipView(item);
            }
        }

        // Listeners are installed only when the field has no focus listener yet, so repeating
        // attachTo on the same field adds no second text watcher.
        if (this.inputField.getOnFocusChangeListener() == null) {

            this.inputField.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                private void handleItemClick(AdapterView<?> parent, View view, int position, long id) {
                    dismissDropdown();

                    // Clearing the field also runs the text watcher, which closes the dropdown;
                    // the end icon is then removed by hand.
                    ChipAutoComplete.this.inputField.getText().clear();
                    if (ChipAutoComplete.this.endIcon != null) ChipAutoComplete.this.inputField.setCompoundDrawables(null, null, null, null);

                    addChip((AutoSuggestEntry) adapter.getItem(position));
                }

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {

                        // Each focus gain takes over the shared dropdown, so suggestion clicks add
                        // chips to this group.
                        dropdown.setAnchorView(ChipAutoComplete.this.inputField);
                        dropdown.setOnItemClickListener((parent, view, position, id) -> {
                            handleItemClick(parent, view, position, id);
                        });

                        scheduleDelayedFilter(suggestionLimit);
                    } else {
                        // The flag is read at the moment focus is lost, so it can be changed after
                        // attachTo.
                        if (ChipAutoComplete.this.addOnFocusLost) {
                            commitText();
                        }
                    }
                }
            });

            if (addOnEnter) {
                this.inputField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView view, int keyCode, KeyEvent event) {
                        if (ImeInsetsHelper.isDoneKey(keyCode, event)) {
                            // Returning false for empty text lets the default editor action run.
                            if (!ChipAutoComplete.this.commitText()) {
                                return false;
                            }

                            // Only a hardware Enter event asks for focus back, 300 ms later, so
                            // the field stays ready for the next entry.
                            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                                view.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        view.requestFocus();
                                        view.requestFocusFromTouch();
                                    }
                                }, 300);
                            }

                            return true;
                        } else {
                            return false;
                        }
                    }
                });
            }

            if (this.clearIconWidth > 0) {
                this.inputField.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        if (event.getAction() != MotionEvent.ACTION_DOWN) return false;

                        // Only ACTION_DOWN in the rightmost clearIconWidth pixels counts: with
                        // width 600 and clearIconWidth 48 a tap must have x > 552.
                        if (event.getX() > view.getWidth() - ChipAutoComplete.this.clearIconWidth) {

                            // The touch is consumed only when the field is focused and has text;
                            // otherwise it falls through to normal handling.
                            if (ChipAutoComplete.this.inputField.hasFocus() &&
                                    ChipAutoComplete.this.inputField.getText().length() != 0) {
                                ChipAutoComplete.this.inputField.getText().clear();
                                ChipAutoComplete.this.inputField.setCompoundDrawables(null, null, null, null);

                                dismissDropdown();
                                return true;
                            }
                        }
                        return false;
                    }
                });
            }

            this.textWatcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    updateClearIcon();
                    // Fewer than two characters close the dropdown; "@a" passes this check and
                    // filters on "a".
                    if (ChipAutoComplete.this.inputField.getText().length() < 2) {
                        dismissDropdown();
                        return;
                    }
                    String touch = ChipAutoComplete.this.inputField.getText().toString();
                    // A leading "@" is dropped, so "@ber" searches "ber".
                    String filterText = touch.startsWith("@") ? touch.substring(1) : touch;
                    filter.filter(filterText);
                }
            };
            this.inputField.addTextChangedListener(this.textWatcher);
        }
    }

    public void bindInput(AppCompatEditText editText, CharSequence initialText, int suggestionLimit, SelectionListener selectionListener) {
        this.textInput = editText;
        this.suggestionLimit = suggestionLimit;
        this.selectionListener = selectionListener;

        if (!EmptyUtils.isEmptySequence(initialText)) {
            // The text is set before the watcher is added, so initial text never triggers
            // filtering.
            this.textInput.setText(initialText);
        }
        this.textInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Skips exactly one change, the one that follows a dropdown pick.
                if (itemSelected) {
                    itemSelected = false;
                    return;
                }

                if (ChipAutoComplete.this.selectionListener != null) ChipAutoComplete.this.selectionListener.onTextChanged(s);

                if (s.length() < 2) {
                    dismissDropdown();
                    return;
                }
                String touch = s.toString();
                // Only the last "@" in the text is considered.
                int position = touch.lastIndexOf('@');
                if (position >= 0 && position < touch.length() - 1
                        && isSeparator(touch, position - 1)
                        && EmptyUtils.isEmptyObjects(s.getSpans(position, position, TouchableSpan.class))) {
                    String filterText = touch.substring(position + 1);
                    // filter only with at least two characters after '@' and no line break at the end
                    if (filterText.length() > 1 && filterText.charAt(filterText.length() - 1) != '\n') {
                        filter.filter(filterText);
                        return;
                    }
                }
                dismissDropdown();
            }
        });
    }

    /**
     * Shows endIcon at the relative end while the field has text and removes all compound
     * drawables when it is empty; it does nothing without an endIcon.
     */
    private void updateClearIcon() {
        if (endIcon == null) return;

        String s = inputField.getText().toString();
        if (EmptyUtils.isEmptyString(s)) {
            inputField.setCompoundDrawables(null, null, null, null);
        } else {
            inputField.setCompoundDrawablesRelative(null, null, endIcon, null);
        }

    }

    /**
     * onChipAdded runs for each new chip view, also when attachTo rebuilds the group;
     * onSuggestionsFiltered runs from performFiltering2 for every non-empty query.
     */
    public interface ChipCallback {
        void onChipAdded(Chip chip);

        void onSuggestionsFiltered(List<AutoSuggestEntry> suggestions, String searchText);
    }

    /**
     * onTextChanged gets each bindInput text change except the one right after a pick;
     * onItemSelected gets the entry clicked in the dropdown.
     */
    public interface SelectionListener {
        void onTextChanged(CharSequence text);

        void onItemSelected(AutoSuggestEntry item);
    }
}
