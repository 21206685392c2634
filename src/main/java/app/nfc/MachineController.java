/*
 * Ties an activity to a hardware parser that tracks machine workouts, fed by BLE scans and NFC
 * intents whose data contains a configured beacon UUID. configure must run first: it stores the
 * UUIDs and passes LiveSessionControl.stopSession a callback that either initialises the parser or
 * restarts its workout. Parser callbacks set machineMounted and matchedUuid and report to
 * MachineListener. Once a workout starts, NFC foreground dispatch is switched on at resume while
 * no UUID is matched and off at pause. stopWorkout, release and destroy undo this state to
 * different depths.
 */
package app.nfc;

import app.util.AndroidUtils;
import app.util.EmptyUtils;

import hr.velraria.LiveSessionControl;

import android.app.PendingIntent;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcF;
import android.os.Parcelable;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import de.lorletec.common.model.BeaconJson;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;

import sonymobile.com.hardwareparser.ErrorCode;
import sonymobile.com.hardwareparser.HardwareParser;
import sonymobile.com.hardwareparser.HardwareParserListener;
import sonymobile.com.hardwareparser.Repetition;
import sonymobile.com.hardwareparser.SetEnded;

public class MachineController {
    /**
     * Target activity of the NFC PendingIntent, set by startWithActivity and cleared by release;
     * enableNfcDispatch does nothing while it is null.
     */
    private Class<?> activityClass;
    private AppCompatActivity activity;
    /**
     * Non-null exactly while this class has foreground dispatch enabled, and used as the guard for
     * both enabling and disabling.
     */
    private PendingIntent foregroundIntent;
    /**
     * Null until configure runs; while it is null or empty, onBleScan, onNfcIntent and
     * onParserStarted do nothing.
     */
    private HashSet<String> beaconUuids;
    private HardwareParser parser;
    private MachineListener listener;
    private LiveSessionControl session;

    /**
     * True from onNewMachineMounted until onDismounted or stopWorkout; it gates rep events and how
     * BLE scans are forwarded.
     */
    private boolean machineMounted;
    /**
     * Set when the parser reports it has started; startWorkout is a no-op until then, and only
     * destroy resets it.
     */
    private boolean workoutStarted;
    /**
     * The configured UUID that last matched; while set it blocks further BLE matching and enabling
     * NFC dispatch.
     */
    private String matchedUuid;

    public MachineController(AppCompatActivity activity, MachineListener listener, LiveSessionControl session) {
        this.session = session;
        // session must be non-null, since it is reset before any other setup.
        session.reset();
        this.activity = activity;
        this.listener = listener;
        observeLifecycle();
    }

    /**
     * Dispatch is only ever enabled after a non-null adapter was found, so the adapter fetched
     * here exists whenever foregroundIntent is set.
     */
    private void disableNfcDispatch() {
        if (foregroundIntent != null) {
            foregroundIntent = null;
            NfcAdapter.getDefaultAdapter(activity).disableForegroundDispatch(activity);
        }
    }

    private void scheduleStart(final Class<?> activityClass) {
        // startWithActivity runs in the stopSession callback, so the parser starts only after the
        // session has stopped.
        session.stopSession(() -> startWithActivity(activityClass));
    }

    private void initParser() {
        // init parser
        parser = new HardwareParser();
        parser.init(activity, "gym80", "YOUR_PARSER_KEY", new HardwareParserListener() {
            @Override
            public void onParserStarted() {
                // Ignores the start after destroy, while finishing, or with no UUIDs configured.
                // workoutStarted must be set first, because startWorkout returns early without it.
                if (parser == null || activity == null || activity.isFinishing() || EmptyUtils.isEmptyCollection(beaconUuids)) {
                    return;
                }
                workoutStarted = true;
                startWorkout();
            }

            @Override
            public void onError(ErrorCode errorCode, List<String> stringReferences) {
                if (activity == null || activity.isFinishing() || listener == null) {
                    return;
                }

                // Reports the enum constant's name; stringReferences is not passed on.
                listener.onParserError(errorCode.name());
            }

            @Override
            public void onDismounted() {
                // Clearing matchedUuid lets onBleScan match again and lifts the block on
                // enableNfcDispatch.
                machineMounted = false;
                matchedUuid = null;
            }

            @Override
            public void onNewGymDiscoveredFromBeacon(String zoneName) {
            }

            @Override
            public void onNewExerciseZoneMounted(List<String> stringReferences) {
            }

            @Override
            public void onNewMachineMounted(List<String> stringReferences, List<Float> machinePrecision, List<Float> zoneHeight, List<Float> minHRConnected, List<Float> minHRAveraged) {
                // Set before the listener is told, and the listener receives whichever UUID
                // onBleScan or onNfcIntent last matched.
                machineMounted = true;
                if (listener != null) {
                    listener.onMachineReady(matchedUuid);
                }
            }

            @Override
            public void onSetEnded(SetEnded setEnded) {
            }

            @Override
            public void onNewRepEvent(Repetition repetition) {
                // Reps arriving before a mount are dropped.
                if (!machineMounted) {
                    return;
                }

                if (activity == null || activity.isFinishing() || listener == null) {
                    return;
                }

                listener.onRepCount(repetition.getRepetitionCount());
            }
        });
    }

    private void startWithActivity(Class activityClass) {
        this.activityClass = activityClass;
        // With a parser present the workout is restarted. Without one the parser is initialised,
        // and the workout begins later through onParserStarted.
        if (parser != null) {
            // stop work-out
            if (machineMounted) {
                // If a machine is mounted, it is dismounted and stopped first, and the calling
                // thread is then blocked for 1000 ms before restarting.
                stopWorkout();
                // give it time
                SystemClock.sleep(1000);
            }
            startWorkout();
        } else {
            initParser();
        }
    }

    private void observeLifecycle() {
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                // After destroy, activity is null, so later lifecycle events are ignored.
                if (activity == null) {
                    return;
                }
                if (event == Lifecycle.Event.ON_PAUSE) {
                    disableNfcDispatch();
                } else if (event == Lifecycle.Event.ON_RESUME) {
                    enableNfcDispatch();
                }
            }
        });
    }

    private void enableNfcDispatch() {
        // Returns early when there is no target activity, dispatch is already on, or a UUID has
        // already matched.
        if (activityClass == null || foregroundIntent != null || matchedUuid != null) {
            return;
        }
        final NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        // Devices without NFC return a null adapter; nothing is enabled then, and foregroundIntent
        // stays null.
        if (adapter == null) {
            return;
        }
        // setup the foreground dispatch
        final IntentFilter defealtFilter = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        try {
            defealtFilter.addDataType("application/vnd.sony.gym");
        } catch (IntentFilter.MalformedMimeTypeException ignored) {
        }
        final IntentFilter[] filters = new IntentFilter[]{defealtFilter};
        // The NDEF filter uses the same MIME type that onNfcIntent checks, and the tech list names
        // NfcF. SINGLE_TOP delivers the intent to the activity already on top, and request code 0
        // with FLAG_UPDATE_CURRENT reuses one PendingIntent.
        final String[][] techList = new String[][]{new String[]{NfcF.class.getName()}};
        // setup so we get an Intent when it is on top
        foregroundIntent = PendingIntent.getActivity(activity, 0, new Intent(activity, activityClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), AndroidUtils.addLayoutFlags(PendingIntent.FLAG_UPDATE_CURRENT));
        // enable foreground dispatch
        adapter.enableForegroundDispatch(activity, foregroundIntent, filters, techList);
    }

    private void startWorkout() {
        // Returns until onParserStarted has set workoutStarted; after starting, it turns NFC
        // dispatch on and finishes the session.
        if (!workoutStarted) {
            return;
        }
        // start work-out
        parser.startWorkout();
        enableNfcDispatch();
        session.finish();
    }

    public void release() {
        // Keeps the parser and listener but nulls activityClass, so a later resume cannot
        // re-enable dispatch.
        session.clearSession();
        disableNfcDispatch();
        activityClass = null;
    }

    public void onBleScan(String uuid, ScanResult result) {
        // Example: configured "ABC" matches a scanned "xxABCyy", because matching uses a substring
        // test; uuid must be non-null.
        if (parser == null || activity == null || activity.isFinishing() || EmptyUtils.isEmptyCollection(beaconUuids)) {
            return;
        }
        if (!machineMounted) {
            // Before a mount, only the first matching scan is forwarded, and later scans are
            // ignored until dismount or stopWorkout clears matchedUuid. After a mount, every scan
            // goes to the parser.
            if (!EmptyUtils.isEmptyString(matchedUuid)) {
                return;
            }
            for (String u : beaconUuids) {
                if (uuid.contains(u)) {
                    matchedUuid = u;
                    // let the parser do it's thing with received data
                    parser.newBleScanRecord(result);
                    break;
                }
            }
        } else {
            // let the parser do it's thing with received data
            parser.newBleScanRecord(result);
        }
    }

    public void onNfcIntent(Intent intent) {
        // parser is used below without a null check, so this must only be called after the parser
        // is initialised.
        if (intent == null || EmptyUtils.isEmptyCollection(beaconUuids)) {
            return;
        }
        Parcelable[] p = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (EmptyUtils.isEmptyObjects(p)) return;
        // Only the first message, and only its first record, are examined.
        Parcelable pp = p[0];
        // check if we got the data we are interested in
        if (!(pp instanceof NdefMessage)) return;
        // get the record we are interested in
        NdefMessage m = (NdefMessage) pp;
        NdefRecord[] ndefRecords = m.getRecords();
        if (EmptyUtils.isEmptyObjects(ndefRecords)) return;
        NdefRecord record = ndefRecords[0];
        if (record == null) return;
        // The payload is then read as US-ASCII and matched by substring against each UUID.
        if (!"application/vnd.sony.gym".equals(record.toMimeType())) return;
        // verify content
        if (record.getPayload().length == 0) return;
        // decode data
        String data = new String(record.getPayload(), StandardCharsets.US_ASCII);
        if (EmptyUtils.isEmptyString(data)) return;
        for (String u : beaconUuids) {
            // Unlike onBleScan, this overwrites matchedUuid even if one is already set, and passes
            // the whole message array to the parser.
            if (data.contains(u)) {
                matchedUuid = u;
                // let the parser do it's thing with received data
                parser.newNfcParcelable(p);
                break;
            }
        }
    }

    public void onIdle() {

    }

    public void destroy() {
        // Session methods are later called without null checks, so destroy must be the last call
        // on this controller.
        session.stop();
        session = null;

        // The machine is dismounted, but stopWorkout is not called on the parser.
        if (parser != null) {
            parser.dismountMachine();
            parser = null;
        }

        // Nulling activity makes the lifecycle observer and parser callbacks return early.
        workoutStarted = false;
        listener = null;
        activity = null;
    }

    public void refreshSession() {
        // Finishes the session only once the parser exists.
        if (parser != null) {
            session.finish();
        }
    }

    public void configure(List<BeaconJson> machineBeacons, Class<?> activityClass) {
        // Ignored once destroyed or while finishing; machineBeacons must be non-null.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Replaces any earlier set, and duplicate UUIDs collapse to one entry.
        beaconUuids = new HashSet<>(machineBeacons.size());

        for (BeaconJson b : machineBeacons) {
            beaconUuids.add(b.uuid);
        }

        scheduleStart(activityClass);
    }

    public void stopWorkout() {
        // matchedUuid and machineMounted are reset so the next BLE match can proceed. The parser
        // and workoutStarted are kept, so startWithActivity restarts the workout instead of
        // initialising again.
        if (parser != null) {
            session.clearSession();
            parser.dismountMachine();
            parser.stopWorkout();
            machineMounted = false;
            matchedUuid = null;
        }
    }
}
