package app.text.io

import java.io.ByteArrayOutputStream

/**
 * Bytes held in several segments. segmentOffsets()[i] is the offset where segment i ends, so the
 * offsets ascend.
 */
class SegmentedBuffer(private val segments: Array<ByteArray>) {
    private val offsets = IntArray(segments.size)

    init {
        var end = 0
        for (i in segments.indices) {
            end += segments[i].size
            offsets[i] = end
        }
    }

    fun segments(): Array<ByteArray> = segments

    fun segmentOffsets(): IntArray = offsets
}

/**
 * An immutable run of bytes.
 */
class ByteSequence(private val bytes: ByteArray) {
    fun backingArray(): ByteArray = bytes
}

/**
 * A growing byte buffer.
 */
class DataBuffer {
    private val out = ByteArrayOutputStream()

    fun write(source: ByteArray, offset: Int, byteCount: Int): DataBuffer {
        out.write(source, offset, byteCount)
        return this
    }

    fun toByteArray(): ByteArray = out.toByteArray()
}
