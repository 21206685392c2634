/*
 * Process-wide runtime whose instance lives inside a component built once by initialize;
 * getInstance throws until that has run. send turns an OperationBase into a StringCharacteristic
 * stamped with wall and uptime clock readings and passes it, with the operation's context raised
 * to the event's priority, to the scheduler. createFactory and createFactoryByName build
 * BaseFragmentInjector factories tied to this runtime, with encodings taken from the
 * characteristic or a single "proto" default.
 */
package transport;

import work.EventStore;
import work.WorkInitializer;
import scheduling.Scheduler;
import injection.Clock;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public class TransportRuntime implements Transport {
    /**
     * Volatile so the double-checked locking in initialize publishes a fully built component to
     * other threads.
     */
    private static volatile TransportRuntimeComponent instance = null;

    private final Clock wallClock;
    private final Clock uptimeClock;

    private final Scheduler scheduler;
    private final EventStore eventStore;

    TransportRuntime(
            Clock wallClock,
            Clock uptimeClock,
            Scheduler scheduler,
            EventStore eventStore,
            WorkInitializer initializer) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.eventStore = eventStore;
        // Constructing the runtime runs the initializer immediately, so every new instance
        // triggers it again.
        initializer.initialize();
    }

    private StringCharacteristic toEventInternal(OperationBase operation) {
        StringCharacteristic.Builder builder =
                StringCharacteristic.builder()
                        .setEventTime(wallClock.getTime())
                        .setUptime(uptimeClock.getTime())
                        .setName(operation.getName())
                        .setPayload(new Characteristic(operation.getEncoding(), operation.getPayload()))
                        .setCode(operation.getEvent().getCode());
        // The product id is set only when both the product data and its id are non-null.
        if (operation.getEvent().getProductData() != null) {
            if (operation.getEvent().getProductData().getProductId() != null) {
                builder.setProductId(operation.getEvent().getProductData().getProductId());
            }
        }
        // return value is not used
        operation.getEvent().getEventContext();
        return builder.build();
    }

    public static TransportRuntime getInstance() {
        // Read once into a local so the null check and the use see the same value.
        TransportRuntimeComponent localRef = instance;
        if (localRef == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return localRef.getTransportRuntime();
    }

    private static Set<api.Encoding> getEncodings(IndoorBikeDataCharacteristic characteristic) {
        // Any other type, including null from createFactoryByName, falls back to the single
        // encoding "proto".
        if (characteristic instanceof CustomCharacteristic) {
            CustomCharacteristic supportedEncodings = (CustomCharacteristic) characteristic;
            return Collections.unmodifiableSet(supportedEncodings.getSupportedEncodings());
        }
        return Collections.singleton(api.Encoding.of("proto"));
    }

    public static void initialize(Context applicationContext) {
        // The outer check skips locking after setup; the inner one stops two racing threads from
        // building two components, and later calls with another context are ignored.
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                if (instance == null) {
                    instance = DaggerTransportRuntimeComponent.builder().setApplicationContext(applicationContext).build();
                }
            }
        }
    }

    @Override
    public void send(
            OperationBase originFragment,
    api.TransportCallback callback) {
        scheduler.schedule(
                originFragment.getContext().withPriority(originFragment.getEvent().getPriority()),
                toEventInternal(originFragment),
                callback);
    }

    public EventStore getEventStore() {
        return eventStore;
    }

    @Deprecated
    public api.TransportFactory createFactoryByName(String name) {
        // Uses only a name, with no extras, and the default "proto" encoding.
        return new BaseFragmentInjector(
                getEncodings(null),
                 StreamAdapter.builder().setName(name).build(),
                this);
    }

    public api.TransportFactory createFactory(
            IndoorBikeDataCharacteristic characteristic) {
        return new BaseFragmentInjector(
                getEncodings(characteristic),
                 StreamAdapter.builder()
                        .setName(characteristic.getName())
                        .setExtras(characteristic.getExtras())
                        .build(),
                this);
    }
}
