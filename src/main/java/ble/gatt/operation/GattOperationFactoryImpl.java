/*
 * Builds GATT operation objects tied to one connection. The constructor stores the connection
 * callback, the BluetoothGatt handle, the service logger, two schedulers and a default timeout
 * configuration. Each create method combines these shared values with its own arguments and
 * returns a new operation. Characteristic long writes and descriptor writes use the stored default
 * timeout, while service discovery builds a new timeout from the caller's duration. Nothing here
 * starts an operation or changes the stored fields.
 */
package ble.gatt.operation;

import com.polidea.rxandroidble2.internal.logger.LoggerUtilBluetoothServices;
import com.polidea.rxandroidble2.internal.operations.TimeoutConfiguration;
import io.reactivex.Scheduler;

import com.polidea.rxandroidble2.internal.connection.PayloadSizeLimitProvider;
import com.polidea.rxandroidble2.internal.operations.CharacteristicLongWriteOperation;
import com.polidea.rxandroidble2.internal.operations.DescriptorWriteOperation;
import com.polidea.rxandroidble2.internal.connection.RxBleGattCallback;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.concurrent.TimeUnit;

import com.polidea.rxandroidble2.RxBleConnection;

import bleshadow.javax.inject.Provider;

public class GattOperationFactoryImpl implements GattOperationFactory
{
    /**
     * The same callback instance goes to every operation built here, so they all listen on this
     * connection's callback streams.
     */
    private final RxBleGattCallback                   connection;
    private final BluetoothGatt         gatt;
    private final LoggerUtilBluetoothServices serviceRegistry;
    /**
     * Only the characteristic long write receives this scheduler.
     */
    private final Scheduler                   callbackScheduler;
    /**
     * Only service discovery uses this scheduler, inside the timeout configuration it builds per
     * call.
     */
    private final Scheduler                   timeoutScheduler;
    /**
     * This default timeout is shared by long writes and descriptor writes; service discovery does
     * not use it.
     */
    private final TimeoutConfiguration         timeoutConfig;
    private final Provider<ReadRssiOperation> readRssiOperationProvider;

    GattOperationFactoryImpl(final RxBleGattCallback connection,
                             final BluetoothGatt gatt,
                             final LoggerUtilBluetoothServices serviceRegistry,
                             final TimeoutConfiguration timeoutConfig,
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
    public CharacteristicLongWriteOperation createCharacteristicOperation(BluetoothGattCharacteristic characteristic, RxBleConnection.WriteOperationAckStrategy readCallback,RxBleConnection.WriteOperationRetryStrategy writeCallback, PayloadSizeLimitProvider target, byte[] data)
    {
        // The operation takes gatt before the callback, and the ack and retry strategies come
        // after the payload size provider, which is a different order from this method's
        // parameters.
        return new CharacteristicLongWriteOperation(this.gatt, this.connection, this.callbackScheduler, this.timeoutConfig, characteristic, target, readCallback, writeCallback, data);
    }

    @Override
    public DescriptorWriteOperation createDescriptorOperation(BluetoothGattDescriptor descriptor,byte[] data)
    {
        // Unlike the long write, this constructor takes the callback before gatt and gets the
        // fixed value 2 between the timeout and the descriptor.
        return new DescriptorWriteOperation(this.connection, this.gatt, this.timeoutConfig, 2, descriptor, data);
    }

    @Override
    public ServiceDiscoveryOperation createServiceDiscoveryOperation(long timeout, TimeUnit timeUnit)
    {
        // Service discovery gets its own TimeoutConfiguration, built from the caller's duration and run
        // on the timeout scheduler, instead of the shared default.
        return new ServiceDiscoveryOperation(this.connection, this.gatt, this.serviceRegistry, new TimeoutConfiguration(timeout, timeUnit, this.timeoutScheduler));
    }
}
