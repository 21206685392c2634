/*
 * Discovers the GATT services of the connected device as a single-result operation. startOperation
 * asks Android to start discovery. getCallback waits for the first discovered-services result from
 * the connection callback and logs it together with the device. If that result does not arrive in
 * time, the timeout fallback fails when the gatt handle still lists no services. Otherwise it
 * waits five more seconds and emits whatever services the handle lists at that point.
 */
package ble.gatt.operation;

import com.polidea.rxandroidble2.internal.logger.LoggerUtilBluetoothServices;
import com.polidea.rxandroidble2.internal.operations.TimeoutConfiguration;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import com.polidea.rxandroidble2.internal.SingleResponseOperation;

import com.polidea.rxandroidble2.internal.connection.RxBleGattCallback;

import android.bluetooth.BluetoothGatt;

import com.polidea.rxandroidble2.exceptions.BleGattCallbackTimeoutException;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import com.polidea.rxandroidble2.RxBleDeviceServices;

import com.polidea.rxandroidble2.exceptions.BleGattOperationType;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class ServiceDiscoveryOperation extends SingleResponseOperation<RxBleDeviceServices>
{
    /**
     * Receives the discovered services and the device from the success handler in getCallback.
     */
    private final LoggerUtilBluetoothServices                                             serviceRegistry;
    /**
     * Kept so the success handler can read the device; the timeout fallback uses its own gatt
     * parameter instead.
     */
    private final BluetoothGatt                                                     gatt;

    /* package */
    ServiceDiscoveryOperation(final RxBleGattCallback bleConnection, final BluetoothGatt bluetoothGatt, final LoggerUtilBluetoothServices serviceRegistry, final TimeoutConfiguration timeoutConfig)
    {
        super( bluetoothGatt, bleConnection, BleGattOperationType.SERVICE_DISCOVERY, timeoutConfig);
        this.gatt = bluetoothGatt;
        this.serviceRegistry = serviceRegistry;
    }

    @Override
    protected Single<RxBleDeviceServices> getCallback(RxBleGattCallback bleConnection)
    {
        // Logging runs in doOnSuccess, so it happens only when discovery reports a result through
        // the callback and not on the timeout fallback path.
        return bleConnection.getOnServicesDiscovered().firstOrError().doOnSuccess(new Consumer<RxBleDeviceServices>() {
            @Override
            public void accept(RxBleDeviceServices discoveredServices)
            {
                ServiceDiscoveryOperation.this.serviceRegistry.log(discoveredServices, ServiceDiscoveryOperation.this.gatt.getDevice());
            }
        });
    }

    @Override
    protected boolean startOperation(BluetoothGatt gatt)
    {
        // Android returns whether discovery was started; the services arrive later through the
        // callback.
        return gatt.discoverServices();
    }

    @Override
    protected Single<RxBleDeviceServices> timeoutFallbackProcedure(final BluetoothGatt gatt, final RxBleGattCallback bleConnection, final Scheduler timeoutScheduler)
    {
        // Single.defer postpones the check until subscription, so the service list is read when
        // the timeout has passed and not when this Single is built.
        return Single.defer(new Callable<SingleSource<? extends RxBleDeviceServices>>() {
            @Override
            public SingleSource<? extends RxBleDeviceServices> call()
            {
                // With no services on the handle, the timeout ends in a
                // BleGattCallbackTimeoutException for SERVICE_DISCOVERY.
                if (gatt.getServices().size() == 0) {
                    return Single.error(new BleGattCallbackTimeoutException(gatt, BleGattOperationType.SERVICE_DISCOVERY));
                } else {
                    // If services are already listed, the code waits 5 seconds on timeoutScheduler
                    // and then reads them again. For example, if three services are present at the
                    // timeout, the Single emits after 5 seconds with the list as it stands then.
                    return Single.timer(5L, TimeUnit.SECONDS, timeoutScheduler).flatMap(new Function<Long, Single<RxBleDeviceServices>>()
                    {
                        @Override
                        public Single<RxBleDeviceServices> apply(Long tick)
                        {
                            return Single.fromCallable(new Callable<RxBleDeviceServices>()
                            {
                                @Override
                                public RxBleDeviceServices call()
                                {
                                    // fromCallable reads the list only after the timer fires, so
                                    // services added during the wait are included.
                                    return new RxBleDeviceServices(gatt.getServices());
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ServiceDiscoveryOperation{");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }
}
