/*
 * Runs one fitness data import as a background WorkManager job and shows its progress in the
 * subtitle and the themed progress view. onViewCreated picks the start path from sourceType:
 * runtastic needs a non-empty path from the EXTRA_DATA argument, google_fit needs none, and both
 * end in enqueueImport. enqueueImport builds the input Data, stores the work id in the preference
 * store and observes that id. The observer turns progress and final state into text. On success, a
 * non-empty EXTRA_RESULT array opens WoymSelectionDialog, and a chosen item is created through
 * WoymCreateCallback. The injected fields must be set before the view is created, because
 * applyTheme and enqueueImport read them.
 */
package activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.contract.AppConfig;
import org.greenrobot.eventbus.EventBus;
import app.fitness.data.ImportSource;
import app.prefs.PreferenceStore;
import app.util.EmptyUtils;

import de.lorletec.R;
import de.lorletec.databinding.ImportProcessFragmentBinding;
import de.lorletec.ui.importData.ImportDataWorker;
import de.lorletec.ui.woym.model.WOYM;

import fit.importer.FitDataImporter;

import com.birbit.android.jobqueue.JobManager;

import java.util.Locale;
import java.util.UUID;

public class ImportProcessFragment extends AuthFragmentBase<ImportProcessFragmentBinding> {

    @Nullable
    public FitDataImporter preset;

    /**
     * Assigned through ImportProcessInjector: themeProvider drives applyTheme, importRepository
     * stores and clears the work id, and dataRepository with userSettings are handed to WOYM
     * creation.
     */
    EventBus userSettings;
    JobManager dataRepository;
    PreferenceStore importRepository;
    AppConfig themeProvider;

    /**
     * Latest values reported in the work's progress Data; both start at 0, which
     * updateProgressText shows as the plain loading text.
     */
    private int maxProgress;
    private int progress;

    /**
     * A String is put in the arguments under EXTRA_DATA, where onViewCreated reads it as the
     * runtastic path; a FitDataImporter is only kept in the preset field; null or any other value
     * leaves the fragment without arguments.
     */
    public static Fragment newInstance(@Nullable Object obj) {
        ImportProcessFragment f = new ImportProcessFragment();
        if (obj instanceof String) {
            Bundle b = new Bundle();
            b.putString("EXTRA_DATA", (String) obj);
            f.setArguments(b);
        } else if (obj instanceof FitDataImporter) {
            f.preset = (FitDataImporter) obj;
        }
        return f;
    }

    @Override
    public String getTitle() {
        String s = "Import Progress";
        // runtastic and google_fit get a source name in front, e.g. "Runtastic Import Progress";
        // any other source gets the plain title.
        switch (sourceType) {
            case runtastic:
                return "Runtastic " + s;
            case google_fit:
                return "Google Fit " + s;
        }
        return s;
    }

    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        binding = ImportProcessFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void applyTheme() {
        // Circle 1 gets the primary colour, and circles 2 and 3 get the same colour with alpha 128
        // and 64 out of 255, so they show it at roughly half and a quarter opacity.
        if (themeProvider.getSession().isThemeEnabled()) {
            binding.progress.setCircle1Color(themeProvider.getSession().getPrimaryColor());
            binding.progress.setCircle2Color(ColorUtils.setAlphaComponent(themeProvider.getSession().getPrimaryColor(), 128));
            binding.progress.setCircle3Color(ColorUtils.setAlphaComponent(themeProvider.getSession().getPrimaryColor(), 64));
            binding.progress.requestLayout();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back closes the whole hosting activity instead of popping this fragment; the callback
        // disables itself first so it no longer receives back presses.
        addBackCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (backCallback != null) backCallback.setEnabled(false);
                ImportProcessFragment.this.getActivity().finish();
            }
        });
        Bundle arguments = getArguments();
        // With EXTRA_LISTEN_PROGRESS present, no new import is enqueued here; sources other than
        // runtastic and google_fit also start nothing.
        if (arguments == null || !arguments.containsKey("EXTRA_LISTEN_PROGRESS")) {
            switch (sourceType) {
                case runtastic:
                    startRuntasticImport(arguments != null ? arguments.getString("EXTRA_DATA") : null);
                    break;
                case google_fit:
                    startGoogleFitImport();
                    break;
            }
        }
        // While maxProgress is still 0, as on a new instance, this shows the loading text.
        updateProgressText(1);
    }

    private void startGoogleFitImport() {
        binding.statusImg.setImageResource(R.drawable.wario_done);
        enqueueImport(null);
    }

    private void startRuntasticImport(@Nullable String path) {
        // A null or empty path returns without enqueuing anything, so the screen keeps showing the
        // loading text.
        if (EmptyUtils.isEmptyString(path)) {
            return;
        }
        enqueueImport(path);
    }

    private void enqueueImport(@Nullable String path) {
        // The application context is used for WorkManager and the periodic schedule, so these
        // calls do not hold on to the fragment's activity.
        Context c = requireContext().getApplicationContext();
        Data data = buildWorkRequest(path);
        UUID uuid = de.lorletec.api.utils.WorkScheduler.enqueueWork(
                c,
                ImportDataWorker.class,
                data,
                "ImportDataWorkerTag",
                ExistingWorkPolicy.APPEND_OR_REPLACE);
        // The id is stored before observing; the observer clears it once the work reaches any
        // finished state, so a stored id marks an import not yet seen finishing.
        importRepository.setImportWorkId(uuid.toString());
        observeWork(c, uuid);
        ImportDataWorker.schedulePeriodic(importRepository, c, 2);
    }

    private void observeWork(Context c, UUID uuid) {
        // Tied to the view lifecycle, so updates arrive only while the view is started, and the
        // observer is removed when the view is destroyed.
        WorkManager.getInstance(c).getWorkInfoByIdLiveData(uuid).observe(getViewLifecycleOwner(), new Observer<WorkInfo>() {
            @Override
            public void onChanged(WorkInfo workInfo) {
                if (workInfo == null) {
                    return;
                }
                Activity a = ImportProcessFragment.this.getActivity();
                if (a == null || a.isFinishing() || ImportProcessFragment.this.isDetached()) {
                    return;
                }
                // The type comes from progress first and is replaced by a non-zero EXTRA_TYPE in
                // the output Data, which WorkManager fills only for finished work. For example,
                // progress 2 with output 0 keeps 2, and output 1 gives 1.
                int type = workInfo.getProgress().getInt("EXTRA_TYPE", 0);
                Data data = workInfo.getOutputData();
                if (data.getInt("EXTRA_TYPE", 0) != 0) {
                    type = data.getInt("EXTRA_TYPE", 0);
                }
                String msg = data.getString("EXTRA_MESSAGE");
                // A worker message takes precedence over the state text. Finished work still
                // clears the stored work id, and success still opens the result dialog.
                if (!EmptyUtils.isEmptyString(msg)) {
                    binding.subtitle.setText(msg);
                    if (workInfo.getState().isFinished()) {
                        importRepository.clearImportWorkId();
                        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                            handleWorkSuccess(data);
                        }
                    }
                    return;
                }
                // Without a message, the state decides: BLOCKED, ENQUEUED and RUNNING refresh the
                // numbers, each finished state clears the stored id and sets its own text, and
                // only SUCCEEDED opens the result dialog.
                WorkInfo.State s = workInfo.getState();
                switch (s) {
                    case BLOCKED:
                    case ENQUEUED:
                    case RUNNING:
                        // Missing keys read as 0, and a maxProgress of 0 keeps the plain loading
                        // text.
                        setProgress(workInfo.getProgress().getInt("EXTRA_PROGRESS", 0));
                        setMaxProgress(workInfo.getProgress().getInt("EXTRA_MAX_PROGRESS", 0));
                        refreshProgress(type);
                        break;
                    case CANCELLED:
                        importRepository.clearImportWorkId();
                        binding.subtitle.setText(R.string.walkthrough_import_cancelled);
                        break;
                    case FAILED:
                        importRepository.clearImportWorkId();
                        binding.subtitle.setText(R.string.walkthrough_import_failure);
                        break;
                    case SUCCEEDED:
                        importRepository.clearImportWorkId();
                        binding.subtitle.setText(R.string.walkthrough_import_success);
                        handleWorkSuccess(data);
                        break;
                }
            }
        });
    }

    /**
     * runtastic sends type 1 plus the path as EXTRA_TOKEN, google_fit sends only type 2, and any
     * other source gets empty input Data.
     */
    private Data buildWorkRequest(@Nullable String path) {
        Data.Builder data = new Data.Builder();
        if (sourceType == ImportSource.runtastic) {
            data.putInt("EXTRA_TYPE", 1);
            data.putString("EXTRA_TOKEN", path);
        } else if (sourceType == ImportSource.google_fit) {
            data.putInt("EXTRA_TYPE", 2);
        }
        return data.build();
    }

    private void handleWorkSuccess(Data data) {
        openResultDialog(data);
    }

    private void openResultDialog(Data data) {
        String[] syncResult = data.getStringArray("EXTRA_RESULT");
        if (EmptyUtils.isEmptyObjects(syncResult)) {
            return;
        }
        WoymSelectionDialog.show(getChildFragmentManager(), syncResult, false, false, false, false, false,
                this::startWoymCreating);
    }

    private void startWoymCreating(WOYM woym) {
        // Creation uses the injected job manager and event bus, and WoymCreateCallback keeps this
        // fragment for its toast and back-button update.
        woym.startCreating(this, dataRepository, userSettings, new WoymCreateCallback(this));
    }

    private void refreshProgress(int type) {
        updateProgressText(type);
    }

    /**
     * Example: progress 40 with maxProgress 120 gives the loading text followed by " 40%", since
     * progress is printed as it stands; progress 120 of 120 gives the success text; maxProgress 0
     * gives the loading text.
     */
    private void updateProgressText(int type) {
        if (maxProgress == 0) {
            binding.subtitle.setText(R.string.progress_loading);
            return;
        }
        if (progress == maxProgress) {
            binding.subtitle.setText(R.string.walkthrough_import_success);
        } else {
            binding.subtitle.setText(getString(R.string.progress_loading) + " " + String.format(Locale.ROOT, "%d%%", progress));
        }
    }

    private void setProgress(int progress) {
        this.progress = progress;
    }

    private void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }
}
