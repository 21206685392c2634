/*
 * Main checkout step, which collects name, salutation, birthdate, address, zip, city, country and
 * studio. Picked values (gender, birthdate, city) go into CheckoutState as soon as they are
 * chosen, while typed fields are read back only in validate. Studio and country selection are
 * started by posting events, and the studio name returns through a SELECT_STUDIO_END event.
 * onDataBound fills the views from state. validate checks the required fields, then writes the
 * values into the customer's default billing address and copies that address to shipping.
 */
package checkout;

import app.ui.datepicker.DatePickerLauncher;
import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.TimeUtils;
import app.util.ViewUtils;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;

import de.lorletec.common.places.PlacesAutocompleteActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import de.lorletec.R;
import app.model3.Gender;
import app.shop.model.Address;
import app.shop.model.Customer;

public class BillingAddressFragment extends BaseCheckoutFragment {

    private TextView firstNameLabel, lastNameLabel, hintLabel, addressLabel, zipLabel, cityLabel, countryLabel, salutationLabel, infoLabel;
    /**
     * Created lazily in updateBirthdate for the default locale, then reused for the life of this
     * fragment instance.
     */
    private SimpleDateFormat monthFormat;
    private Calendar minimumBirthdate;
    private TextView cityView, countryView, studioView;
    private EditText firstNameInput, lastNameInput, addressInput, zipInput;
    private TextView dayView, monthView, yearView, birthdateLabel, studioLabel;
    private TextView maleButton, femaleButton, diverseButton;

    /**
     * Each gender handler closes the keyboard, stores the choice in state and refreshes all three
     * buttons, so exactly one of them shows as selected.
     */
    private void onMaleClicked(View v) {
        AndroidUtils.hideKeyboard(getActivity());
        viewModel.getState().gender = Gender.male;
        updateGenderSelection();
    }

    private void onFemaleClicked(View v) {
        AndroidUtils.hideKeyboard(getActivity());
        viewModel.getState().gender = Gender.female;
        updateGenderSelection();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_billing_address;
    }

    @Override
    protected void bindViews(View rootView, LayoutInflater inflater) {
        firstNameInput = rootView.findViewById(R.id.input_first_name);
        lastNameInput = rootView.findViewById(R.id.input_last_name);
        firstNameLabel = rootView.findViewById(R.id.label_first_name);
        lastNameLabel = rootView.findViewById(R.id.label_last_name);
        addressInput = rootView.findViewById(R.id.input_address);
        zipInput = rootView.findViewById(R.id.input_zip);
        cityView = rootView.findViewById(R.id.input_city);
        countryView = rootView.findViewById(R.id.input_country);
        addressLabel = rootView.findViewById(R.id.label_address);
        zipLabel = rootView.findViewById(R.id.label_zip);
        cityLabel = rootView.findViewById(R.id.label_city);
        countryLabel = rootView.findViewById(R.id.label_country);
        salutationLabel = rootView.findViewById(R.id.label_salutation);
        hintLabel = rootView.findViewById(R.id.label_hint);
        infoLabel = rootView.findViewById(R.id.label_info);
        studioView = rootView.findViewById(R.id.input_studio);
        studioLabel = rootView.findViewById(R.id.label_studio);

        // Only typed inputs hide their labels while typing. Labels for picked values are hidden in
        // the pick handlers instead.
        hideLabelWhenFilled(firstNameInput, firstNameLabel, null);
        hideLabelWhenFilled(lastNameInput, lastNameLabel, null);
        hideLabelWhenFilled(addressInput, addressLabel, null);
        hideLabelWhenFilled(zipInput, zipLabel, null);

        // Required marks are added once per created view, from the same require flags that
        // validate checks later.
        markRequiredIf(firstNameInput, viewModel.getState().requireName);
        markRequiredIf(lastNameInput, viewModel.getState().requireName);
        markRequiredIf(cityView, viewModel.getState().requireCity);
        markRequiredIf(addressInput, viewModel.getState().requireBirthdate);
        markRequiredIf(zipInput, viewModel.getState().requireZip);
        markRequiredIf(countryView, viewModel.getState().requireCountry);
        markRequiredIf(studioView, viewModel.getState().requireStudio);

        maleButton = rootView.findViewById(R.id.button_male);
        femaleButton = rootView.findViewById(R.id.button_female);
        diverseButton = rootView.findViewById(R.id.button_diverse);
        maleButton.setOnClickListener(v -> onMaleClicked(v));
        femaleButton.setOnClickListener(v -> onFemaleClicked(v));
        diverseButton.setOnClickListener(v -> onDiverseClicked(v));

        dayView = rootView.findViewById(R.id.input_day);
        monthView = rootView.findViewById(R.id.button_month);
        yearView = rootView.findViewById(R.id.input_year);
        dayView.setOnClickListener(v -> onDayClicked(v));
        monthView.setOnClickListener(v -> onMonthClicked(v));
        yearView.setOnClickListener(v -> onYearClicked(v));
        birthdateLabel = rootView.findViewById(R.id.label_birthdate);

        cityView.setOnClickListener(v -> onCityViewClicked(v));
        studioView.setOnClickListener(v -> onStudioClicked(v));
        // Country selection is handed off as a SELECT_COUNTRY event with the view itself as
        // payload, posted both when the field gains focus and when it is clicked.
        countryView.setOnFocusChangeListener((v, hasFocus) -> onCountryFocusChanged(v, hasFocus));
        countryView.setOnClickListener(v -> onCountryClicked(v));

        // This fragment only starts studio selection. This observer picks up SELECT_STUDIO_END and
        // ignores every other code.
        viewModel.eventData.observe(this, e -> onStudioSelected(e));
    }

    private void onDiverseClicked(View v) {
        AndroidUtils.hideKeyboard(getActivity());
        viewModel.getState().gender = Gender.diverse;
        updateGenderSelection();
    }

    private void onCountryFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            viewModel.postEvent(new CheckoutEvent(CheckoutEvent.SELECT_COUNTRY, v));
        }
    }

    private void onCountryClicked(View v) {
        viewModel.postEvent(new CheckoutEvent(CheckoutEvent.SELECT_COUNTRY, v));
    }

    private void onStudioSelected(CheckoutEvent e) {
        if (e.code == CheckoutEvent.SELECT_STUDIO_END) {
            // An empty name clears the field but leaves the label visible. Otherwise the name from
            // state is shown and the label is hidden.
            if (EmptyUtils.isEmptyString(viewModel.getState().studioName)) {
                studioView.setText("");
            } else {
                studioView.setText(viewModel.getState().studioName);
                hideView(studioLabel);
            }
        }
    }

    private void onDayClicked(View v) {
        showDayPicker();
    }

    private void onMonthClicked(View v) {
        showMonthPicker();
    }

    private void onYearClicked(View v) {
        showYearPicker();
    }

    private void scrollToCityView() {
        AndroidUtils.hideSoftInput(cityView);
    }

    /**
     * The city is stored in state first, because validate checks state.city rather than the view's
     * text. Hiding the soft input is delayed by 100 ms through the view's message queue.
     */
    private void onCityPicked(Intent data, int resultCode) {
        viewModel.getState().city = data.getStringExtra("KEY_CITY");
        cityView.setText(viewModel.getState().city);
        cityView.postDelayed(() -> scrollToCityView(), 100);
        hideView(cityLabel);
    }

    private void onCityViewClicked(View v) {
        AndroidUtils.hideKeyboard(getActivity());
        CheckoutState state = viewModel.getState();
        // The hint text comes from the string resource id in state.cityHintRes, and the picked
        // result returns through the onCityPicked callback.
        PlacesAutocompleteActivity.start(this, state.placesRequestType, getString(state.cityHintRes), (data, resultCode) -> onCityPicked(data, resultCode));
    }

    private void onStudioClicked(View v) {
        viewModel.postEvent(new CheckoutEvent(CheckoutEvent.SELECT_STUDIO_START));
    }

    private void onBirthdatePicked(Calendar date) {
        // The birthdate is kept only in state, and the three date views are redrawn from it.
        viewModel.getState().birthdate = date;
        updateBirthdate();
    }

    /**
     * The bounds are recomputed from the current date on each open. For example, with today in
     * year Y the picker allows dates from the same day in Y-100 to the same day in Y-10. The
     * current birthdate, if any, is preselected, and the accent color follows the primary color.
     */
    private void showDatePicker(SublimeOptions.Picker type) {
        AndroidUtils.hideKeyboard(getActivity());
        Calendar min = Calendar.getInstance();
        min.add(Calendar.YEAR, -100);
        Calendar max = Calendar.getInstance();
        max.add(Calendar.YEAR, -10);
        DatePickerLauncher.create(getChildFragmentManager(), type)
                .selectedDate(viewModel.getState().birthdate)
                .accentColor(getPrimaryColor())
                .maxDate(max)
                .minDate(min)
                .show(date -> onBirthdatePicked(date));
    }

    /**
     * The day, month and year views open the same picker and differ only in its starting mode. Any
     * pick replaces the whole date.
     */
    private void showDayPicker() {
        showDatePicker(SublimeOptions.Picker.DATE_PICKER);
    }

    private void showMonthPicker() {
        showDatePicker(SublimeOptions.Picker.MONTH_PICKER);
    }

    private void showYearPicker() {
        showDatePicker(SublimeOptions.Picker.YEAR_PICKER);
    }

    private void updateBirthdate() {
        Calendar selectedDate = viewModel.getState().birthdate;
        // With no date, the three fields are emptied and the label stays visible, and validate
        // then reports the missing birthdate.
        if (EmptyUtils.isEmptyCalendar(selectedDate)) {
            dayView.setText("");
            monthView.setText("");
            yearView.setText("");
            return;
        }

        hideView(birthdateLabel);

        if (monthFormat == null) {
            monthFormat = new SimpleDateFormat("MMMM", Locale.getDefault());
        }
        // For example, 5 March 1990 shows as 5, then the full month name in the device locale,
        // then 1990. The day is not zero-padded.
        dayView.setText(String.valueOf(selectedDate.get(Calendar.DAY_OF_MONTH)));
        monthView.setText(monthFormat.format(selectedDate.getTime()));
        yearView.setText(String.valueOf(selectedDate.get(Calendar.YEAR)));

        if (minimumBirthdate == null) {
            minimumBirthdate = Calendar.getInstance();
            minimumBirthdate.add(Calendar.YEAR, -16);
            TimeUtils.clearTime(minimumBirthdate);
        }
    }

    private void updateGenderSelection() {
        CheckoutState state = viewModel.getState();
        maleButton.setSelected(state.gender == Gender.male);
        femaleButton.setSelected(state.gender == Gender.female);
        diverseButton.setSelected(state.gender == Gender.diverse);
    }

    @Override
    protected void onDataBound() {
        CheckoutState state = viewModel.getState();

        // setTextIfNotNull leaves a view's current text alone for any value that state does not
        // hold yet.
        setTextIfNotNull(addressInput, state.address);
        setTextIfNotNull(zipInput, state.zip);
        setTextIfNotNull(cityView, state.city);
        // The field shows the display name looked up by country code, while the code itself is
        // kept in the view's tag for validate. A code missing from countryNames yields null and
        // leaves the text unchanged.
        if (state.countryNames != null && state.country != null) {
            setTextIfNotNull(countryView, state.countryNames.get(state.country));
        }
        countryView.setTag(state.country);

        updateBirthdate();

        setTextIfNotNull(studioView, state.studioName);
        setTextIfNotNull(firstNameInput, state.firstName);
        setTextIfNotNull(lastNameInput, state.lastName);
        updateGenderSelection();
    }

    @Override
    protected void applyStyles() {
        styleText(addressInput);
        styleText(zipInput);
        styleText(cityView);
        styleTextWithIcon(countryView);

        styleText(dayView);
        styleText(monthView);
        styleText(yearView);
        birthdateLabel.setTextColor(getTextColorList());

        studioLabel.setTextColor(getTextColorList());
        styleTextWithIcon(studioView);

        zipLabel.setTextColor(getTextColorList());
        addressLabel.setTextColor(getTextColorList());
        cityLabel.setTextColor(getTextColorList());
        countryLabel.setTextColor(getTextColorList());

        // The salutation, hint and info labels use the tint list. The other labels use
        // textColorList, which holds the primary color.
        ColorStateList textColors = viewModel.getState().tintColorList;
        salutationLabel.setTextColor(textColors);
        hintLabel.setTextColor(textColors);
        infoLabel.setTextColor(textColors);

        int primary = getPrimaryColor();
        styleText(firstNameInput);
        styleText(lastNameInput);
        firstNameLabel.setTextColor(viewModel.getState().primaryColor);
        lastNameLabel.setTextColor(viewModel.getState().primaryColor);

        int secondary = getSecondaryColor();
        // The button backgrounds take the secondary and primary colors per state. Their text
        // switches to the highlight color when selected or pressed, through selectedTextColorList.
        ViewUtils.setStateColors(maleButton.getBackground(), secondary, primary, primary, secondary);
        ViewUtils.setStateColors(femaleButton.getBackground(), secondary, primary, primary, secondary);
        ViewUtils.setStateColors(diverseButton.getBackground(), secondary, primary, primary, secondary);

        maleButton.setTextColor(viewModel.getState().selectedTextColorList);
        femaleButton.setTextColor(viewModel.getState().selectedTextColorList);
        diverseButton.setTextColor(viewModel.getState().selectedTextColorList);
    }

    @Override
    public boolean validate(boolean forShowCase) {
        // The checks run one after another without an early return, so every missing field shows
        // its error at once. The birthdate is checked regardless of any require flag.
        CheckoutState state = viewModel.getState();
        boolean isValid = true;
        if (EmptyUtils.isEmptyCalendar(state.birthdate)) {
            showError(birthdateLabel);
            isValid = false;
        }
        // Typed values are trimmed and saved to state before the checks, so an all-space entry is
        // stored as an empty string. The state keeps these values even when validation fails.
        state.firstName = firstNameInput.getText().toString().trim();
        state.lastName = lastNameInput.getText().toString().trim();
        state.zip = zipInput.getText().toString().trim();
        state.address = addressInput.getText().toString().trim();

        // The country is read from the view's tag, not from the displayed name. A null tag keeps
        // the previous state.country.
        String tag = (String) countryView.getTag();
        if (tag != null) {
            state.country = tag.trim();
        }

        //STUDIO
        if (state.requireStudio && EmptyUtils.isEmptyString(state.studioId)) {
            showError(studioLabel);
            isValid = false;
        }
        //CITY
        if (state.requireCity && EmptyUtils.isEmptyString(state.city)) {
            showError(cityLabel);
            isValid = false;
        }
        //ZIP
        if (state.requireZip && EmptyUtils.isEmptyString(state.zip)) {
            showError(zipLabel);
            isValid = false;
        }
        //ADDRESS
        if (state.requireBirthdate && EmptyUtils.isEmptyString(state.address)) {
            showError(addressLabel);
            isValid = false;
        }
        //COUNTRY
        if (state.requireCountry && EmptyUtils.isEmptyString(state.country)) {
            showError(countryLabel);
            isValid = false;
        }
        if (state.requireName) {
            if (EmptyUtils.isEmptyString(state.firstName)) {
                showError(firstNameLabel);
                isValid = false;
            }
            if (EmptyUtils.isEmptyString(state.lastName)) {
                showError(lastNameLabel);
                isValid = false;
            }
        }
        // Only a fully valid form reaches the customer update, so a failed check leaves the
        // customer untouched.
        if (!isValid) {
            return false;
        }

        // A missing customer is created. A missing default address is replaced by a new Address
        // held in a fixed-size, one-element list from Collections.singletonList.
        if (state.customer == null) {
            state.customer = new Customer();
        }
        Customer c = state.customer;
        Address billing = c.getDefaultBillingAddress();
        Address shipping = c.getDefaultShippingAddress();
        if (billing == null) {
            billing = new Address();
            c.billing_address = Collections.singletonList(billing);
        }
        if (shipping == null) {
            shipping = new Address();
            c.shipping_address = Collections.singletonList(shipping);
        }
        billing.first_name = state.firstName;
        billing.last_name = state.lastName;
        billing.address = state.address;
        billing.city = state.city;
        billing.zip = state.zip;
        billing.country = state.country;
        billing.email = state.email;
        // Shipping is refilled from billing through copyFrom on each successful validate. The
        // email comes from state and is not edited on this screen.
        shipping.copyFrom(billing);
        return true;
    }
}
