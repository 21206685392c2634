/*
 * Decides which project id the app works under. It uses a fixed id when multiple projects are off.
 * Otherwise it takes the latest given project, then the stored country project, then a default. It
 * also holds two checks on project ids.
 */
package de.lorletec.core.api;

import app.config.BoolConstants;

import app.prefs.PreferenceStore;

import app.util.EmptyUtils;

public class ProjectManager {
    /**
     * Picked once, at class load, from CUSTOM_APP.
     */
    public static final String APP_PROJECT = BoolConstants.CUSTOM_APP.booleanValue() ? "prj::10e243b5-b84b-471a-9e78-745184c30de4"
            : "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c";

    public static String getAppProject(PreferenceStore prefs) {
        return getAppProject(prefs, null);
    }

    /**
     * Check if this is a normal custom app project and not one of the special projects
     */
    public static boolean isCustomAppProjectNormal(String project) {
        // Only these two ids count as special; any other value, null included, is normal.
        if ("prj::a239afc4-136d-48ee-9515-ba20e297a15c".equals(project) || "prj::52c84255-897b-462b-a4af-e3781ffa77e7".equals(project)) {
            return false;
        }
        return true;
    }

    /**
     * True unless the project is the default one and the POI has no project.
     */
    public static boolean isPoiFromCustomApp(String project, String poiProject) {
        // Example: the default id with an empty POI project gives false; any other project, or a
        // non-empty POI project, gives true.
        return !"prj::a1566598-1ae3-4d4e-b977-fba1451fc36c".equals(project) || !EmptyUtils.isEmptyString(poiProject);
    }

    public static String getAppProject(PreferenceStore prefs, String latestProject) {
        if (!BoolConstants.MULTI_PROJECT) {
            return APP_PROJECT;
        }
        // With multiple projects on, a non-empty latest project is returned as is; prefs are read
        // only without one.
        if (EmptyUtils.isEmptyString(latestProject)) {
            if (prefs == null) {
                return APP_PROJECT;
            }
            latestProject = prefs.getCountryProject();
            if (EmptyUtils.isEmptyString(latestProject)) {
                // This default is the id APP_PROJECT holds when CUSTOM_APP is false, and it is
                // used here even when CUSTOM_APP is true.
                latestProject = "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c";
            }
        }
        return latestProject;
    }
}
