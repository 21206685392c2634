package ble.gatt.operation;

import Ab.s_2;

import B6.o_2;

import D6.V_2;

import android.bluetooth.BluetoothGatt;

/**
 * Operation for {@link BluetoothGatt#readRemoteRssi()}.
 */
public class ReadRssiOperation extends o_2<Integer>
{
    /* package */ ReadRssiOperation(final V_2 bleConnection, final BluetoothGatt bluetoothGatt, final TimeoutConfig timeoutConfig)
    {
        super(bluetoothGatt, bleConnection, A6.a_2.k, timeoutConfig);
    }

    /**
     * The RSSI value comes from the connection's callback stream, not from the boolean that
     * readRemoteRssi returns.
     */
    @Override
    protected s_2<Integer> h(final V_2 bleConnection)
    {
        return bleConnection.w().G();
    }

    @Override
    protected boolean j(BluetoothGatt gatt)
    {
        // False means the stack did not start the read.
        return gatt.readRemoteRssi();
    }

    @Override
    public String toString()
    {
        final StringBuilder stringBuilder = new StringBuilder("ReadRssiOperation{");
        stringBuilder.append(super.toString());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
