package ble.gatt.operation;

import D6.V_2;

import android.bluetooth.BluetoothGatt;

/**
 * Resolves connection, gatt and timeout config again on every get(). Each call returns a new
 * ReadRssiOperation, so no instance is shared between callers.
 */
public final class ReadRssiOperationFactory implements C0.c_2<ReadRssiOperation>
{
    private final D0.a_2<V_2> connectionProvider;
    private final D0.a_2<BluetoothGatt> gattProvider;
    private final D0.a_2<TimeoutConfig> timeoutConfigProvider;

    public ReadRssiOperationFactory(final D0.a_2<V_2>   connectionProvider,
                                    final D0.a_2<BluetoothGatt> gattProvider,
                                    final D0.a_2<TimeoutConfig>   timeoutConfigProvider)
    {
        this.connectionProvider = connectionProvider;
        this.gattProvider = gattProvider;
        this.timeoutConfigProvider = timeoutConfigProvider;
    }

    @Override
    public ReadRssiOperation get()
    {
        final ReadRssiOperation rssiOperation = new ReadRssiOperation(this.connectionProvider.get(), this.gattProvider.get(), this.timeoutConfigProvider.get());
        return rssiOperation;
    }

    /**
     * Static creator that only stores the providers. No operation is built until get() is called.
     */
    public static ReadRssiOperationFactory create(final D0.a_2<V_2>   connectionProvider,
                                                  final D0.a_2<BluetoothGatt> gattProvider,
                                                  final D0.a_2<TimeoutConfig>   timeoutConfigProvider)
    {
        return new ReadRssiOperationFactory(connectionProvider, gattProvider, timeoutConfigProvider);
    }
}
