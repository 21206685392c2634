/*
 * Builds TransportRuntime by pulling each dependency from its own Provider and calling the
 * package-private constructor; create wires the providers, while newInstance takes ready values.
 */
package transport;

import work.EventStore;
import work.WorkInitializer;
import scheduling.Scheduler;
import injection.Clock;
import providers.Provider;
import app.di2.ScopedProvider;

public final class TransportRuntimeFactory implements ScopedProvider<TransportRuntime> {
    /**
     * Wall and uptime clocks share one type, so swapping these arguments still compiles but swaps
     * the two timestamps on every event.
     */
    private final Provider<Clock> wallClockProvider;

    private final Provider<Clock> uptimeClockProvider;


    private final Provider<Scheduler> schedulerProvider;


    private final Provider<EventStore> eventStoreProvider;


    private final Provider<WorkInitializer> builderProvider;

    public TransportRuntimeFactory(
            Provider<Clock> wallClockProvider,
            Provider<Clock> uptimeClockProvider,
            Provider<Scheduler> schedulerProvider,
            Provider<EventStore> eventStoreProvider, Provider<WorkInitializer> builderProvider) {
        this.wallClockProvider = wallClockProvider;
        this.uptimeClockProvider = uptimeClockProvider;
        this.schedulerProvider = schedulerProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.builderProvider = builderProvider;
    }

    public static TransportRuntimeFactory create(
            Provider<Clock> wallClockProvider,
            Provider<Clock> uptimeClockProvider,
            Provider<Scheduler> schedulerProvider,
            Provider<EventStore> eventStoreProvider,
            Provider<WorkInitializer> builderProvider) {
        return new TransportRuntimeFactory(
                wallClockProvider,
                uptimeClockProvider,
                schedulerProvider,
                eventStoreProvider,
                builderProvider);
    }

    /**
     * Gives code outside this package a way to construct the runtime, whose constructor is
     * package-private.
     */
    public static TransportRuntime newInstance(
            Clock wallClock,
            Clock uptimeClock,
            Scheduler scheduler,
            EventStore eventStore,
            WorkInitializer initializer) {
        return new TransportRuntime(wallClock, uptimeClock, scheduler, eventStore, initializer);
    }

    @Override
    public TransportRuntime get() {
        return newInstance(
                wallClockProvider.get(),
                uptimeClockProvider.get(),
                schedulerProvider.get(),
                eventStoreProvider.get(),
                builderProvider.get());
    }
}
