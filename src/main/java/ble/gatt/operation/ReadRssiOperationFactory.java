/*
 * Supplies new ReadRssiOperation objects through the Factory interface. On each get call it draws
 * the connection callback, the BluetoothGatt handle and the timeout configuration from three
 * providers. create is a static shortcut for the constructor.
 */
package ble.gatt.operation;

import com.polidea.rxandroidble2.internal.operations.TimeoutConfiguration;
import com.polidea.rxandroidble2.internal.connection.RxBleGattCallback;

import android.bluetooth.BluetoothGatt;

import bleshadow.dagger.internal.Factory;
import bleshadow.javax.inject.Provider;

public final class ReadRssiOperationFactory implements Factory<ReadRssiOperation>
{
    private final Provider<RxBleGattCallback> connectionProvider;
    private final Provider<BluetoothGatt> gattProvider;
    private final Provider<TimeoutConfiguration> timeoutConfigProvider;

    public ReadRssiOperationFactory(final Provider<RxBleGattCallback>   connectionProvider,
                                    final Provider<BluetoothGatt> gattProvider,
                                    final Provider<TimeoutConfiguration>   timeoutConfigProvider)
    {
        this.connectionProvider = connectionProvider;
        this.gattProvider = gattProvider;
        this.timeoutConfigProvider = timeoutConfigProvider;
    }

    @Override
    public ReadRssiOperation get()
    {
        // Each call builds a new operation, so every RSSI read gets its own instance even when the
        // providers return the same callback and gatt. The arguments follow the ReadRssiOperation
        // constructor order: callback, gatt, then timeout.
        final ReadRssiOperation rssiOperation = new ReadRssiOperation(this.connectionProvider.get(), this.gattProvider.get(), this.timeoutConfigProvider.get());
        return rssiOperation;
    }

    public static ReadRssiOperationFactory create(final Provider<RxBleGattCallback>   connectionProvider,
                                                  final Provider<BluetoothGatt> gattProvider,
                                                  final Provider<TimeoutConfiguration>   timeoutConfigProvider)
    {
        // Takes the providers in the same order as the constructor and does nothing else.
        return new ReadRssiOperationFactory(connectionProvider, gattProvider, timeoutConfigProvider);
    }
}
