/*
 * Maps the two-bit error correction field of QR format information to a level; the bit values do
 * not follow the L, M, Q, H order.
 */
package qr.decoder;

public enum ErrorCorrectionLevel {

    L(0x01),

    M(0x00),

    Q(0x03),

    H(0x02);

    /**
     * Indexed by bit value: 0 gives M, 1 gives L, 2 gives H, 3 gives Q.
     */
    private static final ErrorCorrectionLevel[] FOR_BITS = {M, L, H, Q};

    private final int bits;

    ErrorCorrectionLevel(int bits) {
        this.bits = bits;
    }

    public int getBits() {
        return bits;
    }

    public static ErrorCorrectionLevel forBits(int bits) {
        if (bits < 0 || bits >= FOR_BITS.length) {
            throw new IllegalArgumentException();
        }
        return FOR_BITS[bits];
    }
}
