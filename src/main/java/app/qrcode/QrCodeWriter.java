package app.qrcode;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;

import java.util.Map;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.QRCode;
import com.google.zxing.qrcode.encoder.Encoder;

/**
 * Encodes only QR_CODE, scaled by a whole-number factor and centred in the requested size.
 */
public final class QrCodeWriter implements Writer {

	/**
	 * Each module becomes a multiple×multiple block. The quiet zone is never drawn; it is just
	 * part of the white padding.
	 */
	private static BitMatrix renderMatrix(QRCode qrCode, int width, int height,
			int quietZone) {
		ByteMatrix input = qrCode.getMatrix();
		// The encoder must have built a matrix before rendering.
		if (input == null) {
			throw new IllegalStateException();
		}
		int inputWidth = input.getWidth();
		int inputHeight = input.getHeight();
		int qrWidth = inputWidth + (quietZone * 2);
		int qrHeight = inputHeight + (quietZone * 2);
		// The output never shrinks below the code plus its quiet zone, so a requested 0x0 gives
		// exactly that minimum at scale 1.
		int outputWidth = Math.max(width, qrWidth);
		int outputHeight = Math.max(height, qrHeight);

		int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
		// Padding includes both the quiet zone and the extra white pixels to
		// accommodate the requested dimensions. For example, if input
		// is 25x25 the QR will be 33x33 including the quiet zone.
		// If the requested size is 200x160, the multiple will be 4, for a
		// QR of 132x132. These will handle all the padding from 100x100 (the actual QR) up to 200x160.
		int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
		int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

		BitMatrix output = new BitMatrix(outputWidth, outputHeight);

		// With the 200x160 example, the left padding is (200-100)/2 = 50 and the top padding
		// (160-100)/2 = 30.
		for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
			// Write the contents of this row of the barcode
			for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
				if (input.get(inputX, inputY) == 1) {
					output.setRegion(outputX, outputY, multiple, multiple);
				}
			}
		}

		return output;
	}

	@Override
	public BitMatrix encode(String contents, BarcodeFormat format, int width, int height)
			throws WriterException {
		return encode(contents, format, width, height, null);
	}

	@Override
	public BitMatrix encode(String contents,
										  BarcodeFormat format,
										  int width,
										  int height,
										  Map<EncodeHintType, ?> hints)
			throws WriterException {

		// Null contents throw NullPointerException here, before any other check.
		if (contents.isEmpty()) {
			throw new IllegalArgumentException("Found empty contents");
		}

		if (format != BarcodeFormat.QR_CODE) {
			throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
		}

		// Zero is allowed and means the smallest output.
		if (width < 0 || height < 0) {
			throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
		}

		ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
		// The default is a 4-module margin. Hint values are read through toString, so an enum or a
		// String both work. An unknown level name or a non-numeric margin throws.
		int quietZone = 4;
		if (hints != null) {
			if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
				errorCorrectionLevel = ErrorCorrectionLevel.valueOf(hints.get(
						EncodeHintType.ERROR_CORRECTION).toString());
			}
			if (hints.containsKey(EncodeHintType.MARGIN)) {
				quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
			}
		}

		// All hints, including the two already read, are passed on unchanged.
		QRCode code = Encoder.encode(contents, errorCorrectionLevel, hints);
		return renderMatrix(code, width, height, quietZone);
	}
}
