/*
 * Screen that shows a QR code, either read from a stored image file or generated from an ID that a
 * background job fetches. onViewCreated applies the theme and shows a bottom bar when the bridge,
 * the integration and the USER_QR feature are all on. It then starts the ID job with a spinner if
 * the bridge is enabled, and shows whichever code is already available. The job answers through an
 * EventBus event tagged with requestId; the handler stores the ID and shows the generated code.
 * jobPending stops duplicate jobs, and ignoreSelection keeps programmatic tab changes from
 * re-running the selection handler.
 */
package qrcode.ui;

import app.prefs.PreferenceStore;

import app.util.AndroidUtils;
import app.util.ViewUtils;
import app.util.EqualityUtils;
import app.util.EmptyUtils;
import files.FileUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import de.lorletec.R;
import de.lorletec.core.jobs.project.PsTechQrIdJob;
import de.lorletec.databinding.QrCodeActivityBinding;
import de.lorletec.ui.base.BaseFragment2;

import app.image.QrCodes;

import app.contract.AppConfig;
import com.birbit.android.jobqueue.JobManager;
import app.core.ui.ThemeManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.injection.AdapterBinder;

import java.io.File;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

public class QrCodeFragment extends BaseFragment2<QrCodeActivityBinding> {

	@Inject
    PreferenceStore userFeatures;
	@Inject
    AppConfig settings;
	@Inject
    JobManager jobQueue;
	@Inject
	ThemeManager themeHelper;


    /**
     * an identifier to identify events coming from it's respective job
     */
    private String requestId = UUID.randomUUID().toString();
    /**
     * Set only by the event handler; while it is empty, picking the generated-code tab shows the
     * loading state.
     */
    private String psTechQrId;
    /**
     * True from queuing the job until its event arrives. It keeps showLoadingState to one job at a
     * time and stops loadInitialQr from replacing the spinner with the local image.
     */
    private boolean jobPending;
    /**
     * Set just before a programmatic tab change; the next onMenuItemSelected call clears it and
     * returns without acting.
     */
    private boolean ignoreSelection;

    /**
     * Returning true lets the tapped item show as selected.
     */
    private boolean onMenuItemSelected(@NonNull MenuItem item) {
        if(ignoreSelection) {
            ignoreSelection = false;
            return true;
        }
        switch(item.getItemId()) {
            case R.id.action_local_qr:
                showLocalQr();
                break;
            case R.id.action_pstech_qr:
                // With no ID yet, the spinner is shown and a job is queued unless one is already
                // pending.
                if(EmptyUtils.isEmptyString(psTechQrId)) {
                    showLoadingState();
                } else {
                    showPsTechQr();
                }
                break;
        }
        return true;
    }

    private void setActivityTitle() {
        getActivity().setTitle(R.string.page_title_qr_code);
    }

    private void showNavigationBar() {
        // All three conditions are needed to offer both codes; otherwise the bar's visibility is
        // left alone and no listener is attached.
        if (settings.getProjectData().enablePsTechBridge()
                && settings.getProjectData().enablePsTechIntegration()
                && userFeatures.contains("USER_QR")) {
            binding.bottomNavigationView.setVisibility(View.VISIBLE);
            binding.bottomNavigationView.setOnNavigationItemSelectedListener(this::onMenuItemSelected);
        }
    }

    /**
     * when we have an ps tech qr id, load pstech qr (if bottom nav visible, indicate qr is selected)
     * elseif no job is pending and local qr is enabled, load local image
     */
    private void loadInitialQr() {
        if(getContext() == null) return; // fragment not attached
        // The generated code wins. The local file is shown only while no job is pending, as
        // happens when the bridge is off and showLoadingState queued nothing.
        if(settings.getProjectData().enablePsTechBridge() && !EmptyUtils.isEmptyString(psTechQrId)) {
            showPsTechQr();
        } else if(!jobPending && (settings.getProjectData().enablePsTechIntegration() && userFeatures.contains("USER_QR"))) {
            showLocalQr();
        }
    }

    /**
     * If the file is missing or decodeFile returns null, the current views are left unchanged.
     */
    private void showLocalQr() {
        File f = FileUtils.getFile(getContext(), "user_qr.jpg");
        if (f.exists()) {
            Bitmap qr = BitmapFactory.decodeFile(f.getAbsolutePath());
            if (qr != null) {
                binding.imageView.setImageDrawable(new BitmapDrawable(getResources(), qr));
                binding.imageView.setVisibility(View.VISIBLE);
                binding.textView.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
                // Syncs the tab with the code shown; ignoreSelection stops the resulting selection
                // from reloading.
                if(binding.bottomNavigationView.getVisibility() == View.VISIBLE) {
                    ignoreSelection = true;
                    binding.bottomNavigationView.setSelectedItemId(R.id.action_local_qr);
                }
            }
        }
    }

    private void showPsTechQr() {
        // Guard for calls made before the ID arrives.
        if(EmptyUtils.isEmptyString(psTechQrId)) return;
        // A null result from QrCodes.createQrCode leaves the views unchanged.
        Bitmap qr = QrCodes.createQrCode(psTechQrId, 256);
        if (qr != null) {
            binding.imageView.setImageDrawable(new BitmapDrawable(getResources(), qr));
            binding.imageView.setVisibility(View.VISIBLE);
            binding.textView.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
            if(binding.bottomNavigationView.getVisibility() == View.VISIBLE) {
                ignoreSelection = true;
                binding.bottomNavigationView.setSelectedItemId(R.id.action_pstech_qr);
            }
        }
    }

    private void showLoadingState() {
        // Without the bridge there is no ID job, so neither the spinner nor a job is started.
        if(!settings.getProjectData().enablePsTechBridge()) return;
        binding.imageView.setVisibility(View.GONE);
        binding.textView.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        // Repeat calls show the spinner again but never queue a second job while one is pending.
        if(jobPending) return;
        jobPending = true;
        // requestId tags the job so its result event can be matched back to this fragment.
        jobQueue.addJobInBackground(new PsTechQrIdJob(requestId));
    }

    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        binding = QrCodeActivityBinding.inflate(inflater, container, false);
    }

    @Override
    protected void applyTheme() {
        // With theming on, the bar and spinner take the theme's secondary color; otherwise only
        // the spinner is tinted, with colorAccent.
        if(themeHelper.isThemeEnabled()) {
            themeHelper.applySecondaryTint(getContext(), binding.bottomNavigationView);
            ViewUtils.setDrawableColor(binding.progressBar.getIndeterminateDrawable(), themeHelper.secondaryColor);
        } else {
            ViewUtils.setDrawableColor(binding.progressBar.getIndeterminateDrawable(), ContextCompat.getColor(getContext(), R.color.colorAccent));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPsTechQrIdJobEvent(PsTechQrIdJob.PsTechQrIdEvent event) {
        // The event's message carries the ID of the request that queued the job.
        if (!EqualityUtils.stringsEqual(requestId, event.message)) {
            // this event belongs to another fragment's request
            return;
        }
        // Cleared before any outcome, so a failed request can be retried from the tab.
        jobPending = false;
        // On failure or an empty ID, the text view replaces the spinner and image, and any earlier
        // psTechQrId is kept.
        if(event.hasException() || EmptyUtils.isEmptyString(event.value)) {
            binding.textView.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
            binding.imageView.setVisibility(View.GONE);
        } else {
            psTechQrId = event.value;
            // If the bar is visible with the local tab selected, the ID is only stored; it is
            // shown when the user switches tabs.
            if(binding.bottomNavigationView.getVisibility() == View.GONE
                || binding.bottomNavigationView.getSelectedItemId() == R.id.action_pstech_qr) {
                showPsTechQr();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the fields are set before onCreate reads
        // settings.
        AdapterBinder.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers only when the bridge is enabled, since only then can a job be queued.
        if(settings.getProjectData().enablePsTechBridge()) {
            EventBus.getDefault().register(this);
        }
        AndroidUtils.setMaxBrightness(getActivity());
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the bar must be shown before the show methods check its visibility, and
        // showLoadingState sets jobPending before loadInitialQr reads it.
        if (getActivity() == null || getContext() == null) {
            return;
        }
        applyTheme();
        showNavigationBar();
        showLoadingState();
        setActivityTitle();
        loadInitialQr();
    }
}
