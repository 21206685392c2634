/*
 * Reads the signal strength of the connected device as a single-result operation. startOperation
 * asks Android to read the remote RSSI, and getCallback waits for the first value the connection
 * callback reports for that read.
 */
package ble.gatt.operation;

import com.polidea.rxandroidble2.internal.operations.TimeoutConfiguration;
import io.reactivex.Single;

import com.polidea.rxandroidble2.internal.SingleResponseOperation;

import com.polidea.rxandroidble2.internal.connection.RxBleGattCallback;

import android.bluetooth.BluetoothGatt;

import com.polidea.rxandroidble2.exceptions.BleGattOperationType;

/**
 * Operation for {@link BluetoothGatt#readRemoteRssi()}.
 */
public class ReadRssiOperation extends SingleResponseOperation<Integer>
{
    /* package */ ReadRssiOperation(final RxBleGattCallback bleConnection, final BluetoothGatt bluetoothGatt, final TimeoutConfiguration timeoutConfig)
    {
        super(bluetoothGatt, bleConnection, BleGattOperationType.READ_RSSI, timeoutConfig);
    }

    @Override
    protected Single<Integer> getCallback(final RxBleGattCallback bleConnection)
    {
        // firstOrError takes the first reading and then ends. If the stream completes without a
        // reading, the Single fails instead.
        return bleConnection.getOnRssiRead().firstOrError();
    }

    @Override
    protected boolean startOperation(BluetoothGatt gatt)
    {
        // Android returns whether the read request was started; the RSSI value itself arrives
        // later through the callback stream.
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
