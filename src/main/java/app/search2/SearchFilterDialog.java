/*
 * show puts the filter and the callback into a new dialog and shows it in the host's child
 * fragment manager. onCreateDialog builds an AlertDialog with a name field and a single-choice
 * radius list, preselecting the filter's current radius. OK writes both choices back into the same
 * FilterModel and hands it to the callback, while Cancel leaves it untouched.
 */
package app.search2;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.contract.Callback;

import de.lorletec.R;
import de.lorletec.core.model.user.UserSettings;
import de.lorletec.ui.gyms.filter.FilterModel;

/**
 * Compact gym filter shown as a dialog: studio name and search radius. The changed filter goes
 * back through the callback; the dialog is dismissed if it is recreated without one.
 */
public class SearchFilterDialog extends DialogFragment {

    private FilterModel filter;
    private Callback<FilterModel> callback;
    /**
     * An index into the label list, updated by every tap on a choice and read when OK is pressed.
     */
    private int radiusChoice;

    public static void show(Fragment host, FilterModel filter, Callback<FilterModel> callback) {
        SearchFilterDialog dialog = new SearchFilterDialog();
        dialog.filter = filter;
        dialog.callback = callback;
        dialog.show(host.getChildFragmentManager(), "SearchFilterDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (filter == null || callback == null) {
            // State is not kept across recreation.
            setShowsDialog(false);
            dismissAllowingStateLoss();
            // onCreateDialog must return a dialog, so the default one is given back while the
            // fragment dismisses itself.
            return super.onCreateDialog(savedInstanceState);
        }
        UserSettings.Distance[] distances = UserSettings.Distance.values();
        // Choice 0 is "no constraints", the others follow the Distance constants.
        String[] labels = new String[distances.length + 1];
        labels[0] = getString(R.string.filter_option_no_constraints);
        // Starting at 0 selects "no constraints" when filter.radius is null or matches no
        // Distance.
        radiusChoice = 0;
        for (int i = 0; i < distances.length; i++) {
            labels[i + 1] = distances[i].getTitle(requireContext());
            if (distances[i] == filter.radius) {
                // With Distance values A, B, C and radius B, the match at i = 1 gives choice 2.
                radiusChoice = i + 1;
            }
        }
        final EditText nameInput = new EditText(requireContext());
        nameInput.setHint(R.string.studio);
        nameInput.setSingleLine(true);
        nameInput.setText(filter.studioName);

        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.title_activity_search_filter)
                .setView(nameInput)
                .setSingleChoiceItems(labels, radiusChoice, (d, which) -> radiusChoice = which)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    filter.studioName = nameInput.getText().toString();
                    // Choice 0 maps back to null and any other choice to distances[choice - 1],
                    // undoing the shift of one.
                    filter.radius = radiusChoice == 0 ? null : distances[radiusChoice - 1];
                    callback.onSuccess(filter);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
