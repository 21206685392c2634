/*
 * Lets the user narrow a livestream listing by content type, a duration range, a name and
 * categories, then returns the edited filter to the caller as the activity result. start() packs
 * the current LivestreamsFilterModel into the intent. onCreate unwraps it, builds the spinners,
 * copies the model into the views with updateViews and queues a sticky category job. The job's
 * result comes back through the event bus into showCategories. The two duration spinners guard
 * each other so the start never exceeds the end. Apply reads every control back into the model and
 * finishes with RESULT_OK under the same extra key.
 */
package de.lorletec.ui.livestreams;

import app.contract.AppConfig;

import app.util.EmptyUtils;
import app.util.EqualityUtils;
import app.util.TimeUtils;
import app.util.AndroidUtils;
import app.util.ViewUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.model.SearchKey;
import app.category.CategoryDbListRequest;
import org.parceler.Parcels;
import widget.EditTextIconHelper;
import adapters2.RecyclerAdapterController;

import de.lorletec.R;
import de.lorletec.api.model.TitleValue;
import de.lorletec.core.db.model.CategoryDB;
import de.lorletec.core.jobs.category.CategoryListJob;
import de.lorletec.databinding.ActivityLivestreamsFilterBinding;
import de.lorletec.model.courses.TitleValueImpl;
import de.lorletec.ui.base.QueuedEventActivity;
import de.lorletec.ui.gyms.adapters.CategoriesFilterAdapter;
import de.lorletec.ui.livestreams.model.LivestreamsFilterModel;
import de.lorletec.view.SpinnerWrapper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivestreamsFilterActivity extends QueuedEventActivity<ActivityLivestreamsFilterBinding> {

    /**
     * Tag of the sticky category list job, the same for every instance, so a reopened filter gets
     * the list at once.
     */
    private static final String JOB_ID = "livestreams_filter_categories";

    /**
     * Filter being edited. It is replaced wholesale on reset and written back from the views only
     * when Apply is pressed.
     */
    private LivestreamsFilterModel model;
    private ArrayList<TitleValue> typeOptions;
    private SpinnerWrapper<TitleValue> typeSpinner;

    private ArrayList<TitleValue> startDurationOptions;
    private SpinnerWrapper<TitleValue> startDurationSpinner;
    /**
     * Last start position that passed the start-not-above-end check; an invalid choice is undone
     * by reselecting it.
     */
    private int startDurationIndex;

    private ArrayList<TitleValue> endDurationOptions;
    private SpinnerWrapper<TitleValue> endDurationSpinner;
    /**
     * Counterpart of startDurationIndex for the end spinner; it defaults to the last, largest
     * option.
     */
    private int endDurationIndex;

    /**
     * Stays null until the first non-empty category list arrives, so every use of it checks for
     * null first.
     */
    private CategoriesFilterAdapter categoriesAdapter;
    private RecyclerAdapterController<CategoryDB, CategoriesFilterAdapter.CategoriesViewHolder> categoriesSelection;

    private boolean showFnCategories;
    private boolean showGymCategories;

    /**
     * Unit labels used in duration titles; they must be read from resources before
     * fillDurationOptions runs.
     */
    private String hourSuffix;
    private String minuteSuffix;

    /**
     * Set from outside through LivestreamsFilterInjector. It must be non-null before onCreate,
     * which reads it in setupSpinners and when queuing the category job.
     */
    AppConfig appComponent;

    /**
     * Appends duration choices in minutes, each titled by TimeUtils with the hour and minute
     * suffixes: six values from 0 to 50, six from 60 to 110, then seventeen from 120 to 600. That
     * gives 29 entries whose last value is 600.
     */
    private void fillDurationOptions(ArrayList<TitleValue> options) {
        // 10 minute steps for the first hour
        for (int i = 0; i < 60; i += 10)
            options.add(new TitleValueImpl(TimeUtils.formatDurationMinutes(i, hourSuffix, minuteSuffix), i));

        // 10 minutes steps for the next hour
        for (int i = 60; i < 120; i += 10)
            options.add(new TitleValueImpl(TimeUtils.formatDurationMinutes(i, hourSuffix, minuteSuffix), i));

        // 30 minute steps until max duration
        for (int i = 120; i <= 600; i += 30)
            options.add(new TitleValueImpl(TimeUtils.formatDurationMinutes(i, hourSuffix, minuteSuffix), i));
    }

    private void onResetClick(View _ignore) {
        resetFilters();
    }

    private void onApplyClick(View _ignore) {
        applyFilters();
    }

    /**
     * Copies every control back into the model and returns it. Because the type spinner always has
     * one of the three options selected, exactly one of the three load flags ends up true.
     */
    private void applyFilters() {
        AndroidUtils.hideKeyboard(this);

        final TitleValue selectedType = typeSpinner.getSelectedItem();
        // Type options carry the string resource id as their value, so the selected type is
        // identified by comparing against those ids.
        model.loadOnDemand = R.string.on_demand == selectedType.getValue();
        model.loadLivestreams = R.string.livestreams == selectedType.getValue();
        model.loadPrograms = R.string.programs == selectedType.getValue();

        final TitleValue selectedStartDuration = startDurationSpinner.getSelectedItem();
        model.durationStart = selectedStartDuration.getValue();

        final TitleValue selectedEndDuration = endDurationSpinner.getSelectedItem();
        model.durationEnd = selectedEndDuration.getValue();

        // Without an adapter, the categories the caller passed in are kept unchanged.
        if (categoriesAdapter != null)
            model.categories = categoriesAdapter.getCheckedIds();

        model.name = binding.editText.getText().toString();

        // Put result and close
        final Intent intent = new Intent();
        // Uses the same extra key as start(), so the caller unwraps the result the same way this
        // activity unwraps its input.
        intent.putExtra("EXTRA_FILTER", Parcels.wrap(model));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Starts from a fresh default model and pushes it into the views; nothing is returned to the
     * caller until Apply is pressed.
     */
    private void resetFilters() {
        model = new LivestreamsFilterModel();
        updateViews();
    }

    /**
     * Called for each category list the job delivers. An empty or null list hides the grid and its
     * header. The first non-empty list builds a two-column grid, checks items from
     * model.categories, and hides hidden categories when the type is programs. Later lists only
     * replace the content when they differ from the items already shown, so a repeated sticky
     * delivery does not reload the grid.
     */
    private void showCategories(ArrayList<CategoryDB> categoryDBS) {
        if (EmptyUtils.isEmptyCollection(categoryDBS)) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.textView1.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.textView1.setVisibility(View.VISIBLE);
            if (categoriesAdapter == null) {
                categoriesAdapter = new CategoriesFilterAdapter();
                GridLayoutManager llm = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
                categoriesAdapter.setCategories(categoryDBS, model.categories, false);
                categoriesAdapter.setHideHidden(R.string.programs == typeSpinner.getSelectedItem().getValue());
                categoriesSelection = new RecyclerAdapterController<>(binding.recyclerView,
                        categoriesAdapter.layoutId, categoriesAdapter, false, true, llm);
                categoriesSelection.setFixedSizeMode(false);
            } else {
                if (!EqualityUtils.objectsEqual(categoriesAdapter.getItems2(), categoryDBS))
                    categoriesAdapter.setCategories(categoryDBS, model.categories, true);
            }
        }
    }

    /**
     * Builds the type spinner and the two duration spinners. Type options are added in the order
     * livestreams, on demand, programs, which matches positions 0, 1 and 2 used in updateViews.
     * Programs is only offered when the config enables it.
     */
    private void setupSpinners() {
        // configure type spinner
        typeOptions = new ArrayList<>();
        typeOptions.add(new TitleValueImpl(R.string.livestreams, getResources()));
        typeOptions.add(new TitleValueImpl(R.string.on_demand, getResources()));
        if (appComponent.isProgramsEnabled())
            typeOptions.add(new TitleValueImpl(R.string.programs, getResources()));
        typeSpinner = new SpinnerWrapper<>(binding.spinner2, typeOptions);
        typeSpinner.setOnItemSelectedListener(new SpinnerWrapper.DefaultItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                TitleValue selectedItem = typeOptions.get(position);
                boolean isProgram = R.string.programs == selectedItem.getValue();
                boolean onDemand = R.string.on_demand == selectedItem.getValue();

                // The duration spinners and their captions are shown for programs and on demand,
                // and hidden for livestreams.
                setFiltersVisible(isProgram || onDemand);

                // Keeps an already built grid in step with the newly chosen type.
                if (categoriesAdapter != null)
                    categoriesAdapter.setHideHidden(isProgram);
            }
        });

        hourSuffix = getString(R.string.h);
        minuteSuffix = getString(R.string.min_short);

        // configure start spinner
        startDurationOptions = new ArrayList<>();
        fillDurationOptions(startDurationOptions);
        startDurationSpinner = new SpinnerWrapper<>(binding.spinner1, startDurationOptions);
        startDurationIndex = 0;
        startDurationSpinner.setOnItemSelectedListener(new SpinnerWrapper.DefaultItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // the start may not exceed the end, otherwise the previous selection is restored
                TitleValue selectedStart = startDurationOptions.get(position);
                TitleValue selectedEnd = endDurationSpinner.getSelectedItem();
                // Example: with the end at 60, picking 90 as the start jumps back to the previous
                // start. Picking 60 is kept, because equal values pass.
                if (selectedStart.getValue() > selectedEnd.getValue()) {
                    startDurationSpinner.setSelection(startDurationIndex);
                } else {
                    startDurationIndex = position;
                }
            }
        });

        // configure end spinner
        endDurationOptions = new ArrayList<>();
        fillDurationOptions(endDurationOptions);
        endDurationSpinner = new SpinnerWrapper<>(binding.spinner, endDurationOptions);
        // The end defaults to the last option, 600 minutes, so a fresh filter spans the whole
        // range.
        endDurationIndex = endDurationOptions.size() - 1;
        endDurationSpinner.setSelection(endDurationIndex);
        endDurationSpinner.setOnItemSelectedListener(new SpinnerWrapper.DefaultItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // the end may not be below the start, otherwise the previous selection is restored
                TitleValue selectedEnd = endDurationOptions.get(position);
                TitleValue selectedStart = startDurationSpinner.getSelectedItem();
                // Mirror of the start check: an end below the selected start is undone by
                // reselecting the last accepted end.
                if (selectedEnd.getValue() < selectedStart.getValue()) {
                    endDurationSpinner.setSelection(endDurationIndex);
                } else {
                    endDurationIndex = position;
                }
            }
        });
    }

    /**
     * Toggles both duration spinners and their two captions together, so a caption is never left
     * without its spinner.
     */
    private void setFiltersVisible(boolean visible) {
        binding.spinner1.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.spinner.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.textView3.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.textView2.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the filter from a fragment with request code 246, so the result reaches that fragment.
     * The two flags choose which category kinds the job loads.
     */
    public static void start(Fragment fragment, LivestreamsFilterModel model, boolean gymCategories, boolean fnCategories) {
        Intent intent = new Intent(fragment.getContext(), LivestreamsFilterActivity.class);
        intent.putExtra("EXTRA_FILTER", Parcels.wrap(model));
        intent.putExtra("EXTRA_FN_CATS", fnCategories);
        intent.putExtra("EXTRA_GYM_CATS", gymCategories);
        fragment.startActivityForResult(intent, 246);
    }

    @Override
    public String getScreenName() {
        return "Livestreams Filter";
    }

    @Override
    protected ActivityLivestreamsFilterBinding createBinding(LayoutInflater inflater) {
        binding = ActivityLivestreamsFilterBinding.inflate(inflater);
        // button1 resets and button applies, routing to the same methods as the reset menu item
        // and Apply.
        binding.button1.setOnClickListener(this::onResetClick);
        binding.button.setOnClickListener(this::onApplyClick);
        return binding;
    }

    /**
     * Copies the model into the controls. A type is selected only when one of its load flags is
     * set, so with none set the spinner keeps its current choice. A null duration selects the
     * default bound. A non-null duration selects the option with the matching value; a value that
     * matches no option leaves the spinner where it was.
     */
    protected void updateViews() {
        binding.editText.setText(model.name);

        if (model.loadOnDemand) {
            typeSpinner.setSelection(1);
            setFiltersVisible(true);
        } else if (model.loadLivestreams) {
            typeSpinner.setSelection(0);
            setFiltersVisible(false);
        } else if (model.loadPrograms) {
            typeSpinner.setSelection(2);
            setFiltersVisible(true);
        }

        if (model.durationStart != null) {
            for (int i = 0; i < startDurationOptions.size(); i++) {
                if (model.durationStart == startDurationOptions.get(i).getValue()) {
                    startDurationSpinner.setSelection(i);
                    break;
                }
            }
        } else {
            // The index is reset together with the selection, so a later invalid pick reverts to 0
            // rather than to an older position.
            startDurationIndex = 0;
            startDurationSpinner.setSelection(startDurationIndex);
        }

        if (model.durationEnd != null) {
            for (int i = 0; i < endDurationOptions.size(); i++) {
                if (model.durationEnd == endDurationOptions.get(i).getValue()) {
                    endDurationSpinner.setSelection(i);
                    break;
                }
            }
        } else {
            endDurationIndex = endDurationOptions.size() - 1;
            endDurationSpinner.setSelection(endDurationIndex);
        }

        if (categoriesAdapter != null)
            categoriesAdapter.updateCheckedState(model.categories, true);
    }

    @Override
    protected void onPostViewCreated() {
        // Theme colours are applied to the toolbar and the Apply button only when the session
        // enables theming.
        if (appComponent.getSession().isThemeEnabled()) {
            appComponent.getSession().tintToolbarAndParent(this, binding.toolbar);
            ViewUtils.applyBackground(appComponent.getSession().getPrimaryColor(),
                    appComponent.getSession().getAccentColor(), binding.button);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        setSupportActionBar(binding.toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(R.string.filter);
        }

        showFnCategories = intent.getBooleanExtra("EXTRA_FN_CATS", false);
        showGymCategories = intent.getBooleanExtra("EXTRA_GYM_CATS", false);
        // A null unwrap result falls back to a default model, so later code can read model fields
        // without null checks.
        model = (LivestreamsFilterModel) Parcels.unwrap(intent.getParcelableExtra("EXTRA_FILTER"));
        if (model == null)
            model = new LivestreamsFilterModel();

        int primaryColor = ContextCompat.getColor(this, R.color.primary_color);
        Drawable search = AppCompatResources.getDrawable(this, R.drawable.vc_search);
        // Decorates the name field with a search icon tinted in the primary colour.
        new EditTextIconHelper(binding.editText, search, primaryColor);

        // Spinners and option lists must exist before updateViews selects positions in them.
        setupSpinners();
        updateViews();

        // Loads course categories, with fn and gym kinds as requested and POI kinds when settings
        // enable them. The job uses the shared JOB_ID and is sticky and persistent, and its result
        // arrives in onGetCategoryListEvent.
        eventDispatcher.addJobInBackground(CategoryListJob.create(JOB_ID)
                .setSearchKey(SearchKey.course).setIncludeAll(true)
                .setFnCategories(showFnCategories).setGymCategories(showGymCategories)
                .setPoiCategories(appComponent.getSession().getSettings().isPoiEnabled())
                .setPersistent().setSticky().build()
        );
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_course_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCategoryListEvent(CategoryDbListRequest response) {
        // When handleError reports the response as handled for this job id, the category grid is
        // left untouched.
        if (handleError(response, JOB_ID)) return;
        showCategories((ArrayList<CategoryDB>) response.value);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The reset menu item does the same as the reset button; every item is still passed on to
        // super.
        if (item.getItemId() == R.id.action_reset) {
            resetFilters();
        }
        return super.onOptionsItemSelected(item);
    }
}
