/*
 * Static setters that assign SearchFilterActivity's two injected fields, serviceLoader and
 * selectionHelper, from outside the activity.
 */
package de.lorletec.ui.gyms.filter;

import app.core.callback.JobsPresenter;
import app.core.ui.ThemeManager;

public final class SearchFilterAccessors {

    public static void setServiceLoader(SearchFilterActivity target, JobsPresenter value) {
        target.serviceLoader = value;
    }

    public static void setSelectionHelper(SearchFilterActivity target, ThemeManager value) {
        target.selectionHelper = value;
    }
}
