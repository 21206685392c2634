/*
 * Helpers for sizing hash maps, appending to a map of lists that creates each list on first use,
 * and reading sizes or first non-null elements.
 */
package app.extensions

/**
 * Calculates an initial capacity for [expectedSize] elements at a load factor of 0.75.
 */
internal fun calculateCapacity(expectedSize: Int): Int = when {
    expectedSize < 0 -> expectedSize
    expectedSize < 3 -> expectedSize + 1
    // For example, 12 expected elements give 12 / 0.75 + 1 = 17.
    expectedSize < 1073741824 -> ((expectedSize / 0.75F) + 1.0F).toInt()
    else -> Int.MAX_VALUE
}

internal inline fun <K, V> MutableMap<K, MutableList<V>>.addToMultiMap(key: K, value: V, initialCapacity: Int = 0) {
    val result = getOrPut(key) { if(initialCapacity > 0) ArrayList<V>(initialCapacity) else ArrayList<V>() }
    result.add(value)
}

internal fun <T> Iterable<T?>?.firstNonNull(): T? {
    if(this == null) return null
    return firstOrNull { it != null }
}

internal fun Iterable<*>.sizeOrDefault(default: Int): Int = if(this is Collection<*>) this.size else default
