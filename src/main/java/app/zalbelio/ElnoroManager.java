package app.zalbelio;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import io.reactivex.disposables.CompositeDisposable;

import app.contract.Callback;

import app.logging.Log2;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elnoro.mds.Logger;
import com.elnoro.mds.Mds;
import com.elnoro.mds.MdsConnectionListener;
import com.elnoro.mds.MdsNotificationListener;
import com.elnoro.mds.MdsResponseListener;
import com.elnoro.mds.MdsSubscription;
import com.elnoro.mds.internal.connectivity.BleManager;

import de.lorletec.elnoro.model.Acceleration;
import de.lorletec.elnoro.model.AngularVelocity;
import de.lorletec.elnoro.model.BatteryInfo;
import de.lorletec.elnoro.model.HRData;
import de.lorletec.elnoro.model.MagneticField;
import de.lorletec.elnoro.model.MdsConnectedDevice;
import de.lorletec.elnoro.model.MdsUri;

import com.polidea.rxandroidble2.LogOptions;
import com.polidea.rxandroidble2.RxBleClient;

/**
 * This class manages the communication with a Elnoro Sensor via a Bluetooth LE Connection
 * and provides an interface for all Elnoro specific features, like reading sensor values,
 * setting sensor configurations, etc. <p/>
 * init(Context context) must be called before any other method can be called
 */
public enum ElnoroManager {
    /**
     * A single enum constant acts as the process-wide instance.
     */
    Instance;

    /**
     * Makes init run once. Later calls keep the first context and Mds instance.
     */
    private boolean isInit;
    private Mds mMds;
    private Context context;
    private BleManager bleManager;
    private CompositeDisposable mConnectionChangesSubscription;

    /**
     * the Gson instance
     */
    public Gson gson = new GsonBuilder()
            .create();

    /**
     * Helper method which subscribes to EventListener with Connected devices URI
     * @param emitter emitter which is relayed to valid listeners
     */
    private void subscribeConnectedDevices(final ObservableEmitter<MdsConnectedDevice> emitter) {
        // Disposing the observable cancels the MDS subscription through unsubscribe. The
        // ConnectedDevices URI goes as the JSON contract to the EventListener.
        emitter.setCancellable(mMds.subscribe("suunto://MDS/EventListener",
                       gson.toJson(new MdsUri("suunto://MDS/ConnectedDevices")),
                       new ConnectedDevicesListener(this, emitter))::unsubscribe);
    }

    /**
     * Used as a filter so null devices are never emitted.
     */
    private static boolean isPresent(MdsConnectedDevice d) {
        return d != null;
    }

    /**
     * Subscribe to a given mds uri with the provided MdsNotificationListener
     * @param uri           the mds uri to subscribe to
     * @param contract      additional parameter
     * @param listener      the listener which should be notified on updates received for the uri
     * @return the subscription for this call
     */
    public MdsSubscription subscribe(String uri, String contract, MdsNotificationListener listener) {
        // Needs init first, since mMds is null until then.
        return mMds.subscribe(uri, contract, listener);
    }

    /**
     * Convenience method for Acc subscription
     */
    public MdsSubscription subscribeAcceleration(String serial, int sampleRate, GsonNotificationListener<Acceleration> listener) {
        // The Gson instance is injected before subscribing. The listener reports an error instead
        // of parsing when its gson is null.
        listener.gson = gson;
        return subscribe("suunto://MDS/EventListener", buildUri(serial, "/Meas/Acc/" + sampleRate), listener);
    }

    /**
     * Convenience method for Gyro subscription
     */
    public MdsSubscription subscribeAngularVelocity(String serial, int sampleRate, GsonNotificationListener<AngularVelocity> listener) {
        listener.gson = gson;
        return subscribe("suunto://MDS/EventListener", buildUri(serial, "/Meas/Gyro/" + sampleRate), listener);
    }

    /**
     * Convenience method for Gyro subscription
     */
    public MdsSubscription subscribeGyroscope(String serial, int sampleRate, MdsNotificationListener listener) {
        // Takes a plain listener, so no Gson is injected and the caller parses the raw data.
        return subscribe("suunto://MDS/EventListener", buildUri(serial, "/Meas/Gyro/" + sampleRate), listener);
    }

    /**
     * Convenience method for HR subscription
     */
    public MdsSubscription subscribeHeartRate(String serial, GsonNotificationListener<HRData> listener) {
        listener.gson = gson;
        // The heart rate path has no sample rate segment.
        return subscribe("suunto://MDS/EventListener", buildUri(serial, "/Meas/Hr"), listener);
    }

    /**
     * Convenience method for Magnetometer subscription
     */
    public MdsSubscription subscribeMagneticField(String serial, int sampleRate, GsonNotificationListener<MagneticField> listener) {
        listener.gson = gson;
        return subscribe("suunto://MDS/EventListener", buildUri(serial, "/Meas/Magn/" + sampleRate), listener);
    }

    public void subscribeConnectionChanges(final Callback<MdsConnectedDevice> callback) {
        mConnectionChangesSubscription = new CompositeDisposable();
        mConnectionChangesSubscription.add(
                ElnoroManager.Instance.observeConnectedDevices()
                    .subscribe(callback::onSuccess,
                            error -> Log2.error("Connected devices subscription failed: " + error))
        );
    }
    public void unsubscribeConnectionChanges() {
        // Can be called when nothing is subscribed, or called twice.
        if (mConnectionChangesSubscription != null) {
            mConnectionChangesSubscription.dispose();
            mConnectionChangesSubscription = null;
        }
    }

    /**
     * subscribe ConnectedDevices, including parsing of gson response
     *
     * @return Observable of MdsConnectedDevice at the time a device is connected
     */
    public Observable<MdsConnectedDevice> observeConnectedDevices() {
        // Each subscriber to the returned Observable opens its own MDS subscription.
        return Observable
                .create(ElnoroManager.this::subscribeConnectedDevices)
                .filter(ElnoroManager::isPresent)
              ;
    }

    /**
     * connect to Elnoro device
     *
     * @param macAddress the mac address of the device to be connected
     * @param listener   the connection events listener
     */
    public void connect(String macAddress, MdsConnectionListener listener) {
        mMds.connect(macAddress, listener);
    }

    /**
     * disconnect from Elnoro device with given name
     *
     * @param macAddress the mac address of the device to be disconnected
     */
    public void disconnect(String macAddress) {
        mMds.disconnect(macAddress);
    }

    /**
     * helper method to create URI in Json String format
     *
     * @param serial mac address of elnoro device
     * @param path   the path to the value to be read, e.g. /Meas/IMU6/13
     * @return the json path
     */
    public String buildUri(String serial, String path) {
        // Built by concatenation without escaping, so serial and path must not contain quotes. For
        // example, serial "123" with "/Meas/Hr" gives {"Uri": "123/Meas/Hr"}.
        return "{\"Uri\": \"" + serial + path + "\"}";
    }

    /**
     * perform an asynchronous REST-like <i>GET</i> requests to Elnoro device with given serial number or device name
     *
     * @param serial        the serial number or device name
     * @param path          the resource path appended to the serial, e.g. "/Meas/Hr"
     * @param contract      Data to be sent. This depends on the URI being requested.
     * @param listener      response and error listener
     */
    public void get(String serial, String path, String contract, MdsResponseListener listener) {
        mMds.get("suunto://" + serial + path, contract, listener);
    }

    /**
     * Convenience method for reading Battery Level from Sensor
     *
     * @param serial       the serial number or device name
     * @param listener     the listener which should be notified about result of request
     */
    public void readBatteryLevel(String serial, GsonResponseListener<BatteryInfo> listener) {
        // The battery level request sends no contract.
        listener.gson = gson;
        get(serial, "/System/Energy/Level", null, listener);
    }

    /**
     * Initialize the ElnoroManager Instance by passing an Android Context
     *
     * @param context the context
     */
    public void init(Context context) {
        if (isInit) {
            return;
        }
        isInit = true;
        this.context = context;

        Log2.enabled = false;

        final LogOptions settings = new LogOptions.Builder()
                .setLogLevel(Integer.MAX_VALUE)
                .build();
        RxBleClient.updateLogOptions(settings);

        // MDS logs errors only, and the next line stops it writing to the OS log.
        mMds = Mds.builder().logLevel(Logger.LogLevel.ERROR).build(context);
        Logger.setPipeToOSLoggingEnabled(false);
        bleManager = BleManager.INSTANCE;
        // Replaces the Gson created at field init. Listeners injected before this keep the old
        // instance.
        gson = new GsonBuilder()
                .create();
    }

    /**
     * Check if the Mds instance is set correctly by calling init
     */
    public boolean isReady() {
        // Readiness depends on mMds being built, not on the isInit flag.
        return mMds != null;
    }
}
