package de.lorletec.ui.base;

import android.widget.ProgressBar;

/**
 * Implemented by screens owning a progress bar. setProgressVisible takes true to show it and false
 * to hide it.
 */
public interface LoadingHost {

    ProgressBar getProgressBar();

    void setProgressVisible(boolean loading);

    /**
     * Whether the screen shows loading at all.
     */
    default boolean isLoadingSupported() {
        return false;
    }

}
