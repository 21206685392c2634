/*
 * Supplies a DeviceApi for injection. On every get() the AuthSession is taken from the provider
 * and passed, with the ApiModule, to provideDeviceApi, which creates the API through
 * createDeviceApi and returns it through Preconditions.checkProvidesNotNull. Nothing is cached
 * between calls.
 */
package app.di;

import remote.AuthSession;
import de.lorletec.core.api.interfaces.DeviceApi;

import di.Factory;
import di.Preconditions;
import javax.inject.Provider;

public final class DeviceApiFactory implements Factory<DeviceApi> {
  private final ApiModule component;

  private final Provider<AuthSession> sessionProvider;

  public DeviceApiFactory(ApiModule component, Provider<AuthSession> sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public DeviceApi get() {
    return provideDeviceApi(component, sessionProvider.get());
  }

  public static DeviceApiFactory create(ApiModule component,
      Provider<AuthSession> sessionProvider) {
    return new DeviceApiFactory(component, sessionProvider);
  }

  public static DeviceApi provideDeviceApi(ApiModule component, AuthSession session) {
    return Preconditions.checkProvidesNotNull(component.createDeviceApi(session));
  }
}
