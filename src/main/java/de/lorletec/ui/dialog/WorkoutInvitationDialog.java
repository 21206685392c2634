/*
 * Shows a workout invitation with an optional title. Accepting opens WOActivity and closes the
 * dialog, while closing only dismisses it. onViewCreated first dismisses notification 102, then
 * reads KEY_TITLE from the arguments.
 */
package de.lorletec.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.notify.NotificationHelper;
import app.util.EmptyUtils;

import de.lorletec.databinding.FragmentWorkoutInvitationBinding;
import de.lorletec.ui.gyms.WOActivity;

public class WorkoutInvitationDialog extends BaseDialogFragment<FragmentWorkoutInvitationBinding> {
    private void onAcceptClick(View v) {
        openWorkout();
    }

    private void onCloseClick(View v) {
        dismissDialog();
    }

    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentWorkoutInvitationBinding.inflate(inflater, container, false);

        final WorkoutInvitationDialog self = this;
        binding.button2.setOnClickListener(v -> self.onAcceptClick(v));
        binding.button.setOnClickListener(v -> self.onCloseClick(v));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // clear the pending notification
        NotificationHelper.dismissNotification(getContext(), 102);

        // Without arguments the title view stays as the layout defines it.
        Bundle b = getArguments();
        if (b == null) {
            return;
        }

        // show the title, if present
        String title = b.getString("KEY_TITLE");
        // A missing or empty title hides the text view entirely, with GONE, so it takes no space.
        if (EmptyUtils.isEmptyString(title)) {
            binding.textView.setVisibility(View.GONE);
        }
        else {
            binding.textView.setText(title);
        }
    }

    private void dismissDialog() {
        dismiss();
    }

    private void openWorkout() {
        // launch WO activity
        WOActivity.launch(getActivity());

        // close dialog
        dismiss();
    }
}
