/*
 * Shows or hides an activity's loading indicator, either an inline ProgressBar or a blocking
 * ProgressDialog, chosen by two flags the subclass sets. showProgress and hideProgress both go
 * through setProgressVisible, which prefers the inline bar when both flags are on and does nothing
 * when neither is.
 */
package de.lorletec.ui.base;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import app.util.ViewUtils;

import de.lorletec.R;
import de.lorletec.BaseApp;

import androidx.viewbinding.ViewBinding;

/**
 * Has the ability to show progress as well as  overlay or inline progress bar.
 */
@Deprecated
public abstract class BaseProgressActivity<B extends ViewBinding> extends ErrorHandlingActivity<B> {

    protected ProgressBar progressBar;
    protected boolean useInlineProgress;
    protected boolean useDialogProgress;
    protected boolean progressTinted;

    @Override
    public void hideProgress() {
        setProgressVisible(false);
    }

    @Override
    public void showProgress() {
        setProgressVisible(true);
    }

    protected int getProgressColor() {
        return ContextCompat.getColor(this, getProgressColorResId());
    }

    /**
     * Subclasses override this to change the bar colour that tintProgressBar applies.
     */
    protected int getProgressColorResId() {
        return R.color.colorAccent;
    }

    public void setProgressVisible(boolean v) {
        if (useInlineProgress) {
            if (progressBar != null) {
                tintProgressBar();
                progressBar.setVisibility(v ? View.VISIBLE : View.GONE);
            }
        } else if (useDialogProgress) {
            if (v) {
                // The dialog is created on first show and reused afterwards. setCancelable(false)
                // stops the back key from closing it, so hideProgress must be called to remove it.
                if (progressDialog == null) {
                    createProgressDialog();
                }
                progressDialog.show();
            } else {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
    }

    private void createProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
    }

    protected void tintProgressBar() {
        if (!progressTinted) {
            if (progressBar != null) {
                // The tint is applied only once. For the quizme variant it is skipped and
                // progressTinted stays false, so the check repeats on every call.
                if (BaseApp.getAppVariant() != BaseApp.AppVariant.quizme) {
                    progressTinted = true;
                    ViewUtils.tintDrawable(progressBar.getIndeterminateDrawable(), getProgressColor());
                }
            }
        }
    }
}
