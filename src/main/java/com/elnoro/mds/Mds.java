/*
 * Client entry point that validates resource operations (get, put, post, delete, subscribe) and
 * forwards them to an MdsOperationHandler, and that manages BLE device connections. connect
 * registers a per-MAC connection monitor with BleManager and starts the BLE link; when the link
 * comes up, the caller's listener is stored by MAC. A lazily created subscription to
 * connected-device events then matches each announced device by its BLE address and completes the
 * connection on that stored listener. The three MAC-keyed maps are the state shared by connect,
 * disconnect and these callbacks. Instances come from Builder.build, which hands out one shared
 * instance.
 */
package com.elnoro.mds;

import io.reactivex.plugins.RxJavaPlugins;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.elnoro.mds.internal.connectivity.BleManager;
import com.elnoro.mds.internal.connectivity.ElnoroConnectedDevices;
import com.elnoro.mds.internal.operation.MdsOperationHandler;
import com.elnoro.mds.internal.workqueue.WorkQueueImpl;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.polidea.rxandroidble2.RxBleDevice;

public final class Mds {

    public static final String URI_EVENTLISTENER = "suunto://MDS/EventListener";

    public static final String URI_CONNECTEDDEVICES = "suunto://MDS/ConnectedDevices";

    private static final String LOG_TAG = "Mds";
    private static final String INVALID_JSON_EXCEPTION_MESSAGE =
            "Contract not valid JSON '%s'";

    /**
     * Settings fixed at build time; validateJson decides whether validateJson() checks contracts
     * at all.
     */
    private static class Config {

        final boolean validateJson;
        final Logger.LogLevel logLevel;

        Config(boolean validateJson, Logger.LogLevel logLevel) {
            this.validateJson = validateJson;
            this.logLevel = logLevel;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private final MdsOperationHandler mdsOperationHandler;
    private final Config config;
    private final Context context;

    /**
     * MAC to the listener given to connect; filled when the BLE link comes up and read when the
     * connected-devices notification arrives.
     */
    private HashMap<String, MdsConnectionListener> macToConnListenerMap = new HashMap<>();
    /**
     * MAC to the monitor registered with BleManager, kept so it can be unregistered on a repeated
     * connect or on disconnect.
     */
    private HashMap<String, BleManager.IBleConnectionMonitor> macToBleConnMonitorMap = new HashMap<>();
    /**
     * MACs for which disconnect was called; lets onDisconnect tell a requested disconnect from a
     * dropped link.
     */
    private HashMap<String, Boolean> macToDisconnectCalled = new HashMap<>();

    /**
     * Runs on every connect but subscribes only once, because mdsConnectionListener is set on the
     * first call and never cleared.
     */
    private void ensureMdsConnectionSubscription() {
        if (mdsConnectionListener == null) {
            mdsConnectionListener = new MdsNotificationListener() {
                @Override
                public void onError(MdsException error) {
                    Log.e(LOG_TAG, "mdsConnectionListener onError: " + error);

                }

                @Override
                public void onNotification(String data) {
                    Log.d(LOG_TAG, "mdsConnectionListener onNotification: " + data);
                    try {
                        JSONObject notification = new JSONObject(data);
                        // Method POST announces a new device connection and DEL a removed one; any
                        // other method leaves both flags false and the notification is only
                        // logged.
                        boolean isConnected = "POST".equals(notification.getString("Method"));
                        boolean isDisconnected = "DEL".equals(notification.getString("Method"));

                        // A missing Response, Status, Body or Serial throws JSONException, which
                        // the outer catch logs, dropping the notification.
                        int status = notification.getJSONObject("Response").getInt("Status");
                        JSONObject bodyObj = notification.getJSONObject("Body");
                        String mdsSerial = bodyObj.getString("Serial");

                        Log.v(LOG_TAG, " - connected: " + isConnected);
                        Log.v(LOG_TAG, " - disconnected: " + isDisconnected);
                        Log.v(LOG_TAG, " - status: " + status);
                        Log.v(LOG_TAG, " - serial: " + mdsSerial);

                        if (isConnected) {
                            // Look up the "BLE" entry in the device's addressInfo list
                            JSONObject deviceInfoObj = bodyObj.getJSONObject("DeviceInfo");
                            JSONObject bleAddressObj = null;
                            try {
                                // The first addressInfo entry whose name is BLE in any letter case
                                // wins; a missing array or a malformed entry is swallowed, leaving
                                // bleAddressObj null when nothing matched.
                                JSONArray addressArray = deviceInfoObj.getJSONArray("addressInfo");
                                for (int i = 0; i < addressArray.length(); ++i) {
                                    JSONObject obj = addressArray.getJSONObject(i);
                                    if ("BLE".equalsIgnoreCase(obj.getString("name"))) {
                                        bleAddressObj = obj;
                                        break;
                                    }
                                }
                            } catch (JSONException jsonException) { /* no-op */ }
                            if (bleAddressObj == null) {
                                Log.e(LOG_TAG, "No ble connection");
                                return;
                            }

                            // Ble mac address can have '-' marking instead of ':' and needs to be substituted
                            String bleMacAddess = bleAddressObj.getString("address").replace('-', ':');
                            Log.v(LOG_TAG, " - bleMacAddess: " + bleMacAddess);

                            RxBleDevice rxDevice = ElnoroConnectedDevices.getConnectedRxDevice(bleMacAddess);
                            // Completion needs both a connected BLE device and a listener stored
                            // by connect's onConnect; otherwise only an error is logged and no
                            // listener is called.
                            if (rxDevice != null && macToConnListenerMap.containsKey(bleMacAddess)) {
                                String macAddress = rxDevice.getMacAddress();
                                MdsConnectionListener listener = macToConnListenerMap.get(rxDevice.getMacAddress());
                                if (listener != null) {
                                    listener.onConnectionComplete(macAddress, mdsSerial);
                                }

                            } else {
                                Log.e(LOG_TAG, "BleDevice not among connected devices: " + bleMacAddess);
                            }
                        } else if (isDisconnected) {
                            Log.i(LOG_TAG, "MDS connection has beed deleted for device: " + mdsSerial);
                        }


                    } catch (JSONException jsonException) {
                        Log.e(LOG_TAG, "Error parsing connection notification: ", jsonException);
                    }
                }

            };
            // The contract is a JSON object whose Uri is URI_CONNECTEDDEVICES; the returned
            // subscription is kept in mdsConnectionSubscription.
            mdsConnectionSubscription = subscribe(URI_EVENTLISTENER, "{\"Uri\":\"" + URI_CONNECTEDDEVICES + "\"}", mdsConnectionListener);
        }

    }

    /**
     * Accepts null, empty input and anything that parses as a JSON object or array: "[1,2]" fails
     * as an object but passes as an array, while "abc" fails both and returns false.
     */
    private boolean isJSONValid(String jsonStr) {
        if (jsonStr == null || jsonStr.isEmpty()) {
            // no contract - no wrongness
            return true;
        }
        try {
            new JSONObject(jsonStr);
        } catch (JSONException ex) {

            try {
                new JSONArray(jsonStr);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unregisters the stored monitor for this MAC from BleManager and forgets it; does nothing for
     * an unknown MAC.
     */
    private void removeConnectionMonitorForDevice(String macAddress) {
        if (macToBleConnMonitorMap.containsKey(macAddress)) {
            BleManager.IBleConnectionMonitor existingBleMonitor = macToBleConnMonitorMap.get(macAddress);
            BleManager.INSTANCE.removeBleConnectionMonitorListener(existingBleMonitor);
            macToBleConnMonitorMap.remove(macAddress);
        }
    }


    private MdsNotificationListener mdsConnectionListener;
    private MdsSubscription mdsConnectionSubscription;

    /**
     * Throws MdsException only when validation is enabled and the contract is non-empty invalid
     * JSON; the message uses the English locale, so it does not vary with device settings.
     */
    private void validateJson(String contractJson) {
        if (config.validateJson) {
            if (!isJSONValid(contractJson)) {
                throw new MdsException(
                        String.format(Locale.ENGLISH, INVALID_JSON_EXCEPTION_MESSAGE, contractJson));
            }
        }
    }

    private Mds(MdsOperationHandler mdsOperationHandler, Config config, Context context) {
        this.mdsOperationHandler = mdsOperationHandler;
        this.config = config;
        this.context = context;
        // A null config or logLevel leaves the global Logger level as it was.
        if (config != null && config.logLevel != null) {
            Logger.setLogLevel(config.logLevel);
        }
        // Installs a logging handler only if none is set, so an application's own RxJava error
        // handler is kept; with it, errors RxJava cannot deliver are logged rather than rethrown.
        if (RxJavaPlugins.getErrorHandler() == null) {
            RxJavaPlugins.setErrorHandler(
                    throwable -> Log.e(LOG_TAG, "Default error handler: ", throwable));
        }
    }

    public static class Builder {

        /**
         * Static, so the first build fixes the shared Mds for the whole process; later builds
         * return it and ignore their own settings and context.
         */
        private static Mds INSTANCE = null;

        public final int DEFAULT_OPERATION_TIMEOUT_MS = 0;
        private boolean validateJson = true;
        private boolean blockingOperations = true;
        private Handler responseHandler;
        private int operationTimeoutMs = 0;
        private LegacyHandlerInterface legacyHandlerInterface = null;
        private Logger.LogLevel logLevel;

        public Builder blockingOperations(boolean value) {
            this.blockingOperations = value;
            return this;
        }

        public Mds build(Context context) {
            if (INSTANCE != null) {
                return INSTANCE;
            }

            if (responseHandler == null) {
                // Without an explicit handler, a handler bound to the main Looper is used.
                responseHandler = new Handler(Looper.getMainLooper());
            }

            SDSInternalWrapper internalWrappper = SDSInternalWrapper.INSTANCE;
            MdsOperationHandler operationHandler = new MdsOperationHandler(internalWrappper,
                                                                           responseHandler,
                                                                           new WorkQueueImpl(),
                                                                           new WorkQueueImpl(),
                                                                           blockingOperations,
                                                                           operationTimeoutMs);


            // The app's private files directory is passed as both paths to the internal wrapper
            // before its service is started.
            String dataPath = context.getFilesDir().getPath();

            internalWrappper.setPaths(dataPath, dataPath);
            internalWrappper.startService("", null);

            if (legacyHandlerInterface != null) {
                // The legacy handler goes to both the internal wrapper and BleManager; without
                // one, neither receives a legacy handler.
                internalWrappper.initLegacyHandler(legacyHandlerInterface, context);
                BleManager.INSTANCE.setLegacyHandler(legacyHandlerInterface);
            }

            Config config = new Config(validateJson, logLevel);

            INSTANCE = new Mds(operationHandler, config, context);

            return INSTANCE;
        }

        /**
         * Sets the optional handler for legacy devices.
         *
         * @param legacyHandlerInterface Implementation dealing with legacy devices
         */

        public Builder legacyHandler(LegacyHandlerInterface legacyHandlerInterface) {
            this.legacyHandlerInterface = legacyHandlerInterface;
            return this;
        }

        public Builder logLevel(Logger.LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder operationTimeoutMs(int value) {
            // Zero and negative values collapse to 0; for example -5 becomes 0 while 300 stays
            // 300.
            operationTimeoutMs = (value <= 0) ? 0 : value;
            return this;
        }

        public Builder responseHandler(Handler responseHandler) {
            this.responseHandler = responseHandler;
            return this;
        }

        public Builder validateJson(boolean value) {
            this.validateJson = value;
            return this;
        }
    }

    /**
     * Call this to connect to a Elnoro.
     *
     * @param mac      String with MAC address of device
     * @param listener MdsConnectionListener
     * @see MdsConnectionListener
     */
    public void connect(final String mac, final MdsConnectionListener listener) {
        Log.i(LOG_TAG, "Connecting to BLE device: " + mac);
        Log.i(LOG_TAG, (listener == null) ? "MdsConnectionListener null" : "MdsConnectionListener exists");
        // Ensures the connected-devices subscription exists before the link is started, since
        // onConnectionComplete is delivered only through it.
        ensureMdsConnectionSubscription();

        BleManager.IBleConnectionMonitor curBleMonitor = new BleManager.IBleConnectionMonitor() {

            @Override
            public void onConnect(RxBleDevice device) {
                // Stored under the device's reported MAC even when listener is null; the
                // connected-devices notification later looks it up to call onConnectionComplete.
                macToConnListenerMap.put(device.getMacAddress(), listener);
                if (listener != null) {
                    listener.onConnect(device.getMacAddress());
                }
            }

            @Override
            public void onDisconnect(String device) {
                // The stored listener is dropped only after an explicit disconnect; when the link
                // drops unrequested, the MAC still maps to it.
                if (macToDisconnectCalled.containsKey(device)) {
                    macToConnListenerMap.remove(device);
                    macToDisconnectCalled.remove(device);
                }

                if (listener != null) {
                    listener.onDisconnect(device);
                }
            }

            @Override
            public void onConnectError(String macAddress, Throwable error) {
                // A failed connect forgets the listener, so a later connected-devices notification
                // for this MAC logs an error instead of completing.
                macToConnListenerMap.remove(macAddress);
                if (listener != null) {
                    listener.onError(new MdsException(error));
                }

            }
        };

        // Replaces any earlier monitor for the same MAC, so repeated connect calls leave one
        // monitor from this class registered for it.
        removeConnectionMonitorForDevice(mac);
        macToBleConnMonitorMap.put(mac, curBleMonitor);
        BleManager.INSTANCE.addBleConnectionMonitorListener(curBleMonitor);

        // Connect ble device:
        BleManager.INSTANCE.connect(mac, context);
    }


    /**
     * Logs, validates the contract (which may throw MdsException) and forwards; get, post and put
     * follow the same order, so invalid JSON never reaches mdsOperationHandler.
     */
    public void delete(String uri, String contract, MdsResponseListener listener) {
        Log.d(LOG_TAG,
              String.format(Locale.getDefault(), "Mds delete() uri: %s contract: %s", uri, contract));
        validateJson(contract);
        mdsOperationHandler.delete(uri, contract, listener);
    }

    /**
     * Disconnects Elnoro device.
     *
     * @param mac String with address of the Elnoro
     */
    public void disconnect(String mac) {
        Log.i(LOG_TAG, "Disconnect BLE device: " + mac);
        // The flag is set before the BLE disconnect starts, so an onDisconnect from the monitor
        // can treat the drop as requested.
        macToDisconnectCalled.put(mac, true);
        BleManager.INSTANCE.disconnect(mac);

        removeConnectionMonitorForDevice(mac);

    }

    public void get(String uri, String contract, MdsResponseListener listener) {
        Log.d(LOG_TAG,
              String.format(Locale.getDefault(), "Mds get() uri: %s contract: %s", uri, contract));
        validateJson(contract);
        mdsOperationHandler.get(uri, contract, listener);
    }

    public void post(String uri, String contract, MdsResponseListener listener) {
        Log.d(LOG_TAG,
              String.format(Locale.getDefault(), "Mds post() uri: %s contract: %s", uri, contract));
        validateJson(contract);
        mdsOperationHandler.post(uri, contract, listener);
    }

    public void put(String uri, String contract, MdsResponseListener listener) {
        Log.d(LOG_TAG,
              String.format(Locale.getDefault(), "Mds put() uri: %s contract: %s", uri, contract));
        validateJson(contract);
        mdsOperationHandler.put(uri, contract, listener);
    }

    public void registerResource(String uri, MdsResource resource) {
        mdsOperationHandler.registerResource(uri, resource);
    }

    /**
     * Unlike the other operations, jsonStr is forwarded without validateJson, even when validation
     * is enabled.
     */
    public void sendNotification(String uri, String jsonStr, MdsResponseListener listener) {
        mdsOperationHandler.sendNotification(uri, jsonStr, listener);
    }

    /**
     * The contract is validated like the others; the returned MdsSubscription comes straight from
     * mdsOperationHandler.
     */
    public MdsSubscription subscribe(String uri, String contract, MdsNotificationListener listener) {
        validateJson(contract);
        return mdsOperationHandler.subscribe(uri, contract, listener);
    }

    public void unregisterResource(String uri) {
        mdsOperationHandler.unregisterResource(uri);
    }

    /**
     * Subscribes to a resource.
     *
     * @param uri                 uri
     * @param contract            contract to issue
     * @param listener            listener that listens for notifications
     * @param subscribeFinishedCb listener for the response to the subscription
     * @return MdsSubscription What to unsubscribe from
     */
    public MdsSubscription subscribe(String uri, String contract, MdsNotificationListener listener,
                                     MdsResponseListener subscribeFinishedCb) {
        // Same as the three-argument subscribe, with subscribeFinishedCb also passed on to receive
        // the response to the subscription itself.
        validateJson(contract);
        return mdsOperationHandler.subscribe(uri, contract, listener, subscribeFinishedCb);
    }

}
