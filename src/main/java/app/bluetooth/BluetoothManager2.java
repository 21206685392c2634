package app.bluetooth;

import app.contract.Toggleable;
import javax.inject.Provider;

import android.content.Context;
import android.content.SharedPreferences;

import okhttp3.OkHttpClient;

public class BluetoothManager2 implements Toggleable {
    /**
     * volatile is required for the double-checked locking below to publish a fully built instance.
     */
    private static volatile BluetoothManager2 instance;
    private static final Object lock = new Object();

    private Context appContext;
    private Provider<OkHttpClient> repository;

    /**
     * Приватный конструктор для singleton
     */
    @Deprecated
    private BluetoothManager2(Context context) {
        // Instances built this way keep a null repository.
        SharedPreferences sharedPreferences = context.getSharedPreferences("new_prefs", Context.MODE_PRIVATE);
        loadSettings(context, sharedPreferences);
    }

    public static void prepare() {
    }

    /**
     * Получить экземпляр BluetoothManager (singleton)
     *
     * @param context контекст приложения
     * @return экземпляр BluetoothManager2
     */
    public static BluetoothManager2 getInstance(Context context) {
        // The context is used only on first creation and ignored afterwards.
        BluetoothManager2 result = instance;
        if (result == null) {
            synchronized (lock) {
                result = instance;
                if (result == null) {
                    result = new BluetoothManager2(context);
                    instance = result;
                }
            }
        }
        return result;
    }

    /**
     * Инициализация singleton с контекстом приложения
     *
     * @param context контекст приложения
     */
    @Deprecated
    public static void initialize(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new BluetoothManager2(context);
                    // The constructor has already read the setting, so the re-read below is
                    // skipped.
                    return;
                }
            }
        }
        // An existing instance re-reads BLUETOOTH_ENABLED, but setEnabled ignores the value.
        SharedPreferences sharedPreferences = context.getSharedPreferences("new_prefs", Context.MODE_PRIVATE);
        BluetoothManager2 bluetoothManager2 = instance;
        bluetoothManager2.setEnabled(sharedPreferences.getBoolean("BLUETOOTH_ENABLED", false));
    }

    /**
     * Does not register the new object as the singleton.
     */
    public BluetoothManager2(Context context, Provider<OkHttpClient> repository, SharedPreferences sharedPreferences) {
        this.repository = repository;
        loadSettings(context, sharedPreferences);
    }

    /**
     * Инициализация singleton с провайдером
     *
     * @param context       контекст приложения
     * @param repository    провайдер
     * @param sharedPreferences настройки
     */
    public static void initializeWithRepository(Context context, Provider<OkHttpClient> repository, SharedPreferences sharedPreferences) {
        // Does nothing if an instance already exists, so that repository is then dropped.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new BluetoothManager2(context, repository, sharedPreferences);
                }
            }
        }
    }


    /**
     * Загрузить настройки
     */
    private void loadSettings(Context context, SharedPreferences sharedPreferences) {
        // Keeps only the application context, not the caller's.
        appContext = context.getApplicationContext();
        setEnabled(sharedPreferences.getBoolean("BLUETOOTH_ENABLED", false));
    }

    @Override
    // Просто тут пустышка, заглушка
    public void start() {
        // Тут же ничего не надо делать даже просто при вызове этой функции
    }

    @Override
    public void stop() {
        // Тут тоже ничего не делаем
    }

    // Тут тоже просто заглушка, пустышка
    public void refresh() {
        // Тут тоже ничего не надо делать
    }

    /**
     * The argument is ignored, so enabled changes only by writing the field.
     */
    public void setEnabled(boolean banged) {
        // А тут ничего не будет делать от слова совсем
    }

    @Override
    public boolean isEnabled() {
        // Reads the public field, which is false unless set directly.
        return enabled;
    }

    public boolean enabled;
}
