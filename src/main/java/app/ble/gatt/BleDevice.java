/*
 * Wraps a scanned BLE peripheral that advertised at least one wanted service, and relays its GATT
 * events to a Listener. fromScanResult builds the device from the scan record's service UUIDs,
 * filtered by short id. connect() then fixes which services and characteristics the base class
 * accepts, stores the listener and handler, and opens the GATT connection. Characteristic,
 * descriptor and value changes are posted to that handler and forwarded to the listener until
 * close() clears it. findValue, findDescriptor and hasService search the services list by short
 * service id and characteristic UUID.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.ParcelUuid;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.beacon.ScanRecord;
import app.ble.core.BleCharacteristic;
import app.ble.core.BleService;
import machine.ConnectionState;
import fields.FieldSet;
import ble.BaseBleDevice;
import ble.BleUuids;
import app.fitness.CharacteristicParser;
import app.util.EmptyUtils;

public class BleDevice extends BaseBleDevice {

	public String name;

	private Listener listener;
	private android.os.Handler handler;

	/**
	 * Filled only by connect(), so acceptsService cannot be used before connect() has run.
	 */
	private HashSet<Integer> serviceIds;
	/**
	 * Holds UUIDs in the hex-string form that BleUuids.toHexString yields, so
	 * acceptsCharacteristic can compare them directly.
	 */
	private HashSet<String> characteristicUuids;

	/**
	 * The list passed as characteristics becomes the inherited services list that the lookup
	 * methods search.
	 */
	public BleDevice(String name, String address, int rssi, List<BleService> characteristics, BluetoothDevice device) {
		super(address, device);
		this.name = name;
		this.rssi = rssi;
		this.services = characteristics;
	}

	/**
	 * Runs later on the handler thread, so the listener is checked again here because close() may
	 * have cleared it after the post.
	 */
	private void notifyCharacteristic(BluetoothGattCharacteristic characteristic) {
		if (listener == null) {
			return;
		}
		// A null descriptor marks a plain characteristic change, as opposed to one reported
		// through notifyDescriptor.
		listener.onCharacteristic(characteristic, null);
	}

	private void notifyDescriptor(BluetoothGattDescriptor descriptor) {
		if (listener == null) {
			return;
		}
		listener.onCharacteristic(descriptor.getCharacteristic(), descriptor);
	}

	private void notifyValue(ConnectionState state, Object value) {
		if (listener == null) {
			return;
		}
		listener.onValue(state, value);
	}

	/**
	 * Returns null when the record has no service UUIDs, or when none match serviceIds (including
	 * an empty serviceIds). For example, a record advertising ids A and B with serviceIds {B}
	 * yields a device holding only service B. A duplicate id in serviceIds adds that service
	 * twice.
	 */
	public static BleDevice fromScanResult(String address, String name, int rssi,
										   ScanRecord scanRecord, BluetoothDevice device, int... serviceIds) {
		List<ParcelUuid> services = scanRecord.getServiceUuids();
		if (EmptyUtils.isEmptyCollection(services)) {
			// un-relevant device
			return null;
		}

		BleDevice out = null;
		for (ParcelUuid u : services) {
			if (u == null) {
				continue;
			}
			// Reduces the full UUID to the short int form so that it can be compared with the
			// plain ints in serviceIds.
			int id = BleUuids.toShortId(u.getUuid());
			for (int serviceId : serviceIds) {
				if (serviceId == id) {
					// The first match creates the device with a one-element list, and later
					// matches append to it.
					if (out == null) {
						List<BleService> servicesArray = new ArrayList<>();
						servicesArray.add(new BleService(id, u.getUuid()));

						out = new BleDevice(name, address, rssi, servicesArray, device);
					} else {
						out.addService(new BleService(id, u.getUuid()));
					}
				}
			}
		}
		return out;
	}

	@Override
	public boolean acceptsCharacteristic(BluetoothGattCharacteristic chr) {
		return characteristicUuids.contains(BleUuids.toHexString(chr.getUuid()));
	}

	@Override
	public boolean acceptsService(int serviceId, BluetoothGattService service) {
		return serviceIds.contains(serviceId);
	}

	@Override
	public void onCharacteristicChanged(BluetoothGattCharacteristic characteristic) {
		// With no listener or handler the change is dropped rather than posted.
		if (listener != null && handler != null) {
			handler.post(() -> BleDevice.this.notifyCharacteristic(characteristic));
		}
	}

	@Override
	public void onDescriptorChanged(BluetoothGattDescriptor descriptor) {
		if (listener != null && handler != null) {
			handler.post(() -> BleDevice.this.notifyDescriptor(descriptor));
		}
	}

	@Override
	public void close() {
		// Clearing the listener turns already-queued posts into no-ops through the null checks in
		// the notify methods.
		super.close();
		listener = null;
	}

	@Override
	public void onValueChanged(ConnectionState state, Object value) {
		// The base class always sees the change, even when nothing is listening here.
		super.onValueChanged(state, value);
		if (listener != null && handler != null) {
			handler.post(() -> BleDevice.this.notifyValue(state, value));
		}
	}

	public void connect(Context c, android.os.Handler handler, Listener listener) {
		// Recomputed on each connect, and findDefaultServiceIds depends on the services collected
		// at scan time.
		serviceIds = findDefaultServiceIds();
		characteristicUuids = defaultCharacteristicUuids();

		this.listener = listener;
		this.handler = handler;
		connectGatt(c, null);
	}

	/**
	 * Returns a new FieldSet from the first characteristic whose hex-string UUID equals uuid,
	 * within a service with this short id; returns null if nothing matches.
	 */
	public FieldSet findValue(int serviceId, String uuid) {
		if (EmptyUtils.isEmptyCollection(services)) {
			return null;
		}
		for (BleService service : services) {
			if (BleUuids.toShortId(service.uuid) != serviceId) {
				continue;
			}
			if (EmptyUtils.isEmptyCollection(service.characteristics)) {
				continue;
			}
			for (BleCharacteristic chr : service.characteristics) {
				if (uuid.equals(BleUuids.toHexString(chr.uuid))) {
					return chr.createFieldSet();
				}
			}
		}
		return null;
	}

	/**
	 * @param serviceId serviceID or -1 if the characteristic needs to be searched in the entire list
	 */
	public CharacteristicParser findDescriptor(int serviceId, String uuid) {
		if (EmptyUtils.isEmptyCollection(services)) {
			return null;
		}
		for (BleService service : services) {
			// A positive id filters by service and matches the hex-string form, while any other
			// id, such as -1, searches every service and matches the full UUID string ignoring
			// case, so callers must pass uuid in the form the branch expects.
			if (serviceId > 0) {
				if (BleUuids.toShortId(service.uuid) != serviceId) {
					continue;
				}
				if (EmptyUtils.isEmptyCollection(service.characteristics)) {
					continue;
				}
				for (BleCharacteristic chr : service.characteristics) {
					if (uuid.equals(BleUuids.toHexString(chr.uuid))) {
						return chr.parser;
					}
				}
			} else if (!EmptyUtils.isEmptyCollection(service.characteristics)) {
				for (BleCharacteristic chr : service.characteristics) {
					if (uuid.equalsIgnoreCase(chr.uuid.toString())) {
						return chr.parser;
					}
				}

			}
		}
		return null;
	}

	/**
	 * Stops at the first service whose short id matches.
	 */
	public boolean hasService(int serviceId) {
		if (EmptyUtils.isEmptyCollection(services)) {
			return false;
		}
		for (BleService service : services) {
			if (BleUuids.toShortId(service.uuid) == serviceId) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Characteristics that we want to listen/send data to
	 */
	protected HashSet<String> defaultCharacteristicUuids() {
		// These strings must match toHexString output exactly, or acceptsCharacteristic rejects
		// the characteristic.
		HashSet<String> characteristicIds = new HashSet<>();
		characteristicIds.add("0x2AD2");
		characteristicIds.add("0x2A5B");
		characteristicIds.add("0x2A63");
		return characteristicIds;
	}

	protected HashSet<Integer> findDefaultServiceIds() {
		HashSet<Integer> serviceUuids = new HashSet<>();
		serviceUuids.add(6182);
		serviceUuids.add(6166);
		// The third id is requested only when the scanned services lack 6182.
		if (!hasService(6182)) {
			serviceUuids.add(6168);
		}
		return serviceUuids;
	}

	/**
	 * Both callbacks are delivered on the handler given to connect().
	 */
	public interface Listener {
		void onCharacteristic(BluetoothGattCharacteristic characteristic, BluetoothGattDescriptor descriptor);

		void onValue(ConnectionState state, Object value);
	}
}
