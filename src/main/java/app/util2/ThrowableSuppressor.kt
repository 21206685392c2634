package app.util2

import java.lang.reflect.Method
import kotlin.collections.ArraysKt

open class ThrowableSuppressor() {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // When the reflective lookup found nothing, suppression is silently skipped.
        if (MethodCache.addSuppressedMethod != null) {
            MethodCache.addSuppressedMethod.invoke(cause, exception)
        }
    }

    open fun createStrategy(): lc.c_2 = lc.b_2()

    /**
     * Initialised once, on first access. It keeps the first addSuppressed overload whose parameter
     * check through ArraysKt.z gives Throwable.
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
                if (add == null && "addSuppressed" == m.name && ArraysKt.z(m.parameterTypes) == Throwable::class.java) {
                    add = m
                }
                if (get == null && "getSuppressed" == m.name) {
                    get = m
                }
            }
            addSuppressedMethod = add
            getSuppressedMethod = get
        }
    }
}
