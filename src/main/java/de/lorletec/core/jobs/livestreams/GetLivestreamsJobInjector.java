/*
 * Assigns the CourseService and AppConfig used by GetLivestreamsJob into its package-private
 * fields.
 */
package de.lorletec.core.jobs.livestreams;

import app.contract.AppConfig;

import de.lorletec.core.api.service.CourseService;

public final class GetLivestreamsJobInjector {
  public static void injectApi(GetLivestreamsJob target, CourseService source) {
    target.api = source;
  }

  public static void injectSettings(GetLivestreamsJob target, AppConfig source) {
    target.settings = source;
  }
}
