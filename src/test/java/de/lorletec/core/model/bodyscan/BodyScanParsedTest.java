package de.lorletec.core.model.bodyscan;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A body scan's segment muscle mass as the block of its chart. */
public class BodyScanParsedTest {

    @Test
    public void eachBlockCoversTheRangeUpToItsStep() {
        double[] steps = {1.0, 2.0, 3.0, 4.0, 5.0, 6.0};
        assertEquals(0, BodyScanParsed.getBlockIndex(0.5f, steps));
        assertEquals(1, BodyScanParsed.getBlockIndex(1.5f, steps));
        assertEquals(2, BodyScanParsed.getBlockIndex(2.5f, steps));
    }
}
