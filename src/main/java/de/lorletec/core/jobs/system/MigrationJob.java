/*
 * Runs version-gated settings migrations, then stores a fixed version number so that later runs
 * skip them. loadResult calls the three migration steps in order and then saveVersion. Each step
 * returns early when migratedVersion is at or above its own threshold. The steps share the editor
 * field. Values put by migrateRuntasticSettings are applied only by saveVersion, so saveVersion
 * must stay last.
 */
package de.lorletec.core.jobs.system;

import app.contract.AppConfig;

import app.util.EmptyUtils;

import app.util.EqualityUtils;

import android.content.SharedPreferences;

import app.core.ui.Language;

import app.profile.field.ProfileField;

import app.workout.ExportSettings;

import feedback.ResultHolder;

import de.lorletec.api.ApiException;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.gyms.Poi;

/**
 * Job for migrating settings. Stores the current version after the migrations.
 */
public class MigrationJob extends AuthenticatedJob<MigrationJob.MigrationResult> {

    /**
     * Package-private so that MigrationJobInjector can assign them; the migrations read setting,
     * poiApi, projectApi and authService.
     */
    AppConfig setting;
    Language language;
    PoiApi poiApi;
    ProjectApi projectApi;
    ProfileApi profileApi;
    AuthService authService;

    /**
     * Each migration compares this with its own threshold. For example, 300000000 skips
     * migrateProjectIds (292200101) but runs the other two steps.
     */
    private long migratedVersion;
    private SharedPreferences.Editor editor;
    /**
     * Stays null unless migrateRuntasticSettings runs, so loadResult may return null.
     */
    private MigrationResult result;

    public MigrationJob(long migratedVersion) {
        // Publishing starts off; saveVersion turns it on only when a result was produced.
        this.publishResult = false;
        this.migratedVersion = migratedVersion;
    }

    private void saveVersion() {
        if (editor == null) {
            editor = prefs.edit();
        }
        // 342243800 is at or above every threshold in this class, so a later job built with the
        // stored value skips all migrations. apply() also writes any values that earlier steps put
        // into the shared editor.
        editor.putLong("VERSION", 342243800L).apply();
        if (result != null) {
            publishResult = true;
            isSticky = true;
        }
    }

    private void migrateProjectIds() {
        if (migratedVersion >= 292200101) {
            return;
        }
        final String poiOpenId = setting.getProfileSettings().getPoiId();
        if (EmptyUtils.isEmptyString(poiOpenId)) {
            // no open gym
            return;
        }
        // An ApiException leaves the settings untouched, and the version is still saved
        // afterwards, so this step is not attempted again.
        try {
            boolean needsCommit = false;
            Poi poiFromServer = poiApi.getById(poiOpenId, null, null, null, null, "sub_project,sub_sub_project", null).data;
            // sub project id changed
            if (!EqualityUtils.stringsEqual(setting.getProfileSettings().getSubprojectId(), poiFromServer.getRealSubprojectId())) {
                setting.getProfileSettings().setSubprojectId(poiFromServer.getRealSubprojectId());
                needsCommit = true;
            }
            // sub sub project id changed
            if (!EqualityUtils.stringsEqual(setting.getProfileSettings().getSubSubprojectId(), poiFromServer.getRealSubSubProjectId())) {
                setting.getProfileSettings().setSubSubprojectId(poiFromServer.getRealSubSubProjectId());
                needsCommit = true;
            }
            if (needsCommit) {
                setting.saveSettings();
            }
        } catch (ApiException e) {
        }
    }

    private void clearLastProjectDataTime() {
        if (migratedVersion >= 302213200) {
            return;
        }
        // Replaces the editor with one holding the removal and applies it at once;
        // migrateRuntasticSettings then reuses this editor instead of creating one.
        editor = prefs.edit().remove("LAST_GET_PRJ_DATA_TIME");
        editor.apply();
    }

    private void migrateRuntasticSettings() {
        if (migratedVersion >= 302221500) {
            return;
        }
        ExportSettings settings = null;
        try {
            settings = projectApi.runtasticGetSettings(null).data;
        } catch (Exception e) {}
        // A failed fetch, or a null body, falls back to a default ExportSettings instance.
        if (settings == null) {
            settings = new ExportSettings();
        }
        // The enable flag comes from the local subscription check, not from the server settings.
        settings.pending = authService.runtasticIsSubscribed();
        if (editor == null) {
            editor = prefs.edit();
        }

        // These values are not applied here; saveVersion's apply() writes them.
        editor.putBoolean(ProfileField.settings_runtastics_duration.name(), settings.duration)
                .putBoolean(ProfileField.settings_runtastics_distance.name(), settings.distance)
                .putBoolean(ProfileField.settings_runtastics_pace.name(), settings.pace)
                .putBoolean(ProfileField.settings_runtastics_calories.name(), settings.calories)
                .putBoolean(ProfileField.app_settings_runtastics_enable.name(), settings.pending);

        if (result == null) {
            result = new MigrationResult();
        }
        // Marks that a migration ran, which makes saveVersion publish the result as sticky.
        result.migrated = true;
    }

    @Override
    protected ResultHolder<MigrationResult> createResultEvent() {
        return new MigrationJobCallback();
    }

    @Override
    protected MigrationResult loadResult() {
        // add new migration logic here
        migrateProjectIds();
        clearLastProjectDataTime();
        migrateRuntasticSettings();

        saveVersion();
        return result;
    }

    public static class MigrationJobCallback extends ResultHolder<MigrationResult> {

        public MigrationJobCallback() {
            super("");
        }
    }

    public static class MigrationResult {
        public boolean migrated;
    }
}
