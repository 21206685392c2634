/*
 * Decodes a single QR code from a binary bitmap. In pure-barcode mode the image is taken to hold
 * just an axis-aligned code, whose modules extractPureBits samples directly; otherwise a detector
 * locates the code, optionally trying harder and reporting points to a callback. Either way the
 * bits go to the shared decoder, and text, raw bytes, points and metadata are packed into a
 * Result. Mode and callback are fixed at construction, while hints passed to decode reach only the
 * decoder.
 */
package app.qrcode;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.DetectorResult;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import com.google.zxing.qrcode.decoder.Decoder;
import com.google.zxing.qrcode.decoder.QRCodeDecoderMetaData;
import com.google.zxing.qrcode.detector.Detector;

public class QrCodeReader implements Reader {

	private static final ResultPoint[] NO_POINTS = new ResultPoint[0];

	private final Decoder decoder = new Decoder();
	private final boolean tryHarder;
	private final boolean pureBarcode;
	private final ResultPointCallback resultPointCallback;

	/**
	 * Only the presence of PURE_BARCODE matters, not its value; null hints leave pure mode off and
	 * no callback.
	 */
	public QrCodeReader(boolean tryHarder, Map<DecodeHintType, ?> hints) {
		this.tryHarder = tryHarder;
		pureBarcode = hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE);
		resultPointCallback = hints == null ? null :
			(ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
	}

	/**
	 * Bounds the code by its top-left and bottom-right black pixels, estimates the module size,
	 * and samples one pixel near the centre of each module. For corners (10,10) and (209,209) with
	 * module size 8, the grid is 200 / 8 = 25 modules wide, the nudge is 4, and columns are
	 * sampled at 14, 22, up to 206.
	 */
	private static BitMatrix extractPureBits(BitMatrix image) throws NotFoundException {

		int[] leftTopBlack = image.getTopLeftOnBit();
		int[] rightBottomBlack = image.getBottomRightOnBit();
		if (leftTopBlack == null || rightBottomBlack == null) {
			throw NotFoundException.getNotFoundInstance();
		}

		float moduleSize = moduleSize(leftTopBlack, image);

		int top = leftTopBlack[1];
		int bottom = rightBottomBlack[1];
		int left = leftTopBlack[0];
		int right = rightBottomBlack[0];
		if (left >= right || top >= bottom) {
			throw NotFoundException.getNotFoundInstance();
		}
		// The right edge is reset so the region is as wide as it is tall; if that passes the image
		// edge the code cannot be read.
		if (bottom - top != right - left) {
			// Force a square region.
			right = left + (bottom - top);
			if (right >= image.getWidth()) {
				// Abort if that would not make a square image
				throw NotFoundException.getNotFoundInstance();
			}
		}

		int matrixWidth = Math.round((right - left + 1) / moduleSize);
		int matrixHeight = Math.round((bottom - top + 1) / moduleSize);
		if (matrixWidth <= 0 || matrixHeight <= 0) {
			throw NotFoundException.getNotFoundInstance();
		}
		if (matrixHeight != matrixWidth) {
			// Only possibly decode square regions
			throw NotFoundException.getNotFoundInstance();
		}

		// Push in the "border" by half the module width so that we start
		// sampling in the middle of the module.
		int nudge = (int) (moduleSize / 2.0f);
		top += nudge;
		left += nudge;

		// Pull the start back if the last sampled module would fall outside the region
		int nudgedTooFarRight = (int) ((matrixWidth - 1) * moduleSize) + left - right;
		// A positive value means the last column would land past the right edge; the start shifts
		// back only if that is within the nudge, otherwise the grid does not fit.
		if (nudgedTooFarRight > 0) {
			if (nudgedTooFarRight > nudge) {
				throw NotFoundException.getNotFoundInstance();
			}
			left -= nudgedTooFarRight;
		}
		int nudgedTooFarDown = (int) ((matrixHeight - 1) * moduleSize) + top - bottom;
		if (nudgedTooFarDown > 0) {
			if (nudgedTooFarDown > nudge) {
				throw NotFoundException.getNotFoundInstance();
			}
			top -= nudgedTooFarDown;
		}

		// Now just read off the bits
		BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
		for (int y = 0; y < matrixHeight; y++) {
			int iOffset = top + (int) (y * moduleSize);
			for (int x = 0; x < matrixWidth; x++) {
				if (image.get(left + (int) (x * moduleSize), iOffset)) {
					bits.set(x, y);
				}
			}
		}
		return bits;
	}

	/**
	 * Walks diagonally from the top-left black pixel to the fifth colour change, crossing the
	 * corner finder pattern whose rings span 1, 1, 3, 1, 1 modules, seven in all; the distance
	 * divided by 7 is one module in pixels. Reaching the image edge first means no pattern was
	 * found.
	 */
	private static float moduleSize(int[] leftTopBlack, BitMatrix image) throws NotFoundException {
		int height = image.getHeight();
		int width = image.getWidth();
		int x = leftTopBlack[0];
		int y = leftTopBlack[1];
		boolean inBlack = true;
		int transitions = 0;
		while (x < width && y < height) {
			if (inBlack != image.get(x, y)) {
				if (++transitions == 5) {
					break;
				}
				inBlack = !inBlack;
			}
			x++;
			y++;
		}
		if (x == width || y == height) {
			throw NotFoundException.getNotFoundInstance();
		}
		return (x - leftTopBlack[0]) / 7.0f;
	}

	@Override
	public void reset() {
	}

	@Override
	public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
			throws FormatException, NotFoundException, ChecksumException {
		DecoderResult decoderResult;
		ResultPoint[] points;
		// Pure mode reports no points and ignores tryHarder and the callback.
		if (pureBarcode) {
			BitMatrix bits = extractPureBits(image.getBlackMatrix());
			decoderResult = decoder.decode(bits, hints);
			points = NO_POINTS;
		} else {
			// A fresh map per call carries only the constructor's options to the detector.
			Map<DecodeHintType, Object> detectHints = new EnumMap<>(DecodeHintType.class);
			if (tryHarder) {
				detectHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
			}
			if (resultPointCallback != null) {
				detectHints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
			}
			DetectorResult detectorResult = new Detector(image.getBlackMatrix()).detect(detectHints);
			decoderResult = decoder.decode(detectorResult.getBits(), hints);
			points = detectorResult.getPoints();
		}

		// Only when the decoder returns its mirror metadata are the points handed to it. In
		// pure mode the array is empty.
		if (decoderResult.getOther() instanceof QRCodeDecoderMetaData) {
			((QRCodeDecoderMetaData) decoderResult.getOther()).applyMirroredCorrection(points);
		}

		// Optional metadata is attached only when the decoder supplies it.
		Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(),
				points, BarcodeFormat.QR_CODE);
		List<byte[]> byteSegments = decoderResult.getByteSegments();
		if (byteSegments != null) {
			result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
		}
		String ecLevel = decoderResult.getECLevel();
		if (ecLevel != null) {
			result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
		}
		if (decoderResult.hasStructuredAppend()) {
			result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, decoderResult.getStructuredAppendSequenceNumber());
			result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, decoderResult.getStructuredAppendParity());
		}
		return result;
	}

	@Override
	public Result decode(BinaryBitmap image) throws FormatException, NotFoundException, ChecksumException {
		// The decoder gets no hints here; the constructor's pure mode and detector options still
		// apply.
		return decode(image, null);
	}
}
