/*
 * Provides the CountryProvider made by AppModule.provideClock; it needs no other dependency, and
 * each get() yields a new CountryProvider because provideClock calls new every time.
 */
package app.di;

import di.Factory;
import di.Preconditions;
import country.CountryProvider;

public final class ClockProvider implements Factory<CountryProvider> {
  private final AppModule module;

  public ClockProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public CountryProvider get() {
    return provideClockInstance(module);
  }

  public static ClockProvider create(AppModule module) {
    return new ClockProvider(module);
  }

  public static CountryProvider provideClockInstance(AppModule instance) {
    return Preconditions.checkProvidesNotNull(instance.provideClock());
  }
}
