/*
 * Declares static setters for a ProfileApiJob's profile API, profile service and Gson provider,
 * one dependency per method, none returning a value.
 */
package de.lorletec.core.jobs.profile;

import com.google.gson.Gson;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.service.ProfileService;
import di.Provider;

@SuppressWarnings("all")
public final class ProfileApiJobInjector {
  public static void setProfileApi(final ProfileApiJob instance, final ProfileApi profileApi) {
    throw null;
  }

  public static void setProfileService(final ProfileApiJob instance,
      final ProfileService profileService) {
    throw null;
  }

  public static void setGsonProvider(final ProfileApiJob instance,
      final Provider<Gson> gsonProvider) {
    throw null;
  }
}
