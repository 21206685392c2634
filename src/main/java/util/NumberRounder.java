/*
 * Rounds floats and doubles through BigDecimal, returning NaN and infinities unchanged.
 */
package util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounds half-up to a given count of decimals, so roundFloat(1.25f, 1) gives 1.3.
 */
public final class NumberRounder {

    private NumberRounder() {
    }

    public static float roundFloat(float value, int decimals) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return value;
        }
        // Building from Float.toString rounds the digits the float prints, not its longer binary
        // expansion; a negative decimals count rounds left of the point.
        return new BigDecimal(Float.toString(value)).setScale(decimals, RoundingMode.HALF_UP).floatValue();
    }

    public static double roundDouble(double value, int decimals) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return new BigDecimal(Double.toString(value)).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }
}
