/*
 * Represents one BLE sensor, known by mac address and serial, and drives its connection, reads and
 * sensor subscriptions through ElnoroManager.Instance. Connecting and disconnecting use the mac,
 * while get, getBattery and the subscribe methods address the device by mSerial. mSerial comes
 * from the advertised name and is replaced by the serial reported when a connection completes.
 * connect, subscribeHr and subscribeMovement share one callback field, so the most recent of them
 * decides where status, heart-rate and repeat events go. subscribeMovement feeds gyro samples into
 * a Measurer that counts repeats, and disconnect drops the connection and both tracked
 * subscriptions.
 */
package de.lorletec.elnoro.model;

import app.util.EmptyUtils;

import app.callback.ElnoroCallback;

import app.zalbelio.ElnoroManager;
import app.zalbelio.GsonResponseListener;
import app.zalbelio.GsonNotificationListener;

import app.beacon.BeaconInfo;

import measure.Measurer;

import app.logging.Log2;

import com.elnoro.mds.MdsConnectionListener;
import com.elnoro.mds.MdsException;
import com.elnoro.mds.MdsHeader;
import com.elnoro.mds.MdsNotificationListener;
import com.elnoro.mds.MdsResponseListener;
import com.elnoro.mds.MdsSubscription;

public class ElnoroDevice extends BeaconInfo {
    /**
     * Rate that subscribeMovement passes to subscribeGyro.
     */
    public static final int MEASURE_RATE = 104;

    /**
     * parse accepts only names starting with this tag, and toString writes it back in front of the
     * serial.
     */
    public static final String DEVICE_TAG_ELNORO = "Elnoro";
    public static final String DEVICE_TAG_DFU = "dfutarg";
    public static final String DEVICE_TAG_ZFN = "zfn";

    /**
     * Serial that get and subscribe requests are addressed by; it is also the device id and part
     * of equals.
     */
    public String mSerial;
    /**
     * Set true by either connection listener once its connection completes.
     */
    public boolean mConnected;

    /**
     * Gyro subscription made by subscribeMovement; it is replaced on resubscribe and cleared by
     * disconnect.
     */
    private MdsSubscription mMeasurementSubscription;
    /**
     * Heart-rate subscription made by subscribeHr; disconnect unsubscribes and clears it.
     */
    private MdsSubscription mHRSubscription;
    /**
     * A new Measurer is built on each subscribeMovement call.
     */
    private Measurer mMeasurer;
    /**
     * Counts repeats reported by the Measurer; subscribeMovement does not reset it.
     */
    public int movesCounter;
    /**
     * False until the first gyro sample after subscribeMovement arrives; that sample only flips
     * it.
     */
    private boolean mIsMeasureSubscribed;

    /**
     * Shared callback; connect, subscribeHr and subscribeMovement each overwrite it.
     */
    private ElnoroCallback mCallback;

    /**
     * Leaves mSerial null, so getDeviceId returns null until setDeviceId or a completed connection
     * sets it.
     */
    public ElnoroDevice(String mac) {
        super(mac);
        mConnected = false;
    }

    /**
     * Returns null for an empty name, a name not starting with "Elnoro", or one that does not
     * split into exactly two space-separated parts.
     */
    public static ElnoroDevice parse(String mac,String name) {
        if (EmptyUtils.isEmptyString(name)) return null;
        if (!name.startsWith(DEVICE_TAG_ELNORO)) return null;
        String[] split = name.split(" ");
        if (split.length != 2) return null;
        return new ElnoroDevice(mac,name);
    }

    /**
     * Does none of parse's checks; the name is taken as tag, space, serial, and a name shorter
     * than the tag plus its space makes parseName throw StringIndexOutOfBoundsException.
     */
    public ElnoroDevice(String mac, String name) {
        super(mac);
        parseName(name);
    }

    private void parseName(String name) {
        // Skips the tag and the space after it. For example, "Elnoro 123456789" gives serial
        // "123456789".
        mSerial = name.substring(DEVICE_TAG_ELNORO.length() + 1);
    }

    /**
     * Reports status 10 at once, 30 on connect and 75 once the connection completes and mSerial
     * holds the reported serial; status 100 comes later from subscribeMovement.
     */
    public void connect(ElnoroCallback callback) {
        mCallback = callback;
        Log2.info("Connecting to BLE device: "+mac+" ");
        if(mCallback!=null){
            mCallback.onStatus(10);
        }
        ElnoroManager.Instance.connect(mac, new MdsConnectionListener() {
            @Override
            public void onConnect(String s) {
                if(mCallback!=null){
                    mCallback.onStatus(30);
                }
            }

            @Override
            public void onConnectionComplete(String macAddress, String serial) {
                Log2.info("onConnectionComplete: "+macAddress + " " + serial);
                mConnected = true;
                mSerial = serial;
                if(mCallback!=null){
                    mCallback.onStatus(75);
                }
            }

            @Override
            public void onError(MdsException e) {
                Log2.error("onError:"+e);
                // The error is passed on and the device disconnected only when a callback is set.
                if(mCallback!=null){
                    mCallback.onError(e.getMessage());
                    disconnect();
                }
            }

            @Override
            public void onDisconnect(String s) {
                Log2.info("Movement.onDisconnect: "+s);
            }
        });
    }


    /**
     * Connects without setting a callback or reporting status; errors still go to whatever
     * callback an earlier call stored.
     */
    public void connectHr(){
        Log2.info("Hr.mMds.connectHr");
        ElnoroManager.Instance.connect(mac, new MdsConnectionListener() {
            @Override
            public void onConnect(String s) {
            }
            @Override
            public void onConnectionComplete(String macAddress, String serial) {
                mConnected = true;
                mSerial = serial;
            }
            @Override
            public void onError(MdsException e) {
                Log2.info("Hr.onError1: "+e);
                if(mCallback!=null){
                    mCallback.onError(e.getMessage());
                    disconnect();
                }
            }

            @Override
            public void onDisconnect(String s) {
                Log2.info("Hr.onDisconnect: "+s);
            }
        });
    }

    /**
     * Disconnects by mac first, then unsubscribes and nulls each tracked subscription, so a second
     * call makes no further unsubscribe calls.
     */
    public void disconnect(){
        Log2.info("disconnect: "+mac);
        ElnoroManager.Instance.disconnect(mac);
        if(mMeasurementSubscription!=null){
            Log2.info("mMeasurementSubscription.unsubscribe: ");
            mMeasurementSubscription.unsubscribe();
            mMeasurementSubscription = null;
        }
        if(mHRSubscription!=null){
            Log2.info("mHRSubscription.unsubscribe: ");
            mHRSubscription.unsubscribe();
            mHRSubscription = null;
        }
    }

    /**
     * Reads the advertising settings resource of the device addressed by mSerial, logs the reply
     * and then disconnects; errors are only logged.
     */
    public void get(){
        ElnoroManager.Instance.get(mSerial, "/Comm/Ble/Adv/Settings",null, new MdsResponseListener() {
            @Override
            public void onSuccess(String s, MdsHeader mdsHeader) {
                Log2.info("onSuccess2: "+s);
                disconnect();
            }

            @Override
            public void onError(MdsException e) {
                Log2.info("onError: " + e);
            }

        });
    }

    /**
     * The given callback is used directly rather than stored in mCallback; it fires only when both
     * it and the parsed data are non-null, and failures are only logged.
     */
    public void getBattery(final ElnoroCallback callback){
        ElnoroManager.Instance.readBatteryLevel(mSerial, new GsonResponseListener<BatteryInfo>() {
            @Override
            public void onSuccess(BatteryInfo data) {
                if(callback!=null && data !=null) {
                    callback.onBattery(data.content);
                    Log2.info("getBattery.onSuccess: "+data.content );
                }
            }
            @Override
            public void onError(MdsException e) {
                Log2.info("getBattery.onError: "+e);
            }
        });
    }

    /**
     * callback must not be null, because each notification calls mCallback without a check; a
     * later connect or subscribeMovement replaces mCallback and so redirects the heart-rate
     * values.
     */
    public void subscribeHr(final ElnoroCallback callback){
        mCallback = callback;
        Log2.info("Subscribing.Hr");
        mHRSubscription = subscribeHR(new GsonNotificationListener<HRData>() {
            @Override
            public void onSuccess(HRData data) {
                mCallback.onHeartRate(data.getHR());
            }

            @Override
            public void onError(MdsException e) {
                Log2.error("onError: "+e);
            }
        });
    }

    public void getGyroInfo(){
    }

    public void subscribeMovement(ElnoroCallback callback) {
        mCallback = callback;
        // Each repeat the Measurer detects increments movesCounter and hands this device to the
        // current mCallback.
        mMeasurer = new Measurer(() -> {
            movesCounter++;
            if(mCallback!=null) {
                mCallback.onRepeatFound(ElnoroDevice.this);
            }
        });
        Log2.info("Subscribing.Movement");
        // Unsubscribing first keeps a single gyro subscription tracked, so disconnect can release
        // it.
        if(mMeasurementSubscription!=null){
            mMeasurementSubscription.unsubscribe();
            mMeasurementSubscription = null;
        }
        // Reset so that the first sample of the new subscription signals readiness again.
        mIsMeasureSubscribed = false;
        mMeasurementSubscription = subscribeGyro(ElnoroDevice.MEASURE_RATE, new GsonNotificationListener<AngularVelocity>() {
            @Override
            public void onSuccess(AngularVelocity data) {
                // The first sample only confirms the stream and reports status 100 without being
                // recorded; every later sample goes to the measurer.
                if (!mIsMeasureSubscribed) {
                    //Just received first sample
                    mIsMeasureSubscribed = true;
                    if (mCallback != null) {
                        mCallback.onStatus(100);
                    }
                    Log2.info("subscribeMovement.Subscribed");

                } else {
                    mMeasurer.record(data);
                }
            }

            @Override
            public void onError(MdsException e) {
                Log2.error("onError: "+e);
            }
        });
    }

    public MdsSubscription subscribeSample(GsonNotificationListener<String> callback) {

        // Subscribes through the MDS event listener to this serial's JumpCount resource and only
        // logs notifications and errors; the returned subscription is not tracked, so disconnect
        // leaves it in place.
        return  ElnoroManager.Instance.subscribe("suunto://MDS/EventListener", ElnoroManager.Instance.buildUri(this.mSerial, "/Sample/JumpCounter/JumpCount"), new MdsNotificationListener() {
            @Override
            public void onNotification(String s) {
                Log2.info("onNotification: " + s);
            }

            @Override
            public void onError(MdsException e) {
                Log2.info("onError: " + e);
            }
        });
    }

    public MdsSubscription subscribeHR(GsonNotificationListener<HRData> callback) {
        return ElnoroManager.Instance.subscribeHeartRate(mSerial, callback);
    }

    /**
     * Typed overload: samples arrive parsed as AngularVelocity through subscribeAngularVelocity.
     */
    public MdsSubscription subscribeGyro(int rate, GsonNotificationListener<AngularVelocity> callback) {
        return ElnoroManager.Instance.subscribeAngularVelocity(mSerial, rate, callback);
    }

    /**
     * Raw overload: the listener receives notification strings through subscribeGyroscope.
     */
    public MdsSubscription subscribeGyro(int rate, MdsNotificationListener callback) {
        return ElnoroManager.Instance.subscribeGyroscope(mSerial, rate, callback);
    }

    public MdsSubscription subscribeAccel(int rate, GsonNotificationListener<Acceleration> callback) {
        return ElnoroManager.Instance.subscribeAcceleration(mSerial, rate, callback);
    }

    public MdsSubscription subscribeMagnetic(int rate, GsonNotificationListener<MagneticField> callback) {
        return ElnoroManager.Instance.subscribeMagneticField(mSerial, rate, callback);
    }


    @Override
    public String toString() {
        // Same tag, space, serial form as the names parse accepts.
        return "Elnoro " + mSerial;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ElnoroDevice)) return false;

        ElnoroDevice bleDevice = (ElnoroDevice) o;

        // Equal only when mac and mSerial both match, with null matching null.
        if (mac != null ? !mac.equals(bleDevice.mac) : bleDevice.mac != null) return false;
        return mSerial != null ? mSerial.equals(bleDevice.mSerial) : bleDevice.mSerial == null;
    }

    @Override
    public String getDeviceId() {
        return mSerial;
    }

    @Override
    public void setDeviceId(String id) {
        this.mSerial = id;
    }
}
