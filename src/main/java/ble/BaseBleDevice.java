/*
 * Control runs from connectGatt through onConnectionStateChange, which starts service discovery,
 * to onServicesDiscovered and onServicesReady. onServicesReady binds each accepted service and
 * queues one descriptor write for each characteristic that can notify or indicate. A last queued
 * step then reports connected and fires the ready callback. The request queue and its running flag
 * are shared between caller threads and GATT callbacks and change only under the lock on requests.
 * Values from one-shot reads go to readCallbacks and notified values go to valueCallbacks, both
 * keyed by the 16-bit service id; a disconnect or close drops all pending requests.
 */
package ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.beacon.BeaconInfo;
import app.ble.core.BleCharacteristic;
import app.ble.core.BleService;
import app.contract.Callback;
import app.contract.VoidCallback;
import app.fitness.CharacteristicParser;
import ble.gatt.names.CharacteristicNames;
import ble.gatt.names.DescriptorNames;
import ble.gatt.names.ServiceNames;
import machine.ConnectionState;

/**
 * A BLE device reached over GATT. Subclasses say which services and characteristics they use;
 * on connect those are discovered, each accepted characteristic gets the parser that
 * CharacteristicNames holds for its UUID, and notifications are switched on for it. GATT requests
 * run one at a time, as Android allows only one outstanding request per connection.
 */
@SuppressLint("MissingPermission")
public abstract class BaseBleDevice extends BeaconInfo {
    /**
     * The Client Characteristic Configuration descriptor; writing it asks the remote device to
     * send notifications or indications, while setCharacteristicNotification only turns on local
     * delivery.
     */
    private static final UUID CLIENT_CONFIGURATION = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public BluetoothDevice device;
    /**
     * Filled by addService, either by a subclass before connect or by onServicesReady for each
     * accepted service; it is null until then, and every method here that reads it checks for null
     * first.
     */
    public List<BleService> services;
    public boolean enabled = true;
    public boolean hideAddress;

    private BluetoothGatt gatt;
    /**
     * The GATT callback does not change this; only setConnected and close do.
     */
    private boolean connected;
    private VoidCallback readyCallback;
    /**
     * Both maps are keyed by 16-bit service id, and a second put for the same id replaces the
     * earlier callback.
     */
    private final Map<Integer, Callback<Object>> readCallbacks = new HashMap<>();
    private final Map<Integer, Callback<Object>> valueCallbacks = new HashMap<>();
    /**
     * Pending GATT steps in FIFO order; requestRunning stays true from the first dequeue until
     * runNext finds the queue empty.
     */
    private final ArrayDeque<Runnable> requests = new ArrayDeque<>();
    private boolean requestRunning;

    public BaseBleDevice(String mac, BluetoothDevice device) {
        super(mac);
        this.device = device;
    }

    /**
     * Whether the service with this 16-bit id is used.
     */
    public boolean acceptsService(int serviceId, BluetoothGattService service) {
        // By default nothing is accepted, so without an override only the final ready step is
        // queued on connect.
        return false;
    }

    /**
     * Whether values of this characteristic are read and listened to.
     */
    public boolean acceptsCharacteristic(BluetoothGattCharacteristic characteristic) {
        return false;
    }

    public void addService(BleService service) {
        if (services == null) {
            services = new ArrayList<>();
        }
        services.add(service);
    }

    /**
     * Fills the service's characteristics from its discovered GATT service: the accepted ones,
     * each with its parser.
     */
    public void prepareService(BleService service) {
        // The list is rebuilt on every call, so a new discovery replaces characteristics from an
        // earlier connection instead of adding duplicates; a service without a GATT service ends
        // up with an empty list, never null.
        service.characteristics = new ArrayList<>();
        if (service.gattService == null) {
            return;
        }
        for (BluetoothGattCharacteristic c : service.gattService.getCharacteristics()) {
            if (acceptsCharacteristic(c)) {
                // deliver falls back to the same CharacteristicNames lookup by UUID when this
                // stored parser is null.
                BleCharacteristic chr = new BleCharacteristic(c.getUuid(), CharacteristicNames.getCharacteristic(c.getUuid()));
                chr.gattCharacteristic = c;
                service.characteristics.add(chr);
            }
        }
    }

    /**
     * The names of the services, for showing the device in a list.
     */
    public String getDescription() {
        if (services == null || services.isEmpty()) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (BleService s : services) {
            // Two services give their names joined by ", "; with no services the result is "".
            if (out.length() > 0) {
                out.append(", ");
            }
            out.append(ServiceNames.getServiceName(s.id));
        }
        return out.toString();
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    /**
     * Hook for every value received from a characteristic, after its parser has read it.
     */
    public void onCharacteristicChanged(BluetoothGattCharacteristic characteristic) {
    }

    /**
     * Hook for every descriptor written or read.
     */
    public void onDescriptorChanged(BluetoothGattDescriptor descriptor) {
    }

    /**
     * Hook for every change of the connection.
     */
    public void onValueChanged(ConnectionState state, Object value) {
    }

    /**
     * Connects; the callback runs once the services are discovered and notifications are on.
     */
    public void connect(Context context, VoidCallback callback) {
        connectGatt(context, callback);
    }

    protected void connectGatt(Context context, VoidCallback callback) {
        // Without a device nothing is connected: disconnected is reported and the ready callback
        // is not stored or called.
        if (device == null) {
            onValueChanged(ConnectionState.disconnected, null);
            return;
        }
        readyCallback = callback;
        onValueChanged(ConnectionState.connecting, null);
        gatt = device.connectGatt(context.getApplicationContext(), false, gattCallback);
    }

    public void disconnect() {
        // Read into a local once, since close can null the field between the check and the call.
        BluetoothGatt g = gatt;
        if (g != null) {
            g.disconnect();
        }
    }

    public void close() {
        BluetoothGatt g = gatt;
        // Cleared before the queue is emptied, so any queued step that still runs finds no gatt
        // and returns false.
        gatt = null;
        synchronized (requests) {
            requests.clear();
            requestRunning = false;
        }
        if (g != null) {
            g.disconnect();
            g.close();
        }
        connected = false;
    }

    /**
     * Reads the accepted characteristics of the service once; each parsed value goes to the
     * callback.
     */
    public void requestBattery(int serviceId, Callback<Object> callback) {
        // Registered before the lookup, so an unknown service id still replaces an earlier
        // callback but queues no reads.
        readCallbacks.put(serviceId, callback);
        BleService service = findService(serviceId);
        if (service == null) {
            return;
        }
        for (BleCharacteristic chr : service.characteristics) {
            final BluetoothGattCharacteristic c = chr.gattCharacteristic;
            // Only readable characteristics are queued; each read completes in
            // onCharacteristicRead, which delivers on success and then advances the queue.
            if (c != null && (c.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) != 0) {
                enqueue(() -> {
                    BluetoothGatt g = gatt;
                    // The gatt field is read when the step runs, not when it is queued; if the
                    // device was closed in between, false moves the queue on.
                    return g != null && g.readCharacteristic(c);
                });
            }
        }
    }

    /**
     * Hands every parsed value notified by the service's accepted characteristics to the
     * callback.
     */
    public void subscribeHeartRate(int serviceId, Callback<Object> callback) {
        // Only registers the callback; notifications for the accepted characteristics were already
        // switched on in onServicesReady.
        valueCallbacks.put(serviceId, callback);
    }

    private BleService findService(int serviceId) {
        if (services == null) {
            return null;
        }
        for (BleService s : services) {
            if (s.id == serviceId) {
                return s;
            }
        }
        return null;
    }

    private BleCharacteristic findCharacteristic(BluetoothGattCharacteristic c) {
        if (services == null) {
            return null;
        }
        for (BleService s : services) {
            for (BleCharacteristic chr : s.characteristics) {
                // Matched by object identity or by UUID; the first match in service order wins, so
                // a UUID used in two services resolves to the earlier service.
                if (chr.gattCharacteristic == c || chr.uuid.equals(c.getUuid())) {
                    return chr;
                }
            }
        }
        return null;
    }

    private interface Request {
        boolean start();
    }

    private void enqueue(Request request) {
        synchronized (requests) {
            requests.add(() -> {
                // A request that did not start gets no GATT callback, so the queue advances at
                // once; a started one waits for its completion callback to call nextRequest.
                if (!request.start()) {
                    nextRequest();
                }
            });
            // Another request is in flight; its completion callback will poll this one.
            if (requestRunning) {
                return;
            }
            requestRunning = true;
        }
        // Runs outside the lock, so GATT calls and subclass hooks never run while the queue is
        // locked.
        runNext();
    }

    private void runNext() {
        Runnable next;
        synchronized (requests) {
            next = requests.poll();
            if (next == null) {
                // An empty queue clears the flag, so the next enqueue starts its request at once.
                requestRunning = false;
                return;
            }
        }
        next.run();
    }

    private void nextRequest() {
        runNext();
    }

    private void deliver(BluetoothGattCharacteristic c, Map<Integer, Callback<Object>> callbacks) {
        BleCharacteristic chr = findCharacteristic(c);
        CharacteristicParser parser = chr != null && chr.parser != null ? chr.parser
                : CharacteristicNames.getCharacteristic(c.getUuid());
        Object value = parser.parseCharacteristic(c);
        BluetoothGattService service = c.getService();
        if (service != null) {
            // The lookup uses the 16-bit id of the owning service, the same key that
            // requestBattery and subscribeHeartRate store under.
            Callback<Object> callback = callbacks.get(BleUuids.toShortId(service.getUuid()));
            if (callback != null) {
                callback.onSuccess(value);
            }
        }
        // The subclass hook runs for every delivered value, from reads as well as notifications,
        // whether or not a callback was found.
        onCharacteristicChanged(c);
    }

    private void onServicesReady(BluetoothGatt g) {
        for (BluetoothGattService gattService : g.getServices()) {
            int id = BleUuids.toShortId(gattService.getUuid());
            if (!acceptsService(id, gattService)) {
                continue;
            }
            // A service the subclass added ahead keeps its object; only its gattService and
            // characteristics are refreshed.
            BleService service = findService(id);
            if (service == null) {
                service = new BleService(id, gattService.getUuid());
                addService(service);
            }
            service.gattService = gattService;
            prepareService(service);
            for (BleCharacteristic chr : service.characteristics) {
                final BluetoothGattCharacteristic c = chr.gattCharacteristic;
                // Never null here, since prepareService only adds characteristics with their GATT
                // characteristic set.
                int properties = c.getProperties();
                if ((properties & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) == 0) {
                    continue;
                }
                final BluetoothGattDescriptor descriptor = c.getDescriptor(CLIENT_CONFIGURATION);
                // Local delivery is enabled even when the descriptor is missing, in which case no
                // write is queued.
                g.setCharacteristicNotification(c, true);
                if (descriptor != null && DescriptorNames.isClientConfiguration(BleUuids.toShortId(descriptor.getUuid()))) {
                    // When both properties are set, notification wins over indication.
                    final byte[] value = (properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                            ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE;
                    enqueue(() -> {
                        BluetoothGatt current = gatt;
                        if (current == null) {
                            return false;
                        }
                        descriptor.setValue(value);
                        return current.writeDescriptor(descriptor);
                    });
                }
            }
        }
        // Queued last, so it runs only after every descriptor write queued before it has
        // completed; returning false lets the queue carry on without a GATT callback.
        enqueue(() -> {
            onValueChanged(ConnectionState.connected, null);
            VoidCallback callback = readyCallback;
            // Cleared before the call, so the ready callback fires at most once per connect.
            readyCallback = null;
            if (callback != null) {
                callback.onSuccess();
            }
            return false;
        });
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                onValueChanged(ConnectionState.discoveringServices, null);
                if (!g.discoverServices()) {
                    // Discovery could not be started, so disconnected is reported with the status,
                    // while the gatt object stays open.
                    onValueChanged(ConnectionState.disconnected, status);
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Pending requests are dropped, so a ready step still queued never runs and the
                // ready callback is not called for this attempt.
                synchronized (requests) {
                    requests.clear();
                    requestRunning = false;
                }
                onValueChanged(ConnectionState.disconnected, status);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                onServicesReady(g);
            } else {
                onValueChanged(ConnectionState.disconnected, status);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                deliver(c, readCallbacks);
            }
            // The queue advances on failure too, so a failed read does not stall the requests
            // behind it.
            nextRequest();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            // Notifications are not queued requests, so the queue is not advanced here.
            deliver(c, valueCallbacks);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            // The write status is ignored; the hook runs and the queue advances whether or not the
            // write succeeded.
            onDescriptorChanged(descriptor);
            nextRequest();
        }

        @Override
        public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            onDescriptorChanged(descriptor);
            nextRequest();
        }
    };
}
