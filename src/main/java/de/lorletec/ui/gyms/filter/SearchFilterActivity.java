/*
 * Edits a FilterModel passed in under "EXTRA_FILTER", or a blank one, and returns it under the
 * same key with RESULT_OK. The place picker and the clear icons write into the model at once.
 * Radius, categories, studio name and services are read from the views only when Apply runs
 * applyFilter. Service choices load through a JobsPresenter callback. While the feature flag is
 * on, category choices come from CategoryDbRequest events, and onStart dispatches a category sync
 * job each time. Reset replaces the model with a blank one and clears both selections.
 */
package de.lorletec.ui.gyms.filter;

import app.config.BoolConstants;
import app.core.callback.JobsPresenter;
import app.core.ui.ThemeManager;
import org.greenrobot.eventbus.Subscribe;
import app.listing.SelectableServiceAdapter;
import app.util.EmptyUtils;
import app.util.ViewUtils;
import app.category.CategoryDbRequest;
import org.parceler.Parcels;
import widget.EditTextIconHelper;

import adapters2.RecyclerAdapterController;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.maps.model.LatLng;

import de.lorletec.R;
import de.lorletec.common.places.PlacesAutocompleteHelper;
import de.lorletec.core.db.model.CategoryDB;
import de.lorletec.core.db.model.ServiceItem;
import de.lorletec.core.jobs.category.PoiCategorySyncJob;
import de.lorletec.core.model.user.UserSettings;
import de.lorletec.databinding.ActivitySearchFilterBinding;
import de.lorletec.ui.base.QueuedEventActivity;
import de.lorletec.ui.gyms.adapters.CategoriesFilterAdapter;
import de.lorletec.view.SpinnerWrapper;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Shows the filter criterias used at the gyms search page.
 */
public class SearchFilterActivity extends QueuedEventActivity<ActivitySearchFilterBinding> {

    /**
     * Supplies the default service list in onCreate; its pending work is cleared in onDestroy.
     */
    @Inject JobsPresenter serviceLoader;
    /**
     * Supplies theme colors for the toolbar and the apply button when theming is enabled.
     */
    @Inject ThemeManager selectionHelper;

    /**
     * Set before super.onCreate when the filter feature is off; no base screen reads such a flag
     * (the content is set up as always, onCreate then hides the filter views).
     */
    protected boolean skipSetup;

    /**
     * The callbacks read this field at call time rather than capturing an instance, so after
     * createEmptyModel they write into the new model.
     */
    private FilterModel filterModel;
    private SelectableServiceAdapter servicesAdapter;
    private PlacesAutocompleteHelper placesPicker;
    private RecyclerAdapterController<ServiceItem, SelectableServiceAdapter.SelectableServiceViewHolder> serviceSelection;
    private RecyclerAdapterController<CategoryDB, CategoriesFilterAdapter.CategoriesViewHolder> categorySelection;
    private SpinnerWrapper<String> radiusSpinner;
    private CategoriesFilterAdapter categoriesAdapter;
    /**
     * The first spinner option, meaning no radius limit; applyFilter and updateViews match spinner
     * entries by this exact text.
     */
    private String allLabel;
    private ArrayList<String> radiusOptions;
    private ActivitySearchFilterBinding binding;


    // region UI

    private void onResetClicked(View view) {
        resetFilter();
    }

    private void onApplyClicked(View view) {
        applyFilter();
    }

    private void clearStudioName() {
        filterModel.studioName = "";
    }

    private void clearPlace() {
        filterModel.placeCityShort = "";
        filterModel.placeCity = "";
        filterModel.placeLatLng = null;
    }

    // endregion

    private void applyFilter() {
        // radius
        String item = radiusSpinner.getSelectedItem();
        // The radius is found by comparing the selected text with each Distance title. If no title
        // matches, radius keeps its earlier value.
        if (!item.equals(allLabel)) {
            for (UserSettings.Distance distance : UserSettings.Distance.values()) {
                if (distance.getTitle(this).equals(item)) {
                    filterModel.radius = distance;
                    break;
                }
            }
        } else {
            filterModel.radius = null;
        }

        // categories
        if (BoolConstants.FEATURE_ENABLED) {
            // With the feature off, categories stay as they were passed in.
            filterModel.categories = categoriesAdapter.getCheckedIds();
        }

        // studio name
        filterModel.studioName = binding.editText.getText().toString();

        // services
        filterModel.services = servicesAdapter.getSelectedIds();

        Intent intent = new Intent();
        // Uses the same key that launch writes and onCreate reads, so the caller unwraps it the
        // same way.
        intent.putExtra("EXTRA_FILTER", Parcels.wrap(filterModel));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void resetFilter() {
        createEmptyModel();
    }

    /**
     * The new model is created first so that updateViews shows blank values. Then both adapters
     * get an empty selection.
     */
    private void createEmptyModel() {
        filterModel = new FilterModel();
        updateViews();
        categoriesAdapter.updateCheckedState(new ArrayList<>(), true);
        servicesAdapter.applySelection(new ArrayList<>(), true);
    }

    private void initPlacesPicker() {
        // The picker starts with the current placeCity text. Location and address arrive in
        // separate callbacks and fill different model fields.
        placesPicker = new PlacesAutocompleteHelper(this, R.string.places_hint,
                binding.autoCompleteTextView, filterModel.placeCity, true, new PlacesAutocompleteHelper.PlacesListener() {
            @Override
            public void onLocation(LatLng location) {
                filterModel.placeLatLng = location;
            }

            @Override
            public void onAddress(String city, String address, String country) {
                filterModel.placeCityShort = city;
                filterModel.placeCity = address;
            }
        });
    }

    /**
     * Index 0 is allLabel, which updateViews picks when radius is null. A Distance with no title
     * listed here can't be shown, so the spinner then keeps its current position.
     */
    private void initRadiusSpinner() {
        radiusOptions = new ArrayList<>();
        radiusOptions.add(allLabel);
        radiusOptions.add(UserSettings.Distance.km_5.getTitle(this));
        radiusOptions.add(UserSettings.Distance.km_10.getTitle(this));
        radiusOptions.add(UserSettings.Distance.km_25.getTitle(this));
        radiusOptions.add(UserSettings.Distance.km_50.getTitle(this));
        radiusOptions.add(UserSettings.Distance.km_100.getTitle(this));
        radiusSpinner = new SpinnerWrapper<>(binding.spinner, radiusOptions);
    }

    /**
     * The radius is mapped to a spinner index by title; for example, km_25 matches index 3 (after
     * allLabel, km_5 and km_10).
     */
    protected void updateViews() {
        // Set radius
        if (filterModel.radius != null) {
            String title = filterModel.radius.getTitle(this);
            for (int i = 0; i < radiusOptions.size(); i++) {
                if (title.equals(radiusOptions.get(i))) {
                    binding.spinner.setSelection(i);
                    break;
                }
            }
        } else {
            binding.spinner.setSelection(0);
        }

        binding.editText.setText(filterModel.studioName);
        binding.autoCompleteTextView.setText(filterModel.placeCity);
    }

    @Override
    protected void onPostViewCreated() {
        if (selectionHelper.isThemeEnabled()) {
            selectionHelper.tintToolbar(this, binding.toolbar, false);
            ViewUtils.styleButton(selectionHelper.secondaryColor, selectionHelper.buttonTextColor, binding.button);
        }
    }

    @Override
    protected void setupContent() {
        // onCreate uses binding right after super.onCreate returns, so this must have run by then.
        binding = ActivitySearchFilterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.button2.setOnClickListener(this::onResetClicked);
        binding.button.setOnClickListener(this::onApplyClicked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag must be set before super.onCreate.
        if (!BoolConstants.FEATURE_ENABLED) {
            skipSetup = true;
        }
        super.onCreate(savedInstanceState);
        // With the feature off, the category header and list are hidden and stay empty, since
        // onStart then dispatches no category job.
        if (!BoolConstants.FEATURE_ENABLED) {
            binding.textView1.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
        }

        Intent intent = getIntent();

        // Toolbar
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.title_activity_search_filter);
        }

        // Setup the model
        filterModel = Parcels.unwrap(intent.getParcelableExtra("EXTRA_FILTER"));
        // A missing extra, or one that unwraps to null, falls back to a blank filter.
        if (filterModel == null) {
            filterModel = new FilterModel();
        }
        int tintColor = ContextCompat.getColor(this, R.color.cool_grey_dark);
        Drawable clearIcon = AppCompatResources.getDrawable(this, R.drawable.ic_clear_24px);
        // Each clear icon resets only the model fields: the studio name, or all three place fields
        // including the location.
        new EditTextIconHelper(binding.editText, clearIcon, tintColor).setOnClickListener(this::clearStudioName);
        new EditTextIconHelper(binding.autoCompleteTextView, clearIcon, tintColor).setOnClickListener(this::clearPlace);

        // Must be set before initRadiusSpinner, which adds it as the first option.
        allLabel = getString(R.string.filter_option_no_constraints);
        initPlacesPicker();
        initRadiusSpinner();

        // Runs after initRadiusSpinner because it reads radiusOptions. Both adapters are created
        // only after this, so createEmptyModel must not run earlier.
        updateViews();
        servicesAdapter = new SelectableServiceAdapter();
        categoriesAdapter = new CategoriesFilterAdapter();

        // load arrays to present the possible choices
        serviceLoader.loadDefaultServices(new JobsPresenter.Callback<ArrayList<ServiceItem>>() {
            @Override
            public void onResult(ArrayList<ServiceItem> data, int status, boolean more) {
                // With no services, the section and its header are hidden. Otherwise a two-column
                // grid is built with the model's current services preselected.
                if (EmptyUtils.isEmptyCollection(data)) {
                    binding.recyclerView2.setVisibility(View.GONE);
                    binding.textView4.setVisibility(View.GONE);
                } else {
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(SearchFilterActivity.this, 2, GridLayoutManager.VERTICAL, false);
                    servicesAdapter.setItems(data, filterModel.services, false);
                    serviceSelection = new RecyclerAdapterController<>(binding.recyclerView2, servicesAdapter.layoutId, servicesAdapter, false, true, gridLayoutManager);
                    serviceSelection.setFixedSizeMode(false);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Releases the picker and clears the loader's work, so no callback touches this activity
        // after it is destroyed.
        if (placesPicker != null) {
            placesPicker.release();
            placesPicker = null;
        }
        if (serviceLoader != null) {
            serviceLoader.clearAll();
        }
        super.onDestroy();
    }

    // region Events

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCategoryListEvent(CategoryDbRequest event) {
        // Returns early when showErrorIfMatch reports true for this screen's sessionId.
        if (event.showErrorIfMatch(this, sessionId)) {
            return;
        }
        // An empty category list hides the section, even if an earlier event had shown it.
        if (EmptyUtils.isEmptyCollection(event.value)) {
            binding.textView1.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            // The first non-empty event builds the grid and shows the section. Later events only
            // refresh the adapter, keeping the model's checked categories.
            if (categorySelection == null) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(SearchFilterActivity.this, 2, GridLayoutManager.VERTICAL, false);
                categoriesAdapter.setCategories(event.value, filterModel.categories, false);
                categorySelection = new RecyclerAdapterController<>();
                categorySelection.fixedSize = true;
                binding.textView1.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                categorySelection.init(binding.recyclerView, categoriesAdapter.layoutId, categoriesAdapter, false, true, gridLayoutManager);
            } else {
                categoriesAdapter.setCategories(event.value, filterModel.categories, true);
            }
        }

    }

    // endregion

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_reset) {
            // The reset menu item does the same as the reset button, but the activity stays open.
            createEmptyModel();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts the screen with request code 212. The chosen filter comes back in the fragment's
     * result Intent under "EXTRA_FILTER".
     */
    public static void launch(Fragment fragment, FilterModel filter) {
        Intent intent = new Intent(fragment.getActivity(), SearchFilterActivity.class);
        intent.putExtra("EXTRA_FILTER", Parcels.wrap(filter));
        fragment.startActivityForResult(intent, 212);
    }

    @Override
    public String getScreenName() {
        return "Gyms Filter";
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (BoolConstants.FEATURE_ENABLED) {
            // Dispatched on every start while the feature is on, so returning to this screen can
            // deliver another category event, which takes the refresh path.
            dispatch2(new PoiCategorySyncJob(sessionId), false);
        }
    }
}
