/*
 * Finds which buffer segment contains a byte offset by binary-searching the buffer's sorted
 * segment offset table.
 */
package app.text.codec

import app.text.io.SegmentedBuffer

internal fun binarySearchInts(values: IntArray, key: Int, fromIndex: Int, toIndex: Int): Int {
    var low = fromIndex
    var high = toIndex - 1
    while (low <= high) {
        // An unsigned shift keeps the midpoint correct even if low + high overflows Int.
        val mid = (low + high) ushr 1
        val midValue = values[mid]
        if (midValue < key) {
            low = mid + 1
        } else if (midValue > key) {
            high = mid - 1
        } else {
            return mid
        }
    }
    // A miss returns -(insertion point) - 1, which is always negative.
    return -low - 1
}

internal fun segmentIndexOf(buffer: SegmentedBuffer, offset: Int): Int {
    // This searches for offset + 1, so the result is the first entry greater than offset. For
    // example, with offsets [10, 25], offset 9 finds index 0, and offset 10 misses and maps to 1.
    val match = binarySearchInts(buffer.segmentOffsets(), offset + 1, 0, buffer.segments().size)
    return if (match >= 0) match else match.inv()
}
