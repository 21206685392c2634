/*
 * Asks for cookie consent once and stores the answer. showOrAccept shows the dialog only while the
 * PreferenceStore holds no cookie setting. The dialog reports the choice as BUTTON_POSITIVE or
 * BUTTON_NEGATIVE to a click listener, and applyConsent stores it, optionally queues a profile
 * update job and calls the accepted callback. When a setting already exists, accepted runs at
 * once, after an optional retry of the backend update. The injected privacySettings must be
 * present before onCreate, which takes colors from it and builds the message with a privacy link.
 */
package de.lorletec.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.image.ServiceClient;
import app.contract.VoidCallback;
import app.prefs.PreferenceStore;
import app.text.SpanLinkMovementMethod;
import app.text.TouchableSpan;
import app.core.ui.ThemeManager;
import app.util.EmptyUtils;
import app.util.StringUtils;
import app.util.ViewUtils;

import com.birbit.android.jobqueue.JobManager;

import de.lorletec.R;
import de.lorletec.core.jobs.profile.ProfileUpdateJob;
import de.lorletec.databinding.DialogCookiesSettingsBinding;
import de.lorletec.ui.base.AttachingActivityFragment;
import de.lorletec.ui.base.SimpleTextActivity;
import de.lorletec.ui.webview.WebViewActivity;

public class CookiesSettingsDialog extends AttachingActivityFragment<DialogCookiesSettingsBinding> {
    /**
     * Injected from outside; read in onCreate for the colors and again when the privacy link is
     * tapped.
     */
    ThemeManager privacySettings;
    private int textColor;
    private int linkColor;
    private int highlightColor;

    /**
     * Receives checkedByDefault, but its only use is setCancelable in onViewCreated; a back press
     * or outside touch then calls no listener, so nothing is stored and accepted does not run.
     */
    private boolean checked;
    private SpannableStringBuilder message;
    private DialogInterface.OnClickListener resultListener;

    public static void showOrAccept(FragmentManager fm, PreferenceStore prefs, JobManager jobRunner, boolean checkedByDefault, boolean sync, VoidCallback accepted) {
        if (!prefs.hasCookiesSetting()) {
            CookiesSettingsDialog.showDialog(
                    fm,
                    checkedByDefault,
                    (d, w) -> applyConsent(prefs, sync, jobRunner, accepted, d, w)
            );
        }
        else {
            // The job is queued again only when syncing is requested, the stored flag
            // isCookiesEnabledSend is false and a profile id exists.
            if (sync && !prefs.isCookiesEnabledSend() && !EmptyUtils.isEmptyString(prefs.getProfileId())) {
                // try to notify backend again if needed
                jobRunner.addJobInBackground(ProfileUpdateJob.createGaDisabledJob(prefs.getProfileId(), prefs.isCookiesEnabled(), ""));
            }
            if (accepted != null) {
                accepted.onSuccess();
            }
        }
    }

    private static void applyConsent(PreferenceStore prefs, boolean sync, JobManager jobRunner, VoidCallback accepted, DialogInterface dialog, int which) {
        // Only BUTTON_POSITIVE counts as consent; BUTTON_NEGATIVE or any other value stores false.
        boolean liked = which == DialogInterface.BUTTON_POSITIVE;
        prefs.setCookiesEnabled(liked);
        if (sync && !EmptyUtils.isEmptyString(prefs.getProfileId())) {
            // The backend is told only when sync is requested and a profile id exists; the
            // preference is stored locally either way.
            jobRunner.addJobInBackground(ProfileUpdateJob.createGaDisabledJob(prefs.getProfileId(), liked, ""));
        }

        if (accepted != null) {
            // accepted runs for both answers; it signals that a decision exists, not that the user
            // agreed.
            accepted.onSuccess();
        }
    }

    public static void showDialog(FragmentManager fm, boolean checked, DialogInterface.OnClickListener resultListener) {
        CookiesSettingsDialog fragment = new CookiesSettingsDialog();
        // Both values are set on the instance rather than in arguments, so they exist only in this
        // object.
        fragment.resultListener = resultListener;
        fragment.checked = checked;
        fragment.show(fm, "CookiesSettingsFragment");
    }

    @Override
    public String getScreenName() {
        return "Cookie-Settings";
    }

    @Override
    public int getTheme() {
        return R.style.AppTheme_AlertDialog;
    }

    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DialogCookiesSettingsBinding.inflate(inflater, container, false);

        final CookiesSettingsDialog self = this;
        binding.acceptButton.setOnClickListener(v -> self.onAcceptClick(v));
        binding.settingsButton.setOnClickListener(v -> self.onDeclineClick(v));
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With the theme enabled, text and link share the secondary color and the pressed
        // highlight uses the light variant; otherwise all three come from color resources.
        if (privacySettings.isThemeEnabled()) {
            textColor = privacySettings.getSecondaryColor();
            linkColor = privacySettings.getSecondaryColor();
            highlightColor = privacySettings.getLightSecondaryColor();
        }
        else {
            textColor = ContextCompat.getColor(getContext(), R.color.dialog_text);
            linkColor = ContextCompat.getColor(getContext(), R.color.link_text);
            highlightColor = ContextCompat.getColor(getContext(), R.color.link_pressed_background);
        }
        // prepare the privacy link text
        final String privacyLabel = getString(R.string.privacy_label);
        TouchableSpan span = new TouchableSpan(linkColor, highlightColor, true) {
            @Override
            public void onClick(View widget) {
                // A privacy text from the theme manager is shown in a plain text screen; only when
                // it is empty does a web page open instead, its address passed through
                // ServiceClient.applyUrlPlaceholders.
                if (!EmptyUtils.isEmptyString(privacySettings.privacyText)) {
                    SimpleTextActivity.launch(getActivity(), privacyLabel, privacySettings.privacyText, false);
                }
                else {
                    WebViewActivity.getResultLauncher(getActivity(), privacyLabel, ServiceClient.applyUrlPlaceholders("https://www.studio.example/{lang}/datenschutzerklaerung/mobileApp"), null);
                }
            }
        };
        // Built once here and only placed into the view in onViewCreated.
        message = StringUtils.appendLinkText(
                getString(R.string.cookies_message),
                StringUtils.createLinkText(privacyLabel, span)
        );
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.messageText.setText(message);

        // Without this movement method the TouchableSpan would not receive clicks.
        binding.messageText.setMovementMethod(SpanLinkMovementMethod.getInstance());

        setCancelable(checked);
    }

    @Override
    protected void bindSettings() {
        // The color chosen in onCreate tints both buttons.
        ViewUtils.applyButtonColors(textColor, binding.acceptButton, binding.settingsButton);
    }

    private void onAcceptClick(View v) {
        notifyAccepted();
    }

    private void onDeclineClick(View v) {
        notifyDeclined();
    }

    private void notifyDeclined() {
        if (resultListener != null) {
            // A null dialog is passed, which applyConsent accepts because it reads only the button
            // id.
            resultListener.onClick(null, DialogInterface.BUTTON_NEGATIVE);
        }
        dismiss();
    }

    private void notifyAccepted() {
        if (resultListener != null) {
            resultListener.onClick(null, DialogInterface.BUTTON_POSITIVE);
        }
        dismiss();
    }
}
