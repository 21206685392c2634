/*
 * Decodes a QR bit matrix into content: it reads the version and format, splits the codewords into
 * blocks, corrects each block with Reed-Solomon, joins the data codewords and parses the bit
 * stream. If the first attempt fails, the same parser is set to mirror mode and decoding is tried
 * again. A mirrored success carries a MirrorAdjuster, which callers use to swap the result points.
 * If both attempts fail, the exception from the first attempt is thrown.
 */
package qr.decoder;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;

import java.util.Map;

public final class QrDecoder {

    private final ReedSolomonDecoder reedSolomonDecoder;

    public QrDecoder() {
        this.reedSolomonDecoder =
                new ReedSolomonDecoder(GenericGF.QR_CODE_FIELD_256);
    }

    public DecoderResult decode(BitMatrix bits, Map<DecodeHintType,?> hints) throws FormatException, ChecksumException {

        BitMatrixParser parser = new BitMatrixParser(bits);
        FormatException fe = null;
        ChecksumException ce = null;
        try {

            return decodeBlocks(parser, hints);

        } catch (FormatException e) {
            fe = e;
        } catch (ChecksumException e) {
            ce = e;
        }

        // Retry with the mirrored bit matrix
        try {
            parser.remask();

            parser.setMirror(true);

            parser.readVersion();
            parser.readFormatInformation();
            parser.mirror();

            DecoderResult result = decodeBlocks(parser, hints);

            result.setOther(new MirrorAdjuster(true));

            return result;
        } catch (FormatException | ChecksumException e) {
            // The first attempt set exactly one of fe or ce, so the mirrored attempt's exception
            // is dropped, and a FormatException is checked first.
            if (fe != null) {
                throw fe;
            }
            throw ce;
        }
    }

    private DecoderResult decodeBlocks(BitMatrixParser parser, Map<DecodeHintType,?> hints) throws FormatException, ChecksumException {

        Version version = parser.readVersion();
        ErrorCorrectionLevel ecLevel = parser.readFormatInformation().getErrorCorrectionLevel();

        byte[] codewords = parser.readCodewords();

        DataBlock[] dataBlocks = DataBlock.getDataBlocks(codewords, version, ecLevel);

        // The data codewords of all blocks are summed so the output array is sized exactly; error
        // correction codewords are not copied.
        int totalBytes = 0;
        for (DataBlock dataBlock : dataBlocks) {
            totalBytes += dataBlock.getNumDataCodewords();
        }
        byte[] resultBytes = new byte[totalBytes];
        int resultOffset = 0;

        for (DataBlock dataBlock : dataBlocks) {
            byte[] codewordBytes = dataBlock.getCodewords();
            int numDataCodewords = dataBlock.getNumDataCodewords();
            correctErrors(codewordBytes, numDataCodewords);

            for (int i = 0; i < numDataCodewords; i++) {
                resultBytes[resultOffset++] = codewordBytes[i];
            }
        }

        return DecodedBitStreamParser.decode(resultBytes,
                version,
                ecLevel,
                hints);
    }

    /**
     * Bytes are widened to 0..255 with & 0xFF because Java bytes are signed. The decoder fixes the
     * ints in place using the error correction count; for example, 26 codewords with 19 data leave
     * 7. A ReedSolomonException becomes a ChecksumException, and only the corrected data part is
     * written back to the block.
     */
    private void correctErrors(byte[] codewordBytes, int numDataCodewords) throws ChecksumException {
        int numCodewords = codewordBytes.length;

        int[] codewordsInts = new int[numCodewords];
        for (int i = 0; i < numCodewords; i++) {
            codewordsInts[i] = codewordBytes[i] & 0xFF;
        }
        int numECCodewords = codewordBytes.length - numDataCodewords;
        try {
            reedSolomonDecoder.decode(codewordsInts, numECCodewords);
        } catch (ReedSolomonException ignored) {
            throw ChecksumException.getChecksumInstance();
        }

        for (int i = 0; i < numDataCodewords; i++) {
            codewordBytes[i] = (byte) codewordsInts[i];
        }
    }

}
