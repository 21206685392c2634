/*
 * Shows a check-in result dialog whose layout depends on the arguments Bundle. For type 3 it shows
 * fixed text and a confirm button that opens a review page in a web view, built from two stored
 * values. Any other type shows optional message, title, progress, OK button and icon, and can
 * close itself after a delay. onViewCreated reads the arguments and stores resultType, data and
 * data2. The button handlers wired in createBinding later rely on those fields, and on settings
 * and urlBuilder, which are injected from outside.
 */
package app.checkin.ui;

import app.contract.AppConfig;
import app.contract.ThemeView;

import app.image.ServiceClient;

import app.prefs.PreferenceStore;

import app.util.EmptyUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import de.lorletec.databinding.FragmentVisionResultBinding;
import de.lorletec.ui.dialog.InjectedDialogFragment;
import de.lorletec.ui.webview.WebViewActivity;

import androidx.appcompat.content.res.AppCompatResources;

public class VisionResultDialogFragment extends InjectedDialogFragment<FragmentVisionResultBinding> {
    /**
     * data and data2 are filled only for type 3 and are read only by openHelpPage.
     */
    private String data;
    private String data2;
    PreferenceStore repository;
    AppConfig settings;
    /**
     * Captured in onViewCreated so that the confirm click knows whether to open the review page.
     */
    private int resultType;
    ServiceClient urlBuilder;

    /**
     * Uses the fixed tag "VisionResultDialogFragment", so only a dialog shown under that same tag
     * is dismissed first.
     */
    public static void showResult(FragmentActivity activity, String title, String message, Parcelable parcelable, boolean showOk, boolean showProgress, int type) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        DialogFragment existing = (DialogFragment) supportFragmentManager.findFragmentByTag("VisionResultDialogFragment");
        if (existing != null) {
            existing.dismiss();
        }
        DialogFragment dialog = (DialogFragment) supportFragmentManager.getFragmentFactory().instantiate(activity.getClassLoader(), VisionResultDialogFragment.class.getName());
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TYPE", type);
        bundle.putString("KEY_TITLE", title);
        bundle.putString("KEY_MESSAGE", message);
        bundle.putBoolean("KEY_OK", showOk);
        bundle.putBoolean("KEY_PROGRESS", showProgress);
        bundle.putParcelable("KEY_DATA", parcelable);
        dialog.setArguments(bundle);
        dialog.show(supportFragmentManager, "VisionResultDialogFragment");
    }

    /**
     * Sets no OK, progress or message keys. For types other than 3 this leaves the confirm button
     * hidden, the progress bar untouched and the message view hidden, so only the title can
     * appear.
     */
    public static void showResultWithData(FragmentActivity activity, String title, String data, String data2, int type) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        DialogFragment existing = (DialogFragment) supportFragmentManager.findFragmentByTag("VisionResultDialogFragment");
        if (existing != null) {
            existing.dismiss();
        }
        DialogFragment dialog = (DialogFragment) supportFragmentManager.getFragmentFactory().instantiate(activity.getClassLoader(), VisionResultDialogFragment.class.getName());
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TYPE", type);
        bundle.putString("KEY_TITLE", title);
        bundle.putString("KEY_DATA", data);
        bundle.putString("KEY_DATA2", data2);
        dialog.setArguments(bundle);
        dialog.show(supportFragmentManager, "VisionResultDialogFragment");
    }

    /**
     * No setting of the session holds a default for the review page's second value.
     */
    private static final String DEFAULT_REVIEW_PARAM = null;

    /**
     * Only reached from confirmAndDismiss when resultType is 3. An empty data2 is replaced by
     * DEFAULT_REVIEW_PARAM before the URL is built.
     */
    private void openHelpPage() {
        String reviewParam = this.data2;
        // Falls back to the configured default when no second value was passed.
        String resolvedParam = EmptyUtils.isEmptyString(reviewParam) ? DEFAULT_REVIEW_PARAM : reviewParam;
        // Passes the confirm button's current label, which onViewCreated set for type 3, along
        // with the URL that urlBuilder builds from data and the resolved value.
        WebViewActivity.getResultLauncher(this, ((FragmentVisionResultBinding) this.binding).button2.getText().toString(), this.urlBuilder.getReviewUrl(this.data, resolvedParam), null);
    }

    private void applyTheme2() {
        // With theming off, both buttons get the same fixed tint resource. Otherwise the session's
        // ThemeView applies its secondary tint to both.
        if (!this.settings.getSession().isThemeEnabled()) {
            ColorStateList tint = AppCompatResources.getColorStateList(getContext(), 2131100533);
            ViewCompat.setBackgroundTintList(((FragmentVisionResultBinding) this.binding).button2, tint);
            ViewCompat.setBackgroundTintList(((FragmentVisionResultBinding) this.binding).button, tint);
            return;
        }
        ThemeView themeView = this.settings.getSession();
        Context context = getContext();
        FragmentVisionResultBinding viewBinding = (FragmentVisionResultBinding) this.binding;
        themeView.applySecondaryTint(context, viewBinding.button2, viewBinding.button);
    }

    private void onConfirmClicked(View view) {
        confirmAndDismiss();
    }

    private void onDismissClicked(View view) {
        dismissNow();
    }

    private void dismissNow() {
        dismiss();
    }

    /**
     * For type 3 the review page is opened before the dialog closes. Any other type only closes
     * it.
     */
    private void confirmAndDismiss() {
        if (this.resultType == 3) {
            openHelpPage();
        }
        dismiss();
    }

    @Override
    protected void createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated without attaching to the parent. Both click listeners are wired here so they
        // exist before onViewCreated changes the buttons' text or visibility.
        this.binding = FragmentVisionResultBinding.inflate(layoutInflater, viewGroup, false);
        ((FragmentVisionResultBinding) this.binding).button2.setOnClickListener(view -> onConfirmClicked(view));
        ((FragmentVisionResultBinding) this.binding).button.setOnClickListener(view -> onDismissClicked(view));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Bundle arguments = getArguments();
        // Without arguments the method returns before theming, and the view keeps its layout
        // defaults.
        if (arguments == null) {
            return;
        }
        applyTheme2();
        // Callers that never put KEY_TYPE, such as CheckinDialogs.showDialogFragment, get -1 and
        // so take the general branch.
        int type = arguments.getInt("KEY_TYPE", -1);
        this.resultType = type;
        // Type 3 ignores the OK, progress, message, icon and close-delay keys entirely.
        if (type == 3) {
            ((FragmentVisionResultBinding) this.binding).textView.setText(2131953934);
            ((FragmentVisionResultBinding) this.binding).button2.setText(2131951903);
            this.data = arguments.getString("KEY_DATA");
            this.data2 = arguments.getString("KEY_DATA2");
        } else {
            // getBoolean defaults to false, so the confirm button is removed (GONE) unless a
            // caller explicitly set KEY_OK to true.
            if (!arguments.getBoolean("KEY_OK")) {
                ((FragmentVisionResultBinding) this.binding).button2.setVisibility(8);
            }
            if (arguments.getBoolean("KEY_PROGRESS")) {
                ((FragmentVisionResultBinding) this.binding).progressBar.setVisibility(0);
            }
            String message = arguments.getString("KEY_MESSAGE");
            // An empty or absent message removes the text view rather than showing it blank.
            if (EmptyUtils.isEmptyString(message)) {
                ((FragmentVisionResultBinding) this.binding).textView.setVisibility(8);
            } else {
                ((FragmentVisionResultBinding) this.binding).textView.setText(message);
            }
            int icon = arguments.getInt("KEY_ICON", -1);
            // Only positive icons make the image visible. For example, 1 shows the default
            // drawable, 4917 shows the alternate one, and -1 or 0 leave the image as the layout
            // has it.
            if (icon > 0) {
                if (icon != 4917) {
                    ((FragmentVisionResultBinding) this.binding).imageView.setImageResource(2131231114);
                } else {
                    ((FragmentVisionResultBinding) this.binding).imageView.setImageResource(2131231340);
                }
                ((FragmentVisionResultBinding) this.binding).imageView.setVisibility(0);
            }
            long closeDelay = arguments.getLong("KEY_CLOSE_DELAY", 0L);
            // A delay of 1000 posts dismiss to the main thread, so the dialog closes about one
            // second later. Zero or a negative value keeps it open until a button is pressed.
            if (closeDelay > 0) {
                new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, closeDelay);
            }
        }
        // The title applies to every type, including type 3.
        String title = arguments.getString("KEY_TITLE");
        if (EmptyUtils.isEmptyString(title)) {
            ((FragmentVisionResultBinding) this.binding).textView2.setVisibility(8);
        } else {
            ((FragmentVisionResultBinding) this.binding).textView2.setText(title);
        }
    }
}
