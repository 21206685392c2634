/*
 * Base class for the checkout step fragments. onCreate fetches the activity-scoped
 * CheckoutViewModel, so every step shares one CheckoutState and one event stream. onCreateView
 * inflates the subclass layout and then calls bindViews, applyStyles and onDataBound in that
 * order. This lets styling rely on bound views, and lets data binding rely on styling having run.
 * The other helpers read colors, drawables and the error message from the state.
 */
package checkout;

import app.util.SimpleTextWatcher;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseCheckoutFragment extends Fragment {

    protected CheckoutViewModel viewModel;

    protected abstract int getLayoutResId();

    protected abstract void bindViews(View rootView, LayoutInflater inflater);

    protected int getSecondaryColor() {
        return viewModel.getState().secondaryColor;
    }

    protected int getPrimaryColor() {
        return viewModel.getState().primaryColor;
    }

    protected ColorStateList getHintColorList() {
        return viewModel.getState().hintColorList;
    }

    protected ColorStateList getTextColorList() {
        return viewModel.getState().textColorList;
    }

    protected void hideView(TextView v) {
        v.setVisibility(View.INVISIBLE);
    }

    protected void markRequired(TextView textView) {
        // Appends a star to the current hint. Each call adds another star, so it should run once
        // per created view.
        textView.setHint(textView.getHint() + " *");
    }

    protected void markRequiredIf(TextView textView, boolean required) {
        if (required) {
            markRequired(textView);
        }
    }

    protected void onDataBound() {

    }

    /**
     * The label is only ever hidden and is never shown again when the text is cleared. Without a
     * check box the label becomes INVISIBLE and keeps its space. With a check box it becomes GONE,
     * and only while that box is checked.
     */
    protected void hideLabelWhenFilled(EditText edit, TextView label, CheckBox field) {
        edit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    if (field != null) {
                        if (field.isChecked()) {
                            label.setVisibility(View.GONE);
                        }
                    } else {
                        hideView(label);
                    }
                }
            }
        });
    }

    protected void showError(TextView view) {
        view.setText(viewModel.getState().errorMessage);
        view.setVisibility(View.VISIBLE);
    }

    protected void setTextIfNotNull(TextView v, String text) {
        if (text != null) {
            v.setText(text);
        }
    }

    /**
     * Text color comes from inputTextColor, hint color from hintColorList, and the background tint
     * from tintColorList.
     */
    protected void styleText(TextView input) {
        input.setTextColor(viewModel.getState().inputTextColor);
        input.setHintTextColor(getHintColorList());
        //unterste Linie
        ViewCompat.setBackgroundTintList(input, viewModel.getState().tintColorList);
    }

    protected void styleTextWithIcon(TextView input) {
        styleText(input);
        input.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, viewModel.getState().iconDrawable, null);
    }

    protected void applyStyles() {

    }

    public boolean validate(boolean forShowCase) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to the activity, so it outlives each step fragment and is
        // shared with StepNavigator. Subclasses that override onCreate must call super first,
        // before using viewModel.
        viewModel = new ViewModelProvider(requireActivity()).get(CheckoutViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(getLayoutResId(), container, false);
        bindViews(v, inflater);
        applyStyles();
        onDataBound();
        return v;
    }
}
