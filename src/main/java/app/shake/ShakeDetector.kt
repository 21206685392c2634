/*
 * Reports a shake when a single sensor reading's total magnitude, measured in multiples of
 * standard gravity, exceeds 2.3. A listener is set with setListener and is called from
 * onSensorChanged; while no listener is set, readings are ignored. Every method first checks
 * CrashShieldHandler and hands any throwable to it instead of letting it propagate.
 */
package app.shake

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {
    companion object {
    }

    interface OnShakeListener {
        fun onShake()
    }

    private var listener: OnShakeListener? = null

    fun setListener(listener: OnShakeListener?) {
        if (CrashShieldHandler.isObjectCrashing(this)) return
        try {
            this.listener = listener
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, this)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (CrashShieldHandler.isObjectCrashing(this)) return
        try {
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, this)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (CrashShieldHandler.isObjectCrashing(this)) return
        try {
            // Reads the field once, so the null check and the call use the same listener even if
            // setListener runs between them.
            val listener = this.listener
            if (listener != null) {
                val singleG = 9.80665f
                val ax = (event.values[0] / singleG).toDouble()
                val ay = (event.values[1] / singleG).toDouble()
                val az = (event.values[2] / singleG).toDouble()

                // For example, readings of 20, 10 and 5 become about 2.04, 1.02 and 0.51, giving a
                // magnitude of about 2.34, which counts as a shake.
                val forceG = sqrt(ax * ax + ay * ay + az * az)

                // A shake is a total acceleration above 2.3 g
                if (forceG > 2.3) {
                    listener.onShake()
                }
            }
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, this)
        }
    }
}
