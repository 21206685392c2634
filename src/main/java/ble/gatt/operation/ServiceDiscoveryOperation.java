package ble.gatt.operation;

import Ab.r_2;
import Ab.s_2;
import Ab.w_2;

import B6.o_2;

import D6.V_2;

import android.bluetooth.BluetoothGatt;

import com.polidea.rxandroidble2.exceptions.BleGattCallbackTimeoutException;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import z6.H_2;

public class ServiceDiscoveryOperation extends o_2<H_2>
{
    private final E6.c_2                                             serviceRegistry;
    private final BluetoothGatt                                                     gatt;

    /* package */
    ServiceDiscoveryOperation(final V_2 bleConnection, final BluetoothGatt bluetoothGatt, final E6.c_2 serviceRegistry, final TimeoutConfig timeoutConfig)
    {
        super( bluetoothGatt, bleConnection, A6.a_2.c, timeoutConfig);
        this.gatt = bluetoothGatt;
        this.serviceRegistry = serviceRegistry;
    }

    @Override
    protected s_2<H_2> h(V_2 bleConnection)
    {
        // Each discovery result is also recorded in the service registry, together with the device
        // it belongs to.
        return bleConnection.x().G().m(new Db.d_2<H_2>() {
            @Override
            public void g(H_2 discoveredServices)
            {
                ServiceDiscoveryOperation.this.serviceRegistry.m(discoveredServices, ServiceDiscoveryOperation.this.gatt.getDevice());
            }
        });
    }

    @Override
    protected boolean j(BluetoothGatt gatt)
    {
        return gatt.discoverServices();
    }

    @Override
    protected s_2<H_2> m(final BluetoothGatt gatt, final V_2 bleConnection, final r_2 timeoutScheduler)
    {
        // Deferred, so the service list is checked at subscription time rather than when this
        // method runs.
        return s_2.h(new Callable<w_2<? extends H_2>>() {
            @Override
            public w_2<? extends H_2> call()
            {
                if (gatt.getServices().size() == 0) {
                    return s_2.n(new BleGattCallbackTimeoutException(gatt, A6.a_2.c));
                } else {
                    return s_2.D(5L, TimeUnit.SECONDS, timeoutScheduler).q(new Db.e_2<Long, s_2<H_2>>()
                    {
                        @Override
                        public s_2<H_2> apply(Long tick)
                        {
                            return s_2.s(new Callable<H_2>()
                            {
                                @Override
                                public H_2 call()
                                {
                                    // Services are read again after the delay, so any that appear
                                    // during the wait are included.
                                    return new H_2(gatt.getServices());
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
