/*
 * Shows a dialog for editing a training-partner filter with four fields: city, studio, gender and
 * sport. showDialog passes the starting filter through the fragment arguments, and onCreate builds
 * the working filter from them. onViewCreated then wires each input to that shared filter. City
 * and studio are filled from autocomplete picks, while sport, the studio name and an unpicked city
 * are read from the text fields when the user applies. Applying hands the filter to the stored
 * callback and dismisses the dialog; reset only clears the inputs and reports nothing.
 */
package de.lorletec.ui.profile;

import app.api.request.ProfilePoiListRequest;

import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.EqualityUtils;
import app.util.ViewUtils;

import widget.EditTextIconHelper;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import de.lorletec.R;
import de.lorletec.api.model.TitleValue;
import de.lorletec.common.places.PlacesAutocompleteHelper;
import de.lorletec.databinding.TrainTogetherFilterDialogBinding;
import de.lorletec.ui.base.AttachingActivityFragment;
import de.lorletec.ui.gyms.PoiTitleAdapter;
import de.lorletec.view.SpinnerWrapper;

import app.model3.Gender;

import app.contract.Callback;
import app.contract.VoidCallback;
import app.core.ui.ThemeManager;

import androidx.appcompat.content.res.AppCompatResources;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class TrainTogetherFilterDialog extends AttachingActivityFragment<TrainTogetherFilterDialogBinding> {

    private static final String TAG = "TrainTogetherFilterDialog";
    private static final String EXTRA_FILTER = "EXTRA_FILTER";

    private SpinnerWrapper<String> genderSpinner;
    private Callback<TrainTogetherFilter> filterListener;
    private PlacesAutocompleteHelper cityAutocomplete;
    private PoiTitleAdapter poiAdapter;
    private TrainTogetherFilter filter;
    private boolean cityEdited;

    @Inject
    ThemeManager profileHolder;

    @Nullable
    @Override
    public String getScreenName() {
        return "Training partner filter";
    }

    @Override
    protected void createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Each view gets its click handler here. The locationIc view dismisses the dialog without
        // applying anything.
        binding = TrainTogetherFilterDialogBinding.inflate(layoutInflater, viewGroup, false);
        binding.resetB.setOnClickListener(this::onResetClicked);
        binding.applyB.setOnClickListener(this::onApplyClicked);
        binding.locationIc.setOnClickListener(this::onCloseClicked);
    }

    private void onResetClicked(View view) {
        resetFilter();
    }

    private void onApplyClicked(View view) {
        applyFilter();
    }

    private void onCloseClicked(View view) {
        closeDialog();
    }

    /**
     * Marking the city as edited keeps applyFilter from reading the field text back into city, so
     * the empty value set here is what gets applied.
     */
    private void clearCity() {
        filter.city = "";
        filter.cityFull = "";
        cityEdited = true;
    }

    private void clearSport() {
        filter.sport = "";
    }

    private void clearStudio() {
        filter.studioId = null;
        filter.studioName = "";
    }

    private void applyFilter() {
        // The spinner holds display titles, so the gender is found by matching the title of every
        // Gender value. The leading "all" label matches none of them and leaves gender null.
        String selectedItem = genderSpinner.getSelectedItem();
        boolean select = false;
        for (Gender gender : Gender.values()) {
            if (gender.getTitle(getContext()).equals(selectedItem)) {
                select = true;
                filter.gender = gender;
                break;
            }
        }
        if (!select) {
            filter.gender = null;
        }
        // The studio name always comes from the typed text, but studioId changes only on an
        // autocomplete pick or a clear. A typed name can therefore travel with the id of an
        // earlier pick.
        filter.studioName = binding.typeAc.getText().toString();
        filter.sport = binding.searchQuery.getText().toString();
        // A city chosen from autocomplete or cleared (cityEdited true) is kept as is. Otherwise
        // the raw field text becomes both city and cityFull.
        if (!cityEdited) {
            filter.city = binding.interestAc.getText().toString();
            filter.cityFull = filter.city;
        }
        if (filterListener != null) {
            filterListener.onSuccess(filter);
        }
        closeDialog();
    }

    private void closeDialog() {
        AndroidUtils.hideSoftInput(getActivity(), binding.interestAc);
        dismiss();
    }

    private void resetFilter() {
        // The working filter is replaced and the fields are emptied. The spinner is forced to
        // index 0 ("all") whatever the new filter's gender is. Nothing reaches the listener until
        // apply.
        filter = new TrainTogetherFilter();
        selectSpinnerItem(filter.gender, genderSpinner);
        genderSpinner.setSelection(0);
        binding.interestAc.setText("");
        binding.typeAc.setText("");
        binding.searchQuery.setText("");
    }

    /**
     * A null value leaves the spinner's current selection untouched. Otherwise the first item
     * whose text equals the value's title is selected, and a title not in the list changes
     * nothing.
     */
    private void selectSpinnerItem(TitleValue titleValue, SpinnerWrapper<String> spinner) {
        if (titleValue == null) {
            return;
        }
        List<String> items = spinner.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (titleValue.getTitle(getContext()).equals(items.get(i))) {
                spinner.getSpinner().setSelection(i);
                return;
            }
        }
    }

    private void setupCityField(Drawable icon, @ColorInt int color) {
        EditTextIconHelper cityEditTextHelper = new EditTextIconHelper(binding.interestAc, icon, color);
        cityEditTextHelper.setOnClickListener(this::clearCity);

        binding.interestAc.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Once the field text no longer equals the chosen cityFull (for example, the user
                // types after an autocomplete pick), the pick is dropped and applyFilter reads the
                // typed text again.
                if (cityEdited && !EqualityUtils.stringsEqual(filter.cityFull, editable.toString())) {
                    cityEdited = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
        // An autocomplete pick stores both the short and the full city name. It sets cityEdited so
        // that applyFilter does not overwrite them with the field text.
        this.cityAutocomplete = new PlacesAutocompleteHelper(getContext(), R.string.places_hint, binding.interestAc, filter.city, false, new PlacesAutocompleteHelper.PlacesListener() {

            @Override
            public void onAddress(String city, String cityFull, String address) {
                filter.cityFull = cityFull;
                filter.city = city;
                cityEdited = true;
            }
        });
    }

    private void setupGenderSpinner() {
        String allLabel = getString(R.string.all);
        ArrayList<String> genderList = new ArrayList<>();
        genderList.add(allLabel);
        genderList.add(Gender.male.getTitle(getContext()));
        genderList.add(Gender.female.getTitle(getContext()));
        // The list order "all", male, female sets the spinner indexes, so resetFilter's
        // setSelection(0) means "all".
        genderSpinner = new SpinnerWrapper<>(binding.radius, genderList);
        selectSpinnerItem(filter.gender, genderSpinner);
    }

    private void setupSportField(Drawable icon, @ColorInt int color) {
        EditTextIconHelper cityEditTextHelper = new EditTextIconHelper(binding.searchQuery, icon, color);
        // A search action from the keyboard applies the whole filter at once, the same as pressing
        // the apply button.
        cityEditTextHelper.setOnSearchListener(new VoidCallback() {
            @Override
            public void onSuccess() {
                applyFilter();
            }
        });
        cityEditTextHelper.setOnClickListener(this::clearSport);
        if (!EmptyUtils.isEmptyString(filter.sport)) {
            binding.searchQuery.setText(filter.sport);
        }
    }

    private void setupStudioField(Drawable icon, @ColorInt int color) {
        EditTextIconHelper studioEditTextHelper = new EditTextIconHelper(binding.typeAc, icon, color);
        studioEditTextHelper.setOnClickListener(this::clearStudio);
        poiAdapter = new PoiTitleAdapter(getContext(), android.R.layout.simple_list_item_1, android.R.id.text1);
        // The saved studio name is shown only when a studio id is present. A name without an id
        // starts as an empty field.
        if (!EmptyUtils.isEmptyString(filter.studioId)) {
            binding.typeAc.setText(filter.studioName);
        }

        binding.typeAc.setAdapter(poiAdapter);
        binding.typeAc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // A position with no POI clears both id and name, so a stale studio id is not
                // kept.
                ProfilePoi item = poiAdapter.getPoi(position);
                if (item == null) {
                    filter.studioId = null;
                    filter.studioName = null;
                } else {
                    filter.studioId = item.id;
                    filter.studioName = item.title;
                }
                AndroidUtils.hideSoftInput(getActivity(), binding.typeAc);
            }
        });
    }

    public static void showDialog(FragmentManager fragmentManager, TrainTogetherFilter filter, Callback<TrainTogetherFilter> filterCallback) {

        // With no fragment manager the dialog is not shown and the callback is never called.
        if (fragmentManager == null) {
            return;
        }

        final TrainTogetherFilterDialog dialog = new TrainTogetherFilterDialog();
        // The callback is set on this instance, not in the arguments bundle. The filter goes
        // through the bundle as a Parceler wrapper, and a null filter simply leaves the bundle
        // empty.
        dialog.filterListener = filterCallback;
        Bundle bundle = new Bundle();
        if (filter != null) {
            bundle.putParcelable(EXTRA_FILTER, Parcels.wrap(filter));
        }
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        TrainTogetherFilter unwrapped = (TrainTogetherFilter) Parcels.unwrap(getArguments().getParcelable(EXTRA_FILTER));
        filter = new TrainTogetherFilter(unwrapped);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_AlertDialog);
    }

    @Override
    public void onDestroy() {
        // The autocomplete helper is released and the adapter unregistered. Both fields are set to
        // null so that a POI list event arriving later is ignored by the null check in
        // onGetPoiTitlesListEvent.
        if (cityAutocomplete != null) {
            cityAutocomplete.release();
            cityAutocomplete = null;
        }
        if (poiAdapter != null) {
            poiAdapter.unregister();
            poiAdapter = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiTitlesListEvent(ProfilePoiListRequest request) {
        // Studio suggestions arrive as a request event on the main thread. They fill the adapter
        // only while it still exists and the request carries a value.
        if (request.value != null && poiAdapter != null) {
            poiAdapter.setItems((List) request.value);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same search icon and inactive color are passed to the city, studio and sport
        // helpers. The gender spinner is built here too, and applyFilter needs it to exist before
        // it can run.
        updateHeader();
        int contentColor = ContextCompat.getColor(getContext(), R.color.icon_inactive);
        Drawable iconTemplate = AppCompatResources.getDrawable(getContext(), R.drawable.ic_search);
        setupCityField(iconTemplate, contentColor);
        setupStudioField(iconTemplate, contentColor);
        setupGenderSpinner();
        setupSportField(iconTemplate, contentColor);
    }

    protected void updateHeader() {
        // When the theme is enabled, the apply button takes the theme's secondary color and button
        // text color. Otherwise it keeps its layout style.
        if (profileHolder.isThemeEnabled()) {
            ViewUtils.styleButton(profileHolder.secondaryColor,
                                  profileHolder.buttonTextColor,
                                  binding.applyB);
        }
    }
}
