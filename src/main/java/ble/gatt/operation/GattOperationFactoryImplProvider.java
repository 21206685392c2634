/*
 * Supplies GattOperationFactoryImpl instances through the Factory interface from seven providers
 * it holds from construction. Each get call asks six of the providers for a value at that moment
 * and builds a new factory from those values. The ReadRssiOperation provider is handed on as it
 * is, so no RSSI operation is created here. create is a static shortcut for the constructor and
 * takes the same arguments in the same order.
 */
package ble.gatt.operation;

import com.polidea.rxandroidble2.internal.logger.LoggerUtilBluetoothServices;
import com.polidea.rxandroidble2.internal.operations.TimeoutConfiguration;
import io.reactivex.Scheduler;

import com.polidea.rxandroidble2.internal.connection.RxBleGattCallback;

import android.bluetooth.BluetoothGatt;

import bleshadow.dagger.internal.Factory;
import bleshadow.javax.inject.Provider;

public final class GattOperationFactoryImplProvider implements Factory<GattOperationFactoryImpl>
{
    private final Provider<RxBleGattCallback> connectionProvider;
    private final Provider<BluetoothGatt>  gattProvider;
    private final Provider<LoggerUtilBluetoothServices> serviceRegistryProvider;
    private final Provider<TimeoutConfiguration> timeoutConfigProvider;
    private final Provider<Scheduler> callbackSchedulerProvider;
private final Provider<Scheduler> timeoutSchedulerProvider;
/**
 * Unlike the other six fields, this provider is passed on in get without being resolved.
 */
private final Provider<ReadRssiOperation> readRssiOperationProvider;

    public GattOperationFactoryImplProvider(final Provider<RxBleGattCallback> connectionProvider,
                                             final Provider<BluetoothGatt>  gattProvider,
                                             final Provider<LoggerUtilBluetoothServices> serviceRegistryProvider,
                                             final Provider<TimeoutConfiguration>   timeoutConfigProvider,
                                             final Provider<Scheduler>       callbackSchedulerProvider,
                                             final Provider<Scheduler>       timeoutSchedulerProvider,
                                             final Provider<ReadRssiOperation> readRssiOperationProvider)
    {
        this.connectionProvider = connectionProvider;
        this.gattProvider = gattProvider;
        this.serviceRegistryProvider = serviceRegistryProvider;
        this.timeoutConfigProvider = timeoutConfigProvider;
        this.callbackSchedulerProvider = callbackSchedulerProvider;
        this.timeoutSchedulerProvider = timeoutSchedulerProvider;
        this.readRssiOperationProvider = readRssiOperationProvider;
    }

    /**
     * Builds a new GattOperationFactoryImpl on every call, and whether values are shared between
     * calls depends on what each provider returns. The argument order must match the
     * GattOperationFactoryImpl constructor, which takes the timeout configuration before the two
     * schedulers.
     */
    @Override
    public GattOperationFactoryImpl get()
    {
        // Both scheduler providers have the same type, so swapping them would still compile but
        // would give each operation the other scheduler.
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
     * Works the same as calling the constructor. Because both Scheduler parameters share a type,
     * callers must pass the callback scheduler before the timeout scheduler.
     */
    public static GattOperationFactoryImplProvider create(final Provider<RxBleGattCallback>   connectionProvider,
                                                   final Provider<BluetoothGatt>  gattProvider,
                                                   final Provider<LoggerUtilBluetoothServices> serviceRegistryProvider,
                                                   final Provider<TimeoutConfiguration>   timeoutConfigProvider,
                                                   final Provider<Scheduler>       callbackSchedulerProvider,
                                                   final Provider<Scheduler>       timeoutSchedulerProvider,
                                                   final Provider<ReadRssiOperation> readRssiOperationProvider)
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
