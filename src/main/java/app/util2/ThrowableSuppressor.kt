/*
 * Adds a suppressed exception to a Throwable through reflection and does nothing when Throwable
 * has no addSuppressed method taking a single Throwable; it also supplies Random.Default as its
 * random source.
 */
package app.util2

import java.lang.reflect.Method
import kotlin.random.Random

open class ThrowableSuppressor() {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Looked up once in MethodCache; when it is null, the call does nothing.
        if (MethodCache.addSuppressedMethod != null) {
            MethodCache.addSuppressedMethod.invoke(cause, exception)
        }
    }

    open fun createStrategy(): Random = Random.Default

    /**
     * Initialised once, on first access. It keeps the first addSuppressed overload whose parameter
     * check through singleOrNull gives Throwable.
     */
    private object MethodCache {
        @JvmField
        val addSuppressedMethod: Method?
        @JvmField
        val getSuppressedMethod: Method?

        init {
            var add: Method? = null
            var get: Method? = null
            for (m in Throwable::class.java.methods) {
                if (add == null && "addSuppressed" == m.name && m.parameterTypes.singleOrNull() == Throwable::class.java) {
                    add = m
                }
                // Unlike addSuppressed, the first method with this name is kept whatever its
                // parameters are.
                if (get == null && "getSuppressed" == m.name) {
                    get = m
                }
            }
            addSuppressedMethod = add
            getSuppressedMethod = get
        }
    }
}
