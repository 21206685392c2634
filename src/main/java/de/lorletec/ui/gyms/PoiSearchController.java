/*
 * Drives a type-ahead search for points of interest from an EditText and shows the matching titles
 * in a popup list anchored under it. Text of two or more characters goes to a TextFilter; its
 * background step calls the POI API, and its publish step swaps in the result list and then shows,
 * refreshes or hides the popup. Picking a row writes its title back into the field, using a
 * one-shot flag so that this write starts no new search, and passes the Poi to the callback; an
 * icon tap passes null instead. detach clears the activity so that results arriving later are
 * dropped.
 */
package de.lorletec.ui.gyms;

import api.model.SortOrder;

import app.config.BoolConstants;
import app.contract.Callback;
import app.prefs.PreferenceStore;
import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.TextFilter;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;

import androidx.appcompat.widget.ListPopupWindow;

import de.lorletec.R;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.model.gyms.Poi;

import java.util.List;

import widget.EditTextIconHelper;

/**
 * Provides a search for POI titles with a dropdown of the results.
 */
public class PoiSearchController {

    private Activity activity;

    private PoiApi api;
    private EditText input;

    private TextFilter<List<Poi>> search;
    private BaseAdapter adapter;

    /**
     * Set just before the field is filled from a picked row; onTextChanged consumes it once and
     * skips that one search.
     */
    private boolean ignoreChange;
    private LayoutInflater inflater;

    private ListPopupWindow popup;

    /**
     * Replaced by each non-null search result; the adapter reads this list directly, so it must be
     * set before the popup shows or refreshes.
     */
    private List<Poi> items;

    private Callback<Poi> callback;

    /**
     * Sent with every search; it is chosen once in the constructor and stays fixed for the
     * controller's life.
     */
    private final String projectKey;

    public PoiSearchController(Activity activity, PreferenceStore preferenceStore, EditText input, PoiApi api) {
        this.activity = activity;
        this.input = input;
        this.api = api;

        // projectKey is assigned after these calls but is read only inside performFiltering2, when
        // a search actually runs.
        setupDialog();
        setupSearch();
        setupAdapter();

        // With country projects enabled the key comes from the stored country project; otherwise a
        // fixed key is used.
        if (BoolConstants.COUNTRY_PROJECTS) {
            projectKey = preferenceStore.getCountryProject();
        } else {
            projectKey = "prj::YOUR_PROJECT_ID";
        }
    }

    /**
     * Setup list adapter and dropdown.
     */
    private void setupAdapter() {
        inflater = LayoutInflater.from(input.getContext());
        adapter = new BaseAdapter() {

            @Override
            public Poi getItem(int i) {
                return items.get(i);
            }

            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public long getItemId(int i) {
                // Row ids are simply the positions.
                return i;
            }

            @Override
            public View getView(int i, View convertView, ViewGroup parent) {
                PoiTitleAdapter.ViewHolder vh;
                // A recycled row keeps its ViewHolder in its tag, so only new rows are inflated
                // from the platform's single-line list item layout.
                if (convertView != null) {
                    vh = (PoiTitleAdapter.ViewHolder) convertView.getTag();
                } else {
                    convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
                    vh = new PoiTitleAdapter.ViewHolder(convertView, android.R.id.text1);
                    convertView.setTag(vh);
                }

                vh.titleView.setText(getItem(i).getTitle());

                return convertView;
            }
        };

        popup = new ListPopupWindow(activity);
        popup.setAnchorView(input);
        popup.setSoftInputMode(Gravity.CENTER_VERTICAL);
        popup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NEEDED);
        // Row clicks go to onItemClicked along with the clicked position.
        popup.setOnItemClickListener(this::onItemClicked);
        popup.setWidth(ListPopupWindow.WRAP_CONTENT);
        popup.setHeight(ListPopupWindow.WRAP_CONTENT);
        popup.setAdapter(adapter);
    }

    /**
     * Setup the input icons and their callbacks
     */
    private void setupDialog() {
        EditTextIconHelper iconHelper = new EditTextIconHelper.Builder(input)
                .setEndIcon(R.drawable.ic_search_24dp)
                .setClearIcon(R.drawable.ic_close_24dp)
                .setTint(R.color.search_input_icon_tint)
                .build();
        iconHelper.setOnClickListener(this::onCancelled);
        // Icon taps cancel through onCancelled, and every text change goes to onTextChanged.
        iconHelper.setTextListener(this::onTextChanged);
    }

    /**
     * Setup the search functionality
     */
    private void setupSearch() {
        search = new TextFilter<List<Poi>>(250) {
            @Override
            protected FilterResults<List<Poi>> performFiltering2(CharSequence charSequence) {
                // Empty input and any API failure both produce null, which publishResults ignores,
                // so the popup keeps its current contents.
                if (EmptyUtils.isEmptySequence(charSequence)) {
                    return null;
                }

                String query = charSequence.toString();

                // Only the data list of the response is kept, and the query text is passed on
                // unchanged.
                try {
                    List<Poi> data = api.searchPoiTitles(
                            "title", query, 1, 10,
                            "title",
                            null, null,
                            projectKey, "1",
                            SortOrder.TITLE.getSort()
                    ).data;

                    return new FilterResults<>(data);
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults<List<Poi>> results) {
                // A non-empty result opens the popup, or refreshes it if it is already open; an
                // empty result closes it; a null result changes nothing.
                if (results != null) {
                    // After detach, activity is null, so late results neither replace items nor
                    // touch the popup.
                    if (activity != null && !activity.isFinishing()) {
                        items = results.value;
                        if (!EmptyUtils.isEmptyCollection(results.value)) {
                            if (!popup.isShowing()) {
                                popup.show();
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else if (popup.isShowing()) {
                            popup.dismiss();
                        }
                    }
                }
            }
        };
    }

    /**
     * Detach the activity.
     */
    public void detach() {
        activity = null;
    }

    /**
     * Use this to get informed about the selected item.
     */
    public void setCallback(Callback<Poi> callback) {
        this.callback = callback;
    }

    /**
     * Item from dropdown was clicked
     */
    private void onItemClicked(AdapterView adapterView, View view, int i, long l) {
        // Dismissing does not change items, so position i still refers to the clicked Poi when the
        // adapter is read below.
        popup.dismiss();
        Poi data = (Poi) adapter.getItem(i);
        // setText below changes the text, which would otherwise start a search for the chosen
        // title.
        ignoreChange = true;
        input.setText(data.getTitle());
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    /**
     * Clear input focus, hide keyboard and return callback
     */
    private void onCancelled() {
        input.clearFocus();
        AndroidUtils.hideSoftInput(activity, input);
        if (callback != null) {
            // Passing null tells the callback that no POI was chosen.
            callback.onSuccess(null);
        }
    }

    /**
     * Called when the text in EditText changes (after 2 characters).
     * This will trigger a search.
     *
     * We can ignore this when {@link #ignoreChange} was set.
     */
    private void onTextChanged(String s) {
        // Texts shorter than two characters return here, before the flag is checked, so no search
        // starts for them.
        if (EmptyUtils.isEmptyString(s) || s.length() < 2) {
            return;
        }

        if (ignoreChange) {
            ignoreChange = false;
            return;
        }

        search.filter(s);
    }
}
