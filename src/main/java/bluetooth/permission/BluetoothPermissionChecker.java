/*
 * Runs a chain of checks (Bluetooth hardware, location permission, location services, Bluetooth
 * runtime permissions and adapter state) and reports one integer status through the stored
 * callback. Each check returns a code. A pending code (4, 8 or 12) means a permission dialog,
 * settings screen or enable request has been started; the chain then stops and resumes later in
 * the matching ActivityResult handler or, below API 33, in a broadcast receiver that waits for the
 * adapter to turn on. The handlers share the activity, the callback and the receiver field. The
 * launchers are registered at construction, and release tears everything down.
 */
package bluetooth.permission;

import app.contract.Callback;

import app.util.EmptyUtils;
import app.util.PermissionUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;

import androidx.core.content.ContextCompat;

import bluetooth.BluetoothAdapterWrapper;
import bluetooth.BluetoothConstants;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Map;

public class BluetoothPermissionChecker {

    /**
     * Created lazily below API 33 and non-null only while registered; unregisterReceiver sets it
     * back to null, so the null test in checkBluetoothState never registers a second receiver
     * while one is waiting.
     */
    private BroadcastReceiver stateReceiver;//蓝牙状态广播接收器
    /**
     * Set by requestBluetoothAndLocation; every handler and the receiver report through it, so
     * late results go to the most recently passed callback.
     */
    private Callback<Integer> callback;//检查结果回调
    /**
     * When true, checkLocationServices returns 9 at once, without reading settings or opening the
     * settings screen.
     */
    private boolean skipLocationCheck = BluetoothConstants.SKIP_LOCATION_CHECK;//是否跳过位置检查

    private ComponentActivity activity;
    //运行时权限申请启动器
    private ActivityResultLauncher<String[]> permissionLauncher;
    //位置设置Activity启动器
    private ActivityResultLauncher<Intent> locationSettingsLauncher;
    //蓝牙开启Activity启动器 Android13特有
    private ActivityResultLauncher<Intent> bluetoothEnableLauncher;

    /**
     * Launchers are registered here because the ActivityResult API only accepts registration
     * before the activity reaches STARTED. Building this object later makes
     * registerForActivityResult throw IllegalStateException.
     */
    public BluetoothPermissionChecker(ComponentActivity activity) {
        this.activity = activity;
        registerLaunchers();
    }

    /**
     * Returns 1 when the permissions are held and the adapter is enabled, 2 with no activity or
     * when receiver registration fails, and 4 when a request is in flight. For example, on API 30
     * with the adapter off it registers the receiver, calls enable() and returns 4; the receiver
     * then finishes the location checks and reports.
     */
    @SuppressLint("MissingPermission")
    private int checkBluetoothState() {
        if (activity == null) {
            return 2;//蓝牙不可用
        }
        //如果是Android12及以上
        if (Build.VERSION.SDK_INT >= 31) {
            //不存在蓝牙连接权限或蓝牙扫描权限
            boolean isConnectPermissionGranted = PermissionUtils.isGranted(activity, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
            // Both permissions are requested together. The answer arrives in onPermissionResult,
            // which re-runs the location checks and then this method.
            if (!isConnectPermissionGranted) {
                permissionLauncher.launch(new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN});
                return 4;//返回结果待定
            }
        }
        //获取蓝牙适配器
        BluetoothAdapterWrapper instance = BluetoothAdapterWrapper.getInstance(activity);
        //如果蓝牙没开启
        if (!instance.isEnabled()) {
            //android13 通过Activity行为请求开启蓝牙
            if (Build.VERSION.SDK_INT >= 33) {
                // The user's choice arrives in onBluetoothEnableResult, where RESULT_CANCELED is
                // reported as 3.
                bluetoothEnableLauncher.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                return 4;//返回结果待定
            } else {//android13以下直接使用适配器开启蓝牙
                //广播监听，不是开启中时才调用enable
                if (instance.getState() != BluetoothAdapter.STATE_ON) {
                    // An existing receiver is reused, so repeated calls while waiting for the
                    // adapter add no second registration.
                    if (stateReceiver == null) {
                        stateReceiver = new BroadcastReceiver() {
                            @Override
                            public void onReceive(Context context, Intent intent) {
                                String action = intent.getAction();
                                if (EmptyUtils.isEmptyString(action)) {
                                    return;
                                }
                                if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                                    // Only STATE_ON continues the chain. Turning-on, off and the
                                    // ERROR default are ignored, and the receiver stays
                                    // registered.
                                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                                    if (state == BluetoothAdapter.STATE_ON) {
                                        // Unregistered first so that later state broadcasts do not
                                        // run the chain again.
                                        unregisterReceiver();
                                        // 蓝牙开启成功，继续检查位置权限和位置服务
                                        int locationPermissionState = checkLocationPermission(false);
                                        if (locationPermissionState == 7 || locationPermissionState == 6) {//位置权限获取失败
                                            if (callback != null) {
                                                callback.onSuccess(locationPermissionState);//返回位置权限相关信息
                                            }
                                        } else {
                                            if (locationPermissionState == 8) {
                                                return;
                                            }

                                            // Also false: services that are off give 11 rather
                                            // than opening the settings screen.
                                            int servicesState = checkLocationServices(false);
                                            if (servicesState == 11 || servicesState == 10) {//位置服务关闭或不可用
                                                if (callback != null) {
                                                    callback.onSuccess(servicesState);//返回位置服务相关信息
                                                }
                                            } else if (servicesState == 12) {
                                                return;
                                            } else {//其他情况
                                                if (callback != null) {
                                                    callback.onSuccess(0);//返回0，表示所有条件都具备
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        };
                        // If registration throws, the field is cleared so the next call can try
                        // again, and the failure is reported as 2.
                        try {
                            IntentFilter intent = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
                            activity.registerReceiver(stateReceiver, intent, 4);//不导出
                        } catch (Exception e) {
                            stateReceiver = null;
                            return 2;//蓝牙不可用
                        }
                    }
                    // enable() is skipped while the adapter is already turning on, for example on
                    // a second call during startup. The method still returns 4 because the
                    // receiver will report when the state reaches STATE_ON.
                    if (instance.getState() != BluetoothAdapter.STATE_TURNING_ON) {
                        instance.enable();
                    }
                    return 4;//返回结果待定
                }
            }
        }
        return 1;//如果蓝牙开启成功并且权限都具备，返回蓝牙开启成功
    }

    /**
     * Only ACCESS_FINE_LOCATION decides the result: 5 if granted, 7 if missing and not requested,
     * 8 after launching a request, 6 with no activity.
     */
    private int checkLocationPermission(boolean withRequest) {
        if (activity == null) {
            return 6;//位置权限不可用
        }
        if (!PermissionUtils.isGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {//位置权限不存在
            if (withRequest) {//启动时提示用户开启位置权限
                // Fine and coarse are requested together, and the answer goes to
                // onPermissionResult. The fine-location key in the result map is how that handler
                // tells a location denial (7) from a Bluetooth denial (3).
                permissionLauncher.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
                return 8;//返回结果待定
            } else {
                return 7;//位置权限未获取
            }
        } else {
            return 5;//位置权限已获取
        }
    }

    /**
     * Two tests run in order: the LOCATION_MODE setting, then the providers. Results are 9
     * (available or skipped), 10 (no activity), 11 (off, not requested) and 12 (settings screen
     * opened, result handled in onLocationSettingsResult).
     */
    private int checkLocationServices(boolean withRequest) {
        if (skipLocationCheck) {
            return 9;//跳过位置检查
        }
        if (activity == null) {
            return 10;//位置服务不可用
        }
        try {//读取位置模式设置
            // If the setting cannot be read, the SettingNotFoundException is swallowed and the
            // provider test below decides instead.
            if (Settings.Secure.getInt(activity.getContentResolver(), Settings.Secure.LOCATION_MODE) == Settings.Secure.LOCATION_MODE_OFF) {
                if (withRequest) {//启动时提示用户开启位置服务
                    locationSettingsLauncher.launch(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    return 12;//返回结果待定
                } else {
                    return 11;//位置服务未开启
                }
            }
        } catch (Settings.SettingNotFoundException e) {//读取位置模式失败，继续检查定位提供者
        }
        //获取定位管理器
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        //如果网络定位和GPS定位都未开启
        if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Reached when the mode is not off or cannot be read. Services count as on if either
            // the network or the GPS provider is enabled.
            if (withRequest) {//启动时提示用户开启位置服务
                locationSettingsLauncher.launch(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                return 12;//返回结果待定
            } else {
                return 11;//位置服务未开启
            }
        } else {
            return 9;//位置服务可用
        }
    }

    //注册必备启动器
    private void registerLaunchers() {
        // Each launcher passes its result to a handler that resumes the check chain from where it
        // stopped.
        permissionLauncher = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> onPermissionResult(result));
        locationSettingsLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onLocationSettingsResult(result));
        //android13 通过Activity行为请求开启蓝牙
        if (Build.VERSION.SDK_INT >= 33) {
            // Below API 33 this launcher stays null. checkBluetoothState uses it only under the
            // same version test and otherwise falls back to the receiver and enable().
            bluetoothEnableLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onBluetoothEnableResult(result));
        }
    }

    //检查此设备是否具有蓝牙功能
    private boolean isBluetoothAvailable() {
        // Returns false with no activity, or when the BluetoothManager or its adapter is null. In
        // those two cases it first releases everything and reports 2, so the caller only has to
        // stop.
        if (activity == null) {
            return false;
        }
        //获取蓝牙管理器
        BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        //获取管理器为空
        if (bluetoothManager == null) {
            //释放资源
            release();
            //返回蓝牙不可用
            callback.onSuccess(2);
            return false;
        } else {
            //获取蓝牙适配器
            BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
            //适配器为空
            if (bluetoothAdapter == null) {
                //释放资源
                release();
                //返回蓝牙不可用
                callback.onSuccess(2);
                return false;
            }
        }
        return true;
    }

    //权限结果回调，对权限结果进行处理
    private void onPermissionResult(Map<String, Boolean> result) {
        //权限结果为空或有授权失败项，清空资源
        if (EmptyUtils.isEmptyMap(result) || result.containsValue(false)) {
            //注销广播接收器
            unregisterReceiver();
            //权限结果Map中包含位置权限
            if (result.containsKey(Manifest.permission.ACCESS_FINE_LOCATION)) {
                //返回位置权限未获取
                callback.onSuccess(7);
            } else {//非位置权限错误
                //返回蓝牙权限未获取
                callback.onSuccess(3);
            }
        } else {//检查位置服务
            // Reached only when the result map is non-empty and every entry is true. Otherwise the
            // branch above removes the receiver and reports 7 if the map holds the fine-location
            // key, else 3. Example: BLUETOOTH_SCAN denied gives 3. On a full grant the chain goes
            // on: services (with request), location permission, then Bluetooth.
            int servicesState = checkLocationServices(true);
            if (servicesState == 11 || servicesState == 10) {//位置服务关闭或不可用
                if (callback != null) {
                    callback.onSuccess(servicesState);//返回位置服务相关信息
                }
            } else if (servicesState == 12) {//结果待定，继续监听
                // The settings screen was just opened; onLocationSettingsResult continues the
                // chain.
                return;
            } else {//其他情况，检查位置权限
                int locationPermissionState = checkLocationPermission(false);
                if (locationPermissionState == 7 || locationPermissionState == 6) {//位置权限获取失败
                    //注销广播接收器
                    unregisterReceiver();
                    if (callback != null) {
                        callback.onSuccess(locationPermissionState);//返回位置权限相关信息
                    }
                } else {
                    if (locationPermissionState == 8) {//结果待定，继续监听
                        return;
                    }
                    // This can start a new Bluetooth request and return 4. That 4 is passed to the
                    // callback as is, so a later final code may follow it.
                    int bluetoothState = checkBluetoothState();
                    if (bluetoothState == 1) {//蓝牙开启成功
                        //注销广播接收器
                        unregisterReceiver();
                        callback.onSuccess(0);//返回0，表示所有条件都具备
                    } else {
                        callback.onSuccess(bluetoothState);//返回蓝牙权限相关信息
                    }
                }
            }
        }
    }

    //位置设置Activity行为结果回调
    private void onLocationSettingsResult(ActivityResult result) {
        // The ActivityResult is not read. Permission and services state are checked again directly
        // after the settings screen closes.
        int locationPermissionState = checkLocationPermission(false);
        if (locationPermissionState == 7 || locationPermissionState == 6) {//位置权限获取失败
            //注销广播接收器
            unregisterReceiver();
            if (callback != null) {
                callback.onSuccess(locationPermissionState);//返回位置权限相关信息
            }
        } else {
            if (locationPermissionState == 8) {
                return;
            }
            // Passed false: if services are still off after returning from settings, the code
            // reports 11 instead of opening the screen again.
            int servicesState = checkLocationServices(false);
            if (servicesState == 11 || servicesState == 10) {//位置服务关闭或不可用
                //注销广播接收器
                unregisterReceiver();
                if (callback != null) {
                    callback.onSuccess(servicesState);//返回位置服务相关信息
                }
            } else if (servicesState == 12) {
                return;
            } else {
                int bluetoothState = checkBluetoothState();
                if (bluetoothState == 1) {//蓝牙开启成功
                    //注销广播接收器
                    unregisterReceiver();
                    callback.onSuccess(0);//返回0，表示所有条件都具备
                } else {
                    callback.onSuccess(bluetoothState);//返回蓝牙权限相关信息
                }
            }
        }
    }

    //蓝牙开启Activity行为结果回调
    private void onBluetoothEnableResult(ActivityResult result) {
        // Cancelling is reported as 3, the same code as denied Bluetooth permissions. Any other
        // result code goes through the location checks, and then checkBluetoothState, which
        // returns 1 if the adapter is now on.
        if (result.getResultCode() == Activity.RESULT_CANCELED) {//用户取消开启蓝牙
            callback.onSuccess(3);
        } else {
            int locationPermissionState = checkLocationPermission(false);
            if (locationPermissionState == 7 || locationPermissionState == 6) {//位置权限获取失败
                if (callback != null) {
                    callback.onSuccess(locationPermissionState);//返回位置权限相关信息
                }
            } else {
                if (locationPermissionState == 8) {
                    return;
                }
                int servicesState = checkLocationServices(false);
                if (servicesState == 11 || servicesState == 10) {//位置服务关闭或不可用
                    if (callback != null) {
                        callback.onSuccess(servicesState);//返回位置服务相关信息
                    }
                } else if (servicesState == 12) {
                    return;
                } else {
                    // As in the other handlers, a 4 from this call is forwarded to the callback
                    // unchanged.
                    int bluetoothState = checkBluetoothState();
                    if (bluetoothState == 1) {//蓝牙开启成功
                        //注销广播接收器
                        unregisterReceiver();
                        callback.onSuccess(0);//返回0，表示所有条件都具备
                    } else {
                        callback.onSuccess(bluetoothState);//返回蓝牙权限相关信息
                    }
                }
            }
        }
    }

    //注销广播接收器
    private void unregisterReceiver() {
        // The null test makes repeated calls harmless. An unregister failure is only printed, and
        // the field is still cleared.
        if (stateReceiver != null) {
            try {
                activity.unregisterReceiver(stateReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            stateReceiver = null;
        }
    }

    //释放资源
    public void release() {
        // The receiver is removed first because unregisterReceiver goes through activity, which is
        // cleared on the next line.
        unregisterReceiver();
        // With activity null, requestBluetoothAndLocation returns immediately until a new checker
        // is built.
        activity = null;
        if (permissionLauncher != null) {
            permissionLauncher.unregister();
            permissionLauncher = null;
        }
        if (locationSettingsLauncher != null) {
            locationSettingsLauncher.unregister();
            locationSettingsLauncher = null;
        }
        if (bluetoothEnableLauncher != null) {
            bluetoothEnableLauncher.unregister();
            bluetoothEnableLauncher = null;
        }
    }

    /**
     * If activity is null, the callback is never called. Here it is called only when every check
     * passes at once or Bluetooth is unavailable. Every other outcome is reported from a result
     * handler or from the state receiver.
     */
    public void requestBluetoothAndLocation(Callback<Integer> callback) {
        if (activity == null) {
            return;
        }
        this.callback = callback;
        //检查此设备是否有蓝牙属性功能
        if (!isBluetoothAvailable()) {//得知不具备蓝牙属性，退出
            return;
        }
        // Order: location permission (requested if missing), location services (settings opened if
        // off), then Bluetooth. A pending code ends this call silently and a handler takes over.
        // Example: permission granted, services on, adapter off on API 31 gives 4 from
        // checkBluetoothState, so nothing is reported now and the receiver reports later.
        int locationPermissionState = checkLocationPermission(true);
        if (locationPermissionState == 5) {//具备位置权限
            int servicesState = checkLocationServices(true);
            if (servicesState == 9) {//不需要位置服务或位置服务开启
                int bluetoothState = checkBluetoothState();
                if (bluetoothState == 1) {//蓝牙开启成功
                    //注销广播接收器
                    unregisterReceiver();
                    this.callback.onSuccess(0);//返回0，表示所有条件都具备
                } else if (bluetoothState == 2) {//蓝牙不可用
                    this.callback.onSuccess(2);
                }
            }
        }
    }
}
