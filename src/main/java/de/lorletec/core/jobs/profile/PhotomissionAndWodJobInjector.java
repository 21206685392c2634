/*
 * Fills the four injected fields of PhotomissionAndWodJob: Language, NewsApi, PhotomissionApi and
 * AppConfig, with one static setter each. loadResult reads settings and photomissionApi only when
 * photomissions are requested, and newsApi and language only when the workout of the day is.
 */
package de.lorletec.core.jobs.profile;

import app.contract.AppConfig;
import app.core.ui.Language;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.interfaces.PhotomissionApi;

public final class PhotomissionAndWodJobInjector {
  public static void injectLanguage(PhotomissionAndWodJob instance, Language language) {
    instance.language = language;
  }

  public static void injectNewsApi(PhotomissionAndWodJob instance, NewsApi newsApi) {
    instance.newsApi = newsApi;
  }

  public static void injectPhotomissionApi(PhotomissionAndWodJob instance,
      PhotomissionApi photomissionApi) {
    instance.photomissionApi = photomissionApi;
  }

  public static void injectSettings(PhotomissionAndWodJob instance, AppConfig settings) {
    instance.settings = settings;
  }
}
