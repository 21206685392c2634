package polar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Heart-rate sensors: the id and model that a Polar strap's advertised name gives. */
public class PolarUtilsTest {

    @Test
    public void fullIdGetsItsChecksumDigit() {
        // seven digits: (7+5+3+1)*3 + 6+4+2 = 60, 60 % 16 = 12
        assertEquals("1234567C", PolarUtils.toFullId("1234567"));
        // six digits: "1" and then the checksum of the six, (1+5+3+1)*3 + 6+4+2 = 42, 42 % 16 = 10
        assertEquals("1234561A", PolarUtils.toFullId("123456"));
        assertEquals("12345", PolarUtils.toFullId("12345"));
        assertEquals("", PolarUtils.toFullId("12345G7"));
    }

    @Test
    public void onlyPolarNamesOfThreeWordsAreSensors() {
        assertTrue(PolarUtils.isPolarName("Polar H10 1234567"));
        assertFalse(PolarUtils.isPolarName("Polar H10"));
        assertFalse(PolarUtils.isPolarName("Garmin HRM 1234567"));
        assertFalse(PolarUtils.isPolarName(null));
        assertEquals("H10", PolarUtils.stripDeviceSuffix("Polar H10 1234567"));
    }
}
