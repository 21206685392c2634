/*
 * Last checkout step. It shows the card icon and label, plus an add-card button that posts
 * OPEN_ADD_CREDIT_CARD. It also listens for SHOW_PROGRESS and HIDE_PROGRESS to disable and
 * re-enable that button while work is running.
 */
package checkout;

import app.util.ViewUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import de.lorletec.R;

public class SummaryFragment extends BaseCheckoutFragment {
    private ImageView cardIcon;
    private TextView cardLabel;
    private MaterialButton addCreditCardButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_summary;
    }

    @Override
    protected void bindViews(View rootView, LayoutInflater inflater) {
        cardIcon = rootView.findViewById(R.id.image_credit_card_icon);
        cardLabel = rootView.findViewById(R.id.label_credit_card);
        addCreditCardButton = rootView.findViewById(R.id.button_add_credit_card);
        addCreditCardButton.setOnClickListener(v-> onAddCreditCardClicked(v));
    }

    private void onAddCreditCardClicked(View v) {
        viewModel.postEvent(new CheckoutEvent(CheckoutEvent.OPEN_ADD_CREDIT_CARD));
    }

    @Override
    protected void applyStyles() {
        ViewUtils.styleButton(requireContext(), 0, viewModel.getState().textColorList, viewModel.getState().cornerRadius, addCreditCardButton);
        // The card icon and its label share tintColorList, so both follow the same theme tint.
        ViewUtils.setImageTint(cardIcon, viewModel.getState().tintColorList);
        cardLabel.setTextColor(viewModel.getState().tintColorList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first because it sets viewModel. The observer is registered
        // before the view exists, but LiveData only delivers once the fragment is started, after
        // onCreateView has bound the button.
        super.onCreate(savedInstanceState);
        viewModel.eventData.observe(this, e -> onProgressEvent(e));
    }

    private void onProgressEvent(CheckoutEvent e) {
        switch (e.code) {
            case CheckoutEvent.SHOW_PROGRESS:
                addCreditCardButton.setEnabled(false);
                break;
            case CheckoutEvent.HIDE_PROGRESS:
                addCreditCardButton.setEnabled(true);
                break;
        }
    }
}
