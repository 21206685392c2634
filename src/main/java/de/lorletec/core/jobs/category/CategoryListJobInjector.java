/*
 * Static setters that wire a CategoryListJob2. injectCategoryService writes the field api, which
 * loadResult uses on every path.
 */
package de.lorletec.core.jobs.category;

import app.contract.AppConfig;

import app.core.ui.Language;

import de.lorletec.core.api.service.CategoryService;

public final class CategoryListJobInjector {

  public static void injectCategoryService(CategoryListJob2 instance, CategoryService categoryService) {
    instance.api = categoryService;
  }

  public static void injectLanguage(CategoryListJob2 instance, Language language) {
    instance.language = language;
  }

  public static void injectSettings(CategoryListJob2 instance, AppConfig appConfig) {
    instance.settings = appConfig;
  }
}
