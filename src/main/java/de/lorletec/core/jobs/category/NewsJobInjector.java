/*
 * Static setters that assign the api, language and settings fields of a NewsCategoriesJob from
 * outside the class.
 */
package de.lorletec.core.jobs.category;

import app.contract.AppConfig;

import app.core.ui.Language;

import de.lorletec.core.api.interfaces.NewsApi;

public final class NewsJobInjector {

  public static void injectNewsApi(NewsCategoriesJob instance, NewsApi newsApi) {
    instance.api = newsApi;
  }

  public static void injectLanguage(NewsCategoriesJob instance, Language language) {
    instance.language = language;
  }

  public static void injectSettings(NewsCategoriesJob instance, AppConfig appConfig) {
    instance.settings = appConfig;
  }
}
