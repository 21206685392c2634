/*
 * Each helper first asks the crash shield whether this object is disabled, then performs one
 * reflective step: resolving a class by name, finding a declared or public method, or invoking a
 * method. Expected misses such as ClassNotFoundException or NoSuchMethodException become null
 * without being reported. A Class and Method found here are the inputs invokeMethodOrNull takes.
 */
package reflection

import android.content.Context

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Every helper returns null instead of throwing: when the crash shield disables this class, when the
 * lookup misses, or on any other throwable, which is first reported to the crash shield.
 */
object ReflectionUtils {
    @JvmStatic
    fun findClass(className: String): Class<*>? {
        if (CrashShieldHandler.isObjectCrashing(ReflectionUtils::class.java)) {
            return null
        }
        try {
            var clazz: Class<*>? = null
            try {
                // Class.forName uses the loader that defined ReflectionUtils and runs static
                // initializers; an initializer failure reaches the outer catch and is reported.
                clazz = Class.forName(className)
            } catch (e: ClassNotFoundException) {
                //do nothing
            }
            return clazz
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, ReflectionUtils::class.java)
            return null
        }
    }

    @JvmStatic
    fun loadClassFromContext(context: Context, className: String): Class<*>? {
        if (CrashShieldHandler.isObjectCrashing(ReflectionUtils::class.java)) {
            return null
        }
        try {
            var clazz: Class<*>? = null
            try {
                // Unlike findClass, this searches the context's class loader and does not
                // initialize the class.
                clazz = context.classLoader.loadClass(className)
            } catch (e: ClassNotFoundException) {
                //do nothing
            }
            return clazz
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, ReflectionUtils::class.java)
            return null
        }
    }

    @JvmStatic
    fun getDeclaredMethodOrNull(clazz: Class<*>, methodName: String, vararg args: Class<*>): Method? {
        if (CrashShieldHandler.isObjectCrashing(ReflectionUtils::class.java)) {
            return null
        }
        try {
            return try {
                // Finds methods of any visibility declared on clazz itself but not inherited ones;
                // parameter types must match exactly.
                clazz.getDeclaredMethod(methodName, *args)
            } catch (e: NoSuchMethodException) {
                null
            }

        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, ReflectionUtils::class.java)
            return null
        }
    }

    @JvmStatic
    fun getPublicMethodOrNull(clazz: Class<*>, methodName: String, vararg args: Class<*>): Method? {
        if (CrashShieldHandler.isObjectCrashing(ReflectionUtils::class.java)) {
            return null
        }
        try {
            return try {
                // Only public methods, including inherited ones.
                clazz.getMethod(methodName, *args)
            } catch (e: NoSuchMethodException) {
                null
            }

        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, ReflectionUtils::class.java)
            return null
        }
    }

    @JvmStatic
    fun invokeMethodOrNull(clazz: Class<*>, method: Method, obj: Any?, vararg args: Any): Any? {
        if (CrashShieldHandler.isObjectCrashing(ReflectionUtils::class.java)) {
            return null
        }
        try {
            // A null obj invokes the method statically; an obj that is not a clazz instance throws
            // ClassCastException, which is reported and yields null.
            val instance = obj?.let { clazz.cast(it) }

            return try {
                method.invoke(instance, *args)
            } catch (e: IllegalAccessException) {
                null
            } catch (e: InvocationTargetException) {
                null
            }
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, ReflectionUtils::class.java)
            return null
        }
    }
}
