/*
 * Drives the checkout's next button. Each press validates the step fragment in the container and
 * then either moves on or posts an event for the host. The flow starts with the avatar step (only
 * when requireAvatar is set), then the billing address step. After a valid billing address it
 * posts SAVE_CUSTOMER, and after the summary it posts START_MAIN_ACT.
 */
package checkout;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

public class StepNavigator {

    private final FragmentActivity activity;
    private final CheckoutState state;
    private final CheckoutViewModel viewModel;
    private final int containerId;

    private void onNextClicked(View v) {
        navigateToCurrentStep();
    }

    /**
     * Each step is added to the back stack under its class's simple name. commit() is
     * asynchronous, so the new fragment is not in the container until the transaction runs.
     */
    private void replaceFragment(Fragment f) {
        activity.getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(f.getClass().getSimpleName())
                .replace(containerId, f)
                .commit();
    }

    private void navigateToCurrentStep() {
        FragmentManager fm = activity.getSupportFragmentManager();
        BaseCheckoutFragment current = (BaseCheckoutFragment)fm.findFragmentById(containerId);
        // A fragment that is present but not visible does not count as the current step. fm.popBackStackImmediate()
        // is called until fm.getBackStackEntryCount() is 0, then the first step is shown again.
        if (current != null && !current.isVisible()) {
            while (fm.getBackStackEntryCount() > 0) {
                fm.popBackStackImmediate();
            }
            current = null;
        }

        // With no current fragment the flow starts over, at the avatar step when
        // state.requireAvatar is set.
        if (current == null) {
            if (state.requireAvatar) {
                showStep(CheckoutEvent.STEP_SELECT_AVATAR);
            } else {
                showStep(CheckoutEvent.STEP_MAIN);
            }
        } else {
            //do not navigate if validation failed
            if (!current.validate(false)) {
                return;
            }
            if (current instanceof AvatarFragment) {
                showStep(CheckoutEvent.STEP_MAIN);
            } else if (current instanceof BillingAddressFragment) {
                viewModel.postEvent(new CheckoutEvent(CheckoutEvent.SAVE_CUSTOMER));
            } else if (current instanceof SummaryFragment) {
                viewModel.postEvent(new CheckoutEvent(CheckoutEvent.START_MAIN_ACT));
            }
        }
    }

    /**
     * An unknown step number replaces nothing but still posts UPDATE_UI_ON_STEP with the step as
     * payload.
     */
    public void showStep(int step) {
        switch (step) {
            case CheckoutEvent.STEP_SELECT_AVATAR:
                replaceFragment(new AvatarFragment());
                break;
            case CheckoutEvent.STEP_MAIN:
                replaceFragment(new BillingAddressFragment());
                break;
            case CheckoutEvent.STEP_ADD_CREDIT_CARD:
                replaceFragment(new SummaryFragment());
                break;
        }
        viewModel.postEvent(new CheckoutEvent(CheckoutEvent.UPDATE_UI_ON_STEP, step));
    }

    /**
     * The fields must be assigned before navigateToCurrentStep runs, because it reads them to show
     * the first step during construction.
     */
    public StepNavigator(FragmentActivity activity, CheckoutState state, CheckoutViewModel viewModel, int containerId, Button nextButton) {
        this.containerId = containerId;
        this.activity = activity;
        this.state = state;
        this.viewModel = viewModel;
        nextButton.setOnClickListener(v -> onNextClicked(v));
        navigateToCurrentStep();
    }
}
