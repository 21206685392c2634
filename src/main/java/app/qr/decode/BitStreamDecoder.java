/*
 * Decodes text from a run of bits in a BitGrid, where getSize is the bit count, switching among
 * numeric, alphanumeric and symbol encodings as latch patterns appear. decodeText calls
 * decodeSegment repeatedly, and each call resets the shared cursor and text buffer. decodeSegments
 * then runs the mode loop, dispatching on the cursor's mode to decodeNumeric, decodeAlphanumeric
 * or decodeSymbol until a segment finishes or no bits are consumed. Each segment's text goes
 * through SegmentTextDecoder.decodeFields, and a digit left over from a numeric pair is carried
 * into the next segment. Because the cursor and buffer are instance state, one instance handles
 * one decode at a time.
 */
package app.qr.decode;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import grid.BitGrid;

final class BitStreamDecoder {
    /**
     * Current bit position and mode, read and moved by every decode method; decodeSegment sets its
     * position before each segment.
     */
    private final BitCursor bits = new BitCursor();
    /**
     * Characters of the segment being decoded; decodeSegment clears it, and the mode loops append
     * to it.
     */
    private final StringBuilder text = new StringBuilder();
    private final BitGrid matrix;

    BitStreamDecoder(BitGrid matrix) {
        this.matrix = matrix;
    }

    /**
     * Alphanumeric values are 5 or 6 bits wide; the 5-bit reading is tried first, and the 6-bit
     * one re-reads from the same position.
     */
    private DecodedChar readAlphanumericChar(int pos) {
        int sym = readBitsAt(pos, 5);
        if (sym == 15) {
            return new DecodedChar(pos + 5, (char) 36);
        } else if (sym >= 5 && sym < 15) {
            return new DecodedChar(pos + 5, (char) ((sym + 43) & 255));
        }
        int sym2 = readBitsAt(pos, 6);
        char last = ' ';
        // E.g. 32 gives code 65 ('A') and 57 gives code 90 ('Z').
        if (sym2 >= 32 && sym2 < 58) {
            return new DecodedChar(pos + 6, (char) ((sym2 + 33) & 255));
        }
        // The only caller first checks isAlphanumericMode, which accepts a 6-bit value only from
        // 32 to 62, and all of those are handled above or in this switch.
        switch (sym2) {
            case 58:
                last = '*';
                break;
            case 59:
                last = ',';
                break;
            case 60:
                last = '-';
                break;
            case 61:
                last = '.';
                break;
            case 62:
                last = '/';
                break;
            default:
                throw new IllegalStateException("Decoding invalid alphanumeric value: " + sym2);
        }
        return new DecodedChar(pos + 6, last);
    }

    /**
     * Reads 1 symbol character from the bitstream.
     * <p>
     * A symbol is composed of 5, 7, or 8 bits.
     *
     * @param pos current bit position
     * @return a {@link DecodedChar} holding the updated bit
     * position and the decoded symbol.
     */
    private DecodedChar readSymbolChar(int pos) throws FormatException {
        // Same 5-bit rule as readAlphanumericChar: 15 gives char code 36, and 5 to 14 give the
        // digits.
        int sym = readBitsAt(pos, 5);
        if (sym == 15) {
            return new DecodedChar(pos + 5, (char) 36);
        } else if (sym >= 5 && sym < 15) {
            return new DecodedChar(pos + 5, (char) ((sym + 43) & 255));
        }
        // 7-bit 64 to 89 become codes 65 to 90 ('A' to 'Z'), and 90 to 115 become 97 to 122 ('a'
        // to 'z'); e.g. 90 + 7 = 97, which is 'a'.
        int sym2 = readBitsAt(pos, 7);
        if (sym2 >= 64 && sym2 < 90) {
            return new DecodedChar(pos + 7, (char) ((sym2 + 1) & 255));
        } else if (sym2 >= 90 && sym2 < 116) {
            return new DecodedChar(pos + 7, (char) ((sym2 + 7) & 255));
        }
        // Each 8-bit value from 232 to 252 maps to one punctuation mark or the space; any other
        // value raises FormatException.
        int final_sym = readBitsAt(pos, 8);
        char last = ' ';
        switch (final_sym) {
            case 232:
                last = '!';
                break;
            case 233:
                last = '\"';
                break;
            case 234:
                last = '%';
                break;
            case 235:
                last = '&';
                break;
            case 236:
                last = '\'';
                break;
            case 237:
                last = '(';
                break;
            case 238:
                last = ')';
                break;
            case 239:
                last = '*';
                break;
            case 240:
                last = '+';
                break;
            case 241:
                last = ',';
                break;
            case 242:
                last = '-';
                break;
            case 243:
                last = '.';
                break;
            case 244:
                last = '/';
                break;
            case 245:
                last = ':';
                break;
            case 246:
                last = ';';
                break;
            case 247:
                last = '<';
                break;
            case 248:
                last = '=';
                break;
            case 249:
                last = '>';
                break;
            case 250:
                last = '?';
                break;
            case 251:
                last = '_';
                break;
            case 252:
                last = ' ';
                break;
            default:
                throw FormatException.getFormatInstance();
        }
        return new DecodedChar(pos + 8, last);
    }

    /**
     * Reads two digits packed into 7 bits, or, when fewer than 7 bits are
     * left, a single digit from 4 bits.
     *
     * @param pos current bit position
     * @return a {@link SegmentResult} holding the updated bit
     * position and the decoded digits.
     */
    private SegmentResult readNumericSegment(int pos) throws FormatException {
        SegmentResult segmentResult;
        // Two digits share one 7-bit value: subtract 8, then the quotient and remainder by 11 give
        // the two digits, each 0 to 10. E.g. bits 0110110 are 54, and 54 - 8 = 46 gives 4 and 2.
        if (pos + 7 <= this.matrix.getSize()) {
            int sym2 = readBitsAt(pos, 7) - 8;
            int i = sym2 / 11;
            int mod = sym2 % 11;
            segmentResult = new SegmentResult(pos + 7, i, mod);
        } else {
            int sym = readBitsAt(pos, 4);
            if (sym == 0) {
                segmentResult = new SegmentResult(this.matrix.getSize(), 10, 10);
            } else {
                segmentResult = new SegmentResult(this.matrix.getSize(), sym - 1, 10);
            }
        }
        return segmentResult;
    }

    /**
     * read n bits from grid.
     */
    static int readBits(BitGrid bs, int pos, int num) {
        // The first bit read is the most significant: bits 1, 0, 1 with num 3 give 4 + 1 = 5. num
        // must stay below 32, the width of an int.
        int res = 0;
        for (int i = 0; i < num; i++) {
            if (bs.get(pos + i)) {
                res |= 1 << ((num - i) - 1);
            }
        }
        return res;
    }

    /**
     * three zero bits, which latch to numeric mode
     */
    private boolean isTerminatorAt(int pos) {
        // All three bits must lie inside the data, so two or fewer remaining bits never count as
        // the terminator.
        int length = pos + 3;
        if (length > this.matrix.getSize()) {
            return false;
        }
        for (int i = pos; i < length; i++) {
            if (this.matrix.get(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * latch pattern 00100, possibly cut off at the end of the data
     */
    private boolean isAlphanumericAt(int pos) {
        boolean z = false;
        // A position at or past the end never matches.
        if (pos + 1 > this.matrix.getSize()) {
            return false;
        }
        int i = 0;
        while (true) {
            if (i >= 5) {
                return true;
            }
            int a = i + pos;
            if (a >= this.matrix.getSize()) {
                return true;
            }
            // Bit 2 must be set and bits 0, 1, 3 and 4 clear, and z stays false, so a mismatch
            // returns false; if the data ends after a matching prefix, e.g. only "00" left, the
            // pattern counts as present.
            if (i == 2) {
                if (!this.matrix.get(pos + 2)) {
                    return z;
                }
            } else if (this.matrix.get(a)) {
                return z;
            }
            i++;
        }
    }

    /**
     * four zero bits, possibly cut off at the end of the data, which latch from numeric to alphanumeric mode
     */
    private boolean isPaddingAt(int pos) {
        // Same cut-off rule as isAlphanumericAt: e.g. two clear bits at the very end count as
        // padding, while any set bit among the first four returns false.
        boolean z = false;
        if (pos + 1 > this.matrix.getSize()) {
            return false;
        }
        int i = 0;
        while (true) {
            if (i >= 4) {
                return true;
            }
            int a = i + pos;
            if (a >= this.matrix.getSize()) {
                return true;
            }
            if (this.matrix.get(a)) {
                return z;
            }
            i++;
        }
    }

    /**
     * @return true if an alphanumeric value starts at the position.
     */
    private boolean isAlphanumericMode(int i) {
        if (i + 5 > this.matrix.getSize()) {
            return false;
        }
        int sym = readBitsAt(i, 5);
        if (sym >= 5 && sym < 16) {
            return true;
        }
        // When the 5-bit value is outside 5 to 15, those five bits are 0 to 4 or 16 to 31, so the
        // 6-bit value is 0 to 9 or 32 to 63; the test below keeps 32 to 62, exactly what
        // readAlphanumericChar decodes.
        if (i + 6 > this.matrix.getSize()) {
            return false;
        }
        int sym2 = readBitsAt(i, 6);
        if (sym2 < 16 || sym2 >= 63) {
            return false;
        }
        return true;
    }

    /**
     * @return true if a symbol value starts at the position.
     */
    private boolean isSymbolMode(int i) {
        // Each wider reading is checked only if the data holds enough bits, and the accepted
        // ranges (5 to 15, 64 to 115, 232 to 252) match those that readSymbolChar decodes.
        if (i + 5 > this.matrix.getSize()) {
            return false;
        }
        int sym = readBitsAt(i, 5);
        if (sym >= 5 && sym < 16) {
            return true;
        }
        if (i + 7 > this.matrix.getSize()) {
            return false;
        }
        int sym2 = readBitsAt(i, 7);
        if (sym2 >= 64 && sym2 < 116) {
            return true;
        }
        if (i + 8 > this.matrix.getSize()) {
            return false;
        }
        int sym3 = readBitsAt(i, 8);
        if (sym3 < 232 || sym3 >= 253) {
            return false;
        }
        return true;
    }

    /**
     * @return true if a numeric value starts at the position.
     */
    private boolean isNumericMode(int i) {
        if (i + 7 > this.matrix.getSize()) {
            // Under 7 bits left, only the 4-bit single-digit form fits, and it needs 4 bits.
            return i + 4 <= this.matrix.getSize();
        }
        // With 7 bits available, a pair starts unless the first four bits are all clear; such a
        // value is below 8 and would go negative in readNumericSegment. The loop returns true on
        // any set bit among the first three, otherwise it returns the fourth bit; e.g. 0000101 is
        // 5 and is rejected.
        int i2 = i;
        while (true) {
            int a = i + 3;
            if (i2 >= a) {
                return this.matrix.get(a);
            }
            if (!this.matrix.get(i2)) {
                i2++;
            } else {
                return true;
            }
        }
    }

    /**
     * Reads characters until the next bits are not an alphanumeric value, then checks for a latch;
     * a character reporting isFinal ends the segment with the text so far.
     */
    private ParseResult decodeAlphanumeric() {
        while (isAlphanumericMode(this.bits.getPosition())) {
            DecodedChar decodeSegmentID = readAlphanumericChar(this.bits.getPosition());
            this.bits.setPosition(decodeSegmentID.getNewPosition());
            if (decodeSegmentID.isFinal()) {
                return new ParseResult(new TextSegment(this.bits.getPosition(), this.text.toString()), true);
            }
            this.text.append(decodeSegmentID.getValue());
        }
        // Three clear bits switch to numeric mode.
        if (isTerminatorAt(this.bits.getPosition())) {
            this.bits.advance(3);
            this.bits.setNumeric();
        } else if (isAlphanumericAt(this.bits.getPosition())) {
            int i = this.bits.getPosition();
            BitCursor dANewStream = this.bits;
            if (i + 5 < this.matrix.getSize()) {
                this.bits.advance(5);
            } else {
                dANewStream.setPosition(this.matrix.getSize());
            }
            this.bits.setSymbol();
        }
        // A later call that reads nothing and finds no latch leaves the position unchanged, and
        // that ends decodeSegments.
        return new ParseResult(false);
    }

    /**
     * Decodes segments from the bitstream until one finishes or no progress is made.
     *
     * @return a {@link TextSegment} holding the content of the decoded bits.
     * @throws FormatException if invalid codes are encountered
     */
    private TextSegment decodeSegments() throws FormatException {
        int initialPos;
        ParseResult parseResult;
        boolean finished;
        do {
            // Position before the step, compared afterwards to detect whether any bits were
            // consumed.
            initialPos = this.bits.getPosition();
            if (this.bits.isAlphanumeric()) {
                parseResult = decodeAlphanumeric();
            } else if (this.bits.isSymbol()) {
                parseResult = decodeSymbol();
            } else {
                parseResult = decodeNumeric();
            }
            // The loop condition reduces to "position moved and not finished", so a step that
            // consumes no bits without finishing ends decoding.
            finished = parseResult.isFinished();
        } while ((initialPos != this.bits.getPosition() || finished) && !finished);
        // After a stall, the segment comes from ParseResult(false), and decodeSegment accepts a
        // null here.
        return parseResult.getSegment();
    }

    /**
     * Decodes a group of contiguous symbols into the corresponding text.
     *
     * @return a {@link ParseResult} holding the content of the decoded bits.
     */
    private ParseResult decodeSymbol() throws FormatException {
        // Mirrors decodeAlphanumeric for symbol values, except that here the 00100 latch leads
        // back to alphanumeric mode.
        while (isSymbolMode(this.bits.getPosition())) {
            DecodedChar decodeSegmentID = readSymbolChar(this.bits.getPosition());
            this.bits.setPosition(decodeSegmentID.getNewPosition());
            if (decodeSegmentID.isFinal()) {
                return new ParseResult(new TextSegment(this.bits.getPosition(), this.text.toString()), true);
            }
            this.text.append(decodeSegmentID.getValue());
        }
        if (isTerminatorAt(this.bits.getPosition())) {
            this.bits.advance(3);
            this.bits.setNumeric();
        } else if (isAlphanumericAt(this.bits.getPosition())) {
            int i = this.bits.getPosition();
            BitCursor dANewStream = this.bits;
            if (i + 5 < this.matrix.getSize()) {
                this.bits.advance(5);
            } else {
                dANewStream.setPosition(this.matrix.getSize());
            }
            this.bits.setAlphanumeric();
        }
        return new ParseResult(false);
    }

    /**
     * Decodes a group of contiguous digits into the corresponding text.
     *
     * @return a {@link ParseResult} holding
     * the decoded digits as well as whether decoding finished.
     */
    private ParseResult decodeNumeric() throws FormatException {
        // Each pass consumes one numeric segment holding up to two digits.
        while (isNumericMode(this.bits.getPosition())) {
            SegmentResult decodeNumericSegment = readNumericSegment(this.bits.getPosition());
            this.bits.setPosition(decodeNumericSegment.getNewPosition());
            if (decodeNumericSegment.isFirstFinal()) {
                // When isFirstFinal holds the segment ends, and the second digit is kept as a
                // remaining digit unless it is final too; decodeText carries it into the next
                // segment.
                return new ParseResult((decodeNumericSegment.isSecondFinal()) ? new TextSegment(this.bits.getPosition(), this.text.toString()) : new TextSegment(this.bits.getPosition(), this.text.toString(), decodeNumericSegment.getSecondDigit()), true);
            }
            this.text.append(decodeNumericSegment.getFirstDigit());
            if (decodeNumericSegment.isSecondFinal()) {
                return new ParseResult(new TextSegment(this.bits.getPosition(), this.text.toString()), true);
            }
            this.text.append(decodeNumericSegment.getSecondDigit());
        }
        // Four clear bits switch to alphanumeric mode and are skipped; the mode is set before the
        // cursor moves.
        if (isPaddingAt(this.bits.getPosition())) {
            this.bits.setAlphanumeric();
            this.bits.advance(4);
        }
        return new ParseResult(false);
    }

    /**
     * @param buffer The space to append the decoded text
     * @param initialPos the initial position in the bit
     **/
    String decodeText(StringBuilder buffer, int initialPos) throws FormatException, NotFoundException {
        // Holds the previous segment's remaining digit as text; decodeSegment puts it in front of
        // the next segment's characters.
        String lastDecodedSegment = null;
        int pos = initialPos;
        while (true) {
            TextSegment t = decodeSegment(pos, lastDecodedSegment);
            // Each segment's text goes through decodeFields; a null result adds nothing, but the
            // position still advances.
            String r = SegmentTextDecoder.decodeFields(t.getText());
            if (r != null) {
                buffer.append(r);
            }
            if (!t.hasRemainingDigit()) {
                lastDecodedSegment = null;
            } else {
                lastDecodedSegment = String.valueOf(t.getRemainingDigit());
            }
            // Ends when a segment consumes no bits; the result also includes whatever the buffer
            // held before the call.
            if (pos != t.getNewPosition()) {
                pos = t.getNewPosition();
            } else {
                return buffer.toString();
            }
        }
    }

    TextSegment decodeSegment(int initialPos, String fillChar) throws FormatException {
        // Resetting the shared builder keeps text from the previous segment out of this one.
        this.text.setLength(0);
        if (fillChar != null) {
            this.text.append(fillChar);
        }
        this.bits.setPosition(initialPos);
        TextSegment info = decodeSegments();
        // A null result means decodeSegments stalled; only a remaining digit needs the
        // three-argument TextSegment.
        if (info == null || !info.hasRemainingDigit()) {
            return new TextSegment(this.bits.getPosition(), this.text.toString());
        }
        return new TextSegment(this.bits.getPosition(), this.text.toString(), info.getRemainingDigit());
    }

    /**
     * Reads from this decoder's matrix through readBits.
     */
    int readBitsAt(int index, int bits) {
        return readBits(matrix, index, bits);
    }
}
