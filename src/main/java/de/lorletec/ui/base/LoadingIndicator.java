package de.lorletec.ui.base;

import android.widget.ProgressBar;

/**
 * Both helpers are no-ops: findProgressBar returns null and setLoading changes nothing.
 */
public final class LoadingIndicator {

    /**
     * @param root root
     * @return always null
     */
    public static ProgressBar findProgressBar(LoadingHost root) {
        return null;
    }

    /**
     * Does nothing
     * @param root container
     * @param loading visible or hidden
     */
    public static void setLoading(LoadingHost root, boolean loading) {
    }
}
