/*
 * Builds the parameter sets for content requests: project, subProject and subSubProject, plus
 * country, language, poiId and select where a request needs them. Values come from AppConfig
 * settings, session and profile data, stored preferences, build checks in BaseApp, and the
 * BoolConstants flags, which pick among fixed project ids and the literal "$null" markers. There
 * are two entry paths. The endpoint constructor dispatches an int code to a private init method,
 * and the static factories shop, categories, exercises and photomissions start from an empty
 * instance and set its public fields. Callers read those fields directly, and equals and hashCode
 * compare instances on five of them.
 */
package de.lorletec.core.api;

import app.prefs.PreferenceStore;

import app.model.SearchKey;

import app.contract.AppConfig;
import app.contract.KeyValueStore;
import app.contract.UserPreferences;
import app.db.adapter.ProfileRecord;

import app.util.StringUtils;
import app.util.EmptyUtils;

import app.config.BoolConstants;

import app.locale.LocaleHelper;

import de.lorletec.BaseApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressWarnings("unused")
public class RequestParams {

    private static final String TAG = "DBG.RequestParams";

    /**
     * Public mutable fields that builders fill selectively. Any field a path does not touch stays
     * null, and only language, country, project, subProject and subSubProject take part in equals
     * and hashCode.
     */
    public String category;

    public String language;

    public String country;

    public String project;

    public String subProject;

    public String subSubProject;

    public String poiId;

    /**
     * Filled only by bannersAddParentProj, which replaces both lists and adds one fixed entry to
     * each.
     */
    public List<String> projects;

    public List<String> subProjects;

    /**
     * Comma-separated field list, set only through wodSelect.
     */
    public String select;

    /**
     * Endpoint codes handled by the three-argument constructor. It handles five codes: 3, 6, 8, 9
     * and 11.
     */
    public static final int PROJECT_SECTIONS = 6;

    public static final int BANNERS = 8;

    public static final int POIS = 9;

    public static final int WOD_HOME = 3;

    public static final int MEMBERSHIP_SETTINGS = 11;

    /**
     * Used by the static factories, which then assign the fields themselves.
     */
    public RequestParams(){}

    private static final boolean DEBUG = false;

    /**
     * Passes a null PreferenceStore. The POIS code reads the store when BOOL_ALIAS_01 is set, so
     * that case needs the three-argument form.
     */
    public RequestParams(int endpoint, AppConfig config) {
        this(endpoint, config, null);
    }

    public RequestParams(int endpoint, AppConfig config, PreferenceStore preferenceStore) {
        // There is no default case, so an unknown code yields an instance whose fields are all
        // null. WOD_HOME and POIS never read config.
        switch (endpoint) {
            case WOD_HOME:
                initWodHome();
                break;
            case BANNERS:
                initBanners(config);
                break;
            case PROJECT_SECTIONS:
                initSections(config);
                break;
            case POIS:
                initPois(preferenceStore);
                break;
            case MEMBERSHIP_SETTINGS:
                initMembershipSettings(config);
                break;
        }
    }

    /**
     * Country and project fields are resolved independently. Neither step reads what the other
     * wrote.
     */
    public static RequestParams shop(final AppConfig config) {
        RequestParams params             = new RequestParams();

        params.country = params.getShopCountryParam(config);
        params.buildShopProjectParam(config);

        return params;
    }

    /**
     * @param config {@link AppConfig}
     */
    private String getShopCountryParam(AppConfig config) {
        // get user's country code
        String country;

        // The profile country is returned only if the project allows countries, the country is
        // non-empty, and it exactly equals one of config.getCountryCodes(). With profile "de" and
        // codes ["de","at"] the result is "de". With codes ["at"], or an empty list, control falls
        // through to the fixed "es".
        if (config.getProjectData().isCountryAllowed()) {
            country = config.getProfileInfo().getCountry();
            if (!EmptyUtils.isEmptyString(country)) {
                List<String> allowedCountries = config.getCountryCodes(); // countries for application
                if (!EmptyUtils.isEmptyCollection(allowedCountries)) {
                    for (String allowedCountry : allowedCountries) {
                        if (allowedCountry.equals(country)) {
                            // return the user's country code if allowed
                            return allowedCountry;
                        }
                    }

                }
            }
        }
        if (!EmptyUtils.isEmptyString("es")) {
            return "es";
        }
        return null;
    }


    /**
     * Fill 'project', 'subProject' and 'subSubProject' for the shop request.
     *
     * @param config {@link AppConfig}
     */
    private void buildShopProjectParam(AppConfig config) {
        // There are three build branches: partner, BOOL_ALIAS_02, and the rest. In the partner
        // branch the settings-driven fill runs only when the POI id is non-empty, the project has
        // its own shop, and the session enables the shop. Otherwise subProject, not subSubProject,
        // receives "$null".
        if (BaseApp.isPartnerBuild()) {
            String appPoiId = config.getSettings().getPoiId();
            if (!EmptyUtils.isEmptyString(appPoiId) && config.getProjectData().hasOwnShop() && config.getSession().getSettings().isShopEnabled()) {
                fillShopFromAppSettings(config, "prj::01f61104-4bde-431a-9c59-3a7e592cef22");
            }
            else {
                // take the app id as project, subproject is set to $null
                project = "prj::01f61104-4bde-431a-9c59-3a7e592cef22";
                subProject = "$null";
            }
        }
        else if (BoolConstants.BOOL_ALIAS_02) {
            String poiId = "";
            if (!EmptyUtils.isEmptyString(poiId)) {
                project = poiId;
            }
            // Member shop access selects the settings-driven fill. Without it the fixed project is
            // used and only subSubProject is marked "$null".
            boolean hasMemberShopAccess = config.hasOwnShopAccess();
            if (hasMemberShopAccess) {
                fillShopFromAppSettings(config, "prj::10e243b5-b84b-471a-9e78-745184c30de4");
            } else {
                project = "prj::10e243b5-b84b-471a-9e78-745184c30de4";
                subSubProject = "$null";
            }
        } else {
            // Premium builds mark subSubProject and leave subProject null, while other builds do
            // the reverse. The early return keeps the non-premium assignments from overwriting the
            // premium ones.
            if (BaseApp.isPremium()) {
                project = "prj::01f61104-4bde-431a-9c59-3a7e592cef22";
                subSubProject = "$null";
                return;
            }
            project = "prj::01f61104-4bde-431a-9c59-3a7e592cef22";
            subProject = "$null";
        }

    }

    /**
     * The parameter is the fallback project id used when no stored value applies. Preference runs
     * in this order: stored sub-sub-project (only if sub-sub-projects are enabled), then project
     * section, then the fallback. subProject is never cleared, so on a fresh instance it stays
     * null in the fallback cases.
     */
    private void fillShopFromAppSettings(AppConfig config, String subsubProject) {
        if (!EmptyUtils.isEmptyString(config.getSession().getSettings().getProjectKind())) {
            // Example: project kind non-empty, sub-sub-projects on, stored sub-sub-project "A".
            // Then project is "A" and both subProject and subSubProject are "-$null". With no "A"
            // but section "S", project is "S", subProject is "-$null" and subSubProject is
            // "$null".
            if (config.getSession().getSettings().isSubSubProjects()) {
                String storedSubSubProject = config.getSettings().getSubSubProject();
                if (!EmptyUtils.isEmptyString(storedSubSubProject)) {
                    project = storedSubSubProject;
                    subProject = "-$null";
                    subSubProject = "-$null";
                } else {
                    String studioaccount = config.getSettings().getProjectSection();
                    if (!EmptyUtils.isEmptyString(studioaccount)) {
                        project = studioaccount;
                        subProject = "-$null";
                        subSubProject = "$null";
                    } else {
                        project = subsubProject;
                        subSubProject = "$null";
                    }
                }
            }
            else {
                String studioaccount = config.getSettings().getProjectSection();
                if (!EmptyUtils.isEmptyString(studioaccount)) {
                    project = studioaccount;
                    subProject = "-$null";
                    subSubProject = "$null";
                }
                else {
                    project = subsubProject;
                    subSubProject = "$null";
                }
            }
        }
        else {
            // no default project: use the stored project of the application
            String defaultProject = config.getSettings().getStoredProject();
            // An empty project kind skips the section logic entirely. The stored project is used
            // if present, otherwise the fixed id, and subSubProject is always "$null".
            if (EmptyUtils.isEmptyString(defaultProject)) {
                project = "prj::01f61104-4bde-431a-9c59-3a7e592cef22";
            } else {
                project = defaultProject;
            }
            subSubProject = "$null";
        }
    }


    /**
     * The playlist, course and poi keys each return early. Any other key, including null, because
     * equals on a constant returns false for null, reaches the general block at the end.
     */
    public static RequestParams categories(AppConfig config, PreferenceStore preferenceStore, SearchKey searchKey) {
        RequestParams params = new RequestParams();
        if (SearchKey.playlist.equals(searchKey)) {
            params.initWodCategories(config, preferenceStore);
            return params;
        }
        else if (SearchKey.course.equals(searchKey)) {
            if (!EmptyUtils.isEmptyString(config.getSettings().getCourseProject())) {
                params.project = config.getSettings().getCourseProject();

                // Course type 1 gives subProject null and subSubProject "$null". Type 2 gives both
                // null. Any other value gives subProject "$null" and subSubProject null.
                int courseType = config.getSettings().getCourseType();
                switch (courseType) {
                    case 1:
                        params.subProject = null;
                        params.subSubProject = "$null";
                        break;
                    case 2:
                        params.subProject = null;
                        params.subSubProject = null;
                        break;
                    default:
                        params.subProject = "$null";
                        params.subSubProject = null;
                }

            } else {
                // Defaults are set first and then overridden. Under BOOL_ALIAS_02 with no POI id,
                // subSubProject is cleared to null. With a POI id, subProject is copied from
                // settings as-is, even if empty, while subSubProject is replaced only by a
                // non-empty stored value.
                params.subProject = null;
                params.subSubProject = "$null";

                boolean hasPois = !EmptyUtils.isEmptyString(config.getSettings().getPoiId());
                if (BoolConstants.BOOL_ALIAS_02) {
                    params.project = "prj::10e243b5-b84b-471a-9e78-745184c30de4";
                    if (!hasPois) {
                        params.subSubProject = null;
                    }
                }
                else {
                    params.project = "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c";
                }
                // app has Poi id
                if (hasPois) {
                    params.subProject = config.getSettings().getSubProject();
                    if (!EmptyUtils.isEmptyString(config.getSettings().getSubSubProject())) {
                        params.subSubProject = config.getSettings().getSubSubProject();
                    }
                }
            }
            return params;
        }
        else if (SearchKey.poi.equals(searchKey)) {
            // Both sub fields start as "$null". The BOOL_ALIAS_02 branch then clears subProject
            // and, when there is no POI id, subSubProject too. Stored section and sub-sub-project
            // override them only when non-empty.
            params.subProject = "$null";
            params.subSubProject = "$null";
            if (BoolConstants.BOOL_ALIAS_02) {
                params.subProject = null;
                params.project = "prj::10e243b5-b84b-471a-9e78-745184c30de4";
                if (EmptyUtils.isEmptyString(config.getSettings().getPoiId())) {
                    // app has no Poi id
                    params.subSubProject = null;
                } else {
                    // app has Poi id
                    if (!EmptyUtils.isEmptyString(config.getSettings().getProjectSection())) {
                        params.subProject = config.getSettings().getProjectSection();
                    }
                    if (!EmptyUtils.isEmptyString(config.getSettings().getSubSubProject())) {
                        params.subSubProject = config.getSettings().getSubSubProject();
                    }
                }
            }
            else {
                params.project = "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c";
                // subProject is still "$null" here, so a section "S" produces "$null,S". The
                // prefix is dropped only if subProject were empty.
                if (!EmptyUtils.isEmptyString(config.getSettings().getProjectSection())) {
                    // append the project section to the existing sub project list
                    params.subProject = (EmptyUtils.isEmptyString(params.subProject) ? "" : params.subProject + ",") + config.getSettings().getProjectSection();
                }
            }
            return params;
        }

        // Under BOOL_ALIAS_02, project is preset only when WOD is enabled, otherwise it reaches
        // pick as null. poiId is set only when the session enables POIs and the id is non-empty.
        if (BoolConstants.BOOL_ALIAS_02) {
            String poiId = config.getSettings().getPoiId();
            String subSubProject = config.getSettings().getSubSubProject();

            UserPreferences userPrefs = config.getSession().getSettings();
            boolean isWodAllowed = config.getProjectData().enableWod();
            boolean isSubSubProjectAllowed = userPrefs.isSubSubProjects() && !EmptyUtils.isEmptyString(subSubProject);
            boolean isPoiAllowed = userPrefs.isPoiEnabled() && !EmptyUtils.isEmptyString(poiId);

            if (isWodAllowed) {
                params.project = "prj::10e243b5-b84b-471a-9e78-745184c30de4";
            }

            params.project = StringUtils.pick(isSubSubProjectAllowed, params.project, subSubProject);

            if (isPoiAllowed) {
                params.poiId = poiId;
            }

        } else {
            // poiId is copied unconditionally and may be empty or null. project starts at the
            // fixed id and passes through pick twice, section first and then sub-sub-project, so
            // the second pick receives the first one's result.
            params.poiId = config.getSettings().getPoiId();

            params.project = "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c";

            // pick project section
            params.project = StringUtils.pick(!EmptyUtils.isEmptyString(config.getSettings().getProjectSection()), params.project, config.getSettings().getProjectSection());

            // pick sub sub project
            params.project = StringUtils.pick(!EmptyUtils.isEmptyString(config.getSettings().getSubSubProject()), params.project, config.getSettings().getSubSubProject());
        }
        return params;
    }

    /**
     * A missing POI id selects the app project from getAppProject. A present one selects the
     * settings' exercise project, which is copied without an emptiness check.
     */
    public static RequestParams exercises(AppConfig config, KeyValueStore preferenceStore) {
        RequestParams params = new RequestParams();

        if (EmptyUtils.isEmptyString(config.getSettings().getPoiId())) {
            String appPoiId = "";
            if (EmptyUtils.isEmptyString(appPoiId)) {
                params.project = getAppProject(preferenceStore);
            }
            else {
                params.project = appPoiId;
            }
        } else {
            params.project = config.getSettings().getExerciseProject();
        }

        return params;
    }


    /**
     * Language is added only for non-premium builds. appProject starts empty, so the flag-selected
     * fixed id is always assigned to it.
     */
    public static RequestParams photomissions(AppConfig config) {
        RequestParams params = new RequestParams();
        if (!BaseApp.isPremium()) {
            params.language = LocaleHelper.getLanguage2();
        }

        String appProject = "";
        if (EmptyUtils.isEmptyString(appProject)) {
            if (BoolConstants.BOOL_ALIAS_02) {
                appProject = "prj::10e243b5-b84b-471a-9e78-745184c30de4";
            }
            else {
                appProject = "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c";
            }
        }

        boolean hasPois = !EmptyUtils.isEmptyString(config.getSettings().getPoiId());
        // Requests outside a studio, or in a studio belonging to another app, use the app project
        // with subSubProject "$null". subProject is set only when BOOL_ALIAS_02 is off.
        if (!hasPois || studioProjectFromDifferentApp(config.getSettings())) {
            // user not in studio, or in a studio from a different app
            params.project = appProject;
            if (!BoolConstants.BOOL_ALIAS_02) {
                params.subProject = "$null";
            }
            params.subSubProject = "$null";

        } else {
            // Inside the app's own studio, a non-empty section goes to subProject. Only an empty
            // section sets project to the app project.
            if (EmptyUtils.isEmptyString(config.getSettings().getProjectSection())) {
                params.project = appProject;
            } else {
                params.subProject = config.getSettings().getProjectSection();
            }
            if (EmptyUtils.isEmptyString(config.getSettings().getSubSubProject())) {
                params.subSubProject = "$null";
            } else {
                // Example: a stored sub-sub-project "B" yields "$null,B".
                params.subSubProject = "$null" + "," + config.getSettings().getSubSubProject();
            }
        }

        return params;
    }

    /**
     * Returns true only when none of the sub-sub-project, section or membership project equals the
     * flag-selected app id. Calling equals on the constant keeps null getter results from
     * throwing.
     */
    private static boolean studioProjectFromDifferentApp(ProfileRecord workoutStats) {
        if (BoolConstants.BOOL_ALIAS_02) {
            return !"prj::10e243b5-b84b-471a-9e78-745184c30de4".equals(workoutStats.getSubSubProject())
                    && !"prj::10e243b5-b84b-471a-9e78-745184c30de4".equals(workoutStats.getProjectSection())
                    && !"prj::10e243b5-b84b-471a-9e78-745184c30de4".equals(workoutStats.getMembershipProject());

        }
        return !"prj::a1566598-1ae3-4d4e-b977-fba1451fc36c".equals(workoutStats.getSubSubProject())
                && !"prj::a1566598-1ae3-4d4e-b977-fba1451fc36c".equals(workoutStats.getProjectSection())
                && !"prj::a1566598-1ae3-4d4e-b977-fba1451fc36c".equals(workoutStats.getMembershipProject());
    }

    /**
     * Shared by initWodCategories and initWodHome so both request the same fields.
     */
    private void wodSelect() {
        select = "class_items.title,enable_livestream,class_livestream,created,name,leaderboard_settings,enable_HR,class_duration,class_type,media.thumb.cloudinary_name,media.thumb.cloudinary_id";
    }

    /**
     * Under BOOL_ALIAS_01 the stored country project is used, falling back to the fixed id when it
     * is empty. With a POI id and section "S", subProject becomes "$null,S".
     */
    private void initWodCategories(AppConfig config, PreferenceStore preferenceStore) {
        wodSelect();

        if (BoolConstants.BOOL_ALIAS_01) {
            project = preferenceStore.getCountryProject();
            if (EmptyUtils.isEmptyString(project)) {
                project = "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c";
            }
        }
        else {
            project = "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c";
        }

        if (!EmptyUtils.isEmptyString(config.getSettings().getPoiId())) {
            subProject = "$null" + "," + config.getSettings().getProjectSection();
        } else {
            subProject = "$null";
        }

        subSubProject = "$null";
    }

    /**
     * Fully fixed values, so the result does not depend on any config or preference.
     */
    private void initWodHome() {
        project = "prj::01f61104-4bde-431a-9c59-3a7e592cef22";
        subProject = "$null";
        subSubProject = "$null";
        wodSelect();
    }

    /**
     * The stored country project wins only under BOOL_ALIAS_01 and when non-empty. Every other
     * case returns ProjectManager.APP_PROJECT.
     */
    private static String getAppProject(KeyValueStore preferenceStore) {
        if (BoolConstants.BOOL_ALIAS_01) {
            String project = preferenceStore.getCountryProject();
            if (!EmptyUtils.isEmptyString(project)) {
                return project;
            }
            else {
                return ProjectManager.APP_PROJECT;
            }
        }

        return ProjectManager.APP_PROJECT;
    }

    /**
     * Only project is set: null without BOOL_ALIAS_02, the fixed id with it.
     */
    private void initBanners(AppConfig config) {
        if (!BoolConstants.BOOL_ALIAS_02) {
            project = null;
        } else {
            project = "prj::10e243b5-b84b-471a-9e78-745184c30de4";
        }
    }

    /**
     * Creates new lists with the given initial capacity, discarding any earlier ones, and adds one
     * fixed entry to each.
     */
    private void bannersAddParentProj(int size) {
        projects = new ArrayList<>(size);
        subProjects = new ArrayList<>(size);
        projects.add("prj::a1566598-1ae3-4d4e-b977-fba1451fc36c");
        subProjects.add("$null,$size:0");
    }


    /**
     * A non-empty stored section takes precedence over the flag-selected default. subProject is
     * left untouched.
     */
    private void initSections(AppConfig config) {
        if (!EmptyUtils.isEmptyString(config.getSettings().getProjectSection())) {
            project = config.getSettings().getProjectSection();
        }
        else {
            if (BoolConstants.BOOL_ALIAS_02) {
                project = "prj::10e243b5-b84b-471a-9e78-745184c30de4";
            } else {
                project = "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c";
            }
        }

        // The stored sub-sub-project is used only under BOOL_ALIAS_02 when non-empty. Every other
        // case sends "$null".
        if (BoolConstants.BOOL_ALIAS_02) {
            if (!EmptyUtils.isEmptyString(config.getSettings().getSubSubProject())) {
                subSubProject = config.getSettings().getSubSubProject(); // if subsubproject not empty
            }
            else {
                subSubProject = "$null";
            }
        }
        else {
            subSubProject = "$null";
        }
    }

    /**
     * Settings values are copied directly, so project and subProject may be null or empty. Only
     * subSubProject gets the "$null" substitute.
     */
    private void initMembershipSettings(AppConfig config) {
        project = config.getSettings().getMembershipProject();
        subProject = config.getSettings().getProjectSection();
        subSubProject = config.getSettings().getSubSubProject();
        if (EmptyUtils.isEmptyString(subSubProject)) {
            subSubProject = "$null";
        }
    }

    /**
     * Under BOOL_ALIAS_01 the stored country project is taken with no empty check, unlike
     * initWodCategories.
     */
    private void initPois(PreferenceStore preferenceStore) {
        if (BoolConstants.BOOL_ALIAS_01) {
            project = preferenceStore.getCountryProject();
        } else {
            project = "prj::10e243b5-b84b-471a-9e78-745184c30de4";
        }
    }

    /**
     * Null-safe comparison of language, country, project, subProject and subSubProject. Instances
     * differing only in poiId, select, category or the lists compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o instanceof RequestParams) {
            RequestParams that = (RequestParams) o;

            if (language != null ? !language.equals(that.language) : that.language != null)
                return false;
            if (country != null ? !country.equals(that.country) : that.country != null)
                return false;
            if (project != null ? !project.equals(that.project) : that.project != null)
                return false;
            if (subProject != null ? !subProject.equals(that.subProject) : that.subProject != null)
                return false;
            return !(subSubProject != null ? !subSubProject.equals(that.subSubProject) : that.subSubProject != null);
        }
        return false;
    }

    /**
     * Hashes exactly the fields equals compares, so equal instances share a hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(language, country, project, subProject, subSubProject);
    }

    /**
     * Lists language, the three project fields and poiId. Country is not included.
     */
    @Override
    public String toString() {
        return "language='" + language + '\'' +
                ", project='" + project + '\'' +
                ", subProject='" + subProject + '\'' +
                ", subSubProject='" + subSubProject + '\'' +
                ", poiId='" + poiId;
    }
}
