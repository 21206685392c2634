/*
 * Counts the UTF-16 chars that come before a code point in UTF-8 bytes, decodes single hex digits,
 * and writes a ByteSequence's backing array into a DataBuffer. The public-facing internal
 * functions delegate to the private scanUtf8Prefix and hexDigitToInt. The scan walks the array
 * once. offset advances by each sequence's byte length and sequenceIndex by one, and the scan
 * stops at the target index or at the first rejected sequence.
 */
package app.text.codec

import app.text.io.ByteSequence
import app.text.io.DataBuffer

internal val hexDigitChars: CharArray =
    charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

/**
 * Returns the number of UTF-16 chars that precede the code point at [index], the total
 * char count if [index] is past the end, or -1 if invalid UTF-8 or a control character
 * comes first.
 */
internal fun utf16PrefixLength(bytes: ByteArray, index: Int): Int {
    return scanUtf8Prefix(bytes, index)
}

/**
 * Accepts both letter cases. For example, 'F' and 'f' both give 15. Any other char throws
 * IllegalArgumentException.
 */
internal fun decodeHexDigit(c: Char): Int {
    return hexDigitToInt(c)
}

internal fun ByteSequence.writeTo(buffer: DataBuffer, offset: Int, byteCount: Int) {
    buffer.write(backingArray(), offset, byteCount)
}

/**
 * Example: for the bytes 61 F0 9F 98 80 and index 2, the ASCII byte adds 1. The four-byte lead
 * then decodes to U+1F600, which adds 2. The array ends, so the scan returns 3.
 */
private fun scanUtf8Prefix(bytes: ByteArray, index: Int): Int {
    var chars = 0
    var sequenceIndex = 0
    var offset = 0

    while (offset < bytes.size) {
        val i = bytes[offset].toInt()
        // Kotlin bytes are signed, so ASCII bytes are non-negative and all lead and continuation
        // bytes are negative.
        if (i >= 0) {
            if (sequenceIndex == index) return chars

            // LF and CR are let through. Every other ASCII control character and DEL returns -1.
            if (i != 10 && i != 13 && ((i in 0..31) || i in 127..159 || i == 65533)) return -1

            chars += if (i < 65536) 1 else 2

            offset++
            sequenceIndex++
            continue
        }

        // Reaching the requested code point takes precedence over any decoding error in it.
        if (sequenceIndex == index) return chars

        val scalar: Int
        // Arithmetic shifts of the negative byte identify the lead pattern. shr 5 == -2 means
        // 110xxxxx, shr 4 == -2 means 1110xxxx, and shr 3 == -2 means 11110xxx. A stray
        // continuation byte falls through to the -1 branch.
        if (i shr 5 == -2) {
            if (bytes.size <= offset + 1) return -1
            val i2 = bytes[offset + 1].toInt()
            if ((i2 and 192) != 128) return -1

            scalar = i2 xor 3968 xor (i shl 6)
            // Scalars below 128 here, below 2048 in the three-byte case, and below 65536 in the
            // four-byte case are overlong encodings, and each is rejected.
            if (scalar < 128) return -1
            offset += 2
            sequenceIndex++

        } else if (i shr 4 == -2) {
            val start = offset + 1
            if (bytes.size <= offset + 2) return -1
            val i3 = bytes[start].toInt()
            if ((i3 and 192) != 128) return -1

            val i4 = bytes[offset + 2].toInt()
            if ((i4 and 192) != 128) return -1

            scalar = (i3 shl 6) xor (i4 xor -123008) xor (i shl 12)
            if (scalar < 2048) return -1
            // Surrogate code points U+D800..U+DFFF are not valid scalar values in UTF-8.
            if (scalar in 55296..57343) return -1
            offset += 3
            sequenceIndex++

        } else if (i shr 3 == -2) {
            if (bytes.size <= offset + 3) return -1
            val i5 = bytes[offset + 1].toInt()
            if ((i5 and 192) != 128) return -1

            val i6 = bytes[offset + 2].toInt()
            if ((i6 and 192) != 128) return -1

            val i7 = bytes[offset + 3].toInt()
            if ((i7 and 192) != 128) return -1

            scalar = i7 xor 3678080 xor (i6 shl 6) xor (i5 shl 12) xor (i shl 18)
            if (scalar > 1114111) return -1
            if (scalar in 55296..57343) return -1
            if (scalar < 65536) return -1

            offset += 4
            sequenceIndex++

        } else {
            return -1
        }

        // Unlike the single-byte path, this check rejects 10 and 13 as well, along with the C0 and
        // C1 control ranges and U+FFFD.
        if (scalar == 10 || scalar == 13 || (scalar in 0..31) || scalar in 127..159 || scalar == 65533) {
            return -1
        }

        // Scalars from U+10000 upward need a surrogate pair in UTF-16, so they count as two chars.
        chars += if (scalar < 65536) 1 else 2

    }

    return chars
}

private fun hexDigitToInt(c: Char): Int {
    return when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }
}
