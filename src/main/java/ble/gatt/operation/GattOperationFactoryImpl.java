package ble.gatt.operation;

import io.reactivex.Scheduler;

import D6.S_2;
import com.polidea.rxandroidble2.internal.connection.RxBleGattCallback;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.concurrent.TimeUnit;

import z6.F_2;

import bleshadow.javax.inject.Provider;

/**
 * Builds GATT operations for one connection and its BluetoothGatt. All operations share the
 * callback scheduler and the default timeout config, except service discovery.
 */
public class GattOperationFactoryImpl implements GattOperationFactory
{
    private final RxBleGattCallback                   connection;
    private final BluetoothGatt         gatt;
    private final E6.c_2 serviceRegistry;
    private final Scheduler                   callbackScheduler;
    private final Scheduler                   timeoutScheduler;
    private final TimeoutConfig         timeoutConfig;
    private final Provider<ReadRssiOperation> readRssiOperationProvider;

    GattOperationFactoryImpl(final RxBleGattCallback connection,
                             final BluetoothGatt gatt,
                             final E6.c_2 serviceRegistry,
                             final TimeoutConfig timeoutConfig,
                             final Scheduler callbackScheduler,
                             final Scheduler timeoutScheduler,
                             final Provider<ReadRssiOperation> readRssiOperationProvider)
    {
        this.connection = connection;
        this.gatt = gatt;
        this.serviceRegistry = serviceRegistry;
        this.timeoutConfig = timeoutConfig;
        this.callbackScheduler = callbackScheduler;
        this.timeoutScheduler = timeoutScheduler;
        this.readRssiOperationProvider = readRssiOperationProvider;
    }

    @Override
    public CharacteristicOperation createCharacteristicOperation(BluetoothGattCharacteristic characteristic, F_2.c_2 readCallback,F_2.d_2 writeCallback, S_2 target, byte[] data)
    {
        return new CharacteristicOperation(this.gatt, this.connection, this.callbackScheduler, this.timeoutConfig, characteristic, target, readCallback, writeCallback, data);
    }

    @Override
    public DescriptorOperation createDescriptorOperation(BluetoothGattDescriptor descriptor,byte[] data)
    {
        return new DescriptorOperation(this.connection, this.gatt, this.timeoutConfig, 2, descriptor, data);
    }

    @Override
    public ServiceDiscoveryOperation createServiceDiscoveryOperation(long timeout, TimeUnit timeUnit)
    {
        // Service discovery gets its own TimeoutConfig, built from the caller's duration and run
        // on the timeout scheduler, instead of the shared default.
        return new ServiceDiscoveryOperation(this.connection, this.gatt, this.serviceRegistry, new TimeoutConfig(timeout, timeUnit, this.timeoutScheduler));
    }
}
