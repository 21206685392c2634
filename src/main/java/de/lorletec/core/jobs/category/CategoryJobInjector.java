/*
 * Static setters that each assign one package-visible field of a CategoryListJob, so that code
 * outside the class can wire in its services, language and settings. Note that injectNewsApi
 * writes the field named newsService, not one named newsApi. None of the setters checks for null.
 */
package de.lorletec.core.jobs.category;

import app.contract.AppConfig;

import app.core.ui.Language;

import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.api.service.ProfileService;

public final class CategoryJobInjector {

  public static void injectCategoryService(CategoryListJob instance, CategoryService categoryService) {
    instance.categoryService = categoryService;
  }

  public static void injectLanguage(CategoryListJob instance, Language language) {
    instance.language = language;
  }

  public static void injectNewsApi(CategoryListJob instance, NewsApi newsApi) {
    instance.newsService = newsApi;
  }

  public static void injectProfileService(CategoryListJob instance, ProfileService profileService) {
    instance.profileService = profileService;
  }

  public static void injectSettings(CategoryListJob instance, AppConfig appConfig) {
    instance.settings = appConfig;
  }
}
