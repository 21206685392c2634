package de.lorletec.elnoro.model;

import B5.c_2;

public class GyroInfo {

    /**
     * The arrays are stored by reference, not copied.
     */
    public static class Content {
        @c_2("SampleRates")
        public final int[] sampleRates;
        @c_2("Ranges")
        public final int[] ranges;

        public Content(int[] sampleRates, int[] ranges) {
            this.sampleRates = sampleRates;
            this.ranges = ranges;
        }
    }

    @c_2("Content")
    public final Content content;

    public GyroInfo(Content content) {
        this.content = content;
    }
}
