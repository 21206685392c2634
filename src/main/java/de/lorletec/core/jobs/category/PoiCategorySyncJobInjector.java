/*
 * Static setters that assign the categoryService and profileService fields of a
 * PoiCategorySyncJob. loadResult needs both fields, profileService for attaching tags.
 */
package de.lorletec.core.jobs.category;

import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.api.service.ProfileService;

public final class PoiCategorySyncJobInjector {

  public static void injectCategoryService(PoiCategorySyncJob instance, CategoryService categoryService) {
    instance.categoryService = categoryService;
  }

  public static void injectProfileService(PoiCategorySyncJob instance, ProfileService profileService) {
    instance.profileService = profileService;
  }
}
