/*
 * Gson model for a Content object holding two int arrays, SampleRates and Ranges, both final and
 * set only through the constructors.
 */
package de.lorletec.elnoro.model;

import com.google.gson.annotations.SerializedName;

public class GyroInfo {

    public static class Content {
        @SerializedName("SampleRates")
        public final int[] sampleRates;
        @SerializedName("Ranges")
        public final int[] ranges;

        public Content(int[] sampleRates, int[] ranges) {
            this.sampleRates = sampleRates;
            this.ranges = ranges;
        }
    }

    @SerializedName("Content")
    public final Content content;

    public GyroInfo(Content content) {
        this.content = content;
    }
}
