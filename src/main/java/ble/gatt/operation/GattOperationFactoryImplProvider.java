package ble.gatt.operation;

import Ab.r_2;

import D6.V_2;

import android.bluetooth.BluetoothGatt;

/**
 * Assembles a GattOperationFactoryImpl from one provider per dependency. Each get() call builds a
 * new factory.
 */
public final class GattOperationFactoryImplProvider implements C0.c_2<GattOperationFactoryImpl>
{
    private final D0.a_2<V_2> connectionProvider;
    private final D0.a_2<BluetoothGatt>  gattProvider;
    private final D0.a_2<E6.c_2> serviceRegistryProvider;
    private final D0.a_2<TimeoutConfig> timeoutConfigProvider;
    private final D0.a_2<r_2> callbackSchedulerProvider;
private final D0.a_2<r_2> timeoutSchedulerProvider;
private final D0.a_2<ReadRssiOperation> readRssiOperationProvider;

    public GattOperationFactoryImplProvider(final D0.a_2<V_2> connectionProvider,
                                             final D0.a_2<BluetoothGatt>  gattProvider,
                                             final D0.a_2<E6.c_2> serviceRegistryProvider,
                                             final D0.a_2<TimeoutConfig>   timeoutConfigProvider,
                                             final D0.a_2<r_2>       callbackSchedulerProvider,
                                             final D0.a_2<r_2>       timeoutSchedulerProvider,
                                             final D0.a_2<ReadRssiOperation> readRssiOperationProvider)
    {
        this.connectionProvider = connectionProvider;
        this.gattProvider = gattProvider;
        this.serviceRegistryProvider = serviceRegistryProvider;
        this.timeoutConfigProvider = timeoutConfigProvider;
        this.callbackSchedulerProvider = callbackSchedulerProvider;
        this.timeoutSchedulerProvider = timeoutSchedulerProvider;
        this.readRssiOperationProvider = readRssiOperationProvider;
    }

    @Override
    public GattOperationFactoryImpl get()
    {
        // Every dependency except the RSSI one is resolved here, once per factory. The RSSI
        // provider is passed on unresolved, so when to resolve it is left to the factory.
        return new GattOperationFactoryImpl(
            this.connectionProvider.get(),
            this.gattProvider.get(),
            this.serviceRegistryProvider.get(),
            this.timeoutConfigProvider.get(),
            this.callbackSchedulerProvider.get(),
            this.timeoutSchedulerProvider.get(),
            this.readRssiOperationProvider
        );
    }

    /**
     * Static creator with the same effect as the constructor. It only stores the providers and
     * resolves nothing until get().
     */
    public static GattOperationFactoryImplProvider create(final D0.a_2<V_2>   connectionProvider,
                                                   final D0.a_2<BluetoothGatt>  gattProvider,
                                                   final D0.a_2<E6.c_2> serviceRegistryProvider,
                                                   final D0.a_2<TimeoutConfig>   timeoutConfigProvider,
                                                   final D0.a_2<r_2>       callbackSchedulerProvider,
                                                   final D0.a_2<r_2>       timeoutSchedulerProvider,
                                                   final D0.a_2<ReadRssiOperation> readRssiOperationProvider)
    {
        return new GattOperationFactoryImplProvider(
            connectionProvider,
            gattProvider,
            serviceRegistryProvider,
            timeoutConfigProvider,
            callbackSchedulerProvider,
            timeoutSchedulerProvider,
            readRssiOperationProvider
        );
    }
}
