/*
 * Renders a string as a black-and-white QR code bitmap at the requested square size, returning
 * null if encoding or bitmap creation throws.
 */
package app.image;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;

import java.util.EnumMap;
import java.util.Map;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QrCodes {

    public static Bitmap createQrCode(String toCode, int size) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            // A margin of 0 removes the quiet zone, so the code fills the bitmap edge to edge.
            hints.put(EncodeHintType.MARGIN, 0);

            QRCodeWriter codeWriter = new QRCodeWriter();
            BitMatrix bitMatrix;
            bitMatrix = codeWriter.encode(toCode, BarcodeFormat.QR_CODE, size, size, hints);

            // The matrix is copied row by row into a flat array at index y times width plus x. Set
            // modules become opaque black and all others become -1, which is opaque white.
            int[] pixels = new int[bitMatrix.getWidth() * bitMatrix.getHeight()];
            for (int y = 0; y < bitMatrix.getHeight(); y++) {
                int offset = y * bitMatrix.getWidth();
                for (int x = 0; x < bitMatrix.getWidth(); x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[offset + x] = 0xFF000000;
                    } else {
                        pixels[offset + x] = -1;
                    }
                }
            }

            // RGB_565 keeps no alpha, which is enough for a two-colour image and uses half the
            // memory of ARGB_8888.
            Bitmap bitmap = Bitmap.createBitmap(bitMatrix.getWidth(), bitMatrix.getHeight(), Bitmap.Config.RGB_565);
            bitmap.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            return bitmap;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
