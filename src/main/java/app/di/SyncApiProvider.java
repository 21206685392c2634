/*
 * Supplies the BeaconRecord that ApiModule.createSyncApi builds from an AuthSession, with the
 * session pulled from retrofitProvider on each get().
 */
package app.di;

import remote.AuthSession;
import data.BeaconRecord;
import di.Factory;
import di.Preconditions;
import javax.inject.Provider;

public final class SyncApiProvider implements Factory<BeaconRecord> {
  private final ApiModule module;

  private final Provider<AuthSession> retrofitProvider;

  public SyncApiProvider(ApiModule module, Provider<AuthSession> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BeaconRecord get() {
    return provideSyncApi(module, retrofitProvider.get());
  }

  public static SyncApiProvider create(ApiModule module,
      Provider<AuthSession> retrofitProvider) {
    return new SyncApiProvider(module, retrofitProvider);
  }

  /**
   * Despite the Sync name, the value is a BeaconRecord made by the session's create method, the
   * same way the API interfaces are.
   */
  public static BeaconRecord provideSyncApi(ApiModule instance, AuthSession retrofit) {
    return Preconditions.checkProvidesNotNull(instance.createSyncApi(retrofit));
  }
}
