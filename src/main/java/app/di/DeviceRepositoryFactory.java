/*
 * Builds each DeviceRepository at get() time: a DeviceApi and then a PreferenceStore are pulled
 * from their providers and passed, with the ApiModule, to the static provideDeviceRepository. That
 * method creates the repository through the module's createDevicesService and returns it through
 * Preconditions.checkProvidesNotNull. Both providers are queried again on every get(), since
 * nothing is cached here.
 */
package app.di;

import data.DeviceRepository;
import app.prefs.PreferenceStore;
import de.lorletec.core.api.interfaces.DeviceApi;

import di.Factory;
import di.Preconditions;
import javax.inject.Provider;

/**
 * Builds the DeviceRepository from an injected DeviceApi and a PreferenceStore. It does not take a
 * session directly.
 */
public final class DeviceRepositoryFactory implements Factory<DeviceRepository> {
  private final ApiModule component;

  private final Provider<DeviceApi> deviceApiProvider;

  /**
   * Yields the PreferenceStore that becomes the second argument of createDevicesService.
   */
  private final Provider<PreferenceStore> deviceInfoProvider;

  public DeviceRepositoryFactory(ApiModule component,
      Provider<DeviceApi> deviceApiProvider, Provider<PreferenceStore> deviceInfoProvider) {
    this.component = component;
    this.deviceApiProvider = deviceApiProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public DeviceRepository get() {
    return provideDeviceRepository(component, deviceApiProvider.get(), deviceInfoProvider.get());
  }

  public static DeviceRepositoryFactory create(ApiModule component,
      Provider<DeviceApi> deviceApiProvider, Provider<PreferenceStore> deviceInfoProvider) {
    return new DeviceRepositoryFactory(component, deviceApiProvider, deviceInfoProvider);
  }

  public static DeviceRepository provideDeviceRepository(ApiModule component, DeviceApi deviceApi,
      PreferenceStore deviceInfo) {
    return Preconditions.checkProvidesNotNull(component.createDevicesService(deviceApi, deviceInfo));
  }
}
