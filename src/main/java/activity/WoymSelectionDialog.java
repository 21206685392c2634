package activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import app.contract.Callback;
import de.lorletec.R;
import de.lorletec.ui.woym.model.WOYM;

/**
 * Asks where imported workouts are shared. Every stream is offered, checked as the caller says it
 * is shared now; the callback gets a WOYM that shares the workouts ("id,occurredAtMillis" each) to
 * the checked ones; nothing is delivered when the user declines. The timeline values are those of
 * WOYM.initTargets: 0 the community stream, 1 the profile timeline, 2 the gym's stream, 3 the
 * project stream.
 */
public class WoymSelectionDialog extends DialogFragment {
    private String[] workoutIds;
    private final List<Integer> options = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();
    private boolean[] checked;
    private final List<Boolean> checkedNow = new ArrayList<>();
    private Callback<WOYM> callback;

    public static void show(FragmentManager fragmentManager, String[] workoutIds, boolean showProjectStream,
                            boolean showEventStream, boolean showTimeline, boolean showPoiStream,
                            boolean refreshActivity, Callback<WOYM> callback) {
        WoymSelectionDialog dialog = new WoymSelectionDialog();
        dialog.workoutIds = workoutIds;
        dialog.callback = callback;
        Bundle args = new Bundle();
        args.putBoolean("project", showProjectStream);
        args.putBoolean("event", showEventStream);
        args.putBoolean("timeline", showTimeline);
        args.putBoolean("poi", showPoiStream);
        args.putBoolean("refresh", refreshActivity);
        dialog.setArguments(args);
        dialog.show(fragmentManager, "WoymSelectionDialog");
    }

    private void addOption(boolean selected, int timeline, int label) {
        options.add(timeline);
        labels.add(getString(label));
        checkedNow.add(selected);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        options.clear();
        labels.clear();
        checkedNow.clear();
        addOption(args.getBoolean("timeline"), 1, R.string.dashboard_tab_myfriends);
        addOption(args.getBoolean("project"), 0, R.string.dashboard_globalstream);
        addOption(args.getBoolean("poi"), 2, R.string.action_share_gym);
        addOption(args.getBoolean("event"), 3, R.string.stream);
        checked = new boolean[options.size()];
        for (int i = 0; i < checked.length; i++) {
            checked[i] = checkedNow.get(i);
        }
        // An activity shared before is edited (share), a new import is asked about (ok).
        int positive = args.getBoolean("refresh") ? R.string.share : R.string.ok;
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.diary_wtm_share)
                .setMultiChoiceItems(labels.toArray(new String[0]), checked, (d, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(positive, (d, which) -> deliver(true))
                .setNegativeButton(R.string.cancel, (d, which) -> deliver(false))
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        deliver(false);
    }

    private void deliver(boolean share) {
        Callback<WOYM> cb = callback;
        // Delivered once; a recreated dialog has no callback and reports nothing.
        callback = null;
        if (cb == null) {
            return;
        }
        if (!share || workoutIds == null) {
            return;
        }
        WOYM woym = new WOYM();
        woym.timelines = new ArrayList<>();
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                woym.timelines.add(options.get(i));
            }
        }
        woym.createShareImportStart(workoutIds);
        cb.onSuccess(woym);
    }
}
